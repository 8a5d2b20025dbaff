package com.ibm.datatools.transform.ui.wizards.logical;

import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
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

/**
 * Shows the physical model check results; leaving it with Next triggers the validation at most
 * once.
 */
public class TransformToLogicalCheckModelOutputWizardPage extends WizardPage {
	private static final String TRANSFORM_CHECK_MODEL_RESULTS_PAGE_TITLE = "TRANSFORM_CHECK_MODEL_RESULTS_PAGE_TITLE"; //$NON-NLS-1$
	private static final String MODEL_ANALYSIS_RESULTS_GROUP_TITLE = "PHYSICAL_MODEL_ANALYSIS_RESULTS_GROUP_TITLE"; //$NON-NLS-1$

	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	private ISelection selection = null;

	private Text outputText;
	private boolean validationComplete = false;

	/**
	 * Constructor for the TransformToLogicalCheckModelOutputWizardPage
	 * 
	 * @param pageName
	 * @param selection
	 */
	protected TransformToLogicalCheckModelOutputWizardPage(String pageName, ISelection selection) {
		super(pageName);
		// The title comes from the resource loader by key, so the constant holds a key rather than
		// display text.
		setTitle(resourceLoader.queryString(TRANSFORM_CHECK_MODEL_RESULTS_PAGE_TITLE));
		this.selection = selection;
	}

	/**
	 * Method to create a control for the physical model check results page.
	 * 
	 * @param parent
	 */
	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		// Setting numColumns after setLayout still applies, since the layout object is read at
		// layout time.
		layout.numColumns = 1;
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,
				"com.ibm.datatools.transform.ui.trans_checkphysicalmodel_output");

		// Create the group box and text widget to hold the check results
		Group outputGroup = new Group(composite, SWT.NONE);
		outputGroup.setLayout(new GridLayout());
		outputGroup.setText(resourceLoader.queryString(MODEL_ANALYSIS_RESULTS_GROUP_TITLE));
		GridData nameGridData = new GridData(GridData.FILL_BOTH);
		outputGroup.setLayoutData(nameGridData);

		// Read-only wrapped text with a vertical scrollbar so long result listings can be scrolled
		// but not edited.
		outputText = new Text(outputGroup, SWT.BORDER | SWT.WRAP | SWT.V_SCROLL | SWT.READ_ONLY);
		GridData outputTextGridData = new GridData(GridData.FILL_BOTH);
		outputText.setLayoutData(outputTextGridData);

		setControl(composite);
	}

	/**
	 * The wizard is assumed to be a TransformToLogicalModelWizard; under any other wizard the
	 * casts throw ClassCastException.
	 */
	@Override
	public IWizardPage getNextPage() {
		// If the model has not yet been validated, call the wizard to validate
		// it
		if (!validationComplete && ((TransformToLogicalModelWizard) getWizard()).isModelToBeChecked()) {
			// A validation failure is logged and navigation still continues to the next page.
			try {
				((TransformToLogicalModelWizard) getWizard()).validatePhysicalModel();
			} catch (Exception e) {
				TransformUIPlugin
						.getDefault()
						.getLog()
						.log(new Status(IStatus.ERROR, TransformUIPlugin.getDefault().getBundle().getSymbolicName(),
								ResourceLoader.getResourceLoader().queryString("PHYSICAL_MODEL_VALIDATION_ERROR_TEXT"), //$NON-NLS-1$
								e));
			}
		}
		// Once validated, make sure that the validation will not occur again
		// when the next and back buttons are pressed.

		validationComplete = true;
		// Ensure that the next page is the one following this page.
		return getWizard().getNextPage(this);
	}

	/**
	 * Sets the text into the output text widget
	 * @param text
	 */
	public void setText(String text) {
		// Only valid after createControl has run; before that outputText is null and this throws
		// NullPointerException.
		this.outputText.setText(text);
	}
}
