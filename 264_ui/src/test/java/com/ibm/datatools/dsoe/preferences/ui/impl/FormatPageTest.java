package com.ibm.datatools.dsoe.preferences.ui.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;

import java.lang.reflect.Field;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.Workbench;
import org.junit.jupiter.api.Test;

/** The query annotation page keeps the z/OS and LUW decimal lengths apart. */
class FormatPageTest {

	@Test
	void theZosDecimalLengthIsKeptOnOk() throws Exception {
		// read while no plug-in instance is made (one made here has no bundle for the texts)
		String zosLength = PrefConstants.QUERY_ANNOTATION_DECIMAL_LENGTH;
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		// the page sets its help on the workbench, which is not started here: an instance no constructor ran for
		if (!PlatformUI.isWorkbenchRunning()) {
			Field instance = Workbench.class.getDeclaredField("instance");
			instance.setAccessible(true);
			if (instance.get(null) == null) {
				Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
				unsafe.setAccessible(true);
				Object u = unsafe.get(null);
				instance.set(null, u.getClass().getMethod("allocateInstance", Class.class).invoke(u, Workbench.class));
			}
		}
		store.setValue(zosLength, "5");
		store.setValue(PrefConstants.QUERY_ANNOTATION_DECIMAL_LENGTH_LUW, "3");
		Shell shell = new Shell(Display.getDefault());
		try {
			FormatPage page = new FormatPage();
			page.createControl(shell);

			assertTrue(page.performOk());
			assertEquals("5", store.getString(zosLength));
		} finally {
			shell.dispose();
		}
	}
}
