package com.ibm.datatools.project.internal.ui.explorer.popup;

import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.SameShellProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.MoveResourceAction;

/**
 * Moves the selected files or folders to a folder the user picks, then selects them in the tree.
 */
public class ResourceNavigatorMoveAction extends MoveResourceAction {

	private final TreeViewer viewer;

	public ResourceNavigatorMoveAction(Shell shell, TreeViewer viewer) {
		super(new SameShellProvider(shell));
		this.viewer = viewer;
	}

	public void run() {
		super.run();
		List destinations = getDestinations();
		if (destinations != null && !destinations.isEmpty() && viewer.getControl() != null
				&& !viewer.getControl().isDisposed()) {
			viewer.setSelection(new StructuredSelection(destinations), true);
		}
	}
}
