/*
 * Places one ModelCloseAction, shared by every instance, in the "group.open" group.
 * initActionContributionItem wraps that action in a new ActionContributionItem kept in the
 * inherited ITEM, and getActionContributionItem returns that item.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.project.internal.ui.explorer.popup.ModelCloseAction;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Adds the shared ModelCloseAction (the selected models' close) to the open group of the context menu.
 */
public class ModelCloseProvider extends AbstractActionProvider {

	/**
	 * Static, so all instances share one action object and its state.
	 */
	private static final AbstractAction action = new ModelCloseAction();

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
