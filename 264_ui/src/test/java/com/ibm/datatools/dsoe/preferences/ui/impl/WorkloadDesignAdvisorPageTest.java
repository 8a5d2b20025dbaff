package com.ibm.datatools.dsoe.preferences.ui.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.Workbench;
import org.junit.jupiter.api.Test;

/**
 * The workload design advisor's preference page: the advice time limit typed on it is saved and
 * handed to the LUW design advisor with its other settings.
 */
class WorkloadDesignAdvisorPageTest {

	private static void texts(Control c, List<Text> out) {
		if (c instanceof Text)
			out.add((Text) c);
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren())
				texts(child, out);
	}

	@Test
	void theTimeLimitTypedIsSavedForTheAdvisor() throws Exception {
		// the page's texts are read while no plug-in instance is made (one made here has no bundle to read them from)
		String unlimited = PrefConstants.WDA_UNLIMITED_VALUE_DISPLAY;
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
		Shell shell = new Shell(Display.getDefault());
		try {
			WorkloadDesignAdvisorPage page = new WorkloadDesignAdvisorPage();
			page.createControl(shell);
			List<Text> fields = new ArrayList<Text>();
			texts(shell, fields);
			// the advice time is the page's first field, unlimited while nothing is stored
			Text time = fields.get(0);
			assertEquals(unlimited, time.getText());
			time.setText("45");

			assertTrue(page.performOk());
			assertEquals("45", store.getString(PrefConstants.WDA_TIME_LIMIT_LUW));
			assertEquals("45", PrefConfiguration.getWDAConfiguration4LUW().getProperty("TIME_LIMIT"));
		} finally {
			shell.dispose();
		}
	}
}
