/*
 * Command handler that validates the active part's current selection. It feeds that selection into
 * a single ValidateAction shared by all handler instances and calls, then runs the action.
 */
package com.ibm.datatools.validation.ui.command;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.PlatformUI;

public class ValidateHandler extends AbstractHandler {

    /**
     * Static, so every handler and every execution reuses one action and its delegate.
     */
    private static final ValidateAction ACTION = new ValidateAction();

    /**
     * The constructor.
     */
    public ValidateHandler() {}

    public Object execute(ExecutionEvent event) throws ExecutionException {
        // Walks workbench, active window, page, part and site to reach the active part's selection
        // provider.
        ISelectionProvider selprovider =
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getSelectionProvider();
        // passes the active part's selection to the
        // shared action via selectionChanged()
        // and then runs it
        ACTION.selectionChanged(new SelectionChangedEvent(selprovider, selprovider.getSelection()));
        ACTION.run();

        // The handler produces no result value.
        return null;
    }

}
