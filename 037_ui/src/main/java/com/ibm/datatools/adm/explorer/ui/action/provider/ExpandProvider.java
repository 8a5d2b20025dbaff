/*
 * Binds the expand action to the navigator's open command, so opening a node runs it. init keeps
 * the view site's selection provider and creates the action against the common viewer. Each
 * fillActionBars sends the current selection to the action as a change event and registers the
 * action as the global handler for "org.eclipse.ui.navigator.Open".
 */
package com.ibm.datatools.adm.explorer.ui.action.provider;

import com.ibm.datatools.adm.explorer.ui.action.ExpandAction;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class ExpandProvider extends CommonActionProvider {
	private ExpandAction action;
	private ISelectionProvider selectionProvider;

	private ExpandAction getAction(){		
		return action;
	}
	
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		selectionProvider = aSite.getViewSite().getSelectionProvider();
		action = new ExpandAction();
		// The cast requires the site's structured viewer to be a CommonViewer; any other viewer
		// type fails here with a ClassCastException.
		action.initialize((CommonViewer) aSite.getStructuredViewer());
	}
	

	/**
	 * Registers the expand action as the navigator's open handler
	 * for a non-empty selection.
	 */
	public void fillActionBars(IActionBars theActionBars) {

		// Returns early when the first element is null as well as when the selection is empty,
		// leaving any handler registered earlier in place. The cast assumes a structured
		// selection.
		if (getContext().getSelection().isEmpty()
				|| ((IStructuredSelection) getContext().getSelection()).getFirstElement() == null)
			return;
		// The selection is wrapped in a change event whose source is the selection provider
		// captured in init.
		getAction().selectionChanged(
				new SelectionChangedEvent(selectionProvider, getContext()
						.getSelection()));
		theActionBars.setGlobalActionHandler(
				"org.eclipse.ui.navigator.Open", action); //$NON-NLS-1$
	}
	
}
