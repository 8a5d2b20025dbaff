/*
 * Fills each annotations table cell from the section's column index constants, so the columns stay
 * in step with the section that lays them out; no cell ever gets an image.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.properties;

import com.ibm.datatools.metadata.mapping.ui.util.Annotation;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The rows of the annotations table of the annotation section: each annotation's name and value.
 */
public class AnnotationLabelProvider extends LabelProvider implements ITableLabelProvider {

	private final AnnotationSection section;

	public AnnotationLabelProvider(AnnotationSection section) {
		this.section = section;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof Annotation)) {
			return null;
		}
		Annotation annotation = (Annotation) element;
		if (columnIndex == section.NAME_COLUMN_INDEX) {
			return annotation.getName();
		}
		if (columnIndex == section.VALUE_COLUMN_INDEX) {
			// A missing value shows as an empty cell, while the name is returned as it stands.
			return annotation.getValue() == null ? "" : annotation.getValue(); //$NON-NLS-1$
		}
		return null;
	}
}
