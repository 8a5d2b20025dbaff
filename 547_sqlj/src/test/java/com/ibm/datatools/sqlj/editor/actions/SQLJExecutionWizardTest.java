package com.ibm.datatools.sqlj.editor.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.wizard.SQLJSelectStatementPage;
import com.ibm.datatools.sqlwizard.SQLWizardPagesAssist;
import com.ibm.db.parsers.sql.query.SQLQueryParserManagerProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * The SQLJ clause the SQL assist inserts for a query built on the SQL wizard's pages: its rows go to an
 * instance of an existing iterator class, on the connection context given (under Xvfb).
 */
class SQLJExecutionWizardTest {

	@Test
	void aQueryIntoAnExistingIteratorOnItsContext() {
		Shell shell = new Shell(Display.getDefault());
		try {
			// the wizard's pages on the statement and its variables (the SQL wizard's own pages need its running plug-in)
			SQLJExecutionWizard wizard = new SQLJExecutionWizard(null);
			wizard.selectStatementPage = new SQLJSelectStatementPage();
			wizard.addPage(wizard.selectStatementPage);
			wizard.variablePage = new SQLJVariablePage();
			wizard.addPage(wizard.variablePage);
			wizard.iteratorPage = new SQLJIteratorPage(true);
			wizard.addPage(wizard.iteratorPage);
			SQLWizardPagesAssist.getInstance().setSQLModel(SQLQueryParserManagerProvider.getInstance().getParserManager(null, null)
					.checkSyntax("SELECT ID, NAME FROM ORDERS")); //$NON-NLS-1$
			SQLJVariablePage page = wizard.getVariablePage();
			page.createControl(shell);
			page.setVisible(true);

			List<Text> texts = new ArrayList<Text>();
			collect(page.getControl(), texts, Text.class);
			texts.get(0).setText("ordersCtx"); // connection context instance //$NON-NLS-1$
			texts.get(2).setText("rows"); // iterator instance //$NON-NLS-1$
			List<Button> buttons = new ArrayList<Button>();
			collect(page.getControl(), buttons, Button.class);
			for (Button button : buttons) {
				button.setSelection(ResourceHandler.SQLJAssist_variables_iterator_existing.equals(button.getText()));
				button.notifyListeners(SWT.Selection, null);
			}
			texts.get(3).setText("OrderRows"); // existing iterator class //$NON-NLS-1$

			assertNull(page.getErrorMessage());
			assertEquals(SQLJAssistWizardOperation.SQLSTMT_EXISTINGITERATOR, page.getIteratorTypeToGenerate());
			assertNull(wizard.getIteratorClause());
			assertEquals("OrderRows rows;\n#sql [ordersCtx] rows = { SELECT ID, NAME FROM ORDERS };\n", wizard.getSQLClause()); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
	}

	@Test
	void theIteratorPageOfAStatementWithNoConnectionDeclaresNoColumns() {
		SQLJExecutionWizard wizard = new SQLJExecutionWizard(null);
		wizard.selectStatementPage = new SQLJSelectStatementPage();
		wizard.addPage(wizard.selectStatementPage);
		wizard.iteratorPage = new SQLJIteratorPage(true);
		wizard.addPage(wizard.iteratorPage);
		// no connection: the column types are not known
		assertEquals("", wizard.iteratorPage.getPositionedColDeclarations(SQLQueryParserManagerProvider.getInstance() //$NON-NLS-1$
				.getParserManager(null, null).checkSyntax("SELECT ID, NAME FROM ORDERS"))); //$NON-NLS-1$
	}

	private static <T extends Control> void collect(Control control, List<T> found, Class<T> type) {
		if (type.isInstance(control))
			found.add(type.cast(control));
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren())
				collect(child, found, type);
	}
}
