/*
 * Extends the stock boolean field editor so callers can attach hover text to its checkbox, reached
 * through getChangeControl for the given parent.
 */
package com.ibm.datatools.databridge.core.preferences;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class TooltipBooleanFieldEditor extends BooleanFieldEditor {
	
	public TooltipBooleanFieldEditor(String name, String label, Composite parent) {
		super(name, label, parent);
	}

	public void setTooltipText(String tooltip, Composite parent) {
		Button checkbox = getChangeControl(parent);
		checkbox.setToolTipText(tooltip);		
	}
}
