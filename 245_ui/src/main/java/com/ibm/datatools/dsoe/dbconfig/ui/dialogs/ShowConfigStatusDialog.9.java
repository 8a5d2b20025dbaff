package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.admin.LUWExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.IndexAdvisorSP;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.dbconfig.ui.util.IndexAdvisorUtil;

import java.io.IOException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog showing and enabling the LUW explain tables and the index advisor stored procedure for
 * one subsystem. The status fields are shared between the button listeners and the UI runnables
 * they post, so each listener must set them before its syncExec block reads them.
 */
public class ShowConfigStatusDialog extends TitleAreaDialog {

	private String className = ShowConfigStatusDialog.class.getName();
	String CLASSNAME = "ShowDBStatusDialog";
	private Subsystem database;
	private Dialog page;
	private Label expLUWStatusLabel;
	private Label expLUWImage;
	private Label iaSpStatusLabel;
	private Label iaSpImage;
	private static Boolean partial = false;
	private static String userEnabled = "";
	public Composite parent;
	private ConnectionInfo coninfo = null;
	Boolean spStatus = false;
	Boolean isCreated = false;
	LUWExplainTableManager.packageStatus isEnabled;
	boolean partialEnabled = false;
	IndexAdvisorSP iaSp = null;
	Button expLUWBtn;
	Button iaSpBtn;
	ToolItem statusRefresh;
	String tableEnabled = DBCConstants.SERVER_STATUS_ENABLED;
	String tableNotEnabled = DBCConstants.SERVER_STATUS_DISABLED;
	String tablePartiallyEnabled = DBCConstants.SERVER_STATUS_PARTIALLY_ENABLED;
	String tableIncorrect = DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION;
	Boolean iaEnabled = false;
	int[] iaVersion = null;

	//********************* LISTENERS FOR THE LAYOUT DEFINED INTO THIS DIALOG ****************************
	private void createListenersforLUW() {

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(className, "createListenersforLUW()");
		}
		final String userid = database.getUserid();
		partialEnabled = false;
		isCreated = false;
		userEnabled = userid;
		coninfo = database.getConinfo();

