package com.ibm.datatools.perf.repository.api.access.alerts;

/**
 * Enumeration to define the various types of event alerts.
 * 
 */
public enum EventAlertType
{
    /**
     * A deadlock event alert 
     */
    DEADLOCK,

    /**
     * A new deadlock event alert 
     */
    NEWDEADLOCK,

    /**
     * A lock wait event alert 
     */
    LOCKWAIT,

    /**
     * A lock timeout event alert 
     */
    LOCKTIMEOUT;
}
