/*
 * Supplies the accelerator explorer tree from the AcceleratorRoot singleton: a Database maps to
 * its AcceleratorCategory, and categories and accelerators return their own children. When a
 * database has no category yet, a background Refresher job is scheduled and the database reports
 * no children. The provider registers as a model listener on construction and unregisters in
 * dispose. modelChanged refreshes the affected subtree while keeping expanded paths open. The
 * viewer is captured in inputChanged, and until then no refresh job starts and change events are
 * ignored.
 */
package com.ibm.datatools.aqt.dse;

import com.ibm.datatools.aqt.dse.jobs.Refresher;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;

public class MartExplorerContentProvider implements ITreeContentProvider,IAcceleratorModelListener {

    private TreeViewer mViewer;
    /**
     * Most recently scheduled job; it keeps a second refresh from starting while one is waiting or
     * running.
     */
    private Refresher mRefresher;

    public MartExplorerContentProvider() {
        super();
        AcceleratorRoot.getInstance().addModelListener(this);
    }

	public void dispose() {
		AcceleratorRoot.getInstance().removeModelListener(this);
	}

	public Object[] getChildren(Object parentElement) {

		if (parentElement instanceof Database) {
			Database db = (Database) parentElement;
			AcceleratorCategory child = AcceleratorRoot.getInstance().getChild(
					db);
			// A refresh is scheduled only once a tree viewer exists; until the category is built,
			// the method falls through to an empty array.
			if (child == null && mViewer != null) {
				// Start a background job to calculate the child category
				refresh(db);
			}
			if (child != null)
				return new Object[] { child };
		} else if (parentElement instanceof AcceleratorCategory) {
			AcceleratorCategory cat = ((AcceleratorCategory) parentElement);
			if (cat.hasChildren()) {
				return cat.getChildren();
			}
		} else if (parentElement instanceof AbstractAccelerator) {
			AbstractAccelerator aqtNode = (AbstractAccelerator) parentElement;
			if (aqtNode.hasChildren()) {
				return aqtNode.getChildren();
			}
		}
		return new Object[0];
	}

	/**
	 * Top-level elements use the same rules as children of the input.
	 */
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public Object getParent(Object element) {
		Object ret = null;
		// A connection profile's parent is the viewer input, so mViewer must already be set here.
		// Element types not listed return null.
		if (element instanceof IConnectionProfile) {
			ret = mViewer.getInput();
		} else if (element instanceof AcceleratorCategory) {
			ret = ((AcceleratorCategory) element).getParent();
		} else if (element instanceof Accelerator) {
			ret = ((Accelerator) element).getParent();
		} else if (element instanceof DeployedMart) {
			ret = ((DeployedMart) element).getParent();
		}
		return ret;
	}

	public boolean hasChildren(Object element) {
		boolean ret = false;
		if (element instanceof IConnectionProfile) {
			// Only the singleton is obtained here, and a connection profile reports no children.
			AcceleratorRoot.getInstance();
		} else if (element instanceof Database) {
			Database database = (Database) element;
			// A database without a category reports no children yet and triggers the same
			// background refresh as getChildren.
			if (AcceleratorRoot.getInstance().getChild(database) == null) {
				if (mViewer != null) {
					refresh(database);
				}
				ret = false;
			} else {
				ret = true;
			}
		} else if (element instanceof AcceleratorCategory) {
			ret = ((AcceleratorCategory) element).hasChildren();
		} else if (element instanceof AbstractAccelerator) {
			ret = ((AbstractAccelerator) element).hasChildren();
		}
		return ret;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if (viewer instanceof TreeViewer) {
			// Viewers that are not TreeViewers are ignored, and any earlier tree viewer is kept.
			mViewer = (TreeViewer) viewer;
		}

	}

	@Override
	public void modelChanged(EventType eventType, IAqtDseNode[] nodes,
			IAqtDseNode fromNodeRef) {
		if (mViewer == null)
			return;

		// state before refresh
		TreePath[] expandedBefore = mViewer.getExpandedTreePaths();

		// Events fired by the root must carry AcceleratorCategory nodes, because each is cast and
		// its parent element is refreshed so labels are recomputed.
		if (fromNodeRef instanceof AcceleratorRoot && nodes != null) {
			// Refresh category to trigger label providers
			for (IAqtDseNode node : nodes) {
				mViewer.refresh(((AcceleratorCategory) node).getParent());
			}
		} else {
			mViewer.refresh(fromNodeRef);
		}
		// state after refresh
		mViewer.setExpandedTreePaths(expandedBefore);

		// Expand and select the new accelerator or accelerator nodes
		if (eventType == EventType.MARTDEPLOYED && fromNodeRef instanceof AbstractAccelerator) {
			mViewer.expandToLevel(fromNodeRef, 1);
			if (nodes != null) {
				mViewer.setSelection(new StructuredSelection(nodes));
			} else {
				mViewer.setSelection(new StructuredSelection(fromNodeRef));
			}
		}

	}

	private void refresh(Database db) {
		// Job.NONE means the previous job is neither waiting, sleeping nor running. While it is
		// busy, any new request, including one for another database, is dropped.
		if (mRefresher == null || mRefresher.getState() == Job.NONE) {
			mRefresher = Refresher.getInstance(db);
			mRefresher.schedule();
		}
	}
}
