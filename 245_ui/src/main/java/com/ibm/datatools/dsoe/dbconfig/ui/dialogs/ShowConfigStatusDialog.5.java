package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;
import com.ibm.datatools.dsoe.common.admin.LUWExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.IndexAdvisorSP;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.dbconfig.ui.util.IndexAdvisorUtil;
import com.ibm.datatools.dsoe.sa.luw.util.GetDBConfig;
import java.sql.Timestamp;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ShowConfigStatusDialog extends TitleAreaDialog {
	private String className = ShowConfigStatusDialog.class.getName();
	String CLASSNAME = "ShowDBStatusDialog";

	private Subsystem database = null;
	private String timestamp = "";
	private Dialog page;
	private Text statusCheckedTime;
	private Label expLUWStatusLabel;
	private Label expLUWImage;
	private Label iaSpStatusLabel;
	private Label iaSpImage;
	private Label autoStatStatusLabel;
	private Label autoStatImage;
	/**
	 * These four fields are static, so every instance of this dialog shares them, and one status
	 * check overwrites what another instance last recorded.
	 */
	private static Boolean partial = false;
	private static String userEnabled = "";
	private static Boolean iaSP_enabled = false;
	private static String autoStatsON = "";
	LUWExplainTableManager.packageStatus isEnabled;
	IndexAdvisorSP iaSp = null;
	Button expLUWBtn;
	Button iaSpBtn;
	String tableEnabled = DBCConstants.SERVER_STATUS_ENABLED;
	String tableNotEnabled = DBCConstants.SERVER_STATUS_DISABLED;
	String tablePartiallyEnabled = DBCConstants.SERVER_STATUS_PARTIALLY_ENABLED;
	String tableIncorrect = DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION;
	Boolean iaEnabled = false;
	LUWExplainTableManager.packageStatus expEnabledStatus = LUWExplainTableManager.packageStatus.EMPTY;
	Boolean isTablesCreated = false;
	int explainExists = 0;
	int adviseExists = 0;
	int[] iaVersion = null;
	Boolean explainDisabled = false;


	/*
	 * Background check of the LUW explain/advise tables, the index advisor
	 * stored procedure and automatic statistics; updates the dialog widgets.
	 */
	class RefreshStatusThreadLUW extends DBCFGUserThread {

		private Subsystem subsystem;
		private Dialog dialog;

		public void run() {
			showProgressBar(DBCConstants.CONNECT_PROGRESS_LABEL, page);
			timestamp = formatDateISO(new Timestamp(System.currentTimeMillis()));
			try {
				autoStatsON = GetDBConfig.execute(subsystem.getConnection(),"auto_maint");
				//automatic statistics count as enabled only if maintenance, table maintenance and runstats are all ON
				if(autoStatsON != null && autoStatsON.trim().equals("ON")){
					autoStatsON = GetDBConfig.execute(subsystem.getConnection(),"auto_tbl_maint");
					if(autoStatsON != null && autoStatsON.trim().equals("ON")){
						autoStatsON = GetDBConfig.execute(subsystem.getConnection(),"auto_runstats");
					}
				}
				if(Tracer.isEnabled()) Tracer.trace(0, CLASSNAME,"RefreshStatusThreadLUW()","call explain table manager to check if tables are ready");
				explainExists = LUWExplainTableManager.checkEnabled(subsystem.getConnection(), subsystem.getUserid(), "EXPLAIN");
				adviseExists = LUWExplainTableManager.checkEnabled(subsystem.getConnection(), subsystem.getUserid(), "ADVISE");
				// Both table sets present for the connecting user counts as fully enabled without
				// looking at the packages; otherwise the package status decides between partial,
				// full and empty.
				if(explainExists ==1 && adviseExists == 1){
					partial = false;
					isTablesCreated = true;
					userEnabled = subsystem.getUserid();
				}else{
				expEnabledStatus = LUWExplainTableManager.checkPackageStatus(subsystem.getConnection(), subsystem.getUserid());
				if(Tracer.isEnabled()) Tracer.trace(0, CLASSNAME,"RefreshStatusThreadLUW()","Explain and Advise tables status for userid "+subsystem.getUserid()+" = "+ isTablesCreated);
				if(expEnabledStatus == LUWExplainTableManager.packageStatus.PARTIAL){
					if(Tracer.isEnabled()) Tracer.trace(0, CLASSNAME,"RefreshStatusThreadLUW()","Explain or Advise tables status for userid "+subsystem.getUserid()+" are partially created.");
					userEnabled = subsystem.getUserid();
					partial = true;
					isTablesCreated = false;
					explainDisabled = LUWExplainTableManager.getIsExplainPartial().booleanValue();
					if(Tracer.isEnabled()) Tracer.trace(0, CLASSNAME,"RefreshStatusThreadLUW()","Explain tables are partial for userid "+subsystem.getUserid()+" = "+ explainDisabled);
					if(Tracer.isEnabled()) Tracer.trace(0, CLASSNAME,"RefreshStatusThreadLUW()","ADVISE tables are partial for userid "+subsystem.getUserid()+" = "+ LUWExplainTableManager.getIsAdvisePartial().booleanValue());
					// asyncExec lets the background check go on while the partial-tables error box
					// waits for the user on the UI thread.
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							MessageBox messageBox = new MessageBox(page.getShell(), SWT.ICON_ERROR | SWT.OK);
							messageBox.setText(DBCConstants.DBSTATUS_MENU_ITEM);
							messageBox.setMessage(getOSCMessage("99030114", new String[]{userEnabled.toUpperCase()}));
							messageBox.open();
						}
					});
				}else if(expEnabledStatus == LUWExplainTableManager.packageStatus.FULL){
					isTablesCreated = true;
					partial = false;
					userEnabled = subsystem.getUserid();
				}else{
					isTablesCreated = false;
					partial = false;
				}
				}
				// SYSTOOLS is checked only when the user's own schema had no explain tables, no
				// full packages and nothing partial, so a partial user setup is reported as is and
				// never hidden by SYSTOOLS.
				if(explainExists != 1 && !isTablesCreated && !partial){//no tables, partial tables or partial packages for user id, so try SYSTOOLS
					// These overwrite the user's counts, so adviseExists and explainExists from
					// here on describe SYSTOOLS.
					explainExists = LUWExplainTableManager.checkEnabled(subsystem.getConnection(), "SYSTOOLS", "EXPLAIN");
					adviseExists = LUWExplainTableManager.checkEnabled(subsystem.getConnection(), "SYSTOOLS", "ADVISE");
					if(explainExists !=1 ){
						expEnabledStatus = LUWExplainTableManager.checkPackageStatus(subsystem.getConnection(), "SYSTOOLS");
						if(expEnabledStatus.equals(LUWExplainTableManager.packageStatus.FULL)){
							userEnabled = "SYSTOOLS";
							isTablesCreated = true;
						}else if(expEnabledStatus.equals(LUWExplainTableManager.packageStatus.PARTIAL)){
							userEnabled = "SYSTOOLS";
							isTablesCreated = false;
							partial = true;
							explainDisabled = LUWExplainTableManager.getIsExplainPartial().booleanValue();
						}else if(expEnabledStatus.equals(LUWExplainTableManager.packageStatus.EMPTY)){
							userEnabled = "SYSTOOLS";
							isTablesCreated = false;
							partial = false;//no packages
						}
					}else{
						userEnabled = "SYSTOOLS";
						isTablesCreated = true;
					}
					if(Tracer.isEnabled()) Tracer.trace(0, CLASSNAME,"RefreshStatusThreadLUW()","Explain and Advise tables status for SYSTOOLS = "+ isTablesCreated);

				}
				// The stored procedure counts as enabled only if it exists and the advise tables
				// were found in whichever schema was checked last.
				iaSP_enabled = IndexAdvisorUtil.indexSPExists(subsystem.getConinfo()) && adviseExists == 1;

				if(Tracer.isEnabled()) Tracer.trace(0, CLASSNAME,"RefreshStatusThreadLUW()","The status of Index Advisor Stored Procedure is "+ iaSP_enabled);
				if (iaSP_enabled){
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.infoLogTrace(className,"RefreshLUWStatus()", "calling IndexAdvisorSP.getIASPVersion(conn) to get the min version and max version. The expected version of IA SP is v1.1");
					}
					// Only the stored procedure's version is read, and only when it is enabled;
					// otherwise iaVersion keeps its earlier value.
					iaVersion = iaSp.getIASPVersion(subsystem.getConnection());

					if(Tracer.isEnabled() && iaVersion != null) Tracer.trace(0, CLASSNAME,"RefreshStatusThreadLUW()","The status of Index Advisor Stored Procedure is "+ iaVersion[0] + "."+iaVersion[1]);
				}
				if(Tracer.isEnabled()) Tracer.trace(0, CLASSNAME,"RefreshStatusThreadLUW()","The status of AUTOSTATS is "+ autoStatsON);

				// All widget updates run on the UI thread; syncExec blocks until they finish, so
				// the cache refresh below starts after the labels are set.
				Runnable runnable = new Runnable() {

					public void run() {
						// The branches test the three flags in a fixed order; any combination not
						// matched, such as no tables and nothing partial, falls to the final
						// disabled branch.
						if(isTablesCreated && !partial && iaSP_enabled){
							expLUWImage.setImage(ImageEntry.createImage("connected.gif"));
							expLUWStatusLabel.setText(userEnabled + DBCResource.getText("CONFIG_DIALOG_LUW_EXP_ENABLED")+ ".\n"+DBCResource.getText("STATUS_MSG_PROCEED_TUNING"));
							expLUWBtn.setEnabled(false);
							if(iaEnabled){
								if(iaVersion!=null){
									// Only the minor version is compared, so 1.0 asks for
									// migration and 1.1 is shown as enabled; any other minor
									// version leaves the index advisor widgets unchanged.
									if(iaVersion[1]==0){//v1.0
										if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
											DBCUIUtil.infoLogTrace(className,"RefreshLUWStatus()", "IA SP version 1.0 found. Setting the display");
										}
										iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
										iaSpStatusLabel.setText(tableIncorrect+" ("+"V"+iaVersion[0]+"."+iaVersion[1]+")\n" +DBCResource.getText("CONFIG_DIALOG_LUW_IASP_REQUIRED"));
										iaSpBtn.setEnabled(true);
										iaSpBtn.setText(DBCConstants.SUBSYSTEM_VIEW_INFO_MIGRATE_EXPLAIN);
									} else if(iaVersion[1]==1){//v1.1
										if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
											DBCUIUtil.infoLogTrace(className,"RefreshLUWStatus()", "IA SP version 1.1 found. Setting the display");
										}
										iaSpImage.setImage(ImageEntry.createImage("connected.gif"));
										iaSpStatusLabel.setText(userEnabled + DBCResource.getText("CONFIG_DIALOG_LUW_EXP_ENABLED") +" (V"+iaVersion[0]+"."+iaVersion[1]+")."+"\n" +DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
										iaSpBtn.setEnabled(false);
									}
								} else if(iaVersion==null){
									if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
										DBCUIUtil.infoLogTrace(className,"RefreshLUWStatus()", "LUW IA SP version not found, so setting to enabled without version");
									}
									iaSpImage.setImage(ImageEntry.createImage("connected.gif"));
									iaSpStatusLabel.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED+"\n"+DBCResource.getText("CONFIG_DIALOG_LUW_IASP_STATUS"));
									iaSpBtn.setEnabled(false);
								}
							}

						}else if(!isTablesCreated && partial && iaSP_enabled){
							// explainDisabled marks the explain side as the partial part, so it is
							// shown as disabled rather than partial.
							if(explainDisabled==true){
								expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
								expLUWStatusLabel.setText(userEnabled+" "+DBCResource.getText("STATUS_SP_DISABLED")+ ".\n" +DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
								expLUWBtn.setEnabled(true);
							}else{
								expLUWImage.setImage(ImageEntry.createImage("partial.gif"));
								expLUWStatusLabel.setText(userEnabled + DBCResource.getText("CONFIG_DIALOG_LUW_PARTIALLY_ENABLED")+ ".\n" +DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
								expLUWBtn.setEnabled(true);
							}
							if(iaEnabled){
								iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
								// adviseExists of 0 means the advise tables are the missing set;
								// otherwise the explain tables are reported missing.
								if(adviseExists==0){//if advise table is missing
									iaSpStatusLabel.setText(tableNotEnabled+" "+DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_ADV_TABLE_MISSING")+ ".\n" +DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_ADV_TABLE"));
								} else{
									iaSpStatusLabel.setText(tableNotEnabled+" "+DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE_MISSING")+ ".\n" +DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE"));
								}
								iaSpBtn.setEnabled(false);
							}
						}else if(!isTablesCreated && partial && !iaSP_enabled){
							if(explainDisabled==true){
								expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
								expLUWStatusLabel.setText(userEnabled+" "+DBCResource.getText("STATUS_SP_DISABLED")+ ".\n" +DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
								expLUWBtn.setEnabled(true);
							}else{
								expLUWImage.setImage(ImageEntry.createImage("partial.gif"));
								expLUWStatusLabel.setText(userEnabled +" "+ tablePartiallyEnabled+ ".\n" +DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
								expLUWBtn.setEnabled(true);
							}
							if(iaEnabled){
								iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
								iaSpStatusLabel.setText(tableNotEnabled+".\n"+DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
								iaSpBtn.setEnabled(true);
							}
						}else if(isTablesCreated && !partial && !iaSP_enabled){
							expLUWImage.setImage(ImageEntry.createImage("connected.gif"));
							expLUWStatusLabel.setText(userEnabled +" "+ DBCResource.getText("STATUS_SP_ENABLED")+ ".\n"+DBCResource.getText("STATUS_MSG_PROCEED_TUNING"));
							expLUWBtn.setEnabled(false);
							if(iaEnabled){
								iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
								if(adviseExists==0){//if advise table is missing
									iaSpStatusLabel.setText(tableNotEnabled+" "+DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_ADV_TABLE_MISSING")+"\n" +DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_ADV_TABLE"));
								} else{//if iasp is missing
									iaSpStatusLabel.setText(tableNotEnabled + "\n"+DBCResource.getText("CONFIG_DIALOG_LUW_IASP_REQUIRED"));
								}
								iaSpBtn.setEnabled(true);
							}
						}else{//any other combination: report the explain tables as not enabled for the user
							expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
							expLUWStatusLabel.setText(userEnabled +" "+ DBCResource.getText("STATUS_SP_DISABLED")+ ".\n" +DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
							expLUWBtn.setEnabled(true);
							if(iaEnabled){
								iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
								iaSpStatusLabel.setText(tableNotEnabled+" "+DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE_MISSING")+"\n" +DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE"));
								iaSpBtn.setEnabled(false);
							}
						}
						// The auto statistics display depends only on the combined parameter
						// value, whatever the table status.
						if(autoStatsON != null && autoStatsON.trim().equals("ON")){
							autoStatImage.setImage(ImageEntry.createImage("connected.gif"));
							autoStatStatusLabel.setText(tableEnabled);
						}else{
							autoStatImage.setImage(ImageEntry.createImage("disconnected.gif"));
							autoStatStatusLabel.setText(tableNotEnabled);
						}
					}};
					PlatformUI.getWorkbench().getDisplay().syncExec(runnable);
					// The cached configuration is refreshed from the database after the display,
					// with the sample check on and no progress indicator of its own.
					DBConfigCacheManager cfmgr = new DBConfigCacheManager(subsystem.getConinfo());
					if (cfmgr != null)
					{
						boolean sampleCheck = true;
						boolean progressIndicator = false;
						cfmgr.refreshConfigInfoFromDB(sampleCheck,subsystem,progressIndicator);
					}
					if(isCanceled()) return;
					stopProgressBar();
				}catch(DSOEException e){
					stopProgressBar();
					if(e instanceof TableManagerException){
						String id= e.getOSCMessage().getResourceID();
						final String[] token = (String[]) e.getOSCMessage().getToken();
						// For these two message IDs the exception tokens carry the schema in the
						// first slot and, for the version case, the alter statements in the
						// second.
						if("17020116".equals(id)){
							if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
								DBCUIUtil.infoLogTrace(className,"RefreshLUWStatus()", "Incorrect version of EXPLAIN tables found. Setting the display");
							}
							final String message = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_VERSION", new String[] { token[0] });
							final String alterStatements = token[1];
							// Incorrect-version tables leave the explain button disabled and show
							// the alter statements in the details dialog.
							PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
								public void run() {
									expLUWImage.setImage(ImageEntry.createImage("incorrect_version.gif"));
									expLUWStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION+".\n"+DBCResource.getText("CONFIG_DIALOG_LUW_MIGRATE_EXP"));
									expLUWBtn.setEnabled(false);
									ExceptionDetailsDialog d = new ExceptionDetailsDialog(DBCUIUtil.getShell(),DBCConstants.DBSTATUS_MENU_ITEM + " "+ DBCConstants.ERROR_DIALOG_TITLE, message, alterStatements,null);
									d.open();
								}
							});
						} else if("17020115".equals(id)){
							if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
								DBCUIUtil.infoLogTrace(className,"RefreshLUWStatus()", "Incorrect format of EXPLAIN tables found. It is not migratable. Setting the display");
							}
							final String message = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_FORMAT", new String[] { token[0] });
							// Tables in an unknown format cannot be migrated, so the explain
							// button stays disabled and only an error box is shown.
							PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
								public void run() {
									expLUWImage.setImage(ImageEntry.createImage("unknown_format.gif"));
									expLUWStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_UNKNOWN_FORMAT+".\n"+DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
									expLUWBtn.setEnabled(false);
									MessageDialog.openError(page.getShell(),DBCConstants.DBSTATUS_MENU_ITEM + " "+ DBCConstants.ERROR_DIALOG_TITLE, message);
								}
							});
						}else{
							e= (DSOEException) DBCFGExceptionMapper.mapException(e, DBCFGExceptionMapper.addUserActionMessage("17020151"));
							DBCFGMessageDialog.showErrorDialog(e,DBCConstants.DBSTATUS_MENU_ITEM);
						}
						// This runs for every TableManagerException after the ID-specific
						// handling, marking the index advisor as needing setup and still showing
						// the auto statistics state.
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run() {
								if(iaEnabled){
									iaSpImage.setImage(ImageEntry.createImage("disconnected.gif"));
									iaSpStatusLabel.setText(tableNotEnabled+"\n"+DBCResource.getText("CONFIG_DIALOG_LUW_IASP_REQUIRED"));
									iaSpBtn.setEnabled(true);
								}
								if(autoStatsON != null && autoStatsON.trim().equals("ON")){
									autoStatImage.setImage(ImageEntry.createImage("connected.gif"));
									autoStatStatusLabel.setText(tableEnabled);
								}else{
									autoStatImage.setImage(ImageEntry.createImage("disconnected.gif"));
									autoStatStatusLabel.setText(tableNotEnabled);
								}
							}
						});
					}else{
						e= (DSOEException) DBCFGExceptionMapper.mapException(e, DBCFGExceptionMapper.addUserActionMessage("17020151"));
						DBCFGMessageDialog.showErrorDialog(e,DBCConstants.DBSTATUS_MENU_ITEM);
					}
				} catch (Exception e) {
					stopProgressBar();
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.exceptionLogTrace(e,CLASSNAME,"RefreshStatusThread",e.getMessage());}
						DBCUIPlugin.writeLog(e);
						// Only this SQL0901 case with SQLCODE -4302 in the message gets a status
						// update and details dialog; any other exception is only logged and
						// written to the plug-in log.
						if (database.getVersionStr().contains("SQL0901") && e.getMessage() != null && e.getMessage().contains("SQLCODE=-4302")){//there was an SQL error executing, so can't assume anything about what we can do
							final String message = DBCResource.getText("DB_CHECK_LUW_IA_FAILED_SQL_ERROR");
							PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
								public void run() {
									// The assignment inside the argument also clears the shared
									// iaSP_enabled flag, so the finally block below lists the
									// stored procedure as not enabled.
									setLUWExplainAdviseIAStatus(isTablesCreated, partial, iaSP_enabled=false);

									if(autoStatsON != null && autoStatsON.trim().equals("ON")){
										autoStatImage.setImage(ImageEntry.createImage("connected.gif"));
										autoStatStatusLabel.setText(tableEnabled);
									}else{
										autoStatImage.setImage(ImageEntry.createImage("disconnected.gif"));
										autoStatStatusLabel.setText(tableNotEnabled);
									}
								ExceptionDetailsDialog d = new ExceptionDetailsDialog(page.getShell(),DBCConstants.DBSTATUS_MENU_ITEM + " "+ DBCConstants.ERROR_DIALOG_TITLE, message, message,null);
								d.open();
								if(Tracer.isEnabled()) Tracer.trace(0, CLASSNAME,"run()","Table Manager exception = "+e.getMessage()+  "\n" +message);

								}
							});
						}
				}finally{
					// The finally block always re-enables the widgets, stamps the check time and
					// rebuilds the component list from the last counts, even after an error or an
					// early return.
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							updateWidget4LUW(true);
							statusCheckedTime.setText(timestamp);
							refreshEnabledComponentListLUW(explainExists==1, adviseExists==1, iaSP_enabled);
						}});
				}

			}
		}
}
