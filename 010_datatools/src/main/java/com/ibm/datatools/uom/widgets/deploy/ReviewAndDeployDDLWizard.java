/*
 * A dialog wizard that shows a change plan's DDL and then, depending on the review page's
 * selection, opens it in an SQL editor, schedules it as a database job, or runs it through the
 * plan's script execution job. For an LUW plan, addPages first gathers column mapping problems,
 * storage group and marker warnings into the shared problemList, warningList and withError state,
 * and shows a problem page ahead of the review page when any were found. A deploy saves the plan
 * as deployed and then closes or deletes it. Once the job finishes, an inner job listener builds
 * an HTML report and refreshes the catalog. The column mapping page is added or removed at run
 * time, based on the plan's data preservation settings.
 */
package com.ibm.datatools.uom.widgets.deploy;

import com.ibm.datatools.adm.common.ui.sections.ConnectionInformationSection;
import com.ibm.datatools.changeplan.Activator;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.ChangePlanStatus;
import com.ibm.datatools.changeplan.model.GenericChangePlan;
import com.ibm.datatools.changeplan.model.PersistentChangePlan;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.core.runner.script.execution.job.AbstractScriptExecutionJob;
import com.ibm.datatools.ddl.service.command.IRemoteUserIdentifierCommand;
import com.ibm.datatools.ddl.service.dp.internal.core.ColumnMappingList;
import com.ibm.datatools.ddl.service.dp.internal.core.DataPreservationProblem;
import com.ibm.datatools.ddl.service.util.ModelUtility;
import com.ibm.datatools.dsweb.eclipse.core.jobmgr.DBJobMgrUI;
import com.ibm.datatools.dsweb.eclipse.core.ui.LaunchHelper;
import com.ibm.datatools.schema.manager.server.extensions.util.SQLXEditorHelper;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.reports.model.DeployStatementExecutionListener;
import com.ibm.datatools.uom.reports.provider.DeployHTMLReportProvider;
import com.ibm.datatools.uom.ui.views.markers.MarkerManager;
import com.ibm.datatools.uom.widgets.mapping.ColumnMappingWizardPage;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWStorageGroup;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PartInitException;

public class ReviewAndDeployDDLWizard extends DynamicWizard{ 
	
	static String REVIEW_DDL_TITLE = IAManager.OLEReviewDDLWizard_name;
	
	static String DIALOG_TITLE = IAManager.OLECPDialog_title;
	
	static String PROBLEM_PAGE = IAManager.ReviewAndDeployDDLWizard_1;
	
	protected ConnectionInformationSection.ConnectionDetails connectionDetails;
	
	/**
	 * Column mapping lists that have data preservation errors, handed to the problem page.
	 */
	private List<ColumnMappingList> problemList = new ArrayList<ColumnMappingList>();
	
	private final ChangePlan changePlan;
	
	private final IConnectionProfile connProfile;
	
	private final ConnectionInfo connectionInfo;

	private final org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo 
		iConnectionInfo;

	/**
	 * True only for an LUW change plan; it does not depend on the connection itself.
	 */
	private final boolean isDB2LUWConnection;
	
	private final boolean disableDDLOptions;
	
	private final boolean isUndoDDL;

	private ReviewDDLPage reviewPage;
	
	private ColumnMappingWizardPage mappingPage;

	/**
	 * Set by any column mapping error or warning, or by a missing default storage group; it
	 * decides whether the problem page is shown.
	 */
	private boolean withError = false;
	
	/**
	 * Messages shown on the problem page: data preservation warnings, the storage group message
	 * and marker messages.
	 */
	private List<String> warningList = new ArrayList<String>();
	
	/**
	 * Numbers scheduled jobs per wizard instance, so repeated schedules get distinct names.
	 */
	private int scriptNameSuffix = 1;
  
	/**
	 * Used to check whether a column mapping page is already present before another is added.
	 */
	private final String ColumnMappingWizardPageClassName = 
		ColumnMappingWizardPage.class.getCanonicalName();
	
	/**
	 * DDL preset on the review page when the second constructor is used; null means the page gets
	 * its DDL from the plan.
	 */
	private List<String> initalizeDDL = null;
	
