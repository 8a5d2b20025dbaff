/*
 * Contributes DiscoverFactDimTablesAction to the context menu by wrapping the one static action in
 * an ActionContributionItem and placing it in the dimensional group.
 */
package com.ibm.datatools.dimensional.ui.actions.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.dimensional.ui.actions.DiscoverFactDimTablesAction;

import org.eclipse.jface.action.ActionContributionItem;

public class DiscoverFactDimTablesActionProvider extends AbstractActionProvider {
    private static final AbstractAction action = new DiscoverFactDimTablesAction();
    
    @Override
    protected AbstractAction getAction() {
        return action;
    }

    @Override
    protected ActionContributionItem getActionContributionItem() {
        return ITEM;
    }

    protected void initActionContributionItem() {
        // Each call replaces ITEM with a new item that wraps the same shared action, and
        // getActionContributionItem then returns it.
        ITEM = new ActionContributionItem(getAction());
    }
    
    protected String getGroupID() {
    	// This is the same group id that the other dimensional providers in this package append
    	// to.
    	return "group.com.ibm.datatools.project.core.dimensional";
    }
}
