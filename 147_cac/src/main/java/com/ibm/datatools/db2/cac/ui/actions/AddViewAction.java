/*
 * Adds a view to the schema selected in the explorer. run builds an add-view command for that
 * schema and executes it through the plugin command manager. The first affected object, taken as
 * the new ViewTable, goes through the inherited post-action step. It is then selected in the
 * explorer, and the property sheet is shown.
 */
package com.ibm.datatools.db2.cac.ui.actions;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartActivator;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;

public class AddViewAction extends ClassicAbstractAction{
	private static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_VIEW;

	public void initialize()
	{
		ImageDescription.getViewDescriptor();	
	}

	public void run(IAction action)
	{
		ViewTable view = null;

		try
		{
			// A selected element that is not a Schema fails this cast, and the catch logs the
			// exception.
			Schema schema = (Schema) getSingleSelection();
			IDataToolsCommand cmd = commandFactory.createAddViewCommand(TEXT, schema);

			execute(cmd);

			if (cmd.getAffectedObjects().size() > 0)
			{
				ViewTable original = (ViewTable) cmd.getAffectedObjects().iterator().next();
				view               = (ViewTable) original;
				// The post action runs only when the command reported a created view, and before
				// the view is revealed.
				super.executePostAction(view);
			}
		}
		catch (Exception exc)
		{
			// Any failure, including a failure in the post action, is only logged.
			Logger.log(this, exc, CoreUIDebugOptions.LOG_ME);
		}

		// Selection needs both a created view and an explorer adapter service for it.
		if ((view != null) && (IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(view) != null) && (view != null))
		{
			IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(view).selectNode(new StructuredSelection(view));
			WorkbenchPartActivator.showPropertySheet();
		}
	}
}
