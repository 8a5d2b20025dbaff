package com.ibm.datatools.adm.db2.luw.ui.internal.restore;

import com.ibm.datatools.adm.db2.luw.ui.Activator;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.model.BackupImageInstance;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.DbBackup;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.RestoreTypes;
import com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.properties.DbRollforward;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.ManagementType;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.util.IPropertyChangeListener;

/**
 * The input of the restore task assistant, opened on a database or on a table space: what is
 * restored (the database, or table spaces, into the existing database, a new one, or only the
 * history file), from which backup image (chosen in the recovery history or given by hand: media,
 * location, time), with which options (online, logs, history file, quiesce before), containers
 * redirected, and the roll forward that follows. Its commands are the RESTORE DATABASE command
 * (with the SET TABLESPACE CONTAINERS and CONTINUE of a redirected restore) and the ROLLFORWARD.
 */
public class RestoreTAInput extends PartitionedTAInput {

	private String databaseName = ""; //$NON-NLS-1$
	private final LUWTableSpace[] tableSpaces;
	private int restoreType = RestoreTypes.RESTORE_TYPE_DEFAULT;
	private String newDbName = ""; //$NON-NLS-1$
	private String newDbLoc = ""; //$NON-NLS-1$
	private boolean backupOther = false;
	private String anotherDb = ""; //$NON-NLS-1$

	private boolean manualInput = false;
	private DbBackup[] backups;
	private int mediaType = RestoreTypes.MEDIATYPE_DEFAULT;
	private String backupFileLoc = ""; //$NON-NLS-1$
	private String vendorDll = ""; //$NON-NLS-1$
	private String vendorOptions = ""; //$NON-NLS-1$
	private int sessions = 1;
	private Date backupDate;
	private String hms = "00:00:00"; //$NON-NLS-1$
	private String partitionNum;
	private boolean pathValid = true;
	private boolean dllPathValid = true;

	private boolean onlineRestore = false;
	private boolean restoreLog = false;
	private String dbLogLoc = ""; //$NON-NLS-1$
	private boolean replaceHistory = false;
	private boolean quiesce = false;

	private boolean tbspContRedirect = false;
	private boolean allowContCreation = false;
	private int tbspNum;
	private final Map<Integer, String[]> contPaths = new LinkedHashMap<Integer, String[]>();

	private boolean rollforward = false;
	private boolean rollPointInTime = false;
	private boolean rollInTimeLocal = true;
	private Date rollForwardDate;
	private Date rollForwardTime;
	private boolean defaultLogLoc = true;
	private boolean disableLogLoc = false;
	private boolean altLogEnabled = false;
	private String[] logDirs = new String[0];
	private boolean markAsComplete = false;
	private Boolean archiveLogging;

	public RestoreTAInput(Object selectedObj, String contrib_id) {
		super(selectedObj, contrib_id);
		taName = IAManager.DB_RESTORE_TITLE;
		if (cp != null) {
			databaseName = cp.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.databaseName", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (databaseName.length() == 0 && db != null) {
			databaseName = db.getName();
		}
		tableSpaces = selectedObj instanceof LUWTableSpace ? new LUWTableSpace[] { (LUWTableSpace) selectedObj } : new LUWTableSpace[0];
		instanceModel = new PartitionedInstance(cp);
		BackupImageInstance images = new BackupImageInstance(cp);
		images.setTablespaces(tableSpaces);
		checkBoxListModel = images;
		Calendar now = Calendar.getInstance();
		backupDate = now.getTime();
		hms = DbBackup.hms.format(backupDate);
	}

	/** The name the restore task has: its database. */
	public String getName() {
		return databaseName;
	}

