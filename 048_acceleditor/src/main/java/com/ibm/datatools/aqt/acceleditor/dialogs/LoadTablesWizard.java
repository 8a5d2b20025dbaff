package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.Set;

import org.eclipse.jface.wizard.Wizard;

/**
 * Subclasses must assign page before addPages runs; otherwise a null page is added and
 * performFinish fails.
 */
public abstract class LoadTablesWizard extends Wizard {
	// The only page of the wizard; set by subclasses.
	protected LoadTablesWizardPage page;

	// the Accelerator associated with the affected objects.
	final AbstractAccelerator mAccelerator;
	
	/** Definition of the Copyright */
	private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Sample Vendor\n5697-DA7\n(C) Copyright Sample Vendor 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Sample Vendor\n*************************************************************";

	/*
	 * Constructor for the Wizard
	 * 
	 * @param The accelerator
	 * 
	 * @param The tables to load
	 */
	public LoadTablesWizard(AbstractAccelerator accelerator,
		Set<AcceleratedTable> acceleratedTables) {

		// The tables parameter is not kept here; subclasses pass it to the page they create.
		mAccelerator = accelerator;

		setNeedsProgressMonitor(true);
		setWindowTitle(Messages.LOAD_TABLES); 
		setDefaultPageImageDescriptor(ImageProvider.getImageDescriptor("wizard/LoadTables")); //$NON-NLS-1$
	}

	/*
	 * Add the page of the wizard
	 */
	public void addPages() {
		addPage(page);
	}

	/*
	 * Processing for after the User has completed the data entry
	 */
	public boolean performFinish() {
		// The wizard closes only when the page reports success.
		return page.okPressed();
	}

}
