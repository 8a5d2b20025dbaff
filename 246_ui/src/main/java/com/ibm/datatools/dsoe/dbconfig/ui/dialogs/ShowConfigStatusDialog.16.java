package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.ICallBack;
import com.ibm.datatools.dsoe.common.admin.IDAAEnablementStatus;
import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.common.admin.StoredProcedure;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.ui.util.FileUtility;
import com.ibm.datatools.dsoe.dbconfig.report.HTMLReport;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.MigrateThread;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.db2zos.osc.sc.apg.ui.util.BrowserChecker;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Dialog to show a database instance's configure status.
 */
public class ShowConfigStatusDialog extends TitleAreaDialog
{
	String CLASSNAME = ShowConfigStatusDialog.class.getName();
	


	//save current status
	private Subsystem database;

	private String timestamp = "";

	private Dialog page;

	private Label dbaliasText;
	Boolean spStatus = false;
	Boolean isCreated = false;
	StoredProcedure iaSp = null;
	Boolean isSPExists ;
	private boolean vphSupported = false ;	
	
	private IDAAEnablementStatus.AllZparmStatus ACCELzParmStatus = IDAAEnablementStatus.AllZparmStatus.UnknownError ;
	private IDAAEnablementStatus.AllZparmStatus ACCELMODELzParmStatus = IDAAEnablementStatus.AllZparmStatus.UnknownError ;
	
	private boolean idaaCatalogValid = false ;

	private boolean useBuiltinDB2advis = false;


	private static String userEnabled = "";

	
	public Composite parent;
	
	Button reportButton;

	// one-click report
	HTMLReport reportGen = null;

	private ToolItem statusRefresh;

	String dbLicense = "";

	int[] iaVersion = null;

	// Data -Tab
	private CTabFolder zTabFolder;

	// z/OS
	private ToolBar  zosTopToolBar; 

	// LUW
	private CTabFolder luwTabFolder;

	ICallBack callback;

	/**
	 * Dialog to choose the explain options before migrating an authid.
	 * 
	 */
	class ExplainMigrationDialog extends Dialog  
	{
		private String title;

		Button expContButton;

		Button expPrivButton;


		IPreferenceStore store;

		
		ExplainMigrationDialog(ShowConfigStatusDialog dialog) 
		{
			// Shell text is set from this title in configureShell, so it must be assigned before
			// the shell is configured.
			super(dialog.getShell());
			setShellStyle(3314);
			title = DBCConstants.DBSTATUS_MENU_ITEM;
			store = PrefUIPlugin.getDefault().getPreferenceStore();
			
		}

		@Override
		protected void configureShell(Shell shell)  
		{
			super.configureShell(shell);
			shell.setText(title);
		}

		protected void createButtonsForButtonBar(Composite parent) 
		{
			createButton(parent,IDialogConstants.OK_ID,IDialogConstants.OK_LABEL, true);
			createButton(parent,IDialogConstants.CANCEL_ID,IDialogConstants.CANCEL_LABEL, true);

		}

		/**
		 * The two explain choices are saved to the preference store before anything else, so they
		 * persist even when no migration starts and the dialog stays open.
		 */
		@Override
		protected void okPressed()
		{
			IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
			store.setValue("LOGTRACE_EXPLAIN_CONTENT",
					expContButton.getSelection());
			store.setValue("LOGTRACE_EXPLAIN_PRIVILEGE", 
					expPrivButton.getSelection());
           //trigger migrate
			Table table = ((ShowConfigStatusDialog)page).getViewer().getTable();
			int index = table.getSelectionIndex();
			// With no table row selected the method returns early and the dialog is not closed.
			if (index == -1) return;
			Authid authid = (Authid)table.getItem(index).getData();

			// Only an authid whose status is INCORRECT_VERSION is migrated; for any other status
			// the choices stay saved but the dialog remains open.
			if (authid.status != StatusType.INCORRECT_VERSION) return ;
			// The migration runs on its own thread and is started before super.okPressed closes
			// this dialog.
			MigrateThread mt = new MigrateThread(database,authid,(ShowConfigStatusDialog)page);
			mt.start();  
			super.okPressed();
		}

		@Override
		protected Control createDialogArea(Composite parent) 
		{
			Composite container = (Composite)super.createDialogArea(parent);

			FillLayout fillLayout = new FillLayout();
			container.setLayout(fillLayout);

			return createComposite(container);

		}

