/*
 * Wizard that deploys Oracle PL/SQL packages to a database. collectRoutines copies the chosen
 * OraclePackage objects into allCopiedSelectedRoutines and copiedSelectedRoutines, and addPages
 * hands those lists to the selection, options and routine-options pages, so the lists must be
 * filled before the pages are built. On finish, performFinish removes duplicates among the checked
 * tree items and assigns target schemas to originals and copies. It then splits the originals into
 * implicit-schema and explicit-schema lists and starts a DeployPLSQLPackageThread.
 * updateExtendedOptions sets each copy's compile and debug options from a settings file, the
 * original package or defaults when the target server differs.
 */
package com.ibm.datatools.routines.deploy.ui.plsqlpackage.wizard;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPlugin;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.ui.plsql.DeployUIPLSQLMessages;
import com.ibm.datatools.db2.routines.deploy.ui.plsql.wizard.DeployWizardOptionsPageforPlsql;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployThread;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizard;
import com.ibm.datatools.db2.routines.deploy.util.DeployUtility;
import com.ibm.datatools.plsql.core.model.PLSQLModelUtil;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.deploy.plsqlpackage.workspace.DeployStatesWorkspacePLSQLPackage;
import com.ibm.datatools.routines.deploy.ui.plsqlpackage.DeployPackageUIPluginMessages;
import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLPackagePluginActivator;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OraclePackage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.widgets.TreeItem;

public class DeployPLSQLPackageWizard extends DeployWizard{

	/**
	 * Help context ID passed to the selection page built in addPages.
	 */
	@SuppressWarnings("nls")
	private static String SELECTION_PAGE_CONTEXT_ID = "com.ibm.datatools.routines.deploy.ui.plsqlpackage.pkgdeploywiz_selection";
	/**
	 * Help context ID passed to the routine-options page built in addPages.
	 */
	@SuppressWarnings("nls")
	private static String PACKAGE_OPTIONS_PAGE_CONTEXT_ID  = "com.ibm.datatools.routines.deploy.ui.plsqlpackage.pkgdeploywiz_pkgoptions";

	/**
	 * Passes the routines, profile and flags to the inherited Init, then sets the package wizard
	 * image and title.
	 */
	public DeployPLSQLPackageWizard(
			List routines,
			IConnectionProfile profile,
			boolean fromProjectExplorer,
			boolean fromFolder) {
		
		super();
		Init(routines, profile, fromProjectExplorer, fromFolder);
		setDefaultPageImageDescriptor(PLSQLPackagePluginActivator.imageDescriptorFromPlugin(PLSQLPackagePluginActivator.PLUGIN_ID, "icons/plsql_pckg_wiz.gif")); //$NON-NLS-1$
		setWindowTitle(DeployPackageUIPluginMessages.DeployPLSQLPackageWizard_title);
		
	}	
	
	
	/**
	 * Unlike the other constructor, this one does not call Init, so it sets only the image and the
	 * title.
	 */
	public DeployPLSQLPackageWizard() {
		super();
		setDefaultPageImageDescriptor(PLSQLPackagePluginActivator.imageDescriptorFromPlugin(PLSQLPackagePluginActivator.PLUGIN_ID, "icons/plsql_pckg_wiz.gif")); //$NON-NLS-1$
		setWindowTitle(DeployPackageUIPluginMessages.DeployPLSQLPackageWizard_title);
	}

	/**
	 * Copies each OraclePackage in routines and skips any other object type, so a list holding two
	 * packages and one procedure yields two copies. Each copy gets a new schema built only from
	 * the original schema's name, which the code marks as delayed lookup, instead of the original
	 * schema object.
	 */
	protected void collectRoutines(List routines, boolean fromFolder) {
		allCopiedSelectedRoutines=new ArrayList();
		copiedSelectedRoutines = new ArrayList();
		Iterator it = routines.iterator();

		while (it.hasNext()) {
			Object obj = it.next();

			if (obj instanceof OraclePackage) {
				OraclePackage pack = (OraclePackage) obj;
				OraclePackage copiedPack = (OraclePackage)PLSQLModelUtil.getCopy(pack, null);
				
				// Refetch the schema of OraclePackage 
				if (pack.getSchema() != null) {
					// delayed lookup support for schema for routines
					Schema newSchema = ModelFactory.getInstance().createSchema(pack.getSchema().getName());
					copiedPack.setSchema(newSchema);
				}
				allCopiedSelectedRoutines.add(copiedPack);
			}
		}
		// From a folder the user chooses on the selection page, so copiedSelectedRoutines stays
		// empty here; otherwise every copied package starts out selected.
		if (!fromFolder) {
			copiedSelectedRoutines.addAll(allCopiedSelectedRoutines);
		}
	}

