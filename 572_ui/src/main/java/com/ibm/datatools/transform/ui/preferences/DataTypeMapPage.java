package com.ibm.datatools.transform.ui.preferences;

import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class implements a top-level preference page used as a placeholder for
 * the Page Manager pages.  The page has a label that describes what these
 * preferences do.
 */
public class DataTypeMapPage extends PreferencePage implements IWorkbenchPreferencePage {

    /* (non-Javadoc)
     * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
     */
    protected Control createContents(Composite container) {
        // The composite grabs space both ways so the description label lays out in a single
        // filling column.
        Composite parent = new Composite(container, SWT.NONE);
        GridLayout layout = new GridLayout();
        parent.setLayout(layout);
        layout.verticalSpacing = 9;
        layout.numColumns = 1;
        parent.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL)); 

        Label descLabel = new Label(parent, SWT.NONE);
        descLabel.setText(ResourceLoader.getResourceLoader().queryString("DATA_TYPE_MAP_DESCRIPTION"));
        return parent;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
     */
    public void init(IWorkbench workbench) {
        // The page only describes its child pages, so it shows no Restore Defaults or Apply
        // buttons.
        noDefaultAndApplyButton();
    }

}
