package com.ibm.datatools.dsoe.wapc.ui.filter.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The new workload page of a workload comparison result: the proposed name lets it finish, an
 * emptied one does not; the workload is saved to the first place offered unless another is
 * chosen, and the save-as-default choice is not offered here.
 */
class WorkloadGenerateWorkloadWizardPageTest {

	private Shell shell;

	@AfterEach
	void close() {
		if (shell != null)
			shell.dispose();
	}

	@Test
	void theNewWorkloadNeedsItsName() {
		shell = new Shell(Display.getDefault());
		WorkloadGenerateWorkloadWizardPage page = new WorkloadGenerateWorkloadWizardPage(true, true, "PAYROLL_1");
		Wizard wizard = new Wizard() {
			public boolean performFinish() {
				return true;
			}
		};
		wizard.addPage(page);
		WizardDialog dialog = new WizardDialog(shell, wizard);
		dialog.create();

		assertTrue(page.isPageComplete());
		assertEquals("PAYROLL_1", page.getWorkloadName());
		assertEquals(0, page.getSaveToIndex());
		assertFalse(page.isSaveAsDefault());

		page.name.setText(" ");
		assertFalse(page.isPageComplete());
	}
}
