package com.ibm.datatools.common.ui.controls;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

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
}
