package com.ibm.datatools.filter.ui.preferences;

import com.ibm.datatools.filter.ui.Activator;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * FilterPreferenceInitializer
 * 
 * Use to initialize default preferences. i.e. setting the value for the threshold option if it not set at the Preference page.
 * 
 */
public class FilterPreferenceInitializer extends
        AbstractPreferenceInitializer {

    /**
     * Must equal the key used by the preference page, or the default and the stored value live
     * under different keys.
     */
    private static String THRESHOLD_VALUE = "threshold_value";
    
    /**
     * Use to set default preferences
     */
    public void initializeDefaultPreferences() {
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        // The default is a string, matching how the preference page reads and writes the
        // threshold.
        store.setDefault(THRESHOLD_VALUE, "500");

    }
}
