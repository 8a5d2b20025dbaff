package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * This wizard displays all mart instances to select one of them.
 */
public class SelectMartWizard extends Wizard implements INewWizard {

	// Members
	private SelectMartWizardFirstPage firstPage;
	/**
	 * Records whether the last performFinish succeeded, so the caller can query it after the
	 * dialog closes.
	 */
	private boolean isFinished;
	
	/**
	 * Constructor
	 */
	public SelectMartWizard() {
		super();
		firstPage = new SelectMartWizardFirstPage(AqtWizardMessages.SelectMartWizard_SelectMart);
		setDefaultPageImageDescriptor( ImageDescriptor.createFromImage( ImageProvider.getImage("wizard/DeployDataMart")));
	}
	
	/**
	 * Adding the pages
	 */
	public void addPages() {
		super.addPage( firstPage);
	}
	
	/**
	 * Nothing to initialize.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		
	}
		
	public boolean isFinished() {
		return isFinished;
	}

	/**
	 * This method is called after finish
	 */
	public boolean performFinish() {
		if (canFinish()) {
			// The flag mirrors canFinish, so a refused finish resets it to false.
			isFinished = true;
			return true;
		} else {
			isFinished = false;
			return false;
		}
	}
	
	/**
	 * Returns the created XML-Text
	 * @return The XML-code
	 */
	public String getXMLText() {
		// Returns null when the selection was cleared or the transformation failed; callers must
		// check.
		return firstPage.getXMLText();
	}
}
