/*
 * Plain mutable holder for user and device profile data, with public fields and getters that
 * return the stored references directly. Nothing is validated or copied, so any field may be null.
 * Callers that change a returned list or set change the profile itself. BaseEvent2.putCommonFields
 * reads the device id, priority, age and country from here.
 */
package com.alvotia.core;

import java.util.List;
import java.util.Set;

public class UserProfile {
    /**
     * Boxed types are used throughout, so an unset numeric or boolean field stays null instead of
     * taking a default.
     */
    public Integer priority;
    public List<String> labels;
    public String token;
    public String deviceId;
    public String userId;
    public List<String> scopes;
    public Integer version;
    public String name;
    public List<String> permissions;
    public List<String> groups;
    public String region;
    public String country;
    public Float score;
    public String email;
    public String address;
    public ConsentState2 settings;
    public Set<String> flags;
    public Integer age;
    public Long timestamp;
    public String locale;
    public Boolean enabled;
    public String title;
    public Set<String> categories;
    public String description;
    public String code;
    public List<String> roles;
    public String nickname;

    /**
     * May return null; BaseEvent2 stores it in the event properties as is.
     */
    public Integer getPriority() {
        return this.priority;
    }

    public List<String> getLabels() {
        return this.labels;
    }

    public String getToken() {
        return this.token;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Returns the stored list itself, so edits through it change this profile.
     */
    public List<String> getScopes() {
        return this.scopes;
    }

    public Integer getVersion() {
        return this.version;
    }

    public String getName() {
        return this.name;
    }

    public List<String> getPermissions() {
        return this.permissions;
    }

    public List<String> getGroups() {
        return this.groups;
    }

    public String getRegion() {
        return this.region;
    }

    public String getCountry() {
        return this.country;
    }

    public Float getScore() {
        return this.score;
    }

    public String getEmail() {
        return this.email;
    }

    public String getAddress() {
        return this.address;
    }

    public ConsentState2 getSettings() {
        return this.settings;
    }

    /**
     * Returns the stored set itself, not a copy.
     */
    public Set<String> getFlags() {
        return this.flags;
    }

    /**
     * When null, BaseEvent2 records the age as the text "null".
     */
    public Integer getAge() {
        return this.age;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public String getLocale() {
        return this.locale;
    }

    /**
     * Returns a Boolean that may be null, so unboxing it directly can throw.
     */
    public Boolean getEnabled() {
        return this.enabled;
    }

    public String getTitle() {
        return this.title;
    }

    public Set<String> getCategories() {
        return this.categories;
    }

    public String getDescription() {
        return this.description;
    }

    public String getCode() {
        return this.code;
    }

    public List<String> getRoles() {
        return this.roles;
    }

    public String getNickname() {
        return this.nickname;
    }
}
