package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * ActionProvider to support the ReplaceContentsOfRuntimeGroupVersion entry in the context menu.
 */
public class ReplaceContentsOfRuntimeGroupVersionActionProvider extends CommonActionProvider {

	/**
	 * Static and shared, so each menu fill overwrites the selection and enabled state left by the
	 * last one.
	 */
	private static final AbstractNavigatorViewAction action = new ReplaceContentsOfRuntimeGroupVersionAction();
	
	/**
	 * Return the action.
	 * @return
	 */
	protected AbstractNavigatorViewAction getAction() {
		return action;
	}

	/**
	 * Fill the context menu with action entries.
	 * @param menu
	 */
	public void fillContextMenu(IMenuManager menu) {
		// set the selection in the action
		getAction().selectionChanged(getContext().getSelection());
		
		// Added to the "slot3" group every time, with enablement set by the selectionChanged call
		// above.
		menu.insertAfter("slot3", action); //$NON-NLS-1$
		
	}
}
