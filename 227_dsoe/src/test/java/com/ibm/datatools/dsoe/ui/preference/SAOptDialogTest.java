package com.ibm.datatools.dsoe.ui.preference;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.project.model.IDBTypeProvider;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The statistics advisor options of a z/OS statement group (under Xvfb): the predefined tables applied are
 * the ones saved, numbered from 1.
 */
class SAOptDialogTest {

	@Test
	void aPredefinedTableRemovedIsNotSavedAgain() throws Exception {
		UnstartedWorkbench.install();
		// The texts are read with no plug-in instance: one another test made has no bundle to find icons in.
		Field plugin = PrefUIPlugin.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		// The current plug-in is kept so the finally block can restore it after the lookup.
		Object made = plugin.get(null);
		plugin.set(null, null);
		try {
			PrefResource.getText("STRING_VALIDATOR");
		} finally {
			plugin.set(null, made);
		}
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		// Options the test does not name read as empty; the predefined tables are only the numbered ones given.
		final Properties stored = new Properties() {
			public String getProperty(String key) {
				String value = super.getProperty(key);
				// An absent DEFAULT. key such as DEFAULT.3_ZOS still gives null, while any other
				// absent key gives an empty string.
				return value != null || key.startsWith("DEFAULT.") ? value : "";
			}
		};
		stored.setProperty(PrefConstants.PKEY_SA_QUALITY_LEVEL_ZOS, "2");
		// Two predefined tables, numbered 1 and 2, each key ending in _ZOS.
		stored.setProperty("DEFAULT.1_ZOS", "ADMIN.T1");
		stored.setProperty("DEFAULT.2_ZOS", "ADMIN.T2");
		final List<Properties> saved = new ArrayList<Properties>();
		IStatementGroup group = (IStatementGroup) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IStatementGroup.class, IDBTypeProvider.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "getDBType":
						return DatabaseType.DB2ZOS;
					case "getProperties":
						// Properties.clone keeps the runtime class, so every copy the dialog reads
						// keeps the getProperty override above.
						return (Properties) stored.clone();
					case "saveProperties":
						saved.add((Properties) a[1]);
						return null;
					case "getName":
						return "G1";
					default:
						return null;
					}
				});
		Shell shell = new Shell(Display.getDefault());
		SAOptDialog dialog = new SAOptDialog(shell, group);
		dialog.setBlockOnOpen(false);
		try {
			dialog.open();
			// Replacing the text with ADMIN.T1 alone drops ADMIN.T2 from what is saved.
			dialog.predefinedText.setText("ADMIN.T1");

			// A press of save default is simulated by sending a Selection event to the button's
			// listeners.
			dialog.saveDefaultButton.notifyListeners(SWT.Selection, new Event());

			assertEquals(1, saved.size());
			// Saved tables are numbered from 1, so the one left is DEFAULT.1_ZOS.
			assertEquals("ADMIN.T1", saved.get(0).getProperty("DEFAULT.1_ZOS"));
			// No entry is left for the removed second table.
			assertNull(saved.get(0).getProperty("DEFAULT.2_ZOS"));
		} finally {
			dialog.close();
			shell.dispose();
		}
	}
}
