package com.ibm.datatools.metadata.mapping.scenario.rdb.properties;

import com.ibm.datatools.metadata.mapping.ui.util.Annotation;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.Item;

/**
 * Edits an annotation's name or value in the annotations table: a changed cell is written to the mapping by
 * the section (the old name deleted and the new name and value added, in one undoable step); an empty name is
 * refused.
 */
public class AnnotationCellModifier implements ICellModifier {

	private final AnnotationSection section;

	public AnnotationCellModifier(AnnotationSection section) {
		this.section = section;
	}

	public boolean canModify(Object element, String property) {
		return element instanceof Annotation;
	}

	public Object getValue(Object element, String property) {
		Annotation annotation = (Annotation) element;
		String value = AnnotationSection.COLUMN_LABELS[section.NAME_COLUMN_INDEX].equals(property)
				? annotation.getName() : annotation.getValue();
		return value == null ? "" : value; //$NON-NLS-1$
	}

	public void modify(Object element, String property, Object value) {
		Annotation annotation = (Annotation) (element instanceof Item ? ((Item) element).getData() : element);
		String text = value == null ? "" : value.toString(); //$NON-NLS-1$
		String oldName = annotation.getName();
		if (AnnotationSection.COLUMN_LABELS[section.NAME_COLUMN_INDEX].equals(property)) {
			if (text.trim().length() == 0 || text.equals(oldName)) {
				return;
			}
			annotation.setName(text);
		} else {
			if (text.equals(annotation.getValue())) {
				return;
			}
			annotation.setValue(text);
		}
		section.update(annotation, new String[] { property }, oldName);
	}
}
