/*
 * Opens a database routine, or a DB2 trigger wrapped as a routine, in the multi-page routine
 * editor by way of a hidden temporary workspace file. run takes the first selected element and
 * hands it to openEditor, which resolves the connection, computes the routine's signature and
 * looks that signature up in the static RoutinekeyAndFilePair map shared by every instance. When
 * no file is found, persistRoutineIntoFile calls createTemperaryFileForRoutine, which names the
 * file with createTempFileName and writes the source. It then stores debug-related properties and
 * valid breakpoint lines with the file and records the file in the map. selectionChanged enables
 * the action only for a single-element tree selection.
 */
package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.DevUIConstants;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.ui.util.RoutinesUtility;
import com.ibm.datatools.server.routines.util.ImageDescription;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.impl.DB2UserDefinedFunctionImpl;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.debug.spd.internal.core.SPDUtils;
import com.ibm.debug.spd.trigger.util.LUWCatalogTriggerToRoutineWrapper;
import com.ibm.debug.spd.trigger.util.ZSeriesCatalogTriggerToRoutineWrapper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Class to represent the "Open With Routine Editor" action to perform on 
 * existing Routines
 * 
 */
public class OpenWithRoutineEditorAction extends AbstractAction {
	private static final String TEXT = ServerRoutinesMessages.datatools_server_routines_OpenUsingEditorServerAction;
	/**
	 * Joins the schema, routine name, optional version and counter inside temporary file names.
	 */
	private static final String ROUTINE_TEMPRESOURCE_SEPARATOR="_";
	/**
	 * Used to save/restore Routine Name and File pair(Now used for debug)
	 */
	public static Map<String,IFile> RoutinekeyAndFilePair =  new HashMap<String,IFile>();
	/**
	 * Counter appended to each temporary file name; every createTempFileName call on this instance
	 * adds one, so successive files get distinct names, but the count is not shared between
	 * instances.
	 */
	private int routineTempResourceIndex = 0;
	public static final String ROUTINE_SIGNATURE_SEPARATOR = "|";
	
