/*
 * Plugs the new-system-connection action into the generic AbstractActionProvider, which receives
 * the action, its contribution item and the "slot1" group through these overrides.
 */
package com.ibm.datatools.adm.explorer.ui.action.provider;

import com.ibm.datatools.adm.explorer.ui.action.NewSystemConnectionAction;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractActionProvider;
import org.eclipse.jface.action.ActionContributionItem;

public class NewSystemConnectionActionProvider extends AbstractActionProvider {

	/**
	 * Because this field is static, every instance of this provider shares one action.
	 */
	private static final NewSystemConnectionAction newDBConnectionAction = new NewSystemConnectionAction();
	
	@Override
	protected AbstractAction getAction() {
		return newDBConnectionAction;
	}

	@Override
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	@Override
	protected void initActionContributionItem() {
		// ITEM is inherited; getActionContributionItem returns whatever this method last stored
		// there, and every item wraps the same static action.
		ITEM = new ActionContributionItem(newDBConnectionAction);
	}

	@Override
	protected String getGroupID() {
		return "slot1"; //$NON-NLS-1$
	}
}
