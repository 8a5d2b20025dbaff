/*
 * Tree node for one trigger stored as a file in a database development project. The trigger model
 * is loaded lazily from the node's file into the inherited modelObject field, and the name,
 * schema, display name, image and routine accessors all obtain it through getTrigger.
 * Routine-oriented callers see the trigger through a new LUWCatalogTriggerToRoutineWrapper, and
 * getImage picks an icon from that wrapper's first extended options entry. Identifiers in the
 * display name are formatted against the database definition of the project's connection profile.
 * The static isNativeSQLSP overloads decide native SQL status from the DB2 version of a connection
 * profile and the routine's language, fenced value and external name.
 */
package com.ibm.datatools.project.dev.routines.nodes;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;
import com.ibm.datatools.project.dev.routines.folders.SourceFolder;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericNode;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.debug.spd.trigger.util.LUWCatalogTriggerToRoutineWrapper;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.swt.graphics.Image;

public class TriggerNode extends GenericNode implements IRoutineNode  {

	/**
	 * Per-node flag so getDisplayName calls DB2Version.getSharedInstance for the profile only on
	 * its first run.
	 */
	private boolean isPlatformSet = false;
	
	public TriggerNode() {
	}
	
	public TriggerNode(IGenericFolder parent, IResource res) {
		super(parent, res);
		// Loads the trigger as soon as the node is built, so later accessors normally find it
		// already in modelObject.
		getTrigger();
	}
	
	@Override
	public String getName() {
		Trigger trigger = getTrigger();
		if(trigger!=null)
			return trigger.getName();
		
		return null;
	}
	
	@Override
	public String getSchemaName() {		
		Trigger trigger = getTrigger();
		if(trigger!=null){
			Schema schema = trigger.getSchema();
			if(schema!=null)
				return schema.getName();
		}
		return null;
	}	
	
	public boolean isSchemaImplicit() {		
		final Trigger routine = getTrigger();
		// False when the trigger could not be loaded; true for any loaded DB2Trigger.
		return (routine!=null && (routine instanceof DB2Trigger)) ? true : false;				
	}
	
	public Object getModelObject() {		
		return getTrigger();
	}

	public Trigger getTrigger() {		
		// The load is retried on each call while modelObject is still null, for example when the
		// resource is not an IFile or loading yields null.
		if (modelObject == null) {
			IResource res = getResource();
			if(res instanceof IFile){
				modelObject = RoutinePersistence.loadDB2Trigger((IFile) res);
			}				
		}
		return (Trigger) modelObject;
	}

	boolean isImplicitSchema(final Trigger trigger)
	{
		return true;
	}
	
	public String getDisplayName() {
		
		// The buffer comes from ReuseStringBuffer and is released through
		// ReuseStringBuffer.toString at the end, so both calls must stay paired.
		ReuseStringBuffer dn = ReuseStringBuffer.getBuffer();
		// The cast assumes every loaded trigger is a DB2Trigger.
		final DB2Trigger db2Trigger = (DB2Trigger) getTrigger();
		IConnectionProfile profile; 
		IProject project = getResource().getProject(); 
		profile = ProjectHelper.getConnectionProfile(project);
		DatabaseDefinition dbdef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		
		// isImplicitSchema returns true for every trigger, so this branch does not run and the
		// display name carries no schema prefix.
		if(null != db2Trigger && !isImplicitSchema(db2Trigger)){		
			final Schema schema = db2Trigger.getSchema();
			if(schema != null) 
				dn.append(SQLIdentifier.toSQLFormat(schema.getName(), dbdef)).append('.');												
		}
		
		// The inherited display name is passed through SQLIdentifier.toSQLFormat with the
		// profile's database definition, as the schema would be.
		dn.append(SQLIdentifier.toSQLFormat(super.getDisplayName(), dbdef));
		
		
		if (!isPlatformSet) {
			// The returned version is unused; the call is made once per node only for the given
			// profile.
			DB2Version.getSharedInstance(profile);
			isPlatformSet = true;
		}			

		return ReuseStringBuffer.toString(dn);	
	}
	
	
	public Routine getRoutine() {		
		// Each call wraps the current trigger in a new wrapper; the cast assumes a DB2Trigger.
		DB2Routine db2Routine = new LUWCatalogTriggerToRoutineWrapper((DB2Trigger)getTrigger());
		return db2Routine;
	}
	
