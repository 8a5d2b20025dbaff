/*
 * Puts ManageRuntimeGroupActiveVersionAction into a navigator context menu. On every fill, the
 * action receives the current selection before it is inserted after "slot2", so its state matches
 * what the user right-clicked.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * The provider of the manage active runtime group version context menu action.
 */
public class ManageRuntimeGroupActiveVersionActionProvider extends CommonActionProvider {

    /**
     * Static field, so one action object serves all instances of this provider.
     */
    private static final AbstractNavigatorViewAction action = new ManageRuntimeGroupActiveVersionAction();

    protected AbstractNavigatorViewAction getAction() {
        return action;
    }

    @Override
    public void fillContextMenu(IMenuManager menu) {
        getAction().selectionChanged(getContext().getSelection());
        menu.insertAfter("slot2", action);
    }

}
