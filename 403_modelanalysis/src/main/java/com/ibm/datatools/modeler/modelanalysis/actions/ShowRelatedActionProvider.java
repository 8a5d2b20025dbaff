/*
 * Contributes one Show Related action to a context menu. The action is a static instance built
 * once when the class loads, so every provider shares it and its state, and the contribution item
 * wraps that same instance.
 */
package com.ibm.datatools.modeler.modelanalysis.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.modeler.modelanalysis.util.resources.ResourceLoader;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * This ActionProvider is responsible for contributing the Show Related action to the context menu.
 * 
 */
public class ShowRelatedActionProvider extends AbstractActionProvider {
	private static final String MENU = ResourceLoader.SHOWRELATED_ACTION_MENU;

	// show related action instance
	private static final ShowRelatedAction showRelatedAction = new ShowRelatedAction();

	protected AbstractAction getAction() {
		return showRelatedAction;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	/**
	 * Assigns the inherited ITEM field that getActionContributionItem returns, so it must run
	 * before that getter for the item to exist.
	 */
	protected void initActionContributionItem() {
		ITEM = new ActionContributionItem(showRelatedAction);
	}

	/**
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getGroupID()
	 */
	protected String getGroupID() {
		return "group.search";
	}

}
