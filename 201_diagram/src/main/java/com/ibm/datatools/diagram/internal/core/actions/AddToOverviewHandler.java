/*
 * Explorer command handler that forwards the current workbench selection to a single shared
 * add-to-overview action and runs it.
 */
package com.ibm.datatools.diagram.internal.core.actions;

import com.ibm.datatools.diagram.internal.core.popups.pdm.AddToOverviewDataDiagram;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.PlatformUI;

/**
 * This is the command handler for the Explorer view.
 */
public class AddToOverviewHandler extends AbstractHandler {
	
	/**
	 * One static action instance serves every handler instance, so its state persists between
	 * executions.
	 */
	private static final AddToOverviewDataDiagram ACTION = new AddToOverviewDataDiagram();

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Requires an active window, page and part; a null at any step throws
		// NullPointerException.
		ISelectionProvider selprovider = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getSelectionProvider();
		// The view id is set again on each execution, before the selection is passed in.
		ACTION.setViewId("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator");
		// A synthetic selection event hands the action the current selection before run, since run
		// acts on the state set here.
		ACTION.selectionChanged(new SelectionChangedEvent(selprovider, selprovider.getSelection()));
		ACTION.run();
		return null;
	}
}
