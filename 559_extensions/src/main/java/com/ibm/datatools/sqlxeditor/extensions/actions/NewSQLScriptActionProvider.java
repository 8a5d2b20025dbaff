/*
 * Adds one shared new-SQL-script action to an explorer context menu, placed after the "slot2"
 * entry, and refreshes the action's viewer and selection each time the menu is filled.
 */
package com.ibm.datatools.sqlxeditor.extensions.actions;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractActionProvider;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class NewSQLScriptActionProvider extends AbstractActionProvider {
    
    /**
     * Static, so every provider instance shares this one action, and its viewer and selection hold
     * whatever the most recent fillContextMenu call set.
     */
    private static final AbstractAction action = new NewSQLScriptAction();
    
    protected AbstractAction getAction() {
        return action;
    }

    public void fillContextMenu(IMenuManager menu) {
        getAction().setCommonViewer(viewer);      
        getAction().selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
        menu.insertAfter("slot2", action);
    }
}
