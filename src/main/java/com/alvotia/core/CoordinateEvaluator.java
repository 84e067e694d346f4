package com.alvotia.core;

public class CoordinateEvaluator extends ResultTask {

    public final SessionCoordinator source;
    public final Profile coordinates;

    public CoordinateEvaluator(SessionCoordinator source, Profile coordinates) {

        this.source = source;
        this.coordinates = coordinates;
    }

    @Override
    public Object compute() {
        return ((AddressResolver) source.dataStore).reverseGeocode(coordinates.latitude, coordinates.longitude);
    }
}
