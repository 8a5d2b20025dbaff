package com.ibm.datatools.perf.repository.api.access.alerts;

/**
 * This enumeration describes the possible types of a lock event participant.
 * 
 */
public enum LockEventParticipantType
{
    /**
     * A lock owner event participant. Indicates that this object has locked
     * a necessary lock. 
     */
    OWNER,

    /**
     * A lock requestor event participant. Indicates that this object has requested
     * but not totally acquired a necessary lock.  
     */
    REQUESTOR,

    /**
     * A deadlock victim participant.
     */
    VICTIM;
}
