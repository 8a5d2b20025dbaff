/*
 * Orders viewer elements with ViewerSorter's default comparison, passing every compare call
 * straight through.
 */
package com.ibm.datatools.metadata.mapping.ui.providers.impl;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class AbstractNodeSortProvider extends ViewerSorter {
	public int compare(Viewer viewer, Object e1, Object e2) {
		return super.compare(viewer, e1, e2);
	}
}
