package com.alvotia.core;

/**
 * Scores how likely two snapshots of the device's surroundings ({@link Handle}) were taken at the same place
 * ({@link ScoreCalculator}).
 */
public interface ScoreModel {
}
