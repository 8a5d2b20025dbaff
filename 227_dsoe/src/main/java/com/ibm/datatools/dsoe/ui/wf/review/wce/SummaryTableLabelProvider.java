/*
 * Paints table rows dark green when their element is in a list that the caller sets, and leaves
 * foreground colors and column objects at their defaults by returning null.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wce;

import com.ibm.datatools.dsoe.common.ui.widget.AbstractTableLabelObjProvider;

import java.util.List;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * label provider for summary tables, highlighting the given rows
 * <p>
 * 
 */
public class SummaryTableLabelProvider extends AbstractTableLabelObjProvider implements
		ITableColorProvider {

	/**
	 * Elements to highlight. Matching uses List.contains, so equals decides which rows match;
	 * while this is null, no row is highlighted.
	 */
	private List needHighlightData;

	public void setNeedHighlightData(List needHighlightData) {
		this.needHighlightData = needHighlightData;
	}

	public Color getBackground(Object element, int columnIndex) {
		// Every column of a matching row gets the same background, because columnIndex is ignored.
		if (needHighlightData != null && needHighlightData.contains(element)) {
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GREEN);
		} else {
			return null;
		}
	}

	public Color getForeground(Object element, int columnIndex) {
		return null;
	}

	public Object getColumnObject(Object element, int columnIndex) {
		return null;
	}

}
