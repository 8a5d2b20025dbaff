/*
 * Adds an add-database item to the navigator context menu, but only when exactly one element is
 * selected. Each fill creates a new private action, labels it from the message bundle and appends
 * it to the end of the menu, so no action state carries over between menus.
 */
package com.ibm.datatools.adm.explorer.ui.action.provider;

import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;

public class AddDatabaseActionProvider extends CommonActionProvider
{
    private static class AddDatabaseAction extends Action
    {

        @Override
        public void run()
        {
        }
    }

    public AddDatabaseActionProvider()
    {
        super();
    }

    @Override
    public void fillContextMenu(IMenuManager menu)
    {
        // With no context there is no selection to inspect, so the menu is left unchanged.
        if (getContext()==null)
            return;
        // The cast assumes the context's selection is a StructuredSelection; any other selection
        // type would throw a ClassCastException here.
        StructuredSelection sel = (StructuredSelection) getContext().getSelection();
        // Empty and multi-element selections get no item; for example, two selected nodes give
        // size 2 and the method returns early.
        if (sel == null || sel.isEmpty() || sel.size() > 1) 
            return;
        Object selection = sel.getFirstElement();
        
        Action action = new AddDatabaseAction();
        action.setText(IAManager.AddDatabaseAction_addDatabaseActionLabel);
        menu.add(action);

        
    }

}
