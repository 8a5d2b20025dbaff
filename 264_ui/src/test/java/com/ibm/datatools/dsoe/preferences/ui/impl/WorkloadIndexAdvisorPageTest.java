package com.ibm.datatools.dsoe.preferences.ui.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;

import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.junit.jupiter.api.Test;

/** The workload index advisor's global settings, check box flags included, can be read out and saved back. */
class WorkloadIndexAdvisorPageTest {

	@Test
	void globalSettingsAreSavedBackWithTheirFlags() {
		// the page's keys are read while no plug-in instance is made (one made here has no bundle to read texts from)
		String luwSpace = PrefConstants.WIA_IXSPACE_LUW;
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		store.setValue("WIA.RUNSTATS", true);
		store.setValue("WIA.IXSPACE", "100");
		store.setValue(luwSpace, "200");
		WorkloadIndexAdvisorPage page = new WorkloadIndexAdvisorPage();
		Properties global = page.restoreGlobal();

		store.setValue("WIA.RUNSTATS", false);
		store.setValue("WIA.IXSPACE", "5");
		store.setValue(luwSpace, "5");
		assertTrue(page.saveAsGlobal(global));
		assertTrue(store.getBoolean("WIA.RUNSTATS"));
		assertEquals("100", store.getString("WIA.IXSPACE"));
		assertEquals("200", store.getString(luwSpace));
	}
}
