// Stands in for the data tools SQL builder's GridContentProvider (sqltools.sqlbuilder.views): the content provider
// of the builder's grids, on the model's item provider adapter factory; the grid is shown again at once whenever its
// statement (or anything in it) changes. Subclasses give the rows (getElements).
package org.eclipse.datatools.sqltools.sqlbuilder.views;

import java.util.Vector;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public abstract class GridContentProvider implements IStructuredContentProvider {

	protected AdapterFactory adapterFactory;

	/** The rows of the grid, as the subclass made them for the input. */
	protected Vector tableElements;

	private Viewer viewer;

	private Notifier input;

	private final EContentAdapter listener = new EContentAdapter() {
		public void notifyChanged(Notification notification) {
			super.notifyChanged(notification);
			if (!notification.isTouch() && viewer != null && viewer.getControl() != null && !viewer.getControl().isDisposed()) {
				viewer.refresh();
			}
		}
	};

	public GridContentProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = viewer;
		if (input != null) {
			input.eAdapters().remove(listener);
		}
		input = newInput instanceof Notifier ? (Notifier) newInput : null;
		if (input != null) {
			input.eAdapters().add(listener);
		}
	}

	public void dispose() {
		inputChanged(viewer, input, null);
	}
}
