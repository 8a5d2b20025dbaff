/*
 * Sets the default values for the plug-in's preferences, using the keys in PreferenceConstants, in
 * the activator's preference store.
 */
package com.ibm.datatools.dsweb.eclipse.core.ui;

import com.ibm.datatools.dsweb.eclipse.core.DSWebEclipseCoreActivator;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Class used to initialize default preference values.
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
     */
    @Override
    public void initializeDefaultPreferences() {
        IPreferenceStore store = DSWebEclipseCoreActivator.getDefault().getPreferenceStore();
        store.setDefault(PreferenceConstants.P_URL , "http://localhost:11082/datatools");
        // The default user ID is the operating-system account name that the JVM reports in the
        // user.name system property.
        String userName = System.getProperty("user.name");
        store.setDefault(PreferenceConstants.P_USERID, userName);
        // With an empty default password, connection setup prompts for server credentials until a
        // password is saved.
        store.setDefault(PreferenceConstants.P_PWD, "");  //$NON-NLS-1$
        store.setDefault(PreferenceConstants.P_SAVE_PWD, true	);
        store.setDefault(PreferenceConstants.P_EXT_BROWSER, false);
    }
}
