/*
 * Shows the routine taken from getEditor() as a single root node whose children are its
 * parameters, each labelled by its name. The tree is built once in buildTree, and selecting a node
 * changes nothing in the editor.
 */
package com.ibm.datatools.routines.editors.outliner;

import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * The outline of a routine source editor: the routine of its multi-page editor with its parameters.
 */
public class BasicRoutineEditorContentOutlinePage extends AbstractRoutineEditorContentOutlinePage {

	/**
	 * The providers are set before the input, so the viewer can already read the routine when
	 * setInput runs.
	 */
	public void buildTree(TreeViewer treeViewer) {
		treeViewer.setContentProvider(new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				// A root exists only for a Routine input, so a null input leaves the tree empty.
				return input instanceof Routine ? new Object[] { input } : new Object[0];
			}

			public Object[] getChildren(Object parent) {
				return parent instanceof Routine ? ((Routine) parent).getParameters().toArray() : new Object[0];
			}

			public Object getParent(Object element) {
				// A routine is the root, so it has no parent.
				return element instanceof Parameter ? ((Parameter) element).getRoutine() : null;
			}

			public boolean hasChildren(Object element) {
				// Derived from getChildren, so a routine with no parameters shows no expand arrow.
				return getChildren(element).length > 0;
			}
		});
		treeViewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				if (element instanceof Routine)
					return ((Routine) element).getName();
				if (element instanceof Parameter)
					return ((Parameter) element).getName();
				return super.getText(element);
			}
		});
		// With no editor the input is null, and the tree is empty.
		treeViewer.setInput(getEditor() == null ? null : getEditor().getRoutine());
	}

	/** Selecting the routine or a parameter changes nothing in the editor. */
	public void selectionChanged(Object selectedObject) {
	}
}
