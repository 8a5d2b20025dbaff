/*
 * Adds the deactivate-runtime-group action to the context menu after "slot2", first handing it the
 * current navigator selection.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

public class DeactivateRuntimeGroupActionProvider extends CommonActionProvider 
{
	/**
	 * Static, so every instance of this provider shares and updates the same action.
	 */
	private static final AbstractNavigatorViewAction action = new DeactivateRuntimeGroupAction();  
	
	protected AbstractNavigatorViewAction getAction() 
	{
		return action;
	}
	
	public void fillContextMenu(IMenuManager menu) 
	{
		getAction().selectionChanged(getContext().getSelection());
		menu.insertAfter("slot2", action); //$NON-NLS-1$
	}
}
