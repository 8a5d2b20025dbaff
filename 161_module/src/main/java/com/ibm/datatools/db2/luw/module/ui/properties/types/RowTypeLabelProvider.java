/*
 * Renders each field as text only. The name, length and scale columns use the same values
 * RowTypeCellModifier reads for editing, so those cells show what their editors start with.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.types;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.Field;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A module row type's field in the columns of RowDataTypePage: name, data type, length (or
 * precision), scale.
 */
public class RowTypeLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		// No column has an image.
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		String label = null;
		Field entry = (Field) element;
		DataType dataType = entry.getDataType();
		// A field whose type is not predefined, or that has no type, shows blank length and scale
		// cells.
		PredefinedDataType pdt = dataType instanceof PredefinedDataType ? (PredefinedDataType) dataType : null;
		switch (columnIndex) {
		case 0:
			label = entry.getName();
			break;
		case 1:
			if (dataType != null) {
				Database db = SQLObjectUtilities.getDatabase(entry);
				label = PropertyUtil.getCompleteDataType(AbstractGUIElement.getDBDefinition(db), dataType);
			}
			break;
		case 2:
			if (pdt != null) {
				// Length takes priority over precision when both are supported, matching the order
				// used when editing.
				if (PropertyUtil.isLengthSupported(entry, pdt)) {
					label = Integer.toString(PropertyUtil.getLength(pdt));
				} else if (PropertyUtil.isPrecisionSupported(entry, pdt)) {
					label = Integer.toString(PropertyUtil.getPrecision(pdt));
				}
			}
			break;
		case 3:
			if (pdt != null && PropertyUtil.isScaleSupported(entry, pdt)) {
				label = Integer.toString(PropertyUtil.getScale(pdt));
			}
			break;
		}
		// Any column index past 3, or a value not set above, shows as an empty string rather than
		// null.
		return label == null ? "" : label; //$NON-NLS-1$
	}
}
