/*
 * Contributes the apply-tablespace popup action to the explorer menu. The base provider obtains
 * the action, its contribution item and the menu group from these overrides. One static action and
 * item are shared by all providers.
 */
package com.ibm.datatools.oracle.storage.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.oracle.storage.internal.ui.explorer.actions.popup.OracleApplyTableSpaceAction;

import org.eclipse.jface.action.ActionContributionItem;

public class OracleApplyTableSpaceProvider extends AbstractActionProvider {

	private final static AbstractAction action = new OracleApplyTableSpaceAction();

	/**
	 * The contribution item wraps the shared action once, at class load.
	 */
	private final static ActionContributionItem ITEM = new ActionContributionItem(action);

	protected AbstractAction getAction() {
		return action;
	}

	protected String getGroupID() {
		// The action is placed in the menu's generate group.
		return "group.generate"; //$NON-NLS-1$
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}
	
	/**
	 * Empty so that the static item is left as built above.
	 */
	protected void initActionContributionItem() {}

}