	public ReviewAndDeployDDLWizard(ConnectionInfo connInfo, ChangePlan changePlan,
			boolean disableDDLOptions, boolean isUndoDDL) {
		// The order matters: connectionInfo must be set before getConnProfile and
		// getConnectionDetails read it, and changePlan before isDB2LUWConnection checks its type.
		this.connectionInfo = connInfo;
		// Casts the same object to the internal ConnectionInfo type, so the given connInfo must be
		// of that implementation or be null.
		this.iConnectionInfo = (org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo)connInfo;
		this.disableDDLOptions = disableDDLOptions;
		this.isUndoDDL = isUndoDDL;
		this.changePlan = changePlan;
		this.connProfile = getConnProfile();
		this.isDB2LUWConnection = isDB2LUWConnection();
		connectionDetails = getConnectionDetails();
	}
	
	public ReviewAndDeployDDLWizard(ConnectionInfo connInfo, ChangePlan changePlan,
			boolean isDisableOptions, boolean showUndoDDL, List<String> ddl) {
		this(connInfo, changePlan, isDisableOptions, showUndoDDL);
		this.initalizeDDL = ddl;
	}

	protected IConnectionProfile getConnProfile() {
		return (connectionInfo != null) ? connectionInfo.getConnectionProfile() : null;
	}
	
	public ChangePlan getChangePlan(){
		return changePlan;
	}
	
	private ConnectionInformationSection.ConnectionDetails getConnectionDetails(){
		return (connectionInfo != null) ? new ConnectionInformationSection.ConnectionDetails(connectionInfo.getConnectionProfile()) : null;
	}
	private boolean isDB2LUWConnection(){
		return (changePlan instanceof LUWChangePlan);
	}
	
	/**
	 * Depending on the selection on the review page, opens the DDL in the
	 * SQL editor, schedules it as a job, or deploys it through the change plan.
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	public boolean performFinish() {
		// The selection value picks one of three actions; any other value finishes without acting.
		if (reviewPage.getSelection() == 1025){
			editDDLInIQE();
		} else if (reviewPage.getSelection() == 1026){
			scheduleDDL();
			// JFace keeps the dialog open when performFinish returns false, so the wizard only
			// closes once the job manager login has already happened.
			return  LaunchHelper.alreadyLoggedIn;
		} else if (reviewPage.getSelection() == 1027){
			//make sure to have remote information before deploy
			if (!this.checkRemoteAuthentication())
				return true;
			try{
				// Job.schedule is asynchronous, so this flag is reset and the plan is marked
				// deployed right after scheduling, before the statements have run. The finally
				// block makes sure the flag is reset even if scheduling throws.
				this.changePlan.setSkipRefreshAfterChange(true);
				executeRunScripts();
			} finally{
				setChangePlanToDeployed(changePlan);
				this.changePlan.setSkipRefreshAfterChange(false);
			}
		
			closeChangePlan();
		}
		
		return true;
	}
	
	/**
	 * Returns false when a credential dialog is cancelled, so the deploy does not go ahead;
	 * otherwise returns true.
	 */
	private boolean checkRemoteAuthentication() {
		if (!(changePlan instanceof LUWChangePlan))
			return true;
		//get the remote ID information, and prompt info
		LUWChangePlan luwCP = (LUWChangePlan)changePlan;
		List<IRemoteUserIdentifierCommand> remoteCommands = luwCP.getDoRemoteIdentifierCommands();
		if (remoteCommands == null || remoteCommands.isEmpty())
			return true;
		Collection<String> sensitiveKeywords = new HashSet<String>();
		// Keywords are gathered from every remote command, including ones that are already
		// authorized; the HashSet drops duplicates.
		for (IRemoteUserIdentifierCommand remoteUserIDCommand: remoteCommands){
			if (!remoteUserIDCommand.isAuthorized()){
				
				String objectTypeName = getObjectTypeName(remoteUserIDCommand);
				String description = NLS.bind(com.ibm.datatools.uom.ui.internal.i18n.IAManager.REMOTEAUTHDIALOG_DESCRPTION, objectTypeName,
						remoteUserIDCommand.getSQLObjectName());
				RemoteUserIdentification rui = 
					new RemoteUserIdentification("", description);
				// Cancelling stops at this command. Credentials already set on earlier commands
				// stay set, but the sensitive keywords are not stored on the plan.
				if (rui.open() != Window.OK)
					return false;
				remoteUserIDCommand.setPassword(rui.getPasswordInformation());
				remoteUserIDCommand.setUserId(rui.getUserNameInformation());
			}
			sensitiveKeywords.add(remoteUserIDCommand.getSensitiveKeyword());
		}
		changePlan.setSensitiveKeywords(new ArrayList<String>(sensitiveKeywords));
		return true;
	}
	
