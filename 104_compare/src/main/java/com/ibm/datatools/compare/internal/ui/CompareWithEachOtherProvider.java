/*
 * Gives the base provider one shared compare-with-each-other action and wraps it in a contribution
 * item. The item is built by initActionContributionItem, returned by getActionContributionItem,
 * and placed in the "group.search" group.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;

import org.eclipse.jface.action.ActionContributionItem;

public class CompareWithEachOtherProvider extends AbstractCompareWithActionProvider {

	/**
	 * Static, so every provider instance hands out the same action object.
	 */
	static private final CompareWithEachOtherAction  compareWithEachOtherAction = new CompareWithEachOtherAction(); 
	@Override
	protected AbstractAction getAction() {
		return compareWithEachOtherAction;
	}
	@Override
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	@Override
	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(compareWithEachOtherAction);

	}
	protected String getGroupID()
	{
		return "group.search";
	}


}
