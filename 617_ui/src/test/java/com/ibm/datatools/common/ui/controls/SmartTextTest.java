package com.ibm.datatools.common.ui.controls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;

/** A smart text as a table cell editor uses it: Enter typed in its field reaches the editor's key listener. */
class SmartTextTest {

	@Test
	void keysTypedInTheFieldReachItsKeyListeners() {
		Shell shell = new Shell(Display.getDefault());
		try {
			SmartText smart = new SmartText(shell, SWT.NONE);
			List<Character> heard = new ArrayList<Character>();
			smart.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					heard.add(Character.valueOf(e.character));
				}
			});
			Event enter = new Event();
			enter.character = SWT.CR;
			smart.getChild().notifyListeners(SWT.KeyDown, enter);

			assertEquals(List.of(Character.valueOf(SWT.CR)), heard);
		} finally {
			shell.dispose();
		}
	}

	/** A disabled field (an option its page does not use now) holds back no page: its value is checked once enabled. */
	@Test
	void aDisabledFieldIsValidUntilEnabled() {
		Shell shell = new Shell(Display.getDefault());
		try {
			SmartText smart = new SmartText(shell, SWT.NONE, SmartConstants.OS_FILENAME_EXISTS);
			smart.setText("/no/such/folder/sqlj.zip");
			smart.setEnabled(false);
			assertTrue(smart.isValueValid());
			smart.setEnabled(true);
			assertFalse(smart.isValueValid());
			List<Object> heard = new ArrayList<Object>();
			smart.addDiagnosisListener(event -> heard.add(event), "file"); //$NON-NLS-1$
			smart.setEnabled(true); // the state again (as the export wizard's page sets it when asked whether complete)
			assertEquals(List.of(), heard);
		} finally {
			shell.dispose();
		}
	}
}
