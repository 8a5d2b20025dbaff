/*
 * Gives the text of each cell in the column families table. The column index is turned into a
 * property name through options.getColumnFamilyNames, and the matching value of the mapping is
 * shown. The mapped-columns cell is built from ColumnFamilyCellModifier.getMappedColumns and
 * names, and EditListCellEditor also uses names for its label. No images are shown.
 */
package com.ibm.datatools.bigsql.ui.properties.table.columnMapping;

import com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWHBaseColumn;
import com.ibm.db.models.db2.luw.LUWHBaseColumnMapping;

import java.util.List;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A column mapping of an HBase table in the column families table: its column family, its column
 * (qualifier) and the table's columns mapped to it, separated by commas.
 */
public class ColumnFamilyLabelProvider extends LabelProvider implements ITableLabelProvider {
	private final ColumnMappingOptions options;

	public ColumnFamilyLabelProvider(ColumnMappingOptions options) {
		this.options = options;
	}

	public String getColumnText(Object element, int columnIndex) {
		LUWHBaseColumnMapping mapping = (LUWHBaseColumnMapping) element;
		// The column order comes from options. A property other than the three handled ones gives
		// an empty cell.
		String property = (String) options.getColumnFamilyNames().get(columnIndex);
		String label = null;
		if (ResourceLoader.HBASE_COLUMN_FAMILY.equals(property)) {
			label = mapping.getColumnFamily();
		} else if (ResourceLoader.HBASE_COLUMN_NAME.equals(property)) {
			label = mapping.getColumnName();
		} else if (ResourceLoader.CF_COLUMNS.equals(property)) {
			label = names(ColumnFamilyCellModifier.getMappedColumns(mapping));
		}
		return label == null ? "" : label; //$NON-NLS-1$
	}

	/**
	 * Joins the column names with ", " in list order. For example, [ID, NAME] gives "ID, NAME",
	 * and an empty list gives "".
	 */
	static String names(List<LUWHBaseColumn> columns) {
		StringBuilder names = new StringBuilder();
		for (LUWHBaseColumn column : columns) {
			if (names.length() > 0) {
				names.append(", "); //$NON-NLS-1$
			}
			names.append(column.getName());
		}
		return names.toString();
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
}
