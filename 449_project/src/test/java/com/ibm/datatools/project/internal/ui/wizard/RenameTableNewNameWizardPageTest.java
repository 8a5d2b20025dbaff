/*
 * Checks that the rename table wizard's new name page shows its error message when the name typed
 * is that of another table in the same schema.
 */
package com.ibm.datatools.project.internal.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

class RenameTableNewNameWizardPageTest {

	@Test
	void theNameOfAnotherTableOfTheSchemaIsRefused() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		PersistentTable client = SQLTablesFactory.eINSTANCE.createPersistentTable();
		client.setName("CLIENT"); //$NON-NLS-1$
		PersistentTable orders = SQLTablesFactory.eINSTANCE.createPersistentTable();
		orders.setName("ORDERS"); //$NON-NLS-1$
		schema.getTables().add(client);
		schema.getTables().add(orders);

		// The page's controls need a real SWT parent. The shell is disposed in finally, even when
		// the assertion fails.
		Shell shell = new Shell(Display.getDefault());
		try {
			RenameTableWizard wizard = new RenameTableWizard(orders);
			wizard.addPages();
			RenameTableNewNameWizardPage page = wizard.getNewNameWizardPage();
			page.createControl(shell);
			((Text) ((Composite) page.getControl()).getChildren()[1]).setText("CLIENT"); //$NON-NLS-1$

			// Text.setText sends a Modify event. That is what lets the page check the name typed
			// into its second child control before this assertion runs.
			assertEquals(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_NEW_NAME_ERROR, page.getErrorMessage());
		} finally {
			shell.dispose();
		}
	}
}
