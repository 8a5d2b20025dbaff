/*
 * Final wizard page that shows text passed to setText in a read-only, wrapping, vertically
 * scrolling box. Its title and description come from the resource loader under error-message keys.
 * Both navigation methods return null, so the wizard can neither advance nor go back from this
 * page.
 */
package com.ibm.datatools.transform.ui.wizards.logical;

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

public class TransformToLogicalOutputWizardPage extends WizardPage {

	/**
	 * Static, so one loader is shared by all instances.
	 */
	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	private ISelection selection = null;

	private Text outputText;

	/**
	 * @param pageName
	 * @param selection
	 */
	protected TransformToLogicalOutputWizardPage(String pageName, ISelection selection) {
		super(pageName);
		setTitle(resourceLoader.queryString("TRANSFORM_ERROR_MESSAGE_PAGE_TITLE"));
		setDescription(resourceLoader.queryString("TRANSFORM_ERROR_MESSAGE_PAGE_TEXT"));
		this.selection = selection;
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		layout.numColumns = 1;
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.transform.ui.infopop.trans_output");

		Group outputGroup = new Group(composite, SWT.NONE);
		outputGroup.setLayout(new GridLayout());
		GridData nameGridData = new GridData(GridData.FILL_BOTH);
		outputGroup.setLayoutData(nameGridData);

		// READ_ONLY stops edits, and WRAP with V_SCROLL lets long output scroll vertically.
		outputText = new Text(outputGroup, SWT.BORDER | SWT.WRAP | SWT.V_SCROLL | SWT.READ_ONLY);
		GridData outputTextGridData = new GridData(GridData.FILL_BOTH);
		outputText.setLayoutData(outputTextGridData);

		setControl(composite);
	}

	/**
	 * @param text
	 */
	public void setText(String text) {
		// createControl must run first, since it creates outputText.
		this.outputText.setText(text);
	}

	// This page has no following page.
	public IWizardPage getNextPage() {
		// Returning null tells the wizard there is no next page, disabling Next.
		return null;
	}

	// This page has no preceding page.
	public IWizardPage getPreviousPage() {
		// Returning null disables Back, so the user cannot return to earlier pages.
		return null;
	}
}
