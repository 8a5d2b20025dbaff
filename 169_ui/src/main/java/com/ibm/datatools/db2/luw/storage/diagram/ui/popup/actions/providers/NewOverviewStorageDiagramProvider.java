/*
 * Supplies the popup menu with a single NewStorageOverviewDiagramAction wrapped in an
 * ActionContributionItem. The action is built once when the class loads and is shared by all
 * instances of this provider. initActionContributionItem wraps it into the ITEM field inherited
 * from the superclass, and getActionContributionItem hands that item back.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.popup.actions.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.db2.luw.storage.diagram.ui.popup.actions.NewStorageOverviewDiagramAction;

import org.eclipse.jface.action.ActionContributionItem;

public class NewOverviewStorageDiagramProvider extends AbstractActionProvider {
	
    /**
     * Static, so one action object backs this menu entry for every provider instance.
     */
    private static final NewStorageOverviewDiagramAction 
    action = new NewStorageOverviewDiagramAction();
    
    protected AbstractAction getAction() {
        return action;
    }

    protected ActionContributionItem getActionContributionItem() {
        return ITEM;
    }

    protected void initActionContributionItem() {
        // getActionContributionItem returns this same ITEM, so it reflects the latest call here.
        ITEM = new ActionContributionItem(getAction());
    }

}
