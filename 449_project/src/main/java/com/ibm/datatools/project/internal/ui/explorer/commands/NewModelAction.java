/*
 * Adds a new schema to a database model from the explorer, using a schema name taken from resource
 * strings. The command manager runs the whole change, and inside it execute creates the schema
 * through the database definition's element factory. It then attaches the schema to the model,
 * announces it as a new root through the project service manager, and expands the database node
 * through the explorer adapter service registered under PDM. Roots that are not a Database are
 * ignored.
 */
package com.ibm.datatools.project.internal.ui.explorer.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.INewModelCommand;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.project.internal.ui.explorer.services.ServiceManager;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.services.IServiceManager;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Create a new model (i.e., schema).
 * 
 *
 */
public class NewModelAction implements INewModelCommand {
	private static final String SCHEMA = ResourceLoader.DATATOOLS_PROJECT_UI_NEW_SCHEMA_NAME;
	/**
	 * Key passed to getExplorerAdapterService when looking up the adapter that maps the database
	 * to its explorer node.
	 */
	private static final String PDM = "dbm";
	
	/**
	 * Any exception from the adapter lookup or the event is printed and swallowed, so the schema
	 * stays added even if the explorer is not told.
	 */
	private void postProcessing(CommonViewer viewer, Schema schema) {
		try {
			ServiceManager manager = (ServiceManager) IServiceManager.INSTANCE;
			manager.getAdapter(schema.eResource()).sendNewRootEvent(viewer, schema);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void expand(Database database) {
		// getModel may return null when the database has no explorer node yet, and then nothing is
		// expanded.
		Object rootModel = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(PDM).getModel(database);
		if (rootModel != null) {
			IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(PDM).expandNode(new StructuredSelection(rootModel));		
		}
	}
	
	private void makeNewDataDiagram(CommonViewer viewer, Schema schema) {
		postProcessing(viewer, schema);
	}

	/**
	 * Does nothing for a null root or for any root that is not a Database.
	 */
	public void execute(final CommonViewer viewer, final SQLObject root) {
		if (root instanceof Database) {
			
			// Run inside a command
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {
					Database database = (Database) root;
					DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
					Schema schema = (Schema) dbDef.getDataModelElementFactory().create(SQLSchemaPackage.eINSTANCE.getSchema());
					schema.setName(SCHEMA);
					
					// The schema goes into both the database's resource contents and its schema
					// list, before postProcessing reads schema.eResource().
					database.eResource().getContents().add(schema);
					database.getSchemas().add(schema);
					
					makeNewDataDiagram(viewer, schema);
					
					// Expansion runs after the new-root event so the expanded node can show the
					// new schema.
					expand(database);
				}
			});
			
		}
	}
}
