/*
 * Supplies AddOracleExternalTableAction and the inherited ITEM to the AbstractAddActionProvider
 * base through its two overrides. It does not override fillContextMenu, so it adds no schema or
 * vendor check of its own.
 */
package com.ibm.datatools.oracle.internal.ui.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.oracle.internal.ui.actions.popup.AddOracleExternalTableAction;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Handles the contribution to the "Add" popup menu.
 * 
 */
public class AddOracleExternalTableProvider extends AbstractAddActionProvider {

	/**
	 * Static, so every provider instance hands out this single action object.
	 */
	private static final AbstractAction action = new AddOracleExternalTableAction();

	public AddOracleExternalTableProvider() {
		super();
	}

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

}
