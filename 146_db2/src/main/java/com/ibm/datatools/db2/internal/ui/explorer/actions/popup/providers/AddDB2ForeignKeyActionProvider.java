/*
 * Hands AddDB2ForeignKeyAction to AbstractAddActionProvider for the explorer's Add menu. Every
 * provider object shares the one action instance in the static field. The contribution item
 * returned is the ITEM constant it inherits.
 */
package com.ibm.datatools.db2.internal.ui.explorer.actions.popup.providers;

import org.eclipse.jface.action.ActionContributionItem;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.db2.internal.ui.explorer.actions.popup.AddDB2ForeignKeyAction;

/**
 * Adds the "add foreign key" entry to the explorer's Add Data Object menu.
 */
public class AddDB2ForeignKeyActionProvider extends AbstractAddActionProvider {
	private static final AbstractAction action = new AddDB2ForeignKeyAction();

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}
}
