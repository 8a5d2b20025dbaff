/*
 * Feeds a JFace tree from the child lists of expression builder containers; the viewer's input is
 * an invisible root whose children form the top level.
 */
package com.ibm.datatools.exprbuilder.ui;

import com.ibm.datatools.exprbuilder.EBElementContainer;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.emf.ecore.EObject;

/**
 * The function tree of the expression builder: the categories of an expression builder root and
 * the functions in each.
 */
public class EBTreeContentProvider implements ITreeContentProvider {

	public Object[] getChildren(Object parentElement) {
		// Anything that is not a container, null included, is a leaf with an empty array.
		if (parentElement instanceof EBElementContainer)
			return ((EBElementContainer) parentElement).getChildList().toArray();
		return new Object[0];
	}

	public Object getParent(Object element) {
		// The parent comes from EMF containment, so uncontained objects and non-EMF objects give
		// null.
		return element instanceof EObject ? ((EObject) element).eContainer() : null;
	}

	public boolean hasChildren(Object element) {
		// Agrees with getChildren, so an expand arrow shows only where children would be returned.
		return element instanceof EBElementContainer && !((EBElementContainer) element).getChildList().isEmpty();
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
