/*
 * Supplies the nickname unique-constraint action to the popup-menu framework. getAction returns a
 * single AddNicknameUniqueConstraintAction built at class load, which enables itself for a
 * nickname only on a V8.2 database. getActionContributionItem returns the inherited ITEM.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.db2.luw.internal.ui.explorer.actions.popup.AddNicknameUniqueConstraintAction;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * AddNicknameUniqueConstraintProvider
 */
public class AddNicknameUniqueConstraintProvider extends AbstractAddActionProvider {

	/**
	 * One static instance, so all provider instances return the same object and share its enabled
	 * state.
	 */
	private static final AbstractAction action = new AddNicknameUniqueConstraintAction();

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
