/*
 * Collects the classic model and schema the new Adabas table goes into, and whether a view is made
 * over it, for the Adabas table wizard. The constructor seeds the model choice from the first
 * element of the workbench selection. createControl builds both choices with validation held off,
 * fills in the initial model, then re-enables validation and recomputes page completion. The
 * getters pass the two choices' answers on to the wizard's later steps.
 */
package com.ibm.datatools.db2.cac.ui.wizards.adabas;

import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.wizards.ClassicModelChoice;
import com.ibm.datatools.db2.cac.ui.wizards.ClassicViewChoice;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACSchema;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The first page of the Adabas table wizard: the classic model and schema the table goes into and
 * whether a view is made over it.
 */
public class AdabasWizardFirstPage extends WizardPageWithHelp {

	private final ClassicModelChoice modelChoice;
	private final ClassicViewChoice viewChoice = new ClassicViewChoice();

	public AdabasWizardFirstPage(ISelection selection) {
		super("AdabasWizardFirstPage", AdabasWizard.HELP_ID); //$NON-NLS-1$
		setTitle(Messages.AdabasWizardFirstPage_1);
		setDescription(Messages.AdabasWizardFirstPage_2);
		setPageComplete(false);
		// The callback re-runs validation whenever the model or schema choice changes, so page
		// completion tracks the user's edits.
		modelChoice = new ClassicModelChoice(this, () -> dialogChanged());
		modelChoice.initializeFrom(selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement() : null);
	}

	public void createControl(Composite parent) {
		// Validation stays off while the controls are built and the initial model filled in, so a
		// half-built page flags no errors; it is turned back on before dialogChanged computes
		// completion.
		getFieldHandler().suppressValidation(true);
		getFieldHandler().setForceFocus(false);
		Composite container = new Composite(parent, SWT.NULL);
		// Three columns, shared by the model choice's and the view choice's controls.
		container.setLayout(new GridLayout(3, false));
		modelChoice.createControls(container, Messages.AdabasWizardFirstPage_6, Messages.AdabasWizardFirstPage_7);

		viewChoice.createControls(container);

		modelChoice.fillInitialModel();
		getFieldHandler().suppressValidation(false);
		dialogChanged();
		setControl(container);
	}

	private void dialogChanged() {
		setPageComplete(getFieldHandler().validateInput());
	}

	/**
	 * The next page is reachable only once validation has passed.
	 */
	public boolean canFlipToNextPage() {
		return isPageComplete();
	}

	public CACDatabase getDatabase() {
		return modelChoice.getDatabase();
	}

	public CACSchema getSelectedSchema() {
		return modelChoice.getSelectedSchema();
	}

	public String getSelectedSchemaName() {
		return modelChoice.getSelectedSchemaName();
	}

	/** A view with change capture is a view too. */
	public boolean isCreateView() {
		return viewChoice.isCreateView();
	}

	public boolean isViewDataCapture() {
		return viewChoice.isViewDataCapture();
	}
}
