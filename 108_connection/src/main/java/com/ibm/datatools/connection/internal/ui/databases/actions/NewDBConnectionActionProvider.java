/*
 * Supplies the explorer popup menu with one shared New Connection action and wraps it in a
 * contribution item placed in the "slot1" group.
 */
package com.ibm.datatools.connection.internal.ui.databases.actions;

import com.ibm.datatools.connection.ui.databases.actions.NewDBConnectionAction;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractActionProvider;
import org.eclipse.jface.action.ActionContributionItem;

/**
 * The provider class for the connection object's popup menu item - "New Connection"  
 */
public class NewDBConnectionActionProvider  extends AbstractActionProvider{
	/**
	 * Static, so every provider instance hands out the same action object.
	 */
	private static final NewDBConnectionAction newDBConnectionAction = new NewDBConnectionAction();

	protected AbstractAction getAction() {
		return newDBConnectionAction;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	protected void initActionContributionItem() {
		// ITEM is inherited, and getActionContributionItem returns whatever this call last stored
		// there.
		ITEM = new ActionContributionItem(newDBConnectionAction);
	}

	protected String getGroupID() {
		return "slot1";
	}
}
