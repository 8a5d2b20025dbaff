/*
 * Holds the options of a DB2 backup task and turns them into the command strings that run it. The
 * constructor resolves the selected database, table space or connection profile into a database
 * name, version and JDBC connection. It then builds a partitioned instance model carrying a backup
 * partition clause, and calls queryData, which reads the database configuration and backup history
 * to preset logging type, automatic backup, full or incremental mode and log inclusion. The UI
 * changes options through the setters, most of which call updated(). generateCommands reads all
 * these fields to build a BACKUP DATABASE command, wrapped in quiesce, partition selection and
 * reconnect statements when requested, and prepareForExecution checks that the target location
 * exists.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.backup;

import com.ibm.datatools.adm.db2.luw.ui.internal.backup.pages.DB2LuwBackupdbImagePage;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.DbBackup;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.BARPartitionedCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.ConnectionService;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Task assist model for Backup: provides the BAR (Backup and Recovery)
 * related attributes and commands
 */
@SuppressWarnings("restriction")
public class BackupTAInput extends PartitionedTAInput {
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

	/**
	 * queryData sets this to false only when archive logging (20) is detected and the trackmod
	 * configuration value is "ON"; otherwise it stays or is reset to true.
	 */
	private boolean m_fullBackup = true;
	private String m_databaseName = null;
	/**
	 * queryData sets 20 when either logarchmeth value is present and they are not both "OFF", and
	 * 19 otherwise; isValid and queryData both branch on the value 20.
	 */
	private int m_dbLoggingType = 19; // 19 circular, 20 archive

	private int m_autoBackup = 22; // 21 ON | 22 OFF
	/**
	 * generateCommands emits TO "<location>" for 5 and 6, USE TSM for 7, USE XBSA for 8, LOAD
	 * <vendor library> for 9 and USE SNAPSHOT for 10; any other value adds no target clause.
	 */
	private int m_mediaType = 5; // DISK | TSM | XBSA |
									// SNAPSHOT | VENDOR
	private int m_availabilityType = 1; // 2 ONLINE |
										// 1 OFFLINE
	private int m_availabilityLogsType = 4; // 3 INCLUDE
											// |
											// 4 EXCLUDE

	private LUWTableSpace[] m_tableSpaces = null;

	/**
	 * Emitted as OPEN n SESSIONS only for media types 7, 8 and 9.
	 */
	private int m_sessions = 1;
	/**
	 * Written as UTIL_IMPACT_PRIORITY only when m_throttle is 15, so changing it alone has no
	 * effect on the command.
	 */
	private int m_priority = 50;
	/**
	 * The value 14 makes generateCommands wrap the backup in CONNECT RESET, QUIESCE, DEACTIVATE,
	 * UNQUIESCE and CONNECT TO statements; -1 and any other value leave the command unwrapped.
	 */
	private int m_quiesceDB = -1;
	private int m_throttle = -1;
	/**
	 * Only the value 16 adds COMPRESS to the command.
	 */
	private int m_compression = -1;

	private String m_backupFileLoc = null;
	private String m_vendorOptions = null; // Works only with TSM or XBSA
											// currently
	private String m_vendorDll = null; // Only for Vendor

	/**
	 * 11 adds no keyword (full), 12 adds INCREMENTAL and 13 adds INCREMENTAL DELTA.
	 */
	private int m_backupType = 11;
	private int m_scheduleType = 17;

	/**
	 * When either this or m_snapshot is true, the TABLESPACE list is left out of the command even
	 * if m_tableSpaces is set; isValid also skips its table space check when this is true.
	 */
	private boolean m_entireDB = false;
	private boolean m_snapshot = false;

	// Default is "D" - Database : set to "T" when a TableSpace is selected
	private char m_typeofBackup = 'D'; // D-database, T-additional_tablespace

	/**
	 * Stays -1 unless set; queryData chooses INCLUDE LOGS (3) only when this is greater than 1 at
	 * the time it runs.
	 */
	private int m_numberOfDBPartitions = -1;

	// Other variables
	private String m_username = null;
	/**
	 * A fixed mask is placed after USING in the partitioned USER clause, so the generated text
	 * carries this mask rather than a real password.
	 */
	private final String m_password = "********"; //$NON-NLS-1$
	private Database m_database = null;
	private LUWTableSpace m_tablespace = null;
	/**
	 * When this is null, queryData fills every status field with the no-info text and returns
	 * before any query.
	 */
	private Connection m_connection = null;
	private String m_dbState = null;
	private String m_autoDBBackup = null;
	private String m_loggingType = null;
	private String m_operationType = null;
	private String m_instanceName = null;
	private String m_lastBackup = null;
	private String m_backupOperationType = null;
	private String m_connectionName = null;
	/**
	 * generateCommands checks only whether this starts with "V8" or "V9.1" to pick the older
	 * per-partition command layout; isSupportSSV compares it to exactly "V9.1".
	 */
	private String m_version = "V9.5"; //$NON-NLS-1$
	private ConnectionInfo m_connInfo = null;

