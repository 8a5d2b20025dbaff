/*
 * Drives the capture view's Add to Statement Group link against a file source whose text holds two
 * statements, and records whether any dialog it opens shows the multiple-statements warning. The
 * preference store is swapped in first so the delimiter is ";". Then the private text and source
 * fields are filled by reflection, a self-repeating timer is armed to inspect and close dialogs,
 * the private link handler is invoked, and the timer is cancelled before the flag is checked.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.junit.jupiter.api.Test;

/**
 * Capture SQL for Tuning (under Xvfb): Add to Statement Group on a file of two statements asks before it takes the
 * first one, as the text capture view does.
 */
class CaptureSQLTest {

	/**
	 * Writes a private field of CaptureSQL by reflection: the view is built without its controls,
	 * so the test supplies the text and source combo the handler reads.
	 */
	private static void set(Object target, String name, Object value) throws Exception {
		Field field = CaptureSQL.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	@Test
	void aFileOfTwoStatementsAsksBeforeItsFirstOneIsAdded() throws Exception {
		UnstartedWorkbench.install();
		final PreferenceStore store = new PreferenceStore();
		// With ";" as the delimiter, the two-line text below splits into two statements, which is
		// what should trigger the warning.
		store.setValue("STATEMENT_DELIMITER", ";");
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		final Display display = Display.getDefault();
		final Shell shell = new Shell(display);
		// A one-element array, so the anonymous Runnable can set the flag that the test reads
		// afterwards.
		final boolean[] asked = { false };
		try {
			Text text = new Text(shell, SWT.MULTI);
			text.setText("SELECT NAME FROM T1;\nSELECT COLNAME FROM T2;\n");
			Combo source = new Combo(shell, SWT.READ_ONLY);
			source.add("FILE");
			source.select(0);
			CaptureSQL view = new CaptureSQL();
			set(view, "sqlText", text);
			set(view, "sqlSourceType", source);
			// Every 200 ms this looks at each visible shell other than the test shell. It ORs into
			// the flag whether any of the shell's labels shows the warning, then closes it so the
			// blocked handler can go on. It re-arms itself, so dialogs that open one after another
			// are each answered.
			Runnable answer = new Runnable() {
				public void run() {
					for (Shell s : display.getShells()) {
						if (s == shell || !s.isVisible())
							continue;
						List<Label> labels = new ArrayList<Label>();
						TestControls.find(s, Label.class, labels);
						for (Label l : labels)
							asked[0] |= OSCUIMessages.CAPTURE_INPUT_TEXT_WARNING_MULTIPLE_SQLS.equals(l.getText());
						s.close();
					}
					display.timerExec(200, this);
				}
			};
			// Armed before the invoke because the handler blocks inside the dialog's own event
			// loop, and the timer runs in that loop.
			display.timerExec(200, answer);
			Method add = CaptureSQL.class.getDeclaredMethod("linkActiveAction", HyperlinkEvent.class);
			add.setAccessible(true);
			add.invoke(view, new HyperlinkEvent(text, null, OSCUIMessages.CAPTURE_SQL_ADD_TO_STATEMENT_GROUP, 0));
			// A negative delay cancels the pending run of this runnable, so it stops re-arming
			// once the handler has returned.
			display.timerExec(-1, answer);
			assertTrue(asked[0]);
		} finally {
			shell.dispose();
		}
	}
}
