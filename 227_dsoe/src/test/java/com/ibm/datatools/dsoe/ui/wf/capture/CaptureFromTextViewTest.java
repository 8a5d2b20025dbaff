/*
 * Builds the Input Text view on a shell and reads its private widgets by reflection. It checks
 * that the query box starts with a text beginning with -- and that Invoke is disabled at first.
 * Once a statement is typed, Invoke and Format SQL are enabled and the text is what
 * getCaptureEnvSQL returns.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;

import java.lang.reflect.Field;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * The capture tab's Input Text view (under Xvfb): its actions wait for a statement, and the
 * statement typed is the one the environment capture and the tuning take.
 */
class CaptureFromTextViewTest {

	/**
	 * Reads a private field of CaptureFromTextView by name; it fails with NoSuchFieldException if
	 * the name is wrong.
	 */
	private static Object field(Object target, String name) throws Exception {
		Field field = CaptureFromTextView.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}

	@Test
	void theActionsWaitForAStatementTypedIn() throws Exception {
		UnstartedWorkbench.install();
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		Shell shell = new Shell(Display.getDefault());
		CaptureFromTextView view = new CaptureFromTextView();
		try {
			// The widgets exist only after createControl, so the field lookups must come after
			// this call.
			view.createControl(shell, SWT.NONE);
			Text queryText = (Text) field(view, "queryText");
			Button invoke = (Button) field(view, "invoke");
			// The initial text starts with -- followed by a space.
			assertTrue(queryText.getText().startsWith("-- "));
			assertFalse(invoke.getEnabled());

			// Setting the text programmatically is enough to enable the buttons checked below.
			queryText.setText("SELECT C1 FROM T1");

			assertTrue(invoke.getEnabled());
			assertTrue(((Button) field(view, "formatSQL")).getEnabled());
			// The environment capture gets the typed statement unchanged.
			assertEquals("SELECT C1 FROM T1", view.getCaptureEnvSQL().getText());
		} finally {
			shell.dispose();
		}
	}
}
