package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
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
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class ShowConfigStatusDialog extends TitleAreaDialog {
	private String className = ShowConfigStatusDialog.class.getName();

	String tableEnabled = DBCConstants.SERVER_STATUS_ENABLED;
	String tableNotEnabled = DBCConstants.SERVER_STATUS_DISABLED;
	String tablePartiallyEnabled = DBCConstants.SERVER_STATUS_PARTIALLY_ENABLED;
	String tableIncorrect = DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION;
	String tableUnknownFormat = DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT;
	String unknownState = DBCConstants.SUBSYSTEM_STATUS_UNKNOWN;

	/**
	 * Configure the shell's title and size.
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(DBCResource.getText("CONFIG_DIALOG_TITLE"));
		shell.setSize(740, 700);
	}

	static private Boolean isZOS = null;
	private Subsystem database;

	private Dialog page;
	
	private String timestamp ="";

	String CLASSNAME = ShowConfigStatusDialog.class.getName();
	private class RefreshStatusThreadZOS extends SubsystemThread {
		private Subsystem subsystem;
		private ShowConfigStatusDialog page;

		public RefreshStatusThreadZOS(Subsystem subsystem, Dialog page) {
			setName("Status Refresh Thread");
			this.subsystem = subsystem;
			this.page = (ShowConfigStatusDialog) page;
		}

		/**
		 * Runs the z/OS status checks in order: license, OSC package, EXPLAIN tables, OSC tables,
		 * then authid; each later step depends on the BASIC package being bound.
		 */
		public void run() {
			showProgressBar(DBCConstants.CONNECT_PROGRESS_LABEL);

			StatusType  pkgStatus = null; 
			StatusType expStatus =null, qtTableStatus =null;

			try {
				ShowConfigStatusDialog.this.getQTLicense();
				ShowConfigStatusDialog.this.timestamp = ShowConfigStatusDialog.formatDateISO(new Timestamp(System.currentTimeMillis()));

				pkgStatus = SubsystemUtil.checkLicensedPackageStatus(subsystem, false);

				// The trace message calls toString on the status, which fails with
				// NullPointerException if the check returns null.
				if (DBCUIUtil.isTraceEnabled()) 
					DBCUIUtil.traceOnly(ShowConfigStatusDialog.this.CLASSNAME,"RefreshStatusThread","OSC Package status is: "+pkgStatus.toString());

				// Without the BASIC package the EXPLAIN and OSC table checks are skipped, and the
				// cache is refreshed here because the normal path is not taken.
				if (subsystem.isPkgBound("BASIC") == false){
					// if the BASIC package is not bound, no need to check OSC table and EXPLAIN table 
					ShowConfigStatusDialog.this.updateZOSView();
					DBConfigCacheManager cfmgr = new DBConfigCacheManager(subsystem.getConinfo());
					// syncExec blocks this worker thread until the UI thread has finished the
					// cache refresh.
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							if(cfmgr != null){
								boolean sampleCheck = false;
								boolean progressIndicator = true;
								// sampleCheck is false on this z/OS path; okPressed passes the
								// inverse of isZOS instead.
								cfmgr.refreshConfigInfoFromDB( sampleCheck,subsystem,progressIndicator);												
							}
						}
					});
					return;
				}		 
				// the following codes will not be executed unless 
				// BASIC package was found on the ZOS subsystem.
				expStatus = SubsystemUtil.checkExplainTableStatus(subsystem, false,new ArrayList(),new ArrayList());

				if (DBCUIUtil.isTraceEnabled()) 
					DBCUIUtil.traceOnly(ShowConfigStatusDialog.this.CLASSNAME,"RefreshStatusThread","EXPLAIN table status: "+expStatus.toString());

				qtTableStatus = SubsystemUtil.checkLicensedTableStatus(subsystem, false,new ArrayList(),new ArrayList());

				if (DBCUIUtil.isTraceEnabled()) 
					DBCUIUtil.traceOnly(ShowConfigStatusDialog.this.CLASSNAME,"RefreshStatusThread","OSC table status: "+qtTableStatus.toString());

				ShowConfigStatusDialog.this.synAuthidStatus(subsystem);
				ShowConfigStatusDialog.this.updateZOSView();

				// Cancellation is only checked after all status checks have finished, so a cancel
				// during the checks does not stop them.
				if (isCanceled()) {
					cancelThread();
				}
			} catch (DSOEException e) {
				// The mapped exception, not the original, is what gets shown, traced and logged.
				DSOEException se = DBCFGExceptionMapper.mapException(e, DBCFGExceptionMapper.addUserActionMessage("17020151"));
				// filter -4470 error
				if(! se.getMessage().contains("-4470")) {
					DBCFGMessageDialog.showErrorDialog(se, DBCConstants.DBSTATUS_MENU_ITEM);
				}
				
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
					DBCUIUtil.exceptionLogTrace(se, ShowConfigStatusDialog.this.CLASSNAME, "RefreshStatusThread" ,se.getMessage());

				}
				DBCUIPlugin.writeLog(se);
			} catch (Exception e) {
				// An SWTException ends the thread without a dialog or log entry; the finally block
				// still runs.
				if (e instanceof SWTException) {
					return;
				}
				DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
					DBCUIUtil.exceptionLogTrace(e, ShowConfigStatusDialog.this.CLASSNAME, "RefreshStatusThread" ,e.getMessage());
				DBCUIPlugin.writeLog(e);
			} finally {
				stopProgressBar();
				// This runs on every path, including the early return when BASIC is not bound and
				// after an error, so the widgets disabled by refreshZOS are always re-enabled.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						ShowConfigStatusDialog.this.updateWidget4ZOS(true);
					}
				});

			}
		}

		protected void showProgressBar(final String name) {
			if (isCanceled())
				return;

			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(ShowConfigStatusDialog.this.className,"showProgressBar","Show progress bar: "+name);

			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					setWizardButtonEnabled(false);

					ShowConfigStatusDialog.this.bar.setVisible(true);
					ShowConfigStatusDialog.this.indicatorLabel.setText(name);
				}
			});
		}

		/**
		 * Stop the progress bar
		 */
		protected void stopProgressBar() {

			// When canceled the bar is left visible and the wizard buttons stay disabled.
			if (isCanceled())
				return;

			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(ShowConfigStatusDialog.this.className,"stopProgressBar","");

			try {
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						setWizardButtonEnabled(true);
						ShowConfigStatusDialog.this.indicatorLabel.setText("");
						ShowConfigStatusDialog.this.bar.setVisible(false);
					}
				});
			} catch (Exception e) {
				// failures while hiding the progress bar are ignored
				if (e instanceof SWTException) {
					return;
				}
			}

		}

		/**
		 * Set control's enabling status
		 * 
		 * @param control
		 * @param enabled
		 */
		protected void setEnabled(Control control, boolean enabled) {
			// Disposed controls are skipped, since calling setEnabled on them would throw.
			if (control == null || control.isDisposed())
				return;

			// The progress label and bar are left out so they stay usable while the rest of the
			// tree is disabled.
			if (ShowConfigStatusDialog.this.indicatorLabel == control || ShowConfigStatusDialog.this.bar == control)
				return;

			control.setEnabled(enabled);

			if (control instanceof Composite) {
				Composite container = (Composite) control;
				Control[] children = container.getChildren();

				// Recurses depth-first into every child of a Composite.
				for (int i = 0; i < children.length; i++)
					setEnabled(children[i], enabled);
			}
		}

		/**
		 * Empty here, so showProgressBar and stopProgressBar only toggle the bar and the label.
		 */
		protected void setWizardButtonEnabled(boolean b) {}

	}

	@Override
	protected void okPressed() {
		try {
			DBConfigCacheManager cfmgr = new DBConfigCacheManager(database.getConinfo());
			if(cfmgr != null){
				// isZOS is a static Boolean that starts null, so unboxing it here throws
				// NullPointerException unless it was set first; the catch below would swallow that
				// and skip the cache refresh, but the dialog still closes.
				boolean sampleCheck = ! isZOS;
				boolean progressIndicator = true;
				cfmgr.refreshConfigInfoFromDB( sampleCheck,database,progressIndicator);   
			}
		} catch (Exception e) {
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionLogTrace(e, CLASSNAME,  "okPressed", e.getMessage());
			}
		}
		super.okPressed();
	}
	
	/**
	 * Returns {image file name, status text}; a status that matches none of the cases gives {"",
	 * ""}. A null status throws NullPointerException.
	 */
	public String[] getStatusImageString(StatusType status) {
		String[] gif = {"", ""};

		if (status.equals(StatusType.YES)) {
			gif[0] = "connected.gif";
			gif[1] = tableEnabled;
		} else if (status.equals(StatusType.NO)) {
			gif[0] = "disconnected.gif";
			gif[1] = tableNotEnabled;
		} else if (status.equals(StatusType.INCORRECT_VERSION)) {
			gif[0] = "incorrect_version.gif";
			gif[1] = this.tableIncorrect;
		} else if (status.equals(StatusType.UNKNOWN_FORMAT)) {
			gif[0] = "unknown_format.gif";
			gif[1] = this.tableUnknownFormat;
		} else if (status.equals(StatusType.PARTIAL)) {
			gif[0] = "partial.gif";
			gif[1] = tablePartiallyEnabled;
		} else if (status.equals(StatusType.UNKNOWN)) {
			gif[0] = "unknown.gif";
			gif[1] = unknownState;
		}

		return gif;

	}

	
	public Label indicatorLabel;

	/**
	 * Create progress bar
	 */
	protected void createProgress(Composite parent) {
		// indicatorLabel and bar must be created before a refresh thread starts, because the
		// thread uses them without a null check.
		indicatorLabel = new Label(parent, SWT.LEFT);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.END;
		indicatorLabel.setLayoutData(data);

		bar = new ProgressBar(parent, SWT.HORIZONTAL | SWT.INDETERMINATE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		bar.setLayoutData(data);

		// Hidden until showProgressBar makes it visible for a refresh.
		bar.setVisible(false);
	}

	public ProgressBar bar;
	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// Only one button is added: OK_ID with the Close label, so closing runs okPressed and its
		// cache refresh.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL,
				true);

	}
	
	
	protected void refreshZOS(Dialog dialog) {
		Subsystem subsystem = database;
		// Nothing happens when there is no database or the connection cannot be refreshed; the
		// widgets are left enabled.
		if (subsystem != null) {
			subsystem.refreshConnection();
			if (subsystem.isConnected()) {
				try {
					// Widgets are disabled before the thread starts, and the thread's finally
					// block enables them again.
					updateWidget4ZOS(false);
					RefreshStatusThreadZOS thread = new RefreshStatusThreadZOS(database, dialog);
					thread.start();
				} catch (Exception e) {
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
						DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "refreshZOS" ,e.getMessage());
				}
			}
		}
	}

	
	
	protected void refreshLUW(Dialog dialog) {
		
		Subsystem subsystem = database;
		if (subsystem != null) {
			subsystem.refreshConnection();
			if (subsystem.isConnected()) {
				// Unlike refreshZOS, a failure to start this thread is not caught here.
				updateWidget4LUW(false);
				RefreshStatusThreadLUW thread = new RefreshStatusThreadLUW(database, dialog);
				thread.start();
			}
		}
	}

	/**
	 * No run method is defined here, so what start does depends on DBCFGUserThread.
	 */
	class RefreshStatusThreadLUW extends DBCFGUserThread {
		private Subsystem subsystem = null;
		private Dialog dialog = null;
		
		public RefreshStatusThreadLUW(Subsystem subsystem, Dialog dialog2) {
			setName("Status Refresh Thread");
			this.subsystem = subsystem;
			this.dialog = dialog2;
		}

		
	}

}
