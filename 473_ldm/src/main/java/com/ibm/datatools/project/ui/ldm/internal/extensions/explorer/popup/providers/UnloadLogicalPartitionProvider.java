/*
 * Puts an UnloadLogicalPartition action into the explorer's popup menu under "group.reorganize".
 * The base provider pulls the group id, the action and the contribution item from these overrides.
 * ITEM is inherited and only set by initActionContributionItem, so that call has to come first.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.UnloadLogicalPartition;

import org.eclipse.jface.action.ActionContributionItem;

public class UnloadLogicalPartitionProvider extends AbstractActionProvider {

	/**
	 * A single static action, shared across all instances of this provider.
	 */
	private static final AbstractAction action = new UnloadLogicalPartition();
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getGroupID()
	 */
	protected String getGroupID() {
		return "group.reorganize"; //$NON-NLS-1$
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
		// Overwrites ITEM with a new wrapper each time; earlier items are not reused.
		ITEM = new ActionContributionItem(action);
	}
}