	private IConnectionProfile m_connProfile;

	/**
	 * Stored and returned as is; nothing else in this class reads it.
	 */
	private DB2LuwBackupdbImagePage m_BackupdbImagePage = null;

	public String getDBState() {
		return m_dbState;
	}

	public String getAutoDBBackup() {
		return m_autoDBBackup;
	}

	public String getLoggingType() {
		return m_loggingType;
	}

	public String getOperationType() {
		return m_operationType;
	}

	public String getInstanceName() {
		return m_instanceName;
	}

	public String getLastBackup() {
		return m_lastBackup;
	}

	public void setDatabase(Database database) {
		m_database = database;
		updated();
	}

	/**
	 * Unlike the option setters, this does not call updated().
	 */
	public void setDatabaseVersion(String version) {
		m_version = version;
	}

	public LUWTableSpace getTableSpace() {
		return m_tablespace;
	}

	/**
	 * Calls updated() after storing; the constructor assigns the field directly before calling
	 * this, so the value is the same either way.
	 */
	public void setTableSpace(LUWTableSpace tablespace) {
		m_tablespace = tablespace;
		updated();
	}

	public Database getDatabase() {
		return m_database;
	}

	/**
	 * The name is delimited and used in BACKUP DATABASE and DEACTIVATE DATABASE; the constructor
	 * may overwrite it with the profile's database name property.
	 */
	public void setDatabaseName(String dbName) {
		m_databaseName = dbName;
		updated();
	}

	public String getDatabaseName() {
		return m_databaseName;
	}

	public void setFullBackup(boolean fullbackup) {
		m_fullBackup = fullbackup;
		updated();
	}

	public boolean getFullBackup() {
		return m_fullBackup;
	}

	public void setEntireDB(boolean entireDB) {
		m_entireDB = entireDB;
		updated();
	}

	public boolean getEntireDB() {
		return m_entireDB;
	}

	public void setSnapshot(boolean snapshot) {
		m_snapshot = snapshot;
		updated();
	}

	public boolean getSnapshot() {
		return m_snapshot;
	}

	public char getTypeofBackup() {
		return m_typeofBackup;
	}

	/**
	 * 'D' is set for a Database selection and 'T' for a table space selection in the constructor;
	 * generateCommands does not read it.
	 */
	public void setTypeofBackup(char typeofBackup) {
		m_typeofBackup = typeofBackup;
		updated();
	}

	public int getDBLoggingType() {
		return m_dbLoggingType;
	}

	public void setDBLoggingType(int dbLoggingType) {
		m_dbLoggingType = dbLoggingType;
		updated();
	}

	public void setTableSpaces(LUWTableSpace[] tableSpaces) {
		m_tableSpaces = tableSpaces;
		updated();
	}

	public LUWTableSpace[] getTableSpaces() {
		return m_tableSpaces;
	}

	public int getAutoBackup() {
		return m_autoBackup;
	}

	public void setAutoBackup(int autoBackup) {
		m_autoBackup = autoBackup;
		updated();
	}

	public int getMediaType() {
		return m_mediaType;
	}

	public void setMediaType(int mediaType) {
		m_mediaType = mediaType;
		updated();
	}

	public int getAvailabilityType() {
		return m_availabilityType;
	}

	public void setAvailabilityType(int availabilityType) {
		m_availabilityType = availabilityType;
		updated();
	}

	public int getAvailabilityLogsType() {
		return m_availabilityLogsType;
	}

	public void setAvailabilityLogsType(int availabilityLogsType) {
		m_availabilityLogsType = availabilityLogsType;
		updated();
	}

	public void setSessions(int sessions) {
		m_sessions = sessions;
		updated();
	}

	public int getSessions() {
		return m_sessions;
	}

	public void setPriority(int priority) {
		m_priority = priority;
		updated();
	}

	public int getPriority() {
		return m_priority;
	}

	public void setQuiesceDB(int quiescedb) {
		m_quiesceDB = quiescedb;
		updated();
	}

	public int getQuiesceDB() {
		return m_quiesceDB;
	}

	public void setThrottle(int throttle) {
		m_throttle = throttle;
		updated();
	}

	public int getThrottle() {
		return m_throttle;
	}

	public void setCompression(int compression) {
		m_compression = compression;
		updated();
	}

	public int getCompression() {
		return m_compression;
	}

	public void setBackupFileLoc(String backupFileLoc) {
		m_backupFileLoc = backupFileLoc;
		updated();
	}

	public String getBackupFileLoc() {
		return m_backupFileLoc;
	}

	public void setVendorDll(String vendorDll) {
		m_vendorDll = vendorDll;
		updated();
	}

	public String getVendorDll() {
		return m_vendorDll;
	}