	private static String getObjectTypeName(
			IRemoteUserIdentifierCommand cmd) {
		String objectTypeName = "";
		switch (cmd.getSQLObjectType()) {
		// remote server
		case 28:
			objectTypeName = com.ibm.datatools.uom.ui.internal.i18n.IAManager.Object_remote_server;
			break;
		// user mapping
		case 29:
			objectTypeName = com.ibm.datatools.uom.ui.internal.i18n.IAManager.Object_usermapping;
			break;
		}
		return objectTypeName;
	}
	
	public boolean performCancel(){
			// A cancelled data migration plan is deleted, so it does not remain open.
			if (changePlan instanceof LUWChangePlan){
				if (this.isDataMigrationEnabled()) {
					this.deleteChangePlan();
				}
			}
		return true;		
	}
	
	private void setChangePlanToDeployed(ChangePlan cp){
		//update the timestamp
		cp.setDeployedTimestamp(new Date( System.currentTimeMillis()));
		if (!canSaveChangePlan(cp))
			return;
		cp.setStatus(ChangePlanStatus.DEPLOYED);
		try {
			ChangePlanService.saveChangePlanAndDDL(
					(PersistentChangePlan)cp, new NullProgressMonitor());
		} catch (Throwable e) {
			Activator.log(e);
		}
	}
	
	private void saveChangePlanAndDDL(ChangePlan cp){		
			if (canSaveChangePlan(cp)){
				try {
					ChangePlanService.saveChangePlanAndDDL((PersistentChangePlan)cp, new NullProgressMonitor());
				} catch (Throwable e) {
					Activator.log(e);
				}
			}
	}
	
	private boolean canSaveChangePlan(ChangePlan cp){
		// Only a PENDING LUW plan without data migration is saved. Any other plan type or status
		// is left as it is.
		if (cp != null && cp.getStatus().equals(ChangePlanStatus.PENDING) 
				&& (cp instanceof LUWChangePlan)
				&& !this.isDataMigrationEnabled())
			return true;
		return false;
	}
		
	private void closeChangePlan(){
		if (connProfile != null){
			// Generic plans and data migration plans are deleted instead of closed. Nothing
			// happens without a connection profile.
			if (!(changePlan instanceof GenericChangePlan) 
					&& !this.isDataMigrationEnabled())
				ChangePlanService.closeChangePlan(connProfile.getInstanceID());
			else
				deleteChangePlan();
		}
	}
	
	private void deleteChangePlan(){
		ChangePlanService.deleteChangePlan(connProfile.getInstanceID(), changePlan.getPlanId());
	}
	
	private boolean isDataMigrationEnabled(){
		return (changePlan instanceof LUWChangePlan)?((LUWChangePlan)changePlan).isDataMigrationEnabled():false;
	}

	private void editDDLInIQE() {
		// When DDL options are enabled, the plan is saved and closed before the editor opens, even
		// if no script comes back afterwards.
		if (!this.disableDDLOptions){
			saveChangePlanAndDDL(changePlan);
			if (changePlan instanceof PersistentChangePlan){
				ChangePlanService.closeChangePlan(changePlan.getSourceDatabaseIdentifier());
			}
		}
		// Requires that the wizard be hosted in a ReviewAndDeployDDLDialog; any other container
		// would cause a ClassCastException.
		String scriptToRun = ((ReviewAndDeployDDLDialog)getContainer()).getDDLForSQLEditor();
		if (scriptToRun == null)
			return;
		
		SQLXEditorHelper sqlXHelper = new SQLXEditorHelper();
		sqlXHelper.startNewSQLXEditor(com.ibm.datatools.uom.ui.internal.i18n.IAManager.UOM_REVIEW, scriptToRun, iConnectionInfo);
	}
	
