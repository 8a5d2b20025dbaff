/*
 * Orders compare tree items by the text of their first label column, case-insensitively and in
 * descending order.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.ui.CompareLabelProvider;
import com.ibm.datatools.compare.ui.CompareTableTreeViewer;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

class CompareItemDescSorter extends ViewerComparator{
	
	public int compare(Viewer viewer, Object e1, Object e2) {
		CompareTableTreeViewer compTableTreeViewer = (CompareTableTreeViewer)viewer;
		CompareLabelProvider compLabelPro =(CompareLabelProvider)compTableTreeViewer.getLabelProvider();
		String colText1 = compLabelPro.getColumnText(e1, 0);
		String colText2 = compLabelPro.getColumnText(e2, 0);
		// The swapped operands reverse the order, so "beta" sorts before "Alpha".
		return colText2.toLowerCase().compareTo(colText1.toLowerCase());
	}
}
