/*
 * Runs a routine deployment on a background thread and then copies the deployed state back onto
 * the routine models the deploy started from. run() picks a connection profile from the first
 * copied routine and hands the copies to DeployStates, with LUW procedures reordered so that
 * callees tend to deploy first. It then walks the implicit and explicit original routines, matches
 * each to its copy, and transfers specific name, timestamp, build and debug options, annotations
 * and schema. Each updated original goes through refreshRoutine, which can save it into the
 * project, notifies the registered IDeploySucceedListener objects and, for SQL and PL/SQL routines
 * on qualifying LUW servers, syncs debugger breakpoint data. Work that touches files, editors or
 * dialogs is posted to the SWT display with asyncExec, so it runs later on the UI thread rather
 * than inline.
 */
package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPlugin;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.DevUIConstants;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.visitors.luw.RoutineSourceEditUtilLUW;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.impl.DB2UserDefinedFunctionImpl;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.debug.spd.internal.core.PerformanceTimer;
import com.ibm.debug.spd.internal.core.SPDUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Deploys the routines and updates the model afterwards.
 */
@SuppressWarnings({ "nls", "unchecked", "rawtypes" })
public class DeployThread extends Thread {
	protected DeployStates deployStates;

	protected ArrayList<Routine> routineList;

	// The routines actually handed to DeployStates; after deploy their specific names, timestamps
	// and options are the values copied back onto the originals.
	protected ArrayList<Routine> copiedRoutines;

	// Originals that receive the deployed state; for a database deploy they may be catalog objects
	// replaced by a fresh catalog lookup in run().
	protected ArrayList<Routine> originalImplicitRoutines;
	
	protected ArrayList<Routine> originalExplicitRoutines;
	
	// A null project selects the database-deploy branches in run(), where routines are matched
	// with the profile and catalog routines are looked up again.
	protected IProject project;

	protected boolean deployToSameServer;

	protected boolean fromProjectExplorer;
	
	// When true, refreshRoutine also persists each updated original into the project and refreshes
	// its workspace resource.
	protected boolean saveInProject;

	protected IConnectionProfile profile;
	
	// Read during run() by refreshRoutine, so listeners must be added before start() to receive
	// every notification.
	protected ArrayList<IDeploySucceedListener> listeners = new ArrayList<IDeploySucceedListener>();

	public DeployThread(DeployStates deployStates,
			ArrayList<Routine> copiedRoutines,
			ArrayList<Routine> originalImplicitRoutines,
			ArrayList<Routine> originalExplicitRoutines,
			IProject project,
			boolean saveInProject,
			boolean deployToSameServer,
			boolean fromProjectExplorer) {
		this.deployStates = deployStates;
		// Tells DeployStates which project the deploy targets; a null project means the routines
		// come from a database rather than a project.
		this.deployStates.setProject(project);
		routineList = new ArrayList();
		this.copiedRoutines = copiedRoutines;
		this.originalImplicitRoutines = originalImplicitRoutines;
		this.originalExplicitRoutines = originalExplicitRoutines;
		this.project = project;
		this.deployToSameServer = deployToSameServer;
		this.fromProjectExplorer = fromProjectExplorer;
		this.saveInProject = saveInProject;
		this.profile = null;
	}
	
	/**
	 * Add the listener to listen event: the deploy action finished.
	 */
	public void addDeploySucceedListener(IDeploySucceedListener listener) {
		this.listeners.add(listener);		
	}

