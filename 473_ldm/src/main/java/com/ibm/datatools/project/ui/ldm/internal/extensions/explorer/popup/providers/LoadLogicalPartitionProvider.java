/*
 * Puts a LoadLogicalPartition action into the explorer's popup menu under "group.reorganize", the
 * same group as the load and unload import providers. initActionContributionItem must fill the
 * inherited ITEM field before getActionContributionItem can return an item that wraps this action.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.LoadLogicalPartition;

import org.eclipse.jface.action.ActionContributionItem;

public class LoadLogicalPartitionProvider extends AbstractActionProvider {

	/**
	 * One static action instance serves every instance of this provider.
	 */
	private static final AbstractAction action = new LoadLogicalPartition();
	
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
		// Replaces ITEM on every call, always wrapping the same shared action object.
		ITEM = new ActionContributionItem(action);
	}

}
