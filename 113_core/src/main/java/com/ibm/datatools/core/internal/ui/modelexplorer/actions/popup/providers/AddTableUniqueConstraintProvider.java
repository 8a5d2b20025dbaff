/*
 * Gives the base menu provider an AddTableUniqueConstraintAction and the contribution item that
 * shows it in the menu.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AddTableUniqueConstraintAction;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Adds the "add unique constraint" entry to the explorer's Add Data Object menu.
 */
public class AddTableUniqueConstraintProvider extends AbstractAddActionProvider {
	/**
	 * Created once, when the class loads; every instance of this provider returns the same action.
	 */
	private static final AbstractAction action = new AddTableUniqueConstraintAction();

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		// The item is the ITEM of the base class.
		return ITEM;
	}
}
