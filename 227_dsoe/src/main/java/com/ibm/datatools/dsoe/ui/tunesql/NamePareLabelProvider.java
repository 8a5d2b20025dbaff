package com.ibm.datatools.dsoe.ui.tunesql;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The creator and name columns of a table pair row. Used by the objects page of the query environment capture wizard and the
 * environment capture review.
 */
public class NamePareLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * Returns null for columns beyond the pair, such as the untitled third column.
	 */
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof String[] && ((String[]) element).length > columnIndex)
			return ((String[]) element)[columnIndex];
		return null;
	}

}
