/*
 * Scores how alike two Handles are by their observed cells: each side's events become a map from
 * cell identity (cell id, area code, country and network codes) to signal strength in dBm, and a
 * weighted overlap ratio between 0 and 1 is computed. A piecewise-linear map around the pivot
 * turns that ratio into a score clamped to plus or minus maxOutput. The result is a mode-2
 * Snapshot3 carrying the score, ratio, smaller event count and an enabled flag; missing or empty
 * inputs give Snapshot3.create(2).
 */
package com.alvotia.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SimilarityScorer implements Scorer {
    public final double maxOutput;
    public final float pivot;
    public final double minScore;
    public final double maxScore;

    public SimilarityScorer(ScorerBuilder scorerBuilder) {
        this.maxOutput = ScorerBuilder.getMaxOutput(scorerBuilder);
        this.pivot = ScorerBuilder.getPivot(scorerBuilder);
        this.minScore = ScorerBuilder.getMinScore(scorerBuilder);
        this.maxScore = ScorerBuilder.getMaxScore(scorerBuilder);
    }

    @Override // com.alvotia.core.Scorer
    public Snapshot3 score(Handle deviceSnapshot, Handle deviceSnapshot2) {
        boolean enabled;
        if (deviceSnapshot != null && deviceSnapshot2 != null) {
            EventBatch2 eventBatch = deviceSnapshot.locationInfo;
            EventBatch2 eventBatch2 = deviceSnapshot2.locationInfo;
            if (eventBatch != null && eventBatch2 != null) {
                Collection<CellSignalSnapshot> collection = eventBatch.events;
                Collection<CellSignalSnapshot> collection2 = eventBatch2.events;
                if (collection == null || collection2 == null || collection.isEmpty() || collection2.isEmpty()) {
                    return Snapshot3.create(2);
                }
                // With one or fewer events on the smaller side the score is forced to 0, so
                // enabled stays false.
                int min = Math.min(collection.size(), collection2.size());
                Map<Bounds, Integer> countByKey = countByKey(collection);
                Map<Bounds, Integer> countByKey2 = countByKey(collection2);
                double overlap = 0.0d;
                // Shared cells add the weights of both sides, and total adds every weight from
                // both maps, so the ratio is 1 for identical key sets. Example: A {c1: -70, c2:
                // -80}, B {c1: -70}: overlap 0.0078125 * 2 = 0.015625, total 0.01953125, ratio
                // 0.8.
                for (Bounds bounds : countByKey.keySet()) {
                    if (countByKey2.containsKey(bounds)) {
                        overlap += weightOf(countByKey.get(bounds).intValue()) + weightOf(countByKey2.get(bounds).intValue());
                    }
                }
                ArrayList<Integer> values = new ArrayList<>(countByKey.values());
                values.addAll(countByKey2.values());
                double total = 0.0d;
                Iterator<Integer> it = values.iterator();
                while (it.hasNext()) {
                    total += weightOf(it.next().intValue());
                }
                double ratio = total != 0.0d ? overlap / total : 0.0d;
                double score;
                if (min <= 1) {
                    score = 0.0d;
                } else {
                    float pivotValue = this.pivot;
                    // Equals (pivot - ratio) / (maxScore - pivot) at or below the pivot and (ratio
                    // - pivot) / (minScore - pivot) above it, both 0 at the pivot. Example: pivot
                    // 0.5, minScore 1.0, ratio 0.8 gives 0.6.
                    double rawScore = ratio <= ((double) pivotValue) ? ((ratio * ((-1.0d) / (this.maxScore - pivotValue))) + (pivotValue / (this.maxScore - pivotValue))) : ((1.0d / (this.minScore - pivotValue)) * ratio) + ((-pivotValue) / (this.minScore - pivotValue));
                    double limit = this.maxOutput;
                    score = Math.max(-limit, Math.min(limit, rawScore));
                }
                if (ratio > this.pivot && score > 0.0d) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                Snapshot3.Builder builder = new Snapshot3.Builder();
                builder.mode = 2;
                builder.enabled = enabled;
                builder.info = new ClampedDouble(score);
                builder.ratio = ratio;
                builder.count = min;
                return new Snapshot3(builder);
            }
            return Snapshot3.create(2);
        }
        return Snapshot3.create(2);
    }

    /**
     * Values are signal strengths, not counts; when two events share a cell identity, the later
     * one's dBm replaces the earlier.
     */
    public final Map<Bounds, Integer> countByKey(Collection<CellSignalSnapshot> collection) {
        HashMap<Bounds, Integer> hashMap = new HashMap<>();
        for (CellSignalSnapshot cellSignalSnapshot : collection) {
            Bounds.BoundsBuilder builder = new Bounds.BoundsBuilder();
            builder.left = cellSignalSnapshot.cellId;
            builder.top = cellSignalSnapshot.areaCode;
            builder.right = cellSignalSnapshot.mobileCountryCode;
            builder.bottom = cellSignalSnapshot.mobileNetworkCode;
            hashMap.put(new Bounds(builder), cellSignalSnapshot.signalDbm);
        }
        return hashMap;
    }

    /**
     * Each 10 dBm doubles the weight: -70 dBm gives 2^-7 = 0.0078125, and -80 gives 0.00390625.
     */
    public final double weightOf(int signalDbm) {
        return Math.pow(2.0d, signalDbm / 10.0d);
    }

    /**
     * Plain holder whose public fields the scorer's constructor reads through these static
     * getters.
     */
    public static class ScorerBuilder {
        public double maxScore;
        public float pivot;
        public double maxOutput;
        public double minScore;

        public static double getMinScore(ScorerBuilder scorerBuilder) {
            return scorerBuilder.minScore;
        }

        public static float getPivot(ScorerBuilder scorerBuilder) {
            return scorerBuilder.pivot;
        }

        public static double getMaxOutput(ScorerBuilder scorerBuilder) {
            return scorerBuilder.maxOutput;
        }

        public static double getMaxScore(ScorerBuilder scorerBuilder) {
            return scorerBuilder.maxScore;
        }
    }
}
