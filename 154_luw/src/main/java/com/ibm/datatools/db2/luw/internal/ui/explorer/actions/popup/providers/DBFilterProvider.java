/*
 * Puts the LUW database filter action into context menus. The constructor creates the action,
 * initActionContributionItem wraps it in the inherited ITEM, and fillContextMenu updates the
 * action from the current selection before adding ITEM to the menu.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.db2.luw.internal.ui.explorer.actions.popup.FilterLUWDBAction;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Provides the "filter database..." menu.
 */
public class DBFilterProvider extends AbstractActionProvider {
	private FilterLUWDBAction filterDBAction;
	
	public DBFilterProvider() {
		super();
		filterDBAction = new FilterLUWDBAction();
	}
	
	public void fillContextMenu(IMenuManager menu) {
		// Passes the context's current selection to the action before the item is shown, so the
		// action's state reflects the selection that the menu is opened on.
		filterDBAction.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
		// Appends to the "additions" group, so the menu must already define that group.
		menu.appendToGroup("additions", ITEM); //$NON-NLS-1$
	}

	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(filterDBAction);
	}
	
	protected ActionContributionItem getActionContributionItem() {
    	return ITEM;
    }
}
