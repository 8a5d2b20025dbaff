/*
 * Shows the outcome of a hint deployment in a resizable forms dialog with only an OK button. The
 * section title reports success or failure from the result's deployed flag, and the result's
 * problems are loaded into a HintDeploymentResultPanel inside that section. createFormContent must
 * build the section before loading, since createTreeSection creates the panel that the final
 * loadModel call uses.
 */
package com.ibm.datatools.dsoe.ui.eo;

import com.ibm.datatools.dsoe.eo.zos.model.customization.IHintDeploymentResult;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.eo.result.HintDeploymentResultPanel;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.FormDialog;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class SelectivityDeployDialog extends FormDialog {
	/**
	 * Set in createFormContent before createTreeSection runs, which needs it to create the section
	 * and its composite.
	 */
	private FormToolkit toolkit;
	private HintDeploymentResultPanel deploymentResultPanel;
	/**
	 * Read twice: for the deployed flag in createTreeSection and for the problem list in
	 * createFormContent; a null result throws at the first read.
	 */
	private IHintDeploymentResult problems;

	public SelectivityDeployDialog(Shell shell, IHintDeploymentResult problems) {
		super(shell);
		this.problems = problems;
	}

	protected boolean isResizable() {
		return true;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
	}

	protected void createFormContent(IManagedForm mform) {
		ScrolledForm form = mform.getForm();
		form.setExpandHorizontal(true);
		toolkit = mform.getToolkit();
		TableWrapLayout layout = new TableWrapLayout();
		layout.leftMargin = 6;
		layout.rightMargin = 6;
		form.getBody().setLayout(layout);

		createTreeSection(form);
		mform.getForm().setShowFocusedControl(true);
		mform.getForm().setExpandHorizontal(true);
		mform.getForm().setExpandVertical(true);
		mform.getForm().setBackgroundImage(null);
		mform.getToolkit().decorateFormHeading(mform.getForm().getForm());
		
		//load the input into tree section
		deploymentResultPanel.loadModel(problems.getProblems());
	}

	private void createTreeSection(ScrolledForm form) {
		Section section = toolkit.createSection(form.getBody(),
				Section.EXPANDED | Section.DESCRIPTION);
		Composite container = toolkit.createComposite(section);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);

		String msg;
		// The title depends only on the deployed flag; problems are still listed in either case.
		if (this.problems.isHintDeployed()) {
			msg = OSCUIMessages.SELECTIVITY_DEPLOY_SUCCESS;
		} else {
			msg = OSCUIMessages.SELECTIVITY_DEPLOY_FAILE;
		}
		section.setText(msg);
		
		// Kept in a field so createFormContent can load the model after the section is built.
		deploymentResultPanel = new HintDeploymentResultPanel(toolkit, container,SWT.FLAT );
		
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		// The 800 by 300 hints set the panel's preferred size; the dialog is resizable, so the
		// user can enlarge it.
		gd.heightHint = 300;
		gd.widthHint = 800;
		deploymentResultPanel.setLayoutData(gd);

		// setClient makes the container the section's content, shown at once because the section
		// is created EXPANDED.
		section.setClient(container);
		TableWrapData td = new TableWrapData();
		td.align = TableWrapData.FILL;
		td.grabHorizontal = true;
		section.setLayoutData(td);
	}
	
	@Override
	protected void configureShell(Shell newShell){
		super.configureShell(newShell);
		newShell.setText(OSCUIMessages.SELECTIVITY_DEPLOY_RESULT);
	}
}