	protected void scheduleDDL(){	
		String scriptToRun = this.reviewPage.ddlForEditor();
		
		if ( scriptToRun != null ){
			DBJobMgrUI jobMgr = new DBJobMgrUI();
			DBJobMgrUI.DBJob databaseJob = jobMgr.new DBJob();
			if (jobMgr != null && databaseJob != null) {
				// The first schedule gives "Job1_" plus the review label, and the next one "Job2_"
				// plus the label.
				databaseJob.jobName = ("Job" + scriptNameSuffix + "_" + com.ibm.datatools.uom.ui.internal.i18n.IAManager.UOM_REVIEW);
				scriptNameSuffix ++;
				databaseJob.jobScript = scriptToRun;
				databaseJob.termChar = String.valueOf(this.reviewPage.terminatorToken);
				// Without connection info, the job gets an empty type and profile name.
				if ( iConnectionInfo != null ) {
					databaseJob.jobType = "DB2 CLP Script Job";
					databaseJob.dbConnectionProfileName = iConnectionInfo.getName();
				} else {
					databaseJob.jobType = "";
					databaseJob.dbConnectionProfileName = "";
				}
			
				try {
					launchAddNewJob(databaseJob);
				} catch (PartInitException e) {
					Activator.log(e);
				}
			}
		}	
	}
	protected void launchAddNewJob(DBJobMgrUI.DBJob job) throws PartInitException{
		ScheduleDDLJobManagerClient client = new ScheduleDDLJobManagerClient();
		client.setDSJob(job);
		// The wizard itself is passed to the client along with the job.
		client.addDSJobs(this);
	}
	
	protected void executeRunScripts(){		
		// This listener collects per-statement results while the job runs; the job adapter reads
		// them afterwards to build the report.
		DeployStatementExecutionListener stmtExeListener = new DeployStatementExecutionListener();
		AbstractScriptExecutionJob job = changePlan.getScriptExecutionJob(
				null, stmtExeListener, this.isUndoDDL);
		job.addJobChangeListener(new ChangePlanScriptJobAdapter(changePlan,
				stmtExeListener));
		job.schedule();
	}
	
	/**
	 * Listens for the end of the deploy job, then writes the report and refreshes the catalog
	 * model of the plan's source database.
	 */
	class ChangePlanScriptJobAdapter extends JobChangeAdapter{
		private ChangePlan jobChangePlan;
		private DeployStatementExecutionListener stmtListener;
		private Database sourceDatabase;

		ChangePlanScriptJobAdapter(){
			super();
		}

		ChangePlanScriptJobAdapter(ChangePlan changePlan, 
				DeployStatementExecutionListener stmtListener) {
			this.jobChangePlan = changePlan; 
			this.stmtListener = stmtListener;
			if (jobChangePlan != null)
				sourceDatabase = jobChangePlan.getSourceDatabase();
		}
		public void done(IJobChangeEvent e) {
			super.done(e);
			try{
				// The refresh in finally runs even when building the report throws. A failed
				// refresh is logged rather than rethrown.
				generatedDeployReport();
			}finally{
				if (sourceDatabase instanceof ICatalogObject){
					try{
						Database db = ((ICatalogObject)sourceDatabase).getCatalogDatabase();
						((ICatalogObject)db).refresh();
					} catch (Exception ex){
						Activator.log(ex);
					}
				}
			}
		}
		
		private void generatedDeployReport(){
			// Only a persistent plan that has a plan file gets a report.
			if (!(jobChangePlan instanceof PersistentChangePlan))
				return;
			PersistentChangePlan pChangePlan = 
				(PersistentChangePlan)jobChangePlan;
			if (pChangePlan.getChangePlanFile() == null)
				return;
			String product = pChangePlan.getSourceDatabase().getVendor();
			String version = pChangePlan.getSourceDatabase().getVersion();  
			// The report provider is chosen by the vendor and version of the source database.
			DeployHTMLReportProvider provider = 
				com.ibm.datatools.uom.reports.Activator
					.getDeployReportProvider(product, version);
			provider.buildReport(pChangePlan, 
					this.stmtListener.getExecutionResults(), false);
		}
	}
	
