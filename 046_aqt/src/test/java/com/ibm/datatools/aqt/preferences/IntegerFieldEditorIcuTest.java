/*
 * Checks that a value beyond the int range, here more than Integer.MAX_VALUE (2147483647), gives a
 * null int value rather than an overflowed or truncated number. The editor needs a real Shell as
 * its parent.
 */
package com.ibm.datatools.aqt.preferences;

import static org.junit.jupiter.api.Assertions.assertNull;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

class IntegerFieldEditorIcuTest {

	@Test
	void aNumberBeyondTheIntRangeHasNoValue() {
		Shell shell = new Shell(Display.getDefault());
		try {
			IntegerFieldEditorIcu editor = new IntegerFieldEditorIcu("size", "Size", shell); //$NON-NLS-1$ //$NON-NLS-2$
			editor.setStringValue("4294967297"); //$NON-NLS-1$
			assertNull(editor.getIntValue());
		} finally {
			shell.dispose();
		}
	}
}
