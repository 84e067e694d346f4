package com.alvotia;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alvotia.core.ConsentManager2;
import com.alvotia.core.CoreUtils;
import com.alvotia.core.EventBus2;
import com.alvotia.core.TaskRunner;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A request for the user's privacy consent, shown as a dialog built from a {@link ConsentDialogOptions}.
 * Accepting gives the dialog's consent types, denying denies them; the {@link ConsentListener}, if any,
 * then receives the states of those consent types.
 */
public class ConsentRequest {

    private final AtomicBoolean answered = new AtomicBoolean(false);

    public ConsentRequest() {
    }

    /**
     * Shows the consent dialog on the main thread.
     *
     * @param options  the dialog's texts, context and consent types.
     * @param listener receives the consent states once the user answers; may be null.
     */
    public void show(final ConsentDialogOptions options, final ConsentListener listener) {
        Alvotia.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(options.getContext());
                    builder.setTitle(options.getTitle());
                    builder.setMessage(options.getMessage());
                    builder.setCancelable(true);
                    builder.setPositiveButton(options.getAcceptText(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            answer(options.getConsentTypes(), Boolean.TRUE, listener);
                        }
                    });
                    builder.setNegativeButton(options.getDenyText(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            answer(options.getConsentTypes(), Boolean.FALSE, listener);
                        }
                    });
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            answer(options.getConsentTypes(), null, listener);
                        }
                    });
                    builder.create().show();
                } catch (Throwable t) {
                    CoreUtils.logWarningWithThrowable("Could not show the consent dialog", t);
                    answer(options.getConsentTypes(), null, listener);
                }
            }
        });
    }

    /**
     * Gives (accepted true) or denies (accepted false) the consent types, or leaves them as they are (null), off the
     * main thread, then delivers their states to the listener on the main thread.
     */
    private void answer(final Set<String> consentTypes, final Boolean accepted, final ConsentListener listener) {
        if (!answered.compareAndSet(false, true)) {
            return;
        }
        TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.addStep(new Runnable() {
            @Override
            public void run() {
                ConsentManager2 consentManager = EventBus2.getRequestQueue();
                if (Boolean.TRUE.equals(accepted)) {
                    consentManager.grant(consentTypes);
                } else if (Boolean.FALSE.equals(accepted)) {
                    consentManager.revoke(consentTypes);
                }
                if (listener == null) {
                    return;
                }
                Map<String, ConsentState> states = consentManager.getConsentStates(consentTypes);
                final ConsentResult result = states != null ? new ConsentResult(states) : new ConsentResult();
                Alvotia.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onConsentResult(result);
                    }
                });
            }
        }).build();
    }
}
