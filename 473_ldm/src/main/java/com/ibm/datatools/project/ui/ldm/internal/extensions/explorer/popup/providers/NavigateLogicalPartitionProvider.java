/*
 * Puts a NavigateLogicalPartition action into the explorer's popup menu under "group.edit", beside
 * the navigate-import provider. getActionContributionItem returns the inherited ITEM field, which
 * is only meaningful once initActionContributionItem has stored a wrapper around this action.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.NavigateLogicalPartition;

import org.eclipse.jface.action.ActionContributionItem;

public class NavigateLogicalPartitionProvider extends AbstractActionProvider {

	/**
	 * One static action object, shared by all instances of this provider and by every item they
	 * build.
	 */
	private static final AbstractAction action = new NavigateLogicalPartition();
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getGroupID()
	 */
	protected String getGroupID() {
		return "group.edit"; //$NON-NLS-1$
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
		// Each call discards the previous ITEM and wraps the shared action again.
		ITEM = new ActionContributionItem(action);
	}

}