		protected Control createComposite(Composite parent)
		{
			//check explain content preferences
			FormToolkit tk = new FormToolkit(parent.getDisplay());
			tk.setBackground(parent.getBackground());
			Form form= tk.createForm(parent);
			FillLayout fillLayout = new FillLayout();
			form.getBody().setLayout(fillLayout);
			Composite panel = tk.createComposite(form.getBody(),
					8388640);
			panel.setBackground(form.getBackground());

			GridLayout layout = new GridLayout();
			layout.marginTop = 5;
			layout.marginBottom = 5;
			layout.marginLeft = 5;
			layout.numColumns = 1;
			panel.setLayout(layout);


			Label desc = DBCUIUtil.createLabel(panel, DBCResource
					.getText("CONFIG_DIALOG_ZOS_MIGRATE_EXP_DIALOG_MSG"));  //$NON-NLS-1$

			GridData data = new GridData();
			data.widthHint = 550;
			desc.setLayoutData(data);

			expContButton = DBCUIUtil.createButton(panel, PrefConstants.LOGTRACE_EXPLAIN_CONTENT_LABEL, SWT.CHECK);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			expContButton.setLayoutData(gd);

			expPrivButton = DBCUIUtil.createButton(panel, PrefConstants.LOGTRACE_EXPLAIN_PRIVILEGE_LABEL, SWT.CHECK);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			expPrivButton.setLayoutData(gd);		

			// Both checkboxes start from the stored preference values, so they show the last
			// choices saved by okPressed.
			expContButton.setSelection(store.getBoolean("LOGTRACE_EXPLAIN_CONTENT"));
			expPrivButton.setSelection(store.getBoolean("LOGTRACE_EXPLAIN_PRIVILEGE"));

			return panel;
		}

	}

	/*****************************************************************************/
	// z/OS tab
	/*****************************************************************************/

	private void updateWidget4ZOS(boolean _status) {

		zosTopToolBar.setEnabled(_status);

		zTabFolder.setEnabled(_status);

		// The report button is enabled only when the tab is enabled, a database is set and its
		// "BASIC" package is bound.
		if (!_status || database == null || !database.isPkgBound("BASIC"))
		{
			reportButton.setEnabled(false);
		}else {
			reportButton.setEnabled(true);
		}
		
		// The ACCEL, ACCELMODEL and catalog checks are skipped when the connection reports V9 CM
		// or V10 CM8. The fields then keep their earlier values, which start as UnknownError and
		// false.
		if (!ConnectionFactory.isV9CM(database.getConnection())&& !ConnectionFactory.isV10CM8(database.getConnection()))
		{
		   ACCELzParmStatus = IDAAEnablementStatus.getStatusForZparm(database.getConnection(),"ACCEL");
		   ACCELMODELzParmStatus = IDAAEnablementStatus.getStatusForZparm(database.getConnection(),"ACCELMODEL");
			idaaCatalogValid  = IDAAEnablementStatus.checkCatalog(database.getConnection());
		}
		
	}

	/*****************************************************************************/
	//  LUW tab
	/*****************************************************************************/

	private void updateWidget4LUW(boolean _status)
	{
		statusRefresh.setEnabled(_status);
		luwTabFolder.setEnabled(_status);
	}

	public void setCallback(ICallBack callback) {
		this.callback = callback;
	}

