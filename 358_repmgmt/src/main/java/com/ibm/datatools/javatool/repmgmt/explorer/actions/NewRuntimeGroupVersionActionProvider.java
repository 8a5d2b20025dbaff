/*
 * Adds NewRuntimeGroupVersionAction to a navigator context menu. Each fill first hands the action
 * the view's current selection, then inserts it after the "slot1" group.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * The provider of the new runtime group version context menu action.
 */
public class NewRuntimeGroupVersionActionProvider extends CommonActionProvider {

    /**
     * A single static action object is reused by every instance of this provider.
     */
    private static final AbstractNavigatorViewAction action = new NewRuntimeGroupVersionAction();

    protected AbstractNavigatorViewAction getAction() {
        return action;
    }

    @Override
    public void fillContextMenu(IMenuManager menu) {
        getAction().selectionChanged(getContext().getSelection());
        menu.insertAfter("slot1", action);
    }

}
