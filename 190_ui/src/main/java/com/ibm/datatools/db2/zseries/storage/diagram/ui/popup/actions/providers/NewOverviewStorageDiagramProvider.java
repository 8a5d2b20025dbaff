/*
 * Contributes a popup menu entry that creates a storage overview diagram by giving the base action
 * provider one shared NewStorageOverviewDiagramAction and a contribution item that wraps it.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.popup.actions.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.db2.zseries.storage.diagram.ui.popup.actions.NewStorageOverviewDiagramAction;

import org.eclipse.jface.action.ActionContributionItem;

public class NewOverviewStorageDiagramProvider extends AbstractActionProvider {
    
/**
 * Static, so every provider instance and every contribution item built by
 * initActionContributionItem hands out this same action object.
 */
private static final NewStorageOverviewDiagramAction action = new NewStorageOverviewDiagramAction();
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getAction()
     */
    protected AbstractAction getAction() {
	return action;
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getActionContributionItem()
     */
    protected ActionContributionItem getActionContributionItem() {
	return ITEM;
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#initActionContributionItem()
     */
    protected void initActionContributionItem() {
	// Stores the new item in the inherited ITEM field that getActionContributionItem returns;
	// until this has run, that getter yields whatever ITEM held before.
	ITEM = new ActionContributionItem(getAction());
    }
}
