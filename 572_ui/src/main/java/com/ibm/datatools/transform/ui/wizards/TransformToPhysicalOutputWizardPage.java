/*
 * Wizard page that shows the text handed to setText in a read-only, wrapping, vertically
 * scrollable box that fills the page. Both getNextPage and getPreviousPage return null, so the
 * page offers no page to move to in either direction. The text widget is made in createControl, so
 * setText must come after it.
 */
package com.ibm.datatools.transform.ui.wizards;

import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class TransformToPhysicalOutputWizardPage extends WizardPage {

	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	private ISelection selection = null;
	private Text outputText;

	protected TransformToPhysicalOutputWizardPage(String pageName,
			ISelection selection) {
		super(pageName);
		setTitle(resourceLoader.queryString("TRANSFORM_ERROR_MESSAGE_PAGE_TITLE"));
		setDescription(resourceLoader.queryString("TRANSFORM_ERROR_MESSAGE_PAGE_TEXT"));

		this.selection = selection;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		// Setting numColumns after setLayout still works, because GridLayout reads the field when
		// it lays out the composite.
		layout.numColumns = 1;
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.transform.ui.infopop.trans_output");

		// The group and the text both use FILL_BOTH, so the output area grows with the wizard
		// dialog.
		Group outputGroup = new Group(composite, SWT.NONE);
		outputGroup.setLayout(new GridLayout());
		GridData nameGridData = new GridData(GridData.FILL_BOTH);
		outputGroup.setLayoutData(nameGridData);

		outputText = new Text(outputGroup, SWT.READ_ONLY | SWT.V_SCROLL
				| SWT.WRAP | SWT.BORDER);
		GridData outputTextGridData = new GridData(GridData.FILL_BOTH);
		outputText.setLayoutData(outputTextGridData);

		setControl(composite);
	}

	public void setText(String text) {
		outputText.setText(text);
	}

	/**
	 * Returning null keeps the wizard from offering a following page, which makes this the last
	 * page reached.
	 */
	public IWizardPage getNextPage() {
		return null;
	}

	public IWizardPage getPreviousPage() {
		return null;
	}	
}
