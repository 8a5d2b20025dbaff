/*
 * Gives per-cell text for a table viewer of HBase columns. The cell content is chosen from the
 * header name at the cell's index in the owning ColumnMappingOptions' key column names: the COLUMN
 * header shows the column name, DATA_TYPE shows the fully qualified type, and every other header
 * shows an empty string.
 */
package com.ibm.datatools.bigsql.ui.properties.table.columnMapping;

import com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.luw.LUWHBaseColumn;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class KeyColumnLabelProvider extends LabelProvider implements ITableLabelProvider {
	/**
	 * Owning options element, read on each label request for the header list, so it must not be
	 * null.
	 */
	ColumnMappingOptions m_columnTable = null;
	
	public KeyColumnLabelProvider(ColumnMappingOptions columnTable)
	{
		super();
		m_columnTable = columnTable;
	}
	
	@Override
	public String getColumnText(Object element, int columnIndex) {
		String label = "";
		// The index must lie within the key column names list and its entry must be a String,
		// since this lookup is outside the try block.
		String property = (String) m_columnTable.getKeyColumnNames().get(columnIndex);
		// A failed cast here is printed and the label stays empty.
		try {
			LUWHBaseColumn col = (LUWHBaseColumn) element;
			if (property.equals(ResourceLoader.COLUMN)) {
				String temp = col.getName();
				// A null name or null type leaves the empty label.
				if (null != temp) {
					label = temp;
				}
			} else if (property.equals(ResourceLoader.DATA_TYPE)) {
				String temp = PropertyUtil.getFullyQualifiedDataType(col);
				if (null != temp) {
					label = temp;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return label;
	}
	
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
			LUWHBaseColumn column = (LUWHBaseColumn) element;
			String property = (String) m_columnTable.getKeyColumnNames().get(columnIndex);
			// Both paths return null, so no cell ever shows an image.
			if (property.equals(ResourceLoader.HBASE_COLUMN_FAMILY)) {
				return null;
			}
			return null;

	}
}
