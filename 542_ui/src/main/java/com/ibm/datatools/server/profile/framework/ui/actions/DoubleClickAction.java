/*
 * Opens a server profile when the user double-clicks it, by handing the current selection to a
 * fresh OpenProfileAction and running it. Double-clicks on any other kind of element are ignored.
 */
package com.ibm.datatools.server.profile.framework.ui.actions;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;

public class DoubleClickAction extends Action {

	ISelectionProvider provider;
	
	public DoubleClickAction(ISelectionProvider provider) {
		this.provider = provider;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// perform action
		IStructuredSelection selection = (IStructuredSelection)provider.getSelection();
		// The cast assumes the provider always returns a structured selection.
		Object firstElement = selection.getFirstElement();
		if(firstElement instanceof IServerProfile) {
			OpenProfileAction action = new OpenProfileAction(provider);
			// The selection is passed first so the new action holds it before run executes.
			action.selectionChanged(selection);
			action.run();
		}
	}
}
