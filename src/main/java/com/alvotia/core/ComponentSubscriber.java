package com.alvotia.core;

public class ComponentSubscriber<EventType extends Event> extends EventRegistration<EventType> {

    public ComponentSubscriber(WeakListener<EventType> component) {
        super(LocationCategories.location, getSourceName(component), component);
    }

    public static String getSourceName(WeakListener component) {
        ErrorReportingBase componentObject = (ErrorReportingBase) component.reference.get();

        return componentObject == null ? ComponentSubscriber.class.getName()
                : componentObject.getClass().getSimpleName();
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
