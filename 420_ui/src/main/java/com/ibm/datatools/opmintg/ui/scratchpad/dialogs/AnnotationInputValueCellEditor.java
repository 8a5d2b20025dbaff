package com.ibm.datatools.opmintg.ui.scratchpad.dialogs;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * 
 * The AnnotationInputValueCellEditor edits the annotation value of a row.
 */
public class AnnotationInputValueCellEditor extends TextCellEditor {

	/**
	 * Constructor.
	 */
	public AnnotationInputValueCellEditor(Composite parent) {
		// The text editor is hosted on the given parent, here the annotation table.
		super(parent);
	}

	/*
	 * When an AnnotationElement is set, show its annotation text in the editor.
	 */
	protected void doSetValue(Object value) {
		if (value instanceof AnnotationElement) {
			AnnotationElement ele = (AnnotationElement) value;
			
			// The editor always shows column 1 text, so it never receives null.
			super.doSetValue(ele.getColumnText(1));
		}
	}

}