	// Deploys first, then updates the models, so the copied routines already carry server-assigned
	// values such as specific names and timestamps when they are read below.
	public void run() {

		if(DeployUIPlugin.getTraceManager().isTraceable("actions", Level.FINER)) { //$NON-NLS-1$
			DeployUIPlugin.getTraceManager().entering(getClass().getName(),"run"); //$NON-NLS-1$
		}
    	PerformanceTimer timer = SPDUtils.startPerformanceTrace("performance testing for deploy started");

		Iterator itList = copiedRoutines.iterator();

		// Kept in a local variable because the database-deploy matching and catalog lookups
		// further down need the same profile used to pick the deploy target.
		IConnectionProfile profile = null;
		
		try {
			// With no copied routines nothing is deployed and neither loop below can find a match,
			// so no original is changed.
			if ( !copiedRoutines.isEmpty()) {
				// A catalog schema means the routine came straight from a live connection, so its
				// own connection is used; otherwise the source connection chosen in the wizard
				// applies.
				if(copiedRoutines.get(0).getSchema() instanceof ICatalogObject){
					//Catalog routines take the profile from their own connection
					profile = DatabaseResolver.determineConnectionInfo(copiedRoutines.get(0)).getConnectionProfile();
				}else {
					profile = deployStates.getConInfoSource().getConnectionProfile();
				}
				deployStates.deployRoutineList(sort(this.copiedRoutines),true);
			}
		} catch (Exception e) {
			DeployUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}

		Iterator it = this.originalImplicitRoutines.iterator();

		while (it.hasNext()) {
			DB2Routine originalImplicitRoutine = (DB2Routine) it.next();
			DB2Routine copiedRoutine = null;

			if(project != null){//Project deploy
				// Project routines are matched by identity of name and signature alone, since they
				// all belong to the one project.
				copiedRoutine = (DB2Routine)ModelUtil.findRoutine(copiedRoutines, originalImplicitRoutine);
			}else{//DB deploy
				//this is to get copied routine in workspace which we modify routine name,schema,..etc.
				copiedRoutine = (DB2Routine)ModelUtil.findRoutine(copiedRoutines, originalImplicitRoutine,profile);
				
				//Find routine in catalog database since we do not know the schema name beforehand
				if(originalImplicitRoutine instanceof ICatalogObject && originalImplicitRoutine.getSchema() == null ){
					// Catalog routines without a schema are swapped for the matching routine in
					// the connected database, so the updates land on the live catalog model
					// instead of the schema-less original.
					originalImplicitRoutine = (DB2Routine) ModelUtil.findRoutine(ConnectionProfileUtility.getDatabase(profile), 
									copiedRoutine); 
				}
			}
			
			
			// An original with no matching copy is skipped entirely, including the listener
			// notification.
			if (copiedRoutine != null) {
				Schema crschema = copiedRoutine.getSchema();
				this.updateRoutineOptions(originalImplicitRoutine,
						copiedRoutine);
				originalImplicitRoutine.setLastAlteredTS(copiedRoutine
						.getLastAlteredTS());

				// Only non-catalog originals get a new schema object built from the copy's schema
				// name; catalog objects keep the schema the catalog gave them.
				if (crschema != null&&!(originalImplicitRoutine instanceof ICatalogObject)) {
					originalImplicitRoutine.setSchema(ModelFactory.getInstance().createSchema(crschema.getName()));
				}

				//Refresh Specific name in implicit routine model.
				if (copiedRoutine.getLanguage().equalsIgnoreCase("SQL") ||  //$NON-NLS-1$
						copiedRoutine.getLanguage().equalsIgnoreCase("PL/SQL")){     //$NON-NLS-1$
					originalImplicitRoutine.setSpecificName(copiedRoutine.getSpecificName());				
				}else{
					if(copiedRoutine.getSpecificName()!= null){
						//Refresh specific name after deploy.
						originalImplicitRoutine.setSpecificName(copiedRoutine.getSpecificName());
					}
				}

				originalImplicitRoutine.setLastAlteredTS(copiedRoutine
						.getLastAlteredTS());
				
				//Copy the annotation such as valid breakpoint lines after deploy.
				this.copyEAnnotations(originalImplicitRoutine, copiedRoutine);
				
				// Must come after copyEAnnotations, because refreshRoutine reads the valid-line
				// annotation when updating breakpoints.
				this.refreshRoutine(originalImplicitRoutine);
			}

		}
		
		// Explicit routines get the same updates as implicit ones, except that they are always
		// matched without the profile and their schema is not replaced.
		Iterator itExplicit = this.originalExplicitRoutines.iterator();

		while (itExplicit.hasNext()) {
			DB2Routine originalExplicitRoutine = (DB2Routine) itExplicit.next();
			// Find the corresponding routine from copied routines for
			// updating the necessary model changes.
			DB2Routine copiedRoutine = (DB2Routine)ModelUtil.findRoutine(copiedRoutines, originalExplicitRoutine);
			
			if(copiedRoutine != null) {	
				//find catalog routine
				if(project == null && originalExplicitRoutine instanceof ICatalogObject && originalExplicitRoutine.getSchema() == null ){
					originalExplicitRoutine = (DB2Routine) ModelUtil.findRoutine(ConnectionProfileUtility.getDatabase(profile), 
									copiedRoutine); 
				}
				
				//for non-SQL routines, specific name is only copied when the copied model has one
				if (copiedRoutine.getLanguage().equalsIgnoreCase("SQL") ||  //$NON-NLS-1$
						copiedRoutine.getLanguage().equalsIgnoreCase("PL/SQL")){     //$NON-NLS-1$
					originalExplicitRoutine.getSpecificName();
					originalExplicitRoutine.setSpecificName(copiedRoutine.getSpecificName());
				}else{
					if(copiedRoutine.getSpecificName() != null){
						//Refresh specific name after deploy.
						originalExplicitRoutine.setSpecificName(copiedRoutine.getSpecificName());
					}
				}
				originalExplicitRoutine.setLastAlteredTS(copiedRoutine.getLastAlteredTS());

					
				this.updateRoutineOptions(originalExplicitRoutine, copiedRoutine);
					
				//Copy the annotation such as valid breakpoint lines after deploy.
				this.copyEAnnotations(originalExplicitRoutine, copiedRoutine);
				
				this.refreshRoutine(originalExplicitRoutine);
			}
		}
		if(DeployUIPlugin.getTraceManager().isTraceable("actions", Level.FINER)) { //$NON-NLS-1$
			DeployUIPlugin.getTraceManager().exiting(getClass().getName(),"run"); //$NON-NLS-1$
		}
		SPDUtils.stopPerformanceTrace(timer,"performance of deploy.deploy finished");
	}
	
