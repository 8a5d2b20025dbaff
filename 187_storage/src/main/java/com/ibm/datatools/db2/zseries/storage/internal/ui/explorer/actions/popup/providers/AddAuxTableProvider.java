/*
 * Hands the add-action provider base class one shared auxiliary-table add action and a
 * contribution item through its two hooks.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.actions.popup.ZSeriesAddAuxTableAction;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Handles for after virtual action class
 * 
 */
public class AddAuxTableProvider extends AbstractAddActionProvider {
	
	/**
	 * Static, so every provider instance returns the same action object, created once when the
	 * class loads.
	 */
	private final static AbstractAction action = new ZSeriesAddAuxTableAction();
	
	protected AbstractAction getAction (){
		return action;
	}
	
	/**
	 * No ITEM is declared in this class, so this returns the one visible from the superclass side.
	 */
	protected ActionContributionItem getActionContributionItem (){
		return ITEM;
	}

}
