/*
 * Runs, on its own thread, the wizard step that creates tables for each selected component on a
 * subsystem, using the storage groups and buffer pools chosen on a ConfigQTTablePage. run first
 * checks the storage groups and buffer pools and switches the schema to the page's SQLID. It then
 * calls one of two doEnable methods per component name, collecting tables that need migration into
 * one shared list that is migrated once after the loop. Each doEnable records a per-component
 * status on the Subsystem from the table manager's outcome: created, needs migration, or unknown
 * format. Results and failures reach the caller as a Notification, and a separate method drops the
 * statistics profile tables.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.AdminConst;
import com.ibm.datatools.dsoe.common.admin.MonitorTableManager;
import com.ibm.datatools.dsoe.common.admin.SATableManager;
import com.ibm.datatools.dsoe.common.admin.SCATableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.WAPCTableManager;
import com.ibm.datatools.dsoe.common.admin.WCCTableManager;
import com.ibm.datatools.dsoe.common.admin.WIATableManager;
import com.ibm.datatools.dsoe.common.admin.WSATableManager;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionConstants;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

/**
 * The subsystem and page fields are inherited from SubsystemThread and set by the constructor;
 * page must be a ConfigQTTablePage because every method here casts it without a check.
 */
public class CreateTableThread extends SubsystemThread {
	private static final String className = CreateTableThread.class.getName();
	private IProgressMonitor monitor;
	/**
	 * Component identifiers processed in array order by run; "WCC" goes to doEnable(List) and
	 * every other string to doEnable(String, List).
	 */
	private String[] names;
	/**
	 * Button code returned by the buffer pool warning dialog; it is written on the UI thread
	 * inside syncExec and read afterwards on this thread. It stays 0 until that dialog is opened,
	 * so checkBPExists throws only after the user has pressed Cancel.
	 */
	private int msgvalue = 0;
	/**
	 * Qualifier passed to constructTableList for table names, second token of mapped error
	 * messages, and an argument to StatementCacheTableManager.enable.
	 */
	public static final String DATABASE = "DB2OSC";
	public static final String WCC_QUALIFIER = "DB2OSC";

	/**
	 * Only stores its arguments; no database work happens until run. pmonitor may later be set to
	 * null by a cancel, which is why the cancellation checks test it for null.
	 */
	public CreateTableThread(Subsystem subsystem, ConfigQTTablePage page, String[] names, IProgressMonitor pmonitor) {
		setName("Create OSC Tables Thread");
		this.subsystem = subsystem;
		this.page = page;
		this.names = names;
		this.monitor = pmonitor;
	}

	/**
	 * Creates the tables of one component and records its status on the subsystem. The format code
	 * holds the outcome: 0 when enable returns normally, 1 when it fails with resource ID
	 * 17020116, and 2 with 17020115. Any other TableManagerException is rethrown with a user
	 * action message, which ends run's loop before a status is set for this component.
	 */
	private void doEnable(String name, List mc) throws DSOEException, Exception {

		ConfigQTTablePage pp = (ConfigQTTablePage) page;

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "doEnable(String name)");

		List migrated = new ArrayList();
		List errorFormat = new ArrayList();
		List existed = new ArrayList();
		int format = 0;

		try {

			// Each branch follows the same sequence: clear the manager's warning, enable, then
			// read the warning text, reduce it to the names of tables that already existed and add
			// those to existed with the DATABASE qualifier. Clearing first keeps warning text from
			// an earlier call out of this component's list.
			if ("WSA".equals(name)) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "doEnable(String name)", "Begin to create WSA tables");

