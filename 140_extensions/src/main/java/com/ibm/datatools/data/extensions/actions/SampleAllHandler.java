/*
 * Runs the sample-all action as a command handler, using whatever the active workbench part
 * currently has selected. Each execute pushes the current selection into the action and then runs
 * it, so the action always sees the selection at the moment the command fires.
 */
package com.ibm.datatools.data.extensions.actions;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class SampleAllHandler extends AbstractHandler {

	/**
	 * One static action is shared by every handler instance, so its state is whatever the last
	 * selectionChanged call left it with.
	 */
	private static final SampleAllAction ACTION = new SampleAllAction();
	
	/**
	 * The constructor.
	 */
	public SampleAllHandler() {
		super();
	}

	/**
	 * the command has been executed, so extract the needed information
	 * from the application context.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		ISelectionProvider selprovider = page.getActivePart().getSite().getSelectionProvider();
		// The selection is delivered as a synthetic SelectionChangedEvent before run, because the
		// action works on the selection it was last told about.
		ACTION.selectionChanged(new SelectionChangedEvent(selprovider, selprovider.getSelection()));
		ACTION.run();
		return null;
	}
}
