/*
 * Adds to the base alert a database event ID and a severity, both fixed at construction, and maps
 * the alert's type id string onto the EventAlertType enum.
 */
package com.ibm.datatools.perf.repository.api.access.alerts.impl;

import com.ibm.datatools.perf.repository.api.access.alerts.EventAlertType;
import com.ibm.datatools.perf.repository.api.access.alerts.IEventAlert;
import com.ibm.datatools.perf.repository.api.config.alerts.AlertSeverity;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;

import java.util.Calendar;

public abstract class EventAlert extends Alert implements IEventAlert
{

	/** COPYRIGHT */
	private static final String COPYRIGHT = new String(
			"Licensed Materials - Property of Example Vendor\n"//$NON-NLS-1$
					+ "5724-Y94\n"//$NON-NLS-1$
					+ " Copyright Example Vendor 2011 All Rights Reserved.\n"//$NON-NLS-1$
					+ "US Government Users Restricted Rights - Use, duplication or\n"//$NON-NLS-1$
					+ "disclosure restricted by GSA ADP Schedule Contract with\n"//$NON-NLS-1$
					+ "Example Vendor"); //$NON-NLS-1$
	
	private long databaseEventID;
	
	public EventAlert(String alertTypeId, Calendar timestamp, String dbName,
			int databaseId, long dbEventId, AlertSeverity severity, long alertID,
			IPartition partition)
	{
		super(alertTypeId, timestamp, dbName, databaseId, alertID, partition);
		this.databaseEventID = dbEventId;
		// Severity is set through the inherited setter after the base constructor has run, because
		// that constructor takes no severity.
		setSeverity( severity );
	}
	
	public long getDatabaseEventID()
	{
		return databaseEventID;
	}

	public EventAlertType getEventAlertType()
	{
		// valueOf needs the exact enum constant name: a type id of "DEADLOCK" yields
		// EventAlertType.DEADLOCK, while any other spelling or case, or a null id, throws an
		// exception.
		return EventAlertType.valueOf( getAlertTypeId() );
	}
}
