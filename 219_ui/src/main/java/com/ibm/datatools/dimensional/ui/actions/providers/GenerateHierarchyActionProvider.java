/*
 * Adds the GenerateHierarchy action to the dimensional group of the context menu. It wraps the one
 * static action instance in a new ActionContributionItem each time initActionContributionItem
 * runs.
 */
package com.ibm.datatools.dimensional.ui.actions.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.dimensional.ui.actions.GenerateHierarchy;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Generates the main hierarchy for a dimension.
 *
 */
public class GenerateHierarchyActionProvider extends AbstractActionProvider {
    private static final AbstractAction action = new GenerateHierarchy();
    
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
		// This replaces the inherited ITEM, and getActionContributionItem hands this new item
		// back.
		ITEM = new ActionContributionItem(getAction());
	}
    
    protected String getGroupID() {
    	// The group id is the same as the one in DiscoverFactDimTablesActionProvider, so both
    	// entries land in the same menu group.
    	return "group.com.ibm.datatools.project.core.dimensional";
    }
}
