/*
 * Runs the filter-based compare action for the command framework. It shares one static action
 * instance and passes it the active part's current selection through selectionChanged before
 * calling run. It always returns null.
 */
package com.ibm.datatools.compare.ui.extensions.actions;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.PlatformUI;

/**
 * Handler for the "Compare with Source based on Filter" command.
 * 
 */
public class CompareWithSourceBasedOnFilterHandler extends AbstractHandler {

    private static final CompareWithSourceBasedOnFilterAction ACTION =
            new CompareWithSourceBasedOnFilterAction();

    public Object execute(ExecutionEvent event) throws ExecutionException {
        ISelectionProvider selprovider = PlatformUI.getWorkbench()
            .getActiveWorkbenchWindow()
            .getActivePage()
            .getActivePart()
            .getSite()
            .getSelectionProvider();

        // The selection comes from the active workbench page's active part; this chain needs an
        // active window, page and part to exist.
        ACTION.selectionChanged(new SelectionChangedEvent(selprovider, selprovider
                .getSelection()));
        ACTION.run();

        return null;
    }

}
