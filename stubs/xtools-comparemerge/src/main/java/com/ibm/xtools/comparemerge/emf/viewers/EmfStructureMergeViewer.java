// Stand-in for com.ibm.xtools.comparemerge.emf.viewers.EmfStructureMergeViewer of the compare-merge framework (another
// product, not served): the viewer of a merge session's deltas, shown in its structure pane; its input is the
// session's merge manager.
package com.ibm.xtools.comparemerge.emf.viewers;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

import com.ibm.xtools.comparemerge.diagram.internal.viewers.DiagramStructurePane;
import com.ibm.xtools.comparemerge.msl.controller.MSLMergeManager;
import com.ibm.xtools.comparemerge.ui.panes.IMergeViewerPane;

public class EmfStructureMergeViewer extends Viewer {

	private final EmfContentMergeViewer parentContentMergeViewer;
	private final IMergeViewerPane pane;
	private MSLMergeManager mergeManager;

	public EmfStructureMergeViewer(Composite parent, EmfContentMergeViewer parentContentMergeViewer) {
		this.parentContentMergeViewer = parentContentMergeViewer;
		pane = createStructurePane(parent);
	}

	protected IMergeViewerPane createStructurePane(Composite parent) {
		return new DiagramStructurePane(parent, this);
	}

	public IMergeViewerPane getStructurePane() {
		return pane;
	}

	public MSLMergeManager getMergeManager() {
		return mergeManager;
	}

	public Control getControl() {
		return pane.getControl();
	}

	public Object getInput() {
		return mergeManager;
	}

	public void setInput(Object input) {
		mergeManager = (MSLMergeManager) input;
		refresh();
	}

	public ISelection getSelection() {
		return StructuredSelection.EMPTY;
	}

	public void setSelection(ISelection selection, boolean reveal) {
	}

	public void refresh() {
		pane.refresh();
	}

	/** A delta was accepted or rejected: the merged model changed. */
	public void mergeChanged() {
		refresh();
		if (parentContentMergeViewer != null) {
			parentContentMergeViewer.mergeChanged();
		}
	}
}
