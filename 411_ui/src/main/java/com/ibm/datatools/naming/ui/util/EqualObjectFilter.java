package com.ibm.datatools.naming.ui.util;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Keeps the viewer's input out of its own list: an element equal to the element whose children
 * are shown (at the top level, the input) is not shown.
 */
public class EqualObjectFilter extends ViewerFilter {

	public boolean select(Viewer viewer, Object parentElement, Object element) {
		return element != parentElement && (element == null || !element.equals(viewer.getInput()));
	}
}
