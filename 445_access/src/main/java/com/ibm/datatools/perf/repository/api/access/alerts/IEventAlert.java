package com.ibm.datatools.perf.repository.api.access.alerts;

import java.util.Locale;

/**
 * This interface represents the event alert objects.
 * 
 */
public interface IEventAlert extends IAlert
{
    /**
     * Gets the database event identifier for the given alert.
     * 
     * @return the database event identifier
     */
    long getDatabaseEventID();

    /**
     * Gets the event type of the alert.
     * 
     * @return the event type
     */
    EventAlertType getEventAlertType();

    /**
     * Gets the event alert description for the given {@link Locale}.
     * 
     * @param locale for document text
     * @return event event alert description
     */
    String getEventAlertDescription(Locale locale);
}
