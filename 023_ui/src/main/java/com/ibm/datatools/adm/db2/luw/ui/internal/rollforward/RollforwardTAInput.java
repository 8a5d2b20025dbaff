/*
 * Holds every choice of the roll forward task assistant and turns them into one ROLLFORWARD
 * DATABASE command. The constructor reads the database name from the connection profile and
 * narrows the task to the selected table space when opened on one. It also sets up the partition
 * model with its roll forward clause and reads the latest backup start time from the recovery
 * history. The option setters store a value and call updated(). generateCommands reads the flags
 * at the moment it runs and picks the target point by a fixed priority.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.rollforward;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.recover.RecoverTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.pages.DB2LuwRollforwardOptionsPage;
import com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.properties.DbRollforward;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.sql.Connection;
import java.text.ParseException;
import java.util.Date;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;

/**
 * The input of the roll forward task assistant, opened on a database or on a table space: to
 * which point the logs are applied (end of logs, end of backup, or a local or UTC time), on which
 * table spaces and partitions, where overflow logs are found, and whether the database then
 * returns to the active state (AND STOP) or stays roll forward pending.
 */
public class RollforwardTAInput extends PartitionedTAInput {

	/**
	 * The most recent START_TIME among history entries of operation 'B' or 'M', offered as the
	 * last backup date.
	 */
	private static final String HISTORY_BACKUP_QUERY = "SELECT MAX(START_TIME) FROM SYSIBMADM.DB_HISTORY WHERE OPERATION IN ('B', 'M')"; //$NON-NLS-1$

	private String databaseName = ""; //$NON-NLS-1$
	private String tablespaceName = ""; //$NON-NLS-1$
	/**
	 * 'D' for the database, or 'T' when the task is opened on a table space.
	 */
	private char rollforwardType = 'D';
	private boolean entireDB = true;
	private LUWTableSpace[] tableSpaces;
	private LUWTableSpace[] selectedTableSpaces;
	private boolean endOfLogs = true;
	private boolean endOfBackup = false;
	private boolean localTime = false;
	private boolean gmtTime = false;
	private Date rollForwardDate;
	private Date rollForwardTime;
	private boolean useDefaultLogs = true;
	private boolean useAlternateLogs = false;
	private boolean disabledRetrieval = false;
	/**
	 * Held already wrapped in double quotes by setLogDirs; it stays null until that is called.
	 */
	private String logDirs;
	private boolean leaveInRollforwardPendingState = false;
	private boolean returnToActiveState = true;
	private Date backupDate;
	private Date lastBackup;
	private DbRollforward[] backups;
	private DB2LuwRollforwardOptionsPage optionsPage;
	private String loggingType;

