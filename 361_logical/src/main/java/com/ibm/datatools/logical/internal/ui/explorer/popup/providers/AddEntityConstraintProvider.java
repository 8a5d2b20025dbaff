package com.ibm.datatools.logical.internal.ui.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.logical.internal.ui.explorer.popup.AddEntityConstraint;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * This provider handles the content menu support for Add constraint
 */

public class AddEntityConstraintProvider extends AbstractAddActionProvider {
	/**
	 * One action is created when the class loads and is shared by every instance of this provider.
	 */
	private static final AbstractAction action = new AddEntityConstraint();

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