	public void setVendorOptions(String vendorOptions) {
		m_vendorOptions = vendorOptions;
		updated();
	}

	public String getVendorOptions() {
		return m_vendorOptions;
	}

	public void setBackupType(int backupType) {
		m_backupType = backupType;
		updated();
	}

	public int getBackupType() {
		return m_backupType;
	}

	public void setScheduleType(int scheduleType) {
		m_scheduleType = scheduleType;
		updated();
	}

	public int getSeduleType() {
		return m_scheduleType;
	}

	public int getNumberOfDBPartitions() {
		return m_numberOfDBPartitions;
	}

	public void setNumberOfDBPartitions(int numberOfDBPartitions) {
		m_numberOfDBPartitions = numberOfDBPartitions;
		updated();
	}

	/**
	 * Holds the raw trackmod value from queryData, "OFF" when there is no connection, or null when
	 * the query returned nothing.
	 */
	public String getM_backupOperationType() {
		return m_backupOperationType;
	}

	public void setM_backupOperationType(String operationType) {
		m_backupOperationType = operationType;
	}

	/**
	 * This is a constructor for backup model
	 * 
	 * @param selectedObj
	 *            the selected Database, TableSpace or connection profile for
	 *            the backup
	 * @param proID
	 *            id passed on to the superclass
	 */
	public BackupTAInput(Object selectedObj, String proID) {
		// The superclass runs first, so its fields are available to the code below.
		super(selectedObj, proID);

		// A catalog Database selection is taken directly as a full-database backup.
		if (selectedObj instanceof Database) {
			setDatabase((Database) selectedObj);
			setTypeofBackup('D');
		} else if (selectedObj instanceof LUWTableSpace) {
			// For a table space, the owning database is taken from the table space itself and the
			// type switches to 'T'.
			m_tablespace = (LUWTableSpace) selectedObj;
			setTableSpace(m_tablespace);
			setDatabase(m_tablespace.getDatabase());
			setTypeofBackup('T');
		} else if (selectedObj instanceof IConnectionProfile) {
			// For a profile, the name, version and connection info come from the profile
			// properties; a live connection and database model are only available when the profile
			// is connected.
			IConnectionProfile cp = (IConnectionProfile) selectedObj;
			Properties props = cp.getBaseProperties();
			String name = props.getProperty("org.eclipse.datatools.connectivity.db.databaseName"); //$NON-NLS-1$

			setDatabaseName(name);

			// Default version
			m_version = props.getProperty("org.eclipse.datatools.connectivity.db.version"); //$NON-NLS-1$
			// Looked up by profile name first; replaced below by the managed connection's info
			// when the profile is connected.
			m_connInfo = ConnectionService
					.getConnectionInfo(cp.getName());
			
			m_connProfile = cp;
			m_username = ConnectionService.getUserName(m_connProfile.getName());
			m_connectionName = m_connProfile.getName();
			
			// If the profile is connected, use its shared connection
			if (cp.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
				// The raw connection of this managed connection is cast to ConnectionInfo, whose
				// shared connection and shared database then become the ones queried and backed
				// up.
				IManagedConnection managedConnection = cp.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
				if (managedConnection != null) {
					Object o = managedConnection.getConnection().getRawConnection();
					m_connInfo = (ConnectionInfo) o;
					m_connection = m_connInfo.getSharedConnection();					
					m_database = m_connInfo.getSharedDatabase();
				}
			}
		}

		// Runs for every selection type and reads the database name property again, replacing any
		// name set in the branches above.
		Properties props = cp.getBaseProperties();
		String name = props.getProperty("org.eclipse.datatools.connectivity.db.databaseName"); //$NON-NLS-1$

		setDatabaseName(name);
		m_connProfile = cp;
		// For Database and table space selections, version, JDBC connection and connection info
		// are taken from the catalog database model, which must be non-null here.
		if (!(selectedObj instanceof IConnectionProfile)) {
			m_version = m_database.getVersion();
			m_connection = ((ICatalogObject) m_database).getConnection();
			m_connInfo = (ConnectionInfo) ConnectionUtil
					.getConnectionForEObject(m_database);			
			m_connProfile = cp;
		}
		
		// The partition clause is attached before any updateInstance call so the model can produce
		// the partition text later read by generateCommands.
		instanceModel = new PartitionedInstance(m_connProfile);
		BackUpPartitionClause command = new BackUpPartitionClause(instanceModel);
		instanceModel.setPartitionCommand(command);
		// A table space selection first loads the instance, then preselects that single table
		// space.
		if (selectedObj instanceof LUWTableSpace) {
			instanceModel.updateInstance();
			// set the selected tablespace as default
			instanceModel.updateInstance(new LUWTableSpace[]{m_tablespace});
		}

		// Must run after m_connection is resolved above, since it relies on it to decide between
		// live values and no-info defaults.
		queryData();

		taName = IAManager.BackupTAName;

	}

