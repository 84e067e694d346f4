/*
 * Combines the outputs of a configurable set of scoring rules into one score. The constructor
 * reads a base weight and builds the rule set from feature flags. computeScore then lets every
 * rule add a component to the caller's set and sums the components, scaling only the enabled ones
 * by the base weight.
 */
package com.alvotia.core;

import java.util.HashSet;
import java.util.Set;

public class ScoreCalculator implements ScoreModel {
    /**
     * Multiplier for enabled components, read from the store with a default of 1.0, which leaves
     * them unscaled.
     */
    public DoubleValue baseWeight;
    public Set<Scorer> rules;

    public ScoreCalculator(KeyValueStore fetchProvider) {
        baseWeight = new DoubleValue(fetchProvider.getDouble(FeatureFlags.scoreBaseWeight, 1.0));
        rules = new HashSet<>();
        addDefaultRules(rules, fetchProvider);
    }

    /**
     * Adds each rule's component to the passed set, so the caller's set changes. Example: plain
     * components 0.2, enabled components 0.3 and 0.1, and a base weight of 0.5 give 0.2 + 0.5 ×
     * 0.4 = 0.4 before wrapping.
     */
    public final ClampedDouble computeScore(Set<Snapshot3> weights, Handle deviceSnapshot, Handle deviceSnapshot2) {
        for (Scorer rule : rules) {
            weights.add(rule.score(deviceSnapshot, deviceSnapshot2));
        }

        // weighted components are scaled by the base weight, the others are summed as they are
        double weightedSum = 0.0;
        double plainSum = 0.0;
        for (Snapshot3 component : weights) {
            if (!component.enabled) {
                plainSum += component.info.value;
            }
        }
        for (Snapshot3 component : weights) {
            if (component.enabled) {
                weightedSum += component.info.value;
            }
        }

        return new ClampedDouble(plainSum + baseWeight.value * weightedSum);
    }

    /**
     * Three rules are optional and on by default, while the ThresholdScorer is added
     * unconditionally with a default limit of 75. Each parameter falls back to the literal shown
     * when the store has no value.
     */
    public final void addDefaultRules(Set<Scorer> scorers, KeyValueStore fetchProvider) {
        if (fetchProvider.getBoolean(FeatureFlags.weightedSimilarityEnabled, true)) {
            SimilarityScorer2.Builder ruleBuilder = new SimilarityScorer2.Builder();
            ruleBuilder.scale = fetchProvider.getInt(FeatureFlags.weightedSimilarityScale, 1);
            ruleBuilder.threshold = fetchProvider.getFloat(FeatureFlags.weightedSimilarityThreshold, 0.15f);
            ruleBuilder.weighted = fetchProvider.getBoolean(FeatureFlags.weightedSimilarityWeighted, false);
            ruleBuilder.lower = fetchProvider.getDouble(FeatureFlags.weightedSimilarityLower, 0.75);
            ruleBuilder.upper = fetchProvider.getDouble(FeatureFlags.weightedSimilarityUpper, 0.01);
            ruleBuilder.clampLimit = fetchProvider.getDouble(FeatureFlags.weightedSimilarityClampLimit, 0.75);
            scorers.add(new SimilarityScorer2(ruleBuilder));
        }

        if (fetchProvider.getBoolean(FeatureFlags.proximityEnabled, true)) {
            scorers.add(new ProximityScorer(fetchProvider.getFloat(FeatureFlags.proximityDistance, 200.0f), fetchProvider.getDouble(FeatureFlags.proximityWeight, 0.75)));
        }

        if (fetchProvider.getBoolean(FeatureFlags.similarityEnabled, true)) {
            SimilarityScorer.ScorerBuilder ruleBuilder = new SimilarityScorer.ScorerBuilder();
            ruleBuilder.pivot = fetchProvider.getFloat(FeatureFlags.similarityPivot, 0.6f);
            ruleBuilder.maxOutput = fetchProvider.getDouble(FeatureFlags.similarityMaxOutput, 0.3);
            ruleBuilder.maxScore = fetchProvider.getDouble(FeatureFlags.similarityMaxScore, 0.9);
            ruleBuilder.minScore = fetchProvider.getDouble(FeatureFlags.similarityMinScore, 0.1);
            scorers.add(new SimilarityScorer(ruleBuilder));
        }

        scorers.add(new ThresholdScorer(fetchProvider.getInt(FeatureFlags.thresholdScorerLimit, 75)));
    }
}