	//only LUW procedures are sorted by their call dependencies.
	private ArrayList sort(ArrayList<Routine> routinesForSort) {
		// Returns the list unchanged when there are fewer than two routines, the first is not a
		// procedure, or its connection's DB2Version reports isUNO as false; only the first element
		// is checked for all of these.
		if(routinesForSort.size() < 2 || !(routinesForSort.get(0) instanceof Procedure)|| !DB2Version.getSharedInstance(
				DatabaseResolver.determineConnectionInfo(routinesForSort.get(0))).isUNO()){
			return routinesForSort;
		}
		
		Routine [] routines = routinesForSort.toArray(new Routine[routinesForSort.size()]);
		
		// Caches each routine's parsed CALL targets so a routine's source is scanned at most once
		// across all pairwise checks.
		Map<Routine, List> routineCall = new HashMap<Routine, List>();
		// Pairwise swap: whenever routines[i] calls routines[j], the callee is moved to position i
		// so it deploys earlier. With A calling B in [A, B], the result is [B, A]. This is not a
		// full topological sort; the j loop runs only for j > i.
		for(int i=0;i<routines.length-1;i++){
			for(int j=i+1;j<routines.length;j++){
				//need to sort.
				if(hasDepdence(routines[i], routines[j],routineCall)){
					Routine temp = routines[j];
					routines[j] = routines[i];
					routines[i] = temp;
				}
			}
		}
		
		// A new list is returned only on the sorted path; the early return hands back the caller's
		// own list.
		ArrayList result = new ArrayList();
		for(int i=0;i<routines.length;i++){
			result.add(routines[i]);
		}
		
		return result;
	}
	