	/**
	 * Query the database configuration and the backup history from the
	 * SYSIBMADM views and set the defaults from them.
	 * 
	 * Without a connection all values are set to no info.
	 */
	public void queryData() {

		// Without a connection the status fields show no info, trackmod is treated as "OFF" and a
		// full backup is preset.
		if (m_connection == null) {

			m_dbState = IAManager.DB_BACKUP_NO_INFO;
			m_autoDBBackup = IAManager.DB_BACKUP_NO_INFO;
			m_loggingType = IAManager.DB_BACKUP_NO_INFO;
			m_operationType = IAManager.DB_BACKUP_NO_INFO;
			m_lastBackup = IAManager.DB_BACKUP_NO_INFO;
			m_backupOperationType = "OFF"; //$NON-NLS-1$
			setFullBackup(true);

			return;
		}

		// Instance name and user are refreshed here because queryData can be called again after
		// construction.
		m_instanceName = ConnectionService
				.getDB2Instance(cp);
		
		m_username = ConnectionService.getUserName(m_connProfile.getName());
		m_connectionName = m_connProfile.getName();

		// Both archive method values missing gives no info; both exactly "ON" gives roll-forward
		// enabled; any other mix is reported as available. Each getValues call runs its query
		// again.
		if (getValues(m_connection, "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='logarchmeth1'") == null //$NON-NLS-1$
				&& getValues(m_connection, "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='logarchmeth2'") == null) { //$NON-NLS-1$
			m_dbState = IAManager.DB_BACKUP_NO_INFO;
		} else if ("ON".equals(getValues(m_connection, "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='logarchmeth1'")) //$NON-NLS-1$ //$NON-NLS-2$
				&& "ON".equals(getValues(m_connection, "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='logarchmeth2'"))) { //$NON-NLS-1$ //$NON-NLS-2$
			m_dbState = IAManager.DB_STATE_ROLLFORWARD_ENABLED;
		} else {
			m_dbState = IAManager.DB_STATE_AVAILABLE;
		}

		// Automatic backup counts as enabled only when both auto_maint and auto_db_backup are
		// "ON"; then 21 is selected, else 22 unless both values are missing.
		if (getValues(m_connection, "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='auto_maint'") == null //$NON-NLS-1$
				&& getValues(m_connection, "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='auto_db_backup'") == null) { //$NON-NLS-1$
			m_autoDBBackup = IAManager.DB_BACKUP_NO_INFO;
		} else if ("ON".equals(getValues(m_connection, "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='auto_maint'")) //$NON-NLS-1$ //$NON-NLS-2$
				&& "ON".equals(getValues(m_connection, "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='auto_db_backup'"))) { //$NON-NLS-1$ //$NON-NLS-2$
			m_autoDBBackup = IAManager.DB_AUTO_BACKUP_ENABLED;
			setAutoBackup(21);
		} else {
			m_autoDBBackup = IAManager.DB_AUTO_BACKUP_DISABLED;
			setAutoBackup(22);
		}

		// Both values missing or both "OFF" select circular logging (19); any other value, for
		// example logarchmeth1 set to a disk path, selects archive logging (20).
		if (getValues(m_connection, "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='logarchmeth1'") == null //$NON-NLS-1$
				&& getValues(m_connection, "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='logarchmeth2'") == null) { //$NON-NLS-1$
			m_loggingType = IAManager.DB_BACKUP_NO_INFO;
			m_operationType = IAManager.DB_BACKUP_NO_INFO;
			setDBLoggingType(19);
		} else if ("OFF".equals(getValues(m_connection, "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='logarchmeth1'")) //$NON-NLS-1$ //$NON-NLS-2$
				&& "OFF".equals(getValues(m_connection, "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='logarchmeth2'"))) { //$NON-NLS-1$ //$NON-NLS-2$
			m_loggingType = IAManager.DB_LOGGING_TYPE_CIRCULAR;
			m_operationType = IAManager.DB_BACKUP_NO;
			setDBLoggingType(19);
		} else {
			m_loggingType = IAManager.DB_LOGGING_TYPE_ARCHIVE;
			m_operationType = IAManager.DB_BACKUP_YES;
			setDBLoggingType(20);
		}

		// Read after the logging type is set because the full or incremental default below applies
		// only to archive logging.
		m_backupOperationType = getValues(m_connection,
				"SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='trackmod'"); //$NON-NLS-1$

		// With circular logging (19) the trackmod value is stored but does not change the full
		// backup flag.
		if (m_backupOperationType != null
				&& m_dbLoggingType == 20) {

			if (m_backupOperationType.equals("OFF")) { //$NON-NLS-1$
				// Full backup is default
				setFullBackup(true);
			} else if (m_backupOperationType.equals("ON")) { //$NON-NLS-1$
				setFullBackup(false);
			}
		}

		// An SQLException here is ignored, leaving m_lastBackup at its earlier value or null.
		try {
			if (!m_connection.isClosed()) {
				m_lastBackup = getValues(m_connection, "SELECT MAX(END_TIME) FROM SYSIBMADM.DB_HISTORY WHERE OPERATION='B'"); //$NON-NLS-1$
			}
		} catch (SQLException e1) {
			// Do nothing
		}
		if (m_lastBackup == null)
			m_lastBackup = IAManager.DB_BACKUP_NO_INFO;
		else {
			// The timestamp is parsed with DbBackup.fullf and reformatted with
			// DbBackup.tvtFullPrintFormat; if parsing fails, the raw query text is kept.
			Date endTime = null;
			try {
				endTime = new Date(DbBackup.fullf.parse(m_lastBackup).getTime());
				m_lastBackup = DbBackup.tvtFullPrintFormat.format(endTime);
			} catch (ParseException e) {
				// Do nothing
			}
		}
		
		// This is followed by a direct assignment of ONLINE (2) for archive logging, which
		// bypasses setAvailabilityType and so does not call updated().
		if (getNumberOfDBPartitions() > 1) {
			setAvailabilityLogsType(3);
		} else {
			setAvailabilityLogsType(4);
		}

		// Archive logging defaults to an online backup
		if (m_dbLoggingType == 20)
			m_availabilityType = 2;

	}

