/*
 * Opens a routine or DB2 trigger from the current workbench selection in the routine editor
 * inherited from OpenWithRoutineEditorAction. A trigger is wrapped as a routine, using an LUW or
 * z/OS wrapper chosen from the DB2 version of its connection. persistRoutineIntoFile handles
 * PL/SQL packages itself, writing a temporary file and attaching build, debug, alter-time, name,
 * schema and language properties, and passes every other routine to the superclass. isEnabled
 * restricts the inherited check to single selections and rejects z/OS triggers on versions without
 * trigger debugging.
 */
package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTrigger;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.DevUIConstants;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.ui.util.RoutinesUtility;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.debug.spd.trigger.util.LUWCatalogTriggerToRoutineWrapper;
import com.ibm.debug.spd.trigger.util.TriggerDebugSupport;
import com.ibm.debug.spd.trigger.util.ZSeriesCatalogTriggerToRoutineWrapper;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredSelection;

public class OLEOpenWithRoutineEditorAction extends OpenWithRoutineEditorAction {
	
	@Override
	public void run(){

        // The selection comes from Utility's global selection, not from an explorer event.
        IStructuredSelection selection = (IStructuredSelection)Utility.getSelection();
    	Object obj = selection.getFirstElement();
    	Object o = null;
    	if(obj instanceof DB2Trigger){

    		ConnectionInfo connectionInfo = DatabaseResolver.determineConnectionInfo((SQLObject)obj);
	         IConnectionProfile profile = connectionInfo.getConnectionProfile();
	         DB2Version dbVersion = DB2Version.getSharedInstance(profile);
    		
    		// A trigger on a server that is neither UNO nor DB390 leaves o null, as does a first
    		// element that is neither trigger nor routine, and null is then what openEditor
    		// receives.
    		if (dbVersion.isUNO())
    			o = new LUWCatalogTriggerToRoutineWrapper((DB2Trigger)obj);
    		else if(dbVersion.isDB390())
    			o = new ZSeriesCatalogTriggerToRoutineWrapper((DB2Trigger)obj);
    	} else if(obj instanceof Routine){
    		o = (Routine) obj;
    	}
		
	    openEditor((Routine)o);

	}
	
	 @Override
	 protected IFile persistRoutineIntoFile(Routine routine , IFile file ,ConnectionInfo connInfo , Schema schema , String rSig)  throws CoreException {
		 // check for PLSQL Pkg and call the appropriate routine.
         if (routine != null && routine instanceof PLSQLPackage){
    		 // For a package, the file argument is replaced by a new temporary file for the
    		 // package.
    		 PLSQLPackage pkg = (PLSQLPackage)routine ;
        	 file = createTemperaryFileForRoutine(pkg, connInfo);
			 Map<String,String> persistenceProperites = new HashMap<String,String>();	
			 //this property decides if default Package build needs to happen before generating the build.sql.  
			 persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_ISBUILD, "true"); //$NON-NLS-1$
			 // The debug flag is read from the first module object only, and only when it is a
			 // DB2Routine with extended options; a package with no module objects stores "false".
			 boolean isForDebug = false;
			 DB2Routine routineChild = null ;
             if (pkg.getModuleObjects().size() > 0) {
            	 if (pkg.getModuleObjects().get(0) instanceof DB2Routine){
                     routineChild = (DB2Routine) pkg.getModuleObjects().get(0);
                     
                     EList list = routineChild.getExtendedOptions();
                     if((list != null) && (list.size() > 0))
                     {
                     	DB2ExtendedOptions option = (DB2ExtendedOptions)list.get(0);
                     	isForDebug = option.isForDebug();
                     }
            	 
                 }
             }
			 persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_ISFORDEBUG, String.valueOf(isForDebug)); 
			 // The alter time comes from the model when present, otherwise from the server; if the
			 // server query throws, the stack trace is printed and an empty string is stored.
			 String lastTime = ""; //$NON-NLS-1$
			 if(pkg.getLastAlteredTS() != null){
				 lastTime = pkg.getLastAlteredTS();
			 }else{
				 try{
					lastTime = APIUtil.getLastAlterTimeForRoutineFromServer(routine,RoutinesUtility.getConnectionInfo(connInfo.getConnectionProfile()));
				 }catch(Exception e){
					e.printStackTrace();
				 }
			 }
			  
			 persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_ALTER_TIIME, lastTime);
			 persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_SPECIFIC_NAME, pkg.getSpecificName());
			 persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_SCHEMA, schema.getName());
			 // Language is always stored as PL/SQL for a package.
			 persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_LANGUAGE, "PL/SQL");
			 // The properties are attached to the file before it is recorded under rSig and
			 // returned.
			 RoutinePersistenceHelper.setPersistenceProperties(file, persistenceProperites);
			//Added to track the opened files 
			RoutinekeyAndFilePair.put(rSig, file);
			 return file ;
    	 }
		 // Non-package routines, and a null routine, go through the inherited persistence.
		 return super.persistRoutineIntoFile(routine, file, connInfo, schema, rSig); 
	 }

	 @Override
	public boolean isEnabled(){

		// The inherited check runs first; false there disables the action whatever the selection.
		if(!super.isEnabled())
			return false;
        IStructuredSelection selection = (IStructuredSelection) Utility.getSelection();
        // only one selected item is allowed to enable
        if( selection != null && selection.size() != 1 ) {
            return false;
        }
        	
        // Only z/OS catalog triggers get an extra check: on a DB390 server without trigger debug
        // support the action is disabled, and every other single selection stays enabled.
        if(selection.getFirstElement() instanceof ZSeriesCatalogTrigger){
			IConnectionProfile dbProfile = DatabaseResolver.determineConnectionProfile(selection);
        	DB2Version ver = DB2Version.getSharedInstance(dbProfile);
        	if(ver.isDB390() && !TriggerDebugSupport.isTriggerDebugSupport(ver))
        		return false;
        		
        }
		
		return true;
		
	}	
}
