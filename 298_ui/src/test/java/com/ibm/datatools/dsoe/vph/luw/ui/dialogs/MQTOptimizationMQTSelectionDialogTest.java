/*
 * Opens the dialog without blocking, finds its combo and buttons by walking the shell's controls,
 * and drives them by sending SWT events directly. One test checks the items, OK's enabled state
 * and the result after OK; the other cancels a dialog given no MQTs.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.ibm.datatools.dsoe.vph.common.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.junit.jupiter.api.Test;

/**
 * The MQT chooser of the global optimization hints (under Xvfb): one of the database's MQTs, given
 * back when OK closes it.
 */
class MQTOptimizationMQTSelectionDialogTest {

	/** The first control of the type (and text, when given) under the control. */
	private static <T extends Control> T find(Control control, Class<T> type, String text) {
		// The text check casts to Button, so a text is given only when looking for buttons.
		if (type.isInstance(control) && (text == null || text.equals(((Button) control).getText())))
			return type.cast(control);
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren()) {
				T found = find(child, type, text);
				if (found != null)
					return found;
			}
		return null;
	}

	@Test
	void theMQTChosenIsTheResultOfOK() {
		MQTOptimizationMQTSelectionDialog dialog = new MQTOptimizationMQTSelectionDialog(List.of("S.MQT1", "S.MQT2"));
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			Combo mqts = find(dialog.getShell(), Combo.class, null);
			assertArrayEquals(new String[] { "S.MQT1", "S.MQT2" }, mqts.getItems());
			Button ok = find(dialog.getShell(), Button.class, Messages.OK_LABEL);
			// nothing chosen yet
			assertFalse(ok.getEnabled());
			mqts.select(1);
			// The test sends the Modify event itself so the dialog's listener runs and enables OK.
			mqts.notifyListeners(SWT.Modify, null);
			assertTrue(ok.getEnabled());
			ok.notifyListeners(SWT.Selection, null);
		} finally {
			// Closes the dialog if it is still open, as when an assertion fails before OK is sent.
			if (dialog.getShell() != null)
				dialog.close();
		}
		assertFalse(dialog.isCanceled());
		assertEquals("S.MQT2", dialog.getResult());
	}

	@Test
	void cancelGivesNoMQT() {
		MQTOptimizationMQTSelectionDialog dialog = new MQTOptimizationMQTSelectionDialog(null);
		dialog.setBlockOnOpen(false);
		dialog.open();
		find(dialog.getShell(), Button.class, Messages.CANCEL_LABEL).notifyListeners(SWT.Selection, null);
		assertTrue(dialog.isCanceled());
		// With no MQTs the combo is empty; Cancel leaves the flag set and the result null.
		assertEquals(null, dialog.getResult());
	}
}
