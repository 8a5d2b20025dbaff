/*
 * Follows the same pattern for plain storage diagrams: one static NewStorageDiagramAction, wrapped
 * into the inherited ITEM when initActionContributionItem runs and returned from
 * getActionContributionItem.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.popup.actions.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.db2.luw.storage.diagram.ui.popup.actions.NewStorageDiagramAction;

import org.eclipse.jface.action.ActionContributionItem;

public class NewStorageDiagramProvider extends AbstractActionProvider {
    /**
     * Created once at class load and reused, so all instances share one action.
     */
    private static final NewStorageDiagramAction
        action = new NewStorageDiagramAction();
    
    protected AbstractAction getAction() {
        return action;
    }

    protected ActionContributionItem getActionContributionItem() {
        return ITEM;
    }

    protected void initActionContributionItem() {
        ITEM = new ActionContributionItem(getAction());
    }
}
