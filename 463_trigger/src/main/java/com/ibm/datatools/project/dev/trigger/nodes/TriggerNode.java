package com.ibm.datatools.project.dev.trigger.nodes;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;
import com.ibm.datatools.project.dev.routines.folders.SourceFolder;
import com.ibm.datatools.project.dev.routines.nodes.RoutineNodeFactory;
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

/**
 * Node in the Database Development view representing a trigger. It has a
 * folder as its parent and the file holding the trigger as its resource.
 */
public class TriggerNode extends GenericNode {
    
    private boolean isPlatformSet = false;
    
    /**
     * Constructor for TriggerNode.
     */
    public TriggerNode() {
        super();
    }

    /**
     * Creates a new TriggerNode
     * 
     * @param parent The parent for this node.
     * @param res The resource for this node
     */
    public TriggerNode(IGenericFolder parent, IResource res) {
        super(parent, res);
        // Loads the trigger model from the file up front, so later getters find modelObject
        // already set.
        getTrigger();
    }

    

    /**
     * Returns the 'short' name of the trigger
     * 
     * @return String containing the short name of the Trigger
     */
    public String getName() {
        Trigger trigger = getTrigger();
        if (trigger != null) {
            return trigger.getName();
        }
        return null;
    }

    /**
     * Returns the name of the trigger's schema, or null if unknown.
     */
    public String getSchemaName() {
        Trigger trigger = getTrigger();
        if (trigger != null) {
            Schema schema = trigger.getSchema();
            if (schema != null) {
                return schema.getName();
            }
        }
        return null;
    }

    /**
     * Returns true if the trigger is a DB2Trigger.
     */
    public boolean isSchemaImplicit() {        
    	Trigger routine = getTrigger();
    	if (routine != null && routine instanceof DB2Trigger ) {
    		return true;
    	}
    	return false;       
    }
    
    /**
     * Returns the underlying model object that this viewable object represents.
     * 
     * @return the Trigger for this node
     */
    public Object getModelObject() {
        return getTrigger();
    }   

    /**
     * Helper method casts the resource as an IFile and then
     * return the associated DB2Trigger, loading it on first use.
     * 
     * @return Trigger representing this trigger
     */
    public Trigger getTrigger() {
        // Loads only once and only when the resource is a file; if loading yields null, the next
        // call tries again.
        if (modelObject == null && getResource() instanceof IFile) {
            modelObject = RoutinePersistence.loadDB2Trigger((IFile) getResource());            
        }
        return(Trigger) modelObject;
    }

	// Always treats the schema as implicit, so the display name has no schema prefix.
	boolean isImplicitSchema(Trigger trigger)
	{
		return true;
	}
	
    /**
     * Returns a string that can be used as the label for the viewer object in all
     * tree views.
     * 
     * @return the display name as a String or null.
     */
    @Override
    public String getDisplayName() {
		ReuseStringBuffer     dn          = ReuseStringBuffer.getBuffer();
		// The cast throws ClassCastException if the loaded trigger is not a DB2Trigger; a null
		// trigger passes through and gets no schema prefix.
		DB2Trigger            db2Trigger       = (DB2Trigger)getTrigger();
		IProject              project     = getResource().getProject();
		IConnectionProfile profile     = ProjectHelper.getConnectionProfile(project);
		DatabaseDefinition    dbdef       = ConnectionProfileUtility.getDatabaseDefinition(profile);
		// isImplicitSchema always returns true, so this branch never runs and the schema is never
		// prepended.
		if (db2Trigger != null && !isImplicitSchema(db2Trigger))		{
			Schema schema = db2Trigger.getSchema();
			if (schema != null)
				dn.append(SQLIdentifier.toSQLFormat(schema.getName(), dbdef)).append('.');
		}			
		// The label is the node's own display name, quoted as needed for the connection's database
		// definition.
		dn.append(SQLIdentifier.toSQLFormat(super.getDisplayName(), dbdef));
        // The shared DB2Version for this profile is requested only on the first label request per
        // node; the result is not used here.
        if(!isPlatformSet) {
            DB2Version.getSharedInstance(profile);
            isPlatformSet = true;
        }
		return ReuseStringBuffer.toString(dn);
	}

	/**
	 * Returns the trigger of this node.
	 */	
	public Trigger getRoutine() {
		return getTrigger();     
	} 

