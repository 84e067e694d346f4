/*
 * Scores how close the positions of two handles are. It combines a distance curve around
 * radiusMeters with weights taken from each fix's reported accuracy. When either handle's wifi
 * info has slot 1, the score is capped at maxPenalty. A missing handle, status or coordinate gives
 * Snapshot3.create(1) instead of a score.
 */
package com.alvotia.core;

import android.location.Location;

public class ProximityScorer implements Scorer {
    /**
     * Must differ from 50 and from 500, because the curve divides by radiusMeters minus 50 and by
     * 500 minus radiusMeters.
     */
    public final float radiusMeters;
    public final double maxPenalty;

    public ProximityScorer(float radiusMeters, double maxPenalty) {
        this.radiusMeters = radiusMeters;
        this.maxPenalty = maxPenalty;
    }

    @Override
    public Snapshot3 score(
            Handle input1, Handle input2
    ) {
        if (input1 == null || input2 == null) {
            return Snapshot3.create(1);
        }

        final StatusInfo pos1 = input1.deviceInfo;
        final StatusInfo pos2 = input2.deviceInfo;

        if (pos1 == null || pos2 == null) {
            return Snapshot3.create(1);
        }

        final Profile coord1 = pos1.state;
        final Profile coord2 = pos2.state;

        if (coord1 == null || coord2 == null) {
            return Snapshot3.create(1);
        }

        final float averageAccuracy = (coord1.accuracy + coord2.accuracy) * 0.5F;

        final float[] results = new float[1];
        Location.distanceBetween(
                coord1.latitude,
                coord1.longitude,
                coord2.latitude,
                coord2.longitude,
                results
        );
        final float distance = results[0];

        final boolean enabled =
                (distance <= radiusMeters);

        // accuracy weight: 1 up to 50 m, falling linearly to 0 at 500 m
        final double penalty1 = Math.max(0.0,
                Math.min(1.0, coord1.accuracy * -0.0022222222222222222 + 1.1111111111111112));

        // Example: an accuracy of 275 m gives 275 × -1/450 + 10/9 = 0.5.
        final double penalty2 = Math.max(0.0,
                Math.min(1.0, coord2.accuracy * -0.0022222222222222222 + 1.1111111111111112));

        // The bar is a piecewise line, clamped to [-1, 1]. Inside the radius it runs through (50,
        // 1) and (radius, 0); outside it runs through (radius, 0) and (500, -1). Example with
        // radius 100: a distance of 75 gives -75/50 + 2 = 0.5, and 300 gives -300/400 + 0.25 =
        // -0.5.
        double base = 0.0;
        if (distance <= radiusMeters) {
            base = -1.0 / (radiusMeters - 50.0F);
        } else {
            base = -1.0 / (500.0F - radiusMeters);
        }

        double offset = 0.0;
        if (distance <= radiusMeters) {
            offset = radiusMeters / (radiusMeters - 50.0F);
        } else {
            offset = radiusMeters / (500.0F - radiusMeters);
        }

        final double bar = Math.max(-1.0,
                Math.min(1.0, base * distance + offset));

        // The mean accuracy weight scales the bar, which keeps the score within [-1, 1]. With
        // weights 1 and 0.5 and a bar of 0.5, the score is 0.375.
        double score = (penalty1 + penalty2) * 0.5 * bar;

        final SlotKey info1 = input1.wifiInfo;
        final SlotKey info2 = input2.wifiInfo;

        if (info2 != null ||
                info1 != null) {

            // If either side has slot 1, the score is limited to plus or minus maxPenalty.
            if ((info1 != null && 1 == info1.slot) ||
                    (info2 != null && 1 == info2.slot)) {
                score = Math.max(-maxPenalty,
                        Math.min(maxPenalty, score));
            }
        }

        final ClampedDouble info =
                new ClampedDouble(score);

        final Snapshot3.Builder builder =
                new Snapshot3.Builder();

        // scale carries the distance in meters and offset the mean accuracy of the two fixes.
        builder.mode = 1;
        builder.enabled = enabled;
        builder.scale = distance;
        builder.offset = averageAccuracy;
        builder.info = info;

        return new Snapshot3(builder);
    }
}
