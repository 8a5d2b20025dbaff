/*
 * Adds one dependency action to a Common Navigator context menu. Each time the menu is filled, the
 * action is first updated from the current selection, then inserted after the "slot3" entry.
 */
package com.ibm.datatools.javatool.plus.ui.actions.providers;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.actions.ShowDependencyAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

public class ShowDependenciesActionProvider extends CommonActionProvider {

	/**
	 * Static, so each new provider instance replaces the action that every instance inserts.
	 */
	private static ShowDependencyAction action;

	public ShowDependenciesActionProvider() {
		action = new ShowDependencyAction(PlusResourceLoader.DSE_Find_In_SQL_Outline_MENU);
	}

	public void fillContextMenu(IMenuManager menu) {
		
		//Insert the find dependency item in popup menu
		action.selectionChanged(action, getContext().getSelection());
		menu.insertAfter("slot3",action); //$NON-NLS-1$

	}
}
