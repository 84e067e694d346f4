/*
 * Holds a table of configuration key names as string constants and, per instance, five optional
 * flags parsed from JSON. The constructor delegates straight to parseJson. parseJson reads
 * FlagKeys entries into level and enabledA through enabledD, leaving a field null when its key is
 * missing or JSON null.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class FeatureFlags implements SerializableMarker
{
    // the rules of the visit score (ScoreCalculator)
    public static final String scoreBaseWeight = "score_base_weight";
    /**
     * Weighted similarity keys share the wifi_similarity prefix: switch, scale, threshold,
     * weighting, lower and upper bounds, and a clamp limit.
     */
    public static final String weightedSimilarityEnabled = "wifi_similarity_enabled";
    public static final String weightedSimilarityScale = "wifi_similarity_scale";
    public static final String weightedSimilarityThreshold = "wifi_similarity_threshold";
    public static final String weightedSimilarityWeighted = "wifi_similarity_weighted";
    public static final String weightedSimilarityLower = "wifi_similarity_lower";
    public static final String weightedSimilarityUpper = "wifi_similarity_upper";
    public static final String weightedSimilarityClampLimit = "wifi_similarity_clamp_limit";
    /**
     * Proximity keys: switch, distance and weight.
     */
    public static final String proximityEnabled = "proximity_enabled";
    public static final String proximityDistance = "proximity_distance";
    public static final String proximityWeight = "proximity_weight";
    /**
     * Cell similarity keys: switch, pivot, output cap, and upper and lower score bounds.
     */
    public static final String similarityEnabled = "cell_similarity_enabled";
    public static final String similarityPivot = "cell_similarity_pivot";
    public static final String similarityMaxOutput = "cell_similarity_max_output";
    public static final String similarityMaxScore = "cell_similarity_max_score";
    public static final String similarityMinScore = "cell_similarity_min_score";
    /**
     * The threshold scorer limit is stored under a key named for BLE RSSI.
     */
    public static final String thresholdScorerLimit = "ble_threshold_rssi";
    public static final String departureTimeoutKey = "departure_timeout";
    public static final String requireBackgroundLocation = "require_background_location";
    /**
     * Exit types 3 to 7 and 9 each have their own switch; there is no key for type 8 or for types
     * below 3.
     */
    public static final String exitType3Enabled = "exit_type_3_enabled";
    public static final String exitType4Enabled = "exit_type_4_enabled";
    public static final String exitType5Enabled = "exit_type_5_enabled";
    public static final String exitType6Enabled = "exit_type_6_enabled";
    public static final String exitType7Enabled = "exit_type_7_enabled";
    public static final String exitType9Enabled = "exit_type_9_enabled";
    public static final String COLLECT_DRM_ID = "collect_drm_id";
    public static final String COLLECT_DRM_PROPERTY = "collect_drm_property";
    public static final String sessionWindowMillisKey = "session_window_millis";
    public static final String blackoutWindowsKey = "blackout_windows";
    // the opt-out flag of the stored remote configuration (OptOutSyncTask)
    public static final String optOutKey = "opt_out";

    /**
     * These fields stay null when their key was absent, so callers must tell null apart from false
     * or zero.
     */
    public Integer level;

    public Boolean enabledA;

    public Boolean enabledB;

    public Boolean enabledC;

    public Boolean enabledD;

    /**
     * Bad input makes construction fail with JsonParseException, so no partly filled instance is
     * returned to the caller.
     */
    public FeatureFlags(final JSONObject parser) throws JsonParseException
    {
        parseJson(parser);
    }

    /**
     * Public, so an existing instance can be refreshed; keys absent from the new JSON keep their
     * old values. getBoolean accepts true, false or their text forms. A value like "yes" throws,
     * and any flags read before it stay updated.
     */
    public void parseJson(final JSONObject parser) throws JsonParseException
    {
        try {
            String KEY = FlagKeys.levelKey;
            if (!parser.isNull(KEY)) {
                this.level = parser.getInt(KEY);
            }

            KEY = FlagKeys.enabledAKey;
            if (!parser.isNull(KEY)) {
                this.enabledA = parser.getBoolean(KEY);
            }

            KEY = FlagKeys.enabledBKey;
            if (!parser.isNull(KEY)) {
                this.enabledB = parser.getBoolean(KEY);
            }

            KEY = FlagKeys.enabledCKey;
            if (!parser.isNull(KEY)) {
                this.enabledC = parser.getBoolean(KEY);
            }

            KEY = FlagKeys.enabledDKey;
            if (!parser.isNull(KEY)) {
                this.enabledD = parser.getBoolean(KEY);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