		statusRefresh.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				refreshLUW(page);
			}
		});

		expLUWBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {

				try {
					showProgressBar(DBCResource.getText("CONFIG_MONITOR_CREATING_EXPLAIN"));
					isEnabled = LUWExplainTableManager.checkPackageStatus(coninfo.getSharedConnection(), userid);
					if (isEnabled.equals(LUWExplainTableManager.packageStatus.PARTIAL)) {
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								MessageBox box = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.OK);
								box.setText(DBCConstants.DBSTATUS_MENU_ITEM);
								// Runs later on the UI thread, so it reads userEnabled as it is
								// when the box opens, not when PARTIAL was detected.
								if (!ShowConfigStatusDialog.userEnabled.equalsIgnoreCase("SYSTOOLS")) {
									box.setMessage(getOSCMessage("99030114", new String[] { ShowConfigStatusDialog.userEnabled
											.toUpperCase() }));
								} else {
									box.setMessage(getOSCMessage("99030115", new String[] { ShowConfigStatusDialog.userEnabled
											.toUpperCase() }));
								}
								box.open();
							}
						});
						isCreated = false;
						partialEnabled = true;
					} else if (isEnabled.equals(LUWExplainTableManager.packageStatus.FULL)) {
						isCreated = true;
						userEnabled = userid;
						partialEnabled = false;
					} else {
						isCreated = false;
						partialEnabled = false;
					}
					// Falls back to creating the tables under SYSTOOLS only when the user's own
					// schema had no packages at all. A PARTIAL result for the user's schema stops
					// here, so no second set is created beside the partial one.
					if (!partialEnabled && !isCreated) {
						isCreated = LUWExplainTableManager.enable(coninfo.getSharedConnection(), "SYSTOOLS");
						// The return value of enable is overwritten by this status check, so
						// isCreated ends up reflecting only whether the SYSTOOLS packages are
						// FULL.
						isEnabled = LUWExplainTableManager.checkPackageStatus(coninfo.getSharedConnection(), "SYSTOOLS");
						if (isEnabled.equals(LUWExplainTableManager.packageStatus.PARTIAL)) {
							Display.getDefault().asyncExec(new Runnable() {
								public void run() {
									MessageBox box = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.OK);
									box.setText(DBCConstants.DBSTATUS_MENU_ITEM);
									if (!ShowConfigStatusDialog.userEnabled.equalsIgnoreCase("SYSTOOLS")) {
										box.setMessage(getOSCMessage("99030114", new String[] { ShowConfigStatusDialog.userEnabled
												.toUpperCase() }));
									} else {
										box.setMessage(getOSCMessage("99030115", new String[] { ShowConfigStatusDialog.userEnabled
												.toUpperCase() }));
									}
									box.open();
								}
							});
							partialEnabled = true;
							isCreated = false;
						} else if (isEnabled.equals(LUWExplainTableManager.packageStatus.FULL)) {
							partialEnabled = false;
							isCreated = true;
							// Records SYSTOOLS as the owning schema. The index advisor listener
							// relies on this to re-enable the explain tables under SYSTOOLS before
							// creating the procedure.
							userEnabled = "SYSTOOLS";
						} else {
							partialEnabled = false;
							isCreated = false;
						}
					}

				} catch (TableManagerException exp) {
					stopProgressBar();
					DBCFGMessageDialog.showErrorDialog(exp, DBCConstants.DBSTATUS_MENU_ITEM);
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.exceptionTraceOnly(exp, CLASSNAME, "EnableExplainButton", exp.getMessage());
					}
					DBCUIPlugin.writeLog(exp);
				} catch (Exception e1) {
					stopProgressBar();
					DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.exceptionTraceOnly(e1, CLASSNAME, "EnableExplainButton", e1.getMessage());
					}
					DBCUIPlugin.writeLog(e1);
				}
				// syncExec blocks this listener until the labels are updated, so stopProgressBar
				// below runs only after the display reflects the result. It also runs after a
				// caught exception, showing whatever isCreated held then.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						if (isCreated == true) {
							MessageBox box = new MessageBox(parent.getShell(), SWT.ICON_INFORMATION);
							box
									.setMessage(DBCConstants.SUBSYSTEM_VIEW_STATUS_EXPLAIN_SUCCESS_MESSAGE);
							// With userEnabled empty, no leading space is added, so the label
							// starts directly with the enabled text.
							expLUWStatusLabel.setText(userEnabled
									+ (userEnabled.length() > 0 ? " " : "")
									+ tableEnabled + "\n"
									+ DBCResource.getText("STATUS_MSG_PROCEED_TUNING"));
							expLUWImage.setImage(ImageEntry
									.createImage("connected.gif"));
							expLUWBtn.setEnabled(false);

							// The index advisor section is marked enabled here only if the
							// procedure already exists. This lets a successful explain setup also
							// clear a stale procedure status.
							if (iaEnabled
									&& IndexAdvisorUtil.indexSPExists(coninfo)) {

								iaSpImage.setImage(ImageEntry
										.createImage("connected.gif"));
								iaSpStatusLabel
										.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED
												+ "\n"
												+ DBCResource
														.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
								iaSpBtn.setEnabled(false);
							}
						} else {

							expLUWBtn.setEnabled(true);
							// Reads the static partial flag, not partialEnabled set above. A
							// PARTIAL result found by this listener does not by itself switch the
							// label to the partial text.
							if (partial) {
								expLUWStatusLabel.setText(tablePartiallyEnabled + "\n"
										+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
								expLUWImage.setImage(ImageEntry.createImage("partial.gif"));
							} else {
								expLUWStatusLabel.setText(tableNotEnabled);
								expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
							}
						}
						refreshLUW(page);
					}
				});

				stopProgressBar();
			}
		});

		// Without the index advisor, no listener is attached to iaSpBtn, so clicking it does
		// nothing.
		if (iaEnabled) {
			iaSpBtn.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					showProgressBar(DBCResource.getText("CONFIG_MONITOR_CREATING_IASP"));

					try {

						// The procedure depends on the explain tables in the same schema, so they
						// are enabled again under SYSTOOLS first. A TableManagerException here is
						// only traced, and the procedure creation still proceeds.
						if (userEnabled.equals("SYSTOOLS")) {
							try {
								LUWExplainTableManager.enable(
										coninfo.getSharedConnection(), "SYSTOOLS");
							} catch (TableManagerException te) {
								if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
									DBCUIUtil.exceptionLogTrace(te, CLASSNAME,
											"isSpBtn.addSelectionListener()", te.getMessage());
								}
							}
						}
						if (iaSp != null) {
							spStatus = iaSp.enableIA();
						}
						// The result of enableIA is discarded. The displayed status always comes
						// from whether the procedure actually exists in the database afterwards.
						spStatus = IndexAdvisorUtil.indexSPExists(coninfo);
						// Privileges are granted and the version read only when the procedure
						// exists. A failure of either leaves iaVersion as it was before the click.
						if (iaSp != null && spStatus) {
							iaSp.grantPrivOnIASP();
							iaVersion = iaSp.getIASPVersion(database
									.getConnection());
						}
						database.setIndexAdvisorSPStatus(spStatus);

					} catch (IOException e) {
						stopProgressBar();
						DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);
						if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
							DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "RefreshStatusThread", e
									.getMessage());
						}
						DBCUIPlugin.writeLog(e);
					} catch (OSCSQLException e) {
						stopProgressBar();
						// SQLCODE -551 means a missing privilege, so the grant-specific hint is
						// placed before the original exception text.
						if (e.getSqlCode().equals("-551")) 
							e.setDescription(DBCResource.getText("IA_SP_GRANT_PRIV_ERR") + "\n"+ e);
						else
							e.setDescription(e.getMessage());
						DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);
						if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
							DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "EnabledIAButton", e
									.getMessage());
						}
						DBCUIPlugin.writeLog(e);
					} catch (ConnectionFailException e) {
						stopProgressBar();
						DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);
						if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
							DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "EnabledIAButton", e
									.getMessage());
						}
						DBCUIPlugin.writeLog(e);

					} catch (Exception e) {
						stopProgressBar();
						// SQLCODE -4302 is not shown to the user
						if (e.getMessage() == null || !e.getMessage().contains("SQLCODE=-4302")) {
							DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);
						}
						if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
							DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "EnabledIAButton", e
									.getMessage());
						}
						DBCUIPlugin.writeLog(e);
					}
					if (iaEnabled) {
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run() {
								if (spStatus) {
									// A null version means the version could not be read, so the
									// procedure is shown as enabled without a version number.
									if (iaVersion != null) {
										//0 indicates major version and 1 indicates minor version
										if (iaVersion[1] == 0) {
											if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
												DBCUIUtil.infoLogTrace(className,
														"RefreshLUWStatus()",
														"IA SP version 1.0 found. Setting the display");
											}
											iaSpImage.setImage(ImageEntry
													.createImage("disconnected.gif"));
											iaSpStatusLabel.setText(tableIncorrect + " (V"
													+ iaVersion[0] + "." + iaVersion[1] + ")\n"
													+ DBCResource.getText("CONFIG_DIALOG_LUW_IASP_REQUIRED"));
											iaSpBtn.setEnabled(true);
											iaSpBtn
													.setText(DBCConstants.SUBSYSTEM_VIEW_INFO_MIGRATE_EXPLAIN);
										} else if (iaVersion[1] == 1) {
											if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
												DBCUIUtil.infoLogTrace(className,
														"RefreshLUWStatus()",
														"IA SP version 1.1 found. Setting the display");
											}
											iaSpImage.setImage(ImageEntry
													.createImage("connected.gif"));
											iaSpStatusLabel
													.setText(userEnabled
															+ DBCResource
																	.getText("CONFIG_DIALOG_LUW_EXP_ENABLED")
															+ " (V"
															+ iaVersion[0]
															+ "."
															+ iaVersion[1]
															+ ").\n"
															+ DBCResource
																	.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
											iaSpBtn.setEnabled(false);
										}
									} else {
										if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
											DBCUIUtil
													.infoLogTrace(className,
															"RefreshLUWStatus()",
															"LUW IA SP version not found, so setting to enabled without version");
										}
										iaSpImage.setImage(ImageEntry
												.createImage("connected.gif"));
										iaSpStatusLabel
												.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED
														+ "\n"
														+ DBCResource
																.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
										iaSpBtn.setEnabled(false);
									}
								} else {
									iaSpImage.setImage(ImageEntry
											.createImage("disconnected.gif"));
									iaSpStatusLabel.setText(tableNotEnabled
											+ "\n"
											+ DBCResource
													.getText("CONFIG_DIALOG_LUW_IASP_REQUIRED"));
									iaSpBtn.setEnabled(true);
								}
								refreshLUW(page);
							}
						});
					}
					stopProgressBar();
				}
			});
		}
		// Clears spStatus for the next click. The listeners above only read it when they run, so
		// this reset applies to their first use.
		spStatus = false;
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(className, "createListenersforLUW()");
		}
	}
}