	/**
	 * To get the values from the query
	 */
	public static String getValues(Connection conn, String query) {

		// Returns the first column of the last row, because each row overwrites dbm; for example
		// two rows "A" then "B" give "B". It returns null for no rows, a closed connection or any
		// SQLException.
		String dbm = null;
		ResultSet rsDbm = null;
		try {
			// A closed connection skips the query and falls through to return null.
			if (!conn.isClosed()) {
				rsDbm = exec(conn, query);
				while (rsDbm.next()) {
					dbm = rsDbm.getString(1);
				}

				return dbm;
			}
		} catch (SQLException e) {
			// Do nothing
		} finally {
			// Closes both the result set and the statement created by exec, since exec leaves them
			// to its caller.
			if (rsDbm != null) {
				try {
					Statement stmt = rsDbm.getStatement();
					rsDbm.close();
					if (stmt != null)
						stmt.close();
				} catch (SQLException e) {
					// Do nothing
				}
			}
		}

		return dbm;
	}

	/**
	 * Query Executer
	 */

	public static ResultSet exec(Connection conn, String command)
			throws SQLException {
		// The statement is not closed here; the caller must close it through the returned result
		// set, as getValues does.
		Statement stmt = conn.createStatement();
		ResultSet result = stmt.executeQuery(command);
		return result;
	}

