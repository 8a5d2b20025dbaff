package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.SubsystemThread;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ShowConfigStatusDialog extends TitleAreaDialog {

	private class RefreshStatusThreadZOS extends SubsystemThread {
		private Subsystem subsystem;
		private ShowConfigStatusDialog page;

		public RefreshStatusThreadZOS(Subsystem subsystem, Dialog page) {
			setName("Status Refresh Thread");
			this.subsystem = subsystem;
			this.page = (ShowConfigStatusDialog) page;
		}

		public void run() {
			showProgressBar(DBCConstants.CONNECT_PROGRESS_LABEL);

			try {
				// Stored in the dialog field, not a local, so the UI runnable below can show it in
				// statusTSText.
				timestamp = formatDateISO(new Timestamp(System.currentTimeMillis()));
				StatusType pkgStatus = SubsystemUtil.checkLicensedPackageStatus(subsystem, false);
				if (DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.traceOnly(CLASSNAME, "RefreshStatusThread", "OSC Package status is: "
							+ pkgStatus.toString());
				}

				// The EXPLAIN and table checks, ID retrieval and authid sync run only when the
				// BASIC package is bound; otherwise only the z/OS view is updated and the cache is
				// refreshed.
				if (subsystem.isPkgBound("BASIC")) {
					final StatusType expStatus = SubsystemUtil.checkExplainTableStatus(subsystem, false,
							new ArrayList<String>(), new ArrayList<String>());
					if (DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.traceOnly(CLASSNAME, "RefreshStatusThread",
								"EXPLAIN table status: " + expStatus.toString());
					}
					final StatusType qtTableStatus = SubsystemUtil.checkLicensedTableStatus(subsystem, false,
							new ArrayList<String>(), new ArrayList<String>());
					if (DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.traceOnly(CLASSNAME, "RefreshStatusThread",
								"OSC table status: " + qtTableStatus.toString());
					}
					retrieveExplainIDs();
					synAuthidStatus(subsystem);
					// Runs on the UI thread and blocks this worker until it finishes, so the
					// widgets are only touched from the display thread; the status values above
					// are final so the runnable can read them.
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							statusTSText.setText(timestamp);
							setPkgStatus(pkgStatus);
							setExplainStatus(expStatus);
							setTableStatus(qtTableStatus);
							refreshEnabledComponentListZOS(subsystem);
							List authids = subsystem.getAuthIDs();
							viewer.setInput(authids.toArray(new Authid[authids.size()]));
							viewer.refresh();
						}
					});
					// A cancel is checked only after the first UI update, so a cancelled refresh
					// still shows the status gathered so far but skips the cache refresh.
					if (isCanceled()) {
						cancelThread();
						return;
					}

					final DBConfigCacheManager cfmgr = new DBConfigCacheManager(subsystem.getConinfo());
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							if (cfmgr != null) {
								boolean sampleCheck = false;
								boolean progressIndicator = true;
								cfmgr.refreshConfigInfoFromDB(sampleCheck, subsystem, progressIndicator);
							}
						}
					});
				} else {
					updateZOSView();
					final DBConfigCacheManager cfmgr = new DBConfigCacheManager(subsystem.getConinfo());
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							if (cfmgr != null) {
								boolean sampleCheck = false;
								boolean progressIndicator = true;
								cfmgr.refreshConfigInfoFromDB(sampleCheck, subsystem, progressIndicator);
							}
						}
					});
				}
			} catch (com.ibm.datatools.dsoe.common.exception.DSOEException e) {
				DSOEException e1 = DBCFGExceptionMapper.mapException(e,
						DBCFGExceptionMapper.addUserActionMessage("17020151"));
				// Errors whose message contains -4470 are logged and traced but no error dialog is
				// shown for them.
				if (!e1.getMessage().contains("-4470")) {
					DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
				}
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
					DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "RefreshStatusThread", e1.getMessage());
				}
				DBCUIPlugin.writeLog(e1);
			} catch (Exception e) {
				// An SWTException ends the thread without a dialog or log entry; the finally block
				// still runs.
				if (e instanceof SWTException) {
					// SWTException is ignored.
					return;
				} else {
					DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);
				}
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
					DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "RefreshStatusThread", e.getMessage());
				}
				DBCUIPlugin.writeLog(e);
			} finally {
				// Runs on every path, including cancel and errors, so the buttons and the z/OS
				// widgets are enabled again.
				stopProgressBar();
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						updateWidget4ZOS(true);
					}
				});
			}
		}

		protected void showProgressBar(final String label) {
			// After a cancel the progress bar is neither shown nor hidden, so the widgets are left
			// as they are.
			if (isCanceled())
				return;
			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.traceOnly(className, "showProgressBar", "Show progress bar: " + label);
			}
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					setWizardButtonEnabled(false);
					bar.setVisible(true);
					indicatorLabel.setText(label);
				}
			});
		}

		protected void stopProgressBar() {
			if (isCanceled())
				return;
			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.traceOnly(className, "stopProgressBar", "");
			}
			try {
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						setWizardButtonEnabled(true);
						indicatorLabel.setText("");
						bar.setVisible(false);
					}
				});
			} catch (Exception swte) {
				if (swte instanceof SWTException) {
					// SWTException is ignored.
				}
			}
		}

		/**
		 * Recursively enables or disables a control and all its descendants, but never the
		 * progress label or bar, so progress stays visible while the rest is locked. Null or
		 * disposed controls are skipped.
		 */
		protected void setEnabled(Control control, boolean enabled) {
			if (control == null || control.isDisposed())
				return;

			if (control != indicatorLabel && control != bar) {
				control.setEnabled(enabled);
				if (control instanceof Composite) {
					Composite composite = (Composite) control;
					Control[] children = composite.getChildren();
					for (int i = 0; i < children.length; i++) {
						setEnabled((Control) children[i], enabled);
					}
				}
			}
		}

		/**
		 * Does nothing here, so showProgressBar and stopProgressBar only change the bar and label.
		 */
		protected void setWizardButtonEnabled(boolean b) {
		}
	}

	private String className = ShowConfigStatusDialog.class.getName();
	/**
	 * This differs from className and is the name used in trace and log output from the refresh
	 * thread.
	 */
	String CLASSNAME = "ShowDBStatusDialog";
	private Subsystem database;
	private String timestamp = "";
	private Dialog page;

	public Label indicatorLabel;
	public ProgressBar bar;
	private Text statusTSText;
	TableViewer viewer;
	String tableEnabled = DBCConstants.SERVER_STATUS_ENABLED;
	String tableNotEnabled = DBCConstants.SERVER_STATUS_DISABLED;
	String tablePartiallyEnabled = DBCConstants.SERVER_STATUS_PARTIALLY_ENABLED;
	String tableIncorrect = DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION;
	String tableUnknownFormat = DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT;
	String unknownState = DBCConstants.SUBSYSTEM_STATUS_UNKNOWN;

	/**
	 * Returns a pair of an image file name and a status text, in that order. A status matching
	 * none of the branches gives two empty strings. The status must not be null.
	 */
	public String[] getStatusImageString(StatusType status) {
		// Returns the image name and status description for a given type
		String gif[] = new String[] { "", "" };
		if (status.equals(StatusType.YES)) {
			gif[0] = "connected.gif";
			gif[1] = tableEnabled;
		} else if (status.equals(StatusType.NO)) {
			gif[0] = "disconnected.gif";
			gif[1] = tableNotEnabled;
		} else if (status.equals(StatusType.INCORRECT_VERSION)) {
			gif[0] = "incorrect_version.gif";
			gif[1] = tableIncorrect;
		} else if (status.equals(StatusType.UNKNOWN_FORMAT)) {
			gif[0] = "unknown_format.gif";
			gif[1] = tableUnknownFormat;
		} else if (status.equals(StatusType.PARTIAL)) {
			gif[0] = "partial.gif";
			gif[1] = tablePartiallyEnabled;
		} else if (status.equals(StatusType.UNKNOWN)) {
			gif[0] = "unknown.gif";
			gif[1] = unknownState;
		}
		return gif;
	}

	/**
	 * Create the progress message and bar
	 * 
	 * @param parent
	 *            the parent composite
	 */
	protected void createProgress(Composite parent) {

		indicatorLabel = new Label(parent, SWT.LEFT);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.END;
		indicatorLabel.setLayoutData(data);

		// Add a progress bar
		bar = new ProgressBar(parent, SWT.HORIZONTAL | SWT.INDETERMINATE);

		data = new GridData(GridData.FILL_HORIZONTAL);
		bar.setLayoutData(data);
		bar.setVisible(false);
	}

	protected void refreshLUW(Dialog dialog) {
		// Nothing happens if no database is set or the connection is still down after the refresh.
		// The widgets are disabled only when a refresh thread is actually started.
		if (database != null) {
			database.refreshConnection();
			if (database.isConnected()) {
				updateWidget4LUW(false);
				RefreshStatusThreadLUW thread = new RefreshStatusThreadLUW(database, dialog);
				thread.start();
			}
		}
	}

	class RefreshStatusThreadLUW extends DBCFGUserThread {
		private Subsystem subsystem;
		@SuppressWarnings("unused")
		private Dialog dialog;

		public RefreshStatusThreadLUW(Subsystem subsystem, Dialog dialog2) {
			setName("Status Refresh Thread");
			this.subsystem = subsystem;
			this.dialog = dialog2;
		}
	}
}