	// Returns true when the first routine's source contains a CALL to the second, matching either
	// the schema-qualified name or the bare name.
	private boolean hasDepdence(Routine routine, Routine routine2,
			Map<Routine, List> routineCall) {
		List callA = getCaller(routine,routineCall);
		
		String routineName = routine2.getName();
		// Only explicitly qualified DB2 procedures get a schema prefix; for example, schema
		// myschema and name P2 gives MYSCHEMA.P2, which matches a call written as myschema.p2
		// after getCaller upper-cases it.
		if(routine2 instanceof DB2Procedure && !((DB2Procedure)routine2).isImplicitSchema()){
			Schema schema = routine2.getSchema();
			String schemaName = schema.getName();
			// Unquoted identifiers are folded to upper case to match getCaller's normalisation.
			// The qualified name uses the normalised schema text.
			if(!schemaName.startsWith("\"")){
				schemaName = schemaName.toUpperCase();
			}
		    if (schemaName != null && !(schemaName.trim().isEmpty()) ){
		    	routineName = schemaName+"."+routineName;
			}

		}
		
		// Both forms are tried because a CALL may be written with or without its schema.
		if(!callA.contains(routineName)&& !callA.contains(routine2.getName())){
			return false;
		}
		
				
		return true;
	}

	// Parses CALL statements from the routine's source and normalises them: quoted names keep
	// their case, unquoted names are upper-cased, mirroring how unquoted identifiers are folded.
	private List getCaller(Routine routine, Map<Routine, List> routineCall) {
		List result = routineCall.get(routine);
		if(result != null){
			return result;
		}		
		
		List callStatments =RoutineSourceEditUtilLUW.lookForCallStatement(routine);
		List upperCaseStatements = new ArrayList();
		for(Iterator iterator = callStatments.iterator();iterator.hasNext();){
			String procedureName = (String) iterator.next();
			if(procedureName.startsWith("\"")){
				upperCaseStatements.add(procedureName);				
			}else{
				upperCaseStatements.add(procedureName.toUpperCase());
			}
		}
		// Stored under the routine object, so later checks for the same caller reuse this list.
		routineCall.put(routine, upperCaseStatements);
		return upperCaseStatements;
	}

	// Copies two annotation details from the deployed copy to the original: the valid breakpoint
	// line list and the debug-role flag.
	protected void copyEAnnotations(Routine original, Routine newRoutine) {
		// When the original itself was deployed there is nothing to copy.
		if(original == newRoutine) return;
		
		//To save valid breakpoint lines to routine eannotation.
		EAnnotation an1 = newRoutine.getEAnnotation(DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE);
		EAnnotation an = original.addEAnnotation(DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE);
		// The old detail is removed before the copy's value is added so the original ends with a
		// single current value.
		original.removeEAnnotationDetail(an, DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE);
		original.addEAnnotationDetail(an, DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE, 
				newRoutine.getEAnnotationDetail(an1, DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE));
		
		// To sync Sysdebug Role for routine.
		EAnnotation an2 = newRoutine.getEAnnotation("debugrole");
		EAnnotation orAn2 = original.addEAnnotation("debugrole");
		original.removeEAnnotationDetail(orAn2, "debugrole");
		original.addEAnnotationDetail(orAn2, "debugrole", 
				newRoutine.getEAnnotationDetail(an2, "debugrole"));
	}

