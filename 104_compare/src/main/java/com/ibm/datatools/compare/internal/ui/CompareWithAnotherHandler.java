/*
 * Command handler that runs one shared compare-with-another action on whatever the active
 * workbench part currently has selected.
 */
package com.ibm.datatools.compare.internal.ui;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.PlatformUI;

public class CompareWithAnotherHandler extends AbstractHandler {

	/**
	 * A single static action serves every handler instance, so each call overwrites its selection
	 * before running it.
	 */
	private static final CompareWithAnotherAction ACTION = new CompareWithAnotherAction();

	public CompareWithAnotherHandler() {
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelectionProvider selprovider = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getActivePart()
				.getSite().getSelectionProvider();
		// The action must receive the current selection before run, or it would act on whatever
		// was selected last.
		ACTION.selectionChanged(new SelectionChangedEvent(selprovider,selprovider.getSelection()));
		ACTION.run();
		return null;
	}
}
