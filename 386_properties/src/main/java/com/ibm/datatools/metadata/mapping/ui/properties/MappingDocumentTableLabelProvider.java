package com.ibm.datatools.metadata.mapping.ui.properties;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The rows of the sources and targets tables of a mapping file's property tab: the location of each model.
 */
public class MappingDocumentTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		return columnIndex == MappingDocGeneralSection.LOCATION_COLUMN_INDEX && element != null ? element.toString() : null;
	}
}
