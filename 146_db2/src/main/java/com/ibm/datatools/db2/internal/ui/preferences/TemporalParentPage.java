/*
 * Shows a preference page that holds one informational label and has no Default or Apply buttons.
 * init does nothing, and the page neither reads nor stores any values.
 */
package com.ibm.datatools.db2.internal.ui.preferences;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class TemporalParentPage extends PreferencePage implements IWorkbenchPreferencePage {
private Label temporalInfoText;
	
    ResourceLoader m_resourceLoader = ResourceLoader.getResourceLoader();
    
    /**
     * Method createContents.
     * @param parent Composite
     * @return Control
     */
    protected Control createContents(Composite parent) {
    	
    	// This takes effect here because PreferencePage builds its button bar after createContents
    	// returns.
    	noDefaultAndApplyButton();
		
			temporalInfoText = new Label(parent, SWT.NONE);
			GridData gData = new GridData(GridData.FILL_HORIZONTAL);
			temporalInfoText.setLayoutData(gData);
			temporalInfoText.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_EXPAND_TREE_FOR_TEMPORAL);
			
    		// The label is added straight to parent, and null is returned in place of a control.
    		return null;
    }


	/**
	 * Method init.
	 * @param workbench IWorkbench
	 */
	public void init(IWorkbench workbench) {
		
	}
	
	
}
