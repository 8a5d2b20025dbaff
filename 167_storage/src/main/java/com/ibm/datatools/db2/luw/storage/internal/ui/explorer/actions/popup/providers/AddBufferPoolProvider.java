/*
 * Contributes the buffer-pool add action to the explorer popup through AbstractAddActionProvider.
 * It returns a single AddBufferPoolAction and the inherited ITEM.
 */
package com.ibm.datatools.db2.luw.storage.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.db2.luw.storage.internal.ui.explorer.actions.popup.AddBufferPoolAction;

import org.eclipse.jface.action.ActionContributionItem;

public class AddBufferPoolProvider extends AbstractAddActionProvider {

	/**
	 * Static, so one action is created when the class loads and every provider instance returns
	 * that same object.
	 */
	private static final AbstractAction action = new AddBufferPoolAction();

	@Override
	protected AbstractAction getAction() {
		return action;
	}

	@Override
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

}
