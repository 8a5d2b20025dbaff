/*
 * Hands the add-action provider base class one shared database-instance add action and a
 * contribution item wrapping it.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.actions.popup.ZSeriesAddDatabaseInstanceAction;

import org.eclipse.jface.action.ActionContributionItem;

public class AddDatabaseInstanceProvider extends AbstractAddActionProvider {
	
	/**
	 * Static, so every provider instance returns the same action object, created once when the
	 * class loads.
	 */
	private final static AbstractAction action = new ZSeriesAddDatabaseInstanceAction();
	
/**
 * Wraps the shared action once at class load, and this static field hides any ITEM inherited from
 * the superclass.
 */
private final static ActionContributionItem ITEM = new ActionContributionItem(action);
	
	protected AbstractAction getAction (){
		return action;
	}
	
	protected ActionContributionItem getActionContributionItem (){
		return ITEM;
	}

}
