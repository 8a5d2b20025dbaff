/*
 * Builds a preference page with two radio buttons for choosing the logical data type set, SQL or
 * XSD, stored under the key logical_data_type_set. createContents lays out a group and calls
 * fillLogicalGroup, which creates both buttons and then selects one from the stored value.
 * performOk and performDefaults write the chosen or default set name into the instance-scope node
 * com.ibm.datatools.core.ui. Only the two set names from the resource loader are ever written, and
 * any stored non-empty value other than the SQL name shows as XSD.
 */
package com.ibm.datatools.logical.internal.ui.preferences;

import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * Preference page to change data type set
 *
 */
public class DataTypePreferences extends PreferencePage implements IWorkbenchPreferencePage {
    
    private final static ResourceLoader resource = ResourceLoader.getResourceLoader();

    /**
     * These strings from the resource loader are also the values written to the preference, so
     * enablePreferedDataTypeSet compares the stored value against them.
     */
    private final static String SQL_DATA_TYPE_SET = resource.queryString("SQL_DATA_TYPE_SET_TEXT"); //$NON-NLS-1$
    private final static String XSD_DATA_TYPE_SET = resource.queryString("XSD_DATA_TYPE_SET_TEXT"); //$NON-NLS-1$
    
    /**
     * Writes go to this instance-scope node, while enablePreferedDataTypeSet reads through
     * PreferenceUtil.
     */
    private final static Preferences diagramPreferences = new InstanceScope().getNode("com.ibm.datatools.core.ui"); //$NON-NLS-1$

    private Button sqlButton;
    private Button xsdButton;

    /* (non-Javadoc)
     * @see org.eclipse.jface.preference.IPreferencePage#createContents(org.eclipse.swt.widgets.Composite)
     */
    protected Control createContents(Composite container) {
        Composite parent = new Composite(container, SWT.NONE);
        GridLayout layout = new GridLayout();
        parent.setLayout(layout); 
        // GridLayout fields are read when layout happens, so setting them after setLayout still
        // takes effect.
        layout.verticalSpacing = 9;
        layout.numColumns = 1;
        parent.setLayoutData(new GridData(GridData.FILL_BOTH));

        Group ldm = new Group(parent, SWT.NONE);
        GridLayout ldmLayout = new GridLayout();
        ldmLayout.numColumns = 2;
        ldm.setLayout(ldmLayout);
        ldm.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        ldm.setText(resource.queryString("LOGICAL_TEXT")); //$NON-NLS-1$
        fillLogicalGroup(ldm);
        
        return parent;
    }
    
    private void fillLogicalGroup(Composite parent) {
        sqlButton = new Button(parent, SWT.RADIO);
        sqlButton.setText(resource.queryString("LOGICAL_DATA_TYPES_TEXT")); //$NON-NLS-1$

        xsdButton = new Button(parent, SWT.RADIO);
        xsdButton.setText(resource.queryString("XSD_DATA_TYPES_TEXT")); //$NON-NLS-1$
        
        // Must run after both buttons exist, because it sets the selection of each one.
        enablePreferedDataTypeSet();
    }
    
    private void enablePreferedDataTypeSet() {
        String dataTypeSet = PreferenceUtil.getString("logical_data_type_set"); //$NON-NLS-1$
        // With nothing stored, SQL is selected and its name is put into the node without a flush.
        if(dataTypeSet == null || dataTypeSet.length() <= 0){
            sqlButton.setSelection(true);
            xsdButton.setSelection(false);
            diagramPreferences.put("logical_data_type_set", SQL_DATA_TYPE_SET); //$NON-NLS-1$
        } else {
            // compareTo returning 0 means the strings are equal; any other non-empty value, such
            // as the XSD name or an unknown string, selects the XSD button.
            if (dataTypeSet.compareTo(SQL_DATA_TYPE_SET) == 0) {
                sqlButton.setSelection(true);
                xsdButton.setSelection(false);
            } else {
                sqlButton.setSelection(false);
                xsdButton.setSelection(true);
            }
        }
    }
 
    /* (non-Javadoc)
     * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
     */
    public void init(IWorkbench workbench) {
        // empty
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
     */
    protected void performDefaults() {
        super.performDefaults();
        // The default is flushed to the backing store right away; a BackingStoreException is only
        // printed, and the buttons are still reset.
        diagramPreferences.put("logical_data_type_set", SQL_DATA_TYPE_SET); //$NON-NLS-1$
        try {
            diagramPreferences.flush();
        } catch (BackingStoreException e) {
            e.printStackTrace();
        }
        sqlButton.setSelection(true);
        xsdButton.setSelection(false);
    }
    
    public boolean performOk() {
    	// SWT radio buttons in the same parent are exclusive, so anything but SQL being selected
    	// saves the XSD name; returning true lets the page close.
    	if (sqlButton.getSelection()) {
			diagramPreferences.put("logical_data_type_set", SQL_DATA_TYPE_SET); //$NON-NLS-1$
		} else {
			diagramPreferences.put("logical_data_type_set", XSD_DATA_TYPE_SET); //$NON-NLS-1$
		}
        return true;
    }
}
