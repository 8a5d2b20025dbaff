/*
 * Contributes a popup menu entry that creates a storage diagram: the base action provider gets one
 * shared NewStorageDiagramAction and a contribution item built around it.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.popup.actions.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.db2.zseries.storage.diagram.ui.popup.actions.NewStorageDiagramAction;

import org.eclipse.jface.action.ActionContributionItem;

public class NewStorageDiagramProvider extends AbstractActionProvider {
    /**
     * Created once when the class loads and shared by all provider instances, so any state kept on
     * the action is shared as well.
     */
    private static final NewStorageDiagramAction action =  new NewStorageDiagramAction();
    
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
	// Wraps the shared action in a new item and stores it in the inherited ITEM field, which
	// getActionContributionItem reads back.
	ITEM = new ActionContributionItem(getAction());
    }
}
