/*
 * Places NewRuntimeGroupAction in a navigator context menu. On each fill, the action is told the
 * current selection, which sets its enabled state, and is then inserted after the "slot1" group.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * The provider of the new runtime group context menu action.
 */
public class NewRuntimeGroupActionProvider extends CommonActionProvider {

    /**
     * Static, so all provider instances share one action and the node it last stored.
     */
    private static final AbstractNavigatorViewAction action = new NewRuntimeGroupAction();

    protected AbstractNavigatorViewAction getAction() {
        return action;
    }

    @Override
    public void fillContextMenu(IMenuManager menu) {
        getAction().selectionChanged(getContext().getSelection());
        menu.insertAfter("slot1", action);
    }

}
