/*
 * Supplies one shared compare-with-another action to the provider base, wrapped in a contribution
 * item and placed in the search group.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;

import org.eclipse.jface.action.ActionContributionItem;

public class CompareWithAnotherProvider extends AbstractCompareWithActionProvider {
	/**
	 * Static, so all provider instances share one action object.
	 */
	private static final CompareWithAnotherAction compareWithAnotherAction = new CompareWithAnotherAction();

	protected AbstractAction getAction() {
		return compareWithAnotherAction;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	protected void initActionContributionItem() {
		// Each call replaces ITEM with a new item wrapping the same shared action.
		ITEM = new ActionContributionItem(compareWithAnotherAction);
	}

	protected String getGroupID() {
		return "group.search";//$NON-NLS-1$
	}
}
