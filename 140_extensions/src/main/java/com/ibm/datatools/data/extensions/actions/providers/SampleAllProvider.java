/*
 * Adds the sample-all action to a database explorer context submenu. The superclass builds the
 * menu from the submenu id, the action and the contribution item supplied by the overrides below.
 * The action is a single static instance shared across provider instances.
 */
package com.ibm.datatools.data.extensions.actions.providers;

import com.ibm.datatools.data.extensions.actions.SampleAllAction;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractSubMenuActionProvider;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;

public class SampleAllProvider extends AbstractSubMenuActionProvider {

	private static final AbstractAction action = new SampleAllAction();	

	/**
	 * The id of the existing data submenu that the action is placed under.
	 */
	protected String getSubMenuId() {
		return "org.eclipse.datatools.connectivity.sqm.server.ui.data";
	}

	@Override
	protected AbstractAction getAction() {
		return action;
	}

	@Override
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}
	
	public void fillContextMenu(IMenuManager menu) {
		super.fillContextMenu(menu);
	}
}
