// Stands in for the data tools RevisedRefreshAction (connectivity.sqm.server.ui): reloads the selected
// catalog objects from their database and redraws them in the viewer; a subclass may stop it (e.g. when
// editors hold the objects) through isActionOK.
package org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.actions.popup;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.IActionDelegate;

public class RevisedRefreshAction extends Action implements IActionDelegate {
	private final StructuredViewer viewer;
	private ISelection selection;

	public RevisedRefreshAction(StructuredViewer viewer) {
		super("Refresh"); //$NON-NLS-1$
		this.viewer = viewer;
	}

	public void selectionChanged(IAction action, ISelection selection) {
		setSelection(selection);
	}

	protected void setSelection(ISelection selection) {
		this.selection = selection;
	}

	protected ISelection getSelection() {
		return selection;
	}

	/** Whether the refresh may go on; related open objects are those it would change under an editor. */
	protected boolean isActionOK(ISelection selection, ArrayList relatedOpenObjects) {
		return true;
	}

	public void run(IAction action) {
		run();
	}

	public void run() {
		if (!(selection instanceof IStructuredSelection) || !isActionOK(selection, new ArrayList())) {
			return;
		}
		for (Object element : ((IStructuredSelection) selection).toArray()) {
			if (element instanceof ICatalogObject) {
				((ICatalogObject) element).refresh();
			}
			if (viewer != null) {
				viewer.refresh(element);
			}
		}
	}
}
