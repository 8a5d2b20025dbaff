/*
 * Preference page with a single text box for the filter threshold, kept in the plug-in preferences
 * under threshold_value. createContents builds a group, fills the box with "500", then
 * loadPreferences replaces that with the stored value. performOk writes the box text back, and
 * performDefaults only resets the box. thresholdText exists only after createContents has run.
 */
package com.ibm.datatools.filter.ui.preferences;

import com.ibm.datatools.filter.ui.Activator;
import com.ibm.datatools.filter.ui.i18n.IAManager;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class FilterPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {
    
    /**
     * The key must stay the same as the one FilterPreferenceInitializer sets its default under.
     */
    private static String THRESHOLD_VALUE = "threshold_value";

    /**
     * Text box to enter/view the threshold value
     */
    private Text thresholdText;
    
    

    @Override
    protected Control createContents(Composite parent) {
        Composite comp = new Composite(parent, SWT.NONE);
        
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        comp.setLayout(layout);
        
        Group filterSettingsGrp = new Group(comp, SWT.SHADOW_ETCHED_IN);
        GridData gd = new GridData(SWT.FILL, SWT.NONE,
                true,false);
        gd.horizontalSpan = 2;
        filterSettingsGrp.setLayoutData(gd);
        GridLayout groupFilterSettingsLayout = new GridLayout();
        // Two columns put the label and the text box side by side on one row.
        groupFilterSettingsLayout.numColumns = 2;
        filterSettingsGrp.setLayout(groupFilterSettingsLayout);
        filterSettingsGrp.setText(IAManager.PREFERENCE_FILTER_OPTION);
        
        Label thresholdLabel = new Label(filterSettingsGrp, SWT.FLAT);
        thresholdLabel.setText(IAManager.PREFERENCE_THRESHOLD_LABLE);
        GridData terminatorLabelData = new GridData();
        thresholdLabel.setLayoutData(terminatorLabelData);
        
        
        thresholdText = new Text(filterSettingsGrp, SWT.BORDER);
        // This value is shown only until loadPreferences at the end of this method overwrites it.
        thresholdText.setText("500");
        gd = new GridData();
        // Width hint in pixels, enough for a short number.
        gd.widthHint = 50;
        thresholdText.setLayoutData(gd);
        
        loadPreferences();
        
        return comp;
    }

    public void init(IWorkbench workbench) {
        
    }

    @Override
    public boolean performOk() {
        storePreferences();
        // The text is stored exactly as typed, with no parsing, and returning true lets the dialog
        // close.
        return true;
    }

    @Override
    protected void performDefaults() {
        // Only the box changes here; the stored value changes when OK or Apply runs performOk.
        thresholdText.setText("500");
    }
    
    
    /**
     * Use to load saved preferences values at Preference page
     */
    private void loadPreferences() {
        Activator activator = Activator.getDefault();
        Preferences preferences = activator.getPluginPreferences();
        // getString returns the stored or default value for the key, or an empty string if neither
        // exists, and that is what the box then shows.
        String thresholdValue = preferences.getString(THRESHOLD_VALUE);
        thresholdText.setText(thresholdValue);
    }
    
    
    /**
     * Use to store preferences option selected in Preference page
     */
    private void storePreferences()
    {
        Activator activator = Activator.getDefault();
        Preferences preferences = activator.getPluginPreferences();
        String thresholdValue = thresholdText.getText();
        preferences.setValue(THRESHOLD_VALUE, thresholdValue);
    }

}
