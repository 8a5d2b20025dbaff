/*
 * Supplies cell text for a partition key-column table: the column name, its data type, and in
 * column 2 the value stored under the column's name in the m_tempValues map of a
 * RangePartitionDialog or IndexListPartitionDialog; no cell has an image.
 */
package com.ibm.datatools.oracle.storage.ui.properties.dataPartition;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

class PartitionDialogLableProvider extends LabelProvider implements ITableLabelProvider {
	private PartitionDialog m_dlg;

	PartitionDialogLableProvider(PartitionDialog dlg) {
		m_dlg = dlg;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		// just return null for all the non-interesting cases
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		Column keyCol = (Column) element;
		String colLabel = "";
		switch (columnIndex) {
			case PartitionDialog.COLUMN_NAME_COLUMN_INDEX:
				colLabel = keyCol.getName();
				break;
			case PartitionDialog.COLUMN_DATATYPE_COLUMN_INDEX:
				colLabel = keyCol.getDataType().getName();
				break;
			// Any other dialog type, or a column with no stored value, shows an empty cell rather
			// than null.
			case 2:
				if (m_dlg instanceof RangePartitionDialog) {
					colLabel = (String) ((RangePartitionDialog) m_dlg).m_tempValues.get(keyCol.getName());
				} else if (m_dlg instanceof IndexListPartitionDialog) {
					colLabel = (String) ((IndexListPartitionDialog) m_dlg).m_tempValues.get(keyCol.getName());
				}
				if (colLabel == null)
					colLabel = "";
				break;
		}
		return colLabel;
	}
}
