package com.ibm.datatools.dsoe.preferences.ui.impl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;

import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.junit.jupiter.api.Test;

/** The access plan comparison page: the global values it exports are taken back as they were. */
class WAPCPageTest {

	@Test
	void theExportedFlagsAreSavedBack() {
		// the texts are read while no plug-in instance is made (one made here has no bundle to read them from)
		PrefConstants.WDA_UNLIMITED_VALUE_DISPLAY.length();
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		store.setValue("WAPC_PARTIAL_RESULT", true);
		store.setValue("WAPC_SHOW_RUNTIME_METRICS", true);
		WAPCPage page = new WAPCPage();
		Properties global = page.restoreGlobal();
		store.setValue("WAPC_PARTIAL_RESULT", false);
		store.setValue("WAPC_SHOW_RUNTIME_METRICS", false);

		assertTrue(page.saveAsGlobal(global));
		assertTrue(store.getBoolean("WAPC_PARTIAL_RESULT"));
		assertTrue(store.getBoolean("WAPC_SHOW_RUNTIME_METRICS"));
	}
}
