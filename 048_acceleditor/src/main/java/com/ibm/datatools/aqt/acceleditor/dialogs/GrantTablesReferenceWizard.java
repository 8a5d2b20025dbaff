package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.Set;

import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard for the "Grant" action.
 * 
 * There are two pages on the wizard:
 *  i) Select tables.
 *  ii) Select the subsystems.
 */
public class GrantTablesReferenceWizard extends Wizard {
	// Page 1 for selecting the tables and page 2 for selecting the subsystems.
	protected GrantTablesReferenceWizardPageSelectTables selectTablesPage;
	/**
	 * Both pages are built in the constructor, so they exist before addPages runs and
	 * performFinish can read their state.
	 */
	protected GrantTablesReferenceWizardPageSelectSubSystems selectSubsystemPage;

	// the Accelerator associated with the affected objects.
	final AbstractAccelerator mAccelerator;

	/** Definition of the Copyright */
	private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Sample Vendor\n5697-DA7\n(C) Copyright Sample Vendor 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Sample Vendor\n*************************************************************";

	/*
	 * Constructor for the Wizard
	 * 
	 * @param The accelerator
	 * 
	 * @param The schemas offered for selection
	 * 
	 * @param The tables offered for selection
	 */
	public GrantTablesReferenceWizard(AbstractAccelerator accelerator,
			Set<AcceleratedSchema> acceleratedSchemas, Set<AcceleratedTable> acceleratedTables) {

		mAccelerator = accelerator;

		// A progress monitor is requested so the finish step can report progress while it runs.
		setNeedsProgressMonitor(true);
		setWindowTitle(Messages.GRANT);
		setDefaultPageImageDescriptor(ImageProvider
				.getImageDescriptor("wizard/CreateGrant_Wizard")); //$NON-NLS-1$

		selectTablesPage = new GrantTablesReferenceWizardPageSelectTables(
				Messages.FederationSelectTables_DB2Tables, mAccelerator, acceleratedSchemas,acceleratedTables);
		selectSubsystemPage = new GrantTablesReferenceWizardPageSelectSubSystems(
				Messages.FederationSelectSubsystems_DB2Subsystems, mAccelerator);
	}

	/*
	 * Add the table and subsystem selection pages
	 */
	public void addPages() {
		// Order sets the page sequence: tables are chosen first, then the subsystems.
		addPage(selectTablesPage);
		addPage(selectSubsystemPage);

	}

	/*
	 * Passes the checked tables and the selected subsystems to the subsystem page
	 */
	public boolean performFinish() {
		// The checked tables are taken from the first page and handed to the subsystem page, whose
		// result decides whether the wizard closes.
		return selectSubsystemPage.okPressed(selectTablesPage.mCheckedTables, selectSubsystemPage.selectedSubsystems);
	}

}
