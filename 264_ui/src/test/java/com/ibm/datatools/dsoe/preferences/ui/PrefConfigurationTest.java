package com.ibm.datatools.dsoe.preferences.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.report.workload.zos.WorkloadReporter;

import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.junit.jupiter.api.Test;

/** The workload report options saved on the preference page reach the workload reporter. */
class PrefConfigurationTest {

	// read before any test makes a plug-in instance (one made here has no bundle for the texts)
	private static final String SHOW_VIEW_MQT = PrefConstants.QUERY_ANNOTATION_SHOW_VIEW_MQT_ZOS;

	@Test
	void workloadReportOptionsAreKeptAndGivenToTheReporter() throws Exception {
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};

		Properties options = new Properties();
		options.setProperty("WORKLOAD_SHOW_TABLE_REPORT", "NO");
		options.setProperty("WORKLOAD_GEN_HTML", "YES");
		PrefConfiguration.setWorkloadReportConfiguration(options);

		Properties saved = PrefConfiguration.getWorkloadReportConfiguration();
		assertEquals("NO", saved.getProperty("WORKLOAD_SHOW_TABLE_REPORT"));
		assertEquals("YES", saved.getProperty("WORKLOAD_GEN_HTML"));
		// the reporter now makes no table report
		assertTrue(new WorkloadReporter().generateReport(null, null).isEmpty());
	}

	@Test
	void annotationFlagsSavedFromTheAnnotatorSettingsStayOn() {
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		store.setValue(SHOW_VIEW_MQT, true);
		store.setValue("MERGE_VIEW_MQT_DEFINITION_LUW", true);

		// the annotation dialogs save the settings they read, with the flags as YES/NO
		PrefConfiguration.setQueryAnnotationConfiguration(PrefConfiguration.getAnnotatorConfiguration4GUI());
		assertTrue(store.getBoolean(SHOW_VIEW_MQT));
		assertTrue(store.getBoolean("MERGE_VIEW_MQT_DEFINITION_LUW"));
	}
}
