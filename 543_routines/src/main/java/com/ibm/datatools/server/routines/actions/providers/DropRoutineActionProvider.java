/*
 * Adds the shared DropRoutineAction to a navigator context menu just after the "group.reorganize"
 * entry. Before adding it, the provider gives the action the current viewer and selection.
 */
package com.ibm.datatools.server.routines.actions.providers;

import com.ibm.datatools.server.routines.actions.DropRoutineAction;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractActionProvider;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class DropRoutineActionProvider extends AbstractActionProvider
{
	/**
	 * Static, so one action instance serves every provider instance; each menu fill resets its
	 * viewer and selection.
	 */
	private static final AbstractAction action = new DropRoutineAction();
	
	protected AbstractAction getAction()
	{
		return action;
	}
	
	public void fillContextMenu( IMenuManager menu )
    {
        getAction().setCommonViewer(viewer);
        // The selection is wrapped in a SelectionChangedEvent so the action can update its enabled
        // state before it is shown.
        getAction().selectionChanged( new SelectionChangedEvent( selectionProvider, getContext().getSelection() ) );
    	
    	menu.insertAfter("group.reorganize", action);
    }
}
