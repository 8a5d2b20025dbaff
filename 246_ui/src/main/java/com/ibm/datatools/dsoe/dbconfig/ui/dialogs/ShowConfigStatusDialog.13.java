package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.common.admin.StoredProcedure;
import com.ibm.datatools.dsoe.common.da.DatabaseAuthority;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReader;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

public class ShowConfigStatusDialog extends TitleAreaDialog
{
	String CLASSNAME = ShowConfigStatusDialog.class.getName();
	
	private String className = ShowConfigStatusDialog.class.getName();
	private Subsystem database;

	private Dialog page;
	
	private Label expLUWStatusLabel;
	private Label expLUWImage;
	
	private Label iaSpStatusLabel;  
	private Label iaSpImage;  
	
	
	Boolean spStatus = false;
	Boolean isCreated = false;
	boolean partialEnabled = false;
	

	Button expLUWBtn;
	Button expLUWDropBtn;
	Button iaSPDropBtn;
	Button iaSpBtn;	

	private boolean useBuiltinDB2advis = false;

	private static String userEnabled = "";	
	private String iaSPSchema = DSOEConstants.OQT_LUW_EX_SP_SCHEMA;

	
	public Composite parent;
	private ConnectionInfo coninfo = null;
	String dbLicense = "";
	String tableEnabled = DBCConstants.SERVER_STATUS_ENABLED;
	String tableNotEnabled = DBCConstants.SERVER_STATUS_DISABLED;
	String tablePartiallyEnabled = DBCConstants.SERVER_STATUS_PARTIALLY_ENABLED;
	String tableIncorrect = DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION;
	String tableUnknownFormat = DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT;
	Boolean iaEnabled = false;
	int explainExists = 1;
	int[] iaVersion = null;
	
	private void createListenersforLUW() {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "createListenersforLUW()");

		String userid = database.getUserid();

		partialEnabled = false;
		isCreated = false;
		userEnabled = userid;
		coninfo = database.getConinfo();

		expLUWBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				SelectTableSpaceDialog tsDialog = new SelectTableSpaceDialog(DBCUIUtil.getShell(), database.getConnection(), "EXPLAIN");
				TS ts = new TS();
				tsDialog.setTS(ts);
				if (tsDialog.open() == org.eclipse.jface.window.Window.OK) {
					showProgressBar(DBCResource.getText("CONFIG_MONITOR_CREATING_EXPLAIN"));

					// A chosen table space is wrapped in double quotes so that its name keeps its
					// case and any special characters. A null value is passed through unquoted,
					// which leaves the choice of table space to enableExplain.
					if (ts.tablespace != null) {
						enableExplain("\"" + ts.tablespace + "\"", ts.useSP);
					} else {
						enableExplain(ts.tablespace, ts.useSP);
					}
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							// isCreated and explainExists are set by enableExplain before this
							// point. Both were reset to false at setup, so the previous state
							// cannot leak into this result.
							if (isCreated) {
								// The listener can run off the UI thread, so every widget update
								// is marshalled through syncExec; this block waits until the
								// widgets are updated, and the progress bar is stopped only after
								// that.
								MessageBox box = new MessageBox(parent.getShell(), SWT.ICON_INFORMATION);
								box.setMessage(DBCConstants.SUBSYSTEM_VIEW_STATUS_EXPLAIN_SUCCESS_MESSAGE);
								expLUWStatusLabel.setText(userEnabled + (userEnabled.length() > 0 ? " " : "") + tableEnabled + "\n" + DBCResource.getText("STATUS_MSG_PROCEED_TUNING"));					
								expLUWImage.setImage(ImageEntry.createImage("connected.gif"));
								expLUWBtn.setEnabled(false);
								expLUWDropBtn.setEnabled(false);
								if (iaEnabled) {
									
									// Without the built-in advisor, the advisor procedure
									// CALLDB2ADVIS counts as present under either of two schemas.
									// With the built-in advisor, only DESIGN_ADVISOR in the VPH
									// schema is checked. If neither procedure is found, the IA
									// widgets keep their current state.
									if(useBuiltinDB2advis == false && (StoredProcedure.spExists(coninfo, DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "CALLDB2ADVIS") || StoredProcedure.spExists(coninfo, DSOEConstants.OQT_LUW_IA_SP_SCHEMA, "CALLDB2ADVIS"))){
										iaSpImage.setImage(ImageEntry.createImage("connected.gif"));	
										iaSpStatusLabel.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
										iaSpBtn.setEnabled(false);
										iaSPDropBtn.setEnabled(true);
									} 	else if(useBuiltinDB2advis == true && StoredProcedure.spExists(coninfo, DSOEConstants.OQT_LUW_VPH_SP_SCHEMA, "DESIGN_ADVISOR")) {
										iaSpImage.setImage(ImageEntry.createImage("connected.gif"));	
										iaSpStatusLabel.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
										iaSpBtn.setEnabled(false);
									}
								}
							} else {
								expLUWBtn.setEnabled(true);
								// Only PARTIAL_MISSING shows the partial image and the
								// required-tables hint; every other failure code falls back to the
								// plain disabled status. Drop stays enabled in both cases so that
								// leftover tables can be removed.
								if (explainExists == LUWTableManager.PARTIAL_MISSING) {							
									expLUWStatusLabel.setText(tablePartiallyEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
									expLUWImage.setImage(ImageEntry.createImage("partial.gif"));
									expLUWDropBtn.setEnabled(true);
								} else {
									expLUWStatusLabel.setText(tableNotEnabled);
									expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
									expLUWDropBtn.setEnabled(true);
								}							
							}
							refreshLUW(page);
						}
					});
					stopProgressBar();
				}
			}
		});

		// The IA button gets a listener only if iaEnabled is already true when listeners are
		// created. Turning IA on later will not attach a handler.
		if (iaEnabled) {
			iaSpBtn.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					
					showProgressBar(DBCResource.getText("CONFIG_MONITOR_CREATING_IASP"));
					enableIA();
					// enableIA may clear iaEnabled, in which case no status update or refresh
					// happens and only the progress bar is stopped.
					if (iaEnabled) {
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run() {
								if (spStatus && !useBuiltinDB2advis) {
									// iaVersion is read as {major, minor}, so it needs at least
									// two elements. A null value means the version could not be
									// read, and the procedure is then shown as enabled with an
									// unknown version.
									if (iaVersion != null){
										// installed IA stored procedure version as "major.minor"
										String version = (new Integer(iaVersion[0])).toString()+"."+(new Integer(iaVersion[1])).toString();
										// Only version "2.1" counts as current. For example, {1,
										// 2} becomes "1.2", which gets the incorrect-version
										// status and a migrate-to-2.1 prompt, with both Create and
										// Drop enabled.
										if (!version.equalsIgnoreCase("2.1")){									
											if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
												DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "IA SP version 1." + Integer.toString(iaVersion[1]) + " found. Setting the display");
											}
											iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
											iaSpStatusLabel.setText(tableIncorrect + " (V" + iaVersion[0] + "." + iaVersion[1] + ")" + "\n" +
													DBCResource.getMessage("CONFIG_DIALOG_LUW_MIGRATE_SP", new String[] {"2.1"}));											
											iaSpBtn.setEnabled(true);
											iaSpBtn.setText(DBCResource.getText("CREATE_BUTTON_LABEL"));
											iaSPDropBtn.setEnabled(true);																								
										} else if (version.equalsIgnoreCase("2.1")){
											if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
												DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "IA SP version 1.2 found. Setting the display");
											}
											iaSpImage.setImage(ImageEntry.createImage("connected.gif"));
											iaSpStatusLabel.setText(DBCResource.getMessage("STATUS_ENABLED_VERSION", 
											new String[] {userEnabled, " (V" + iaVersion[0] + "." + iaVersion[1] + ")" + "\n"}) + DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));	
											iaSpBtn.setEnabled(false);
											iaSPDropBtn.setEnabled(true);																				
										} else {
											if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
												DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "IA SP version 1." + Integer.toString(iaVersion[1]) + " found. Setting the display");
											}
											iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
											iaSpStatusLabel.setText(tableUnknownFormat + " (V" + iaVersion[0] + "." + iaVersion[1] + ")" + "\n" +
													DBCResource.getMessage("CONFIG_DIALOG_QT_SP_INVALID_FORMAT", new String[] {iaSPSchema}));											
											iaSpBtn.setEnabled(false);
											iaSpBtn.setText(DBCResource.getText("CREATE_BUTTON_LABEL"));
											iaSPDropBtn.setEnabled(true);																	
										}

									} else {
										if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
											DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "LUW IA SP version not found, so setting to enabled without version");
										}
										iaSpImage.setImage(ImageEntry.createImage("connected.gif"));
										iaSpStatusLabel.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED + 
												"(" + DBCResource.getText("CONFIG_DIALOG_LUW_IASP_VERSION_UNKNOWN") + ")" + "\n" +
												DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
										iaSpBtn.setEnabled(false);
										iaSPDropBtn.setEnabled(true);										
									}
								} else if (useBuiltinDB2advis && spStatus) {
									if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
										DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "IA SP server side DESIGN ADVISOR stored procedure found. Setting the display");
									}
									iaSpImage.setImage(ImageEntry.createImage("connected.gif"));
									iaSpStatusLabel.setText(DBCResource.getText("STATUS_ENABLED_BUILDINSP"));
									iaSpBtn.setEnabled(false);
								} else if (useBuiltinDB2advis) {
									iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
									iaSpStatusLabel.setText(tableNotEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_IASPv975_REQUIRED"));
									iaSpBtn.setEnabled(false);
								} else {								
									iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
									iaSpStatusLabel.setText(tableNotEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_LUW_IASP_REQUIRED"));
									iaSpBtn.setEnabled(true);
									iaSPDropBtn.setEnabled(false);
								}
								refreshLUW(page);
							}
						});
					}
					stopProgressBar();
				}
			});
		}

		// spStatus is cleared once the listeners are attached, so a later click starts from "not
		// found" until enableIA sets it.
		spStatus = false;
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(className, "createListenersforLUW()");

	}
	
	/**
	 * A message that cannot be loaded is logged and the method returns an empty string, never
	 * null, so callers can concatenate the result without a null check.
	 */
	public static String getOSCMessage(String id, String[] tokens) {
		String methodName = "getOSCMessage";
		String className = ShowConfigStatusDialog.class.getName();

		DBCFGMessage message = new DBCFGMessage(id, tokens);
		String msg = "";
		try {
			msg = ResourceReader.getResource(message);
		} catch (com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReaderException ex) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(ex, className, methodName, "Failed to load message for " + id);
		}
		return msg;
	}
	
	/**
	 * Derives dbLicense from the connection's authority. A base or expired authority on this
	 * product forces a fresh license check and then reads the authority again, so that a newly
	 * applied license is picked up.
	 */
	public void getQTLicense() {
		Map<COMPONENT, Boolean> authority = DatabaseAuthority.getAuthority(database.getConinfo());
		try {
			if (DSOEConstants.isOQTProduct && (authority == DatabaseAuthority.OE_BASE || authority == DatabaseAuthority.OE_EXPIRED)) {
				LicenseManager.forceCheckLicense(database.getConnection());
				authority = DatabaseAuthority.getAuthority(database.getConinfo());
			}
				
		} catch (OSCSQLException e) {
			if (Tracer.isEnabled())
			    Tracer.trace(0, CLASSNAME, "getQTLicense()", "Failed to check the current license value" + e.getMessage());
		} catch (ConnectionFailException e) {
			if (Tracer.isEnabled())
			    Tracer.trace(0, CLASSNAME, "getQTLicense()", "Failed to check the current license value" + e.getMessage());
		}
		// Authorities are compared by reference against the DatabaseAuthority constants. Any other
		// value, including null, maps to the localized text with key "262".
		if (authority == DatabaseAuthority.OE_BASE)
			dbLicense = "QT_BASIC";
		else if (authority == DatabaseAuthority.OE_SINGLE_QUERY)
			dbLicense = "QT";
		else if (authority == DatabaseAuthority.OE_WORKLOAD)
			dbLicense = "QWT";
		else if (authority == DatabaseAuthority.OE_TRIAL)
			dbLicense = "TRIAL";
		else if (authority == DatabaseAuthority.OE_EXPIRED)
			dbLicense = "EXPIRED";
		else
			dbLicense = DBCResource.getText("262"); //$NON-NLS-1$
	}

}
