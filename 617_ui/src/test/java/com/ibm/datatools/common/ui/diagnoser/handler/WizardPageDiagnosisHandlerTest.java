package com.ibm.datatools.common.ui.diagnoser.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.common.ui.controls.SmartText;

/**
 * A page that checks its controls again when its wizard asks whether it is complete (as the routine deploy wizard's
 * options page does) shows a fault once: setting its completion updates the wizard's buttons, which ask the page,
 * which checks again (without the guard this goes round until the stack overflows and the wizard does not open).
 */
class WizardPageDiagnosisHandlerTest {

	@Test
	void aFaultShownWhileTheButtonsAskThePageAgainEnds() {
		Shell shell = new Shell(Display.getDefault());
		try {
			WizardPage page = new WizardPage("options") { //$NON-NLS-1$
				WizardPageDiagnosisHandler handler = new WizardPageDiagnosisHandler(this);
				int context = handler.handleDiagnosis(shell);

				public void createControl(Composite parent) {
					setControl(new Composite(parent, 0));
					handler.setDiagnosis(context, "no connection"); //$NON-NLS-1$
				}

				public boolean isPageComplete() {
					handler.setDiagnosis(context, "no connection"); //$NON-NLS-1$
					return handler.isPageValid();
				}
			};
			Wizard wizard = new Wizard() {
				public boolean performFinish() {
					return true;
				}
			};
			wizard.addPage(page);
			WizardDialog dialog = new WizardDialog(shell, wizard);
			dialog.create();

			assertEquals("no connection", page.getErrorMessage()); //$NON-NLS-1$
			assertFalse(wizard.canFinish());
			dialog.close();
		} finally {
			shell.dispose();
		}
	}

	/** A required name left empty when its page takes it in hand holds the page back before the user types anything. */
	@Test
	void aRequiredFieldEmptyWhenTakenInHandLeavesThePageIncomplete() {
		Shell shell = new Shell(Display.getDefault());
		try {
			SmartText name = new SmartText(shell, SWT.NONE);
			name.getConstraints().setDescription("Name"); //$NON-NLS-1$
			name.setRequired(true);
			WizardPage page = new WizardPage("name") { //$NON-NLS-1$
				public void createControl(Composite parent) {
					setControl(new Composite(parent, 0));
				}
			};
			WizardPageDiagnosisHandler handler = new WizardPageDiagnosisHandler(page);
			handler.handleDiagnosis(name);

			assertFalse(handler.isPageValid());
			assertFalse(page.isPageComplete());
		} finally {
			shell.dispose();
		}
	}
}
