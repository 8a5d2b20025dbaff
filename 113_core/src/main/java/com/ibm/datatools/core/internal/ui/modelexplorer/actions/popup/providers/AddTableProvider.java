/*
 * Gives the base menu provider an AddTableAction to run and the contribution item it appears as.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AddTableAction;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Adds the "add table" entry to the explorer's Add Data Object menu.
 */
public class AddTableProvider extends AbstractAddActionProvider {
	/**
	 * One shared instance for all providers, built when the class loads.
	 */
	private static final AbstractAction action = new AddTableAction();

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		// Returns the inherited ITEM rather than an item of its own.
		return ITEM;
	}
}
