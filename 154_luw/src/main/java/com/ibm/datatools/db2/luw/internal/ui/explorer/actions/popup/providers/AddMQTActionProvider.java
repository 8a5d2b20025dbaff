/*
 * Supplies AddMQTAction to the inherited add-action provider and returns the inherited ITEM as its
 * contribution item.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.db2.luw.internal.ui.explorer.actions.popup.AddMQTAction;

import org.eclipse.jface.action.ActionContributionItem;

public class AddMQTActionProvider extends AbstractAddActionProvider {
	/**
	 * Created once when the class loads, so every provider instance returns this same action.
	 */
	private static final AbstractAction action = new AddMQTAction();

	/*
	 * @return Returns the action.
	 */
	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
    	return ITEM;
    }
}
