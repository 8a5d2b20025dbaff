package com.ibm.datatools.mdsi.bridge.dapiui;

import com.ibm.datatools.mdsi.bridge.dapiui.util.resources.DapiUIResources;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * Page displays the output of transforming a logical to naming model
 * 
 * 
 */
public class TransformLogicalToNamingOutputWizardPage extends WizardPage {

	private Text outputText;

	protected TransformLogicalToNamingOutputWizardPage(String pageName) {
		super(pageName);
		/*
		 * Set the title and description for the page which will be displayed at
		 * the top
		 */
		setTitle(DapiUIResources.TRANSFORM_ERROR_MESSAGE_PAGE_TITLE);
		// The title and description are set in the constructor so they show the first time the
		// page appears.
		setDescription(DapiUIResources.TRANSFORM_ERROR_MESSAGE_PAGE_TEXT);
	}

	/**
	 * Sets up the user interface for the page
	 */
	public void createControl(Composite parent) {

		/* Create the top level container for the page. */
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		// The column count is set after setLayout; the layout reads it when laying out, so one
		// column still applies.
		layout.numColumns = 1;
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		/* Create a group for the output */
		Group outputGroup = new Group(composite, SWT.NONE);
		outputGroup.setLayout(new GridLayout());
		GridData nameGridData = new GridData(GridData.FILL_BOTH);
		outputGroup.setLayoutData(nameGridData);

		/* Create a text field to display model transformation results. */
		outputText = new Text(outputGroup, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.READ_ONLY);
		GridData outputTextGridData = new GridData(GridData.FILL_BOTH);
		outputText.setLayoutData(outputTextGridData);

		/* Common processing to be performed at the end of each method */
		setControl(composite);
		setPageComplete(validatePage());
	}

	public void setText(String text) {
		// Must be called after createControl, since outputText stays null until then.
		outputText.setText(text);

	}

	/**
	 * The naming model is created each time the wizard asks for the next page. A failure is only
	 * printed, and the wizard still moves on. The page is assumed to belong to an
	 * ExportGlossaryModelWizard.
	 */
	public org.eclipse.jface.wizard.IWizardPage getNextPage() {
		try {
			((ExportGlossaryModelWizard) this.getWizard()).createNamingModel();
		} catch (Exception e) {
			System.out.println(DapiUIResources.NAMING_MODEL_CREATION_ERROR_TEXT + e.getMessage());
		}
		return this.getWizard().getNextPage(this);
	}

	/**
	 * Performs validation on the page, determining whether it's complete.
	 */
	protected boolean validatePage() {
		boolean nextPage = true;
		return nextPage;
	}

	public org.eclipse.jface.wizard.IWizardPage getPreviousPage() {
		// Returning null means there is no previous page, so going back from this page is blocked.
		return null;
	}
}
