package com.ibm.datatools.bigsql.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.bigsql.internal.ui.explorer.actions.popup.AddHadoopTableAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.internal.core.util.ModelHelper;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class AddHadoopTableProvider extends AbstractAddActionProvider {

    /**
     * One action instance is shared by every provider instance, since the field is static.
     */
    private static final AbstractAction action = new AddHadoopTableAction();

    /**
     * Return the action to be executed for the ActionContribution
     * 
     * @return the action
     */
    protected AbstractAction getAction() {
        return action;
    }
    
    /**
     * Returns the {@link ActionContributionItem}
     * 
     * @return the {@link ActionContributionItem}
     */
    protected ActionContributionItem getActionContributionItem() {
        return ITEM;
    }
    
    /**
     * Adds Add Hadoop Table to the context menu of a Big SQL schema
     * 
     * @param menu the menu manager
     */
    public void fillContextMenu(IMenuManager menu) {
        // Only a structured selection whose first element is a Schema can show the item; every
        // other selection adds nothing to the menu.
        ISelection sel = getContext().getSelection();
        if (sel instanceof IStructuredSelection) {
            Object selectedElement = ((IStructuredSelection)sel).getFirstElement();
            if (selectedElement instanceof Schema) {
                // The vendor string must match "Big SQL" exactly, so schemas from other vendors
                // never get this menu entry.
                String vendor = ModelHelper.getDatabase((Schema)selectedElement).getVendor();
                if (vendor.equals("Big SQL")) {
                    super.fillContextMenu(menu);
                }
            }
        }        
    }
    
}
