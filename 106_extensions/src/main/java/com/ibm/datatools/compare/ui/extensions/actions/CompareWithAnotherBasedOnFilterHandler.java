/*
 * Runs the compare-with-another action as a command handler. It takes the active part's selection
 * provider and pushes its current selection into one shared static action through
 * selectionChanged, so the action sees the current selection, then calls run. execute always
 * returns null.
 */
package com.ibm.datatools.compare.ui.extensions.actions;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.PlatformUI;

public class CompareWithAnotherBasedOnFilterHandler extends AbstractHandler {

	private static final CompareWithAnotherBasedOnFilterAction ACTION = new CompareWithAnotherBasedOnFilterAction();

	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelectionProvider selprovider = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getSelectionProvider();
		// This must come before run, because run reads the selection that selectionChanged
		// records.
		ACTION.selectionChanged(new SelectionChangedEvent(selprovider, selprovider.getSelection()));
		ACTION.run();
		return null;
	}
}
