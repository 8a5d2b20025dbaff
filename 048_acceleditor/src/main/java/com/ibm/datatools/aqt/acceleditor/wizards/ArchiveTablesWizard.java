/*
 * Shows a one-page wizard listing the given tables to archive from an accelerator. The constructor
 * builds the page from the accelerator and table set, and addPages registers it. performFinish
 * delegates to the page, so the page both does the archiving and decides whether the dialog
 * closes.
 */
package com.ibm.datatools.aqt.acceleditor.wizards;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.Set;

import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard to archive the given tables of an accelerator.
 */
public class ArchiveTablesWizard extends Wizard {

	/**
	 * The selection page (first page)
	 */
	protected final ArchiveTablesWizardPage page;
	
	final AbstractAccelerator mAccelerator;
	
	private static final String COPYRIGHT = 
	  "*************************************************************\n" + //$NON-NLS-1$ 
	  "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$ 
	  "5697-DA7\n" + //$NON-NLS-1$ 
	  "(C) Copyright Acme Corp. 2010, 2017.\n" + //$NON-NLS-1$ 
	  "US Government Users Restricted Rights -\n" + //$NON-NLS-1$ 
	  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$ 
	  "Contract with Acme Corporation\n" + //$NON-NLS-1$ 
	  "*************************************************************"; //$NON-NLS-1$ 
	
	public ArchiveTablesWizard(AbstractAccelerator accelerator, Set<ArchiveTablesWizardPage.TableToBeArchived> tables) {
		mAccelerator = accelerator;
		
		// Create the first page
		page = new ArchiveTablesWizardPage(Messages.ArchiveTablesWizard_Instruction, accelerator, tables);
		
		this.setWindowTitle(Messages.ArchiveTablesWizard_Title);
		// Gives the wizard dialog a progress area that work run through its container can report
		// to.
		this.setNeedsProgressMonitor(true);
		setDefaultPageImageDescriptor(ImageProvider.getImageDescriptor("wizard/oss_move_to_accelerator_wizard")); //$NON-NLS-1$

	}

	@Override
	public void addPages() {
		this.addPage(page);
		
	}
	
	@Override
	public boolean performFinish() {
		// The dialog closes only if okPressed returns true; false keeps the page open.
		return page.okPressed();
	}

}