	private void enableExplain(String tablespace, boolean useSP)
	{
		try
		{
			// isCreated holds the result of enable. userEnabled is updated only when enable
			// returns without throwing.
			isCreated = LUWTableManager.enable(database.getConnection(), 
					DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "EXPLAIN AND ADVISE",tablespace,useSP);
			// userEnabled is static, so this value is shared by every instance of this dialog.
			userEnabled = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;
		}catch(TableManagerException exp){
			// Every failure path stops the progress bar before the error dialog appears, then
			// traces when trace or log is on and always writes the plugin log.
			this.stopProgressBar();

			DBCFGMessageDialog.showErrorDialog(
					exp, DBCConstants.DBSTATUS_MENU_ITEM);	
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(exp, CLASSNAME, "EnableExplainButton", exp.getMessage());
			}
			DBCUIPlugin.writeLog(exp);

		}catch(XMLParserFailException ex){
			this.stopProgressBar();

			DBCFGMessageDialog.showErrorDialog(
					ex, DBCConstants.DBSTATUS_MENU_ITEM);	

			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(ex, CLASSNAME, "EnableExplainButton", ex.getMessage());
			}
			DBCUIPlugin.writeLog(ex);
		}catch(Exception e1){
			this.stopProgressBar();

			DBCFGMessageDialog.showErrorDialog(
					e1, DBCConstants.DBSTATUS_MENU_ITEM);				
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(e1, CLASSNAME, "EnableExplainButton", e1.getMessage());
			}
			DBCUIPlugin.writeLog(e1);
		}


	}
	
	

	/**
	 * Generate the configuration detail report.
	 */
	private void showDetailReport() 
	{
		this.showProgressBar(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_REPORT_PROGRESS"));
		String reportFilePath = "";
		try{
			String reportFileName = FileUtility.getFullDBConfigReportFileName(database.getConinfo());
			reportFilePath = DSOEConstants.CONFIG_PATH + reportFileName;			

			// The zParm and catalog results gathered in updateWidget4ZOS are copied onto the
			// database before the report is built, so the report uses the latest values.
			database.setACCELzParmStatus(ACCELzParmStatus);
			database.setACCELMODELzParmStatus(ACCELMODELzParmStatus);
			database.setIdaaCatalogStatus(idaaCatalogValid);
			reportGen = new HTMLReport(timestamp, 
					database, dbLicense, dbaliasText.getText());
			String htmlReport = reportGen.buildHTMLReport();

			File htmlFile = new File(reportFilePath);
			// Any earlier report at the same path is deleted first, so the file holds only the new
			// output.
			if(htmlFile.exists())
				htmlFile.delete();

			if(htmlFile != null)
			{
				OutputStreamWriter fstream = null;
				try{
					// The report is written as UTF-8.
					fstream = new OutputStreamWriter(new FileOutputStream(htmlFile), "UTF-8");

					BufferedWriter out  = new BufferedWriter(fstream);

					out.write(htmlReport.toString());
					out.flush();
					out.close();

				}catch(IOException ex)
				{
					DBCUIPlugin.writeLog(ex);
				}

			}

		}catch(Throwable t){
			if(DBCUIUtil.isTraceEnabled()){
				DBCUIUtil.exceptionTraceOnly(t, CLASSNAME, "showDetailReport", t.getMessage());
			}
		}
		// If an error happened before reportFilePath was assigned, it is still the empty string
		// when passed to the browser.
		this.stopProgressBar();

		// On Windows the report opens in BrowerDialog. On other systems it opens in the default
		// browser found by BrowserChecker.
		if (System.getProperty("os.name").startsWith("Windows")) 
		{
			BrowerDialog browserDialog = 
					new BrowerDialog(this, database.getAlias(), reportFilePath, reportGen, timestamp);
			browserDialog.open();			
		}
		else
		{
			BrowserChecker.Browsers browsers = BrowserChecker.getAvailableBrowsers();
			BrowserChecker.Browser defaultBrowser=browsers.getDefaultBrowser();
			BrowserChecker.openURL(defaultBrowser,reportFilePath);  
		}
	}


	/**
	 * Enables the Index Advisor stored procedure and records its status.
	 * 
	 */

	private void enableIA() 
	{
		try{
			// The CALLDB2ADVIS procedure is enabled only when iaSp is set and the built-in advisor
			// is not in use. spStatus keeps its previous value otherwise.
			if (iaSp != null && !useBuiltinDB2advis)
				spStatus = iaSp.enableSP(DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "CALLDB2ADVIS"); //$NON-NLS-1$
			// VPH tables are enabled only when vphSupported is true, with no tablespace and useSP
			// false.
			if (vphSupported)
				LUWTableManager.enable(database.getConnection(), 
						DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "VPH", null, false);

		}catch(IOException e)
		{
			this.stopProgressBar();

			DBCFGMessageDialog.showErrorDialog(
					e, DBCConstants.DBSTATUS_MENU_ITEM);	
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "RefreshStatusThread", e.getMessage());//$NON-NLS-1$
			}

			DBCUIPlugin.writeLog(e);

		}
		catch (OSCSQLException e) {
			this.stopProgressBar();
			DBCFGMessageDialog.showErrorDialog(
					e, DBCConstants.DBSTATUS_MENU_ITEM);	
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "EnabledIAButton", e.getMessage());//$NON-NLS-1$
			}
			DBCUIPlugin.writeLog(e);
		}catch(ConnectionFailException e)
		{
			this.stopProgressBar();
			DBCFGMessageDialog.showErrorDialog(
					e, DBCConstants.DBSTATUS_MENU_ITEM);	
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "EnabledIAButton", e.getMessage());
			}
			DBCUIPlugin.writeLog(e);

		}
		catch(TableManagerException e)
		{
			this.stopProgressBar();

			DBCFGMessageDialog.showErrorDialog(
					e, DBCConstants.DBSTATUS_MENU_ITEM);
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "EnabledIAButton", e.getMessage());
			}
			DBCUIPlugin.writeLog(e);

		}catch (XMLParserFailException e) {
			this.stopProgressBar();
			DBCFGMessageDialog.showErrorDialog(
					e, DBCConstants.DBSTATUS_MENU_ITEM);	
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "EnabledIAButton", e.getMessage());//$NON-NLS-1$
			}
			DBCUIPlugin.writeLog(e);
		}
		catch(Exception e) 
		{
			this.stopProgressBar();
			String message = e.getMessage();
			// SQLCODE -4302 and -4304 are only logged, not shown to the user
			if(message != null && (message.contains("SQLCODE=-4302") || message.contains("SQLCODE=-4304")))
			{
				if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
					DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "EnabledIAButton", e.getMessage());
				}
				DBCUIPlugin.writeLog(e);
			}
			else{
				DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);		
				if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
					DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "EnabledIAButton", e.getMessage());
				}
				DBCUIPlugin.writeLog(e);
			}
		}
		try{
			// With the built-in advisor, existence is checked for DESIGN_ADVISOR in the VPH
			// schema. Otherwise CALLDB2ADVIS is checked in the EX schema first.
			if (useBuiltinDB2advis)
				isSPExists = StoredProcedure.spExists(database.getConinfo(), DSOEConstants.OQT_LUW_VPH_SP_SCHEMA, "DESIGN_ADVISOR"); //$NON-NLS-1$
			else
			   isSPExists = StoredProcedure.spExists(database.getConinfo(), DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "CALLDB2ADVIS"); //$NON-NLS-1$
			// If CALLDB2ADVIS is not in the EX schema, the IA schema is checked as a fallback.
			if ( !isSPExists && !useBuiltinDB2advis)
				isSPExists = StoredProcedure.spExists(database.getConinfo(), DSOEConstants.OQT_LUW_IA_SP_SCHEMA, "CALLDB2ADVIS"); //$NON-NLS-1$
			// Privileges are granted and the version is read only when this call enabled the
			// procedure. In every other case spStatus simply reflects whether the procedure
			// exists.
			if (iaSp != null && spStatus &&!useBuiltinDB2advis)
			{
				iaSp.grantPrivOnSP(DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "CALLDB2ADVIS"); //$NON-NLS-1$
				iaVersion = iaSp.getSPVersion(database.getConnection(), DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "CALLDB2ADVIS"); //$NON-NLS-1$
			}
			else
				spStatus = isSPExists;

			// The database records spStatus only when every step above succeeded. Any exception
			// skips this line.
			database.setIndexAdvisorSPStatus(spStatus);	
		}
		catch (OSCSQLException e) {
			// For SQLCODE -551 the description is replaced with the grant-privilege message
			// followed by the exception text. Any other code uses the exception message.
			if(e.getSqlCode().equals("-551"))
				e.setDescription(DBCResource.getText("IA_SP_GRANT_PRIV_ERR") + "\n" + e);
			else e.setDescription(e.getMessage());
			this.stopProgressBar();
			DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);	
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "RefreshStatusThread", e.getMessage());//$NON-NLS-1$
			}
			DBCUIPlugin.writeLog(e);
		}catch(ConnectionFailException e)
		{
			// The Notification is filled in but not passed anywhere, so the handling matches the
			// other failure paths.
			Notification no = new Notification();
			no.data = e;
			this.stopProgressBar();
			DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);	
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "RefreshStatusThread", e.getMessage());//$NON-NLS-1$
			}
			DBCUIPlugin.writeLog(e);
		}catch(Exception e)
		{
			this.stopProgressBar();
			DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);	
			if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()){
				DBCUIUtil.exceptionTraceOnly(e, CLASSNAME, "RefreshStatusThread", e.getMessage());//$NON-NLS-1$
			}
			DBCUIPlugin.writeLog(e);
		}
	}

	/**
	 * Adds an empty label 10 pixels high that spans colspan columns of a GridLayout, leaving a
	 * vertical gap.
	 */
	protected static void createSpacer(Composite parent, int colspan) {
		Label spacer = new Label(parent, SWT.NONE);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = colspan;
		data.heightHint = 10;
		data.verticalAlignment = GridData.BEGINNING;
		spacer.setLayoutData(data);
	}

}
