/*
 * Provides the content of a tree with tables at the top and their indexes below. The input must be
 * a List of UITable. Each index points back to its table as parent, and tables are roots with no
 * parent.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class QIACustomContentProvider implements ITreeContentProvider {

	/*
	 * The indexes for the parameter element.
	 */
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof UITable) {
			List indexes = ((UITable) parentElement).getIndexes();
			// Tables without indexes return null children, and hasChildren reports false for
			// them.
			if (indexes != null && indexes.size() > 0)
				return (UIIndex[]) indexes.toArray(new UIIndex[indexes.size()]);
			else
				return null;
		}
		return null;
	}

	public Object getParent(Object element) {
		if (element instanceof UIIndex) {
			UIIndex index = (UIIndex) element;
			return index.getTable();
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		if (element instanceof UITable)
			return ((UITable) element).getIndexes() != null && ((UITable) element).getIndexes().size() > 0;
		return false;
	}

	/**
	 * Null and non-List input give null. A list element that is not a UITable makes the typed
	 * toArray fail.
	 */
	public Object[] getElements(Object inputElement) {
		if (inputElement == null)
			return null;
		else if (inputElement instanceof List) {
			List list = (List) inputElement;
			return (UITable[]) list.toArray(new UITable[list.size()]);
		} else
			return null;
	}

	public void dispose() {

	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}

}
