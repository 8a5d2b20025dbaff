package com.ibm.datatools.db2.luw.serverdiscovery.ui.explorer.actions.popup;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Parent class for all actions
 */
abstract class AbstractAction extends
		com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction implements IViewActionDelegate {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action
	 * .IAction, org.eclipse.jface.viewers.ISelection)
	 */

	public void selectionChanged(IAction action, ISelection selection) {
		// Each selection change is handed to the subclass, which owns where the selection is kept;
		// getSelection returns only what setSelection stored.
		setSelection(selection);
	}

	/**
	 * Sets the selection
	 * 
	 * @param selection
	 */
	protected abstract void setSelection(ISelection selection);

	/**
	 * get the selection
	 * 
	 * @return ISelection
	 */
	protected abstract ISelection getSelection();

	/**
	 * does nothing. Method implemented to remove the need to implement it in
	 * every subclass.
	 */
	public void init(IViewPart view) {
		// empty. Method implemented to remove the need to implement it in every
		// subclass.
	}

	/**
	 * Does nothing. Method implemented to remove the need to implement this
	 * method in every class. This method is left to be implemented in sub
	 * classes.
	 */
	public void init(IAction action) {

	}

	/**
	 * Does nothing. Method implemented to remove the need to implement this
	 * method in every class. This method is left to be implemented in sub
	 * classes.
	 */
	public void dispose() {

	}

	/**
	 * Delegates to run(IAction), ignoring the event.
	 */
	public void runWithEvent(IAction action, Event event) {
		// The event is dropped, so a subclass sees the same call whether the action came from a
		// menu or from an event source.
		run(action);
	}
}