	// Called once per updated original, after its options and annotations are copied, so listeners
	// and the breakpoint sync see the final model.
	protected void refreshRoutine(DB2Routine routine) {
		// save and refresh the routine in the project if requested, then notify the listeners
		if(saveInProject){
			saveRoutineInProject(routine, this.project);
			refreshRoutineInProject(routine, this.project);
			if(listeners.size() > 0){
				for(IDeploySucceedListener listener : listeners){
					listener.UpdateModel(routine);
				}
			}
		}
		else{
			if(listeners.size() > 0){
				for(IDeploySucceedListener listener : listeners){
					listener.UpdateModel(routine);
				}
			}
		}
		//Save valid breakpoint
		IConnectionProfile profile = null;
		// copiedRoutines is non-empty here, because this method is only reached when a copy was
		// found in it; the profile is chosen the same way as in run().
		if(copiedRoutines.get(0).getSchema() instanceof ICatalogObject){
			profile = DatabaseResolver.determineConnectionInfo(copiedRoutines.get(0)).getConnectionProfile();
		}else {
			profile = deployStates.getConInfoSource().getConnectionProfile();
		}
		DB2Version version = DB2Version.getSharedInstance(profile);
		// Breakpoint data is synced only for LUW servers at version 10.1.2 or later and only for
		// SQL or PL/SQL routines.
		if (version.isUNO()){
			if(version.isAtLeast(10, 1, 2)){
				String lang = routine.getLanguage();
				if(lang.equalsIgnoreCase("SQL") || lang.equalsIgnoreCase("PL/SQL")){
					String type = SPDUtils.getRoutineType(routine);
					IResource res = SPDUtils.getIResourceFromRoutine(routine);
					
					if(profile == null){
						profile = deployStates.getConInfoSource().getConnectionProfile();
					}
					// Without a workspace resource the routine info and breakpoint key sync are
					// skipped, and updateValidBreakpointLines returns at once.
					if(res != null){
						SPDUtils.updateRoutineInfo(res, routine, profile, type);	
						SPDUtils.updateRoutineKey2BreakpointSyn(routine);							
					}	
					DB2Version ver = DB2Version.getSharedInstance(profile);
					// Valid-line updating needs the APIUtil.isDB2FP2 check as well as the version
					// check above.
					if(APIUtil.isDB2FP2(ver)){
						this.updateValidBreakpointLines(res, routine);
					}
				}
			}
		}
	    
	}

	// Pushes the valid breakpoint lines stored on the routine's annotation to the resource, then
	// schedules the editor and dialog follow-up.
	protected void updateValidBreakpointLines(IResource res, Routine rout) {
		if (res == null)
			return;
		EAnnotation an = rout.getEAnnotation(DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE);
		String linesStr = rout.getEAnnotationDetail(an, DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE);
		SPDUtils.addValidBreakpointLines2Routine(res, rout, linesStr);				
		
		refreshEditorForValidAnnotation(res, rout);
	}
	
	// Only the first extended options entry is examined; a non-DB2 routine, an empty list or any
	// exception gives false.
	protected boolean isRoutineDebuggable(Routine routine){
    	//Check whether current routine is built for debug.
    	try {   
    		if(!(routine instanceof DB2Routine))
    			return false;

			EObjectContainmentEList<DB2ExtendedOptions> originalOptions = null;
			originalOptions = (EObjectContainmentEList<DB2ExtendedOptions>)((DB2Routine)routine).getExtendedOptions();
			if(originalOptions != null && originalOptions.size()> 0){
				DB2ExtendedOptions option = originalOptions.get(0);
				if(option != null && option.isForDebug())
					return true;
			}
			return false;    		
    	}catch (Exception e){
    		DeployUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
    		return false;
    	}
	}
	
	// Same rules as isRoutineDebuggable but reads the built flag; errors are logged and treated as
	// not built.
	protected boolean isRoutineBuilt(Routine routine){
    	//Check whether current routine is built or not.
    	try {   
    		if(!(routine instanceof DB2Routine))
    			return false;

			EObjectContainmentEList<DB2ExtendedOptions> originalOptions = null;
			originalOptions = (EObjectContainmentEList<DB2ExtendedOptions>)((DB2Routine)routine).getExtendedOptions();
			if(originalOptions != null && originalOptions.size()> 0){
				DB2ExtendedOptions option = originalOptions.get(0);
				if(option != null && option.isBuilt())
					return true;
			}
			return false;    		
    	}catch (Exception e){
    		DeployUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
    		return false;
    	}
	}
	
	/**
	 * Judge whether the current role is sysdebug granted role or not. 
	 */
	protected boolean isSysdebugRoleGranted(Routine rout){
		// A routine with no debug-role annotation counts as granted, so no warning is shown for
		// it.
		EAnnotation an = rout.getEAnnotation("debugrole");
		if(an == null){
			return true;
		}
		String detail = rout.getEAnnotationDetail(an, "debugrole");
		// The comparison ignores case, so "TRUE" and "True" both count as granted.
		if(detail.toLowerCase().equals("true")){
			return true;
		}
		return false;
	}
	
