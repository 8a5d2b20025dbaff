/*
 * Puts a boolean flag and a polling string in an in-memory preference store and takes a snapshot
 * of them through restoreGlobal. It then overwrites both values and checks that saveAsGlobal
 * writes the snapshot back, the boolean as well as the string.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;

import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

/** The workload monitor's global settings, the notification flag included, can be read out and saved back. */
class WorkloadMonitorPageTest {

	@Test
	void globalSettingsAreSavedBackWithTheNotificationFlag() {
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		// Makes sure the default display exists before the page is constructed; the returned
		// display is not used.
		Display.getDefault();
		store.setValue("TUNE_WORKLOAD_NOTIFICATION", true);
		store.setValue("TUNE_WORKLOAD_POLLING", "30");
		WorkloadMonitorPage page = new WorkloadMonitorPage();
		Properties global = page.restoreGlobal();

		// The new values differ from the snapshot, so the assertions below pass only if
		// saveAsGlobal writes the snapshot over them.
		store.setValue("TUNE_WORKLOAD_NOTIFICATION", false);
		store.setValue("TUNE_WORKLOAD_POLLING", "5");
		assertTrue(page.saveAsGlobal(global));
		assertTrue(store.getBoolean("TUNE_WORKLOAD_NOTIFICATION"));
		assertEquals("30", store.getString("TUNE_WORKLOAD_POLLING"));
	}
}
