/*
 * Moves the explorer selection from a DB2 alias to the table that alias refers to. run reads the
 * selected alias and gets its aliased table. It then asks the explorer adapter service for that
 * table to select the table's node.
 */
package com.ibm.datatools.db2.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.DB2Alias;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * SelectAliasedTableAction class is used to select base table object of a
 * selected alias.
 * 
 */
public class SelectAliasedTableAction extends AbstractAction
{
	private static final String TEXT = ResourceLoader.DATATOOLS_DB2_ACTIONS_SELECT_TABLE;

	/**
	 * Constructor
	 */
	public SelectAliasedTableAction()
	{
		super();
	}

	/**
	 * Initializes the action
	 */
	public void initialize()
	{
		// Uses the select-supplier image for both image arguments of initializeAction.
		ImageDescriptor descriptor = ImageDescription.getSelectSupplierDescriptor();
		initializeAction(descriptor, descriptor,
				TEXT, TEXT);
	}

	/**
	 * Executes the action
	 */
	public void run()
	{
		try
		{
			// Any exception from reading the selection, resolving the aliased table or selecting
			// the node is logged and not rethrown.
			DB2Alias alias = (DB2Alias) getUniqueSelection(DB2Alias.class);
			Table table = alias.getAliasedTable();

			IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(table)
					.selectNode(new StructuredSelection(table));
		}
		catch (Exception e)
		{
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}
}
