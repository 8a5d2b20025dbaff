/*
 * Makes the input dialog's text field multi-line, wrapping and scrolling, about six lines tall.
 * The dialog can be resized, and the field grows to fill the space.
 */
package com.ibm.datatools.modeler.UDProperties.common;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * An input dialog whose text field takes several lines, for editing a property value that may be
 * longer than one line.
 */
public class MultiLineTextDialog extends InputDialog {

	public MultiLineTextDialog(Shell parentShell, String dialogTitle, String dialogMessage, String initialValue, IInputValidator validator) {
		super(parentShell, dialogTitle, dialogMessage, initialValue, validator);
		// Adds resizing to whatever shell style the dialog already has.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	protected int getInputTextStyle() {
		return SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.V_SCROLL;
	}

	protected Control createDialogArea(Composite parent) {
		Control area = super.createDialogArea(parent);
		// Must follow super.createDialogArea, which creates the text and its layout data; the cast
		// relies on that data being GridData.
		GridData data = (GridData) getText().getLayoutData();
		data.heightHint = convertHeightInCharsToPixels(6);
		data.grabExcessVerticalSpace = true;
		data.verticalAlignment = GridData.FILL;
		return area;
	}
}
