/*
 * Shows a preference page with one check box and keeps its state in the instance-scope preference
 * node of the plugin. The key under which the value is stored is the same constant that labels the
 * box. createContents builds the box and loads the stored value, which defaults to true. performOk
 * writes the box state back and flushes the node. performDefaults sets both the node entry and the
 * box to true.
 */
package com.ibm.datatools.uom.ui.preferences;

import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.osgi.service.prefs.Preferences;

public class ObjectListPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {
	
    // changePlanDlg preference
    private Button changePlanDialogButton;

    public ObjectListPreferencePage() {
    	super();
    }
    
    public void init(IWorkbench workbench) {
    }
    
	protected Control createContents(Composite parent) {
		Composite comp = new Composite(parent,SWT.NONE);
		GridLayout layout = new GridLayout(1,true);
		layout.marginHeight = layout.marginWidth = 0;
		comp.setLayout(layout);

		// show the change plan dialog
    		changePlanDialogButton = new Button(comp, SWT.CHECK);
    		// The same constant is the label text and the preference key, so changing its value
    		// also changes where the setting is stored.
    		changePlanDialogButton.setText(IAManager.Show_Change_Plan_Dialog);

		// load preferences
		loadPreferences();
		return comp;
	}
    
	public boolean performOk() {
		// store preferences 
		storePreferences();
		return true;
	}

	protected void performDefaults() {
        final Preferences prefs = new InstanceScope().getNode("com.ibm.datatools.uom.ui");
        // Writes true without flushing, so the default is only saved once performOk stores the box
        // state and flushes it.
        prefs.putBoolean(IAManager.Show_Change_Plan_Dialog,true);
        changePlanDialogButton.setSelection(true);
	}

	// private methods for preference handling
	private void loadPreferences() {
		final Preferences prefs = new InstanceScope().getNode("com.ibm.datatools.uom.ui");
		changePlanDialogButton.setSelection(prefs.getBoolean(IAManager.Show_Change_Plan_Dialog,true));		
	}
	
	private void storePreferences() {
		final Preferences prefs = new InstanceScope().getNode("com.ibm.datatools.uom.ui");
		prefs.putBoolean(IAManager.Show_Change_Plan_Dialog,changePlanDialogButton.getSelection());
		// write the prefs to persistence
        try {
        	// A failed flush is only printed, and performOk still returns true, so the dialog goes
        	// on as if the value were saved.
        	prefs.flush();        				
		} catch (Exception e) {
		    	e.printStackTrace();
		}		
	}
}
