/*
 * Adds a schema to the database selected in the explorer, then reveals it. run casts the first
 * selected element to a Database and builds an add-schema command from the shared factory. It runs
 * the command through the plugin command manager, takes the first affected object as the new
 * schema, and selects it in the explorer with the property sheet shown.
 */
package com.ibm.datatools.db2.cac.ui.actions;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartActivator;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;

public class AddNewSchemaAction extends ClassicAbstractAction{

	private static final String TEXT = ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_ADD_SCHEMA;

	public void initialize()
	{
		// The descriptor returned here is not kept.
		ImageDescription.getSchemaDescriptor();
	}

	public void run(IAction action)
	{
		Schema schema = null;

		try
		{
			// A selection that is not a Database fails this cast, and the catch below logs the
			// error.
			Database database = (Database) getSingleSelection();
			IDataToolsCommand cmd = commandFactory.createAddSchemaCommand(TEXT, database);
			
			execute(cmd);

			// Only the first affected object is used; with none, schema stays null and nothing is
			// revealed.
			if (cmd.getAffectedObjects().size() > 0)
			{
				Schema  original = (Schema) cmd.getAffectedObjects().iterator().next();
				schema           = (Schema) original;
			}
		}
		catch (Exception exc) {
			// Failures are logged and swallowed, so schema stays null and the reveal step is
			// skipped.
			Logger.log(this, exc, CoreUIDebugOptions.LOG_ME);
		}

		// The node is selected only when an explorer adapter service exists for the new schema.
		if ((schema != null) && (IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(schema) != null) && (schema != null))
		{
			IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(schema).selectNode(new StructuredSelection(schema));
			WorkbenchPartActivator.showPropertySheet();
		}
	}
}
