/*
 * Adds the stored procedure code generation action to the navigator context menu, after the
 * "slot3" marker. One static action is shared by every provider instance, and it is handed the
 * current selection each time the menu is filled.
 */
package com.ibm.datatools.javatool.ui.actions.providers;

import com.ibm.datatools.javatool.ui.actions.AbstractNavigatorViewAction;
import com.ibm.datatools.javatool.ui.actions.GenSPCodeAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * The stored proc code generation action provider.
 * It is not ConnectionAware.
 */
public class GenSPCodeActionProvider extends CommonActionProvider{
  
  private static final AbstractNavigatorViewAction action = new GenSPCodeAction();
     
  protected AbstractNavigatorViewAction getAction(){
      return action;
  }
	
	/**
	* @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	*/

  public void fillContextMenu(IMenuManager menu){
    // The selection is passed before insertion so the action reflects what is selected now.
    getAction().selectionChanged(getContext().getSelection());
    menu.insertAfter("slot3", action); //$NON-NLS-1$
  }
}
