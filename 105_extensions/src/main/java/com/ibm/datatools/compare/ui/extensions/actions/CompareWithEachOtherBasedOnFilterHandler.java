/*
 * Lets a workbench command run the compare-with-each-other action: each execution passes the
 * active part's current selection to one shared action and then runs it.
 */
package com.ibm.datatools.compare.ui.extensions.actions;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.PlatformUI;

public class CompareWithEachOtherBasedOnFilterHandler extends AbstractHandler {
	
	/**
	 * Static, so all handler instances share this action and its last received selection.
	 */
	private final static CompareWithEachOtherBasedOnFilterAction ACTION = new CompareWithEachOtherBasedOnFilterAction();
	
	public CompareWithEachOtherBasedOnFilterHandler() {
		super();
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Needs an active window, page and part whose site offers a selection provider.
		ISelectionProvider selprovider = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow()
				.getActivePage()
				.getActivePart().getSite()
				.getSelectionProvider();
		// Feeds the current selection in before run so the action works on what is selected now.
		ACTION.selectionChanged(new SelectionChangedEvent(selprovider, selprovider.getSelection()));
		ACTION.run();
		return null;
	}
	
}
