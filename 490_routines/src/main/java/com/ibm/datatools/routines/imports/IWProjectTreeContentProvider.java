/*
 * Feeds a JFace tree viewer from EMF ItemProvider nodes: children, parent and whether children
 * exist are all read from the ItemProvider itself. The top-level elements are the children of the
 * viewer input. Any object that is not an ItemProvider is a leaf with no parent and no children.
 * No state is kept, so dispose and inputChanged do nothing.
 */
package com.ibm.datatools.routines.imports;

import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides the model information for the routine import wizard tree view
 *
 */
public class IWProjectTreeContentProvider implements ITreeContentProvider {
	public IWProjectTreeContentProvider() {
		
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parent) {
		// Non-ItemProvider elements get null here, and hasChildren reports false for them.
		if(parent instanceof ItemProvider){
			return ((ItemProvider)parent).getChildren(parent).toArray();
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object child) {
		if(child instanceof ItemProvider){
			return ((ItemProvider)child).getParent(); 
		}
		return null;
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object parent) {
		boolean result = true;
		if(parent instanceof ItemProvider){
			// An ItemProvider with an empty child list counts as a leaf, so it shows no expand
			// arrow.
			if(((ItemProvider)parent).getChildren().size() == 0)
				result = false;
		}
		else
			result = false;
		return result;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object parent) {
		// Roots use the same lookup as children, so the viewer input must itself be an
		// ItemProvider whose children are the top-level rows.
		return getChildren(parent);
	}

}
