/*
 * Checks that FromGridViewer, given a select as input, lists a table added to that select's FROM
 * clause at once, with no refresh call in between. The grid runs on a real shell, which the
 * finally block disposes.
 */
package com.ibm.datatools.sqlwizard.views;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The tables tab's grid lists a table as soon as it joins the FROM clause: the tab's check of a finished page reads it then (Xvfb). */
class FromGridViewerTest {

	@Test
	void aTableAddedToTheSelectIsInTheGridAtOnce() {
		Shell shell = new Shell(Display.getDefault());
		try {
			Schema hr = SQLSchemaFactory.eINSTANCE.createSchema();
			hr.setName("HR"); //$NON-NLS-1$
			PersistentTable emp = SQLTablesFactory.eINSTANCE.createPersistentTable();
			emp.setName("EMP"); //$NON-NLS-1$
			hr.getTables().add(emp);
			QuerySelectStatement statement = StatementHelper.createQuerySelectStatement("s"); //$NON-NLS-1$
			StatementHelper.createQueryExpressionRoot(statement);
			QuerySelect select = StatementHelper.createQuerySelect(statement);
			FromGridViewer grid = new FromGridViewer(new SQLDomainModel(), shell, null);
			// Input is set while the FROM clause is still empty, so the row can only come from the
			// grid following the model's change.
			grid.setInput(select);

			select.getFromClause().add(TableHelper.createTableExpressionForTable(emp));

			assertEquals(1, grid.getTable().getItemCount());
			// The row's first column shows the table qualified by its schema.
			assertEquals("HR.EMP", grid.getTable().getItem(0).getText(0)); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
	}
}
