/*
 * Shows a mapping root in the Outline as a tree built from the root's specification and the
 * mapping file, and turns a selection of mapping nodes into a selection in the owning editor.
 * Providers and model may be set before the control exists: each setter stores its value and
 * applies it only when a tree viewer is there, and createControl applies what was stored. A model
 * change rebuilds the whole tree and re-expands the nodes whose model objects are still found in
 * it.
 */
package com.ibm.datatools.metadata.mapping.edit.presentation;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineviewFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.mapping.MappingRoot;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;

/**
 * The Outline of a mapping editor: the mapping model as a tree (the outline view model: schemas, mapping
 * groups, mappings with their conditions, sorts and transformations); selecting mappings there selects them in
 * the editor.
 */
public class MappingOutlinePage extends ContentOutlinePage {

	protected MappingEditor editor;

	protected ILabelProvider labelProvider;

	protected ITreeContentProvider contentProvider;

	/**
	 * Passed to loadTree each time the tree is built, so setting it after setModel only takes
	 * effect on the next rebuild.
	 */
	protected IFile file;

	protected MappingRoot model;

	public MappingOutlinePage(MappingEditor editor) {
		this.editor = editor;
	}

	public void setLabelProvider(ILabelProvider labelProvider) {
		this.labelProvider = labelProvider;
		if (getTreeViewer() != null) {
			getTreeViewer().setLabelProvider(labelProvider);
		}
	}

	public void setContentProvider(ITreeContentProvider contentProvider) {
		this.contentProvider = contentProvider;
		if (getTreeViewer() != null) {
			getTreeViewer().setContentProvider(contentProvider);
		}
	}

	/** The mapping file, the resource the outline model reads bookmarks and markers from. */
	public void setFile(IFile file) {
		this.file = file;
	}

	/** Shows the mapping model of the mapping root. */
	public void setModel(MappingRoot model) {
		this.model = model;
		if (getTreeViewer() != null) {
			getTreeViewer().setInput(createTreeModel());
			getTreeViewer().expandToLevel(2);
		}
	}

	/** The mapping model changed: the tree is made again, keeping what was expanded. */
	public void notifyChanged(Notification notification) {
		TreeViewer viewer = getTreeViewer();
		if (viewer == null || viewer.getControl().isDisposed()) {
			return;
		}
		// These nodes belong to the old tree model; after the rebuild they are matched to new
		// nodes by their associated model object, not by node identity.
		Object[] expanded = viewer.getExpandedElements();
		viewer.setInput(createTreeModel());
		viewer.expandToLevel(2);
		List again = new ArrayList();
		for (int i = 0; i < expanded.length; i++) {
			if (expanded[i] instanceof OutlineViewTreeNode) {
				Object associated = ((OutlineViewTreeNode) expanded[i]).getAssociatedModelObject();
				// Nodes whose object is null or no longer in the new tree are dropped, so a
				// deleted mapping is simply not re-expanded.
				Object node = find(viewer.getInput(), associated);
				if (node != null) {
					again.add(node);
				}
			}
		}
		for (Iterator i = again.iterator(); i.hasNext();) {
			viewer.setExpandedState(i.next(), true);
		}
	}

	/**
	 * Depth-first search through the content provider for the first node whose associated model
	 * object equals the given one; returns null without a content provider or for a null object.
	 * Each call walks from the root, so restoring n expanded nodes costs n walks.
	 */
	private Object find(Object parent, Object associated) {
		if (associated == null || contentProvider == null) {
			return null;
		}
		Object[] children = contentProvider.getChildren(parent);
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof OutlineViewTreeNode
					&& associated.equals(((OutlineViewTreeNode) children[i]).getAssociatedModelObject())) {
				return children[i];
			}
			Object found = find(children[i], associated);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	protected Object createTreeModel() {
		// A null input leaves the viewer empty when the root is not an MSL mapping root or has no
		// root specification.
		if (!(model instanceof MSLMappingRoot)) {
			return null;
		}
		MSLMappingRootSpecification spec = MSLMappingModelHelper.getMSLMappingRootSpecification((MSLMappingRoot) model);
		if (spec == null) {
			return null;
		}
		OutlineViewTreeModel treeModel = OutlineviewFactory.eINSTANCE.createOutlineViewTreeModel();
		treeModel.loadTree(spec, file);
		return treeModel;
	}

	public void createControl(Composite parent) {
		super.createControl(parent);
		TreeViewer viewer = getTreeViewer();
		if (contentProvider != null) {
			viewer.setContentProvider(contentProvider);
		}
		if (labelProvider != null) {
			viewer.setLabelProvider(labelProvider);
		}
		// Applies a model set before the control existed, now that setModel finds the viewer.
		if (model != null) {
			setModel(model);
		}
	}

	public TreeViewer getTreeViewer() {
		return super.getTreeViewer();
	}

	/** The mappings of the selected nodes become the editor's selection (this page named as its source). */
	public void selectionChanged(SelectionChangedEvent event) {
		// Called first so the page's own listeners still see the raw node selection.
		super.selectionChanged(event);
		List mappings = new ArrayList();
		for (Iterator i = ((IStructuredSelection) event.getSelection()).iterator(); i.hasNext();) {
			Object node = i.next();
			// Non-outline nodes, and objects that are not mapping specifications with a map
			// object, are skipped; selecting a schema and a mapping passes on only the mapping's
			// map object.
			Object associated = node instanceof OutlineViewTreeNode
					? ((OutlineViewTreeNode) node).getAssociatedModelObject() : null;
			if (associated instanceof MSLMappingSpecification
					&& ((MSLMappingSpecification) associated).getMapObject() != null) {
				mappings.add(((MSLMappingSpecification) associated).getMapObject());
			}
		}
		// An empty result leaves the editor's selection as it was, so selecting only schemas or
		// groups does not clear it.
		if (!mappings.isEmpty()) {
			editor.getSelectionManager().setSelection(new StructuredSelection(mappings), this);
		}
	}
}
