package com.ibm.datatools.modeler.modelanalysis.actions;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.PlatformUI;

/**
 * This handler runs the Show Related action for the selection of the active part.
 * 
 */
public class ShowRelatedHandler extends AbstractHandler {
	/**
	 * This action is separate from the one used by the popup provider; both schedule jobs under
	 * the same MUTEX.
	 */
	private static final ShowRelatedAction ACTION = new ShowRelatedAction();

	/**
	 * @see org.eclipse.core.commands.IHandler#execute(ExecutionEvent)
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Throws if there is no active window, page or part.
		ISelectionProvider selprovider = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite()
				.getSelectionProvider();
		// Pass the current selection to the action before running it
		ACTION.selectionChanged(new SelectionChangedEvent(selprovider, selprovider.getSelection()));
		// The synthetic event above sets the enabled state first, but run() opens the dialog
		// whether or not the action is enabled.
		ACTION.run();
		return null;
	}
}
