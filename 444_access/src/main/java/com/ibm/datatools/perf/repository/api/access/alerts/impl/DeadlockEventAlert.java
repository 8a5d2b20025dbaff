/*
 * Models a deadlock alert as a lock event alert that also carries one participant as the deadlock
 * victim. The constructor hands every shared field to LockEventAlert, checks the alert type, then
 * stores the victim. toString extends the parent's dump with the victim.
 */
package com.ibm.datatools.perf.repository.api.access.alerts.impl;

import com.ibm.datatools.perf.repository.api.access.alerts.EventAlertType;
import com.ibm.datatools.perf.repository.api.access.alerts.IDeadlockEventAlert;
import com.ibm.datatools.perf.repository.api.access.alerts.LockEventParticipant;
import com.ibm.datatools.perf.repository.api.config.alerts.AlertSeverity;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;

import java.util.Calendar;

/**
 * DeadlockEventAlert.
 * 
 */
public class DeadlockEventAlert extends LockEventAlert implements IDeadlockEventAlert
{

	/** COPYRIGHT */
	private static final String COPYRIGHT =	"Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
																						+ "5724-Y94\n" //$NON-NLS-1$
																						+ " Copyright Example Vendor 2011 All Rights Reserved.\n" //$NON-NLS-1$
																						+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
																						+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
																						+ "Example Vendor"; //$NON-NLS-1$
	
	/**
	 * Set once in the constructor and never checked, so it may be null, and then toString prints
	 * null in its place.
	 */
	private final LockEventParticipant deadlockVictim;

	public DeadlockEventAlert( String alertTypeId, Calendar timestamp, String dbName,
			int databaseId, long dbEventId, AlertSeverity severity, long alertID,
			IPartition partition, LockEventParticipant[] _owners, LockEventParticipant[] _requestors,
			LockEventParticipant victim )
	{
		super( alertTypeId, timestamp, dbName, databaseId, dbEventId, severity, alertID,
				partition, _owners, _requestors );
		// Runs only when assertions are enabled, and then the type id must equal the text of
		// either DEADLOCK or NEWDEADLOCK.
		assert ( alertTypeId.equals( EventAlertType.DEADLOCK.toString() ) || alertTypeId
				.equals( EventAlertType.NEWDEADLOCK.toString() ) );
		this.deadlockVictim = victim;
	}

	public LockEventParticipant getDeadlockVictimParticipant()
	{
		return deadlockVictim;
	}
	
    public String toString() {
          final String NEW_LINE = new String("\n"); //$NON-NLS-1$

          StringBuffer sb = new StringBuffer();
          // The parent dump ends with the requestor list, so the victim is printed on its own line
          // after it.
          sb.append(super.toString());
          sb.append(NEW_LINE);
          sb.append(getDeadlockVictimParticipant());
          return sb.toString();
    }
}
