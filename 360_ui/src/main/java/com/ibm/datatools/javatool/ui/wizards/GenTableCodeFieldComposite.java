/*
 * Builds a label and two radio buttons that let the user choose between generating public or
 * protected fields, then restores the earlier choice from the plugin's dialog settings.
 * buildControl creates the widgets and then calls initializeControls. initializeControls calls
 * obtainDialogSettings to find or create the settings section, reads the stored flag, and selects
 * one button. Settings are applied only after both buttons exist.
 */
package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.FieldInfo;

import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

/**
 * A composite to select whether public or protected fields are generated.
 */
public class GenTableCodeFieldComposite {

	protected TableColumnViewer  viewer;			
	protected Button publicFieldsButton;
	protected Button protectedFieldsButton; 		
	protected WizardPage wizardPage;			/* Page that the composite is inserted into */ 
	protected IDialogSettings fSettings;

	
	/**
	 * Keeps the page this composite is placed into.
	 */
	public GenTableCodeFieldComposite(WizardPage page){
		wizardPage  = page;
	}
	/** 
	 * Constructor without a wizard page 
	 */
	public GenTableCodeFieldComposite() {
	}


	/**
	 * Name of the dialog settings section for this composite; obtainDialogSettings creates the
	 * section under this name if it is absent.
	 */
	protected String dialogSettings = "genFieldsPage"; //$NON-NLS-1$
	/**
	 * Key of the boolean flag in that section; true selects public fields, false selects protected
	 * fields.
	 */
	protected static final String GENERATE_PUBLIC_FIELDS = "genPublicFields"; //$NON-NLS-1$
	
	protected FieldInfo[] fieldInfo;
	protected Composite composite;
	

	public void buildControl(Composite parent) {
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.javatool.ui.genFieldsPage"); //$NON-NLS-1$
		

		GridData gridData;
		
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;

	    
	    // label for creating fields
	    Label pickBox = new Label(parent, SWT.NONE);
	    pickBox.setText(ResourceLoader.GenFieldsPage_scope);
	    // radio buttons for filtering options
	    publicFieldsButton = new Button(parent, SWT.RADIO);
	    publicFieldsButton.setText(ResourceLoader.DataPreferencePage_publicFields);
	    gridData = new GridData();
	    // Indents each button 25 pixels so it sits under the label.
	    gridData.horizontalIndent = 25;
	    publicFieldsButton.setLayoutData(gridData);
	    protectedFieldsButton = new Button(parent, SWT.RADIO);
	    protectedFieldsButton.setText(ResourceLoader.DataPreferencePage_protectedFields);
	    gridData = new GridData();
	    gridData.horizontalIndent = 25;
	    protectedFieldsButton.setLayoutData(gridData);

	    
	    // Must run after both buttons are created, because initializeControls sets their
	    // selection.
	    initializeControls();
	    
	}

	/**
	 * Initialize the controls for this page using dialog settings.
	 */
	protected void initializeControls() {
		obtainDialogSettings();
		
	    boolean selection;
	    // A missing key means no choice has been stored yet, as on first use.
	    if (fSettings.get(GENERATE_PUBLIC_FIELDS) != null)	
	    	selection = 
	        fSettings.getBoolean(GENERATE_PUBLIC_FIELDS);
	    else 		// Default is to generate protected fields
	    	selection = false;
	    	
	    publicFieldsButton.setSelection(selection);
	    // Exactly one button ends up selected: a stored true checks public, while false or a
	    // missing key checks protected.
	    protectedFieldsButton.setSelection(!selection);
	}
	
	/**
	 * Obtain previous dialog settings for this page.
	 */
	protected void obtainDialogSettings() {
	    IDialogSettings workbenchSettings = DataUIPlugin.getDefault().getDialogSettings();
	    fSettings = workbenchSettings.getSection(dialogSettings);
	    if (fSettings == null) {
	    	// On first use, creates an empty section and adds it to the plugin settings.
	    	fSettings = new DialogSettings(dialogSettings);
	    	workbenchSettings.addSection(fSettings);
	    }
	}
	
	public Composite getComposite(){
		return composite;
	}
}
