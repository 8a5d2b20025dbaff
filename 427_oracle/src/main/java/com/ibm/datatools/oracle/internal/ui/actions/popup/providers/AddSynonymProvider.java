/*
 * Supplies AddSynonymAction and the inherited ITEM. Through AddOracleSchemaProvider, the menu is
 * filled only when the first selected element is a Schema of an Oracle vendor database.
 */
package com.ibm.datatools.oracle.internal.ui.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.oracle.internal.ui.actions.popup.AddSynonymAction;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Handles the AddSynonymAction action contribution item..
 * 
 */
public class AddSynonymProvider extends AddOracleSchemaProvider {

	/**
	 * Static, so all instances share this one action.
	 */
	private static final AbstractAction action = new AddSynonymAction();

	public AddSynonymProvider() {
		super();
	}

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

}
