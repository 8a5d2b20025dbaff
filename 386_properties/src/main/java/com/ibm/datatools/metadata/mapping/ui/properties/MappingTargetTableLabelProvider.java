package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.metadata.mapping.ui.util.MappingTarget;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The rows of the targets table of a mapping line's property tab: each target's location and data type.
 */
public class MappingTargetTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof MappingTarget)) {
			return null;
		}
		MappingTarget target = (MappingTarget) element;
		switch (columnIndex) {
		case MappingLineSection.LOCATION_COLUMN_INDEX:
			return target.getLocation();
		case MappingLineSection.DATATYPE_COLUMN_INDEX:
			return target.getDataTypeString();
		default:
			return null;
		}
	}
}
