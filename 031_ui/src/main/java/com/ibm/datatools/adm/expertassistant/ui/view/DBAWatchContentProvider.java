/*
 * Feeds a JFace tree viewer with DBA watch entries and keeps it current. inputChanged records the
 * viewer, the get methods walk each entry's child list, and update, called by an observed
 * Observable, refreshes the viewer and reveals each entry it is told of; String messages are
 * ignored.
 */
package com.ibm.datatools.adm.expertassistant.ui.view;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

/**
 * Tree contents of the DBA watch: the children of each entry; the input's children are the top
 * level. It observes the entry factory and refreshes the viewer when entries are made.
 */
public class DBAWatchContentProvider implements ITreeContentProvider, Observer {

	/**
	 * Set by inputChanged only for a TreeViewer and cleared by dispose; update does nothing while
	 * it is null.
	 */
	private TreeViewer viewer;

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof DBAWatchEntry) {
			return ((DBAWatchEntry) parentElement).getChildren().toArray();
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		return element instanceof DBAWatchEntry ? ((DBAWatchEntry) element).getParent() : null;
	}

	public boolean hasChildren(Object element) {
		return element instanceof DBAWatchEntry && !((DBAWatchEntry) element).getChildren().isEmpty();
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = viewer instanceof TreeViewer ? (TreeViewer) viewer : null;
	}

	public void dispose() {
		viewer = null;
	}

	public void update(Observable observable, final Object what) {
		if (!(what instanceof DBAWatchEntry) || viewer == null) {
			return;
		}
		Display display = Display.getDefault();
		Runnable refresh = new Runnable() {
			public void run() {
				if (viewer != null && !viewer.getControl().isDisposed()) {
					viewer.refresh();
					viewer.expandToLevel(what, 0);
				}
			}
		};
		// On the display's thread the refresh runs at once; otherwise asyncExec queues it, so run
		// checks the viewer and its control again.
		if (Display.getCurrent() == display) {
			refresh.run();
		} else {
			display.asyncExec(refresh);
		}
	}
}
