package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** Opening a runtime group that has a working copy: the existing copy by default, a new extract when chosen. */
class RuntimeGroupReExtractDialogTest {

	@Test
	void theExistingWorkingCopyIsOpenedUnlessAReplacementIsChosen() {
		Shell shell = new Shell(Display.getDefault());
		try {
			RuntimeGroupReExtractDialog dialog = new RuntimeGroupReExtractDialog(shell, "GROUP1");
			dialog.createDialogArea(shell);
			dialog.okPressed();
			assertTrue(dialog.openExistingExtract());

			dialog.useExisting.setSelection(false);
			dialog.reExtract.setSelection(true);
			dialog.okPressed();
			assertFalse(dialog.openExistingExtract());
		} finally {
			shell.dispose();
		}
	}
}
