package com.ibm.datatools.bigsql.ui.properties.column.partition;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ICellModifier;

/**
 * The cells of a Hadoop table's partition columns: the column's name and its fully qualified data
 * type. Both cells are read-only (the list changes through its add and remove buttons).
 */
public class PartitionColumnListCellModifier implements ICellModifier {
	private final PartitionColumnList list;

	public PartitionColumnListCellModifier(PartitionColumnList list) {
		this.list = list;
	}

	public boolean canModify(Object element, String property) {
		return false;
	}

	public Object getValue(Object element, String property) {
		Column column = (Column) element;
		if (PartitionColumnList.COLUMN_LABELS[list.KEY_COLUMN_INDEX].equals(property)) {
			return column.getName() != null ? column.getName() : ""; //$NON-NLS-1$
		}
		if (PartitionColumnList.COLUMN_LABELS[list.DATATYPE_COLUMN_INDEX].equals(property)) {
			return PropertyUtil.getFullyQualifiedDataType(column);
		}
		return ""; //$NON-NLS-1$
	}

	public void modify(Object element, String property, Object value) {
	}
}
