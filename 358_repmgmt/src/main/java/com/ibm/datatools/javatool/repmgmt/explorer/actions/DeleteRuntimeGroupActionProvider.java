/*
 * Adds the delete-runtime-group action to the context menu after "slot3", first giving the action
 * the current navigator selection.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

public class DeleteRuntimeGroupActionProvider extends CommonActionProvider 
{
/**
 * Static, so all instances of this provider share one action object.
 */
private static final AbstractNavigatorViewAction action = new DeleteRuntimeGroupAction();  
	
	protected AbstractNavigatorViewAction getAction() 
	{
		return action;
	}
	
	public void fillContextMenu(IMenuManager menu) 
	{
		getAction().selectionChanged(getContext().getSelection());
		menu.insertAfter("slot3", action); //$NON-NLS-1$
	}
}
