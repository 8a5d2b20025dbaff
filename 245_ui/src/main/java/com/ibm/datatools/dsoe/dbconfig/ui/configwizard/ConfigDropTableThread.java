/*
 * Runs on a background thread to disable the tables of a list of component ids on one subsystem,
 * while a status dialog shows progress. The constructor stores the subsystem, the ids and the
 * dialog, and run then takes the ids from last to first. For each id, run calls the matching table
 * manager's disable with the subsystem's connection, then clears the id's migrate entry and marks
 * its tables as not created. A DSOEException stops the loop, resets the dialog and is reported
 * with a message naming the component being processed. Progress updates go to the UI thread
 * through syncExec.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.MonitorTableManager;
import com.ibm.datatools.dsoe.common.admin.PlanComparisonTableManager;
import com.ibm.datatools.dsoe.common.admin.SATableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.WCCTableManager;
import com.ibm.datatools.dsoe.common.admin.WIATableManager;
import com.ibm.datatools.dsoe.common.admin.WQATableManager;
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

/**
 * Thread that drops the tables of the selected components.
 */

public class ConfigDropTableThread extends SubsystemThread {
	/**
	 * Used as the class tag in every trace and log call made by run and the progress bar helpers.
	 */
	private static final String className = ConfigDropTableThread.class.getName();

	/**
	 * Component ids given to the constructor; run reads them from the last index down to 0.
	 */
	private String[] names;

	/**
	 * The dialog that shows the progress bar and status.
	 */
	ShowConfigStatusDialog dialog;

	/**
	 * Constructor.
	 * 
	 * @param database
	 *            The subsystem whose tables are dropped.
	 * @param ids
	 *            The component names whose tables are dropped.
	 * @param page
	 *            The status dialog that shows the progress.
	 */
	public ConfigDropTableThread(Subsystem database, String[] ids, Dialog page) {
		setName("Free Package Thread"); //$NON-NLS-1$
		this.subsystem = database;

		// The cast throws ClassCastException here if page is any other Dialog type, so later code
		// can use the bar and indicatorLabel fields directly.
		this.dialog = (ShowConfigStatusDialog) page;
		this.names = ids;
	}

	/**
	 * Joins the display names of the ids with commas, so two ids give "A,B", where A and B are
	 * their names. It then asks for confirmation. On OK it returns a new list of the subsystem's
	 * sub table groups for the current license. On cancel it returns null, so callers must check
	 * for null.
	 */
	protected List dropTables(String[] names) {

		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < names.length; i++) {
			if (i > 0) {
				buffer.append(",");
			}
			buffer.append(DBCFGUtil.getComponentName(names[i]));
		}