				WSATableManager.clearWarning();
				WSATableManager.enable(subsystem.getConnection(), pp.getDbname(), pp.getStgGroup(), pp.getBp4k(),
						pp.getBp8k(), pp.getBp16k(), pp.getBp32k(), pp.getStgIndGroup(), pp.getBp4Ind());
				String s = WSATableManager.getWarning();
				s = getExistingTables(s);
				constructTableList(s, existed, DATABASE);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "doEnable(String name)", "Succeeded to create WSA tables");

			} else if ("WIA".equals(name)) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "doEnable(String name)", "Begin to create WIA tables");

				WIATableManager.clearWarning();
				WIATableManager.enable(subsystem.getConnection(), pp.getDbname(), pp.getStgGroup(), pp.getBp4k(),
						pp.getBp8k(), pp.getBp16k(), pp.getBp32k(), pp.getStgIndGroup(), pp.getBp4Ind());
				String s = WIATableManager.getWarning();
				s = getExistingTables(s);
				constructTableList(s, existed, DATABASE);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "doEnable(String name)", "Succeeded to create WIA tables");

			} else if ("WQA".equals(name)) {

			} else if ("SA".equals(name)) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "doEnable(String name)", "Begin to create SA tables");

				SATableManager.clearWarning();
				SATableManager.enable(subsystem.getConnection(), pp.getDbname(), pp.getStgGroup(), pp.getBp4k(),
						pp.getBp8k(), pp.getBp16k(), pp.getBp32k(), pp.getStgIndGroup(), pp.getBp4Ind());
				String s = SATableManager.getWarning();
				s = getExistingTables(s);
				constructTableList(s, existed, DATABASE);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "doEnable(String name)", "Succeeded to create SA tables");
			} else if ("APC".equals(name)) {

			}

			// This if chain is separate from the one above, so every name is tested against both
			// chains; WAPC and SCA_SP match only here.
			if ("WAPC".equals(name)) {
			 
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(className, "doEnable(String name)", "Begin to create WSA tables");
					WAPCTableManager.clearWarning();
					WAPCTableManager.enable(subsystem.getConnection(), pp.getDbname(), pp.getStgGroup(), pp.getBp4k(),
							pp.getBp4Ind(), pp.getBp16k(), pp.getBp32k(), pp.getStgIndGroup(), pp.getBp4Ind());
					String s = WAPCTableManager.getWarning();
					s = getExistingTables(s);
					constructTableList(s, existed, DATABASE);

					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(className, "doEnable(String name)", "Succeeded to create APC tables");
			} else if ("SCA_SP".equals(name)) {
				 
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(className, "doEnable(String name)", "Begin to create SA tables");
					SCATableManager.clearWarning();
					SCATableManager.enable(subsystem.getConnection(), pp.getDbname(), pp.getStgGroup(), pp.getBp4k(),pp.getBp8k(), pp.getBp16k(), pp.getBp32k(), pp.getStgIndGroup(), pp.getBp4Ind());
					String s = SCATableManager.getWarning();
					s = getExistingTables(s);
					constructTableList(s, existed, DATABASE);

					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(className, "doEnable(String name)", "Succeeded to create SA tables");
			}

		} catch (TableManagerException tme) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(tme, className, "doEnable(String name)",
						"Failed to create OSC tables for " + name);

			// The first message token, when present, is the table list handed to
			// constructTableList; with no tokens, token stays null and is passed on as null.
			String id = tme.getOSCMessage().getResourceID();
			Object[] tokens = tme.getOSCMessage().getToken();
			String token = null;
			if (tokens != null && tokens.length >= 1)
				token = (String) tokens[0];
			if ("17020116".equals(id)) {
				constructTableList(token, migrated, DATABASE);
				format = 1;
			} else if ("17020115".equals(id)) {
				constructTableList(token, errorFormat, DATABASE);
				format = 2;
			} else {
				// Other failures are wrapped with user action message 17020163, whose tokens are
				// the component name and DATABASE, and thrown out of doEnable.
				Properties props = DBCFGExceptionMapper
						.addUserActionMessage("17020163");
				props.put("ACTION_TOKEN_0", name);
				props.put(DBCFGExceptionConstants.ACTION_TOKEN_1, DATABASE);
				tme = DBCFGExceptionMapper.mapException(tme, props);
				throw tme;
			}
		}

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable(String name)", "OSC table format for " + name + ": " + format);

		// Example: if enable failed with 17020116 naming two tables, format is 1, both names are
		// set as this component's migrate list and appended to mc, and the status becomes
		// INCORRECT_VERSION.
		if (format == 2) {
			errorFormat(errorFormat);
			subsystem.setTableCreated(name, StatusType.UNKNOWN_FORMAT);
		} else if (format == 1) {
			subsystem.setMigrate(name, migrated);
			subsystem.setTableCreated(name, StatusType.INCORRECT_VERSION);
			mc.addAll(migrated);
		} else {
			// The status is YES even when some tables already existed; those are only listed in a
			// warning built from message 99010138.
			subsystem.setTableCreated(name, StatusType.YES);
			if (existed.size() > 0) {
				String warning = DBCResource.getMessage("99010138", new String[] { toString(existed) });
				showWarning(warning);
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "doEnable(String name)", warning);
			}
		}

	}

	/**
	 * Creates the WCC component, which covers three groups of tables: the WCC tables, the
	 * statement cache tables and the monitor tables, the last two only on qualifying subsystem
	 * versions. Each group gets its own format code with the same meaning as in doEnable(String,
	 * List), and the codes are combined at the end into a single WCC status. All groups share the
	 * errorFormat and existed lists.
	 */
	private void doEnable(List mc) throws DSOEException, Exception {

		ConfigQTTablePage pp = (ConfigQTTablePage) page;

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "doEnable");

		List migrated = new ArrayList();
		List errorFormat = new ArrayList();
		List existed = new ArrayList();
		int wccFormat = 0;

		try {

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "doEnable", "Begin to create WCC tables");

			WCCTableManager.clearWarning();
			WCCTableManager.enable(subsystem.getConnection(), pp.getDbname(), pp.getStgGroup(), pp.getBp4k(),
					pp.getBp8k(), pp.getBp16k(), pp.getBp32k(), pp.getStgIndGroup(), pp.getBp4Ind());
			String s = WCCTableManager.getWarning();
			s = getExistingTables(s);
			constructTableList(s, existed, DATABASE);

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "doEnable", "Succeeded to create WCC tables");

		} catch (TableManagerException tme) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(tme, className, "doEnable", "Failed to create WCC tables");

			String id = tme.getOSCMessage().getResourceID();
			Object[] tokens = tme.getOSCMessage().getToken();
			String token = null;
			if (tokens != null && tokens.length >= 1)
				token = (String) tokens[0];
			if ("17020116".equals(id)) {
				constructTableList(token, migrated, DATABASE);
				wccFormat = 1;
			} else if ("17020115".equals(id)) {
				constructTableList(token, errorFormat, DATABASE);
				wccFormat = 2;
			} else {
				Properties props = DBCFGExceptionMapper
						.addUserActionMessage("17020163");
				props.put("ACTION_TOKEN_0", "WCC");
				props.put(DBCFGExceptionConstants.ACTION_TOKEN_1, DATABASE);
				tme = DBCFGExceptionMapper.mapException(tme, props);
				throw tme;
			}
		}

		// Stays 0 when the version test below skips the statement cache tables.
		int cacheFormat = 0;
		// statement cache tables need V8 outside compatibility mode
		if (subsystem.getVersion() >= 8 && !(subsystem.getVersion() == 8 && subsystem.isCmMode())) {
			try {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "doEnable", "Begin to enable statement cache tables");

				StatementCacheTableManager.enable(subsystem.getConnection(), pp.getDbname(), pp.getStgIndGroup(),
						DATABASE);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "doEnable", "Succeeded to enable statement cache tables");

			} catch (TableManagerException tme) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.exceptionLogTrace(tme, className, "doEnable", "Failed to enable statement cache tables");

				String id = tme.getOSCMessage().getResourceID();
				if ("17020116".equals(id)) {
					// The statement cache manager's warning and message tokens are not read here,
					// so a migration or format error records the fixed name
					// DB2OSC.DSN_STATEMENT_CACHE_TABLE rather than a parsed list.
					migrated.add("DB2OSC.DSN_STATEMENT_CACHE_TABLE");
					cacheFormat = 1;
				} else if ("17020115".equals(id)) {
					errorFormat.add("DB2OSC.DSN_STATEMENT_CACHE_TABLE");
					cacheFormat = 2;
				} else {
					Properties props = DBCFGExceptionMapper
							.addUserActionMessage("17020163");
					// The mapped error names WCC as the component, because these tables are
					// created within the WCC step.
					props.put("ACTION_TOKEN_0", "WCC");
					props.put(DBCFGExceptionConstants.ACTION_TOKEN_1, DATABASE);
					tme = DBCFGExceptionMapper.mapException(tme, props);
					throw tme;
				}
			}
		}

		int monitorFormat = 0;
		// Monitor tables that need migration are kept apart from migrated so they can be
		// registered under MONITOR instead of WCC.
		List migratedMonitor = new ArrayList();
		// Monitor tables are created when the version is strictly between 9 and 10, or exactly 9
		// outside compatibility mode; for any other version monitorFormat stays 0.
		if ((subsystem.getVersion() > 9 && subsystem.getVersion() < 10)
				|| (subsystem.getVersion() == 9 && !subsystem.isCmMode())) {
			try {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "doEnable", "Begin to create monitor tables");

				MonitorTableManager.clearWarning();
				MonitorTableManager.enable(subsystem.getConnection(), pp.getDbname(), pp.getStgGroup(), pp.getBp4k(),
						pp.getBp4Ind(), pp.getBp16k(), pp.getBp32k(), pp.getStgIndGroup(), pp.getBp4Ind());
				String s = MonitorTableManager.getWarning();
				s = getExistingTables(s);
				// Monitor table names are built with a null qualifier instead of DATABASE.
				constructTableList(s, existed, null);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "doEnable", "Succeeded to create monitor tables");
			} catch (TableManagerException tme) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.exceptionLogTrace(tme, className, "doEnable", "Failed to create monitor tables");

				String id = tme.getOSCMessage().getResourceID();
				Object[] tokens = tme.getOSCMessage().getToken();
				String token = null;
				if (tokens != null && tokens.length >= 1)
					token = (String) tokens[0];
				if ("17020116".equals(id)) {
					constructTableList(token, migratedMonitor, null);
					monitorFormat = 1;
				} else if ("17020115".equals(id)) {
					constructTableList(token, errorFormat, null);
					monitorFormat = 2;
				} else {
					Properties props = DBCFGExceptionMapper
							.addUserActionMessage("17020163");
					props.put("ACTION_TOKEN_0", "WCC");
					props.put(DBCFGExceptionConstants.ACTION_TOKEN_1, DATABASE);
					tme = DBCFGExceptionMapper.mapException(tme, props);
					throw tme;
				}
			}
		}

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable", "Cache table format: " + cacheFormat);

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable", "WCC table format: " + wccFormat);

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable", "Monitor table format: " + monitorFormat);

		// Format 2 in any group outranks format 1: if the cache tables report 2 and the WCC tables
		// report 1, the status is UNKNOWN_FORMAT and nothing is added to mc. Otherwise a 1 in any
		// group makes the status INCORRECT_VERSION.
		if (cacheFormat == 2 || wccFormat == 2 || monitorFormat == 2) {
			errorFormat(errorFormat);
			subsystem.setTableCreated("WCC", StatusType.UNKNOWN_FORMAT);
		} else if (cacheFormat == 1 || wccFormat == 1 || monitorFormat == 1) {

			// Each migrate list is set only when non-empty; for example, if only monitor tables
			// need migration, just MONITOR is registered.
			if (migrated.size() > 0)
				subsystem.setMigrate("WCC", migrated);

			if (migratedMonitor.size() > 0)
				subsystem.setMigrate("MONITOR", migratedMonitor);

			mc.addAll(migrated);
			mc.addAll(migratedMonitor);
			subsystem.setTableCreated("WCC", StatusType.INCORRECT_VERSION);

		} else {
			subsystem.setTableCreated("WCC", StatusType.YES);
			if (existed.size() > 0) {
				String warning = DBCResource.getMessage("99010138", new String[] { toString(existed) });
				showWarning(warning);
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "doEnable", warning);
			}
		}

	}

	/**
	 * Validates the page's storage group and buffer pool choices, creates the tables for each name
	 * in order, migrates the collected tables once, then notifies the caller. Every Exception is
	 * turned into a Notification whose data is the exception, so the caller gets either the
	 * success text or the failure object. A cancel returns without sending any notification.
	 */
	@Override
	public void run() {

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "run");

		ConfigQTTablePage pp = (ConfigQTTablePage) page;

		// The chosen buffer pool and storage group values are traced before any check, so a failed
		// run can be matched to its inputs.
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "run", "bp4k: " + pp.bp4k);

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "run", "bp8k: " + pp.bp8k);

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "run", "bp16k: " + pp.bp16k);

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "run", "bp32k: " + pp.bp32k);

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "run", "stgGroup: " + pp.stgGroup);

		try {
			
			// Storage groups are checked before the buffer pools, and all checks run before
			// setSchema, so a failing check throws before any schema change or table creation and
			// is reported through the catch blocks at the end.
			checkStGrpExists(pp.getStgGroup());

			checkStGrpExists(pp.getStgIndGroup());

			// The 4K data and 4K index buffer pools are both checked with size 4.
			checkBP(4, pp.bp4k);

			checkBP(4, pp.bp4Ind);

			checkBP(8, pp.bp8k);

			checkBP(16, pp.bp16k);

			checkBP(32, pp.bp32k);
			
			//check the buffer pool existance before create tables.
			checkBPExists();

			// Shared across all components: each doEnable appends the tables needing migration,
			// and whether the list is empty decides if migrateWCC runs.
			List migrated = new ArrayList();

			// The schema is switched to the page's SQLID for table creation. It is reset when the
			// loop ends, also when an exception or a cancel leaves the loop early.
			setSchema(pp.sqlid);
			try {
			for (int i = 0; i < names.length; i++) {

				// The progress monitor's task name is set before each component starts.
				if ("WCC".equals(names[i])) {
					monitor.setTaskName(DBCResource.getMessage("CONFIG_MONITOR_CREATING",
							new String[] { DBCResource.getText("STATUS_COMP_WCC") }));
					doEnable(migrated);
				} else {
					monitor.setTaskName(
							DBCResource.getMessage("CONFIG_MONITOR_CREATING", new String[] { DBCFGUtil.getComponentName(names[i]) }));
					doEnable(names[i], migrated);
				}

				// Cancellation is checked only after a component finishes, never during one.
				// isCanceled returns straight away, while a monitor cancel also calls
				// cancelThread, marks the monitor done and clears the field so later checks skip
				// it.
				if (isCanceled()) {
					return;
				}

				if (monitor != null && monitor.isCanceled()) {
					cancelThread();
					monitor.done();
					monitor = null;
					return;
				}
			}
			} finally {
				resetSchema();
			}

			// migrateWCC runs after resetSchema, with the subsystem's SQLID, and only when at
			// least one component reported tables needing migration.
			if (migrated.size() > 0) {
				migrateWCC(subsystem.getSQLID());
			}

			// Checked again after migration; a cancel here skips the success notification.
			if (isCanceled()) {
				return;
			}

			if (monitor != null && monitor.isCanceled()) {
				cancelThread();
				monitor.done();
				monitor = null;
				return;
			}

			// Reached only when every component and the migration completed without an exception
			// or a cancel.
			Notification notification = new Notification();
			notification.data = DBCResource.getText("CONFIG_WIZARD_CREATE_QT_TABLES_SUCCESSFULLY");
			getCaller().notify(notification);

		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "run", "Failed to create WCC tables");
			// Failure notifications carry the exception object itself as data, unlike the success
			// text.
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		} catch (Exception e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "run", "Failed to create WCC tables");
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		}

	}

	/**
	 * Drops the statistics profile tables on the given subsystem and sets its profile table status
	 * to NO. It uses its subsystem parameter rather than the field, but reads monitor from this
	 * thread. A DSOEException is reported through error with the drop page title instead of being
	 * thrown.
	 */
	public void DropStatsProfileTable(Subsystem subsystem, ConfigQTTablePage page) {

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(className, "DropStatsTableThread");
		}

		try {

			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.traceOnly(className, "DropStatsTableThread", "Show the progress bar");
			}

			Connection conn = subsystem.getConnection();

			// disable runs only when checkEnabled reports the tables present; a false result from
			// disable is only logged.
			if (SATableManager.checkEnabled(conn)) {
				Boolean sa = SATableManager.disable(conn);
				if (sa.booleanValue()) {

					subsystem.setStatsProfileTableStatus(StatusType.NO);

					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.infoLogTrace(className, "DropStatsTableThread",
								"Succeeded to drop Stats Profile table");
					}

					if (isCanceled()) {
						return;
					}

					if (monitor != null && monitor.isCanceled()) {
						cancelThread();
						monitor.done();
						monitor = null;
						return;
					}
				} else {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.infoLogTrace(className, "DropStatsTableThread", "Failed to drop Stats Profile table");
					}
				}
			} else {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "DropStatsTableThread",
							"Stats Profile table StatsProfileTables does not exist to drop.");
				}
			}

			// The status is set to NO on every path that reaches here, whether tables were
			// dropped, disable returned false, or none existed.
			subsystem.setStatsProfileTableStatus(StatusType.NO);

			if (isCanceled()) {
				return;
			}

			if (monitor != null && monitor.isCanceled()) {
				cancelThread();
				monitor.done();
				monitor = null;
				return;
			}

		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.infoLogTrace(className, "DropStatsTableThread",
						"Failed to drop Statistics Profile table StatsProfileTables");
			}

			error(e, DBCResource.getText("DROP_PROFILE_TABLE_PAGE_TITLE"));
		}

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(className, "DropStatsTableThread");
		}
	}

	// check if the buffer pools being used exist and are active before tables are created
	private boolean checkBPExists() throws TableManagerException{
		// Queries each of the five selected buffer pools. A pool whose check throws DSOEException
		// is only logged and counts as missing, because its flag keeps its initial false.
		boolean exists = false;
		ConfigQTTablePage p = (ConfigQTTablePage) page;

		boolean b4 = false;
		boolean b4Ind = false;
		boolean b8 = false;
		boolean b16 = false;
		boolean b32 = false;

		try {
			b4 = TableManager.isBPoolExistActivated(subsystem.getConnection(), p.getBp4k());
		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "checkBPExists",
						"The specified buffer pool " + p.getBp4k() + " could not be checked. " + e.getMessage());
		}
		try {
			b4Ind = TableManager.isBPoolExistActivated(subsystem.getConnection(), p.getBp4Ind());
		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "checkBPExists",
						"The specified buffer pool " + p.getBp4Ind() + " could not be checked. " + e.getMessage());
		}
		try {
			b8 = TableManager.isBPoolExistActivated(subsystem.getConnection(), p.getBp8k());
		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "checkBPExists",
						"The specified buffer pool " + p.getBp8k()+ " could not be checked. " + e.getMessage());
		}
		try {
			b16 = TableManager.isBPoolExistActivated(subsystem.getConnection(), p.getBp16k());
		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "checkBPExists",
						"The specified buffer pool " + p.getBp16k() + " could not be checked. " + e.getMessage());
		}
		try {
			b32 = TableManager.isBPoolExistActivated(subsystem.getConnection(), p.getBp32k());
		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "checkBPExists",
						"The specified buffer pool " + p.getBp32k() +  "could not be checked. " + e.getMessage());
		}
		// If any pool is missing or inactive, a warning dialog opens on the UI thread; syncExec
		// blocks until it closes, so msgvalue is set before the test below.
		if (!b4 || !b4Ind || !b8 || !b16 || !b32){
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "checkBPExists",
						"The buffer pool statuses are: "+p.getBp4k()+":"+(b4?" exists":" does not exist,")+
						p.getBp4Ind()+":"+(b4Ind?" exists":" does not exist,")+
						p.getBp8k()+":"+(b8?" exists":" does not exist,")+
						p.getBp16k()+":"+(b16?" exists":" does not exist,")+
						p.getBp32k()+":"+(b32?" exists":" does not exist,"));
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
				@Override
				public void run(){
					MessageBox msgbox = new MessageBox(DBCUIUtil.getShell(), SWT.ICON_WARNING | SWT.OK | SWT.CANCEL);
					msgbox.setText(DBCConstants.MENU_ITEM + " "+DBCConstants.WARNING_DIALOG_TITLE);
					String errmsg = DBCResource.getText("CONFIGURE_ZOS_BUFFERPOOL_INACTIVE_WARNING");
					msgbox.setMessage(errmsg);
					msgvalue = msgbox.open();
				}
			});
		}
		// Cancel in the dialog aborts table creation by throwing; OK continues. The return value
		// is true only when all five pools passed.
		if (msgvalue == SWT.CANCEL){
			throw new TableManagerException(null, new OSCMessage(DBCResource.getText("CONFIGURE_ZOS_BUFFERPOOL_INACTIVE_DONTCONFIGURE_WARNING")));
		}
		exists = b4&&b4Ind&&b8&&b16&&b32;
		return exists;
	}
	
	
	/**
	 * Returns true when the storage group exists. A missing group or a failing lookup throws
	 * TableManagerException with message 17020134 naming the group, so this method never returns
	 * false.
	 */
	private boolean checkStGrpExists(String stgrp) throws TableManagerException {
		boolean exists = false;

		ConfigQTTablePage page = (ConfigQTTablePage) this.page;
		
		try{
			exists = TableManager.isStgExist(subsystem.getConnection(), stgrp);

			if (!exists) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.exitLogTrace(className, "checkStGrpExists", "The specified storage group "
							+ stgrp + " does not exist.");
				throw new TableManagerException(null,
						new OSCMessage("17020134", stgrp));
			}
		}
		catch (OSCSQLException e) {

			// The three catch blocks differ only in the exception type; each keeps the caught
			// exception as the cause of the TableManagerException it throws.
			if (DBCUIUtil.isLogEnabled() || AdminConst.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, className, "createDB", "Failed to check storage group for DB");
			throw new TableManagerException(e,
					new OSCMessage("17020134", stgrp));
		} catch (ConnectionFailException e) {

			if (DBCUIUtil.isLogEnabled() || AdminConst.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, className, "createDB", "Failed to check storage group for DB");
			throw new TableManagerException(e,
					new OSCMessage("17020134", stgrp));
		}
		catch (StaticSQLExecutorException e) {

			if (DBCUIUtil.isLogEnabled() || AdminConst.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, className, "createDB", "Failed to check storage group for DB");
			throw new TableManagerException(e,
					new OSCMessage("17020134", stgrp));
		}

		return exists;
	}
}
