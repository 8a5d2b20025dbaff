package com.ibm.datatools.repmgmt.explorer.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Base of the repository explorer's context menu actions: each takes the current selection from its
 * action provider before the menu shows.
 */
public abstract class AbstractNavigatorViewAction extends Action {

	public AbstractNavigatorViewAction() {
		initialize();
	}

	/**
	 * Sets the action's text; called from the constructor.
	 */
	protected abstract void initialize();

	public abstract void selectionChanged(ISelection selection);

	/**
	 * The selected element, or null unless exactly one element is selected.
	 */
	protected Object getSelection(ISelection selection) {
		if (selection instanceof IStructuredSelection && ((IStructuredSelection) selection).size() == 1)
			return ((IStructuredSelection) selection).getFirstElement();
		return null;
	}

	/**
	 * Shows the repositories again after they changed.
	 */
	protected void refreshView() {
		com.ibm.datatools.repmgmt.explorer.RepositoryExplorerView view =
			com.ibm.datatools.repmgmt.explorer.RepositoryExplorerView.getRepositoryExplorerView();
		if (view != null)
			view.getCommonViewer().refresh();
	}
}