	// Runs on the UI thread because it opens dialogs and walks editors; a routine that is not
	// built ends here without any editor work.
	protected void refreshEditorForValidAnnotation(final IResource res, final Routine rout){
		Display display=Display.getDefault();
		if(display!=null){
			display.asyncExec( new Runnable(){
				public void run(){
					//If current routine is built, then we check whether routine is debuggable now.
					if(!isRoutineBuilt(rout)){
						return;
					}
					//Check whether the routine's sysdebug role needed to update or not.
					if(isRoutineDebuggable(rout)){
						if(!isSysdebugRoleGranted(rout)){
							SPDUtils.isInvalidBreakpointExisted(res);
							String title = null;
							String msg = null;
							String[] buttonLabels=new String[]{IDialogConstants.OK_LABEL};
							int returnCode=-1;
							title=DeployUIPluginMessages.bind(DeployUIPluginMessages.DEPLOY_SUCCESS_WITH_DEBUG_MODE_TITLE, rout.getName());
							msg=DeployUIPluginMessages.bind(DeployUIPluginMessages.DEPLOY_SUCCESS_WITHOUT_SYSDEBUG_ROLE_DESC, rout.getName());
							MessageDialog msgDialog=new MessageDialog(Display.getCurrent().getActiveShell(),title,null,msg,MessageDialog.WARNING,buttonLabels,0);
							returnCode=msgDialog.open();
						}else{
							//Built and debuggable routine with invalid breakpoints.
							if(SPDUtils.isInvalidBreakpointExisted(res)){
								String[] buttonLabels=new String[]{IDialogConstants.OK_LABEL};
								int returnCode=-1;
								String title = DeployUIPluginMessages.bind(DeployUIPluginMessages.DEPLOY_SUCCESS_WITH_DEBUG_MODE_TITLE, rout.getName());
								String msg = DeployUIPluginMessages.bind(DeployUIPluginMessages.DEPLOY_SUCCESS_WITH_DEBUG_MODE_DESC, rout.getName());								
								MessageDialog msgDialog=new MessageDialog(Display.getCurrent().getActiveShell(),title,null,msg,MessageDialog.WARNING,buttonLabels,0);
								returnCode=msgDialog.open();
							}
						}
					}
					// Editors in every window's active page whose file path equals the routine's
					// resource get a DeploySuccessPropertyListener attached.
					IWorkbenchWindow[] windows = PlatformUI.getWorkbench().getWorkbenchWindows();
					for(int i = 0; i < windows.length; i++){
						IWorkbenchWindow window = windows[i];
						IEditorReference part[] = window.getActivePage().getEditorReferences();
						for(int j =0; j < part.length; j++){
							IEditorReference editor = part[j];
							try {
								IEditorInput ref = editor.getEditorInput();
								if(! (ref instanceof FileEditorInput))
									continue;
								FileEditorInput fi = (FileEditorInput) ref;
								// getEditor(true) restores the editor part if needed, which can
								// throw PartInitException; errors are logged per editor and the
								// loop continues.
								IEditorPart input = editor.getEditor(true);
								IFile file = fi.getFile();
								if(file.getFullPath().equals(res.getFullPath())){
									System.out.println("refresh Editor : " + fi);
									DeploySuccessPropertyListener listener = new DeploySuccessPropertyListener();
									input.addPropertyListener(listener);
								}
							} catch (PartInitException e) {
								DeployUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
							} catch (Exception e){
								DeployUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
							}
						}
					}
					
				}
			});
		}
	}