	public RollforwardTAInput(Object selectedObj, String contrib_id) {
		super(selectedObj, contrib_id);
		taName = IAManager.DB_ROLLFORWARD_TITLE;
		// Without a connection profile the database name stays empty.
		if (cp != null) {
			databaseName = cp.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.databaseName", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Opened on a table space, the task starts limited to that single table space, so the
		// command gets a TABLESPACE clause from the start.
		if (selectedObj instanceof LUWTableSpace) {
			tablespaceName = ((LUWTableSpace) selectedObj).getName();
			rollforwardType = 'T';
			entireDB = false;
			selectedTableSpaces = new LUWTableSpace[] { (LUWTableSpace) selectedObj };
		}
		// The partition clauses of the command come from this model, so it must exist before
		// generateCommands runs.
		instanceModel = new PartitionedInstance(cp);
		instanceModel.setPartitionCommand(new RollForwardPartitionClause(instanceModel));
		if (selectedObj instanceof ICatalogObject) {
			Connection connection = ((ICatalogObject) selectedObj).getConnection();
			// Without a live connection, lastBackup stays null.
			if (connection != null) {
				lastBackup = RecoverTAInput.getDate(connection, HISTORY_BACKUP_QUERY);
			}
		}
		isValid = true;
	}

	/**
	 * The ROLLFORWARD DATABASE command (with AND STOP when the database returns to the active
	 * state), the table spaces it is limited to, its overflow log path and NORETRIEVE.
	 */
	public String[] generateCommands() {
		StringBuilder command = new StringBuilder("ROLLFORWARD DATABASE ") //$NON-NLS-1$
				.append(ModelPrimitives.delimitedIdentifier(databaseName));
		boolean partitioned = instanceModel.isPartitioned(false);
		// End of backup wins over a point in time, and a point in time wins over end of logs,
		// which is written when neither of the other two is set.
		if (endOfBackup) {
			command.append(" TO END OF BACKUP"); //$NON-NLS-1$
			// On a partitioned database, end of backup always covers all partitions.
			if (partitioned) {
				command.append(" ON ALL DBPARTITIONNUMS"); //$NON-NLS-1$
			}
		} else if (localTime || gmtTime) {
			// The point in time is formatted with DbRollforward.utc for both local and UTC time.
			// ON ALL DBPARTITIONNUMS is added only when every partition is operated on; otherwise
			// no partition clause is written.
			command.append(" TO ").append(DbRollforward.utc.format(pointInTime())); //$NON-NLS-1$
			if (partitioned && instanceModel.getNumberOfParts() == instanceModel.getNumOperatedOn()) {
				command.append(" ON ALL DBPARTITIONNUMS"); //$NON-NLS-1$
			}
			command.append(localTime ? " USING LOCAL TIME" : " USING UTC TIME"); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			command.append(" TO END OF LOGS"); //$NON-NLS-1$
			if (partitioned) {
				// End of logs takes the partition model's own clause, the first of its commands
				// with surrounding blanks removed.
				command.append(' ').append(instanceModel.generateCommands()[0].trim());
			}
		}
		// AND STOP is added only when the database is to return to the active state and is not
		// also to stay pending; without it the database is left roll forward pending.
		if (returnToActiveState && !leaveInRollforwardPendingState) {
			command.append(" AND STOP"); //$NON-NLS-1$
		}
		// Example: table spaces A and B give " TABLESPACE (A, B) ONLINE" with each name in
		// delimited form. An empty or null selection, or the whole database, adds no clause.
		if (!entireDB && selectedTableSpaces != null && selectedTableSpaces.length > 0) {
			command.append(" TABLESPACE ("); //$NON-NLS-1$
			for (int i = 0; i < selectedTableSpaces.length; i++) {
				command.append(i == 0 ? "" : ", ").append(ModelPrimitives.delimitedIdentifier(selectedTableSpaces[i].getName())); //$NON-NLS-1$ //$NON-NLS-2$
			}
			command.append(") ONLINE"); //$NON-NLS-1$
		}
		// Needs both the alternate-logs choice and a directory set through setLogDirs.
		if (useAlternateLogs && logDirs != null) {
			command.append(" OVERFLOW LOG PATH (").append(logDirs).append(')'); //$NON-NLS-1$
		}
		if (disabledRetrieval) {
			command.append(" NORETRIEVE"); //$NON-NLS-1$
		}
		// Example: database SAMPLE, unpartitioned, end of logs, returning to the active state and
		// nothing else chosen gives "ROLLFORWARD DATABASE " plus the delimited name plus " TO END
		// OF LOGS AND STOP".
		return new String[] { command.toString() };
	}

	/** The date of the date field with the time of the time field. */
	private Date pointInTime() {
		// No date chosen means the current day; no time chosen takes the clock time of the date
		// itself.
		Date date = rollForwardDate == null ? new Date() : rollForwardDate;
		Date time = rollForwardTime == null ? date : rollForwardTime;
		try {
			// The day comes from date and the clock time from time; they are joined as text and
			// parsed back into one Date, and if the parse fails the date alone is used.
			return DbRollforward.fullf.parse(DbRollforward.ymdf.format(date) + DbRollforward.Hmsf.format(time));
		} catch (ParseException e) {
			return date;
		}
	}

	public DbRollforward buildABackup() {
		// backupDate is null until setBackupDate has been called.
		return new DbRollforward(backupDate);
	}

	public DbRollforward[] getBackups() {
		return backups;
	}

	public Date getLastBackupDate() {
		return lastBackup;
	}

	public void setBackupDate(Date backupDate) {
		this.backupDate = backupDate;
		updated();
	}

	/** ARCHIVE when the database archives its logs (a log archive method is set), else CIRCULAR. */
	public String getLoggingType() {
		// Computed on the first call and then cached; without a connection profile the result is
		// CIRCULAR.
		if (loggingType == null) {
			loggingType = cp != null && new ModelHelper(cp).isArchiveLogging() ? "ARCHIVE" : "CIRCULAR"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return loggingType;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
		updated();
	}

	public void setTablespaceName(String tablespaceName) {
		this.tablespaceName = tablespaceName;
		updated();
	}

	public String getTablespaceName() {
		return tablespaceName;
	}

	public LUWTableSpace getTableSpace() {
		// Depends only on the object the task was opened on, not on the table spaces chosen later.
		return selectedObj instanceof LUWTableSpace ? (LUWTableSpace) selectedObj : null;
	}

	public char getRollforwardType() {
		return rollforwardType;
	}

	public void setRollforwardType(char rollforwardType) {
		this.rollforwardType = rollforwardType;
		updated();
	}

	public boolean getEntireDB() {
		return entireDB;
	}

	public void setEntireDB(boolean entireDB) {
		this.entireDB = entireDB;
		updated();
	}

	public LUWTableSpace[] getTableSpaces() {
		return tableSpaces;
	}

	public void setTableSpaces(LUWTableSpace[] tableSpaces) {
		// This is only the list to choose from, which generateCommands never reads, so it calls no
		// updated().
		this.tableSpaces = tableSpaces;
	}

	public void setSelectedTableSpaces(LUWTableSpace[] selectedTableSpaces) {
		this.selectedTableSpaces = selectedTableSpaces;
		updated();
	}

	public boolean getEndOfLogs() {
		return endOfLogs;
	}

	public void setEndOfLogs(boolean endOfLogs) {
		this.endOfLogs = endOfLogs;
		updated();
	}

	public boolean getEndOfBackup() {
		return endOfBackup;
	}

	public void setEndOfBackup(boolean endOfBackup) {
		this.endOfBackup = endOfBackup;
		updated();
	}

	public boolean getLocalTime() {
		return localTime;
	}

	public void setLocalTime(boolean localTime) {
		this.localTime = localTime;
		updated();
	}

	public boolean getGMTTime() {
		return gmtTime;
	}

	public void setGMTTime(boolean gmtTime) {
		this.gmtTime = gmtTime;
		updated();
	}

	public void setRollForwardDate(Date rollForwardDate) {
		this.rollForwardDate = rollForwardDate;
		updated();
	}

	public void setRollForwardTime(Date rollForwardTime) {
		this.rollForwardTime = rollForwardTime;
		updated();
	}

	public void setUseDefaultLogs(boolean useDefaultLogs) {
		this.useDefaultLogs = useDefaultLogs;
		updated();
	}

	public boolean getUseDefaultLogs() {
		return useDefaultLogs;
	}

	public boolean getUseAlternateLogs() {
		return useAlternateLogs;
	}

	public void setUseAlternateLogs(boolean useAlternateLogs) {
		this.useAlternateLogs = useAlternateLogs;
		updated();
	}

	public void setDisabledRetrieval(boolean disabledRetrieval) {
		this.disabledRetrieval = disabledRetrieval;
		updated();
	}

	/** The overflow log directories, quoted as the command takes them. */
	public void setLogDirs(String logDirs) {
		// Each call wraps the raw value again, so callers pass the directories unquoted.
		this.logDirs = "\"" + logDirs + "\""; //$NON-NLS-1$ //$NON-NLS-2$
		updated();
	}

	public boolean getLeaveInRollforwardPendingState() {
		return leaveInRollforwardPendingState;
	}

	public void setLeaveInRollforwardPendingState(boolean leave) {
		this.leaveInRollforwardPendingState = leave;
		updated();
	}

	public boolean getReturnToActiveState() {
		return returnToActiveState;
	}

	public void setReturnToActiveState(boolean returnToActive) {
		this.returnToActiveState = returnToActive;
		updated();
	}

	public DB2LuwRollforwardOptionsPage getRollforwardOptionPage() {
		return optionsPage;
	}

	public void setRollforwardOptionPagePage(DB2LuwRollforwardOptionsPage optionsPage) {
		// The options page is only held here for other code to reach; setting it calls no
		// updated().
		this.optionsPage = optionsPage;
	}
}
