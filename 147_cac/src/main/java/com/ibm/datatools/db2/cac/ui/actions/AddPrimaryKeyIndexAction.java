/*
 * Creates an index for the reference constraint selected in the explorer, then reveals it. run
 * casts the first selected element to a ReferenceConstraint. It builds an add-index command on the
 * constraint's base table and executes it through the plugin command manager. The first affected
 * object is selected as the new Index, and the property sheet is shown.
 */
package com.ibm.datatools.db2.cac.ui.actions;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartActivator;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;

public class AddPrimaryKeyIndexAction extends ClassicAbstractAction{
	private static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_NEW_PRIMARYKEYINDEX;

	public void initialize()
	{
		ImageDescription.getPrimaryKeyIndexDescriptor();	
	}
	
	public void run(IAction action)
	{
		Index index   = null;
		
		try
		{
			// A selection of any other type fails this cast; the exception is logged below and run
			// ends quietly.
			ReferenceConstraint constraint = (ReferenceConstraint) getSingleSelection();

			IDataToolsCommand cmd = null;
			
			// With no member columns, only the base table is passed. Otherwise the constraint's
			// members go to the factory with the table.
			if (constraint.getMembers().isEmpty())
			{
				
				cmd = commandFactory.createAddIndexCommand(TEXT, constraint.getBaseTable());
			}
			else
			{
				cmd = commandFactory.createAddIndexCommand(TEXT, constraint.getBaseTable(), constraint.getMembers());
			}
			
			execute(cmd);

			// The first affected object is taken as the created index; if there are none, index
			// stays null.
			if (cmd.getAffectedObjects().size() > 0)
			{
				Index original = (Index) cmd.getAffectedObjects().iterator().next();
				index          = (Index) original;
			}
		}
		catch (Exception exc) {
			// After a logged failure, index is still null, so no node is selected.
			Logger.log(this, exc, CoreUIDebugOptions.LOG_ME);
		}

		// Revealing needs an explorer adapter service for the index; without one the action ends
		// after creation.
		if ((index != null) && (IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(index) != null) && (index != null))
		{
			IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(index).selectNode(new StructuredSelection(index));
			WorkbenchPartActivator.showPropertySheet();
		}
	}

}
