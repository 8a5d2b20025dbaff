/*
 * Checks SESQLBuilder opened on an SEIStorageInput. init makes the editor's domain model hold the
 * input's statement and database and names the part after the statement, and any other kind of
 * input is refused with PartInitException. The second test builds the editor's controls on a shell
 * and types SQL into the source pane. It then drives the focus-out and the event loop that turn
 * that text into the statement.
 */
package com.ibm.datatools.sqlwizard.views;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.sqlwizard.utils.SEIStorageInput;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.junit.jupiter.api.Test;

/** The statement editor opened on a new statement of a connection's database: it edits that statement of that database. */
class SESQLBuilderTest {

	/**
	 * An editor site whose boolean methods return false and all others null; a proxy that returns
	 * null for a primitive return type throws NullPointerException, hence the false.
	 */
	private static IEditorSite site() {
		return (IEditorSite) Proxy.newProxyInstance(IEditorSite.class.getClassLoader(), new Class<?>[] { IEditorSite.class },
				(proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE : null);
	}

	@Test
	void theEditorEditsTheNewStatementOfItsDatabase() throws Exception {
		Database sales = SQLSchemaFactory.eINSTANCE.createDatabase();
		sales.setName("SALES"); //$NON-NLS-1$
		QueryStatement statement = StatementHelper.createQuerySelectStatement("Orders"); //$NON-NLS-1$
		SESQLBuilder editor = new SESQLBuilder();

		// The input carries both the statement and the database it belongs to.
		editor.init(site(), new SEIStorageInput(statement, sales));

		assertSame(statement, editor.getDomainModel().getSQLStatement());
		assertSame(sales, editor.getDomainModel().getDatabase());
		// The part name is the statement's name with .sql added.
		assertEquals("Orders.sql", editor.getPartName()); //$NON-NLS-1$
		// An input that is only an IEditorInput proxy is not a statement's storage, so init must
		// fail.
		assertThrows(PartInitException.class, () -> new SESQLBuilder().init(site(), (IEditorInput) Proxy.newProxyInstance(
				IEditorInput.class.getClassLoader(), new Class<?>[] { IEditorInput.class }, (proxy, method, args) -> null)),
				"only a statement's storage opens in it");
	}

	/** Text typed in the source pane makes the editor dirty and, once the pane is left, becomes the statement (of its name) the panes show. */
	@Test
	void typedTextIsParsedIntoTheStatement() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			SESQLBuilder editor = new SESQLBuilder();
			// The database is null here; this test checks only the statement and its name.
			editor.init(site(), new SEIStorageInput(StatementHelper.createQuerySelectStatement("Orders"), null)); //$NON-NLS-1$
			editor.createPartControl(shell);

			Text source = (Text) editor.getSourceViewer().getControl();
			// Setting the text marks the editor dirty before any parse has run.
			source.setText("SELECT O.ID FROM SALES.ORDERS O WHERE O.ID > 1"); //$NON-NLS-1$
			assertTrue(editor.isDirty());
			// Leaving the pane is simulated by sending FocusOut straight to the text widget's
			// listeners.
			source.notifyListeners(SWT.FocusOut, new Event());
			// readAndDispatch returns false once nothing is queued, so the loop runs every event
			// posted so far.
			while (shell.getDisplay().readAndDispatch()) {
				// the parse runs once the focus event is over
			}

			QueryStatement statement = editor.getDomainModel().getSQLStatement();
			// The parsed statement keeps the name of the one it replaces, Orders, and carries the
			// typed WHERE clause.
			assertEquals("Orders", statement.getName()); //$NON-NLS-1$
			assertTrue(((QuerySelect) ((QuerySelectStatement) statement).getQueryExpr().getQuery()).getWhereClause() != null);
		} finally {
			shell.dispose();
		}
	}
}
