/*
 * Adds the "add synonym" action to a context menu, but only when the selection is a schema in a
 * database whose vendor is the zSeries string. Menu building itself is left to the inherited
 * provider, which gets the action through the two getters.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.actions.popup.AddSynonymAction;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;

public class AddSynonymProvider  extends AbstractAddActionProvider{
    /**
     * Static, so one action instance is shared by every provider instance.
     */
    private static final AbstractAction        action = new AddSynonymAction();

    protected AbstractAction getAction() {
        return action;
    }
    protected ActionContributionItem getActionContributionItem()
    {
        return AddSynonymProvider.ITEM;
    }
    public void fillContextMenu(IMenuManager menu) {
        ISelection sel = getContext().getSelection();
        if (sel instanceof IStructuredSelection) {
            // Only the first selected element is checked, so in a multi-selection the rest are
            // ignored.
            Object selectedElement = ((IStructuredSelection) sel).getFirstElement();

            if (selectedElement instanceof Schema) {
                String vendor = ((Schema) selectedElement).getDatabase().getVendor();
                // Exact, case-sensitive match; any other vendor leaves the menu unchanged.
                if (vendor.equals("DB2 UDB zSeries"))
                {
                    super.fillContextMenu(menu);
                }
            }
        }        
    }
}
