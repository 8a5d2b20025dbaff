package com.ibm.datatools.routines.ui.imports;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.routines.imports.ImportWizardAssist;

/**
 * Import... on a Triggers folder: the routines UI's import wizard is the import wizard that its entry, parameter and
 * options pages take, so a file named on its source page sets them up.
 */
class ImportRoutineWizardTest {

	@Test
	void theEntryPageTakesTheTriggerImportWizard() {
		Display.getDefault(); // a wizard's images (Xvfb)
		IRWEntryPage entryPage = new IRWEntryPage("entryPage"); //$NON-NLS-1$
		entryPage.setWizard(new ImportRoutineWizard());
		assertDoesNotThrow(() -> entryPage.initialize(new ImportWizardAssist()));
	}
}
