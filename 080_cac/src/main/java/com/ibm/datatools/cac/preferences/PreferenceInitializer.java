/*
 * Supplies default values to the plugin preference store for the subscription, metric, connection,
 * trace, mapping, Adabas and CICS keys. As an AbstractPreferenceInitializer, it is run by the
 * Eclipse preference service, and the field editors on the option pages show and restore these
 * defaults.
 */
package com.ibm.datatools.cac.preferences;

import com.ibm.datatools.cac.CDAPlugin;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class PreferenceInitializer extends AbstractPreferenceInitializer {

	public PreferenceInitializer() {
	}

	/**
	 * setDefault only applies where the user has stored nothing, and stored user values are left
	 * alone; the one exception is the service metric history cap below.
	 */
	public void initializeDefaultPreferences() {
		IPreferenceStore prefStore = CDAPlugin.getDefault().getPreferenceStore();

		prefStore.setDefault(PreferencesConstants.SUBSCRIPTION_CREATION_PROMPT_REPLICATION_MAPPINGS, true);
		prefStore.setDefault(PreferencesConstants.METRIC_POLLING_RATE, 10);
		prefStore.setDefault(PreferencesConstants.METRIC_LATENCY_WARNING, 2000);
		prefStore.setDefault(PreferencesConstants.METRIC_LATENCY_PROBLEM, 3000);
		prefStore.setDefault(PreferencesConstants.METRIC_CAPTURE_WARNING, 60);
		prefStore.setDefault(PreferencesConstants.METRIC_CAPTURE_PROBLEM, 80);
		prefStore.setDefault(PreferencesConstants.METRIC_APPLY_WARNING, 60);
		prefStore.setDefault(PreferencesConstants.METRIC_APPLY_PROBLEM, 80);
		prefStore.setDefault(PreferencesConstants.METRIC_HISTORY, 20);
		
		//Service Metric Preferences
		prefStore.setDefault(PreferencesConstants.SERVICE_METRIC_POLLING_RATE, 10);
		prefStore.setDefault(PreferencesConstants.SERVICE_METRIC_HISTORY, 50);
		//maximum value of setting 
		if (prefStore.getInt(PreferencesConstants.SERVICE_METRIC_HISTORY) > PreferencesConstants.MAXIMUM_IN_MEMORY_METRICS) {
			// Reached only when the value getInt returns exceeds MAXIMUM_IN_MEMORY_METRICS. That
			// value is the stored one, or the default of 50 when nothing is stored, so a stored
			// 800 becomes 500 while 500 itself is kept.
			prefStore.setValue(PreferencesConstants.SERVICE_METRIC_HISTORY, 500);
		}
		prefStore.setDefault(PreferencesConstants.SERVICE_METRIC_CONFIRM, true);

		// Connection preferences
		prefStore.setDefault(PreferencesConstants.CONNECTION_TIMEOUT_VALUE, 1);

		prefStore.setDefault(PreferencesConstants.TRACE_PAA_MESSAGES, false);
        prefStore.setDefault(PreferencesConstants.TRACE_MAA_MESSAGES, false);

		// Host Mapping Options
		prefStore.setDefault(PreferencesConstants.MAPPING_UNSIGNEDNUMERIC, "C");
		prefStore.setDefault(PreferencesConstants.MAPPING_LONGVARCHAR, "V");
		prefStore.setDefault(PreferencesConstants.MAPPING_LONGVARGRAPHIC, "VG");
		prefStore.setDefault(PreferencesConstants.MAPPING_UNSIGNEDHALFWORD, "UH");
		prefStore.setDefault(PreferencesConstants.MAPPING_UNSIGNEDWORD, "UF");

		// Adabas Preferences
		prefStore.setDefault(PreferencesConstants.ADABAS_DICTIONARY, 0);
		// The Adabas defaults lie inside the ranges the Adabas page enforces: dictionary 0 falls
		// in 0 to 5000, VARCHAR 20 in 0 to 253, and max occurs 5 in 0 to 191.
		prefStore.setDefault(PreferencesConstants.ADABAS_DATE, "MM/DD/YY");
		prefStore.setDefault(PreferencesConstants.ADABAS_TIME, "MM/DD/YY HH:MI:SS");
		prefStore.setDefault(PreferencesConstants.ADABAS_SERVERTIME, false);
		prefStore.setDefault(PreferencesConstants.ADABAS_GROUP, "NO");
		prefStore.setDefault(PreferencesConstants.ADABAS_VARCHAR, 20);
		prefStore.setDefault(PreferencesConstants.ADABAS_LVARCHAR, 20);
		prefStore.setDefault(PreferencesConstants.ADABAS_MAXOCCURS, 5);
		prefStore.setDefault(PreferencesConstants.ADABAS_SYNONYM, false);
		
		//CICS TS Preferences
		prefStore.setDefault(PreferencesConstants.CICSVSAM_APPLID, "CACCICS1");
		// These empty defaults are valid because the CICS page allows empty strings in these
		// fields.
		prefStore.setDefault(PreferencesConstants.CICSVSAM_CICSAPPLID, "");
		prefStore.setDefault(PreferencesConstants.CICSVSAM_LOGMODE, "MTLU62");
		prefStore.setDefault(PreferencesConstants.CICSVSAM_TRANID, "EXV1");
		prefStore.setDefault(PreferencesConstants.CICSVSAM_NETNAME, "");
		prefStore.setDefault(PreferencesConstants.CICSVSAM_DSNNAME, "");

	}
	
}
