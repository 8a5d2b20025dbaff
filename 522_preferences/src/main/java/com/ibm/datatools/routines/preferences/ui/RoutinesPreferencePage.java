/*
 * Creates an empty preference page bound to the routines plugin's store. createContents returns a
 * bare composite with no controls, so the page loads, resets and stores no values of its own.
 */
package com.ibm.datatools.routines.preferences.ui;

import com.ibm.datatools.routines.preferences.PreferencesPlugin;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class RoutinesPreferencePage extends PreferencePage implements
        IWorkbenchPreferencePage {

    /**
     * @see PreferencePage#createContents(Composite)
     */
    protected Control createContents(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);

        return composite;
    }

    public void init(IWorkbench workbench) {
        setPreferenceStore(PreferencesPlugin.getDefault()
                .getPreferenceStore());
    }
}
