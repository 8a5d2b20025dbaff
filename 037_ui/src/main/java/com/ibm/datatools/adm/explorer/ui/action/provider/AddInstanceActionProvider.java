/*
 * Adds an add-instance item to the navigator context menu, but only when exactly one element is
 * selected. Each fill creates a new private action, labels it from the message bundle and appends
 * it to the end of the menu, so nothing is shared between menus.
 */
package com.ibm.datatools.adm.explorer.ui.action.provider;

import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;

public class AddInstanceActionProvider extends CommonActionProvider
{
    private static class AddInstanceAction extends Action
    {

        @Override
        public void run()
        {
        }
    }

    public AddInstanceActionProvider()
    {
        super();
    }

    @Override
    public void fillContextMenu(IMenuManager menu)
    {
        // With no context there is no selection to inspect, so the menu stays as it is.
        if (getContext()==null)
            return;
        // The cast requires the context's selection to be a StructuredSelection; any other type
        // fails with a ClassCastException.
        StructuredSelection sel = (StructuredSelection) getContext().getSelection();
        // A selection of zero or of two or more elements returns before any item is created.
        if (sel == null || sel.isEmpty() || sel.size() > 1) 
            return;
        Object selection = sel.getFirstElement();
        Action action = new AddInstanceAction();
        action.setText(IAManager.AddInstanceAction_addInstanceActionLabel);
        menu.add(action);

        
    }

}
