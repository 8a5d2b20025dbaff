package com.ibm.datatools.perf.repository.api.access.alerts.impl;

import com.ibm.datatools.perf.repository.api.access.alerts.IAlert;
import com.ibm.datatools.perf.repository.api.config.alerts.AlertSeverity;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Base for concrete alert kinds. Type, time, database and partition are fixed at construction;
 * severity and comment start null until their setters are called.
 */
public abstract class Alert implements IAlert {

	private static final String COPYRIGHT = new String("Licensed Materials - Property of ExampleCo" //$NON-NLS-1$
			+ "\n"
			+ "5724-Y94\n Copyright ExampleCo 2011 All Rights Reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "ExampleCo"); //$NON-NLS-1$

	/**
	 * Separator for getUniqueID. AlertAccess.getAlert splits on this same value as a regex, and
	 * "_" has no special regex meaning.
	 */
	public static final String UNIQUEID_SPLITT_CHAR = "_";

	/** the alert type id **/
	private String alertTypeId;

	/** the alert time stamp **/
	private Calendar timestamp;

	/**
	 * holds the users comment
	 */
	private String comment = null;

	/** the id of the database which the alert was triggered */
	private int managedDatabaseUniqueId;

	/** the name of the database which the alert was triggered. */
	private String managedDatabaseName;

	/** holds the unique id of the alert */
	private long alertID;

	/** the partition of the alert (maybe null) */
	private IPartition partition;

	/** the severity of the alert */
	private AlertSeverity severity;

	/**
	 * @param alertTypeId
	 *            - The alert type id specific for the type of alert
	 * @param timestamp
	 *            - time of the alert
	 * @param dbName
	 *            - name of the database which the alert was triggered.
	 * @param databaseId
	 *            - id of the database which the alert was triggered
	 * @param alertID
	 *            - the id of the alert
	 * @param partition
	 *            - the partition object on which the alert was triggered
	 *            <code>null</code> if no partition
	 */
	public Alert(String alertTypeId, Calendar timestamp, String dbName,
			int databaseId, long alertID, IPartition partition) {

		this.alertTypeId = alertTypeId;
		this.timestamp = timestamp;
		this.managedDatabaseName = dbName;
		this.managedDatabaseUniqueId = databaseId;
		this.alertID = alertID;
		this.partition = partition;
	}

	public String getAlertTypeId() {
		return alertTypeId;
	}

	public Calendar getAlertTimestamp() {
		return timestamp;
	}

	public String getAlertComment() {
		return comment;
	}

	public void setAlertComment(String comment) {
		this.comment = comment;
	}

	@Override
	public String toString() {
		// Formats in the default locale with long date and time styles. The timestamp must be
		// non-null here.
		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG,
				DateFormat.LONG);
		return alertTypeId + " occured at: "
				+ df.format(timestamp.getTime());
}
	public String getDatabaseName() {
		return managedDatabaseName;
	}

	public int getDatbaseUniqueId() {
		return managedDatabaseUniqueId;
	}

	/**
	 * Final because getUniqueID and the lookup by unique ID depend on this value.
	 */
	public final long getAlertID() {
		return alertID;
	}


	public void setSeverity(AlertSeverity severity) {
		this.severity = severity;
	}

	public IPartition getPartition() {
		return partition;
	}

	public AlertSeverity getSeverity() {
		return severity;
	}

	/**
	 * Yields "alertID_typeId_databaseId". For example, alert 42 of type X on database 7 gives
	 * "42_X_7". AlertAccess.getAlert accepts the string only when it splits into exactly three
	 * parts.
	 */
	public String getUniqueID() {
		return getAlertID() + UNIQUEID_SPLITT_CHAR + getAlertTypeId()
				+ UNIQUEID_SPLITT_CHAR + getDatbaseUniqueId();
	}

}
