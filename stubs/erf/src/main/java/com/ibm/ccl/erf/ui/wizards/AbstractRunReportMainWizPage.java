// Stands in for com.ibm.ccl.erf.ui.wizards.AbstractRunReportMainWizPage of another product's report framework
// (not served): the main page of the run report wizard: the selection reported on and the report chosen.
package com.ibm.ccl.erf.ui.wizards;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

import com.ibm.ccl.erf.repository.interfaces.IERFReportDefinition;

public abstract class AbstractRunReportMainWizPage extends WizardPage {

	protected AbstractRunReportMainWizPage() {
		super("runReportMain"); //$NON-NLS-1$
	}

	/** The objects the report is run on. */
	public abstract Object getSelection();

	/** The report chosen, or null. */
	public abstract IERFReportDefinition getSelectedReport();

	/** The text the selection is shown with. */
	protected abstract String getSelectionDescription();

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		new Label(composite, SWT.NONE).setText(getSelectionDescription());
		IERFReportDefinition report = getSelectedReport();
		if (report != null)
			new Label(composite, SWT.NONE).setText(report.getName());
		setControl(composite);
		setPageComplete(report != null);
	}
}
