/*
 * Sorts file grouping nodes exactly as the shared node sorter does.
 */
package com.ibm.datatools.metadata.mapping.ui.providers.impl;

import org.eclipse.jface.viewers.Viewer;

public class FileWrapperNodeSortProvider extends AbstractNodeSortProvider {

	public int compare(Viewer viewer, Object e1, Object e2) {
		return super.compare(viewer, e1, e2);
	}

}
