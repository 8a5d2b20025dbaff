/*
 * Lets the user choose how SQL errors are reported, storing the choice as an integer under
 * "sqlErrorSeverity" in the Java tool core preference store. The stored number is the index of the
 * selected entry in a read-only combo of three localized labels: error, warning and ignore.
 * createContents builds the combo and selects the stored index. performOk writes the index back
 * and, when it changed, asks whether to rebuild. performDefaults resets the combo from the store's
 * default.
 */
package com.ibm.datatools.javatool.ui;

import org.eclipse.jdt.internal.ui.util.CoreUtility;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class DataBuildPropsPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {
	/**
	 * Created in createContents; performOk and performDefaults read it, so they rely on the page
	 * contents having been built first.
	 */
	protected Combo sqlSeverityCombo;
	
	/**
	 * constructor
	 *
	 */
	public DataBuildPropsPreferencePage() {
		this.setDescription(ResourceLoader.DataEditorPreferencePage_Title);
		setPreferenceStore(DataUIPlugin.getDefault().getJavaToolCorePreferenceStore());
	}

	
	/**
     * @see PreferencePage#createContents(Composite)
     */
    protected Control createContents(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        
        //set layout
    	GridLayout layout = new GridLayout();
    	layout.numColumns = 2;
    	composite.setLayout(layout);
    	GridData gd = new GridData();
    	gd.horizontalAlignment = GridData.FILL;
    	gd.grabExcessHorizontalSpace = true;
    	composite.setLayoutData(gd);
        
    	
    	//Severity by SQL Errors.
        Label label = new Label(composite, SWT.NONE);
        label.setText(ResourceLoader.DataEditorPropsPreferencePage_SeverityLabel);
        
        sqlSeverityCombo = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY);
        sqlSeverityCombo.setItems(new String[] {ResourceLoader.DataEditorPropsPreferencePage_ERROR, 
        								ResourceLoader.DataEditorPropsPreferencePage_WARNING,
        								ResourceLoader.DataEditorPropsPreferencePage_IGNORE});
        // The stored int is used directly as the combo index, e.g. 1 selects the second item; SWT
        // ignores out-of-range indices, leaving nothing selected.
        sqlSeverityCombo.select(getPreferenceStore().getInt("sqlErrorSeverity")); //$NON-NLS-1$
        
        //Set context help
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.javatool.ui.dataBuildPropsPreferencePage"); //$NON-NLS-1$
        
        return composite;
    }


	/**
	 * @see IWorkbenchPreferencePage#init(IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}
	
	
	/**
	 * Handle anything for OK
	 */
	public boolean performOk() {
		int oldValue = getPreferenceStore().getInt("sqlErrorSeverity"); //$NON-NLS-1$
		// The new value is saved before the question is asked, so the cancel path below must put
		// the old value back.
		getPreferenceStore().setValue("sqlErrorSeverity", sqlSeverityCombo.getSelectionIndex()); //$NON-NLS-1$
		boolean doBuild = false;
		if (oldValue != sqlSeverityCombo.getSelectionIndex()) {
			// Buttons map to results 0 (Yes), 1 (No) and 2 (Cancel), and Cancel is the default
			// button.
			MessageDialog dialog = new MessageDialog(getShell(),
					ResourceLoader.DataEditorPropsPreferencePage_SQLErrorSeverityChanged,
					null,
					ResourceLoader.DataEditorPropsPreferencePage_NeedBuild,
					MessageDialog.QUESTION,
					new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL },
					2);
			
			int res = dialog.open();
			if (res == 0) {
				doBuild = true;
			}
			else if (res != 1) {
				getPreferenceStore().setValue("sqlErrorSeverity", oldValue); //$NON-NLS-1$
				// Returning false keeps the preference dialog open with the stored value
				// unchanged.
				return false;
			}
		}
		if (doBuild) {
			// Scheduled only after the store holds the new severity, so the build sees it.
			CoreUtility.getBuildJob(null).schedule();	
		}
		return true;
	}
	
	
	/**
	 * Handle anything for Defaults
	 */
	@Override
	protected void performDefaults() {
		super.performDefaults();
		int defaultValue = getPreferenceStore().getDefaultInt("sqlErrorSeverity"); //$NON-NLS-1$
		// Only the combo changes here; the store is written when performOk runs.
		this.sqlSeverityCombo.select(defaultValue);

	}
}
