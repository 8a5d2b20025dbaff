package com.ibm.datatools.repmgmt.explorer.actions;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * ActionProvider which provides "New Repository" action.
 *
 */
public class NewRepositoryActionProvider extends CommonActionProvider {

	/**
	 * One static action is shared by all provider instances; each context menu resets its
	 * selection.
	 */
	private static final AbstractNavigatorViewAction action = new NewRepositoryAction();
	
	/**
	 * Returns the action provided by this provider.
	 */
	protected AbstractNavigatorViewAction getAction(){
		return action;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(org.eclipse
	 * .jface.action.IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menu) {
		// The action receives the current selection before it is inserted into the menu.
		getAction().selectionChanged(getContext().getSelection());
		menu.insertAfter("slot1", action); //$NON-NLS-1$
	}

}
