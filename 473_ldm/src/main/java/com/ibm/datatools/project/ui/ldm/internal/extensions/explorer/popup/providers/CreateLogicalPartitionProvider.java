/*
 * Puts one CreateLogicalPartition action into the explorer's popup menu, filed under the
 * "group.new" menu group. The base provider asks for the group id, the action and the contribution
 * item. initActionContributionItem fills the inherited ITEM field, so it has to run before
 * getActionContributionItem returns anything built around this action.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.CreateLogicalPartition;

import org.eclipse.jface.action.ActionContributionItem;

public class CreateLogicalPartitionProvider extends
		AbstractActionProvider {

	/**
	 * Static, so every instance of this provider shares one action object, and every contribution
	 * item built here wraps that same instance.
	 */
	private static final AbstractAction action = new CreateLogicalPartition();

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getGroupID()
	 */
	protected String getGroupID() {
		return "group.new"; //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getAction()
	 */
	protected AbstractAction getAction() {
		return action;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getActionContributionItem()
	 */
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#initActionContributionItem()
	 */
	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(action);
	}
}
