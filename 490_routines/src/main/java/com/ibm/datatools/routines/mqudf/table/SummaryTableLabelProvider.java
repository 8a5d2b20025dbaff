package com.ibm.datatools.routines.mqudf.table;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Shows a summary row: the option in column 0, its value in column 1 (a missing text as empty).
 */
public class SummaryTableLabelProvider extends LabelProvider implements ITableLabelProvider
{
	public String getColumnText(Object element, int columnIndex)
	{
		SummaryTableElement row = (SummaryTableElement) element;
		String text = columnIndex == 0 ? row.getName() : columnIndex == 1 ? row.getValue() : null;
		return text == null ? "" : text; //$NON-NLS-1$
	}

	public Image getColumnImage(Object element, int columnIndex)
	{
		return null;
	}
}
