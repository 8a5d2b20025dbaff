/*
 * Adds a "compare with source" entry to the search group of the context menu. The entry is always
 * disabled and reuses the compare plugin's label and tooltip.
 */
package com.ibm.datatools.dimensional.ui.actions.providers;

import com.ibm.datatools.compare.internal.ui.AbstractCompareWithActionProvider;
import com.ibm.datatools.compare.internal.ui.Messages;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Action Provider to bypass the action "compare with source" when the user right-clicks on a dimensional object
 * - not currently supported
 */
public class DoNotCompareDimensionalObjectWithSource extends AbstractCompareWithActionProvider {
	/**
	 * This anonymous action passes no image descriptors and overrides only initialize and
	 * isEnabled.
	 */
	private static final AbstractAction action = new AbstractAction() {
		@Override
		protected void initialize() {
			initializeAction(null, null, Messages.CompareWithSourceAction_label, Messages.CompareWithSourceAction_tooltip);
		}
		@Override
		public boolean isEnabled() {
			// Returning false on every call greys the entry out whatever is selected.
			return false;
		}
	};

	@Override
	protected AbstractAction getAction() {
		return action;
	}

	@Override
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	@Override
	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(getAction());
	}
	
	protected String getGroupID() {
    	// This is the same search group used by the provider that warns about comparing a
    	// dimensional object with another.
    	return "group.search";
    }
}
