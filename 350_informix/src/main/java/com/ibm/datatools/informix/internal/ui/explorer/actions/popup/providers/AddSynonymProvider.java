/*
 * Shows the add-synonym entry in a schema's context menu only for Informix databases. The
 * filtering happens here, and the superclass makes the actual menu contribution using the action
 * and item this class supplies.
 */
package com.ibm.datatools.informix.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.informix.internal.ui.explorer.actions.popup.AddSynonymAction;
import com.ibm.datatools.internal.core.util.ModelHelper;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class AddSynonymProvider extends
		AbstractAddActionProvider {

	/**
	 * Static, so every instance of this provider shares one action object.
	 */
	private static final AbstractAction action = new AddSynonymAction();

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}	

	public void fillContextMenu(IMenuManager menu) {
		ISelection sel = getContext().getSelection();
		if(sel instanceof IStructuredSelection){
			Object selectedElement = ((IStructuredSelection)sel).getFirstElement();
			// Only the first element counts; in a multi-selection the rest are ignored.
			if (selectedElement instanceof org.eclipse.datatools.modelbase.sql.schema.Schema) {
				String vendor = ModelHelper.getDatabase((org.eclipse.datatools.modelbase.sql.schema.Schema)selectedElement).getVendor();
				// Case-sensitive exact match; any other vendor string leaves the menu unchanged.
				if(vendor.equals("Informix")){
					super.fillContextMenu(menu);
				}
			}
		}
	}

}
