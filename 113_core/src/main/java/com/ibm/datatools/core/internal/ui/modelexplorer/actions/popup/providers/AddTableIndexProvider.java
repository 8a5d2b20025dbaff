/*
 * Gives the base menu provider an AddTableIndexAction and the contribution item to show it with.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AddTableIndexAction;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Adds the "add index" entry to the explorer's Add Data Object menu.
 */
public class AddTableIndexProvider extends AbstractAddActionProvider {
	/**
	 * Static, so one action is built when the class loads and every provider instance shares it.
	 */
	private static final AbstractAction action = new AddTableIndexAction();

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		// ITEM is inherited from the base class, not created here.
		return ITEM;
	}
}