	/**
	 * Add the pages that this wizard supports
	 */
	public void addPages(){
		// The selection page is offered every copied package, while the two options pages work on
		// copiedSelectedRoutines.
		selectionPage = new DeployWizardSelectionPageforPLSQLPackage("DeploySelectionPage",
		                allCopiedSelectedRoutines,
						DeployUIPluginMessages.DEPLOY_SELECT_PAGE_TITLE,
						DeployPackageUIPluginMessages.DeployPLSQLPackageWizard_description,
						DeployPackageUIPluginMessages.DeployPLSQLPackageWizard_selectionHeader,
						SELECTION_PAGE_CONTEXT_ID);
		
		routineOptionsPage = 
			new  DeployWizardRoutineOptionsPageforPLSQLPackage("DeployRoutineOptionsPage",
			                  copiedSelectedRoutines,
							  conInfo,
							  PACKAGE_OPTIONS_PAGE_CONTEXT_ID);

		// The error-handling options are shown for folder deploys or when more than one original
		// routine exists; deploying one package from outside a folder leaves them hidden.
		boolean showErrorHandling = false;
        
        if (fromFolder || originalRoutines.size() > 1) {            
            showErrorHandling = true;
        }
        optionsPage = new DeployWizardOptionsPageforPlsql("DeployOptionsPage",
				originalProjectName,
				copiedSelectedRoutines,
				conInfo,
				originalProduct, 
				originalVersion,
                showErrorHandling,
				fromProjectExplorer,
				DeployUIPLSQLMessages.DeployWizardOptionsPageforPlsql_plsqlPackageObjectName);
		
		// The page order is the selection page (folder deploys only), then the general options,
		// then the routine options.
		if(fromFolder)
		{
			addPage(selectionPage);
		}
		addPage(optionsPage);
	
		addPage(routineOptionsPage);

	 	
	}
	