	public void setRoutine(Routine routine) {		
		modelObject = routine;
	}	

	public Image getImage() {		
			
		if(getTrigger() == null)
			return null;
		
		DB2Routine routine = new LUWCatalogTriggerToRoutineWrapper((DB2Trigger)getTrigger());
		
		// Only the first extended options entry is consulted; an empty list makes the method
		// return null.
		final List extOptions = routine.getExtendedOptions();

		if (!extOptions.isEmpty()){
			
		    final DB2ExtendedOptions extOpt = (DB2ExtendedOptions) extOptions.get(0);
		    final boolean isBuilt = extOpt.isBuilt();

			StringBuffer result = new StringBuffer("com/ibm/datatools/project/dev/routines/icons/");	
			
			if (routine != null) {
				// SQL triggers map built with debug to triggerDebug.gif, built without debug to
				// triggerDeployed.gif, and not built to triggerCreated.gif.
				if ("SQL".equalsIgnoreCase(routine.getLanguage())) {
					if (isBuilt){
						
						if(extOpt.isForDebug()){
							result.append("triggerDebug.gif");
						}
						else{
							result.append("triggerDeployed.gif");
						}
						
					}
					else{				
						result.append("triggerCreated.gif");
					}
				}
			}		
			
			// The icon path is resolved through the image registry of RoutineResourceLoader.
			return RoutineResourceLoader.INSTANCE.queryImageFromRegistry(result.toString());
		}
		else{
			return null;
		}		
	}	
	
	public boolean isHasSourceFolder() {
		// Both paths return false; when the new routine tooling is off, the trigger is still
		// loaded first.
		if(RoutinesDevProjPlugin.isNewRoutineToolingEnabled())
			return false;
		getTrigger();
		return false;
	}
	
	public Object[] createSourceFolder(INode parentElement) {
		// The same constant serves as both the folder's name and its label arguments.
		SourceFolder srcFolder = RoutineNodeFactory.getInstance().makeSourceFolderNode(parentElement, RoutineResourceLoader.DATATOOLS_PROJECT_DEV_SOURCE_FOLDER, RoutineResourceLoader.DATATOOLS_PROJECT_DEV_SOURCE_FOLDER);
		return new Object[] { srcFolder };
	}	
	
	public static boolean isNativeSQLSP(DB2Routine routine, ConnectionInfo conInfo) {
		// A null ConnectionInfo becomes a null profile, which the other overload resolves from the
		// routine's project.
		return isNativeSQLSP(routine,conInfo==null ? null : conInfo.getConnectionProfile());
	}
	
	public static boolean isNativeSQLSP(DB2Routine routine, IConnectionProfile profile) {
		boolean result = false; 
    	// With no profile given, the profile of the project that holds the routine is used.
    	if(profile == null)
    		profile =ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
       	DB2Version db2Version = DB2Version.getSharedInstance(profile);
       	// A language that is unset or shorter than three characters does not match; "SQL PL", for
       	// example, still matches "SQL".
       	String lang = routine.getLanguage();
       	String sqlLang = (lang == null || lang.length() < 3) ? "" : lang.substring(0, 3);
       	// Requires DB2 for z/OS at version 9 with mod 5 or later, or at version 10 or later, plus
       	// a language starting with SQL; for example 9 with mod 1 fails while 10 with any mod
       	// passes.
       	if (db2Version.isDB390() && ((db2Version.isAtLeast(9) && db2Version.getMod() >= 5) || db2Version.isAtLeast(10)) && sqlLang.equalsIgnoreCase("SQL")) {
           	// Only DB2Trigger instances can yield true; every other routine stays false even when
           	// the version and language match.
           	if (routine  instanceof DB2Trigger) {
        		String fenced = routine.getFenced();
        		String externalName = routine.getExternalName();
        		// True only when both the fenced value and the external name are null or blank
        		// after trimming.
        		if ((fenced == null || fenced.trim().length() == 0) && (externalName == null || externalName.trim().length() == 0))
        			result = true;
           	}
        }
		return result;
	}
	
	 public Object getAdapter(Class adapter) {
		 // The superclass adapter wins; the platform adapter manager is asked only when it returns
		 // null.
		 Object adaptedObject = super.getAdapter(adapter);
		 if (adaptedObject != null)
			 return adaptedObject;
		 return Platform.getAdapterManager().getAdapter(this, adapter);  
	  }	
	
}
