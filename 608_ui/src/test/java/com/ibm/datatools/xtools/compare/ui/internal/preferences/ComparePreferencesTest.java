/*
 * Checks, with a real SWT shell, that the merge mode and full path choices made on the compare
 * preference page are what CompareUtil reports, that a rebuilt page shows them again, and that its
 * defaults restore block mode without full paths. preferencesOutsideWorkbench first points the
 * platform's preference scopes at a new temporary folder. The recursive buttons helper and the
 * button helper then find the page's radio and check buttons by their localized labels. The two
 * halves share state only through the stored preferences, so the second page must be built after
 * the first one's performOk.
 */
package com.ibm.datatools.xtools.compare.ui.internal.preferences;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.xtools.compare.ui.internal.l10n.DatatoolsMessages;
import com.ibm.datatools.xtools.compare.ui.util.CompareUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.internal.preferences.PreferencesOSGiUtils;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Window > Preferences > Data Management > Compare and Synchronize > Compare and Merge of Models: the merge mode and
 * full path choice made on the page are what the merge reads (CompareUtil), the page shows them again, and its
 * defaults bring back the block mode without full paths.
 */
class ComparePreferencesTest {

	/**
	 * Collects every Button under c into out, depth first in child order; each Composite is
	 * searched through getChildren, so buttons at any nesting depth are found.
	 */
	private static void buttons(Control c, List<Button> out) {
		if (c instanceof Button)
			out.add((Button) c);
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren())
				buttons(child, out);
	}

	/**
	 * Returns the first button whose text equals the label exactly; a label that matches nothing
	 * fails the test with an AssertionError carrying that label instead of returning null.
	 */
	private static Button button(Shell shell, String text) {
		List<Button> all = new ArrayList<Button>();
		buttons(shell, all);
		for (Button b : all)
			if (text.equals(b.getText()))
				return b;
		throw new AssertionError(text);
	}

	@Test
	void theMergeModeChosenIsTheOneTheMergeReads() throws Exception {
		// Runs before the page exists, so that the preferences the page reads and stores have an
		// instance area outside the workbench.
		preferencesOutsideWorkbench();
		Shell shell = new Shell(Display.getDefault());
		try {
			ComparePreferences page = new ComparePreferences();
			page.createControl(shell);
			// A fresh preference folder holds no stored choice, so the page opens on the default
			// block mode.
			assertTrue(button(shell, DatatoolsMessages.COMPARE_PREFERENCES_MERGE_MODE_BLOCK_RADIOBUTTON_TEXT).getSelection());
			// SWT does not clear a radio button's siblings when its selection is set from code, so
			// block is turned off by hand before parent and child is turned on.
			button(shell, DatatoolsMessages.COMPARE_PREFERENCES_MERGE_MODE_BLOCK_RADIOBUTTON_TEXT).setSelection(false);
			button(shell, DatatoolsMessages.COMPARE_PREFERENCES_MERGE_MODE_PARENT_CHILD_RADIOBUTTON_TEXT).setSelection(true);
			button(shell, DatatoolsMessages.COMPARE_PREFERENCES_CHANGE_RENDERING_USE_FULL_PATH_BUTTON_TEXT).setSelection(true);
			// CompareUtil is asked only after performOk, so a false isDefaultMerge here means the
			// parent and child choice was stored.
			assertTrue(page.performOk());
			assertFalse(CompareUtil.isDefaultMerge());
			assertTrue(CompareUtil.isFullPath());
		} finally {
			shell.dispose();
		}

		// The new page has only the stored preferences to go by, so its selected buttons show that
		// the choices outlived the first shell.
		shell = new Shell(Display.getDefault());
		try {
			ComparePreferences page = new ComparePreferences();
			page.createControl(shell);
			assertTrue(button(shell, DatatoolsMessages.COMPARE_PREFERENCES_MERGE_MODE_PARENT_CHILD_RADIOBUTTON_TEXT).getSelection());
			assertTrue(button(shell, DatatoolsMessages.COMPARE_PREFERENCES_CHANGE_RENDERING_USE_FULL_PATH_BUTTON_TEXT).getSelection());
			// No performOk follows, yet CompareUtil already reports the defaults, and the block
			// button is selected again.
			page.performDefaults();
			assertTrue(CompareUtil.isDefaultMerge());
			assertFalse(CompareUtil.isFullPath());
			assertTrue(button(shell, DatatoolsMessages.COMPARE_PREFERENCES_MERGE_MODE_BLOCK_RADIOBUTTON_TEXT).getSelection());
		} finally {
			shell.dispose();
		}
	}

	/** The platform's preferences, outside the workbench: its configuration and instance areas in a new folder. */
	private static void preferencesOutsideWorkbench() throws Exception {
		// Each call makes a new folder, so stored preferences start empty.
		URL area = Files.createTempDirectory("prefs").toUri().toURL();
		// getURL answers the folder, every boolean method answers false, and every other method
		// answers null.
		Location location = (Location) Proxy.newProxyInstance(Location.class.getClassLoader(), new Class<?>[] { Location.class },
				(proxy, method, args) -> "getURL".equals(method.getName()) ? area
						: method.getReturnType() == boolean.class ? Boolean.FALSE : null);
		BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> null);
		// Both private tracker fields are replaced by reflection, so the configuration and
		// instance scopes resolve to the same folder.
		for (String name : new String[] { "configurationLocationTracker", "instanceLocationTracker" }) {
			Field field = PreferencesOSGiUtils.class.getDeclaredField(name);
			field.setAccessible(true);
			// The tracker is not opened here; its overridden getService hands out the proxy
			// location directly.
			field.set(PreferencesOSGiUtils.getDefault(), new ServiceTracker<Object, Object>(context, FrameworkUtil.createFilter("(type=area)"), null) {
				public Object getService() {
					return location;
				}
			});
		}
	}
}
