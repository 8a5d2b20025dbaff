/*
 * Runs the compare-with-each-other action as a command handler. It takes the active part's
 * selection provider and pushes its current selection into one shared static action through
 * selectionChanged, so the action's event holds that selection, then calls run. execute always
 * returns null.
 */
package com.ibm.datatools.compare.ui.extensions.actions;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.PlatformUI;

public class CompareWithEachOtherBasedOnFilterHandler extends AbstractHandler {

	private static final CompareWithEachOtherBasedOnFilterAction ACTION = new CompareWithEachOtherBasedOnFilterAction();

	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelectionProvider selprovider = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getSelectionProvider();
		// This must precede run, since run reads the selection from the event that
		// selectionChanged records.
		ACTION.selectionChanged(new SelectionChangedEvent(selprovider, selprovider.getSelection()));
		ACTION.run();
		return null;
	}
}
