/*
 * Drops the tables of the selected components on a background thread while a status dialog shows
 * progress. run walks the component codes from last to first, calls the matching table manager's
 * disable on the subsystem connection, then clears the component's migrate flag and marks its
 * tables as not created. showProgressBar and stopProgressBar push widget updates onto the UI
 * thread with syncExec. The two dropTables overloads ask the user to confirm through message
 * dialogs before a drop. On a DSOEException, run maps the error to a user-action message naming
 * the component last reached and reports it through error.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.MonitorTableManager;
import com.ibm.datatools.dsoe.common.admin.SATableManager;
import com.ibm.datatools.dsoe.common.admin.SCATableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.WAPCTableManager;
import com.ibm.datatools.dsoe.common.admin.WCCTableManager;
import com.ibm.datatools.dsoe.common.admin.WIATableManager;
import com.ibm.datatools.dsoe.common.admin.WSATableManager;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.ShowConfigStatusDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

public class ConfigDropTableThread extends SubsystemThread {

	private static final String className = ConfigDropTableThread.class.getName();

	/**
	 * Component codes such as "WCC" or "WSA"; run processes them in reverse array order.
	 */
	private String[] names;

	/**
	 * Status dialog whose bar, indicator label and z/OS view this thread updates; the constructor
	 * casts the passed Dialog, so anything other than a ShowConfigStatusDialog fails with
	 * ClassCastException.
	 */
	ShowConfigStatusDialog dialog;

	public ConfigDropTableThread(Subsystem database, String[] _names, Dialog _page) {
		setName("Free Package Thread");
		subsystem = database;
		dialog = (ShowConfigStatusDialog) _page;
		names = _names;
	}

	/**
	 * Asks the user to confirm dropping the tables of the given components.
	 * 
	 * @param names
	 *            - The component(s) selected by the user to run drop tables operation.
	 * @return the table groups to drop if the user confirmed, otherwise null
	 */
	protected List dropTables(final String[] names) {
		// Joins the display names with commas for the message, e.g. {"WCC","WSA"} gives "<WCC
		// name>,<WSA name>".
		StringBuffer buffer = new StringBuffer();

		for (int i = 0; i < names.length; i++) {
			if (i > 0) {
				buffer.append(",");
			}
			buffer.append((DBCFGUtil.getComponentName(names[i])));
		}

		OSCMessage message = new OSCMessage("99010127",
				new String[] { buffer.toString() });

		// Stays empty if the resource lookup fails, so the confirm dialog still opens, just with
		// an empty body.
		String msg = "";

		try {
			msg = ResourceReader.getResource(message);
		} catch (ResourceReaderException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, ConfigQTTablePage.class.getName(),
						"disableAuthid", "Failed to load message for 99010127");
		}

		//prompt the dialog to ask user confirmation to continue the drop tables process
		boolean b = MessageDialog.openConfirm(dialog.getShell(),
				DBCConstants.CREATE_TABLE_PAGE_DROP_TABLE_CONFIRM, msg);
		if (b) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.entryLogTrace(ConfigQTTablePage.class.getName(), "dropTables()",
						"Confirmed to drop tables, begining to drop tables");
			}

			// On confirmation the result is the subsystem's sub table groups for the license, not
			// the passed names; the names only feed the confirmation text.
			String[] NAMES = DBCFGUtil.getSubTableGroups(Subsystem.getDblicense(), subsystem);
			List workloadTables = new ArrayList();
			for (int i = 0; i < NAMES.length; i++) {
				workloadTables.add(NAMES[i]);
			}
			int c = workloadTables.size();
			return workloadTables;
		}
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(ConfigQTTablePage.class.getName(), "dropTables()",
					"Did not confirm to dropping tables");
		}
		// Null means the user declined, so callers must check for it before using the list.
		return null;
	}

	/**
	 * This method will check if the other configured components depending on the current component and its tables.
	 */
	protected void dropTables() {
		// The loop starts at index 1, so the first group is never counted; a group counts as
		// created when its status is YES, INCORRECT_VERSION or UNKNOWN_FORMAT. Example: groups
		// {A,B,C} with B YES and C NO give componentName "B" and c = 1.
		final String[] NAMES = DBCFGUtil.getTableGroups(subsystem);
		if (NAMES.length > 0) {
			StringBuffer componentName = new StringBuffer();
			int c = 0;
			for (int i = 1; i < NAMES.length; i++) {
				StatusType type = subsystem.isTableCreated(NAMES[i]);
				boolean created = (type == StatusType.YES)
						|| (type == StatusType.INCORRECT_VERSION) || (type == StatusType.UNKNOWN_FORMAT);
				if (created) {
					if (c > 0) {
						componentName.append(",");
					}
					componentName.append(NAMES[i]);
					c++;
				}
			}
			// Dependent groups exist, so the user is first warned with message 99010129 naming
			// them and the WCC component; declining skips the second confirmation entirely, and
			// the list returned by dropTables(String[]) is ignored here.
			if (c > 0) {
				OSCMessage oscMsg = new OSCMessage("99010129",
						new String[] { componentName.toString(), DBCFGUtil.getComponentName("WCC") });
				String msg = "";
				try {
					msg = ResourceReader.getResource(oscMsg);
				} catch (ResourceReaderException e) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.exceptionLogTrace(e,
								ConfigQTTablePage.class.getName(), "disableAuthid",
								"Failed to load message for 99010129");
				}

				boolean b = MessageDialog.openConfirm(dialog.getShell(),
						DBCConstants.CREATE_TABLE_PAGE_DROP_TABLE_CONFIRM, msg);
				if (b) {
					dropTables(DBCFGUtil.getTableGroups(subsystem));
				}
			} else
				dropTables(DBCFGUtil.getTableGroups(subsystem));
		} else
			dropTables(DBCFGUtil.getTableGroups(subsystem));

	}

	public void run() {
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "run");
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "run", "Show the progress bar");
		String componentName = "";

		try {

			// componentName is set before each disable call so the catch block can name the
			// component whose drop failed.
			for (int i = names.length - 1; i >= 0; i--) {
				showProgressBar(DBCConstants.DROP_WCC_TABLE_PROGRESS_LABEL
						+ " " + DBCFGUtil.getComponentName(names[i]));

				if ("WCC".equals(names[i])) {
					componentName = "WCC";
					WCCTableManager.disable(subsystem.getConnection());
					// statement cache tables are dropped along with WCC tables on V8 and later, except V8 in CM mode
					if (subsystem.getVersion() >= 8
							&& !(subsystem.getVersion() == 8 && subsystem.isCmMode()))
						StatementCacheTableManager.disable(subsystem.getConnection(), "DB2OSC");
					// monitor tables are dropped along with WCC tables on V9 outside CM mode and on later versions
					if (subsystem.getVersion() > 9 || (subsystem.getVersion() == 9 && !subsystem.isCmMode())) {
						MonitorTableManager.disable(subsystem.getConnection());
						subsystem.removeMigrate("MONITOR");
					}
				}

				else if ("WSA".equals(names[i])) {
					componentName = "WSA";
					WSATableManager.disable(subsystem.getConnection());
				}

				else if ("WIA".equals(names[i])) {
					componentName = "WIA";
					WIATableManager.disable(subsystem.getConnection());
				}

				else if ("WQA".equals(names[i])) {
					// WQA and APC call no table manager, but still get their migrate flag cleared
					// and their status set to NO below.
					componentName = "WQA";
				} else if ("SA".equals(names[i])) {
					componentName = "SA";
					SATableManager.disable(subsystem.getConnection());
				} else if ("APC".equals(names[i])) {
					componentName = "APC";
				} else if ("WAPC".equals(names[i])) {
					componentName = "WAPC";
					WAPCTableManager.disable(subsystem.getConnection());
				} else if ("SCA_SP".equals(names[i])) {
					componentName = "SCA_SP";
					SCATableManager.disable(subsystem.getConnection());

				}

				// Runs for every code, including ones matching no branch, so the subsystem's
				// status no longer reports these tables.
				subsystem.removeMigrate(names[i]);
				subsystem.setTableCreated(names[i], StatusType.NO);
				// Cancelling returns at once without refreshing the view or hiding the bar.
				if (isCanceled()) {
					return;
				}
			}
			dialog.updateZOSView();
			stopProgressBar();

			if (isCanceled())
				return;


		} catch (DSOEException e) {
			dialog.updateZOSView();
			stopProgressBar();

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "run", "Failed to drop QT tables");

			Properties prop = null;
			// An empty name gives the generic message 17020176; otherwise 17020166 carries the
			// last component reached as ACTION_TOKEN_0.
			if (componentName.equals(""))
				prop = DBCFGExceptionMapper.addUserActionMessage("17020176");
			else {
				prop = DBCFGExceptionMapper.addUserActionMessage("17020166");
				prop.put("ACTION_TOKEN_0", componentName);
			}

			DSOEException m = DBCFGExceptionMapper.mapException(e, prop);

			error(m, DBCResource.getText("DROP_TABLE_PAGE_TITLE"));
		}
	}

	/**
	 * Does nothing once canceled; syncExec blocks this worker until the UI thread has shown the
	 * bar and set the label.
	 */
	protected void showProgressBar(final String name) {
		if (isCanceled()) {
			return;
		}

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "showProgressBar", "Show progress bar: " + name);

		(PlatformUI.getWorkbench().getDisplay()).syncExec(new Runnable() {
			public void run() {
				dialog.bar.setVisible(true);
				dialog.indicatorLabel.setText(name);
			}
		});
	}

	protected void stopProgressBar() {
		if (isCanceled()) {
			return;
		}

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "stopProgressBar", "");

		(PlatformUI.getWorkbench().getDisplay()).syncExec(new Runnable() {
			// Widgets are checked for disposal because the dialog may already be closed when the
			// drop finishes, and SWT throws on disposed widgets.
			public void run() {
				if (!dialog.indicatorLabel.isDisposed())
					dialog.indicatorLabel.setText("");
				if (!dialog.bar.isDisposed())
					dialog.bar.setVisible(false);
			}
		});
	}

}
