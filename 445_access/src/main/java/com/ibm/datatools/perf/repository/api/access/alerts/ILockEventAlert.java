package com.ibm.datatools.perf.repository.api.access.alerts;

import java.util.Locale;

/**
 * This interface defines the constants concerning the deadlock and lock wait event objects.
 * 
 * 
 */
public interface ILockEventAlert extends IEventAlert
{
    /**
     * Gets the lock owner(s) for this deadlock or lock timeout. At least one owner 
     * must be present.
     *
     * @return the lock owner(s)
     */
    LockEventParticipant[] getLockOwners();

    /**
     * Gets the lock requestor(s) for this deadlock or lock timeout. At least one
     * requestor must be present.
     *
     * @return the lock requestor(s)
     */
    LockEventParticipant[] getLockRequestors();

    /**
     * Utility function to generate strings for different event participants. The
     * participant type is required as distinct participants have different required content.
     * 
     * @param locale locale for the description e.g. of labels
     * @param participant the participant for whom a description is to be generated 
     * @return the participant description
     */
    String getParticipantDescription(Locale locale, LockEventParticipant participant);
}