	// Copies build, debug, compile and package settings from the deployed copy onto the original;
	// catalog Java procedures are left as they are.
	protected void updateRoutineOptions(DB2Routine originalRoutine, DB2Routine copiedRoutine) {
		
		// Catalog Java procedures keep their options.
        if(originalRoutine instanceof ICatalogObject && originalRoutine.getLanguage().equalsIgnoreCase("Java")&&originalRoutine instanceof DB2Procedure){
        	return;
        }
		DB2ExtendedOptions extOptOriginalRoutine = null;
		DB2ExtendedOptions extOptsCopiedRoutine = null;

		if (originalRoutine != null) {
			if (!originalRoutine.getExtendedOptions().isEmpty()) {
				extOptOriginalRoutine = (DB2ExtendedOptions) originalRoutine
						.getExtendedOptions().get(0);
			}
		}
		if (copiedRoutine != null) {
			if (!copiedRoutine.getExtendedOptions().isEmpty()) {
				extOptsCopiedRoutine = (DB2ExtendedOptions) copiedRoutine
						.getExtendedOptions().get(0);
			}
		}
		// Default options are created for a missing side, so the copy below always has a source. A
		// newly created object for the original is attached to the original routine.
		if (extOptOriginalRoutine == null) {
			// routine from catalog database does not have extended options
			// created, need to create one
			extOptOriginalRoutine = DB2ModelFactory.eINSTANCE
					.createDB2ExtendedOptions();
			originalRoutine.getExtendedOptions().add(extOptOriginalRoutine);
		}

		if (extOptsCopiedRoutine == null) {
			extOptsCopiedRoutine = DB2ModelFactory.eINSTANCE
					.createDB2ExtendedOptions();
		}

		// The built and for-debug flags are always taken from the copy, so a copy without options
		// resets both to the defaults of a new object.
		extOptOriginalRoutine.setBuilt(extOptsCopiedRoutine.isBuilt());

		if (extOptOriginalRoutine.isForDebug() == extOptsCopiedRoutine
				.isForDebug()) {
			extOptOriginalRoutine.isForDebug();
		}
		extOptOriginalRoutine.setForDebug(extOptsCopiedRoutine.isForDebug());

		// For Java procedures the original's jar is renamed and given the copy's jar schema, but
		// only when the original already has a jar.
		if(copiedRoutine.getLanguage().equalsIgnoreCase("Java")&&copiedRoutine instanceof DB2Procedure){
			DB2Jar  db2Jar = ((DB2Procedure)copiedRoutine).getJavaOptions().getJar();
			if(((DB2Procedure)originalRoutine).getJavaOptions().getJar() != null){
				((DB2Procedure)originalRoutine).getJavaOptions().getJar().setSchema(
						ModelFactory.getInstance().createSchema(db2Jar.getSchema().getName()));
				((DB2Procedure)originalRoutine).getJavaOptions().getJar().setName(db2Jar.getName());			
			}


		}
		ZSeriesRoutineExtOptions OriginalRoutineOption=null;
		ZSeriesRoutineExtOptions CopiedRoutineOption=null;
		// zSeries options carry extra build name, schema, owner, prelink and verbose settings that
		// exist only on that subtype.
		if (extOptOriginalRoutine instanceof ZSeriesRoutineExtOptions) {
			if(!originalRoutine.getExtendedOptions().isEmpty())
				OriginalRoutineOption = (ZSeriesRoutineExtOptions) originalRoutine.getExtendedOptions().get(0) ;
			if(!copiedRoutine.getExtendedOptions().isEmpty())
				CopiedRoutineOption = (ZSeriesRoutineExtOptions) copiedRoutine.getExtendedOptions().get(0) ;
			OriginalRoutineOption.setBuildName(CopiedRoutineOption.getBuildName());
			OriginalRoutineOption.setBuildSchema(CopiedRoutineOption.getBuildSchema());
			OriginalRoutineOption.setBuildOwner(CopiedRoutineOption.getBuildOwner());			
			OriginalRoutineOption.setPrelinkOpts(CopiedRoutineOption.getPrelinkOpts());
			OriginalRoutineOption.setVerbose(CopiedRoutineOption.isVerbose());
		}
		
		extOptOriginalRoutine
				.setPreCompileOpts(extOptsCopiedRoutine.getPreCompileOpts());
		extOptOriginalRoutine.setCompileOpts(extOptsCopiedRoutine
				.getCompileOpts());
		extOptOriginalRoutine.setLinkOpts(extOptsCopiedRoutine.getLinkOpts());
		extOptOriginalRoutine.setBindOpts(extOptsCopiedRoutine.getBindOpts());
		extOptOriginalRoutine
				.setClasspathCompileJars(extOptsCopiedRoutine
						.getClasspathCompileJars());

		// set package name in case
		// a) modified PN
		// b) modified SP name only - this may cause PN and SP name not match
		if (copiedRoutine.getSource() instanceof DB2Source) {

			DB2Source copiedSource = (DB2Source) copiedRoutine.getSource();
			if (originalRoutine.getSource() instanceof DB2Source) {
				DB2Source originalSource = (DB2Source) originalRoutine
						.getSource();
				if (copiedSource != null && originalSource != null) {
					originalSource.setPackageName(copiedSource
							.getPackageName());
					originalSource.setDb2PackageName(copiedSource
							.getDb2PackageName());
				}
			}
		}

		// The inline flag exists only on the user-defined function implementation, so both
		// routines must be that class.
		if (originalRoutine instanceof DB2UserDefinedFunctionImpl
				&& copiedRoutine instanceof DB2UserDefinedFunctionImpl) {
			((DB2UserDefinedFunctionImpl) originalRoutine)
					.setInline(((DB2UserDefinedFunctionImpl) copiedRoutine)
							.isInline());
		}

		// The change state is copied last, after all other fields, so the original ends up with
		// the copy's state.
		originalRoutine.setChangeState(copiedRoutine.getChangeState());
	}
	