	public List<String> getRunScripts() {
		// Returns null until addPages has created the review page.
		return this.reviewPage != null ? this.reviewPage.getCurrentDDLFromChangePlan() : null;
	}
	
	public void addPages() {
		setWindowTitle(DIALOG_TITLE);
		// the data preservation errors and the warnings of an LUW plan are shown before its DDL
		if (changePlan instanceof LUWChangePlan && withErrorInfo()) {
			addPage(new ProblemDeployWizardPage(PROBLEM_PAGE, changePlan, problemList, warningList.toArray(new String[0])));
		}
		// The review page is always added last here, and performFinish and canFinish depend on it
		// being set.
		reviewPage = createReviewDDLPage();
		addPage(reviewPage);
	}
	
	protected ColumnMappingWizardPage createColumnMappingWizardPage(){
		return new ColumnMappingWizardPage(com.ibm.datatools.uom.ui.internal.i18n.IAManager.ColumnMappingWizard_Column_Mapping, 
				(LUWChangePlan)changePlan);
	}

	protected ReviewDDLPage createReviewDDLPage() {
		ReviewDDLPage page = new ReviewDDLPage(REVIEW_DDL_TITLE, connectionDetails, getConnProfile(), changePlan,
			isDB2LUWConnection, disableDDLOptions, isUndoDDL);
		// Replaces the page's DDL with the list given to the second constructor.
		if (this.initalizeDDL != null)
			page.setDdl(this.initalizeDDL);
		return page;
	}

	protected OptionsForDDLGeneratingWizardPage createAlterOptionsPage(){
		return new OptionsForDDLGeneratingWizardPage(this, "AlterOptionsPage", connectionDetails,
				getConnProfile(), changePlan, isDB2LUWConnection, disableDDLOptions);
	}
	
	protected boolean withErrorInfo() {
	    // Only called after an instanceof check in addPages. A null plan gives a null cast, which
	    // is skipped.
	    LUWChangePlan luwCP = (LUWChangePlan) changePlan;
	    if (luwCP != null) {
		try {
		    validateLUWChangePlan(luwCP);
		    checkStorageGroup(luwCP);
		    checkWarningInfo(luwCP);
		} catch (RuntimeException e) {
		    Activator.log(e);
		}
	    }
	    // Marker messages added by checkWarningInfo do not set withError, so on their own they do
	    // not bring up the problem page.
	    return withError;
	}
	//collect the column mapping errors and warnings of the change plan
	protected void validateLUWChangePlan(LUWChangePlan luwCP) {
		if (luwCP == null) return;
		Map<org.eclipse.datatools.modelbase.sql.tables.Table, ColumnMappingList> columnMapping = luwCP.getColumnMappings();
		//to walk thru the map and check the entry's dppErrors
		for(ColumnMappingList cml:columnMapping.values()){
			List<DataPreservationProblem> dppErrors = cml.getErrors();
			// A list with errors is added once, whatever its number of errors. Every warning
			// message is added separately.
			if (dppErrors != null && !dppErrors.isEmpty()){
				problemList.add(cml);
				withError = true;
			}
			List<DataPreservationProblem> dppWarnings = cml.getWarnings();
			String warningMessage;
			if (dppWarnings != null){
				for(DataPreservationProblem dpp: dppWarnings){
					warningMessage = dpp.getMessage();
					warningList.add(warningMessage);
					withError = true;
				}
			}
		}
	}
	
