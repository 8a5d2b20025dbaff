package com.ibm.datatools.server.routines.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;

/**
 * Drop of a Cloudscape Java procedure from the Data Source Explorer asks for the jar dropped with it: the jar id
 * written in the procedure's external name fills the dialog (Xvfb), and OK gives the values as they stand.
 */
class DisplayCloudscapeJarNameDialogTest {

	@Test
	void theJarOfTheExternalNameIsOfferedAndOKKeepsIt() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
			proc.setName("TOTALS"); //$NON-NLS-1$
			proc.setLanguage("Java"); //$NON-NLS-1$
			proc.setExternalName("APP.TOOLS:com.example.Totals.compute"); //$NON-NLS-1$
			DisplayCloudscapeJarNameDialog dialog = new DisplayCloudscapeJarNameDialog(shell, proc, null);
			dialog.setBlockOnOpen(false);
			dialog.open();
			dialog.buttonPressed(IDialogConstants.OK_ID);
			assertEquals("APP", dialog.getJarSchema()); //$NON-NLS-1$
			assertEquals("TOOLS", dialog.getJarName()); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
	}
}
