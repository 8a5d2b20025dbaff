package com.ibm.datatools.logical.internal.ui.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.logical.internal.ui.explorer.popup.AddAlternateKey;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * The provider that returns an IContributionItem for the AddAlternateKey popup action.
 */
public class AddAlternateKeyProvider extends AbstractAddActionProvider {

	/**
	 * One action is created when the class loads and is shared by every instance of this provider.
	 */
	private static final AbstractAction action = new AddAlternateKey();

	protected AbstractAction getAction() {
		return action;
	}
	/**
	 * @return the <code>IContributionItem</code> for this provider.
	 */

	protected ActionContributionItem getActionContributionItem() {
		// ITEM is inherited from AbstractAddActionProvider; this class declares none.
		return ITEM;
	}
}
