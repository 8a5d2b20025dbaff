/*
 * Checks that each of three wizards which act on a selected classic table, when started with an
 * empty selection, opens on a page that shows an error and cannot finish.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;
import com.ibm.datatools.db2.cac.ui.properties.PropertiesPlatform;
import com.ibm.datatools.db2.cac.ui.wizards.ims.ModifyPcbSelectionWizard;
import com.ibm.datatools.db2.cac.ui.wizards.index.IndexWizard;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.INewWizard;
import org.junit.jupiter.api.Test;

/** The wizards on a selected classic table, opened by File > New with no table selected, tell what to select. */
class SelectedTablePageTest {

	@Test
	void wizardsOnASelectedTableOpenedWithNoneSelectedTellWhatToSelect() throws Exception {
		PropertiesPlatform.install();
		new DB2CACUIPlugin();
		Shell shell = new Shell(Display.getDefault());
		try {
			for (INewWizard wizard : new INewWizard[] { new IndexWizard(), new ModifyTableFromCopybookWizard(), new ModifyPcbSelectionWizard() }) {
				wizard.init(null, StructuredSelection.EMPTY);
				wizard.addPages();
				// The starting page must be the table selection page rather than a working page;
				// assertInstanceOf also returns it cast.
				SelectedTablePage page = assertInstanceOf(SelectedTablePage.class, wizard.getStartingPage());
				page.createControl(shell);
				// The error message, telling the user what to select, is present once the page's
				// control exists.
				assertNotNull(page.getErrorMessage());
				assertFalse(wizard.canFinish());
			}
		} finally {
			shell.dispose();
		}
	}
}
