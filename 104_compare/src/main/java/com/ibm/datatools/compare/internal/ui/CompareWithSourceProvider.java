/*
 * Works like the each-other provider, but for the compare-with-source action: one static action, a
 * contribution item wrapping it, and the "group.search" group.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;

import org.eclipse.jface.action.ActionContributionItem;

public class CompareWithSourceProvider extends AbstractCompareWithActionProvider {
	
	static private final CompareWithSourceAction  compareWithSourceAction = new CompareWithSourceAction(); 
	
	protected AbstractAction getAction() {
		return compareWithSourceAction;
	}
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}
	protected void initActionContributionItem() {
		// Overwrites ITEM on each call, yet every new item wraps the single static action.
		ITEM = new ActionContributionItem(compareWithSourceAction);	
	}
	protected String getGroupID()
	{
		return "group.search";
	}
}
