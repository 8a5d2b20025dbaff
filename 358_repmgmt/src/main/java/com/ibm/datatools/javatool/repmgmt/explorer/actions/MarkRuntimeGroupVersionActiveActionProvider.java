package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * ActionProvider to support the MarkRuntimeGroupVersionActiveAction entry in the context menu of a runtime group
 * version (no provider offered it).
 */
public class MarkRuntimeGroupVersionActiveActionProvider extends CommonActionProvider {

	private static final AbstractNavigatorViewAction action = new MarkRuntimeGroupVersionActiveAction();

	public void fillContextMenu(IMenuManager menu) {
		action.selectionChanged(getContext().getSelection());
		menu.insertAfter("slot2", action); //$NON-NLS-1$
	}
}
