package com.ibm.datatools.dimensional.ui.wizards;

import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.ChooseOptionsWizardPage;
import com.ibm.datatools.dimensional.ui.Activator;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.PlatformUI;

/**
 * Options page that adds a dimensional-inference checkbox. Its state is remembered per wizard in
 * the plug-in's dialog settings.
 */
public class ChooseDimensionalOptionsWizardPage extends ChooseOptionsWizardPage {

	private Button dimObjectsCheckbox;

	protected static final String INFER_DIMENSIONAL_OBJECTS_DEFAULT_SELECTION = "ChooseDimensionalOptionsWizardPage.shouldInfer"; 
	protected IDialogSettings settings = null;
	
	public ChooseDimensionalOptionsWizardPage(String pageName) {
		super(pageName);
	}

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		// Relies on the superclass adding its content composite as the parent's last child.
		Composite innerComposite = (Composite) parent.getChildren()[parent.getChildren().length -1];
		
		//Set context help...in this case for the composite
		PlatformUI.getWorkbench().getHelpSystem().setHelp(innerComposite, 
				"com.ibm.datatools.dimensional.ui.dim_physical_wiz_options"); //$NON-NLS-1$
		
		//Add dimensional stuff
		Group dimensionalGroup = new Group(innerComposite, SWT.NONE);
		dimensionalGroup.setLayout(new GridLayout());
		dimensionalGroup.setText(ResourceLoader.DIMENSIONAL_MODELING_OPTION);
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		dimensionalGroup.setLayoutData(gd);

		dimObjectsCheckbox = new Button(dimensionalGroup, SWT.CHECK);
		dimObjectsCheckbox.setText(ResourceLoader.INFER_DIMENSIONAL_OBJECTS);
		dimObjectsCheckbox.setLayoutData(new GridData());
		
		
		String wizardID = null;
		
		//Check to see if this wizard is being used to create a logical model or not
		if (this.getWizard() != null && this.getWizard() instanceof NewDimensionalLogicalModelWizard) {
			wizardID = "com.ibm.datatools.dimensional.ui.wizards.NewDimensionalLogicalModelWizard";
		} else {
			wizardID = "com.ibm.datatools.dimensional.ui.wizards.NewDimensionalPhysicalModelWizard";
		}
		
		settings = getDialogSettings().getSection(wizardID);
		
		// Before anything has been saved, the checkbox starts checked.
		boolean defaultSelection = (settings == null) ? true : settings.getBoolean(INFER_DIMENSIONAL_OBJECTS_DEFAULT_SELECTION);

		if (settings == null) {
			// The section is created here so the selection listener always has somewhere to write.
			settings = getDialogSettings().addNewSection(wizardID);
		}		
		
		dimObjectsCheckbox.setSelection(defaultSelection);
		dimObjectsCheckbox.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				settings.put(INFER_DIMENSIONAL_OBJECTS_DEFAULT_SELECTION, dimObjectsCheckbox.getSelection());
			}
		});
	}
	
	/**
	 * Is the dimensional objects inference option checked?
	 * 
	 * @return True if it is
	 */
	public boolean isDimensionalObjectsIncluded() {
		// Defaults to true, matching the checkbox default, for a page that has never been shown.
		boolean isIncluded = true;
		//If this is null then this page hasn't been constructed, it only gets constructed after the
		//ChooseOptionsWizard page is visited for the first time.  This can only be null if it was never visited.
		if (this.dimObjectsCheckbox != null) {
			isIncluded = this.dimObjectsCheckbox.getSelection();
		}
		return isIncluded;
	}
	
    protected IDialogSettings getDialogSettings() {
        return Activator.getDefault().getDialogSettings();
    }
}
