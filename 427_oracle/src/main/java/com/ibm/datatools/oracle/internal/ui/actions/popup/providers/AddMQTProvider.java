/*
 * Supplies AddMaterializedViewAction and the inherited ITEM to the Add popup menu. Because it
 * extends AddOracleSchemaProvider, the menu is filled only when the first selected element is a
 * Schema of an Oracle vendor database.
 */
package com.ibm.datatools.oracle.internal.ui.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.oracle.internal.ui.actions.popup.AddMaterializedViewAction;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Handles the AddMaterializedViewAction action contribution item.
 * 
 */
public class AddMQTProvider extends AddOracleSchemaProvider {
	/**
	 * Static, so every provider instance returns this one action.
	 */
	private static final AbstractAction action = new AddMaterializedViewAction();

	public AddMQTProvider() {
		super();
	}

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}
}
