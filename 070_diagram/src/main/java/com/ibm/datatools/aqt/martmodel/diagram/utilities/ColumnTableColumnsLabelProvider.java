package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeInfo;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * LabelProvider of info on columns of a table in a Mart model to be displayed in a table
 */
public class ColumnTableColumnsLabelProvider implements ITableLabelProvider {

	/**
	 * Construtor
	 */
	public ColumnTableColumnsLabelProvider() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {

		// Each element is one row array built by the content provider, indexed by table column.
		Object[] column = ((Object[]) element);

		if (column[columnIndex] instanceof Double) {
			// Numbers are treated as sizes in bytes and formatted readably; this includes NaN for
			// a missing estimate.
			return TableSizeInfo.convertToReadableSize(((Double) column[columnIndex]).doubleValue());
		}
		if (column[columnIndex] instanceof String) {
			return (String) column[columnIndex];
		}
		// Any other cell, such as a null one, shows N/A.
		return Messages.ColumnTableColumnsLabelProvider_NA;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
	 */
	public void dispose() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener) {
	}
}
