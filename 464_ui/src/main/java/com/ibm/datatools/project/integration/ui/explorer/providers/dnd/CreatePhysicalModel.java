package com.ibm.datatools.project.integration.ui.explorer.providers.dnd;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IPhysicalDataModelService;
import com.ibm.datatools.project.integration.ui.IIProjectUiPlugin;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IModelFolder;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Command that creates a physical data model in the target project, named after the database of
 * the first source.
 */
public class CreatePhysicalModel {

	private SQLObject[] sources;

	/**
	 * Shared by every instance and looked up once, when the class loads.
	 */
	static IPhysicalDataModelService dataModelService = IDataToolsUIServiceManager.INSTANCE.getPhysicalDataModelService();

	Object target;

	Database database;

	/**
	 * Create an instance of this command.
	 * 
	 * @param sources the sources to be copied.
	 * @param target the target project to be copied to.
	 */
	public CreatePhysicalModel(SQLObject[] sources, Object target) {
		this.sources = sources;
		this.target = target;
	}

	/**
	 * Get the database containing the first source
	 * 
	 * @return the database of the sources[0] object
	 */
	private Database getDatabase(){
		
		// Only the first source is used, so an empty array throws here; all sources are assumed to
		// share one database.
		return SQLObjectUtilities.getDatabase(sources[0]);
	}

	/**
	 * Convenience method to get the databaseDefinition object to be used in constructing the
	 * PhysicalDataModel
	 * 
	 * @return the DatabaseDefinition of the sources[0] object.
	 */
	DatabaseDefinition getDatabaseDefinition() {
		return  DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(getDatabase());
	}

	String getDatabaseName(){
		
		return getDatabase().getName();
	}
	
	/**
	 * Creates and saves a physical data model in the target project, named after
	 * the sources' database.
	 * 
	 * @return the database of the new model, or null if it could not be created
	 */
	public SQLObject execute() {

		
		// The runnable goes through the command manager; execute returns the database field as it
		// stands after runCommand returns.
		DataToolsPlugin
		.getDefault().getCommandManager()
		.runCommand(new Runnable() {
			public void run() {
		    try {
		    	
		    	
		    	IProject project = null;
		    	// Any target that is neither type leaves project null, and that null is passed to
		    	// createPhysicalModel.
		    	if (target instanceof IDatabaseDesignProject){
		    		project = ((IDatabaseDesignProject)target).getProject();
		    	}
		    	else if(target instanceof IModelFolder){
		    		// The model folder's parent is cast to a design project, so a folder under
		    		// another kind of parent throws ClassCastException.
		    		project = ((IDatabaseDesignProject)((IModelFolder)target).getParent()).getProject();
		    	}
		    	
		    	// create a physical data model
		    	
		    	Resource resource =
		    		dataModelService.createPhysicalDataModel(project, getDatabaseDefinition(), 
		    				getDatabaseName(), new NullProgressMonitor(), false);
				
				// The new model's root object is taken to be the first element of the resource;
				// the name is set again on it before the save.
				database = (Database) resource.getContents().get(0);
				database.setName(getDatabaseName());
				
		    	// save the modified resource, this should cause a refresh of the resource in the
		    	// Project Explorer
		    	
		    	IDataToolsUIServiceManager.INSTANCE.getEditorService().saveEditor(resource);
					
		    } catch (Exception e) {
		    	// Every failure is logged and drops the database, so the caller sees null instead
		    	// of an exception.
		    	database = null;
		    	IIProjectUiPlugin.getDefault().log("CreatePhysicalModel:execute:" + e.getLocalizedMessage(), null);
		    	IIProjectUiPlugin.getDefault().trace(e.getLocalizedMessage());
		    }
		   }
			});
		
		// This is null when creation failed.
		return database;
		}	
}