	// Persistence is posted to the UI thread because this method is called from the deploy thread.
	protected void saveRoutineInProject(final Routine originalRoutine, final IProject originalProject){
		Display display=Display.getDefault();
		if(display!=null){
			display.asyncExec( new Runnable(){
				public void run(){
					RoutinePersistence.save(originalRoutine,originalProject);
				}
			});
		}
	}
	
	// Refreshes the routine's resource and everything under it so the workspace sees the file
	// written by the save queued earlier; a missing resource is ignored.
	protected void refreshRoutineInProject(final Routine originalRoutine, final IProject originalProject){
		Display display=Display.getDefault();
		if(display!=null){
			display.asyncExec( new Runnable(){
				public void run(){
						try {
							IResource resource = getIResource(originalRoutine, originalProject);
							if (resource != null)
								resource.refreshLocal(IResource.DEPTH_INFINITE, null);
						} catch (CoreException e) {
							DeployUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
						}
				}
			});
		}
	}
	
	/**
	 * Gets the IResource of the given routine in the project.
	 */
	private IResource getIResource(Routine routine, IProject originalProject) {
    	Object o = null;
    	
    	Object folder;
    	List routines;
    	if (routine instanceof DB2Procedure){
    		folder = ProjectHelper.getFolder(originalProject, SPFolder.class);
    		routines = RoutineProjectHelper.getRoutines(originalProject, DB2Procedure.class);
    	}else{
    		folder = ProjectHelper.getFolder(originalProject, UDFFolder.class);
    		routines = RoutineProjectHelper.getRoutines(originalProject, DB2UserDefinedFunction.class);
    	}
    	
    	// Without a folder node, falls back to the file at the routine's EMF resource path inside
    	// the project, or null when that path or the project is missing.
    	if (folder == null) {
    		if (routine.eResource() != null) {
    			String resourcePath = ProjectHelper.getResourcePath(routine.eResource());
    	    	if (originalProject != null && resourcePath != null) {
    	    		o = originalProject.getFile(resourcePath);
    			}
    		}
    		return (IResource)o;
    	}
    	
    	// An empty folder, or a folder with no matching node, yields null.
    	if (((IVirtual)folder).getChildren().size() == 0)
    		return (IResource)o;

    	for (Iterator it = ((IVirtual)folder).getChildren().iterator(); it.hasNext(); ) {
    		Object oRoutine = it.next();
    	  if (oRoutine instanceof IRoutineNode) {
        		IRoutineNode node = (IRoutineNode)oRoutine;
    		  
        		if (node.getRoutine().equals(routine))
        			return node.getResource();
    	  }
    	}
		
    	return (IResource)o;
    }
}
