/*
 * Menu provider for the add-synonym action; it contributes the menu item only when the first
 * selected element is a Schema whose database vendor is exactly "DB2 UDB zSeries".
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.actions.popup.AddSynonymAction;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class AddSynonymProvider extends AbstractAddActionProvider {
	/**
	 * One action instance is shared by every provider instance because the field is static.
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
		// Only the first element of a multi-selection is checked; any other selection type adds
		// nothing to the menu.
		if(sel instanceof IStructuredSelection){
			Object selectedElement = ((IStructuredSelection)sel).getFirstElement();
			if(selectedElement instanceof Schema){
				String vendor = ((Schema)selectedElement).getDatabase().getVendor();
				if(vendor.equals("DB2 UDB zSeries"))
					super.fillContextMenu(menu);
			}
		}
		
	}
	
}
