/*
 * Runs on a background thread that creates the tool's database tables, one component key at a
 * time, all inside the DB2OSC database. run validates the four buffer pools and switches the
 * schema to the page's SQLID. It then walks names in order: WCC goes to doEnable(List), SA and APC
 * go to their own creators while not yet marked YES, and every other key goes to doEnable(String,
 * List). The doEnable methods turn table-manager errors into a format code and record status on
 * the subsystem and its DB info cache. They also add tables needing migration to one shared list,
 * which run hands to migrateWCC after the loop before notifying the caller with a success text or
 * the caught exception.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.AdminConst;
import com.ibm.datatools.dsoe.common.admin.MonitorTableManager;
import com.ibm.datatools.dsoe.common.admin.PlanComparisonTableManager;
import com.ibm.datatools.dsoe.common.admin.SATableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.WCCTableManager;
import com.ibm.datatools.dsoe.common.admin.WIATableManager;
import com.ibm.datatools.dsoe.common.admin.WQATableManager;
import com.ibm.datatools.dsoe.common.admin.WSATableManager;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionConstants;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectStatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectType;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The subsystem and page fields set in the constructor are inherited from SubsystemThread, as are
 * the cancel, schema, warning and table-list helpers called throughout this class.
 */
public class CreateTableThread extends SubsystemThread {
	/**
	 * Passed as the source class to every log and trace call in this class.
	 */
	private static final String className = CreateTableThread.class.getName();

	/**
	 * Tablespace names inside DATABASE: WSATS, WIATS and WQATS are made with createTS on the
	 * page's 8K pool, while WIAAUXTS and the two WQA LOB names are made with createLOBTS on the
	 * 32K pool.
	 */
	private static final String WSATS = "WSATS0";
	private static final String WIATS = "WIATS0";
	private static final String WIAAUXTS = "WIAAUXTS";
	private static final String WQATS = "WQATS0";
	private static final String WQAAUXTS1 = "WQALOB0";
	private static final String WQAAUXTS2 = "WQALOB1";

	/**
	 * Progress monitor from the wizard; it is set to null once a monitor cancel has been handled,
	 * which is why later checks test monitor != null first.
	 */
	private IProgressMonitor monitor;
	/**
	 * Component keys processed in array order by run; the keys the code branches on are WCC, SA,
	 * APC, WSA, WIA and WQA.
	 */
	private String[] names;

	/**
	 * Buffer pool used for the SA and APC tablespaces when the page leaves bp4k null or blank.
	 */
	private static final String BUFFERPOOL_3_DEFAULT = "BP3";
	private static final String BUFFERPOOL_4_DEFAULT = "BP4";

	/**
	 * Encoding scheme passed to createDB and to the SA tablespace creation.
	 */
	private static final String CCSID = "UNICODE";
	/**
	 * Database that holds every tablespace created here; it is also passed as the third argument
	 * to constructTableList for all lists except the monitor tables, which pass null.
	 */
	public static final String DATABASE = "DB2OSC";

	/**
	 * Only stores the inputs and names the thread; all database work happens in run. The inherited
	 * page field is later cast to ConfigQTTablePage by every worker method, so the page passed
	 * here is what supplies the pools, storage group and SQLID.
	 */
	public CreateTableThread(Subsystem subsystem, ConfigQTTablePage page, String[] names,
			IProgressMonitor monitor) {
		this.setName("Create OSC Tables Thread");
		this.subsystem = subsystem;
		this.page = page;

		this.names = names;
		this.monitor = monitor;
	}

	/**
	 * Creates the tablespaces and tables for one of WSA, WIA or WQA and classifies the result.
	 * format stays 0 on success, becomes 1 when the manager reports message 17020116 and 2 for
	 * 17020115; any other table-manager error is rethrown through DBCFGExceptionMapper with action
	 * message 17020163. A name matching none of the three branches does no database work and ends
	 * as format 0. Tables needing migration are appended to mc, the list run shares across
	 * components.
	 */
	private void doEnable(String name, List mc) throws DSOEException, Exception {
		ConfigQTTablePage pp = (ConfigQTTablePage) page;

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(className, "doEnable(String name)");
		}

		// migrated and errorFormat are filled only from the failure token; existed is filled from
		// the manager's warning after a successful enable.
		List migrated = new ArrayList();
		List errorFormat = new ArrayList(); // validate fatal error
		List existed = new ArrayList();

		// 0: tables ok, 1: tables need migration, 2: unknown table format
		int format = 0;

		try {
			// The WSA branch only checks its tablespace; unlike WIA it does not test for or create
			// the database first.
			if ("WSA".equals(name)) {
				// create wsa table
				if (TableManager.isNewTablespace(this.subsystem.getConnection(), DATABASE, WSATS)) {
					TableManager.createTS(this.subsystem.getConnection(), DATABASE, WSATS, 4, null, 0,
							0, 0, 0, pp.bp8k, "");
				}

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "doEnable(String name)",
							"Begin to create WSA tables");
				}

