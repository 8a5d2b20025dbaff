/*
 * Sorts navigator entries by category: items rank by their view's visual ID, and any other
 * element, such as a group, gets the fixed category 5004.
 */
package com.ibm.datatools.aqt.martmodel.diagram.navigator;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartVisualIDRegistry;

import org.eclipse.jface.viewers.ViewerSorter;

public class MartNavigatorSorter extends ViewerSorter {

	private static final int GROUP_CATEGORY = 5004;

	public int category(Object element) {
		if (element instanceof MartNavigatorItem) {
			MartNavigatorItem item = (MartNavigatorItem) element;
			return MartVisualIDRegistry.getVisualID(item.getView());
		}
		return GROUP_CATEGORY;
	}

}
