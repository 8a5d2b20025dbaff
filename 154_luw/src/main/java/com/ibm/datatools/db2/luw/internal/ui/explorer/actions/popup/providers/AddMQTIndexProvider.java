/*
 * Supplies the MQT add-index action to the popup-menu framework. getAction returns one
 * AddMQTIndexAction, created when the class loads, and getActionContributionItem returns the
 * inherited ITEM.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.db2.luw.internal.ui.explorer.actions.popup.AddMQTIndexAction;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * AddMQTIndexProvider
 */
public class AddMQTIndexProvider extends AbstractAddActionProvider {
	
	/**
	 * Static, so every instance of this provider hands out the same action object and whatever
	 * state it holds.
	 */
	private static final AbstractAction action = new AddMQTIndexAction();
	
    /* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider#getAction()
	 */
	@Override protected AbstractAction getAction() { 
		return action;
	}

    /* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider#getActionContributionItem()
	 */
	@Override protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}
	
}
