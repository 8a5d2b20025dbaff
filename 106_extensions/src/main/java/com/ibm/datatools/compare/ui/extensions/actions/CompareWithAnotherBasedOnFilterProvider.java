/*
 * Contributes the compare-with-another action to a popup menu through the provider base class, in
 * the "group.search" group. All instances share one static action, and the contribution item only
 * exists once initActionContributionItem has set the inherited ITEM.
 */
package com.ibm.datatools.compare.ui.extensions.actions;

import com.ibm.datatools.compare.internal.ui.AbstractCompareWithActionProvider;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;

import org.eclipse.jface.action.ActionContributionItem;

public class CompareWithAnotherBasedOnFilterProvider extends AbstractCompareWithActionProvider {
	
	private static final CompareWithAnotherBasedOnFilterAction compareWithAnotherAction = new CompareWithAnotherBasedOnFilterAction(); 

	protected AbstractAction getAction() {
		return compareWithAnotherAction;
	}
	
	protected ActionContributionItem getActionContributionItem() {
		
		// Returns null until initActionContributionItem has assigned ITEM.
		return ITEM;
	}
	
	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(compareWithAnotherAction);
	}
	
	protected String getGroupID() {
		return "group.search"; //$NON-NLS-1$
	}
}
