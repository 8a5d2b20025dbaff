package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.common.admin.MonitorTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.WCCTableManager;
import com.ibm.datatools.dsoe.common.admin.WIATableManager;
import com.ibm.datatools.dsoe.common.admin.WQATableManager;
import com.ibm.datatools.dsoe.common.admin.WSATableManager;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectStatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectType;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.PlatformUI;

/**
 * Creates the tuning tables of the table groups checked on the CreateTablePage (WCC first, then
 * WSA, WIA, WQA), in the DB2OSC database with the buffer pools and storage group typed on the
 * page. Each group's status is set on the subsystem and its database info cache; tables of an
 * older version are offered for migration once all groups are done.
 */
public class CreateTableThread extends SubsystemThread {
	private static final String className = CreateTableThread.class.getName();

	public static final String DATABASE = "DB2OSC";

	private static final String CCSID = "UNICODE";

	private String[] names;

	public CreateTableThread(Subsystem subsystem, CreateTablePage page, String[] names) {
		super.setName("Create OSC Tables Thread");
		this.subsystem = subsystem;
		this.page = page;
		this.names = names;
	}

	public void run() {
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(className, "run");
		}
		try {
			boolean migrate = false;
			for (int i = 0; i < names.length; i++) {
				// the root node of the page's tree ("WTG") may be among the checked elements
				if (!"WCC".equals(names[i]) && !"WSA".equals(names[i]) && !"WIA".equals(names[i])
						&& !"WQA".equals(names[i])) {
					continue;
				}
				showProgressBar(DBCConstants.CREATE_WCC_TABLE_PROGRESS_LABEL + " "
						+ DBCFGUtil.getComponentName(names[i]));
				migrate |= doEnable(names[i]);
				if (this.isCanceled()) {
					return;
				}
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						((CreateTablePage) page).refreshTableStatus();
					}
				});
			}
			if (migrate) {
				migrateWCC(subsystem.getSQLID());
			}
			stopProgressBar();
			if (this.isCanceled()) {
				return;
			}
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					((CreateTablePage) page).refreshTableStatus();
					((CreateTablePage) page).refreshButtonStatus();
				}
			});
		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.infoLogTrace(className, "run", "Failed to create OSC tables");
			}
			this.error(e);
		} catch (Exception e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exceptionLogTrace(e, className, "run", "Failed to create OSC tables");
			}
			stopProgressBar();
			DBCUIUtil.showErrorDialog(e, DBCConstants.SUBSYSTEM_WIZARD_TITLE);
		}
	}

	/**
	 * Creates the tables of one group. Returns whether some of them are of an older version (kept
	 * on the subsystem for the migration); an unknown table format is shown and marks the group.
	 */
	private boolean doEnable(String name) throws DSOEException {
		CreateTablePage p = (CreateTablePage) page;
		Connection con = subsystem.getConnection();
		List migrated = new ArrayList();
		List errorFormat = new ArrayList();
		List existed = new ArrayList();
		List warnings = null;
		try {
			if ("WCC".equals(name)) {
				WCCTableManager.clearWarning();
				WCCTableManager.enable(con, DATABASE, p.stgGroup, p.bp4k, p.bp8k, p.bp16k, p.bp32k,
						p.stgGroup, p.bp4k);
				warnings = WCCTableManager.getWarning();
			} else if ("WSA".equals(name)) {
				createTS(con, "WSATS0", p);
				WSATableManager.clearWarning();
				WSATableManager.enable(con, DATABASE, "WSATS0");
				warnings = WSATableManager.getWarning();
			} else if ("WIA".equals(name)) {
				createTS(con, "WIATS0", p);
				if (TableManager.isNewTablespace(con, DATABASE, "WIAAUXTS")) {
					TableManager.createLOBTS(con, DATABASE, "WIAAUXTS", p.bp32k);
				}
				WIATableManager.clearWarning();
				WIATableManager.enable(con, DATABASE, "WIATS0", "WIAAUXTS");
				warnings = WIATableManager.getWarning();
			} else {
				createTS(con, "WQATS0", p);
				WQATableManager.clearWarning();
				WQATableManager.enable(con, DATABASE, p.stgGroup, p.bp4k, p.bp8k, p.bp16k, p.bp32k,
						p.stgGroup, p.bp4k);
				warnings = WQATableManager.getWarning();
			}
			constructTableList(getExistingTables(warnings), existed, DATABASE);
		} catch (TableManagerException tme) {
			formatOf(tme, migrated, errorFormat);
		}
		if ("WCC".equals(name)) {
			// the statement cache and monitor tables go with the WCC group, on the levels the drop
			// of the page removes them from
			if (subsystem.getVersion() >= 8 && !(subsystem.getVersion() == 8 && subsystem.isCmMode())) {
				try {
					StatementCacheTableManager.enable(con, DATABASE, p.stgGroup, DATABASE);
				} catch (TableManagerException tme) {
					formatOf(tme, migrated, errorFormat);
				}
			}
			if (subsystem.getVersion() > 9 || (subsystem.getVersion() == 9 && !subsystem.isCmMode())) {
				try {
					MonitorTableManager.clearWarning();
					MonitorTableManager.enable(con, DATABASE, p.stgGroup, p.bp4k, p.bp8k, p.bp16k, p.bp32k,
							p.stgGroup, p.bp4k);
				} catch (TableManagerException tme) {
					formatOf(tme, migrated, errorFormat);
				}
			}
		}
		if (errorFormat.size() > 0) {
			errorFormat(errorFormat);
			subsystem.setTableCreated(name, StatusType.UNKNOWN_FORMAT);
			SubsystemUtil.updateDBInfoCache(subsystem, name, DBObjectType.TABLE, DBObjectStatusType.INCORRECT,
					null);
			return false;
		}
		if (migrated.size() > 0) {
			subsystem.setMigrate(name, migrated);
			subsystem.setTableCreated(name, StatusType.INCORRECT_VERSION);
			SubsystemUtil.updateDBInfoCache(subsystem, name, DBObjectType.TABLE, DBObjectStatusType.OLD_VERSION,
					null);
			return true;
		}
		subsystem.setTableCreated(name, StatusType.YES);
		SubsystemUtil.updateDBInfoCache(subsystem, name, DBObjectType.TABLE, DBObjectStatusType.CORRECT, null);
		if (existed.size() > 0) {
			showWarning(DBCResource.getMessage("99010138", new String[] { toString(existed) }));
		}
		return false;
	}

	/** The DB2OSC database and a 4K table space of a group, where they are not there yet. */
	private void createTS(Connection con, String ts, CreateTablePage p) throws DSOEException {
		if (TableManager.isNewDatabase(con, DATABASE)) {
			TableManager.createDB(con, DATABASE, "", "", p.stgGroup, CCSID);
		}
		if (TableManager.isNewTablespace(con, DATABASE, ts)) {
			TableManager.createTS(con, DATABASE, ts, 4, null, 0, 0, 0, 0, p.bp8k, "");
		}
	}

	/** Tables of an older version (17020116) or of an unknown format (17020115); any other failure is thrown. */
	private void formatOf(TableManagerException tme, List migrated, List errorFormat) throws TableManagerException {
		String id = tme.getOSCMessage().getResourceID();
		Object[] tokens = tme.getOSCMessage().getToken();
		String token = tokens != null && tokens.length >= 1 ? (String) tokens[0] : null;
		if ("17020116".equals(id)) {
			constructTableList(token, migrated, DATABASE);
		} else if ("17020115".equals(id)) {
			constructTableList(token, errorFormat, DATABASE);
		} else {
			throw tme;
		}
	}
}