	/**
	 * Sets the model object of this node.
	 */	    
    public void setRoutine(Routine aSP) {
        modelObject = (aSP instanceof Trigger) ? aSP : null;
    }
	/**
	 * Returns the icon for this trigger based on its build and debug state.
	 * 
	 */
    public Image getImage(){
        // Without a trigger there is nothing to wrap, so no icon is shown.
        if (getTrigger() == null) {return null;}
        // The cast needs a DB2Trigger, and wrapping it as a DB2Routine lets the routine build and
        // debug options decide the icon.
        DB2Routine routine = new LUWCatalogTriggerToRoutineWrapper((DB2Trigger) getTrigger());
    	List extOptions = routine.getExtendedOptions();
        // Only the first extended option entry counts; with none, no icon is returned.
        if (!extOptions.isEmpty()) {
        	DB2ExtendedOptions extOpt = (DB2ExtendedOptions) extOptions.get(0);
        	boolean isBuilt = extOpt.isBuilt();
            // For a non-SQL language nothing is appended, so the lookup uses the bare folder path.
            StringBuffer result = new StringBuffer("com/ibm/datatools/project/dev/routines/icons/"); //$NON-NLS-1$
                if (routine != null && "SQL".equalsIgnoreCase(routine.getLanguage())) { //$NON-NLS-1$
                    if (isBuilt) {
                        if (extOpt.isForDebug()) {
                        result.append("sql_sp_debug.gif"); //$NON-NLS-1$
                        }
                        else
                        {
                        result.append("sql_sp_built.gif"); //$NON-NLS-1$
                        }
                    }
                    else {
                        result.append("sql_sp.gif"); //$NON-NLS-1$
                    }
                }      

        	return RoutineResourceLoader.INSTANCE.queryImageFromRegistry(result.toString());
        }
        return null;
    }
    
    /**
     * Triggers never have a source folder.
     */
    public boolean isHasSourceFolder() {
        // The result is false on both paths; the trigger is loaded only when the new routine
        // tooling is off.
        if (RoutinesDevProjPlugin.isNewRoutineToolingEnabled()) {
            return false;
        }
        getTrigger();
        return false;        
    }
    
    /**
     * Creates the source folder node below the given parent.
     */
    public Object[] createSourceFolder(INode parentElement) {
        SourceFolder srcFolder =null;
        srcFolder = RoutineNodeFactory.getInstance().makeSourceFolderNode(parentElement,RoutineResourceLoader.DATATOOLS_PROJECT_DEV_SOURCE_FOLDER,
                RoutineResourceLoader.DATATOOLS_PROJECT_DEV_SOURCE_FOLDER);          
            
        return new Object[] { srcFolder };
    }

    public static boolean isNativeSQLSP(DB2Routine routine,
            ConnectionInfo conInfo) {
        // A null ConnectionInfo falls through as a null profile, which the overload resolves from
        // the routine's project.
        return isNativeSQLSP(routine, conInfo==null?null:conInfo.getConnectionProfile());
    }

    /**
     * Checks whether the routine is a native SQL routine
     * @param routine
     * @param profile
     * @return true if the routine is a native SQL routine
     */
    public static boolean isNativeSQLSP(DB2Routine routine,
            IConnectionProfile profile) {
        boolean result = false;

        if (profile == null) {
            profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
        }
        DB2Version db2Version = DB2Version.getSharedInstance(profile);
        String language = routine.getLanguage();
        // Only the first three characters are compared, so any language starting with "SQL"
        // counts; shorter or null languages become the empty string and never match.
        String sqlLang = (language != null && language.length() >= 3) ? language.substring(0,3) : ""; //$NON-NLS-1$
        // Requires DB390 at version 9 with mod 5 or more, or version 10 or later; for example 9.1
        // fails and 9.5 passes.
        if (db2Version.isDB390()
                && (db2Version.isAtLeast(9) && db2Version.getMod() >= 5 || db2Version.isAtLeast(10))
                //only supports SQL
                && sqlLang.equalsIgnoreCase("SQL") //$NON-NLS-1$
                //only for triggers
                && routine instanceof DB2Trigger)
        {
            String fenced = routine.getFenced();
            String externalName = routine.getExternalName();
            
            //for native SQL (non external), fenced/non fenced are for external only
            if(((fenced == null) || (fenced.trim().length() == 0)) &&
               ((externalName == null) ||  (externalName.trim().length() == 0)))
            {
                result = true;
            }
        }

        return result;
    }

    @Override
    public Object getAdapter(Class adapter) {
		Object adaptedObject = super.getAdapter(adapter);
		if (adaptedObject != null)
			return adaptedObject;
    	// Falls back to the platform adapter manager only when the superclass gives no adapter.
    	return Platform.getAdapterManager().getAdapter(this, adapter);
    }
}
