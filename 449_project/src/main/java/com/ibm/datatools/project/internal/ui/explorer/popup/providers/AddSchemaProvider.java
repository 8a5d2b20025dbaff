/*
 * Supplies one AddNewSchemaAction, shared by every instance through a static field. Its
 * contribution item is the inherited ITEM, returned as is.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.project.internal.ui.explorer.popup.AddNewSchemaAction;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Adds the "add schema" entry to the explorer's Add Data Object menu.
 */
public class AddSchemaProvider extends AbstractAddActionProvider {
	/**
	 * Static, so every provider instance offers the same action object.
	 */
	private static final AbstractAction action = new AddNewSchemaAction();

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}
}
