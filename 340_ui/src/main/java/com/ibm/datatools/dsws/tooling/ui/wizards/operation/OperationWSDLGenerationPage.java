/*
 * Shows a label, a Generate button and a result label. Generate looks up the operation's stored
 * procedure and asks DSWSMetadataUtil how many result sets it returns. The procedure comes from
 * the object the wizard was started on when that is a stored procedure, else from the wizard
 * state's lookup by schema and name. A count shows in the result label, while -1 shows an error
 * naming the procedure and clears the label.
 */
package com.ibm.datatools.dsws.tooling.ui.wizards.operation;

import com.ibm.datatools.dsws.tooling.ui.DSWSMetadataUtil;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizardPage;
import com.ibm.datatools.project.dev.routines.inodes.IStoredProcedure;

import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The operation wizard's page for an operation calling a stored procedure: Generate finds how many result sets the
 * procedure returns, which the operation's WSDL describes (the count Finish stores with the operation).
 */
public class OperationWSDLGenerationPage extends AbstractDSWSWizardPage {

	private Label result;

	public OperationWSDLGenerationPage(OperationWizard wizard, String pageName) {
		super(wizard, pageName);
		setTitle(DSWSToolingUIMessages.OperationWSDLGenerationPage_TITLE);
		setDescription(DSWSToolingUIMessages.OperationWSDLGenerationPage_DESCRIPTION);
	}

	public OperationWizard getWizard() {
		return (OperationWizard) super.getWizard();
	}

	public void createControl(Composite parent) {
		Composite control = new Composite(parent, SWT.NONE);
		control.setLayout(new GridLayout(2, false));
		new Label(control, SWT.WRAP).setText(DSWSToolingUIMessages.OperationWSDLGenerationPage_GENERATE_LABEL);
		Button generate = new Button(control, SWT.PUSH);
		generate.setText(DSWSToolingUIMessages.OperationWSDLGenerationPage_GENERATE);
		generate.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				generate();
			}
		});
		// Spans both columns, so the wrapped text takes the page's full width under the label and
		// the button.
		result = new Label(control, SWT.WRAP);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		result.setLayoutData(gd);
		setControl(control);
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/** Shows how many result sets the operation's procedure returns, or that it cannot be told. */
	void generate() {
		OperationWizardState state = getWizard().getWizardState();
		Object[] selected = state.getSelectedObjects();
		// Only the first selected object is looked at. getProcedureInstance gives null when the
		// project's database holds no procedure of that schema and name.
		Procedure procedure = selected != null && selected.length > 0 && selected[0] instanceof IStoredProcedure
				? ((IStoredProcedure) selected[0]).getProcedure() : state.getProcedureInstance(getWizard().getMetadata());
		int count = DSWSMetadataUtil.getResultSetCount(procedure);
		// -1 is how getResultSetCount reports that the count cannot be told.
		if (count == -1) {
			setErrorMessage(NLS.bind(DSWSToolingUIMessages.ERROR_UNABLE_TO_DETERMINE_NUMBER_OF_RESULT_SETS,
					new Object[] { state.getStoredProcedureSchema() + "." + state.getStoredProcedureName() })); //$NON-NLS-1$
			result.setText(""); //$NON-NLS-1$
		} else {
			setErrorMessage(null);
			result.setText(NLS.bind(DSWSToolingUIMessages.OperationWSDLGenerationPage_GENERATE_COMPLETE, Integer.valueOf(count)));
		}
		// The label's text has changed length, so the parent is laid out again to give the wrapped
		// label the room it needs.
		result.getParent().layout();
	}
}