	public boolean performFinish(){
		
    	if (DeployUIPlugin.getTraceManager ().isTraceable (
			"actions", Level.FINER)){
    		
    		DeployUIPlugin.getTraceManager ().entering (getClass ().getName (), "performFinish()");  //$NON-NLS-1$
    	}
		// If the routine-options tree has no items or has not been fully traversed, the provider
		// and tree are refreshed, so that the checked items gathered next come from a complete
		// tree.
		TreeItem[] items = routineOptionsPage.getTreeViewer().getTree().getItems();
		if ((items.length==0) || !routineOptionsPage.isTraverseDone()){
			routineOptionsPage.updateProvider();
			routineOptionsPage.updateTree();
		}
		
		Vector allCheckedItems = getAllCheckedItems(
				routineOptionsPage.getTreeViewer().getTree().getItems());
        
		//This HashSet will hold unique keys for routines
		HashSet hs = new HashSet();
		ArrayList allSelected = new ArrayList();
		String hsKey = null;
		
		Iterator iter = allCheckedItems.iterator();
		
		//user selects Routines through this loop and then
		//adds it to the arraylist 'allSelected'
		while (iter.hasNext()){
			TreeItem aTI = (TreeItem)iter.next();
            
            if (aTI.getData() instanceof OraclePackage) {
                
				OraclePackage selRtn = (OraclePackage)aTI.getData();
				
				// A package whose key is already in hs is skipped, so two checked tree items with
				// the same key deploy once, in the order they were first met.
				hsKey = generateKey(selRtn);
				if (hsKey != null) {
					// adds routines into hashset if not yet present				
                    
					if (hs.isEmpty()) {						
						hs.add(hsKey);						
						allSelected.add(selRtn);
                        
					} else {						
						if (!hs.contains(hsKey)) {
							hs.add(hsKey);                        
							allSelected.add(selRtn);
						}
					}
				}
			}
		}
		// The deploy objects receive a new list that holds the de-duplicated packages.
		setSelectedDeployObjects(new ArrayList(allSelected));
		routineOptionsPage.updatePreviouslySelectedRoutine();
        
		// Create two ArrayLists - one of explicitly selected routines and
		// one of implicitly selected routines
		// And another list of copied routines for deployment/deleting/saving
		ArrayList deployCopiedRoutines = new ArrayList();
		ArrayList originalImplicitRoutines = new ArrayList();
		ArrayList originalExplicitRoutines = new ArrayList();
		
		//update with target schema, path, list of routines to deploy
		String selectedSchema = SQLIdentifier.toCatalogFormat(optionsPage.getSelectedSchemaName(), conInfo );
		targetSchema = ModelFactory.getInstance().createSchema(conInfo,selectedSchema);
		targetCurrentPath = optionsPage.getSelectedPath();
		Iterator p = originalRoutines.iterator();
		Schema s=null;
		while (p.hasNext()){
			// Every original routine is cast to OraclePackage. If its schema is missing or named
			// differently from the chosen one, the package gets change state 2, and if it has no
			// schema it is also given the target schema.
			OraclePackage r = (OraclePackage)p.next();
			s = r.getSchema();
			if(s==null || !s.getName().equals(selectedSchema))
			{
				r.setChangeState(2);
			}
			if(s==null)
			{
				r.setSchema(targetSchema);
			}
		}
		// On the same server, a copy is deployed only if findRoutine returns an original with the
		// same name. The copy's isImplicitSchema flag decides whether that original goes to the
		// implicit list or the explicit list.
		if(!isDifferentTargetServer){
			Iterator it = copiedSelectedRoutines.iterator();
			Routine routine, originalRoutine;
			while (it.hasNext())
			{
				routine = (Routine)it.next();
				originalRoutine = PLSQLModelUtil.findRoutine(originalRoutines, routine, conInfo.getConnectionProfile());
				if(originalRoutine != null && originalRoutine.getName().equals(routine.getName()))
				{
					// The clauses are ordered so that getSchema().getName() is reached only when
					// the schema is non-null. An implicit-schema copy that has no schema or
					// another schema name is moved to the target schema.
					if(routine instanceof OraclePackage && 
					   ((((OraclePackage)routine).isImplicitSchema() && routine.getSchema()==null) || 
                         (((OraclePackage)routine).isImplicitSchema() && !routine.getSchema().getName().equals(targetSchema.getName()))))
					{
						routine.setSchema(targetSchema);
					}
					deployCopiedRoutines.add(routine);
					
					if(routine instanceof OraclePackage && ((OraclePackage)routine).isImplicitSchema())
					{
						originalImplicitRoutines.add(originalRoutine);						
					}
					else
					{
						originalExplicitRoutines.add(originalRoutine);					
					}
				}			
			}
		}
		else{
			Iterator it = copiedSelectedRoutines.iterator();
            Routine routine;
			if(isLikeServer){
				while (it.hasNext())
				{
					routine = (Routine)it.next();
					if (routine.getSchema()==null){
						routine.setSchema(targetSchema);
					}
					else
					{
						// delayed lookup support for schema for routines
						 Schema newSchema = ModelFactory.getInstance().createSchema(conInfo, routine.getSchema().getName());
						 routine.setSchema(newSchema);
					}
					deployCopiedRoutines.add(routine);										
				}
			}
		}
		
		DeployStates deployStates = createDeployStates();
			
		DeployThread deployThread = null;
		
		// Only save in the project when launched from the project explorer
		boolean saveInProject = true;
		if(!fromProjectExplorer) {
			saveInProject = false;
		}

       // The thread is started without waiting for it, so performFinish returns true while
       // deployment is still running.
       deployThread = new DeployPLSQLPackageThread(
			deployStates,
			deployCopiedRoutines,
			originalImplicitRoutines,
			originalExplicitRoutines,
			originalProject,
			saveInProject,
			!isDifferentTargetServer,
			fromProjectExplorer
			);
		//Deploy starts
		if (DeployUIPlugin.getTraceManager().isTraceable (
				"actions", Level.FINEST))	
		{
			DeployUIPlugin.getTraceManager().logp(Level.FINEST, getClass().getName(), "performFinish()", "Starting DeployThread");
		}
		deployThread.start();
		
		if (DeployUIPlugin.getTraceManager().isTraceable (
				"actions",
				Level.FINER))
		{
			DeployUIPlugin.getTraceManager().exiting (getClass().getName(), "performFinish()");
		}
		
		return true;
	}
	

    /**
     * Builds the de-duplication key. An implicit-schema package named PKG1 gives "PKG1". Otherwise
     * the key is the schema's string form followed by "." and the name, so packages with the same
     * name in different schemas get different keys.
     */
    protected String generateKey( OraclePackage routine ) {
        StringBuffer genKey = new StringBuffer(100);
        
        if ( routine.isImplicitSchema() ) {
            genKey.append(routine.getName());
        } else {
            genKey.append(routine.getSchema()).append('.').append(routine.getName());
        }
        
        return genKey.toString();
    }
    
    
    	/**
    	 * Supplies the deploy states for the workspace, built from conInfo with the flag false.
    	 */
    	protected DeployStates getWorkspace()
	{
		// create an instance for the workspace
		return new DeployStatesWorkspacePLSQLPackage(conInfo, false);
	}
	    
