package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AddForeignKeyAction;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Adds the "add foreign key" entry to the explorer's Add Data Object menu.
 */
public class AddForeignKeyProvider extends AbstractAddActionProvider {
	private static final AbstractAction action = new AddForeignKeyAction();

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}
}
