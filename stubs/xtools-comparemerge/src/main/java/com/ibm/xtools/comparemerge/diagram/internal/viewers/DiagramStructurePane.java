// Stand-in for com.ibm.xtools.comparemerge.diagram.internal.viewers.DiagramStructurePane of the compare-merge
// framework (another product, not served): the structure pane of a merge: the incoming deltas as a tree (laid out by
// the session's first delta tree builder, filtered by its filters), each marked when accepted, rejected or in
// conflict; its context menu accepts (merges) or rejects the selected deltas.
package com.ibm.xtools.comparemerge.diagram.internal.viewers;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.deltatree.IDeltaTreeBuilder;
import com.ibm.xtools.comparemerge.emf.deltatree.IDeltaTreeContext;
import com.ibm.xtools.comparemerge.emf.viewers.EmfStructureMergeViewer;
import com.ibm.xtools.comparemerge.msl.controller.MSLMergeManager;
import com.ibm.xtools.comparemerge.ui.internal.utils.StructureNode;
import com.ibm.xtools.comparemerge.ui.panes.IMergeViewerPane;

public class DiagramStructurePane implements IMergeViewerPane, SelectionListener {

	protected final EmfStructureMergeViewer _parentMergeViewer;
	private final TreeViewer treeViewer;

	public DiagramStructurePane(Composite parentComposite, EmfStructureMergeViewer parentMergeViewer) {
		_parentMergeViewer = parentMergeViewer;
		treeViewer = new TreeViewer(parentComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		treeViewer.setContentProvider(new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				MSLMergeManager manager = (MSLMergeManager) input;
				if (manager == null || manager.getContributors().length == 0) {
					return new Object[0];
				}
				IDeltaTreeBuilder builder = manager.getDeltaTreeBuilders()[0];
				return builder.buildTree(manager.getDeltaContainer(manager.getContributors()[0]).getDeltas(), null,
						new IDeltaTreeContext() {
							public MSLMergeManager getMergeManager() {
								return _parentMergeViewer.getMergeManager();
							}
						}).toArray();
			}

			public Object[] getChildren(Object parent) {
				return ((StructureNode) parent).getChildren().toArray();
			}

			public Object getParent(Object element) {
				return ((StructureNode) element).getParent();
			}

			public boolean hasChildren(Object element) {
				return !((StructureNode) element).getChildren().isEmpty();
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			public void dispose() {
			}
		});
		treeViewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				StructureNode node = (StructureNode) element;
				Delta delta = node.getAdapter(Delta.class);
				MSLMergeManager manager = getMergeManager();
				String mark = delta == null || manager == null ? "" //$NON-NLS-1$
						: manager.isAccepted(delta) ? "\u2713 " : manager.isRejected(delta) ? "\u2717 " : ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return mark + node.getShortName() + (delta != null && delta.isConflicting() ? " (conflict)" : ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
		});
		treeViewer.getTree().addSelectionListener(this);
		MenuManager menuManager = new MenuManager();
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}
		});
		treeViewer.getTree().setMenu(menuManager.createContextMenu(treeViewer.getTree()));
	}

	public Control getControl() {
		return treeViewer.getControl();
	}

	public TreeViewer getTreeViewer() {
		return treeViewer;
	}

	public Shell getShell() {
		return treeViewer.getControl().getShell();
	}

	public MSLMergeManager getMergeManager() {
		return _parentMergeViewer.getMergeManager();
	}

	public void refresh() {
		if (treeViewer.getInput() != getMergeManager()) {
			treeViewer.setInput(getMergeManager());
			treeViewer.expandAll();
		} else {
			treeViewer.refresh(true);
		}
	}

	/** The first selected node, or null. */
	public StructureNode getSelectedNode() {
		Object node = ((IStructuredSelection) treeViewer.getSelection()).getFirstElement();
		return (StructureNode) node;
	}

	public void widgetSelected(SelectionEvent e) {
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		accept(true);
	}

	/** Accept and Reject of the selected deltas. */
	protected void fillContextMenu(IMenuManager menuManager) {
		if (getSelectedNode() == null) {
			return;
		}
		menuManager.add(new Action("Accept") { //$NON-NLS-1$
			public void run() {
				accept(true);
			}
		});
		menuManager.add(new Action("Reject") { //$NON-NLS-1$
			public void run() {
				accept(false);
			}
		});
	}

	/** Accepts (merges) or rejects the selected deltas, those of a selected group or composite included. */
	public void accept(boolean accept) {
		MSLMergeManager manager = getMergeManager();
		for (Iterator it = ((IStructuredSelection) treeViewer.getSelection()).iterator(); it.hasNext();) {
			accept(manager, (StructureNode) it.next(), accept);
		}
		_parentMergeViewer.mergeChanged();
	}

	private void accept(MSLMergeManager manager, StructureNode node, boolean accept) {
		Delta delta = node.getAdapter(Delta.class);
		if (delta != null) {
			if (accept) {
				manager.accept(delta);
			} else {
				manager.reject(delta);
			}
			return;
		}
		for (Iterator it = ((List) node.getChildren()).iterator(); it.hasNext();) {
			accept(manager, (StructureNode) it.next(), accept);
		}
	}
}
