package com.ibm.datatools.cac.repl.i2i.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The dialog that edits a new replication mapping (under Xvfb): a stored capture point that the
 * user leaves as it is is not sent again.
 */
public class ModifySingleNewDBDDialogTest {

	@Test
	public void anUnchangedCapturePointIsNotSentAgain() {
		Shell shell = new Shell(Display.getDefault());
		try {
			TempRORM_I2I rorm = CACServerFactory.eINSTANCE.createTempRORM_I2I();
			rorm.setTRMapply(ApplyType.STANDARD_APPLY_LITERAL);
			rorm.setSRMcapturePoint("2010-05-06-12.30.45.123456");
			ModifySingleNewDBDDialog dialog = new ModifySingleNewDBDDialog(shell, rorm);
			dialog.create();
			dialog.okPressed();
			assertNull(dialog.getObjectCapturePoint());
		} finally {
			shell.dispose();
		}
	}
}