	/**
	 * QUIESCE and CONNECT RESET first when asked; the RESTORE DATABASE command; with redirected
	 * containers, their SET TABLESPACE CONTAINERS and RESTORE ... CONTINUE; then the ROLLFORWARD
	 * when the restore is rolled forward.
	 */
	public String[] generateCommands() {
		List<String> commands = new ArrayList<String>();
		String target = ModelPrimitives.delimitedIdentifier(databaseName);
		if (quiesce && restoreType == RestoreTypes.RESTORE_EXISTING_DB) {
			commands.add("QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS"); //$NON-NLS-1$
			commands.add("CONNECT RESET"); //$NON-NLS-1$
		}
		String source = restoreType == RestoreTypes.RESTORE_NEW_DB && backupOther && anotherDb.length() > 0
				? ModelPrimitives.delimitedIdentifier(anotherDb) : target;
		StringBuilder restore = new StringBuilder("RESTORE DATABASE ").append(source); //$NON-NLS-1$
		if (restoreType == RestoreTypes.RESTORE_HISTORY) {
			restore.append(" HISTORY FILE"); //$NON-NLS-1$
		} else if (!isRestoreEntireDb()) {
			restore.append(" TABLESPACE ("); //$NON-NLS-1$
			for (int i = 0; i < tableSpaces.length; i++) {
				restore.append(i == 0 ? "" : ", ").append(ModelPrimitives.delimitedIdentifier(tableSpaces[i].getName())); //$NON-NLS-1$ //$NON-NLS-2$
			}
			restore.append(')');
			if (onlineRestore) {
				restore.append(" ONLINE"); //$NON-NLS-1$
			}
		} else if (onlineRestore) {
			restore.append(" ONLINE"); //$NON-NLS-1$
		}
		appendMedia(restore);
		DbBackup image = image();
		if (image != null && image.endTime != null) {
			restore.append(" TAKEN AT ").append(DbBackup.fullf.format(image.endTime)); //$NON-NLS-1$
		}
		if (restoreType == RestoreTypes.RESTORE_NEW_DB) {
			if (newDbLoc.length() > 0) {
				restore.append(" TO ").append(quoted(newDbLoc)); //$NON-NLS-1$
			}
			restore.append(" INTO ").append(ModelPrimitives.delimitedIdentifier(newDbName)); //$NON-NLS-1$
		} else if (!source.equals(target)) {
			restore.append(" INTO ").append(target); //$NON-NLS-1$
		}
		if (restoreLog && dbLogLoc.length() > 0) {
			restore.append(" LOGTARGET ").append(quoted(dbLogLoc)); //$NON-NLS-1$
		}
		if (tbspContRedirect) {
			restore.append(" REDIRECT"); //$NON-NLS-1$
		}
		if (replaceHistory) {
			restore.append(" REPLACE HISTORY FILE"); //$NON-NLS-1$
		}
		if (isRestoreEntireDb() && restoreType != RestoreTypes.RESTORE_HISTORY && !rollforward && isArchiveLogging() && !onlineRestore) {
			restore.append(" WITHOUT ROLLING FORWARD"); //$NON-NLS-1$
		}
		restore.append(" WITHOUT PROMPTING"); //$NON-NLS-1$
		commands.add(restore.toString());
		if (tbspContRedirect) {
			for (Map.Entry<Integer, String[]> containers : contPaths.entrySet()) {
				StringBuilder set = new StringBuilder("SET TABLESPACE CONTAINERS FOR ").append(containers.getKey()); //$NON-NLS-1$
				if (rollforward && !allowContCreation) {
					set.append(" IGNORE ROLLFORWARD CONTAINER OPERATIONS"); //$NON-NLS-1$
				}
				set.append(" USING ("); //$NON-NLS-1$
				String[] paths = containers.getValue();
				for (int i = 0; i < paths.length; i++) {
					set.append(i == 0 ? "" : ", ").append("PATH ").append(quotedLiteral(paths[i])); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				commands.add(set.append(')').toString());
			}
			commands.add("RESTORE DATABASE " + source + " CONTINUE"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (rollforward && restoreType != RestoreTypes.RESTORE_HISTORY) {
			commands.add(rollforwardCommand());
		}
		return commands.toArray(new String[commands.size()]);
	}

	private String rollforwardCommand() {
		String database = restoreType == RestoreTypes.RESTORE_NEW_DB ? ModelPrimitives.delimitedIdentifier(newDbName)
				: ModelPrimitives.delimitedIdentifier(databaseName);
		StringBuilder roll = new StringBuilder("ROLLFORWARD DATABASE ").append(database); //$NON-NLS-1$
		if (rollPointInTime) {
			Date date = rollForwardDate == null ? new Date() : rollForwardDate;
			Date time = rollForwardTime == null ? date : rollForwardTime;
			Date point = date;
			try {
				point = DbRollforward.fullf.parse(DbRollforward.ymdf.format(date) + DbRollforward.Hmsf.format(time));
			} catch (ParseException e) {
				// the date alone
			}
			roll.append(" TO ").append(DbRollforward.utc.format(point)) //$NON-NLS-1$
					.append(rollInTimeLocal ? " USING LOCAL TIME" : " USING UTC TIME"); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			roll.append(" TO END OF LOGS"); //$NON-NLS-1$
		}
		if (markAsComplete) {
			roll.append(" AND STOP"); //$NON-NLS-1$
		}
		if (!isRestoreEntireDb()) {
			roll.append(" TABLESPACE ("); //$NON-NLS-1$
			for (int i = 0; i < tableSpaces.length; i++) {
				roll.append(i == 0 ? "" : ", ").append(ModelPrimitives.delimitedIdentifier(tableSpaces[i].getName())); //$NON-NLS-1$ //$NON-NLS-2$
			}
			roll.append(')').append(onlineRestore ? " ONLINE" : ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (altLogEnabled && logDirs.length > 0) {
			roll.append(" OVERFLOW LOG PATH ("); //$NON-NLS-1$
			for (int i = 0; i < logDirs.length; i++) {
				roll.append(i == 0 ? "" : ", ").append(quoted(logDirs[i])); //$NON-NLS-1$ //$NON-NLS-2$
			}
			roll.append(')');
		}
		if (disableLogLoc) {
			roll.append(" NORETRIEVE"); //$NON-NLS-1$
		}
		return roll.toString();
	}

	/** FROM the image's location, USE TSM or XBSA, or LOAD the vendor library, with its sessions. */
	private void appendMedia(StringBuilder restore) {
		switch (mediaType) {
		case RestoreTypes.MEDIA_TYPE_TSM:
			restore.append(" USE TSM"); //$NON-NLS-1$
			appendVendor(restore);
			break;
		case RestoreTypes.MEDIA_TYPE_XBSA:
			restore.append(" USE XBSA"); //$NON-NLS-1$
			appendVendor(restore);
			break;
		case RestoreTypes.MEDIA_TYPE_DLL:
			restore.append(" LOAD ").append(quoted(vendorDll)); //$NON-NLS-1$
			appendVendor(restore);
			break;
		default:
			DbBackup image = image();
			String location = image != null && image.loc != null ? image.loc : backupFileLoc;
			if (location != null && location.length() > 0) {
				restore.append(" FROM ").append(quoted(location)); //$NON-NLS-1$
			}
		}
	}

	private void appendVendor(StringBuilder restore) {
		if (vendorOptions.length() > 0) {
			restore.append(" OPTIONS ").append(quotedLiteral(vendorOptions)); //$NON-NLS-1$
		}
		if (sessions > 1) {
			restore.append(" OPEN ").append(sessions).append(" SESSIONS"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private static String quoted(String path) {
		return "\"" + path + "\""; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String quotedLiteral(String text) {
		return "'" + text.replace("'", "''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/** The image restored: the first chosen in the history, else the one given by hand. */
	private DbBackup image() {
		DbBackup[] chosen = getBackups();
		if (chosen != null && chosen.length > 0) {
			return chosen[0];
		}
		return manualInput ? buildABackup() : null;
	}

	/**
	 * The images chosen in the recovery history list (its rows: time, location, partition,
	 * object type, table spaces, device, comment, start time, catalog flag, table space names,
	 * operation type, entry id), or those set by the page.
	 */
	public DbBackup[] getBackups() {
		if (backups != null || manualInput) {
			return backups;
		}
		List<DbBackup> chosen = new ArrayList<DbBackup>();
		if (checkBoxListModel != null && checkBoxListModel.isDataSet()) {
			for (CheckBoxListItem item : checkBoxListModel.getCheckBoxList()) {
				if (item.getOperateOn()) {
					chosen.add(toBackup(item.getCheckBoxListItem()));
				}
			}
		}
		return chosen.toArray(new DbBackup[chosen.size()]);
	}

	private static DbBackup toBackup(List<String> row) {
		Date end = null;
		try {
			end = DbBackup.fullf.parse(row.get(9));
		} catch (ParseException e) {
			// an image of unknown time
		}
		return new DbBackup(end, row.get(5), parse(row.get(6)), row.get(7), row.get(3), row.get(8), row.get(12), parse(row.get(13)));
	}

	private static int parse(String number) {
		try {
			return Integer.parseInt(number.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	public void setBackups(DbBackup[] backups) {
		this.backups = backups;
		updated();
	}

	/** The image given by hand: its time (date and time fields) and location. */
	public DbBackup buildABackup() {
		Date end = backupDate;
		try {
			end = DbBackup.tvtFullFormatRestore.parse(DbBackup.tvtDateFormat.format(backupDate) + " " + hms); //$NON-NLS-1$
		} catch (ParseException e) {
			// the date alone
		}
		DbBackup backup = new DbBackup(end, "D", 0, RestoreTypes.mediaTypeToDevType(mediaType), backupFileLoc, "", "F", 0); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return backup;
	}

	public int getNumberOfBackupImagesSelected() {
		DbBackup[] chosen = getBackups();
		if (manualInput) {
			return backupFileLoc.length() > 0 || mediaType != RestoreTypes.MEDIA_TYPE_FILE_SYSTEM ? 1 : 0;
		}
		return chosen == null ? 0 : chosen.length;
	}

	/** Tells the containers page when the choice of images changes. */
	public void addCheckBoxPropertyChangeListener(IPropertyChangeListener listener) {
		((BackupImageInstance) checkBoxListModel).addPropertyChangeListener(listener);
	}

	/** The page's listeners of the input: told as the image listeners are. */
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		addCheckBoxPropertyChangeListener(listener);
	}

	/**
	 * Whether the path (a backup directory, a vendor library) exists on the database's host,
	 * through the task's file system service; true when the host cannot be asked.
	 */
	public boolean isValidPath(IConnectionProfile profile, String path) {
		FileSystemService fss = getFss();
		if (fss == null) {
			return true;
		}
		try {
			return !fss.checkAccess(profile, new NullProgressMonitor()) || fss.exists(profile, path, new NullProgressMonitor());
		} catch (Exception e) {
			Activator.log(e);
			return false;
		}
	}

	/** Whether a table space restored (all of the database's when none is selected) is system managed. */
	public boolean isSystemManagedStorage() {
		LUWTableSpace[] spaces = tableSpaces;
		if (spaces.length == 0 && db instanceof LUWDatabase) {
			spaces = (LUWTableSpace[]) ((LUWDatabase) db).getTablespaces().toArray(new LUWTableSpace[0]);
		}
		for (LUWTableSpace space : spaces) {
			if (space.getManagementType() == ManagementType.SYSTEM_MANAGED_LITERAL) {
				return true;
			}
		}
		return false;
	}

	public boolean isArchiveLogging() {
		if (archiveLogging == null) {
			archiveLogging = Boolean.valueOf(cp != null && new ModelHelper(cp).isArchiveLogging());
		}
		return archiveLogging.booleanValue();
	}

	public void setArchiveLogging(boolean archiveLogging) {
		this.archiveLogging = Boolean.valueOf(archiveLogging);
	}

	public boolean isRestoreEntireDb() {
		return tableSpaces.length == 0;
	}

	public LUWTableSpace[] getTableSpaces() {
		return tableSpaces;
	}

	public int getAvailabilityType() {
		return onlineRestore ? RestoreTypes.AVAILABILITY_TYPE_ONLINE : RestoreTypes.AVAILABILITY_TYPE_OFFLINE;
	}

	public void setOnLineRestore(boolean online) {
		this.onlineRestore = online;
		updated();
	}

	public int getRestoreType() {
		return restoreType;
	}

	public void setRestoreType(int restoreType) {
		this.restoreType = restoreType;
		updated();
	}

	public String getNewDbName() {
		return newDbName;
	}

	public void setNewDbName(String newDbName) {
		this.newDbName = newDbName;
		updated();
	}

	public String getNewDbLoc() {
		return newDbLoc;
	}

	public void setNewDbLoc(String newDbLoc) {
		this.newDbLoc = newDbLoc;
		updated();
	}

	public void setBackupOther(boolean backupOther) {
		this.backupOther = backupOther;
		updated();
	}

	public void setAnotherDb(String anotherDb) {
		this.anotherDb = anotherDb;
		updated();
	}

	public void setManualInput(boolean manualInput) {
		this.manualInput = manualInput;
		updated();
	}

	public int getMediaType() {
		return mediaType;
	}

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
		updated();
	}

	public void setBackupFileLoc(String backupFileLoc) {
		this.backupFileLoc = backupFileLoc;
		updated();
	}

	public void setVendorDll(String vendorDll) {
		this.vendorDll = vendorDll;
		updated();
	}

	public void setVendorOptions(String vendorOptions) {
		this.vendorOptions = vendorOptions;
		updated();
	}

	public void setSessions(int sessions) {
		this.sessions = sessions;
		updated();
	}

	public void setBackupDate(Date backupDate) {
		this.backupDate = backupDate;
		updated();
	}

	/** The time of the image given by hand ("HH:mm:ss"). */
	public String getHms() {
		return hms;
	}

	public void setBackupTime(int hours, int minutes, int seconds) {
		this.hms = String.format("%02d:%02d:%02d", hours, minutes, seconds); //$NON-NLS-1$
		updated();
	}

	public void setPartitionNum(String partitionNum) {
		this.partitionNum = partitionNum;
		updated();
	}

	public String getPartitionNum() {
		return partitionNum;
	}

	public boolean isPathValid() {
		return pathValid;
	}

	public void setPathValid(boolean pathValid) {
		this.pathValid = pathValid;
	}

	public boolean isDllPathValid() {
		return dllPathValid;
	}

	public void setDllPathValid(boolean dllPathValid) {
		this.dllPathValid = dllPathValid;
	}

	public boolean isRestoreLog() {
		return restoreLog;
	}

	public void setRestoreLog(boolean restoreLog) {
		this.restoreLog = restoreLog;
		updated();
	}

	public void setDbLogLoc(String dbLogLoc) {
		this.dbLogLoc = dbLogLoc;
		updated();
	}

	public boolean isReplaceHistory() {
		return replaceHistory;
	}

	public void setReplaceHistory(boolean replaceHistory) {
		this.replaceHistory = replaceHistory;
		updated();
	}

	public boolean isQuiesce() {
		return quiesce;
	}

	public void setQuiesce(boolean quiesce) {
		this.quiesce = quiesce;
		updated();
	}

	public void setTbspContRedirect(boolean redirect) {
		this.tbspContRedirect = redirect;
		updated();
	}

	public void setAllowContCreation(boolean allow) {
		this.allowContCreation = allow;
		updated();
	}

	public int getTbspNum() {
		return tbspNum;
	}

	public void setTbspNum(int tbspNum) {
		this.tbspNum = tbspNum;
	}

	/** The container paths of the table space last chosen (getTbspNum). */
	public void setContPaths(String[] paths) {
		contPaths.put(Integer.valueOf(tbspNum), paths);
		updated();
	}

	public boolean isRollforward() {
		return rollforward;
	}

	public void setRollforward(boolean rollforward) {
		this.rollforward = rollforward;
		updated();
	}

	public void setRollPointInTime(boolean pointInTime) {
		this.rollPointInTime = pointInTime;
		updated();
	}

	public void setRollInTimeLocal(boolean local) {
		this.rollInTimeLocal = local;
		updated();
	}

	public void setRollForwardDate(Date date) {
		this.rollForwardDate = date;
		updated();
	}

	public void setRollForwardTime(Date time) {
		this.rollForwardTime = time;
		updated();
	}

	public void setDefaultLogLoc(boolean defaultLogLoc) {
		this.defaultLogLoc = defaultLogLoc;
		updated();
	}

	public boolean isDefaultLogLoc() {
		return defaultLogLoc;
	}

	public void setDisableLogLoc(boolean disable) {
		this.disableLogLoc = disable;
		updated();
	}

	public void setAltLogEnabled(boolean enabled) {
		this.altLogEnabled = enabled;
		updated();
	}

	public void setLogDirs(String[] logDirs) {
		this.logDirs = logDirs;
		updated();
	}

	public boolean isMarkAsComplete() {
		return markAsComplete;
	}

	public void setMarkAsComplete(boolean complete) {
		this.markAsComplete = complete;
		updated();
	}

	/** Valid with an image to restore, and a name for a new database. */
	public boolean isValid() {
		return getNumberOfBackupImagesSelected() > 0
				&& (restoreType != RestoreTypes.RESTORE_NEW_DB || newDbName.trim().length() > 0);
	}
}
