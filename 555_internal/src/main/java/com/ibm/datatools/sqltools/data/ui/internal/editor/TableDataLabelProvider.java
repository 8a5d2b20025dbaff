package com.ibm.datatools.sqltools.data.ui.internal.editor;

import org.eclipse.datatools.sqltools.data.internal.core.editor.IRowData;

/**
 * The rows of a table data editor opened only to browse: the values as the column accessors label them, without
 * the row of the editor that inserts new rows.
 */
public class TableDataLabelProvider extends org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataLabelProvider {

	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof IRowData)) {
			return ""; //$NON-NLS-1$
		}
		return super.getColumnText(element, columnIndex);
	}
}
