package com.ibm.datatools.aqt.acceleditor.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

/**
 * The SQL text dialog of a query opens also when the query's SQL text could not be found.
 */
class ShowSQLTextDialogTest {

	@Test
	void aQueryWithoutSQLTextOpensWithAnEmptyText() {
		Display.getDefault();
		ShowSQLTextDialog dialog = new ShowSQLTextDialog(null, null, null, null);
		try {
			dialog.create();
			assertEquals("", dialog.styledText.getText()); //$NON-NLS-1$
		} finally {
			dialog.close();
		}
	}
}
