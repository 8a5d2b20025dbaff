/*
 * Shows a single ChangeAccelerationInDSGWizardPage for an existing accelerator and lets that page
 * do the work. The constructor builds the page with an instruction text that combines the
 * accelerator's name and the name of its parent's connection profile. Finishing is delegated to
 * the page's okPressed.
 */
package com.ibm.datatools.aqt.dse.wizards;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;

public class ChangeAccelerationInDSGWizard extends Wizard {
	private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of IBM\n5697-DA7\n(C) Copyright IBM Corp. 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with IBM Corporation\n*************************************************************";

	final AbstractAccelerator mAccelerator;
	protected final ChangeAccelerationInDSGWizardPage page;

	public ChangeAccelerationInDSGWizard(final AbstractAccelerator accelerator) {
		super();
		mAccelerator = accelerator;
		// Requires the accelerator to have a parent with a profile. If either is null, the
		// constructor throws a NullPointerException.
		page = new ChangeAccelerationInDSGWizardPage(NLS
				.bind(Messages.ChangeAccelerationInDSGWizard_Instruction, 
				accelerator.getName(),accelerator.getParent().getProfile().getName()),
				 accelerator);

		setWindowTitle(Messages.ChangeAccelerationInDSGWizard_Title);
		
		// controls new wizard page behavior:
		setNeedsProgressMonitor(true);

		setDefaultPageImageDescriptor(ImageProvider.getImageDescriptor("wizard/start-stop-accelerator-dialog")); //$NON-NLS-1$
	}

	/**
	 * Adds the single page of this wizard.
	 */
	@Override
	public void addPages() {
		addPage(page);
	}

	/**
	 * Delegates finishing to the page.
	 */
	@Override
	public boolean performFinish() {
		// The page's result decides whether the wizard closes: false keeps it open.
		return page.okPressed();
	}

}
