/*
 * Supplies AddMVIndexAction and the inherited ITEM to the AbstractAddActionProvider base through
 * its two overrides. Unlike the AddOracleSchemaProvider subclasses, it adds no vendor check of its
 * own.
 */
package com.ibm.datatools.oracle.internal.ui.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.oracle.internal.ui.actions.popup.AddMVIndexAction;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Handles the AddMVIndexAction action contribution item.
 * 
 */
public class AddMVIndexProvider extends AbstractAddActionProvider {
	/**
	 * Static, so one action object is shared by every instance of this provider.
	 */
	private static final AbstractAction action = new AddMVIndexAction();
	
	public AddMVIndexProvider() {
		super();
	}

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}
}
