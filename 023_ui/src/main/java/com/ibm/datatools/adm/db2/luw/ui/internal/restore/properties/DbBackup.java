package com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A backup image of a database as its recovery history lists it (SYSIBMADM.DB_HISTORY: start
 * time, object type, number of table spaces, device type, location, comment, operation type,
 * entry id), and the date formats the restore, roll forward and HADR pages show and read dates in.
 */
public class DbBackup {

	public static SimpleDateFormat tvtDateFormat = new SimpleDateFormat(IAManager.TVTDateFormat);
	public static SimpleDateFormat tvtFullPrintFormat = new SimpleDateFormat(IAManager.TVTDateTimeFormat);
	/** A date as typed in the date field followed by the time "HH:mm:ss". */
	public static SimpleDateFormat tvtFullFormatRestore = new SimpleDateFormat(IAManager.TVTDateFormat + " HH:mm:ss"); //$NON-NLS-1$
	public static SimpleDateFormat hms = new SimpleDateFormat("HH:mm:ss"); //$NON-NLS-1$
	public static SimpleDateFormat twentyFourHourHms = new SimpleDateFormat("HH:mm:ss"); //$NON-NLS-1$
	/** The timestamp of the history and of a backup image's file name. */
	public static SimpleDateFormat fullf = new SimpleDateFormat("yyyyMMddHHmmss"); //$NON-NLS-1$

	/** Longest text of a date field. */
	public static int mdylength = 12;
	/** Longest database name. */
	public static int dbnamelength = 8;

	public Date endTime;
	public String objectType;
	public int numTbsps;
	public String devType;
	public String loc;
	public String comment;
	public String opType;
	public int historyEntryId;
	/** The image's timestamp (yyyyMMddHHmmss), which names it among the database's images. */
	public String id;

	public DbBackup(Date endTime, String objectType, int numTbsps, String devType, String loc,
			String comment, String opType, int historyEntryId) {
		this.endTime = endTime;
		this.objectType = objectType;
		this.numTbsps = numTbsps;
		this.devType = devType;
		this.loc = loc;
		this.comment = comment;
		this.opType = opType;
		this.historyEntryId = historyEntryId;
		this.id = endTime == null ? String.valueOf(historyEntryId) : fullf.format(endTime);
	}

	public String getEndTimeDateFormated() {
		return tvtDateFormat.format(endTime);
	}

	public String getEndTimeTimeFormatted() {
		return hms.format(endTime);
	}

	public String getEndTimeFullFormatted() {
		return fullf.format(endTime);
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
		this.id = fullf.format(endTime);
	}

	public String getOperationType() {
		return opType;
	}

	public int getHistoryEntryId() {
		return historyEntryId;
	}
}
