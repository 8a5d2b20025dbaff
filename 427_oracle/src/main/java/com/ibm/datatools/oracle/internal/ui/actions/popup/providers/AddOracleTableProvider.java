package com.ibm.datatools.oracle.internal.ui.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.oracle.internal.ui.actions.popup.AddOracleTableAction;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Handles the contribution for Add Oracle Table.
 * 
 */
public class AddOracleTableProvider extends AbstractAddActionProvider {

	/**
	 * The single static action instance is shared across all provider instances.
	 */
	private static final AbstractAction action = new AddOracleTableAction();
	
	public AddOracleTableProvider()
	{
		super();
	}
	
	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	/**
	 * Find the schema in the selection and fill the menu only if the schema
	 * belongs to an Oracle database.
	 */
	public void fillContextMenu(IMenuManager menuManager) {
		// populate the menu only if the currently selected element
		// is a Schema of an Oracle database.
		ISelection selection = getContext().getSelection();
		if (selection instanceof IStructuredSelection) {
		    // Only the first selected element decides whether the menu is filled.
		    Object selectedElement = ((IStructuredSelection)selection).getFirstElement();
		    
		    if (selectedElement instanceof Schema) {
		        // This assumes the schema always has a Database with a non-null vendor. Otherwise
		        // a NullPointerException escapes from menu filling.
		        Database db = ModelHelper.getDatabase((Schema)selectedElement);
		        String vendorID = db.getVendor();
				// This repeats the literal vendor check from AddOracleSchemaProvider instead of
				// extending it. The match is exact and case-sensitive, so both checks must be kept
				// in step.
				if (vendorID.equals("Oracle")) { //$NON-NLS-1$
					super.fillContextMenu(menuManager);
				}
		    }
		}
	}
}
