package com.alvotia;

import android.content.Context;

import com.alvotia.core.ApiLevels;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Offers an object to customize the {@link ConsentDialog}'s UI.
 *
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ConsentDialogOptions {

    private final Context context;
    private final String title;
    private final String message;
    private final String acceptText;
    private final String denyText;
    private final Set<String> consentTypes;

    private ConsentDialogOptions(Builder builder) {
        context = builder.context;
        title = builder.title;
        message = builder.message;
        acceptText = builder.acceptText;
        denyText = builder.denyText;
        consentTypes = builder.consentTypes;
    }

    public String getAcceptText() {
        return acceptText;
    }

    public Set<String> getConsentTypes() {
        return consentTypes;
    }

    public Context getContext() {
        return context;
    }

    public String getDenyText() {
        return denyText;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Helps to build a {@link ConsentDialogOptions} object.
     *
     */
    @SuppressWarnings("SameParameterValue")
    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        private String acceptText;
        private String denyText;
        private Set<String> consentTypes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder acceptText(String acceptText) {
            this.acceptText = acceptText;
            return this;
        }

        public ConsentDialogOptions build() {
            if (ApiLevels.isNullOrEmpty(title)) {
                throw new IllegalArgumentException("The field 'Title' can't be empty or null");
            } else if (ApiLevels.isNullOrEmpty(message)) {
                throw new IllegalArgumentException("The field 'Message' can't be empty or null");
            } else if (ApiLevels.isNullOrEmpty(acceptText)) {
                throw new IllegalArgumentException("The field 'Accept Text' can't be empty or null");
            } else if (ApiLevels.isNullOrEmpty(denyText)) {
                throw new IllegalArgumentException("The field 'Deny Text' can't be empty or null");
            } else if (ApiLevels.isNullOrEmpty(consentTypes)) {
                throw new IllegalArgumentException("The field 'Consent Types' can't be empty or null");
            } else {
                return new ConsentDialogOptions(this);
            }
        }

        public Builder consentTypes(String... consentTypes) {
            this.consentTypes = new HashSet<>(Arrays.asList(consentTypes));
            return this;
        }

        public Builder consentTypes(Set<String> consentTypes) {
            this.consentTypes = consentTypes;
            return this;
        }

        public Builder denyText(String denyText) {
            this.denyText = denyText;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }
    }

}
