/*
 * Scores how alike two handles' network config lists are and returns a Snapshot3. If both sides
 * have the same flagged entry, the score is 1.0 outright. Otherwise overlap is measured either as
 * a plain set ratio or as a weighted ratio in which each entry's weight grows with its signal
 * level. That similarity is then mapped onto [-1, 1] by a two-segment line around threshold, and
 * narrowed further when either side's wifi slot is 2. The Builder's six values fix all of this
 * behavior.
 */
package com.alvotia.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SimilarityScorer2 implements Scorer {
    
    /**
     * Similarity at which the score crosses 0. At or below it, the result is marked not enabled.
     */
    public final float threshold;
    public final boolean weighted;
    /**
     * Multiplier applied, in weighted mode, to the weight of each side's flagged entry.
     */
    public final int scale;

    /**
     * upper is the similarity mapped to score 1, and lower the one mapped to score -1. Each must
     * differ from threshold, because the mapping divides by that difference.
     */
    public final double upper;
    public final double lower;
    /**
     * Bound for the score, as [-clampLimit, clampLimit], used when either wifi slot is 2.
     */
    public final double clampLimit;



    public SimilarityScorer2(Builder builder) {
        threshold = Builder.getThreshold(builder);
        weighted = Builder.getWeighted(builder);
        scale = Builder.getScale(builder);

        upper = Builder.getUpper(builder);
        lower = Builder.getLower(builder);
        clampLimit = Builder.getClampLimit(builder);
    }

    /**
     * Builds one AddressPair per config from its ssid and bssid. Set membership follows
     * AddressPair's equals.
     */
    public final Set<AddressPair> toSet(Collection<ConfigData> data) {
        HashSet<AddressPair> ssids = new HashSet<AddressPair>();
        for (ConfigData datum : data) {
            ssids.add(new AddressPair(datum.ssid, datum.bssid));
        }
        return ssids;
    }

    /**
     * A null handle, null network info, or an empty config list on either side gives
     * Snapshot3.create(0) instead of a score.
     */
    @Override
    public Snapshot3 score(Handle left, Handle right) {
        if (left != null && right != null &&
                left.networkInfo != null && right.networkInfo != null) {
            Collection<ConfigData> left_ssids = left.networkInfo.configs;
            Collection<ConfigData> right_ssids = right.networkInfo.configs;

            if (!left_ssids.isEmpty() && !right_ssids.isEmpty()) {
                AddressPair leftSelected = AttributeMap.selectFlagged(left_ssids);
                AddressPair rightSelected = AttributeMap.selectFlagged(right_ssids);

                // Both sides share the same selected entry
                if (leftSelected != null && leftSelected.hasAny() && leftSelected.equals(rightSelected)) {
                    // In this early match, ratio is not set and the score is exactly 1.0.
                    Snapshot3.Builder resultBuilder = new Snapshot3.Builder();
                    resultBuilder.mode = 0;
                    resultBuilder.enabled = true;
                    resultBuilder.flag = Boolean.TRUE;
                    resultBuilder.info = new ClampedDouble(1.0);
                    return new Snapshot3(resultBuilder);
                } else {
                    double similarity;
                    if (weighted) {
                        similarity = 0.0;
                        double normalizer = 0.0;

                        AddressPair host = AttributeMap.selectFlagged(left_ssids);
                        AddressPair peer = AttributeMap.selectFlagged(right_ssids);

                        // Keys are AddressPairs and values are signal levels, so count below is a
                        // signal level, not a tally.
                        Map<AddressPair, Integer> left_weighted = toCountMap(left_ssids);
                        Map<AddressPair, Integer> right_weighted = toCountMap(right_ssids);

                        // Add common SSIDs' weights
                        for (AddressPair ssid : left_weighted.keySet()) {
                            boolean isSpecial = false;
                            // Only pairs present on both sides feed the numerator. Each adds its
                            // left weight plus its right weight, and each side boosts its own
                            // flagged pair.
                            if (right_weighted.containsKey(ssid)) {
                                isSpecial = host != null && host.hasAny() && ssid.equals(host);
                                int count = left_weighted.get(ssid);
                                double leftWeight = this.computeWeight(count, isSpecial);

                                // Reset so that the right side's boost depends only on peer.
                                isSpecial = false;
                                if (peer != null && peer.hasAny() && ssid.equals(peer)) {
                                    isSpecial = true;
                                }

                                count = right_weighted.get(ssid);
                                similarity += leftWeight + this.computeWeight(count, isSpecial);
                            }
                        }

                        // Normalize by the weights of all SSIDs on both sides
                        for (AddressPair ssid : left_weighted.keySet()) {
                            boolean isSpecial = false;
                            if (host != null &&  host.hasAny() && ssid.equals(host)) {
                                isSpecial = true;
                            }

                            int count = left_weighted.get(ssid);
                            normalizer += this.computeWeight(count, isSpecial);
                        }

                        // The normalizer sums every pair's weight on both sides. Similarity is
                        // therefore 1 when both sides hold the same pairs and 0 when none are
                        // shared. Example: left A at -50 and B at -60, right A at -40 gives (2^-5
                        // + 2^-4) / (2^-5 + 2^-6 + 2^-4) = 6/7.
                        for (AddressPair ssid : right_weighted.keySet()) {
                            boolean isSpecial = false;
                            if (peer != null && peer.hasAny() && ssid.equals(peer)) {
                                isSpecial = true;
                            }

                            int count = right_weighted.get(ssid);
                            normalizer += this.computeWeight(count, isSpecial);
                        }

                        // A zero normalizer yields 0 instead of a division.
                        if (normalizer != 0.0) {
                            similarity /= normalizer;
                        } else {
                            similarity = 0.0;
                        }
                    } else {
                        Set<AddressPair> left_snapshot = toSet(left_ssids);
                        Set<AddressPair> right_snapshot = toSet(right_ssids);

                        // Compute similarity
                        Set<AddressPair> common = new HashSet<AddressPair>(left_snapshot);
                        common.retainAll(right_snapshot);
                        // This is the size of the union, and similarity is the shared count over
                        // it. Example: {A,B,C} and {B,C,D} give 2 / 4 = 0.5.
                        int uncommonCount = left_snapshot.size() + right_snapshot.size() - common.size();
                        similarity = uncommonCount != 0 ? (float) common.size() / (float) uncommonCount : 0f;
                    }

                    double resultScore;
                    // At or below threshold, the score runs linearly from 0 at threshold to -1 at
                    // lower. Above it, the score runs from 0 at threshold to 1 at upper. Example:
                    // threshold 0.3, lower 0 and upper 0.8 map similarity 0.5 to 0.4, and 0.1 to
                    // about -0.67.
                    if (similarity <= this.threshold) {
                        resultScore = (-1.0 / (this.lower - (double) this.threshold)) * similarity + this.threshold / (this.lower - (double) this.threshold);
                    } else {
                        resultScore = (1.0 / (this.upper - (double) this.threshold)) * similarity + -this.threshold / (this.upper - (double) this.threshold);
                    }

                    // Needed because similarity can lie beyond lower or upper, which would push
                    // the line past -1 or 1.
                    resultScore = Math.max(-1.0, Math.min(1.0, resultScore));
                    SlotKey leftWifiInfo = left.wifiInfo;
                    SlotKey rightWifiInfo = right.wifiInfo;
                    // Applies when either side's wifiInfo has slot 2, tightening the already
                    // clamped score.
                    if ((rightWifiInfo != null || leftWifiInfo != null)
                            && (leftWifiInfo != null && 2 == leftWifiInfo.slot
                            || rightWifiInfo != null && 2 == rightWifiInfo.slot)) {
                        resultScore = Math.max(-this.clampLimit, Math.min(this.clampLimit, resultScore));
                    }

                    // Uses the raw similarity, so enabled is true exactly when the upper branch of
                    // the mapping was taken.
                    boolean enabled = similarity > this.threshold;

                    Snapshot3.Builder result = new Snapshot3.Builder();
                    result.mode = 0;
                    result.enabled = enabled;
                    result.flag = Boolean.FALSE;
                    // Keeps the unmapped similarity alongside the mapped score.
                    result.ratio = similarity;
                    result.info = new ClampedDouble(resultScore);
                    return new Snapshot3(result);
                }
            } else {
                return Snapshot3.create(0);
            }
        } else {
            return Snapshot3.create(0);
        }
    }

    /**
     * Weight is 2 to the power count / 10, multiplied by scale when special. Example: count -70
     * gives 2^-7 = 0.0078125, or 0.0234375 with scale 3.
     */
    public final double computeWeight(int count, boolean isSpecial) {
        double weight = Math.pow(2.0, (double) count / 10.0);
        if (isSpecial) {
            weight *= (double) this.scale;
        }

        return weight;
    }

    /**
     * A later config whose pair equals an earlier one replaces the earlier level.
     */
    public final Map<AddressPair, Integer> toCountMap(Collection<ConfigData> data) {
        HashMap<AddressPair, Integer> ssidsMap = new HashMap<AddressPair, Integer>();
        for (ConfigData datum : data) {
            ssidsMap.put(new AddressPair(datum.ssid, datum.bssid), datum.signalLevel);
        }

        return ssidsMap;
    }



    /**
     * Mutable settings that the SimilarityScorer2 constructor reads once. Unset values stay 0 or
     * false.
     */
    public static class Builder {

        public float threshold;
        public boolean weighted;
        public int scale;

        public double upper;
        public double lower;
        public double clampLimit;

        public static int getScale(Builder builder) {
            return builder.scale;
        }

        public static boolean getWeighted(Builder builder) {
            return builder.weighted;
        }

        public static float getThreshold(Builder builder) {
            return builder.threshold;
        }

        public static double getClampLimit(Builder builder) {
            return builder.clampLimit;
        }

        public static double getUpper(Builder builder) {
            return builder.upper;
        }

        public static double getLower(Builder builder) {
            return builder.lower;
        }
    }

}
