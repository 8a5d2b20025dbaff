/*
 * Checks that the File view's terminator box shows the statement delimiter from the preference
 * store after initialize runs.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;

import java.lang.reflect.Field;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * The capture tab's File view (under Xvfb): its statement terminator is the tuning preferences'
 * statement delimiter, which the file is split at.
 */
class CaptureFromFileViewTest {

	@Test
	void theTerminatorIsTheStatementDelimiterPreference() throws Exception {
		// Set as the store's default rather than as a stored value, so the view sees @ through the
		// default.
		final PreferenceStore store = new PreferenceStore();
		store.setDefault("STATEMENT_DELIMITER", "@");
		// The plug-in subclass answers with this store; the instance is not kept, so the test
		// relies on its creation alone for the view to reach that store.
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		Shell shell = new Shell(Display.getDefault());
		CaptureFromFileView view = new CaptureFromFileView();
		try {
			// createControl is not called, so the private sepChar text box is put in place by
			// reflection before initialize fills it.
			Field field = CaptureFromFileView.class.getDeclaredField("sepChar");
			field.setAccessible(true);
			field.set(view, new Text(shell, SWT.BORDER));
			// The context passed is null.
			view.initialize(null);
			assertEquals("@", ((Text) field.get(view)).getText());
		} finally {
			shell.dispose();
		}
	}
}
