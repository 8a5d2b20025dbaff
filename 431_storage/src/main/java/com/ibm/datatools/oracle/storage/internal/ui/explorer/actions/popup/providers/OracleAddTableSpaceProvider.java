/*
 * Contributes the add-tablespace popup action to the explorer menu through the add-action provider
 * base class, which asks for the action and its contribution item.
 */
package com.ibm.datatools.oracle.storage.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.oracle.storage.internal.ui.explorer.actions.popup.OracleAddTableSpaceAction;

import org.eclipse.jface.action.ActionContributionItem;

public class OracleAddTableSpaceProvider extends AbstractAddActionProvider {

	/**
	 * One static action instance is shared by every instance of this provider.
	 */
	private final static AbstractAction action = new OracleAddTableSpaceAction();

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		// ITEM comes from the base provider.
		return ITEM;
	}
}
