/*
 * Offers LUWApplyTableSpaceAction in the explorer's popup menu, under the generate group. The
 * action and its contribution item are static, so every provider instance hands out the same two
 * objects.
 */
package com.ibm.datatools.db2.luw.storage.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.db2.luw.storage.internal.ui.explorer.actions.popup.LUWApplyTableSpaceAction;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Handles for select action class
 * 
 */
public class ApplyTableSpaceProvider extends AbstractActionProvider {

	/**
	 * Created once when the class loads and shared by all providers.
	 */
	private final static AbstractAction action = new LUWApplyTableSpaceAction();

	private final static ActionContributionItem ITEM = new ActionContributionItem(action);

	@Override
	protected AbstractAction getAction() {

		return action;
	}

	/**
	 * The item is built with the static field, so nothing is left to set up here.
	 */
	@Override
	protected void initActionContributionItem() {
		//do nothing
	}

	@Override
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	@Override
	protected String getGroupID() {
		// Places the item in the popup menu's group.generate.
		return "group.generate";
	}
}
