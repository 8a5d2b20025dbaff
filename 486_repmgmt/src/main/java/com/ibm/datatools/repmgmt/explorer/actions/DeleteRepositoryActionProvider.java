package com.ibm.datatools.repmgmt.explorer.actions;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * ActionProvider which provides "Delete Repository" action.
 *
 */
public class DeleteRepositoryActionProvider extends CommonActionProvider {

	/**
	 * One static action is shared by all instances of this provider, so its selection is whatever
	 * the last context menu set.
	 */
	private static final AbstractNavigatorViewAction action = new DeleteRepositoryAction();
	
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
		// The selection is updated before the action goes into the menu, so its state matches the
		// current selection.
		getAction().selectionChanged(getContext().getSelection());
		menu.insertAfter("slot3", action); //$NON-NLS-1$
	}

}
