package com.ibm.datatools.perf.repository.api.access.alerts;

/**
 * This interface represents a deadlock event. Deadlock events can't be deleted. They are
 * created in transaction details. The interface extends {@link ILockEventAlert}.
 * 
 * 
 */
public interface IDeadlockEventAlert extends ILockEventAlert
{

    /**
     * Gets the vicitim information. If there is no victim, null is returned.<br> 
     * There can only be one victim.
     * 
     * @return
     */
    LockEventParticipant getDeadlockVictimParticipant();

}
