package com.ibm.datatools.dsws.tooling.ui.wizards.shared;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * This class mostly deals with wizard navigation functionality.
 */
public abstract class AbstractDSWSWizardPage extends WizardPage implements IWizardPage, SelectionListener {

	/**
	 * The Data Web Service wizard to which this page belongs.
	 */
	private AbstractDSWSWizard wizard = null;

	/**
	 * Constructor 
	 * 
	 * @param aWizard
	 * @param pageName
	 */
	public AbstractDSWSWizardPage(AbstractDSWSWizard aWizard, String pageName) {

		// getWizard below returns the field set here, so the wizard passed in is the one every
		// helper in this class uses.
		super(pageName);
		setWizard(aWizard);
	}

	/**
	 * @param aWizard the wizard to set.
	 */
	private void setWizard(AbstractDSWSWizard aWizard) {
		this.wizard = aWizard;
	}

	/**
	 * @return Returns the wizard.
	 */
	public AbstractDSWSWizard getWizard() {
		return this.wizard;
	}

	/**
	 * Simple helper for subclasses to determine whether the wizard is editing.
	 * 
	 * @return whether this wizard is in edit mode
	 */
	public boolean isEditMode() {
		// A page with no wizard is never in edit mode.
		if (getWizard() != null) {
			return getWizard().isEditMode();
		} else {
			return false;
		}
	}

	/**
	 * Updates the wizard container's buttons when a widget is selected.
	 */
	public void widgetSelected(SelectionEvent e) {

		// Buttons are refreshed only once the container is showing a page. Before that, selections
		// are ignored.
		if (getWizard() != null && getWizard().getContainer().getCurrentPage() != null) {
			getWizard().getContainer().updateButtons();
		}
	}

	/**
	 * Exposes the next page to the rest of the wizard pages.
	 */
	public IWizardPage getNextPage() {
		IWizardPage superNextPage = super.getNextPage();
		return superNextPage;
	}
}
