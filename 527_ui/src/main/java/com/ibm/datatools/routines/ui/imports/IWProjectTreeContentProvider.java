/*
 * Lets a JFace tree viewer walk a tree of EMF ItemProvider nodes. The input's children are the
 * roots, and any other object is a leaf with no parent or children.
 */
package com.ibm.datatools.routines.ui.imports;

import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class IWProjectTreeContentProvider implements ITreeContentProvider 
{

	/*
	 * @see ITreeContentProvider#getChildren(Object)
	 */ 
	public Object[] getChildren(Object parentElement) {		
		if (parentElement instanceof ItemProvider)			
			return ((ItemProvider)parentElement).getChildren(parentElement).toArray();
		// Objects that are not ItemProviders yield null rather than an empty array.
		return null;
	}

	/*
	 * @see ITreeContentProvider#getParent(Object)
	 */ 
	public Object getParent(Object element) {		
		if (element instanceof ItemProvider)
			return ((ItemProvider)element).getParent();
		return null;
	}

	/*
	 * @see ITreeContentProvider#hasChildren(Object)
	 */ 
	public boolean hasChildren(Object element) {
		// True only for an ItemProvider with at least one child; anything else is a leaf.
		boolean result = true;
		if (element instanceof ItemProvider)
		{
			if (((ItemProvider)element).getChildren().size() == 0)
				result = false;
		}
		else
			result = false;

		return result;
	}

	/*
	 * @see IStructuredContentProvider#getElements(Object)
	 */ 
	public Object[] getElements(Object inputElement) {
		// The input itself is not shown; its children form the top level.
		return getChildren(inputElement);
	}

	/*
	 * @see IContentProvider#dispose()
	 */ 
	public void dispose() {
		// not needed
	}

	/*
	 * @see IContentProvider#inputChanged(Viewer, Object, Object)
	 */ 
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		
	}

}
