/*
 * Command handler that feeds the active part's current selection to one shared compare-with-source
 * action and then runs it.
 */
package com.ibm.datatools.compare.internal.ui;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.PlatformUI;

public class CompareWithSourceHandler extends AbstractHandler {

	/**
	 * Shared by all handler instances, so the selection given on each execute replaces any earlier
	 * one.
	 */
	private static final CompareWithSourceAction ACTION = new CompareWithSourceAction();

	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelectionProvider selprovider = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getActivePart()
				.getSite().getSelectionProvider();
		// The selection is passed in first because run works on whatever selection the action
		// holds.
		ACTION.selectionChanged(new SelectionChangedEvent(selprovider,selprovider.getSelection()));
		ACTION.run();
		return null;
	}
}
