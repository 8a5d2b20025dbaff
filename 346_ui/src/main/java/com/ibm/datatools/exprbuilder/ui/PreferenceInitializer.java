/*
 * Registers default values for the highlight and bracket-matcher preferences in the plugin
 * preference store; colors are stored as strings of three comma-separated numbers. The defaults
 * apply only where no explicit value has been set.
 */
package com.ibm.datatools.exprbuilder.ui;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

public class PreferenceInitializer extends AbstractPreferenceInitializer {



    public void initializeDefaultPreferences() {

        Preferences pref = ExpressionBuilderUIPlugin.getDefault().getPluginPreferences();

        pref.setDefault("highlight.text", true);//$NON-NLS-1$
        pref.setDefault("highlight.color", "255,0,128");//$NON-NLS-1$ //$NON-NLS-2$
        pref.setDefault("bracketmatcher.color", "192,192,192");//$NON-NLS-1$//$NON-NLS-2$
        pref.setDefault("bracketmatcher.enable", true);//$NON-NLS-1$
        pref.setDefault("highlight.text.style", "SQUIGGLES");//$NON-NLS-1$//$NON-NLS-2$
    }
}
