// Stands in for the data tools RefreshViewAction (connectivity.ui): reloads the selected catalog objects (a
// connected profile's: its database) from their database and redraws the selected elements in the viewer
// (those handed to it, else the viewer's own selection; the whole viewer when there are none); m_selobj is
// the first selected element; view is the view it was contributed to.
package org.eclipse.datatools.connectivity.ui.actions;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileContentProvider;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class RefreshViewAction extends Action implements IViewActionDelegate {
	private final StructuredViewer viewer;
	private ISelection selection;

	/** The view the action was contributed to, where it was (as a view action delegate). */
	protected IViewPart view;

	/** The first element of the selection handed to the action; null where it is empty. */
	protected Object m_selobj;

	public RefreshViewAction(StructuredViewer viewer) {
		super("Refresh"); //$NON-NLS-1$
		this.viewer = viewer;
	}

	public void init(IViewPart view) {
		this.view = view;
	}

	public void selectionChanged(IAction action, ISelection selection) {
		this.selection = selection;
		m_selobj = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement() : null;
	}

	public void run(IAction action) {
		run();
	}

	public void run() {
		ISelection current = selection != null ? selection : viewer.getSelection();
		if (!(current instanceof IStructuredSelection) || current.isEmpty()) {
			viewer.refresh();
			return;
		}
		for (Object element : ((IStructuredSelection) current).toArray()) {
			ConnectionInfo info = element instanceof IConnectionProfile ? ConnectionProfileContentProvider.connectionInfo((IConnectionProfile) element) : null;
			Object catalog = info != null ? info.getSharedDatabase() : element;
			if (catalog instanceof ICatalogObject) {
				((ICatalogObject) catalog).refresh();
			}
			viewer.refresh(element);
		}
	}
}
