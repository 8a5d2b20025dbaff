/*
 * Tests the add and rename key migration preference pages outside a running workbench. A one-time
 * setup gives the core UI plug-in a proxy bundle and points the instance and configuration
 * preference areas at a temporary folder. Each test then plants its own SWT buttons in a page's
 * private fields and drives performDefaults or performOk. It reads the stored options back through
 * the core preference service and resets them in finally.
 */
package com.ibm.datatools.project.ui.preferences;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;

import org.eclipse.core.internal.preferences.PreferencesOSGiUtils;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.util.tracker.ServiceTracker;

import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;

/** The key migration preference pages store their choices on OK alone. */
class KeyMigrationPagesTest {

	/**
	 * Outside the workbench: the core UI plug-in, whose resources give the pages their texts, and
	 * instance and configuration preference areas in a temporary folder.
	 */
	@BeforeAll
	static void outsideWorkbench() throws Exception {
		// The plug-in gets its bundle by reflection because no OSGi framework starts it here.
		if (DMPlugin.getDefault() == null) {
			DMPlugin plugin = new DMPlugin();
			URL root = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
			// The proxy bundle answers getEntry with the plug-in's own code location, so resource
			// lookups resolve there. Boolean, int and long returns get false or zero, since null
			// for a primitive return type would throw. Everything else returns null.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> method.getName().equals("getEntry") ? root
							: method.getReturnType() == boolean.class ? Boolean.FALSE
									: method.getReturnType() == int.class ? Integer.valueOf(0)
											: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			Field field = Plugin.class.getDeclaredField("bundle");
			field.setAccessible(true);
			field.set(plugin, bundle);
		}
		// A new temporary folder on each run, so the tests store their preferences apart from any
		// user's own areas.
		URL area = Files.createTempDirectory("prefs").toUri().toURL();
		// The location proxy gives the temporary folder as its URL, false for boolean queries and
		// null otherwise.
		Location location = (Location) Proxy.newProxyInstance(Location.class.getClassLoader(), new Class<?>[] { Location.class },
				(proxy, method, args) -> "getURL".equals(method.getName()) ? area
						: method.getReturnType() == boolean.class ? Boolean.FALSE : null);
		// Needed only to construct the trackers below. It answers null to every call.
		BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> null);
		// Replaces the trackers of both preference areas, so lookups of the configuration and
		// instance locations return the temporary-folder location.
		for (String name : new String[] { "configurationLocationTracker", "instanceLocationTracker" }) {
			Field field = PreferencesOSGiUtils.class.getDeclaredField(name);
			field.setAccessible(true);
			// The filter only has to parse, because getService is overridden to return the
			// location.
			field.set(PreferencesOSGiUtils.getDefault(), new ServiceTracker<Object, Object>(context, FrameworkUtil.createFilter("(type=area)"), null) {
				public Object getService() {
					return location;
				}
			});
		}
	}

	/** A page's button, made as createContents makes it, without the workbench's help system. */
	private static Button button(Object page, String field, Shell shell, int style, boolean selected) throws Exception {
		// The field is looked up on the page's own class, so it must be declared there and not
		// inherited.
		Button button = new Button(shell, style);
		button.setSelection(selected);
		Field f = page.getClass().getDeclaredField(field);
		f.setAccessible(true);
		f.set(page, button);
		return button;
	}

	@Test
	void restoringTheDefaultsKeepsTheStoredChoicesUntilOk() throws Exception {
		// The stored choice is replace, while the page's default, as the first assertion shows,
		// selects reuse.
		ICorePreferenceService.INSTANCE.setKeyMigrationReuseOption(false);
		ICorePreferenceService.INSTANCE.setKeyMigrationReplaceOption(true);
		Shell shell = new Shell(Display.getDefault());
		try {
			AddKeyMigrationPage page = new AddKeyMigrationPage();
			// The buttons mirror the stored state: replace is selected and the other options are
			// not.
			button(page, "migrationOptionButton", shell, SWT.CHECK, true);
			Button reuse = button(page, "reuseButton", shell, SWT.RADIO, false);
			button(page, "replaceButton", shell, SWT.RADIO, true);
			button(page, "createButton", shell, SWT.RADIO, false);
			button(page, "manualButton", shell, SWT.RADIO, false);
			button(page, "migrationPromptButton", shell, SWT.CHECK, true);

			// Resets the buttons to their defaults. The checks below show that nothing is written
			// to the store at this point.
			page.performDefaults();

			// the page shows the defaults, and Cancel still finds the user's choice stored
			assertTrue(reuse.getSelection());
			assertFalse(ICorePreferenceService.INSTANCE.getKeyMigrationReuseOption());
			assertTrue(ICorePreferenceService.INSTANCE.getKeyMigrationReplaceOption());
		} finally {
			// Puts reuse back on and replace off after the test, whatever the test left.
			shell.dispose();
			ICorePreferenceService.INSTANCE.setKeyMigrationReuseOption(true);
			ICorePreferenceService.INSTANCE.setKeyMigrationReplaceOption(false);
		}
	}

	@Test
	void noActionWithTheDocumentationBoxLeftCheckedStoresNoCascade() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			RenameKeyMigrationPage page = new RenameKeyMigrationPage();
			button(page, "migrationOptionButton", shell, SWT.CHECK, true);
			button(page, "cascadeButton", shell, SWT.RADIO, false);
			button(page, "cascadeNameButton", shell, SWT.CHECK, false);
			// The documentation cascade box is checked while No Action is selected, the
			// combination under test.
			button(page, "cascadeDocumentationButton", shell, SWT.CHECK, true);
			button(page, "noactionButton", shell, SWT.RADIO, true);
			button(page, "migrationPromptButton", shell, SWT.CHECK, true);
			// the page's own rule for No Action: the sub-options are disabled
			Method enablement = RenameKeyMigrationPage.class.getDeclaredMethod("onMigrationOptionSelected");
			enablement.setAccessible(true);
			// Called by reflection because the method is private. It sets the sub-options' state
			// as a selection of No Action would.
			enablement.invoke(page);

			// OK stores the options. With No Action chosen, the still-checked documentation box
			// must not be stored as a cascade.
			page.performOk();

			assertTrue(ICorePreferenceService.INSTANCE.getKeyMigrationRenameNoActionOption());
			assertFalse(ICorePreferenceService.INSTANCE.getKeyMigrationRenameCascadeOption());
			assertFalse(ICorePreferenceService.INSTANCE.getKeyMigrationRenameDocumentationCascadeOption());
		} finally {
			shell.dispose();
			// Puts the rename options back after the test.
			ICorePreferenceService.INSTANCE.setKeyMigrationRenameNoActionOption(false);
			ICorePreferenceService.INSTANCE.setKeyMigrationRenameCascadeOption(true);
			ICorePreferenceService.INSTANCE.setKeyMigrationRenameNameCascadeOption(true);
		}
	}
}
