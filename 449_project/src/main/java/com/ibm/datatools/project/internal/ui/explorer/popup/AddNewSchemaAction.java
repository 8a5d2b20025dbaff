/*
 * A popup action that adds a schema. It hands creation to AddSchemaAction, then sends a new-root
 * event for the new schema and runs the handler's post action. selectionChanged enables the action
 * only when the unique selection is a Database whose database definition reports supportsSchema.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AddSchemaAction;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.project.internal.ui.explorer.services.ServiceManager;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.services.IServiceManager;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Add a Schema to the project.
 * 
 *
 */
public class AddNewSchemaAction extends AbstractAction {
	private static final String TEXT = ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_ADD_SCHEMA;

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getSchemaDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	/**
	 * Exceptions are swallowed, so a null schema or a resource with no adapter only skips the
	 * explorer event.
	 */
	private void postProcessing(Schema schema) {
		try {
			ServiceManager manager = (ServiceManager) IServiceManager.INSTANCE;
			manager.getAdapter(schema.eResource()).sendNewRootEvent(viewer, schema);
		}
		catch (Exception e) {}
	}

	/**
	 * The handler gets the event and viewer before run, and getSchema is read only afterwards.
	 */
	public void run() {
		AddSchemaAction actionHandler = new AddSchemaAction();
		actionHandler.selectionChanged(event);
		actionHandler.setCommonViewer(viewer);
		actionHandler.run();
		Schema schema = actionHandler.getSchema();
		postProcessing(schema);
		actionHandler.executePostAction(schema);
	}

	public void selectionChanged(SelectionChangedEvent event) {
		try {
			super.selectionChanged(event);
			// getUniqueSelection is asked for a Database; when it returns null, the action stays
			// disabled.
			Database database = (Database) getUniqueSelection(Database.class);
			setEnabled(false);
			if (database != null) {
				// If the registry has no definition for the database, the exception is caught
				// after setEnabled(false), so the action stays disabled.
				boolean isSupported = plugin.getDatabaseDefinitionRegistry()
						.getDefinition(database)
						.supportsSchema();
				setEnabled(isSupported);
			}
		} catch (Exception e) {}
	}
}
