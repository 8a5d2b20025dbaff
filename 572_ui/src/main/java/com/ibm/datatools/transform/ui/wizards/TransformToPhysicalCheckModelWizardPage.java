/*
 * Wizard page holding a single checkbox that asks whether the logical model should be checked. The
 * checkbox starts in the state given by the CheckDataModelUtility preference. The page is marked
 * complete as soon as its controls are built, and isModelToBeChecked reports the checkbox's
 * current state.
 */
package com.ibm.datatools.transform.ui.wizards;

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

public class TransformToPhysicalCheckModelWizardPage extends WizardPage {

	private Button checkButton;

	private static final String CHECK_LOGICAL_MODEL_BUTTON_TEXT = "CHECK_LOGICAL_MODEL_BUTTON_TEXT";
	private static final String CHECK_LOGICAL_MODEL_PAGE_TITLE = "CHECK_LOGICAL_MODEL_PAGE_TITLE";
	private static final String CHECK_LOGICAL_MODEL_PAGE_DESC = "CHECK_LOGICAL_MODEL_PAGE_DESC";

	public TransformToPhysicalCheckModelWizardPage(String pageName,
			ISelection selection) {
		super(pageName);
		setTitle(ResourceLoader.getResourceLoader().queryString(CHECK_LOGICAL_MODEL_PAGE_TITLE));
		setDescription(ResourceLoader.getResourceLoader().queryString(CHECK_LOGICAL_MODEL_PAGE_DESC));
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		container.setLayout(layout);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.transform.ui.trans_checklogicalmodel");

		checkButton = new Button(container, SWT.CHECK);
		checkButton.setText(ResourceLoader.getResourceLoader().queryString(CHECK_LOGICAL_MODEL_BUTTON_TEXT));
		checkButton.setLayoutData(new GridData(SWT.CHECK));
		checkButton.setSelection(CheckDataModelUtility.isCheckLogicalModelPreference());
		
		setControl(container);
		// A null message clears both the error and the normal message and sets the page complete,
		// so the user can move on at once.
		updateError(null);
	}

	public IWizardPage getNextPage(){
		return getWizard().getNextPage(this);
	}

	private void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
		// Page completeness follows the message: any non-null error leaves the page incomplete.
		setPageComplete(message == null);
	}

	private void updateMessage(String message) {
		setMessage(message);
		setErrorMessage(null);
		// Unlike updateError, this shows the text as a normal message, yet a non-null message
		// still marks the page incomplete.
		setPageComplete(message == null);
	}
	
	/**
	 * checkButton is created only in createControl, so this may be called only after the page's
	 * controls exist.
	 */
	public boolean isModelToBeChecked(){
		return checkButton.getSelection();
	}

}
