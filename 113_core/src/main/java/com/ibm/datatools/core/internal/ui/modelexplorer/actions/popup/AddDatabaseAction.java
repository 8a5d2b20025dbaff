/*
 * Popup action that takes a selected model file, makes sure its EMF resource is loaded, and adds
 * the database at the root of that resource through the command factory before running the post
 * action on the result.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Action class for adding a Database from a selected model file.
 */
public class AddDatabaseAction extends AbstractAction {

	/**
	 * Sets no icon or text.
	 */
	public void initialize() {
	}

	/**
	 * When the resource is null or not loaded, the file is opened in the editor and the resource
	 * is fetched again. Otherwise the given resource is returned unchanged.
	 */
	private Resource loadResource(Resource resource, IFile file) {
		if (resource == null || !resource.isLoaded()) {
			IDataToolsUIServiceManager.INSTANCE.getEditorService().openFile(file);
			resource = EMFUtilities.getEMFResource(file);
		}
		return resource;
	}

	public void run() {

		try {
			Database db = null;

			IFile file = (IFile)getUniqueSelection(IFile.class);
			Resource resource = EMFUtilities.getEMFResource(file);
			resource = loadResource(resource, file);

			// Only the first root object is used and it is cast to Database; a resource with no
			// contents makes the run do nothing.
			if (!resource.getContents().isEmpty()) {
				db = (Database) resource.getContents().get(0);
				DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
				// The factory returns the Database directly instead of a command run through
				// execute.
				Database database = commandFactory.createAddDatabaseCommand(resource, def);
				super.executePostAction(database);
            }
		} catch (NullSelectionException e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

}
