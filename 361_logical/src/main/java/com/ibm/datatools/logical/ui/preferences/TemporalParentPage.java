package com.ibm.datatools.logical.ui.preferences;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class is the Parent page for Temporal Modeling. It only shows a hint to expand
 * the tree to reach its sub pages.
 * 
 */
public class TemporalParentPage extends PreferencePage implements
        IWorkbenchPreferencePage
{
    private Label temporalInfoText;

    ResourceLoader m_resourceLoader = ResourceLoader.getResourceLoader();

    /**
     * Initialize a new Temporal Parent page object
     */
    public TemporalParentPage()
    {
    }
 
    /**
     * Create the control
     * 
     *
     * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
     */
    protected Control createContents(Composite parent)
    {
        // Don't display default and apply buttons for this parent page
        noDefaultAndApplyButton();
        
        // This page only shows a hint to expand the tree and stores no preferences, so
        // noDefaultAndApplyButton is called above, before the page buttons are created.
        temporalInfoText = new Label(parent, SWT.NONE);
        temporalInfoText.setLayoutData(new GridData(
            GridData.FILL_HORIZONTAL));

        // The hint text comes from the logical UI resource bundle loaded in m_resourceLoader.
        temporalInfoText.setText(m_resourceLoader
            .queryString(
                ResourceLoader.PREF_EXPAND_TREE_FOR_TEMPORAL_PREFERENCES));
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
     */
    public void init(IWorkbench workbench)
    {
    }

}
