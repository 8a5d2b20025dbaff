package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.metadata.mapping.ui.util.MappingSource;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The rows of the sources table of a mapping line's property tab: each source's location and data type.
 */
public class MappingSourceTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof MappingSource)) {
			return null;
		}
		MappingSource source = (MappingSource) element;
		switch (columnIndex) {
		case MappingLineSection.LOCATION_COLUMN_INDEX:
			return source.getLocation();
		case MappingLineSection.DATATYPE_COLUMN_INDEX:
			return source.getDatatypeString();
		default:
			return null;
		}
	}
}
