package com.ibm.datatools.cac.console.ui.wizards.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;
import com.ibm.datatools.db2.cac.ui.wizards.ExportSqlWizardFirstPage;

import java.lang.reflect.Field;

import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/** Export > Classic MTO Commands to a Host Data Set: the export page of the SQL files takes MTO command files only. */
class ExportMTOWizardTest {

	@Test
	void theExportPageTakesMtoCommandFilesOnly() throws Exception {
		new DB2CACUIPlugin() { // its dialog settings kept in memory (no workbench state location here)
			private final IDialogSettings settings = new DialogSettings("Workbench"); //$NON-NLS-1$

			public IDialogSettings getDialogSettings() {
				return settings;
			}
		};
		Shell shell = new Shell(Display.getDefault());
		try {
			ExportMTOWizard wizard = new ExportMTOWizard();
			wizard.addPages();
			ExportMTOCommandWizardPage page = (ExportMTOCommandWizardPage) wizard.getPages()[0];
			page.createControl(shell);
			Field field = ExportSqlWizardFirstPage.class.getDeclaredField("sqlFilePathText");
			field.setAccessible(true);
			Text file = (Text) field.get(page);

			file.setText("/Mappings/server.sql");
			assertEquals(Messages.EXPORT_MTO_WIZARD_PAGE_VALIDATION_ERROR, page.getErrorMessage());
			// the extension is what follows the last dot
			assertNull(page.validateFileType("/Mappings/server.backup.mto"));
		} finally {
			shell.dispose();
		}
	}
}
