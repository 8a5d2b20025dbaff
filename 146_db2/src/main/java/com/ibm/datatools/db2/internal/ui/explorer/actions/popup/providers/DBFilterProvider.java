package com.ibm.datatools.db2.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.db2.internal.ui.explorer.actions.popup.FilterDB2DBAction;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * 
 *  Provides the database filter action for the context menu
 *
 */
public class DBFilterProvider extends AbstractActionProvider {
	
	/**
	 * One action instance per provider, shared by the contribution item built from it.
	 */
	private FilterDB2DBAction filterDBAction = new FilterDB2DBAction();

	/**
	 * Fills up the context menu
	 * 
	 */
	public void fillContextMenu(IMenuManager menu) {
		// The action must see the current selection before the item is shown, so its enabled state
		// matches what was right-clicked.
		filterDBAction.selectionChanged(new SelectionChangedEvent (selectionProvider, getContext().getSelection()));
		// Placed in the "additions" group; the menu must already define that group.
		menu.appendToGroup("additions", ITEM);
	}

	/**
	 * Initializes the menu item
	 */
	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(filterDBAction);
	}
	
	/**
	 * Gets the menu item
	 */
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}
	
}
