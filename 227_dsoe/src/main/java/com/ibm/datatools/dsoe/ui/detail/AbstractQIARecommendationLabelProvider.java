package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.ui.model.UIIndex;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Base of the label providers of the query index advice's recommendation tables: each row is a
 * recommended index (UIIndex), and the subclass gives the text of its columns.
 */
public abstract class AbstractQIARecommendationLabelProvider extends LabelProvider implements
		ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof UIIndex) {
			return getColumnText((UIIndex) element, columnIndex);
		}
		return "";
	}

	protected abstract String getColumnText(UIIndex index, int columnIndex);
}