		OSCMessage message = new OSCMessage("99010127", //$NON-NLS-1$
				new String[] { buffer.toString() });
		// Stays empty if the message cannot be loaded, so the confirm dialog still opens, with an
		// empty body.
		String msg = "";
		try {
			msg = ResourceReader.getResource(message);
		} catch (ResourceReaderException ex) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(ex, ConfigQTTablePage.class.getName(), "disableAuthid", //$NON-NLS-1$
						"Failed to load message for 99010127"); //$NON-NLS-1$
		}
		boolean confirmed = MessageDialog.openConfirm(this.dialog.getShell(),
				DBCConstants.CREATE_TABLE_PAGE_DROP_TABLE_CONFIRM, msg);
		if (confirmed) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.entryLogTrace(ConfigQTTablePage.class.getName(), "dropTables()", "Confirmed to drop tables, begining to drop tables"); //$NON-NLS-1$ //$NON-NLS-2$

			// The returned list is built from the subsystem's sub table groups, not from the names
			// argument.
			final String[] NAMES = DBCFGUtil.getSubTableGroups(Subsystem.getDblicense(), this.subsystem);
			List workloadTables = new ArrayList();
			for (int i = 0; i < NAMES.length; i++) {
				workloadTables.add(NAMES[i]);
			}
			workloadTables.size();
			return workloadTables;
		}
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(ConfigQTTablePage.class.getName(), "dropTables()", "Did not confirm to dropping tables"); //$NON-NLS-1$ //$NON-NLS-2$
		return null;
	}

	/**
	 * Collects the table groups after index 0 whose status is YES, INCORRECT_VERSION or
	 * UNKNOWN_FORMAT. For example, groups {G0,G1,G2} with G1 YES and G2 NO give buffer "G1" and
	 * count 1.
	 */
	protected void dropTables() {
		final String[] NAMES = DBCFGUtil.getTableGroups(this.subsystem);
		if (NAMES.length > 0) {
			StringBuffer buffer = new StringBuffer();
			int count = 0;
			for (int i = 1; i < NAMES.length; i++) {
				StatusType type = this.subsystem.isTableCreated(NAMES[i]);
				boolean created = (type == StatusType.YES || type == StatusType.INCORRECT_VERSION || type == StatusType.UNKNOWN_FORMAT);
				if (created) {
					if (count > 0) {
						buffer.append(",");
					}
					buffer.append(NAMES[i]);
					count++;
				}
			}

			// Confirmation is asked only when at least one such group exists. If there are none,
			// or no groups at all, dropTables(String[]) is called straight away.
			if (count > 0) {
				OSCMessage message = new OSCMessage("99010129", new String[] { //$NON-NLS-1$
						buffer.toString(), DBCFGUtil.getComponentName("WCC") });
				String msg = "";
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException ex) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.exceptionLogTrace(ex, ConfigQTTablePage.class.getName(), "disableAuthid", //$NON-NLS-1$
								"Failed to load message for 99010129"); //$NON-NLS-1$
				}

				boolean confirmed = MessageDialog.openConfirm(this.dialog.getShell(),
						DBCConstants.CREATE_TABLE_PAGE_DROP_TABLE_CONFIRM, msg);
				if (confirmed) {
					dropTables(DBCFGUtil.getTableGroups(this.subsystem));
				}
			} else {
				dropTables(DBCFGUtil.getTableGroups(this.subsystem));
			}
		} else {
			dropTables(DBCFGUtil.getTableGroups(this.subsystem));
		}
	}

	/**
	 * Drops the tables of the selected components, in reverse order.
	 */
	public void run() {
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "run"); //$NON-NLS-1$
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "run", "Show the progress bar"); //$NON-NLS-1$ //$NON-NLS-2$
		// Remembers which component was being handled so the error message can name it. It is
		// still "" if the failure comes before any id matched a branch.
		String componentName = "";
		try {
			// Goes in reverse order, so for ids {"WCC","WSA"} the WSA tables are disabled before
			// the WCC tables.
			for (int i = names.length - 1; i >= 0; i--) {
				this.showProgressBar(DBCConstants.DROP_WCC_TABLE_PROGRESS_LABEL + " "
						+ DBCFGUtil.getComponentName(names[i]));
				if ("WCC".equals(names[i])) {
					componentName = "WCC";

					WCCTableManager.disable(subsystem.getConnection());
					// Statement cache tables are disabled for version 9 and above, and for version
					// 8 only outside CM mode. For example, version 8 with CM mode on skips this
					// step.
					if ((subsystem.getVersion() >= 8)
							&& ((subsystem.getVersion() != 8) || (subsystem.isCmMode() == false))) {
						StatementCacheTableManager.disable(subsystem.getConnection(), "DB2OSC"); //$NON-NLS-1$
					}
					// Monitor tables need a version above 9, or version 9 outside CM mode. Their
					// separate "MONITOR" migrate entry is cleared too.
					if ((subsystem.getVersion() > 9)
							|| ((subsystem.getVersion() == 9) && !subsystem.isCmMode())) {
						MonitorTableManager.disable(subsystem.getConnection());
						subsystem.removeMigrate("MONITOR"); //$NON-NLS-1$
					}
				} else if ("WSA".equals(names[i])) {
					componentName = "WSA";
					WSATableManager.disable(subsystem.getConnection());
				} else if ("WIA".equals(names[i])) {
					componentName = "WIA";
					WIATableManager.disable(subsystem.getConnection());
				} else if ("WQA".equals(names[i])) {
					componentName = "WQA";
					WQATableManager.disable(subsystem.getConnection());
				} else if ("SA".equals(names[i])) {
					componentName = "SA";
					SATableManager.disable(subsystem.getConnection());
				} else if ("APC".equals(names[i])) {
					componentName = "APC";
					PlanComparisonTableManager.disable(subsystem.getConnection());
				}
				// Runs for every id, including ids that matched no branch, so those are also
				// marked NO.
				subsystem.removeMigrate(names[i]);
				subsystem.setTableCreated(names[i], StatusType.NO);
				// Cancellation is checked only after a component is fully handled. Returning here
				// skips the view refresh and the progress bar stop below.
				if (this.isCanceled()) {
					return;
				}
			}
			// Refreshes the dialog's view only after every component has been processed.
			dialog.updateZOSView();
			stopProgressBar();
			if (this.isCanceled()) {
				return;
			}
		} catch (DSOEException e) {
			dialog.updateZOSView();
			stopProgressBar();
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.infoLogTrace(className, "run", "Failed to drop QT tables");
			}
			// Message "17020176" is used when no component was matched yet. Otherwise "17020166"
			// is used, with the component id passed as ACTION_TOKEN_0.
			Properties props = null;
			if (componentName.equals(""))
				props = DBCFGExceptionMapper.addUserActionMessage("17020176"); //$NON-NLS-1$
			else {
				props = DBCFGExceptionMapper.addUserActionMessage("17020166"); //$NON-NLS-1$
				props.put("ACTION_TOKEN_0", componentName); //$NON-NLS-1$
			}

			// The mapped exception replaces the original before it is shown under the drop table
			// page title.
			e = DBCFGExceptionMapper.mapException(e, props);
			this.error(e, DBCResource.getText("DROP_TABLE_PAGE_TITLE")); //$NON-NLS-1$
		}

	}

	/**
	 * Show progress bar.
	 */
	protected void showProgressBar(final String name) {
		// After cancellation no further UI updates are made.
		if (this.isCanceled()) {
			return;
		}
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "showProgressBar", "Show progress bar: " + name); //$NON-NLS-1$ //$NON-NLS-2$

		// syncExec makes this thread wait until the UI thread has shown the bar and set the label,
		// since SWT widgets may only be touched on the display thread.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				dialog.bar.setVisible(true);
				dialog.indicatorLabel.setText(name);
			}
		});
	}

	/**
	 * Stop progress bar.
	 */
	protected void stopProgressBar() {
		// As in showProgressBar, a cancelled run leaves the bar and label as they are.
		if (this.isCanceled()) {
			return;
		}
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "stopProgressBar", ""); //$NON-NLS-1$ //$NON-NLS-2$
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				// Each widget is checked for disposal first, because the dialog may have been
				// closed while the thread was still running.
				if (!dialog.indicatorLabel.isDisposed())
					dialog.indicatorLabel.setText(""); //$NON-NLS-1$

				if (!dialog.bar.isDisposed())
					dialog.bar.setVisible(false);
			}
		});
	}

}