    /**
     * Acts only when deploying to a different server; on the same server it leaves the options
     * unchanged. If the settings file fails to load, each copy takes its options from the original
     * package found by findRoutine (like server) or is reset to defaults (other servers). If the
     * file loads, a matching section for the routine is tried first and the same fallback applies.
     */
    protected void updateExtendedOptions(String fileName){
        DialogSettings routineSettings = new DialogSettings(
			"routineOptions");
        if(isDifferentTargetServer){
			if (!DeployUtility.loadRoutineSettings(routineSettings, fileName)){
				Iterator it = copiedSelectedRoutines.iterator();
				while (it.hasNext()){
					OraclePackage routine = (OraclePackage)it.next();
					
					if(isLikeServer){
						//Look up if the original routine object exists. If it does then get
						//the original compile options from it.
						OraclePackage originalRoutine = (OraclePackage)PLSQLModelUtil.findRoutine(originalRoutines,
								 routine, conInfo.getConnectionProfile());
						if (originalRoutine!=null ){
							initExtendedOptionsWithRoutineValues(routine, originalRoutine, getPlatform());
						}
					}
					else{
						//Use the default compile options for deployment.
						initExtendedOptionsWithPreferenceValues(routine, getPlatform());
					}
				}
				return;
			}
			else{
				Iterator it = copiedSelectedRoutines.iterator();
				while (it.hasNext()){
					OraclePackage routine = (OraclePackage)it.next();
				
					//Try to get advanced options from settings file..
					if (!initExtendedOptionsWithXMLSectionValues(routine, getPlatform(), routineSettings))
					{
						//No settings for this specific routine was found, so retrieve the options
						//from routine's original location if it's like deployment and from the defaults
						//otherwise.
						if(isLikeServer){
							OraclePackage originalRoutine = (OraclePackage)PLSQLModelUtil.findRoutine(originalRoutines,
									               routine, conInfo.getConnectionProfile());
							if (originalRoutine!=null ){
								initExtendedOptionsWithRoutineValues(routine, originalRoutine, getPlatform());
							}
						}
						else{
							initExtendedOptionsWithPreferenceValues(routine, getPlatform());
						}
					}
				}
			}
			return;
		}
    }

	/**
	 * Only the first extended option is reset: its compile options become empty and debug is
	 * turned off. A package with no extended options is left unchanged.
	 */
	private void initExtendedOptionsWithPreferenceValues(OraclePackage routine, String platform){
		
		// reset the first extended option of the routine to default values
		if (!(routine.getExtendedOptions().isEmpty())){
			OracleExtendedOption options = 
				(OracleExtendedOption)routine.getExtendedOptions().get(0);
			
			// Clear compile options
			options.setCompileOpts("");
			
			//debug is not supported, so always turn off
			options.setForDebug(false);		
		}
	}
	
	/**
	 * Returns true when the package has extended options and the settings contain a section named
	 * after the package, even if no option is changed. The debug flag is read from ADVOPTS_DEBUG
	 * only when the platform equals "DB2 UDB", ignoring case, and a missing value reads as false.
	 * A false result makes the caller fall back to the original package or to defaults.
	 */
	private boolean initExtendedOptionsWithXMLSectionValues(OraclePackage routine, String platform, DialogSettings routineSettings){		
		// try to get the extended options on the routine and look for matching extended
		// option for the platform
		if (!(routine.getExtendedOptions().isEmpty())){
			
			OracleExtendedOption options = 
				(OracleExtendedOption)routine.getExtendedOptions().get(0);
			
			//Try to load any options from a previous existing settings file
			IDialogSettings settings = (IDialogSettings)routineSettings.getSection(routine.getName());
			
			if (settings!=null)        	
			{
				if (platform.equalsIgnoreCase("DB2 UDB")){
					
					if (platform.equalsIgnoreCase("DB2 UDB")){ //$NON-NLS-1$
						
						options.setForDebug(new Boolean(settings.get("ADVOPTS_DEBUG")).booleanValue());
					}
					else{
						
						// no debug support
						options.setForDebug(false);
					}
				}
				return true;
			}
			else{
				return false;  //No options found so turn on preference value logic
			}
		}
		return false;
	}

	/**
	 * The values of sourceRoutine are copied onto targetRoutine by getCopy, which is given the
	 * existing target to fill.
	 */
	private void initExtendedOptionsWithRoutineValues(OraclePackage targetRoutine, OraclePackage sourceRoutine, String platform){
		
		/* Initializes the routine's extended options with the value of the original routine. */
		
		PLSQLModelUtil.getCopy(sourceRoutine, targetRoutine);		
		
		return;
	}
    
}
