/*
 * Gives the base menu provider an AddViewAction to run and the contribution item that puts it in
 * the menu.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AddViewAction;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Adds the "add view" entry to the explorer's Add Data Object menu.
 */
public class AddViewProvider extends AbstractAddActionProvider {
	/**
	 * One action, built when the class loads and shared by every provider instance.
	 */
	private static final AbstractAction action = new AddViewAction();

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		// The base class's ITEM is reused.
		return ITEM;
	}
}