	/**
	 * Uses the routine editor image for both image slots and the same message for both the label
	 * and the tooltip.
	 */
	public void initialize() {
		ImageDescriptor descriptor =ImageDescription.getRoutineEditorDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	/**
	 * Only the first element of the selection is used, even when several are selected.
	 */
	public void run() {
		if (!event.getSelection().isEmpty()) {
			Iterator iter = ((IStructuredSelection) event.getSelection()).iterator();
			Object selectedObj = iter.next();
			Object o = null;
			
		    if (selectedObj instanceof DB2Trigger) {
			   	// Wrap the trigger as a routine for the database type
			   	ConnectionInfo connectionInfo = DatabaseResolver.determineConnectionInfo((SQLObject)selectedObj);
				IConnectionProfile profile = connectionInfo.getConnectionProfile(); 
		    	 DB2Version dbVersion = DB2Version.getSharedInstance(profile);
		    	// UNO is checked before DB390, and a trigger on a connection of neither family
		    	// leaves o null.
		    	if (dbVersion.isUNO()){
		    		o =new LUWCatalogTriggerToRoutineWrapper((DB2Trigger) selectedObj) ;
		    	} else if (dbVersion.isDB390()) {
		    		 o = new ZSeriesCatalogTriggerToRoutineWrapper((DB2Trigger) selectedObj) ;
		    	}
		    } else if (selectedObj instanceof Routine){
		    	 o =  (Routine) selectedObj;
		    }
		    // When the selection is a trigger on neither a UNO nor a DB390 connection, or is
		    // neither a trigger nor a routine, o stays null and no editor is opened.
		    if (o != null) {
		    	openEditor((Routine)o);
		    }
	    
		}
	    
	    
	}
	/**
	 * Used to open file for persistent Routine object
	 * @param routine
	 */
	protected void openEditor(Routine routine ){
		PLSQLPackage pkg = null;
		Schema schema = routine.getSchema();
		if(routine instanceof PLSQLPackage){
			pkg = (PLSQLPackage) routine;
		}
		// A PL/SQL package may arrive without a schema; its owning schema is then set on it, so
		// the connection lookup below and createTempFileName, which reads routine.getSchema(),
		// both see a schema.
		if(pkg !=null&&schema == null){
			schema = pkg.getOwningSchema();
			routine.setSchema(schema);
		}
        // The connection is resolved from the schema rather than from the routine; with no
        // connection nothing can be opened, so the method returns without a message.
        ConnectionInfo connInfo = DatabaseResolver.determineConnectionInfo(schema);
        if(connInfo==null)
        {
        	return;
        }
        // A package whose last-altered timestamp is null or empty gets one fetched from the
        // server, so the alter time persisted later is filled in.
        if( pkg!=null&&(pkg.getLastAlteredTS() ==null||pkg.getLastAlteredTS().isEmpty()) ){
        	pkg.setLastAlteredTS( 
        			APIUtil.getLastAlterTimeForRoutineFromServer(routine,RoutinesUtility.getConnectionInfo(connInfo.getConnectionProfile())));
        }
        try{
        	IFile file = null;
        	String rSig = "";
        	try{
        		if (routine != null) {
        			// If the signature cannot be generated, rSig stays "" and the routine gets a file
        			// of its own instead of one stored under that empty key.
        			rSig = SPDUtils.generateIdentityForRoutine(routine, connInfo, SPDUtils.getRoutineType(routine));
        		}
        	} catch (Exception e) {
        		RoutinesDevProjPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(),e);
        	}
        	//collect old keys
        	String[] keys = new String[0];
			// Copies the keys into an array first so the map can be changed inside the loop
			// without disturbing iteration.
			keys = (String[]) RoutinekeyAndFilePair.keySet().toArray(keys);
			Routine localRoutine= null;
        	//compare each stored key with the signature of its persisted routine and re-key the first one that differs
        	for ( int i=0; i< keys.length;i++) {
        		file = RoutinekeyAndFilePair.get(keys[i]);
        		// Reads the routine back from the stored file and recomputes its signature with
        		// the current connection; an exception here is not caught per key, so it reaches
        		// the outer catch and no editor opens.
        		localRoutine = RoutineModelHelper.getModel(file);
        		String localrSig = SPDUtils.generateIdentityForRoutine(localRoutine, connInfo, SPDUtils.getRoutineType(localRoutine));
        	    if(!keys[i].equals(localrSig)){
        	    //the signature changed, so store the file under the new signature
        	    RoutinekeyAndFilePair.remove(keys[i]);      		
        	    RoutinekeyAndFilePair.put(localrSig, file);
        	    // Only the first mismatching entry is re-keyed on each call; any others keep their
        	    // old keys until later calls.
        	    break;
        	    }
        	}
			// The lookup runs after re-keying, so a file whose key was just updated to this
			// signature is reused at once.
			file =   rSig.length() > 0 ? RoutinekeyAndFilePair.get(rSig) : null; 
			if (file == null){
				// The file argument is null here; persistRoutineIntoFile creates and registers the
				// file itself.
				file = persistRoutineIntoFile(routine,file ,connInfo,schema,rSig);
			} 
			FileEditorInput editorInput = new FileEditorInput(file);		
			IWorkbenchPage wkPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			// Opens and activates the file with the multi-page routine editor id; any failure in
			// this block is logged, not rethrown.
			IDE.openEditor(wkPage, editorInput,"com.ibm.datatools.routines.ui.editors.MultiPageRoutineEditor", true);
			
        }  catch (Exception e) {
        	RoutinesDevProjPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(),e);
        }

	}
	/**
	 * 
	 * @param routine
	 * @param file
	 * @param connInfo
	 * @param schema
	 * @param rSig
	 * @throws CoreException
	 */
	protected IFile persistRoutineIntoFile(Routine routine, IFile file ,ConnectionInfo connInfo, Schema schema, String rSig)
			throws CoreException 
	{	
		// Only DB2 routines get a temporary file and properties; for any other routine the passed
		// file is recorded and returned unchanged.
		if (routine != null && routine instanceof DB2Routine)
        {
         file = createTemperaryFileForRoutine(routine, connInfo);             
         // Reads only the first extended-options entry, whose for-debug flag is persisted below.
         DB2ExtendedOptions extOpts = (DB2ExtendedOptions)((DB2Routine)routine).getExtendedOptions().get(0);
         //Persist necessary data for routine 
    	 Map<String,String> persistenceProperites = new HashMap<String,String>();
    	 boolean isForDebug = extOpts.isForDebug();		
         String alterTime = "";
          // The alter time prefers the model's own timestamp and queries the server only when it
          // is null; an empty timestamp is kept as it is.
          if(routine.getLastAlteredTS()!=null){
          	alterTime = routine.getLastAlteredTS();
          }else {
             	 alterTime =  APIUtil.getLastAlterTimeForRoutineFromServer(routine,RoutinesUtility.getConnectionInfo(connInfo.getConnectionProfile()));
          }	
         String specificName = routine.getSpecificName();
         String  schemaName  = schema.getName();
         // When the schema has no name, a PL/SQL package takes its owning schema's name and an LUW
         // module object takes its module's owning schema name; other routines keep the null or
         // empty name.
         if(schemaName==null|| schemaName.isEmpty() ){
        	 if(routine instanceof PLSQLPackage){
        		 schemaName = ((PLSQLPackage)routine).getOwningSchema().getName();
        	 }else if(routine instanceof LUWModuleObject){
        		 schemaName = ((LUWModuleObject)routine).getModule().getOwningSchema().getName();
        	 }
         }		
         String language = routine.getLanguage();
         // A package with no recorded language is persisted as PL/SQL.
         if(language==null&& routine instanceof PLSQLPackage){
        	 language = "PL/SQL";
         }
         String moduleName = "";
         if(routine instanceof LUWModuleObject){
        	 moduleName = ((LUWModuleObject)routine).getModule().getName(); 
         }
         String validlines = ""; 
         // Breakpoint lines come from a package query for packages and a routine query otherwise;
         // on failure the error is logged and an empty string is saved.
         try {
        	 if (routine instanceof PLSQLPackage){
        	 ((PLSQLPackage)routine).getName();
        	 validlines  = APIUtil.getValidBreakpointLinesStrForPackage(routine,
                     connInfo, SPDUtils.getRoutineTypePFT(routine),null);
        	 }else{
        	 validlines  = APIUtil.getValidBreakpointLinesStrForRoutine(routine,
                                                                    connInfo, SPDUtils.getRoutineTypePFT(routine),null);
            }
         } catch (Exception e) {
        	 RoutinesDevProjPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
		}
         // Only this user-defined function implementation type records a version property.
         if(routine instanceof DB2UserDefinedFunctionImpl ){
          String version="";
          version = ((DB2UserDefinedFunctionImpl)routine).getVersion();
          persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_VERSION, version); 
         } 
         if(moduleName!=null&&!moduleName.trim().isEmpty()){
         persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_MODULE, moduleName);
         }
         //the routine already exists on the server, so mark it as built
         persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_ISBUILD, "true");		
         persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_NAME, routine.getName()); 
         persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_ISFORDEBUG,String.valueOf(isForDebug)); 
         persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_ALTER_TIIME, alterTime);
         persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_SPECIFIC_NAME, specificName);
         persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_SCHEMA,schemaName );
         persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_LANGUAGE,language ); 
         if(routine instanceof LUWModuleObject){
         persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_MODULE,moduleName ); 
         }
         persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_IMPLICIT_SCHEMA, String.valueOf(((DB2Routine) routine).isImplicitSchema()));
         RoutinePersistenceHelper.setPersistenceProperties(file,persistenceProperites); 
         //Begin Add validate lines 
         RoutinePersistenceHelper.saveValidateLines(file,validlines);
         //End Add validate lines
        }   
	    // Registers the file under the signature so that a later open of the same routine reuses
	    // it; this happens on every call, also when the signature is empty.
	    RoutinekeyAndFilePair.put(rSig,file);
	    return file;
	}
	/**
	 * Get file for Routine
	 */
	protected IFile createTemperaryFileForRoutine(Routine routine,ConnectionInfo connInfo )throws CoreException
	{	  
		IFile file;
       //Create temp file for this Routine
	   IConnectionProfile profile = connInfo.getConnectionProfile();
	   // Building the name also advances this instance's counter.
	   String tempFileName= createTempFileName(routine, profile);
	   // All temporary routine files for one connection go into one project, which is marked
	   // hidden so it stays out of the workspace views.
	   IProject project = ProjectHelper.getTemporaryProjectForConnection(connInfo);
	   project.setHidden(true);
       file =  project.getFile(tempFileName);
       // A PL/SQL package is saved as two sources, specification body first and then package body,
       // with an empty string when there is no package body; other routines save their single
       // source body.
       if(routine instanceof PLSQLPackage) {
    	    PLSQLPackage pa = (PLSQLPackage) routine;
    		String[] strs = new String[]{pa.getSource().getBody(), 
    				((PLSQLPackage) pa).getPackageBody() == null ? "" : ((PLSQLPackage) pa).getPackageBody().getBody()} ;
    		RoutinePersistenceHelper.saveMultiRoutineSource(file,strs);
    	} else {
            RoutinePersistenceHelper.saveRoutineSource(file,routine.getSource().getBody());      	
       }		      	       	
       return file;
	}
	/**
	 * 
	 * @param routine
	 * @param profile
	 * @return
	 */
	private String createTempFileName(Routine routine,IConnectionProfile profile)
	{
		
		String version = null;
		String rSig=null;
		// Only DB390 stored procedures add a version to the name.
		if (profile!=null && profile != null && DB2Version.getSharedInstance(profile).isDB390()) {	      
            if (routine instanceof DB2Procedure){
            version = ((DB2Procedure)routine).getVersion();
            }
        }
		String tempFileName = "";
		 String routineName = routine.getName();
		 // Double quotes in the routine name become underscores in the file name.
		 routineName = routineName.replace("\"", "_");
	    try {
	    	
	     // For schema ADMIN, routine name "P1" with its quotes, no version and counter 3, this
	     // gives ADMIN__P1__3 followed by a dot and the extension; with version V2 it gives
	     // ADMIN__P1__V2_3.
	     tempFileName = routine.getSchema().getName()+ ROUTINE_TEMPRESOURCE_SEPARATOR +routineName+ROUTINE_TEMPRESOURCE_SEPARATOR+new String ((version != null && !version.trim().isEmpty()) ?version+ ROUTINE_TEMPRESOURCE_SEPARATOR:"")
	     +routineTempResourceIndex+"."+RoutineModelHelper.getFileExtension(routine);
	     	
	    } catch (Exception e) {
	    	// If building the name throws, for example when the routine has no schema, the name
	    	// drops the schema and uses the routine name with its quotes unchanged, then _version
	    	// if present, then _counter, such as P1_V2_3.
	    	if (routine != null){
		     rSig = routine.getName()
		    		 +(version != null && !version.trim().isEmpty()?ROUTINE_TEMPRESOURCE_SEPARATOR+version:"")
		    		 +ROUTINE_TEMPRESOURCE_SEPARATOR+routineTempResourceIndex;
		     tempFileName = rSig +"."+RoutineModelHelper.getFileExtension(routine);
	    	}
	    }
	    // The counter advances whether or not the fallback name was used.
	    routineTempResourceIndex++;
	    if(rSig!=null && rSig.equals(""))
	    {   
	    	 return null;
	    }
	    return tempFileName;
	}
	/**
	 * 
	 * @param routine
	 * @return
	 */
	private String getFileExtension(Routine routine){
		// The checks run in this order, so the first matching type wins; anything that is not a
		// trigger, procedure or function gets the package extension.
		if (routine instanceof Trigger){
			return  "triggersql";
		}
		else if (routine instanceof Procedure) {
			return "spsql";
		}
	    else if (routine instanceof UserDefinedFunction){
	    	return  "udfsql";
	    } else {
	    	return "pkgsql";
	    }
		
	}
	/**
	 * Return a hidden IProject object with this name, creating it if needed
	 * @param projectName
	 * @return
	 */
	public IProject getDebuggerProject(String projectName) {
		// getProject returns only a handle, and the project may not exist yet.
		IProject fProject = getProject(projectName);
		try {
			if (!fProject.exists()) {
				fProject.create(null);
				fProject.open(null);
				// hide the project 
    			fProject.setHidden(true);
			}
			// Open also runs for an existing project, so a closed one is reopened; failures are
			// printed and the handle is returned anyway.
			fProject.open(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fProject;

	}
	
	
	/**
	 * This method get the specified project from the workbench.
	 * @param projectName
	 * @return the project
	 */
	public  IProject getProject(String projectName) {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IProject project = root.getProject(projectName);
		return project;
	}
	/**
	 * Enables the action only when a single tree element is selected
	 * @param event
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);

		ISelection selection = event.getSelection();

		// A selection that is not a tree selection leaves the enabled state as it was.
		if (selection != null && selection instanceof TreeSelection) {

			if (((TreeSelection) selection).size() == 1) {
				setEnabled(true);
			}	else {
			
				setEnabled(false);
			}
		}

		return;
	}
	

}
