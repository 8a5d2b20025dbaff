/*
 * Puts a DeleteLogicalPartition action into the explorer's popup menu. Unlike its sibling
 * providers it does not override getGroupID, so its menu group is whatever the base provider
 * supplies.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.DeleteLogicalPartition;

import org.eclipse.jface.action.ActionContributionItem;

public class DeletePartitionProvider extends AbstractActionProvider {

	/**
	 * A single static action is shared by all instances of this provider.
	 */
	private static final AbstractAction action = new DeleteLogicalPartition();
	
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
		// Each call builds a new wrapper and overwrites ITEM. getActionContributionItem hands out
		// only what the last call stored.
		ITEM = new ActionContributionItem(action);
	}
}
