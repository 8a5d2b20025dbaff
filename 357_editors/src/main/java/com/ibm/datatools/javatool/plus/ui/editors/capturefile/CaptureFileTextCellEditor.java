/*
 * Text cell editor that ignores focus loss, so leaving the cell neither commits nor cancels the
 * edit; applyValue commits and deactivates, but only while active.
 */
package com.ibm.datatools.javatool.plus.ui.editors.capturefile;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

public class CaptureFileTextCellEditor extends TextCellEditor {

	public CaptureFileTextCellEditor(Composite parent, int style) {
		super(parent, style);
		
	}
	
	protected void focusLost() {
		 
	}
	
	protected boolean dependsOnExternalFocusListener() {
		return false;
	}
	
	public void applyValue() {
		if (isActivated()) {
			fireApplyEditorValue();
			deactivate();
		}
	}
	
}
