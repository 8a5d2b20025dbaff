/*
 * Adds the single shared RebindPackageAction to context menus in the "group.search" group. It adds
 * no selection filter of its own, so the inherited fillContextMenu alone decides when the item
 * appears.
 */
package com.ibm.datatools.db2.databasepackage.internal.ui.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.db2.databasepackage.ui.util.resources.ResourceLoader;

import org.eclipse.jface.action.ActionContributionItem;

public class RebindPackageProvider extends AbstractActionProvider {

    private static final String MENU = ResourceLoader.REBINDPACKAGE_ACTION_MENU;
    
    /**
     * Static, so every provider instance hands out the same action.
     */
    private static final RebindPackageAction rebindPackageAction = new RebindPackageAction();
    
    protected AbstractAction getAction() {
        return rebindPackageAction;
    }

    protected ActionContributionItem getActionContributionItem() {
        return ITEM;
    }

    /**
     * Wraps the shared action; getActionContributionItem returns this inherited ITEM.
     */
    protected void initActionContributionItem() {
        ITEM = new ActionContributionItem(rebindPackageAction);
    }
    
    protected String getGroupID() {
        return "group.search"; //$NON-NLS-1$
    }

}
