/*
 * Orders compare tree rows by the first-column text from the viewer's CompareLabelProvider,
 * lowercased on both sides, so "alpha" sorts before "Beta".
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.ui.CompareLabelProvider;
import com.ibm.datatools.compare.ui.CompareTableTreeViewer;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Sorts the compare tree ascending, case-insensitive, on the text of its first column.
 */
class CompareItemAscSorter extends ViewerComparator {

	public int compare(Viewer viewer, Object e1, Object e2) {
		CompareTableTreeViewer compTableTreeViewer = (CompareTableTreeViewer) viewer;
		CompareLabelProvider compLabelPro = (CompareLabelProvider) compTableTreeViewer.getLabelProvider();
		String colText1 = compLabelPro.getColumnText(e1, 0);
		String colText2 = compLabelPro.getColumnText(e2, 0);
		// Texts differing only in case compare as equal and keep the order the viewer gives them.
		return colText1.toLowerCase().compareTo(colText2.toLowerCase());
	}
}
