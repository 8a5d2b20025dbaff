/*
 * Contributes the compare-with-source action to a navigator context menu, in the search group, by
 * filling in the hooks of the base provider.
 */
package com.ibm.datatools.compare.ui.extensions.actions;

import com.ibm.datatools.compare.internal.ui.AbstractCompareWithActionProvider;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.ui.navigator.ICommonMenuConstants;

public class CompareWithSourceBasedOnFilterProvider extends
		AbstractCompareWithActionProvider {

	/**
	 * Static, so every provider instance wraps the same action object.
	 */
	private static final CompareWithSourceBasedOnFilterAction compareWithSourceAction = new CompareWithSourceBasedOnFilterAction();

	@Override
	protected AbstractAction getAction() {
		return compareWithSourceAction;
	}

	@Override
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	@Override
	protected void initActionContributionItem() {
		// ITEM is inherited; each call replaces it with a new contribution item around the shared
		// action, and getActionContributionItem returns the one set last.
		ITEM = new ActionContributionItem(compareWithSourceAction);
	}

	@Override
	protected String getGroupID() {
		return ICommonMenuConstants.GROUP_SEARCH;
	}

}
