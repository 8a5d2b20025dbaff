/*
 * Adds the Java code generation action for tables and similar objects to the model explorer popup
 * menu, after the "slot3" marker. One static action is shared by every provider instance. Filling
 * the menu hands it the current selection, and flush resets it once the base class has flushed.
 */
package com.ibm.datatools.javatool.ui.actions.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractConnectionAwareActionProvider;
import com.ibm.datatools.javatool.ui.actions.AbstractNavigatorViewAction;
import com.ibm.datatools.javatool.ui.actions.GenTableCodeAction;

import org.eclipse.jface.action.IMenuManager;

/**
 * Model explorer popup menu action provider for Generating Java Code for 
 * Tables/Views/Indexes/Synonyms/UDTs
 */
public class GenTableCodeActionProvider extends AbstractConnectionAwareActionProvider {
	  
  private static final AbstractNavigatorViewAction action = new GenTableCodeAction();
     
	
	/**
	* @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractConnectionAwareActionProvider#flush()
	*/
	@Override
	public void flush() {
		super.flush();
		// The action is static and outlives this provider, so flushing leaves it with an empty
		// selection rather than the last one.
		action.selectionChanged(EMPTY_SELECTION);
	}

	/**
	* @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	*/
  public void fillContextMenu(IMenuManager menu){
    action.selectionChanged(getContext().getSelection());
    menu.insertAfter("slot3", action); //$NON-NLS-1$
  }
}