	/**
	 * Generate the commands for backup
	 * 
	 * @return the command strings
	 */
	public String[] generateCommands() {
		// Builds one BACKUP command in a fixed keyword order, then may expand it into several
		// statements. Example: non-partitioned, no table spaces, availability 2, backup type 12,
		// media 5 at /bk, logs 4 and no quiesce give the single string BACKUP DATABASE <name>
		// ONLINE INCREMENTAL TO "/bk" EXCLUDE LOGS  WITHOUT PROMPTING.
		String ret = ""; //$NON-NLS-1$
		String[] commands = (String[]) null;
		String[] NewCommands = (String[]) null;
		commands = new String[1];

		String[] PartitionClause = (String[]) null;

		ret = "BACKUP DATABASE " + ModelPrimitives.delimitedIdentifier(m_databaseName) + " "; //$NON-NLS-1$ //$NON-NLS-2$

		// Partition clause for versions after V9.1
		if (!m_version.startsWith("V8") && !m_version.startsWith("V9.1")) {//$NON-NLS-1$ //$NON-NLS-2$
			// Only for partitioned instances
			if (instanceModel.isPartitioned()) {
				// The user clause is added only for partitioned instances on versions other than
				// V8 and V9.1, before the partition clause.
				if (m_username != null)
					ret = ret + "USER " + m_username + " " + "USING " + m_password + " "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				// Only the first string produced by the instance model is appended.
				PartitionClause = instanceModel.generateCommands();
				ret += PartitionClause[0];
			}
		}

		// Tablespace(s)
		if (m_tableSpaces != null) {
			// Table space names are joined with commas inside parentheses, for example TABLESPACE
			// ( TS1, TS2 ); an empty array yields TABLESPACE (  ).
			if (!m_entireDB && !m_snapshot) {
				ret += "TABLESPACE "; //$NON-NLS-1$
				ret += "( "; //$NON-NLS-1$
				for (int i = 0; i < m_tableSpaces.length; i++) {
					if (i >= 1)
						ret += ", "; //$NON-NLS-1$

					ret += m_tableSpaces[i].getName();
				}
				ret += " ) "; //$NON-NLS-1$
			}
		}

		// either ONLINE or OFFLINE
		if (m_availabilityType == 1) {
			// OFFLINE adds no keyword
		} else if (m_availabilityType == 2) {
			ret += "ONLINE "; //$NON-NLS-1$
		}

		// Any value other than 12 or 13 adds no keyword, as for 11.
		if (m_backupType == 11) {
			// FULL adds no keyword
		} else if (m_backupType == 12) {
			ret += "INCREMENTAL "; //$NON-NLS-1$
		} else if (m_backupType == 13) {
			ret += "INCREMENTAL DELTA "; //$NON-NLS-1$
		}

		// Location
		if (m_mediaType == 5
				|| m_mediaType == 6) {
			// The location is quoted as given; a null location is written as "null".
			ret += "TO " + "\"" + m_backupFileLoc + "\"" + " "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} else {
			if (m_mediaType == 7
					|| m_mediaType == 8) {
				ret += "USE "; //$NON-NLS-1$
				if (m_mediaType == 7) {
					ret += "TSM "; //$NON-NLS-1$
				} else {
					ret += "XBSA "; //$NON-NLS-1$
				}
				// OPTIONS is added only when the vendor options text is non-blank after trimming.
				if (getVendorOptions() != null
						&& getVendorOptions().trim().length() != 0)
					ret += "OPTIONS " + getVendorOptions() + " "; //$NON-NLS-1$ //$NON-NLS-2$

				// TSM and XBSA always open the configured number of sessions.
				ret += "OPEN " + getSessions() + " SESSIONS " + " "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else if (m_mediaType == 9) {
				ret += "LOAD " + m_vendorDll + " "; //$NON-NLS-1$ //$NON-NLS-2$
				ret += "OPEN " + getSessions() + " SESSIONS " + " "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else if (m_mediaType == 10) {
				ret += "USE "; //$NON-NLS-1$
				ret += "SNAPSHOT "; //$NON-NLS-1$
			}
		}

		// Backup option
		if (m_compression == 16)
			ret += "COMPRESS  "; //$NON-NLS-1$

		// Throttle
		if (m_throttle == 15) {
			// The priority is written only when m_throttle is exactly 15.
			ret += "UTIL_IMPACT_PRIORITY " + getPriority() + " "; //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Only the values 3 and 4 add a logs clause; any other value adds none.
		if (m_availabilityLogsType == 4) {
			ret += "EXCLUDE LOGS  "; //$NON-NLS-1$
		}

		if (m_availabilityLogsType == 3) {
			ret += "INCLUDE LOGS  "; //$NON-NLS-1$
		}

		// Every command ends with WITHOUT PROMPTING; the single string is then reused by each
		// expansion below.
		ret += "WITHOUT PROMPTING "; //$NON-NLS-1$
		commands[0] = ret;

		// Checking and modifying for quiesce, respective partition clauses and
		// unquiesce
		if (m_quiesceDB == 14) {

			// Partition expansion needs at least one partition marked for operation; otherwise the
			// non-partitioned layout is used.
			if (instanceModel.isPartitioned()&& instanceModel.getNumOperatedOn() != 0) {

				if (m_version.startsWith("V8") || m_version.startsWith("V9.1")) {//$NON-NLS-1$ //$NON-NLS-2$
					int k = 0;
					
					// Three leading and two trailing statements plus two per operated partition.
					// Example: 3 operated partitions give (1 + 1) * 3 + 5 = 11 slots.
					int n = (commands.length + 1) * instanceModel.getNumOperatedOn() + 5;
					
					String newCommands [] = new String [n];
					
					newCommands [k++] = "CONNECT RESET"; //$NON-NLS-1$
					newCommands [k++] = "QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS"; //$NON-NLS-1$
					newCommands [k++] = "DEACTIVATE DATABASE " + ModelPrimitives.delimitedIdentifier(m_databaseName); //$NON-NLS-1$
					
					// The catalog partition, if operated on, is backed up first; the loop stops at
					// the first one found.
					for (Partition pm : instanceModel.getParts()) {
						if (pm.getOperateOn() && pm.isCatalogPartition()) {
							newCommands[k++] = "SET CLIENT CONNECT_DBPARTITIONNUM CATALOG_DBPARTITIONNUM"; //$NON-NLS-1$
							newCommands[k++] = commands [0];
							break;
						}
					}
					
					// Each remaining operated partition gets its own partition selection followed
					// by the same backup command.
					for (Partition pm : instanceModel.getParts()) {
						if (pm.getOperateOn() && !pm.isCatalogPartition()) {
							newCommands[k++] = "SET CLIENT CONNECT_DBPARTITIONNUM " + pm.getPartitionNum();//$NON-NLS-1$
							newCommands[k++] = commands [0];
						}
					}
					
					newCommands[k++] = "UNQUIESCE DATABASE"; //$NON-NLS-1$
					
					newCommands[k++] = "CONNECT TO " + ModelPrimitives.delimitedIdentifier(m_connectionName); //$NON-NLS-1$

					NewCommands = newCommands;
					return NewCommands;
				}

				// Newer versions back up through one command selected on the catalog partition,
				// since the partition clause already names the partitions.
				String newCommands[] = new String[commands.length + 6];

				newCommands[0] = "CONNECT RESET"; //$NON-NLS-1$
				newCommands[1] = "QUIESCE DATABASE IMMEDIATE" //$NON-NLS-1$
						+ " FORCE CONNECTIONS"; //$NON-NLS-1$

				newCommands[2] = "DEACTIVATE DATABASE" + " " //$NON-NLS-1$ //$NON-NLS-2$
						+ ModelPrimitives.delimitedIdentifier(m_databaseName);

				newCommands[3] = "SET CLIENT CONNECT_DBPARTITIONNUM CATALOG_DBPARTITIONNUM"; //$NON-NLS-1$
				newCommands[4] = commands[0];
				newCommands[5] = "UNQUIESCE DATABASE"; //$NON-NLS-1$
				newCommands[6] = "CONNECT TO " + ModelPrimitives.delimitedIdentifier(m_connectionName); //$NON-NLS-1$
				NewCommands = newCommands;
			} else {
				// Non-partitioned quiesce: connect reset, quiesce, deactivate, back up, unquiesce
				// and reconnect, six statements in this order.
				String newCommands[] = new String[commands.length + 5];
				newCommands[0] = "CONNECT RESET"; //$NON-NLS-1$
				newCommands[1] = "QUIESCE DATABASE IMMEDIATE"+ " FORCE CONNECTIONS"; //$NON-NLS-1$ //$NON-NLS-2$
				newCommands[2] = "DEACTIVATE DATABASE"+ " "+ ModelPrimitives.delimitedIdentifier(m_databaseName); //$NON-NLS-1$ //$NON-NLS-2$
				newCommands[3] = commands[0];
				newCommands[4] = "UNQUIESCE DATABASE"; //$NON-NLS-1$
				newCommands[5] = "CONNECT TO " + ModelPrimitives.delimitedIdentifier(m_connectionName); //$NON-NLS-1$
				NewCommands = newCommands;
			}
		} else {
			// Without quiesce, V8 and V9.1 partitioned instances still need one partition
			// selection per operated partition.
			if (instanceModel.isPartitioned()&& instanceModel.getNumOperatedOn() != 0) {
				if (m_version.startsWith("V8") || m_version.startsWith("V9.1")) {//$NON-NLS-1$ //$NON-NLS-2$

					int k = instanceModel.getNumOperatedOn();
					// Two statements per operated partition; for 3 partitions the array holds 6
					// entries.
					String newCommands[] = new String[(commands.length + 1) * k];
					k = 0;

					for (Partition pm : instanceModel.getParts()) {
						if (pm.getOperateOn() && pm.isCatalogPartition()) {
							newCommands[k++] = "SET CLIENT CONNECT_DBPARTITIONNUM CATALOG_DBPARTITIONNUM"; //$NON-NLS-1$
							newCommands[k++] = commands[0];
							break;
						}
					}

					for (Partition pm : instanceModel.getParts()) {
						if (pm.getOperateOn() && !pm.isCatalogPartition()) {
							newCommands[k++] = "SET CLIENT CONNECT_DBPARTITIONNUM " + pm.getPartitionNum();//$NON-NLS-1$
							newCommands[k++] = commands[0];
						}
					}

					NewCommands = newCommands;
					return NewCommands;
				}

				// Newer versions prefix the command with a catalog partition selection only.
				String newCommands[] = new String[commands.length + 1];
				newCommands[0] = "SET CLIENT CONNECT_DBPARTITIONNUM  CATALOG_DBPARTITIONNUM";//$NON-NLS-1$
				newCommands[1] = commands[0];
				NewCommands = newCommands;
			} else {
				// Non-partitioned without quiesce returns the single command array.
				NewCommands = commands;
			}
		}

		return NewCommands;

	}

	/**
	 * This method is to check whether the DB is down or not.
	 */
	private boolean checkIfDBDown() {

		// Reports the database as down when the selected profile is disconnected or the probe
		// query on the shared connection throws; a null shared connection is reported as not down.
		boolean dbDown = false;

		if (selectedObj instanceof IConnectionProfile) {

			IConnectionProfile cp = (IConnectionProfile) selectedObj;
			int connected = cp.getConnectionState();
			if (connected == IConnectionProfile.DISCONNECTED_STATE) {
				dbDown = true;
				return dbDown;
			}
		}

		// Connection info is looked up through ConnectionService when not yet resolved.
		if (m_connInfo == null)
			m_connInfo = ConnectionService
					.getConnectionInfo(cp.getName());

		Connection conn = m_connInfo.getSharedConnection();

		// conn null implies the database is disconnected
		if (conn != null) {
			// Run the query
			String query = "SELECT ROUTINENAME FROM SYSIBM.SYSROUTINES WHERE ROUTINENAME = 'ABS'";//$NON-NLS-1$
			PreparedStatement stmt = null;
			try {
				// A lightweight catalog query serves only as a probe; its rows are discarded.
				stmt = conn.prepareStatement(query);
				ResultSet result = stmt.executeQuery();
				result.close();
			} catch (SQLException e) {
				dbDown = true;
			} finally {
				if (stmt != null) {
					try {
						stmt.close();
					} catch (SQLException e) {
						// Do nothing
					}
				}
			}
		}

		return dbDown;
	}

	/**
	 * Checks whether the selected backup options are complete.
	 */
	@Override
	public boolean isValid() {
		// Invalid when archive logging is used without the entire database and no table space is
		// chosen; when a disk-type location (5 or 6) is not marked as existing; when vendor media
		// (9) has a blank library; or when a partitioned instance has no partition selected.
		boolean valid = true;

		// with archive logging and not the entire database, tablespaces are needed
		if (!m_entireDB
				&& (getDBLoggingType() == 20 && (m_tableSpaces == null || m_tableSpaces.length < 1))) {
			valid = false;
			return valid;
		}

		// File location
		if (m_mediaType == 5
				|| m_mediaType == 6) {
			// This flag is set through setBackupDirExists, not checked on the file system here.
			if (! backupDirExists){
				valid = false;
				return valid;
			}
		} else if (m_mediaType == 9) {
			// The library name counts as missing when it is null or only whitespace.
			if (m_vendorDll == null || m_vendorDll.trim().equals("")) { //$NON-NLS-1$
				valid = false;
				return valid;
			}
		}

		// Unlike the earlier checks, this does not return at once, but no check follows.
		if (instanceModel.isPartitioned() && instanceModel.getNumOperatedOn() <= 0){
			valid = false;	
		}
 

		return valid;
	}

	/**
	 * Generate change command(s) that might need to be processed first in order
	 * to successfully run change commands.
	 * 
	 * @return The command to be executed in order to
	 *         successfully run change commands
	 */
	public List<ChangeCommand> generateChangeCommands() {
		
	    // Only partitioned instances whose server version equals exactly "V9.1" get change
	    // commands, built from the strings of generateCommands.
	    if ( this.instanceModel.isPartitioned() && this.instanceModel.getDataServerVersion().equals("V9.1") ) { //$NON-NLS-1$
	      BARPartitionedCommand command = new BARPartitionedCommand(instanceModel);
	      command.setCommands(this.generateCommands());	      
	      return command.generateChangeCommands();
	    }
	    
		// All other cases return null, so callers must handle a null list.
		return null;
	}
	
	public boolean prepareForExecution() {

		// Returns true when the location cannot be checked (no access and not local), false when
		// the location does not exist or the check throws, and true otherwise.
		boolean created = true;

		FileSystemService fs;
		try {
			fs = getFss();
			// Both conditions must hold to skip the existence check; a local file system is always
			// checked.
			if (!fs.checkAccess(cp, new NullProgressMonitor()) && !fs.isLocal(cp)) {
				return true;
			}

			// The backup location is checked as given; a null location is passed through to the
			// service.
			if (!fs.exists(cp, m_backupFileLoc, new NullProgressMonitor())) {
				return false;
			}

		} catch (Exception e) {
			// The exception is logged and preparation reports failure.
			Activator.getDefault().writeLog(4, 0, e.getMessage(), e);
			return false;
		}

		return created;
	}

	/**
	 * Check to see if this version supports SSV. For V9.1 this is not
	 * supported.
	 * 
	 * @return boolean value of the check
	 */
	public boolean isSupportSSV() {
		// Only the exact version string "V9.1" disables SSV; every other value, including
		// null-safe defaults like "V9.5", returns true.
		boolean isSSV = true;

		if (m_version.equals("V9.1")) //$NON-NLS-1$
			isSSV = false;

		return isSSV;
	}

	public DB2LuwBackupdbImagePage getBackupdbImagePage() {
		return m_BackupdbImagePage;
	}

	public void setBackupdbImagePage(DB2LuwBackupdbImagePage backupdbImagePage) {
		this.m_BackupdbImagePage = backupdbImagePage;
	}

	/**
	 * Starts false, so media types 5 and 6 fail isValid until this is set to true.
	 */
	private boolean backupDirExists  = false; 
	
	/**
	 * Calls updated() so the new existence state is reflected in the task's validity.
	 */
	public void setBackupDirExists (boolean exists){
		backupDirExists=exists;
		updated();
	}
	
	public boolean isBackupDirExists (){
		return backupDirExists;
	}
}
