package com.ibm.datatools.routines.core.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The number fields of the routine dialogs (under Xvfb): a value typed is read as the field's type; an
 * invalid integer reads -1 and stays as typed, an invalid short (out of range) is put back to 0.
 */
class NumberTextFieldTest {

	private Shell shell;

	@BeforeEach
	void open() {
		shell = new Shell(Display.getDefault());
	}

	@AfterEach
	void close() {
		shell.dispose();
	}

	@Test
	void typedTextIsReadAsTheFieldsType() {
		NumberTextField ints = new NumberTextField(shell, SWT.BORDER, NumberTextField.TYPE_INT);
		ints.getText().setText("120"); //$NON-NLS-1$
		assertEquals(120, ints.getIntValue());
		ints.getText().setText("12x"); //$NON-NLS-1$
		assertEquals(-1, ints.getIntValue());
		assertEquals("12x", ints.getText().getText()); //$NON-NLS-1$

		NumberTextField shorts = new NumberTextField(shell, SWT.BORDER, NumberTextField.TYPE_SHORT);
		shorts.getText().setText("40000"); //$NON-NLS-1$
		assertEquals(0, shorts.getShortValue());
		assertEquals("0", shorts.getText().getText()); //$NON-NLS-1$
	}
}
