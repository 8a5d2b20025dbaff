/*
 * Opens the statement dialog without blocking. It checks that the dialog's text control holds
 * exactly what the shared formatter makes of a one-line query, and that this text spans several
 * lines.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.util.SimpleSQLFormatter;
import com.ibm.datatools.dsoe.ui.wf.review.wce.dialog.SQLStatementDialog;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * The statement text dialog of the workload reviews (under Xvfb): the statement is shown formatted.
 */
class SQLStatementDialogTest {

	@Test
	void theStatementIsShownFormatted() throws Exception {
		UnstartedWorkbench.install();
		String sql = "SELECT C1, C2 FROM T1 WHERE C1 = 5 ORDER BY C2";
		Shell shell = new Shell(Display.getDefault());
		SQLStatementDialog dialog = new SQLStatementDialog(shell, sql);
		try {
			// Without this, open() would run the event loop and wait for someone to close the
			// dialog.
			dialog.setBlockOnOpen(false);
			dialog.open();
			Text text = TestControls.first(dialog.getShell(), Text.class);
			// Comparing against the formatter's own output keeps the check apart from the
			// formatter's exact layout rules.
			assertEquals(SimpleSQLFormatter.getFormattedSQL(sql), text.getText());
			assertTrue(text.getText().contains("\n"), "the clauses stand on lines of their own");
		} finally {
			shell.dispose();
		}
	}
}
