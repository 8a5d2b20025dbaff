package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractDBExplorerDropAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.DropDBAction;

import org.eclipse.jface.action.IMenuManager;

/** 
 * DBDropProvider contributes the drop database action to the context menu.
 *
 */
public class DBDropProvider extends AbstractConnectionAwareActionProvider {
	private static final String DROP_GROUP = "group.reorganize"; //$NON-NLS-1$

	/**
	 * Created once per provider and reused for every menu that is shown.
	 */
	private AbstractDBExplorerDropAction dropDBAction = new DropDBAction();

	/** 
	 * fillContextMenu(IMenuManager) -> void If the action is available for the selection, show it in the menu, otherwise,
	 * remove it from the menu
	 */
	public void fillContextMenu(IMenuManager aMenu) {
		// Without a context the action is left out of the menu. With one, the action gets the
		// selection first so its enablement is current.
		if (getContext() != null) {			
			dropDBAction.selectionChanged(null, getContext()
					.getSelection());	
			aMenu.appendToGroup(DROP_GROUP, dropDBAction);
		}
	}
	

	/**
	 * flush() -> void This implementation clears the context and resets
	 * the drop action to an empty selection
	 */
	public void flush() {		
		// Overrides the base flush because this provider does not go through getAction. The drop
		// action is reset directly to the empty selection.
		setContext(null);
		if(dropDBAction!=null)
			dropDBAction.selectionChanged(null, EMPTY_SELECTION);

	}	
}
