/*
 * Preference page with one checkbox that turns the SQL scratchpad on or off, kept in the plug-in
 * preference store under a single key. createContents builds the box checked, then loadPreferences
 * replaces that state with the stored value when the store holds the key. OK writes the box state
 * back, while Defaults only rechecks the box, and nothing is saved until OK is pressed.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.preferences;

import com.ibm.datatools.opmintg.ui.IAManager;
import com.ibm.datatools.opmintg.ui.OPMIntgUIPlugin;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public class ScratchpadPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {
	
	/**
	 * Key shared with ScratchpadPreferenceInitializer, which gives it a default of true.
	 */
	public static String ENABLE_SCRATCHPAD_PROPERTY = "enable_sqlscratchpad";
	
	protected Button scrathpadCheckbox = null;
	
	protected Control createContents(Composite parent) {
		
		Composite comp = new Composite (parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Two columns with no margins, so the checkbox alone sits in the first cell.
		layout.numColumns = 2;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		comp.setLayout( layout );
		
		//Add the Help information to the preference page
		IWorkbench workbench = OPMIntgUIPlugin.getInstance().getWorkbench();
		IWorkbenchHelpSystem whs = workbench.getHelpSystem();
		
		whs.setHelp(parent, "com.ibm.datatools.opmintg.ui.perfMetricsPreferences");
		
		scrathpadCheckbox = new Button(comp, SWT.CHECK);
		scrathpadCheckbox.setText(IAManager.SQLXEditorPreferencePage_enableSqlScratchpad);
		// Checked before loading, so the box shows enabled when the store has no entry for the
		// key.
		scrathpadCheckbox.setSelection(true);
		
		loadPreferences();
		
		return comp;
	}
	
	
    /**
     * @see IWorkbenchPreferencePage#init(IWorkbench)
     */
    public void init(IWorkbench workbench) {
    }
	
	@Override
    public boolean performOk() {
        storePreferences();
        // Returning true lets the dialog close once the value is saved.
        return true;
    }
	
	// Handle the preference restores for Defaults button.
    @Override
    protected void performDefaults() {
        if (scrathpadCheckbox != null) {
            scrathpadCheckbox.setSelection(true);
        }
    }
    
    protected void loadPreferences() {
    	IPreferenceStore store = OPMIntgUIPlugin.getInstance().getPreferenceStore();
    	// If the checkbox or store is missing, or the key is absent, nothing changes and the box
    	// keeps its earlier state.
    	if (scrathpadCheckbox != null && store != null && store.contains(ENABLE_SCRATCHPAD_PROPERTY)) {
    		boolean enable = store.getBoolean(ENABLE_SCRATCHPAD_PROPERTY);
    		scrathpadCheckbox.setSelection(enable);
    	}
    }
    
    protected void storePreferences() {
		IPreferenceStore store = OPMIntgUIPlugin.getInstance().getPreferenceStore();
		if (scrathpadCheckbox != null && store != null) {
			boolean val = scrathpadCheckbox.getSelection();
			store.setValue(ENABLE_SCRATCHPAD_PROPERTY, val);
		}
    }
	
}
