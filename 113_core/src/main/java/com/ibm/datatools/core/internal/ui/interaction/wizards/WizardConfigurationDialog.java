package com.ibm.datatools.core.internal.ui.interaction.wizards;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

/*
 * This dialog ensures that all the pages are properly processed.
 * Each wizard uses at least one page

 */
public class WizardConfigurationDialog  extends WizardDialog 
{   
	private WizardInitialization newWizard;
	/**
	 * Counts the pages reached so far, starting at the first; retrieveDataForRemainingPages uses
	 * it to know how many pages remain.
	 */
	private int countPage = 1; //Each wizard uses at least one page
	
	public WizardConfigurationDialog(IWizard newWizard) {
		super(Display.getCurrent().getActiveShell(), newWizard);
		setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL);
		this.newWizard = (WizardInitialization)newWizard;
	}
		
	
	/**
	 * Retrieves and validates the contents of the shown page
	 */
	protected void nextPressed() {
		
		// Data is read before validation, so isDataValid checks the values just read.
		newWizard.activateRetrieveData(this.getCurrentPage());
		
		if (newWizard.isDataValid(getCurrentPage())){
			// The count goes up only when the data is valid and the wizard moves on.
			countPage = countPage + 1;
			super.nextPressed();
			
		}
	}

	/**
	 * Disables finishing and goes back to the previous page
	 */
	protected void backPressed() {
		countPage = countPage - 1;
		// Going back turns finishing off until the wizard enables it again.
		newWizard.disableFinish();
		super.backPressed();
	}

	/**
	 * Ensures that all the pages are read
	 */
	protected void finishPressed() {
		
		// Reads the pages not yet visited before finishing, so performFinish sees data from every
		// page.
		retrieveDataForRemainingPages();
		newWizard.reinitialize(getCurrentPage());
		super.finishPressed();
		close();
	}
	
	/**
	 * Ensures that all the pages in the wizard are read
	 */
	private void retrieveDataForRemainingPages(){
		
		IWizardPage page = getCurrentPage();
		
		// Walks from the current page until the count passes getPageCount or the chain ends; with
		// the default of 2, at most two pages are read from page one.
		while ((countPage++ <= newWizard.getPageCount()) && page != null){
			newWizard.activateRetrieveData(page);
			page = page.getNextPage();
		}
	}

	/**
	 * Closes the wizard without fetching data from the wizard
	 */
	protected void cancelPressed() {
		super.cancelPressed();
	}

}