	protected void checkStorageGroup(LUWChangePlan luwCP) {
	    //from version 10.1 on, the target database needs its default storage group
		LUWDatabase targetDB = (LUWDatabase)luwCP.getTargetDatabase();
		if (targetDB != null) {
			float dbVersion = ModelUtility.getDatabaseVersionAsFloat(targetDB);
			// For example, version 9.7 returns here. Version 10.5 continues on, and adds a warning
			// if its default storage group is not in its group list.
			if (dbVersion < 10.1F)
				return;
			List<LUWStorageGroup> storageGroupList = targetDB.getStorageGroups();
			if (storageGroupList.contains(targetDB.getDefaultStorageGroup()))
				return;
			withError = true;
			warningList.add(NLS.bind(com.ibm.datatools.uom.ui.internal.i18n.IAManager.StorageGroup_Missing_Default, targetDB.getName()));
		}
	}

	protected void checkWarningInfo(LUWChangePlan luwCP) {
		//check if there is warning info for the changePlan
		String[] warnInfo = MarkerManager.getImpactedObjectMessages(luwCP, 2);
		if (warnInfo != null){
			// Each message is appended without removing duplicates.
			for(String message:warnInfo){
				warningList.add(message); 
			}
		}
	}

	public boolean canFinish(){
		// Finish stays disabled until the review page is showing, so a problem page shown first
		// cannot finish the wizard.
		if (reviewPage != null && reviewPage.isShowing)
			return true;
		return false;
	}
	
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

    public void addColumnMappingWizardPage() {
		if(changePlan instanceof LUWChangePlan){
		    // Prevents a second column mapping page from being added.
		    if(hasPageInstance(ColumnMappingWizardPageClassName)){
				return;
			}
		
			// The page is created once and reused after being removed.
			if (mappingPage == null) {
				mappingPage = createColumnMappingWizardPage();
			}
			
			// The page is positioned relative to the review page by DynamicWizard's two-argument
			// addPage.
			addPage(mappingPage, reviewPage);
		}
    }

    public void removeColumnMappingWizardPage() {
    	// The instance is kept, so a later addColumnMappingWizardPage adds the same page again.
    	if (mappingPage != null) {
    		removePage(mappingPage);
    	}
    }
    
    public void dynamicAdaptColumnMappingWizardPage(){
		if(changePlan instanceof LUWChangePlan){
		    // The page is shown only when data preservation is on and the mapping checks pass;
		    // otherwise it is removed if it was added.
		    if(((LUWChangePlan)changePlan).isDataPreservationEnabled() && supportsColumnMapping()){
		    	addColumnMappingWizardPage();
		    }else{
		    	removeColumnMappingWizardPage();
		    }
		}
    }
   
	private boolean supportsColumnMapping(){
		if (!(changePlan instanceof LUWChangePlan)) return false;

        // Any one of these checks failing means the mapping page is not offered.
        if(((LUWChangePlan)changePlan).getDataPreservationGenerator() == null){
        	return false;
        }   

        if(((LUWChangePlan)changePlan).getDdlHelper().isTableProtectedByLBACorFGACorRCAC()){
        	return false;
        }
        
        Map<Table, ColumnMappingList> mappingRule = ((LUWChangePlan)changePlan).getColumnMappings();  
                
        if(mappingRule == null || mappingRule.isEmpty()){
        	return false;
        }
        
        boolean isNotNullColumnMappingList = false;
        // At least one table must have a non-empty mapping list. For example, {T1: empty} fails
        // here, while {T1: three mappings} passes.
        for(Iterator<Map.Entry<Table, ColumnMappingList>> itr = mappingRule.entrySet().iterator(); itr.hasNext();){
        	Map.Entry<Table, ColumnMappingList> temp = itr.next();
        	if(temp.getValue() != null && temp.getValue().size() > 0){
        		isNotNullColumnMappingList = true;
        		break;
        	}
        }
        
        if(!isNotNullColumnMappingList){
        	return false;
        }
        
        // A map whose only key is null fails. For example, {null: two mappings} gets past the loop
        // above but returns false here.
        if(mappingRule.size() <= 1 && mappingRule.containsKey(null)){
        	return false;
        }
        
        return true;
	}

	public void refreshDDLOnNeed(){
		//recalculate the DDL of the change plan
		changePlan.getDDL();
	}
	
	public boolean isMigrateDataWizard(){
		// Always false for this wizard.
		return false;
	}
}