				// The warning is cleared before enable so that getWarning below reflects only this
				// enable call and not an earlier one.
				WSATableManager.clearWarning();
				WSATableManager.enable(this.subsystem.getConnection(), DATABASE, WSATS);

				// Names taken from the warning go to existed; they produce the 99010138 warning
				// only if this method ends with format 0.
				constructTableList(getExistingTables(WSATableManager.getWarning()), existed, DATABASE);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "doEnable(String name)",
							"Succeeded to create WSA tables");
				}
			} else if ("WIA".equals(name)) {
				// create wia
				if (TableManager.isNewDatabase(this.subsystem.getConnection(), DATABASE)) {
					// The database is created with the page's storage group and UNICODE; among the
					// three component branches only WIA creates it.
					TableManager.createDB(this.subsystem.getConnection(), DATABASE, "", "", pp.stgGroup,
							CCSID);
				}
				if (TableManager.isNewTablespace(this.subsystem.getConnection(), DATABASE, WIATS)) {
					TableManager.createTS(this.subsystem.getConnection(), DATABASE, WIATS, 4, null, 0, 0,
							0, 0, pp.bp8k, "");
				}
				// The WIA LOB tablespace uses the 32K pool while the base tablespace above uses
				// the 8K pool.
				if (TableManager.isNewTablespace(this.subsystem.getConnection(), DATABASE, WIAAUXTS)) {
					TableManager.createLOBTS(this.subsystem.getConnection(), DATABASE, WIAAUXTS, pp.bp32k);
				}

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "doEnable(String name)",
							"Begin to create WIA tables");
				}

				WIATableManager.clearWarning();
				WIATableManager.enable(this.subsystem.getConnection(), DATABASE, WIATS, WIAAUXTS);

				constructTableList(getExistingTables(WIATableManager.getWarning()), existed, DATABASE);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "doEnable(String name)",
							"Succeeded to create WIA tables");
				}

			} else if ("WQA".equals(name)) {
				// create wqa
				if (TableManager.isNewTablespace(this.subsystem.getConnection(), DATABASE, WQATS)) {
					TableManager.createTS(this.subsystem.getConnection(), DATABASE, WQATS, 4, null, 0, 0,
							0, 0, pp.bp8k, "");
				}
				// WQA needs two LOB tablespaces, both on the 32K pool, before
				// WQATableManager.enable is called.
				if (TableManager.isNewTablespace(this.subsystem.getConnection(), DATABASE, WQAAUXTS1)) {
					TableManager.createLOBTS(this.subsystem.getConnection(), DATABASE, WQAAUXTS1, pp.bp32k);
				}
				if (TableManager.isNewTablespace(this.subsystem.getConnection(), DATABASE, WQAAUXTS2)) {
					TableManager.createLOBTS(this.subsystem.getConnection(), DATABASE, WQAAUXTS2, pp.bp32k);
				}

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "doEnable(String name)",
							"Begin to create WQA tables");
				}

				WQATableManager.clearWarning();
				// Unlike WSA and WIA, the WQA manager gets the storage group and all four pools
				// and is not given tablespace names.
				WQATableManager.enable(this.subsystem.getConnection(), DATABASE, pp.stgGroup, pp.bp4k,
						pp.bp8k, pp.bp16k, pp.bp32k, pp.stgGroup, pp.bp4k);

				constructTableList(getExistingTables(WQATableManager.getWarning()), existed, DATABASE);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "doEnable(String name)",
							"Succeeded to create WQA tables");
				}

			}
		} catch (TableManagerException tme) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exceptionLogTrace(tme, className, "doEnable(String name)",
						"Failed to create OSC tables for " + name);
			}

			// The resource ID selects the outcome; the first token, when present, is passed to
			// constructTableList, and stays null when the message carries no tokens.
			String id = tme.getOSCMessage().getResourceID();
			Object[] tokens = tme.getOSCMessage().getToken();
			String token = null;
			if (tokens != null && tokens.length >= 1) {
				token = (String) tokens[0];
			}

			// Example: id 17020116 fills migrated from the token and sets format 1, so the method
			// goes on to the status step instead of throwing.
			if ("17020116".equals(id)) {
				constructTableList(token, migrated, DATABASE);
				format = 1;
			} else if ("17020115".equals(id)) {
				constructTableList(token, errorFormat, DATABASE);
				format = 2;
			} else {
				// Any other failure stops the whole run: the mapped exception rises through run's
				// catch and reaches the caller as the notification data.
				Properties props = DBCFGExceptionMapper
						.addUserActionMessage("17020163");
				props.put("ACTION_TOKEN_0", name);
				props.put(DBCFGExceptionConstants.ACTION_TOKEN_1, DATABASE);

				throw DBCFGExceptionMapper.mapException(tme, props);
			}
		}

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.traceOnly(className, "doEnable(String name)", "OSC table format for " + name
					+ ": " + format);
		}

		// Status by format: 2 reports the bad tables through errorFormat and marks UNKNOWN_FORMAT
		// with cache INCORRECT; 1 records the migration list on the subsystem and marks
		// INCORRECT_VERSION with cache OLD_VERSION; 0 marks YES with cache CORRECT.
		if (format == 2) {
			// validate fatal error
			this.errorFormat(errorFormat);
			this.subsystem.setTableCreated(name, StatusType.UNKNOWN_FORMAT);
			SubsystemUtil.updateDBInfoCache(subsystem, name, DBObjectType.TABLE,
					DBObjectStatusType.INCORRECT, null);

		} else if (format == 1) {
			this.subsystem.setMigrate(name, migrated);

			this.subsystem.setTableCreated(name, StatusType.INCORRECT_VERSION);
			SubsystemUtil.updateDBInfoCache(subsystem, name, DBObjectType.TABLE,
					DBObjectStatusType.OLD_VERSION, null);

			// Adding to mc is what later makes run call migrateWCC after the loop.
			mc.addAll(migrated);

		} else {
			this.subsystem.setTableCreated(name, StatusType.YES);
			SubsystemUtil.updateDBInfoCache(subsystem, name, DBObjectType.TABLE,
					DBObjectStatusType.CORRECT, null);

			// The already-existing list is shown only on full success; for example, two existing
			// tables produce one 99010138 warning naming both.
			if (existed.size() > 0) {
				String warning = DBCResource.getMessage("99010138", new String[] { this
						.toString(existed) });
				this.showWarning(warning);

				if (DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.traceOnly(className, "doEnable(String name)", warning);
				}
			}
		}
	}

	/**
	 * Handles the WCC component in up to three steps: the WCC tables, then the statement cache
	 * table, then monitor tables, each gated by the subsystem version and mode. Each step keeps
	 * its own format code with the same 17020116 and 17020115 mapping as doEnable(String, List),
	 * and other errors are rethrown as 17020163 with WCC as the first token. The three codes are
	 * merged into one WCC status at the end, with 2 taking precedence over 1.
	 */
	private void doEnable(List mc) throws DSOEException, Exception {
		ConfigQTTablePage pp = (ConfigQTTablePage) page;

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(className, "doEnable");
		}

		List migrated = new ArrayList();
		List errorFormat = new ArrayList(); // validate fatal error
		List existed = new ArrayList();

		// wccFormat, cacheFormat and monitorFormat all use 0 for ok, 1 for needs migration and 2
		// for unknown format.
		int wccFormat = 0;

		try {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.infoLogTrace(className, "doEnable", "Begin to create WCC tables");
			}

			WCCTableManager.clearWarning();
			WCCTableManager.enable(this.subsystem.getConnection(), DATABASE, pp.stgGroup, pp.bp4k,
					pp.bp8k, pp.bp16k, pp.bp32k, pp.stgGroup, pp.bp4k);

			constructTableList(getExistingTables(WCCTableManager.getWarning()), existed, DATABASE);

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.infoLogTrace(className, "doEnable", "Succeeded to create WCC tables");
			}
		} catch (TableManagerException tme) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exceptionLogTrace(tme, className, "doEnable", "Failed to create WCC tables");
			}

			String id = tme.getOSCMessage().getResourceID();
			Object[] tokens = tme.getOSCMessage().getToken();
			String token = null;
			if (tokens != null && tokens.length >= 1) {
				token = (String) tokens[0];
			}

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

				throw DBCFGExceptionMapper.mapException(tme, props);
			}
		}

		int cacheFormat = 0;
		// Examples: version 8 in CM mode skips this step; version 8 not in CM mode, and any
		// version above 8 in either mode, run it.
		if (this.subsystem.getVersion() >= 8
				&& !(this.subsystem.getVersion() == 8 && this.subsystem.isCmMode())) {
			try {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "doEnable", "Begin to enable statement cache tables");
				}

				// The cache manager gets DATABASE twice plus the storage group, and no warning is
				// read afterwards, so this step adds nothing to existed.
				StatementCacheTableManager.enable(this.subsystem.getConnection(), DATABASE, pp.stgGroup,
						DATABASE);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "doEnable",
							"Succeeded to enable statement cache tables");
				}
			} catch (TableManagerException tme) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.exceptionLogTrace(tme, className, "doEnable",
							"Failed to enable statement cache tables");
				}

				String id = tme.getOSCMessage().getResourceID();

				// No token is read here; the fixed cache table name is recorded in the list
				// instead.
				if ("17020116".equals(id)) {
					migrated.add("DB2OSC.DSN_STATEMENT_CACHE_TABLE");
					cacheFormat = 1;
				} else if ("17020115".equals(id)) {
					errorFormat.add("DB2OSC.DSN_STATEMENT_CACHE_TABLE");
					cacheFormat = 2;
				} else {
					Properties props = DBCFGExceptionMapper
							.addUserActionMessage("17020163");
					props.put("ACTION_TOKEN_0", "WCC");
					props.put(DBCFGExceptionConstants.ACTION_TOKEN_1, DATABASE);

					throw DBCFGExceptionMapper.mapException(tme, props);
				}
			}
		}

		int monitorFormat = 0;
		// Monitor tables needing migration are kept apart from migrated so they can be registered
		// under the MONITOR key.
		List migratedMonitor = new ArrayList();
		// Java binds && before ||, so this reads (version above 9 and below 10) or (version 9 and
		// not CM mode); version 10 therefore skips the monitor step.
		if (this.subsystem.getVersion() > 9 && this.subsystem.getVersion() < 10
				|| this.subsystem.getVersion() == 9 && !this.subsystem.isCmMode()) {
			try {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "doEnable", "Begin to create monitor tables");
				}

				MonitorTableManager.clearWarning();
				MonitorTableManager.enable(this.subsystem.getConnection(), DATABASE, pp.stgGroup, pp.bp4k,
						pp.bp8k, pp.bp16k, pp.bp32k, pp.stgGroup, pp.bp4k);

				// Passes null instead of DATABASE as the third argument, unlike the WCC and
				// component lists.
				constructTableList(getExistingTables(MonitorTableManager.getWarning()), existed, null);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "doEnable",
							"Succeeded to create monitor tables");
				}		
			} catch (TableManagerException tme) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.exceptionLogTrace(tme, className, "doEnable",
							"Failed to create monitor tables");
				}

				String id = tme.getOSCMessage().getResourceID();
				Object[] tokens = tme.getOSCMessage().getToken();
				String token = null;
				if (tokens != null && tokens.length >= 1) {
					token = (String) tokens[0];
				}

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

					throw DBCFGExceptionMapper.mapException(tme, props);
				}
			}
		}

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.traceOnly(className, "doEnable", "Cache table format: " + cacheFormat);
		}
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.traceOnly(className, "doEnable", "WCC table format: " + wccFormat);
		}
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.traceOnly(className, "doEnable", "Monitor table format: " + monitorFormat);
		}

		// Merged status, where any 2 wins. Example: wccFormat 1 with monitorFormat 2 reports
		// errorFormat and marks WCC UNKNOWN_FORMAT; the migration lists are then neither recorded
		// nor added to mc.
		if (cacheFormat == 2 || wccFormat == 2 || monitorFormat == 2) {
			// validate fatal error
			this.errorFormat(errorFormat);

			this.subsystem.setTableCreated("WCC", StatusType.UNKNOWN_FORMAT);
			SubsystemUtil.updateDBInfoCache(subsystem, "WCC", DBObjectType.TABLE,
					DBObjectStatusType.OLD_VERSION, null);

		} else if (cacheFormat == 1 || wccFormat == 1 || monitorFormat == 1) {
			// setMigrate is called only for non-empty lists, so a migration found only in the
			// cache step registers WCC and leaves MONITOR untouched.
			if (migrated.size() > 0) {
				this.subsystem.setMigrate("WCC", migrated);
			}
			if (migratedMonitor.size() > 0) {
				this.subsystem.setMigrate("MONITOR", migratedMonitor);
			}

			// Both lists go into run's shared list; a non-empty result there triggers migrateWCC.
			mc.addAll(migrated);
			mc.addAll(migratedMonitor);

			// set wcc tables need migrate
			this.subsystem.setTableCreated("WCC", StatusType.INCORRECT_VERSION);
			SubsystemUtil.updateDBInfoCache(subsystem, "WCC", DBObjectType.TABLE,
					DBObjectStatusType.INCORRECT, null);

		} else {
			this.subsystem.setTableCreated("WCC", StatusType.YES);
			SubsystemUtil.updateDBInfoCache(subsystem, "WCC", DBObjectType.TABLE,
					DBObjectStatusType.CORRECT, null);
			// The existing-table warning is shown only when all three steps came back 0.
			if (existed.size() > 0) {
				String warning = DBCResource.getMessage("99010138", new String[] { this
						.toString(existed) });
				this.showWarning(warning);

				if (DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.traceOnly(className, "doEnable", warning);
				}
			}
		}
	}

	/**
	 * Validates the buffer pools first, so if checkBP throws, nothing is created and the exception
	 * is sent to the caller. Then processes names in order, checks for a cancel after each
	 * component, and runs migrateWCC when any component reported tables needing migration. It
	 * notifies the caller once, with a success text or the exception; the cancel paths return
	 * without notifying.
	 */
	@Override
	public void run() {
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(className, "run");
		}

		ConfigQTTablePage pp = (ConfigQTTablePage) page;

		// Traces the page values that every worker method reads.
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.traceOnly(className, "run", "bp4k: " + pp.bp4k);
		}
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.traceOnly(className, "run", "bp8k: " + pp.bp8k);
		}
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.traceOnly(className, "run", "bp16k: " + pp.bp16k);
		}
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.traceOnly(className, "run", "bp32k: " + pp.bp32k);
		}
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.traceOnly(className, "run", "stgGroup: " + pp.stgGroup);
		}

		try {
			checkBP(4, pp.bp4k);
			checkBP(8, pp.bp8k);
			checkBP(16, pp.bp16k);
			checkBP(32, pp.bp32k);

			// One list shared by all components; only the two doEnable methods add to it, the SA
			// and APC creators add nothing.
			List migrated = new ArrayList();
			// The schema is switched to the SQLID from the page for the creation loop. It is reset
			// when the loop ends, also when a cancel or an exception leaves the loop early.
			this.setSchema(pp.sqlid);
			try {
			for (int i = 0; i < names.length; i++) {

				// WCC is matched first. SA and APC go to their creators only while their status is
				// not YES; otherwise they fall to the last branch and call doEnable with that
				// name, which matches no table set and just marks the component YES and CORRECT.
				if ("WCC".equals(names[i])) {
					monitor.setTaskName(DBCResource.getMessage("CONFIG_MONITOR_CREATING",
							new String[] { DBCResource.getText("STATUS_COMP_WCC") }));

					doEnable(migrated);
				} else if ("SA".equals(names[i])
						&& this.subsystem.getStatsProfileTableStatus() != StatusType.YES) {

					monitor.setTaskName(DBCResource.getMessage("CONFIG_MONITOR_CREATING",
							new String[] { DBCFGUtil.getComponentName(names[i]) }));

					createStatsProfileTable(subsystem);
				} else if ("APC".equals(names[i])
						&& this.subsystem.getPlanComparisonTableStatus() != StatusType.YES) {

					monitor.setTaskName(DBCResource.getMessage("CONFIG_MONITOR_CREATING",
							new String[] { DBCFGUtil.getComponentName(names[i]) }));

					createPlanComparisonTable(subsystem);
				} else {
					monitor.setTaskName(DBCResource.getMessage("CONFIG_MONITOR_CREATING",
							new String[] { DBCFGUtil.getComponentName(names[i]) }));

					doEnable(names[i], migrated);
				}

				// isCanceled reports a cancel already recorded on this thread; the monitor check
				// turns a progress-monitor cancel into one with cancelThread, closes the monitor
				// and drops the reference.
				if (isCanceled()) {
					return;
				}

				if (monitor != null && monitor.isCanceled()) {
					this.cancelThread();
					monitor.done();
					monitor = null;
					return;
				}
			}
			} finally {
				this.resetSchema();
			}

			// migrateWCC runs after the schema reset and is given the subsystem's SQLID rather
			// than the page's.
			if (migrated.size() > 0) {
				migrateWCC(this.subsystem.getSQLID());
			}

			// Checked again after migration so that a cancel during it suppresses the success
			// notification.
			if (isCanceled()) {
				return;
			}

			if (monitor != null && monitor.isCanceled()) {
				this.cancelThread();
				monitor.done();
				monitor = null;
				return;
			}

			// Success is reported as a plain String in data; the failure paths below put the
			// exception object itself in data instead.
			Notification notification = new Notification();
			notification.data = "Creating QT tables completed successfully";
			getCaller().notify(notification);
		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.infoLogTrace(className, "run", "Failed to create WCC tables");
			}
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		} catch (Exception e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.infoLogTrace(className, "run", "Failed to create WCC tables");
			}
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		}

	}

	/**
	 * Creates the SA tables: resolves the storage group and 4K pool, creates database DB2OSC,
	 * tablespace SATS0 and LOB tablespace SAAUXTS0 when missing, then enables the tables unless
	 * SATableManager already finds them. Success or already-present tables set the stats-profile
	 * status to YES and the SA cache entry to CORRECT. A DSOEException raised inside is rethrown
	 * mapped with action message 17020170.
	 */
	private void createStatsProfileTable(Subsystem subsystem) throws DSOEException, Exception {
		ConfigQTTablePage pp = (ConfigQTTablePage) page;

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(className, "createStatsProfileTable");
		}

		try {

			String STORAGE_GROUP = pp.stgGroup;
			String tbsp = "SATS0";
			String auxTbsp = "SAAUXTS0";
			// Example: a bp4k of "BP10" is used as given, while null, "" or "  " fall back to BP3,
			// since the value is trimmed before its length is tested.
			String bp = BUFFERPOOL_3_DEFAULT;
			if (pp.bp4k != null && pp.bp4k.trim().length() > 0) {
				bp = pp.bp4k;
			}

			// An empty group becomes null, which is then passed on to createDB, createTS and
			// createLOBTS.
			if (STORAGE_GROUP == null || STORAGE_GROUP.length() == 0) {
				STORAGE_GROUP = null;
			} else {

				try {
					// A named group that does not exist raises 17020134 rather than falling back
					// to no group; lookup failures of the three caught kinds become 17020101
					// naming the stats profile table.
					if (!TableManager.isStgExist(subsystem.getConnection(), STORAGE_GROUP)) {
						String oldStgGrop = STORAGE_GROUP;
						STORAGE_GROUP = null;

						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
							DBCUIUtil.exitLogTrace(className, "createStatsProfileTable",
									"The specified storage group " + oldStgGrop + " does not exist.");
						}

						throw new TableManagerException(null, new OSCMessage("17020134", oldStgGrop));
					}
				} catch (OSCSQLException e) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.exceptionLogTrace(e, className, "createStatsProfileTable",
								"Failed to create Statistics profile table.");
					}

					throw new TableManagerException(e, new OSCMessage("17020101",
							DBCResource.getText("CONFIG_TABLES_STATS_PROFILE")));
				} catch (ConnectionFailException e) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.exceptionLogTrace(e, className, "createStatsProfileTable",
								"Failed to create Statistics profile table.");
					}

					throw new TableManagerException(e, new OSCMessage("17020101",
							DBCResource.getText("CONFIG_TABLES_STATS_PROFILE")));
				} catch (StaticSQLExecutorException e) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.exceptionLogTrace(e, className, "createStatsProfileTable",
								"Failed to create Statistics profile table.");
					}

					throw new TableManagerException(e, new OSCMessage("17020101",
							DBCResource.getText("CONFIG_TABLES_STATS_PROFILE")));
				}

			}

			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.traceOnly(className, "createStatsProfileTable",
						"Creating Plan comparison table: Storage group:" + STORAGE_GROUP
								+ " and Bufferpool: " + bp);
			}

			// All later steps in this method reuse this one connection.
			Connection conn = subsystem.getConnection();
			if (TableManager.isNewDatabase(conn, DATABASE)) {
				if (AdminConst.isTraceEnabled())
					AdminConst.traceOnly(className, "createStatsProfileTable", "Database " + DATABASE
							+ " does not exist.");

				// createDB gets the resolved storage group, null when none was given or it was
				// empty.
				TableManager.createDB(conn, DATABASE, "", "", STORAGE_GROUP, CCSID);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "createStatsProfileTable",
							"Succeeded to Database: " + db + ".");
				}
			} else {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "createStatsProfileTable", "Database " + DATABASE
							+ "already exists.");
				}
			}

			if (TableManager.isNewTablespace(conn, DATABASE, tbsp)) {
				if (AdminConst.isTraceEnabled())
					AdminConst.traceOnly(className, "createStatsProfileTable", "Tablespace " + tbsp
							+ " does not exist.");

				// The SA tablespace uses the resolved 4K-or-BP3 pool and group, unlike the 8K pool
				// used for WSA, WIA and WQA.
				TableManager.createTS(conn, DATABASE, tbsp, 4, STORAGE_GROUP, 0, 0, 0, 0, bp, CCSID);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "createStatsProfileTable",
							"Succeeded to create tablespace " + tbsp + ".");
				}
			} else {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "createStatsProfileTable", "Tablespace " + tbsp
							+ "already exists.");
				}
			}

			if (TableManager.isNewTablespace(conn, DATABASE, auxTbsp)) {
				if (AdminConst.isTraceEnabled())
					AdminConst.traceOnly(className, "createStatsProfileTable", "Tablespace " + auxTbsp
							+ " does not exist.");

				// The LOB tablespace here also uses the 4K-or-BP3 pool, not the 32K pool used for
				// the WIA and WQA LOB tablespaces.
				TableManager.createLOBTS(conn, DATABASE, auxTbsp, bp, STORAGE_GROUP);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "createStatsProfileTable",
							"Succeeded to create Tablespace " + auxTbsp + ".");
				}
			} else {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "createStatsProfileTable", "Tablespace " + auxTbsp
							+ "already exists.");
				}
			}

			// The TableManager cache setting is saved and switched off for the check and enable
			// below, then set back to the saved value at the end of the normal path.
			boolean oldCache = TableManager.isCacheEnabled();
			TableManager.setCacheEnabled(false);

			if (!SATableManager.checkEnabled(conn)) {

				Boolean sa = SATableManager.enable(conn, DATABASE, tbsp, auxTbsp);

				// A false result from enable is only logged; status and cache entry are left as
				// they were.
				if (sa) {
					subsystem.setStatsProfileTableStatus(StatusType.YES);
					SubsystemUtil.updateDBInfoCache(subsystem, "SA",
							DBObjectType.TABLE, DBObjectStatusType.CORRECT, null);

					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.infoLogTrace(className, "createStatsProfileTable",
								"Succeeded to create Stats Profile table");
					}

					if (isCanceled()) {
						return;
					}

					if (monitor != null && monitor.isCanceled()) {
						this.cancelThread();
						monitor.done();
						monitor = null;
						return;
					}
				} else if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "createStatsProfileTable",
							"Succeeded to create Stats Profile table");
				}
			} else {
				// Tables already present count as success: status YES and cache CORRECT, with no
				// error raised.
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "createStatsProfileTable",
							"Stats Profile table StatsProfileTables already exists.");
				}
				subsystem.setStatsProfileTableStatus(StatusType.YES);
				SubsystemUtil.updateDBInfoCache(subsystem, "SA", DBObjectType.TABLE,
						DBObjectStatusType.CORRECT, null);
			}

			TableManager.setCacheEnabled(oldCache);

			if (isCanceled()) {
				return;
			}

			if (monitor != null && monitor.isCanceled()) {
				this.cancelThread();
				monitor.done();
				monitor = null;
				return;
			}
		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.infoLogTrace(className, "createStatsProfileTable",
						"Failed to create tablespace StatsProfileTables");
			}
			// Failures in this method map to 17020170 with the database name as the action token.
			Properties props = DBCFGExceptionMapper.addUserActionMessage("17020170");
			props.put("ACTION_TOKEN_0", DATABASE);

			throw DBCFGExceptionMapper.mapException(e, props);
		}

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(className, "createStatsProfileTable");
		}
	}

	/**
	 * Creates the APC plan comparison table in tablespace PlanCT0 of DB2OSC, creating the database
	 * and tablespace when missing, then grants all privileges on DB2OSC.PLAN_CMPR_TBL to PUBLIC
	 * after a successful enable. Storage group and buffer pool are resolved as in
	 * createStatsProfileTable. The TableManager cache setting is switched off for the whole method
	 * and restored in finally. Unlike the SA path, it updates only the subsystem status, not the
	 * DB info cache.
	 */
	private void createPlanComparisonTable(Subsystem subsystem) throws DSOEException, Exception {
		ConfigQTTablePage pp = (ConfigQTTablePage) page;

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(className, "createPlanComparisonTable");
		}

		boolean oldCache = TableManager.isCacheEnabled();
		TableManager.setCacheEnabled(false);

		try {
			String pcTbsp = "PlanCT0";
			String STORAGE_GROUP = pp.stgGroup;
			// This local CCSID holds the same UNICODE value as the class field it shadows.
			String CCSID = "UNICODE";
			// Set only from PlanComparisonTableManager.enable; true leads to status YES and the
			// GRANT.
			Boolean planCompTableExists = false;
			String bp = BUFFERPOOL_3_DEFAULT;
			if (pp.bp4k != null && pp.bp4k.trim().length() > 0) {
				bp = pp.bp4k;
			}

			if (STORAGE_GROUP == null || STORAGE_GROUP.length() == 0) {
				STORAGE_GROUP = null;
			} else {

				try {
					// Same storage group rule as the SA path: an unknown group gives 17020134,
					// lookup errors give 17020101 naming the plan comparison table.
					if (!TableManager.isStgExist(subsystem.getConnection(), STORAGE_GROUP)) {
						String oldStgGrop = STORAGE_GROUP;
						STORAGE_GROUP = null;

						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
							DBCUIUtil.exitLogTrace(className, "createPlanComparisonTable",
									"The specified storage group " + oldStgGrop + " does not exist.");
						}

						throw new TableManagerException(null, new OSCMessage("17020134", oldStgGrop));
					}
				} catch (OSCSQLException e) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.exceptionLogTrace(e, className, "createPlanComparisonTable",
								"Failed to create Plan comparison table.");
					}

					throw new TableManagerException(e, new OSCMessage("17020101",
							DBCResource.getText("CONFIG_TABLES_PLAN_COMPARISON")));
				} catch (ConnectionFailException e) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.exceptionLogTrace(e, className, "createPlanComparisonTable",
								"Failed to create Plan comparison table.");
					}

					throw new TableManagerException(e, new OSCMessage("17020101",
							DBCResource.getText("CONFIG_TABLES_PLAN_COMPARISON")));
				} catch (StaticSQLExecutorException e) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.exceptionLogTrace(e, className, "createPlanComparisonTable",
								"Failed to create Plan comparison table.");
					}

					throw new TableManagerException(e, new OSCMessage("17020101",
							DBCResource.getText("CONFIG_TABLES_PLAN_COMPARISON")));
				}

			}

			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.traceOnly(className, "createPlanComparisonTable",
						"Creating Plan comparison table: Storage group:" + STORAGE_GROUP
								+ " and Bufferpool: " + bp);
			}

			Connection conn = subsystem.getConnection();
			if (TableManager.isNewDatabase(conn, DATABASE)) {
				if (AdminConst.isTraceEnabled())
					AdminConst.traceOnly(className, "createPlanComparisonTable", "Database " + DATABASE
							+ " does not exist.");

				TableManager.createDB(conn, DATABASE, "", "", STORAGE_GROUP, CCSID);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "createPlanComparisonTable",
							"Succeeded to Database: " + db + ".");
				}
			} else {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "createPlanComparisonTable", "Database " + DATABASE
							+ "already exists.");
				}
			}

			if (TableManager.isNewTablespace(conn, DATABASE, pcTbsp)) {
				if (AdminConst.isTraceEnabled())
					AdminConst.traceOnly(className, "createPlanComparisonTable", "Tablespace " + pcTbsp
							+ " does not exist.");

				// PlanCT0 uses the resolved 4K-or-BP3 pool; no LOB tablespace is made for this
				// table.
				TableManager.createTS(conn, DATABASE, pcTbsp, 4, STORAGE_GROUP, 0, 0, 0, 0, bp, CCSID);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "createPlanComparisonTable",
							"Succeeded to create tablespace " + pcTbsp + ".");
				}
			} else {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "createPlanComparisonTable", "Tablespace " + pcTbsp
							+ "already exists.");
				}
			}

			// Enable and GRANT run only when checkEnabled reports no table; an existing table is
			// just marked YES without granting again.
			if (!PlanComparisonTableManager.checkEnabled(conn)) {
				planCompTableExists = PlanComparisonTableManager.enable(conn, DATABASE, pcTbsp, "");
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.exitTraceOnly(className, "createPlanComparisonTable",
							"Plan Comparison table created successfullycreatePlanComparisonTable");
				}

				if (planCompTableExists) {
					subsystem.setPlanComparisonTableStatus(StatusType.YES);
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.infoLogTrace(className, "createPlanComparisonTable",
								"Succeeded to create Plan Comparison table");
					}

					// A cancel here returns before the GRANT, so the table stays created without
					// the PUBLIC grant.
					if (isCanceled()) {
						return;
					}

					if (monitor != null && monitor.isCanceled()) {
						this.cancelThread();
						monitor.done();
						monitor = null;
						return;
					}
					// The executor is released in finally whether the GRANT succeeds or throws;
					// connection and SQL errors from it are rethrown unchanged.
					DynamicSQLExecutor dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
					try {
						dynamicExecutor.setSQLStatement("GRANT ALL ON DB2OSC.PLAN_CMPR_TBL TO PUBLIC");
						dynamicExecutor.executeUpdate();

						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
							DBCUIUtil
									.infoLogTrace(
											className,
											"createPlanComparisonTable",
											"Succeeded to GRANT Plan Comparison table DB2OSC.PLAN_CMPR_TBL to PUBLIC");
						}

					} catch (ConnectionFailException cfe) {
						throw cfe;
					} catch (OSCSQLException ose) {
						throw ose;
					} finally {
						SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
					}
				} else {
					// A false enable result marks status NO without raising an error.
					subsystem.setPlanComparisonTableStatus(StatusType.NO);
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.infoLogTrace(className, "createPlanComparisonTable",
								"Plan Comparison table was not created");
					}
				}
			} else {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "createPlanComparisonTable",
							"Plan Comparison table DB2OSC.PLAN_CMPR_TBL already exists.");
				}
				subsystem.setPlanComparisonTableStatus(StatusType.YES);

			}

			if (isCanceled()) {
				return;
			}

			if (monitor != null && monitor.isCanceled()) {
				this.cancelThread();
				monitor.done();
				monitor = null;
				return;
			}
		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.infoLogTrace(className, "createPlanComparisonTable",
						"Failed to create StatsProfileTables");
			}
			// Same 17020170 mapping as the SA path, with the database name as the action token.
			Properties props = DBCFGExceptionMapper.addUserActionMessage("17020170");
			props.put("ACTION_TOKEN_0", DATABASE);

			throw DBCFGExceptionMapper.mapException(e, props);
		} finally {
			// Runs on every exit, including the cancel returns above, so the saved cache setting
			// is restored each time.
			TableManager.setCacheEnabled(oldCache);
		}

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(className, "createPlanComparisonTable");
		}
	}

	/**
	 * Drops the SA tables when SATableManager finds them and marks the stats-profile status NO and
	 * the SA cache entry MISSING. Errors are not thrown to the caller: a DSOEException is passed
	 * to error together with the drop page title.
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
			// When the tables are missing nothing is dropped, but the status is still set to NO
			// after this block.
			if (SATableManager.checkEnabled(conn)) {

				Boolean sa = SATableManager.disable(conn);

				// A false disable result is only logged; the status is still set to NO after this
				// block unless a cancel check returns first.
				if (sa) {
					subsystem.setStatsProfileTableStatus(StatusType.NO);
					SubsystemUtil.updateDBInfoCache(subsystem, "SA",
							DBObjectType.TABLE, DBObjectStatusType.MISSING, null);

					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.infoLogTrace(className, "DropStatsTableThread",
								"Succeeded to drop Stats Profile table");
					}

					if (isCanceled()) {
						return;
					}

					if (monitor != null && monitor.isCanceled()) {
						this.cancelThread();
						monitor.done();
						monitor = null;
						return;
					}
				} else if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "DropStatsTableThread",
							"Failed to drop Stats Profile table");
				}
			} else {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "DropStatsTableThread",
							"Stats Profile table StatsProfileTables does not exist to drop.");
				}
			}

			// Reached on every path that did not return for a cancel, so the status ends as NO
			// even when disable returned false or the tables were absent.
			subsystem.setStatsProfileTableStatus(StatusType.NO);
			SubsystemUtil.updateDBInfoCache(subsystem, "SA", DBObjectType.TABLE,
					DBObjectStatusType.MISSING, null);

			if (isCanceled()) {
				return;
			}

			if (monitor != null && monitor.isCanceled()) {
				this.cancelThread();
				monitor.done();
				monitor = null;
				return;
			}
		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.infoLogTrace(className, "DropStatsTableThread",
						"Failed to drop Statistics Profile table StatsProfileTables");
			}
			// Failures are reported through error instead of propagating out of this method.
			this.error(e, DBCResource.getText("DROP_PROFILE_TABLE_PAGE_TITLE"));
		}

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(className, "DropStatsTableThread");
		}

	}

}
