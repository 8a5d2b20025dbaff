/*
 * Wizard page that shows model analysis results in a read-only, wrapping, scrollable text box, and
 * when the user leaves it with Next, runs the wizard's logical model validation at most once. The
 * text widget exists only after createControl, so setText must not be called before the page's
 * controls are built. Validation is requested only if the wizard reports that the model is to be
 * checked. Any exception it throws is logged to the plug-in log with a localized message instead
 * of stopping navigation.
 */
package com.ibm.datatools.transform.ui.wizards;

import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;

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

public class TransformToPhysicalCheckModelOutputWizardPage extends
		WizardPage {

	private static final String TRANSFORM_CHECK_MODEL_RESULTS_PAGE_TITLE = "TRANSFORM_CHECK_MODEL_RESULTS_PAGE_TITLE";
	private static final String MODEL_ANALYSIS_RESULTS_GROUP_TITLE = "MODEL_ANALYSIS_RESULTS_GROUP_TITLE";

	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	private ISelection selection = null;
	private Text outputText;
	/**
	 * Set on the first getNextPage call whether or not validation ran or succeeded, so later calls
	 * skip validation.
	 */
	private boolean validationComplete = false;

	protected TransformToPhysicalCheckModelOutputWizardPage(String pageName,
			ISelection selection) {
		super(pageName);
		setTitle(resourceLoader.queryString(TRANSFORM_CHECK_MODEL_RESULTS_PAGE_TITLE));
		this.selection = selection;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		// The column count is set after setLayout and still takes effect, because GridLayout reads
		// it when the composite is laid out.
		layout.numColumns = 1;
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.transform.ui.trans_checklogicalmodel_output");

		Group outputGroup = new Group(composite, SWT.NONE);
		outputGroup.setLayout(new GridLayout());
		outputGroup.setText(resourceLoader.queryString(MODEL_ANALYSIS_RESULTS_GROUP_TITLE));
		GridData nameGridData = new GridData(GridData.FILL_BOTH);
		outputGroup.setLayoutData(nameGridData);

		outputText = new Text(outputGroup, SWT.READ_ONLY | SWT.V_SCROLL
				| SWT.WRAP | SWT.BORDER);
		GridData outputTextGridData = new GridData(GridData.FILL_BOTH);
		outputText.setLayoutData(outputTextGridData);

		setControl(composite);
	}

	public IWizardPage getNextPage() {
		if(!validationComplete && ((TransformToPhysicalModelWizard)getWizard()).isModelToBeChecked()){
			try {
				((TransformToPhysicalModelWizard) getWizard()).validateLogicalModel();
			}catch(Exception e){
				TransformUIPlugin.getDefault().getLog().log(new Status(Status.ERROR,
						TransformUIPlugin.getDefault().getBundle().getSymbolicName(), ResourceLoader.getResourceLoader().queryString("LOGICAL_MODEL_VALIDATION_ERROR_TEXT"), e)); //$NON-NLS-1$
			}
		}
		validationComplete = true;
		// Navigation goes on even when validation failed, since the exception was only logged.
		return getWizard().getNextPage(this);
	}

	public void setText(String text) {
		outputText.setText(text);
	}

}
