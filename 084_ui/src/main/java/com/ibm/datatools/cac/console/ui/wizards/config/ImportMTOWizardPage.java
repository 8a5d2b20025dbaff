package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.wizards.ImportReferenceSelectionPage;

import org.eclipse.swt.widgets.Composite;

/**
 * First page of Import File Wizard
 */
public class ImportMTOWizardPage extends ImportReferenceSelectionPage {
   
	public ImportMTOWizardPage(){
		
		super("import_mto_wizard");//$NON-NLS-1$
		
		setDescription(Messages.IMPORT_MTO_WIZARD_PAGE_DESCRIPTION);
		setTitle(Messages.IMPORT_MTO_WIZARD_PAGE_TITLE);
		
	}

	public void createControl(Composite parent) {
		super.createControl(parent);
		// The listener is detached before the forced selection so that choice is not handled as a
		// user change.
		fileTypeCombo.removeSelectionListener(fileTypeComboListener);
		
		// the file type is fixed to the MTO entry
		dbType = 4;
		// Fixing the index at 4 relies on the inherited combo listing its entries in that order;
		// the combo is then disabled so it cannot change.
		fileTypeCombo.select(dbType);
		fileTypeCombo.setEnabled(false);
	}
		

}
