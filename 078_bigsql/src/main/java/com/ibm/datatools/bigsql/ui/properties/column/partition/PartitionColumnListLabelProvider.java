/*
 * Supplies the text for the partition column table: column index 0 shows the column name and index
 * 1 its fully qualified data type, matching KEY_COLUMN_INDEX and DATATYPE_COLUMN_INDEX in
 * PartitionColumnList. No images are given.
 */
package com.ibm.datatools.bigsql.ui.properties.column.partition;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the partition column table
 */
public class PartitionColumnListLabelProvider extends LabelProvider implements
		ITableLabelProvider {

	private static String EMPTY_STRING = ""; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object,
	 *      int)
	 */
	public String getColumnText(Object element, int collIndex) {
		Column partitionColumn = (Column) element;
		String label = EMPTY_STRING;
		// Any other index, a null element or a null name leaves the empty string.
		switch (collIndex) {
		case 0: {
			if (partitionColumn != null) {
				String temp = partitionColumn.getName();
				if (temp != null)
					label = temp;
			}

		}
		break;
		case 1: {

			if (partitionColumn != null) {
				label = PropertyUtil.getFullyQualifiedDataType(partitionColumn);

			}
		}
		break;
		}

		return label;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object,
	 *      int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
}
