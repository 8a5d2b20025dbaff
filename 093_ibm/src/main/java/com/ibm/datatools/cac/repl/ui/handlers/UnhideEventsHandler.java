/*
 * Command handler that asks the events view to show all events again. It does nothing when that
 * view cannot be found.
 */
package com.ibm.datatools.cac.repl.ui.handlers;

import com.ibm.datatools.cac.repl.ui.views.EventsView;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class UnhideEventsHandler extends AbstractHandler {

    
    public Object execute(ExecutionEvent event) throws ExecutionException {
        EventsView view = (EventsView) WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.EventsView");
        // getViewPart can return null, for example when the view is not open, so the call is
        // guarded.
        if (view != null)
        view.unhideAllEvents();
        return null;
    }
    
}
