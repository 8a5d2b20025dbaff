/*
 * Places one ModelOpenAction, shared by every instance, in the "group.open" group.
 * initActionContributionItem stores a new ActionContributionItem around it in the inherited ITEM,
 * which getActionContributionItem returns.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.project.internal.ui.explorer.popup.ModelOpenAction;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Adds the shared ModelOpenAction (the selected models' open) to the open group of the context menu.
 */
public class ModelOpenProvider extends AbstractActionProvider {

	/**
	 * Static, so all instances share one action object and its state.
	 */
	private static final AbstractAction action = new ModelOpenAction();

	protected String getGroupID() {
		return "group.open"; //$NON-NLS-1$
	}

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	/**
	 * Each call replaces ITEM with a fresh item around the same shared action.
	 */
	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(getAction());
	}
}
