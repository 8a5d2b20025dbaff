/*
 * Registers true as the default for the scratchpad enable key in the plug-in preferences, so a
 * lookup made before any user change reports the scratchpad as enabled.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.preferences;

import com.ibm.datatools.opmintg.ui.OPMIntgUIPlugin;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

public class ScratchpadPreferenceInitializer extends AbstractPreferenceInitializer {

    /**
     *  Constructor for ScratchpadPreferenceInitializer.
     */
    public ScratchpadPreferenceInitializer() {
        super();
    }

    @Override
    public void initializeDefaultPreferences() {
        Preferences prefs = OPMIntgUIPlugin.getInstance().getPluginPreferences();
        // Only the default is set here, so a value the user has stored still takes precedence over
        // it.
        prefs.setDefault(ScratchpadPreferencePage.ENABLE_SCRATCHPAD_PROPERTY, true);
    }

}
