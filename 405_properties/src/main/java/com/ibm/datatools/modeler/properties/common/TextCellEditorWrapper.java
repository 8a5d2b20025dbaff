package com.ibm.datatools.modeler.properties.common;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Table;

/*
 * This allows us to be able to pass through to the Text Cell Editor.
 */
public class TextCellEditorWrapper extends TextCellEditor  {

	public TextCellEditorWrapper(Table table) {
		super(table);
	}
	
	/**
	 * Widens the protected superclass method to public so callers can commit the edit.
	 */
	public void fireApplyEditorValue(){
		super.fireApplyEditorValue();
	}
}
