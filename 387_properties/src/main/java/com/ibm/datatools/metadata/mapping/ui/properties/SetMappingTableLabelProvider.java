/*
 * Fills each cell of a mapping group's tables tab from a SetMappingTableItem, choosing the side by
 * the section's column index constants; no cell gets an image.
 */
package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.metadata.mapping.ui.properties.helpers.SetMappingTableItem;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The rows of the tables tab of a mapping group: the source table's location, then the target table's.
 */
public class SetMappingTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		// Any other element, and any column besides source and target, leaves its cell without
		// text.
		if (!(element instanceof SetMappingTableItem)) {
			return null;
		}
		SetMappingTableItem item = (SetMappingTableItem) element;
		switch (columnIndex) {
		case SetmappingTablesSection.SOURCE_COLUMN_INDEX:
			return item.getSourceLocation();
		case SetmappingTablesSection.TARGET_COLUMN_INDEX:
			return item.getTargetLocation();
		default:
			return null;
		}
	}
}
