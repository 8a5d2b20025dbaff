package com.ibm.datatools.transform.ui.wizards.logical;

import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.transform.util.CheckDataModelUtility;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * This wizard page allows the user to choose whether or not the source
 * Physical Model is checked.
 * <p>
 * 
 */

public class TransformToLogicalCheckModelWizardPage extends WizardPage {
	/**
	 * These constants are resource keys looked up through ResourceLoader, not the visible strings.
	 */
	private static final String CHECK_PHYSICAL_MODEL_BUTTON_TEXT = "CHECK_PHYSICAL_MODEL_BUTTON_TEXT"; //$NON-NLS-1$
	private static final String CHECK_PHYSICAL_MODEL_PAGE_TITLE = "CHECK_PHYSICAL_MODEL_PAGE_TITLE"; //$NON-NLS-1$
	private static final String CHECK_PHYSICAL_MODEL_PAGE_DESC = "CHECK_PHYSICAL_MODEL_PAGE_DESC"; //$NON-NLS-1$

	// GUI widgets of the wizard page
	private Button checkButton;

	/**
	 * Constructor for TransformToLogicalCheckModelWizardPage
	 * 
	 * @param pageName
	 * @param selection
	 */
	public TransformToLogicalCheckModelWizardPage(String pageName, ISelection selection) {
		super(pageName);
		setTitle(ResourceLoader.getResourceLoader().queryString(CHECK_PHYSICAL_MODEL_PAGE_TITLE));
		setDescription(ResourceLoader.getResourceLoader().queryString(CHECK_PHYSICAL_MODEL_PAGE_DESC));
	}

	/**
	 * Method to create a control for the Physical Model validation page.
	 * 
	 * @param parent
	 */
	@Override
	public void createControl(Composite parent) {
		// Creates the top level container
		Composite container = new Composite(parent, SWT.NONE);
		// One column stacks the single check box on its own row.
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		container.setLayout(layout);
		// Help is attached to the parent composite here rather than to this page's container.
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.transform.ui.trans_checkphysicalmodel");
		
		// Create the check box with which the user indicates whether or not
		// to check the Physical Model.
		checkButton = new Button(container, SWT.CHECK);
		checkButton.setText(ResourceLoader.getResourceLoader().queryString(CHECK_PHYSICAL_MODEL_BUTTON_TEXT));
		// SWT.CHECK is passed as the GridData style bits, so the layout hints come from that
		// number rather than from a GridData constant.
		GridData checkButtonGridData = new GridData(SWT.CHECK);
		checkButton.setLayoutData(checkButtonGridData);
		// Set the initial state based on the user preference.
		checkButton.setSelection(CheckDataModelUtility.isCheckPhysicalModelPreference());

		// With a null message the page starts complete, so Next is available without any input.
		setControl(container);
		// initialize page
		updateError(null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.WizardPage#getNextPage()
	 */
	@Override
	public IWizardPage getNextPage() {
		// Ensure that the next page is the one following this page.
		return getWizard().getNextPage(this);
	}

	/**
	 * Method to manage error messages.
	 * 
	 * @param message
	 */
	private void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
		// The page is complete exactly when there is no error message.
		setPageComplete(message == null);
	}

	/**
	 * Method to manage information messages.
	 * 
	 * @param message
	 */
	private void updateMessage(String message) {
		setMessage(message);
		setErrorMessage(null);
		// Any non-null information message also marks the page incomplete.
		setPageComplete(message == null);
	}

	/**
	 * @return whether the Physical Model is to be checked
	 */
	public boolean isModelToBeChecked() {
		// Only valid after createControl has built the check box; before that checkButton is null.
		return this.checkButton.getSelection();
	}
}
