/*
 * Checks alias editing in the tables and columns grid elements: setting Prop Alias on a
 * FromTableElement and on a ColumnTableElement writes the aliases into the select. An HR.EMP table
 * with one ID column is built, placed in the FROM clause and selected as a result column before
 * the elements are made over them.
 */
package com.ibm.datatools.sqlwizard.views;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The tables and columns tabs of the SQL statement wizard: an alias given to a table and a column in their grids goes into the SELECT. */
class FromTableElementTest {

	@BeforeAll
	static void registry() throws Exception {
		DefinitionRegistryStandIn.install();
	}

	@Test
	void aliasesOfTheTableAndColumnGridsGoIntoTheSelect() {
		Schema hr = SQLSchemaFactory.eINSTANCE.createSchema();
		hr.setName("HR"); //$NON-NLS-1$
		PersistentTable emp = SQLTablesFactory.eINSTANCE.createPersistentTable();
		emp.setName("EMP"); //$NON-NLS-1$
		hr.getTables().add(emp);
		Column id = SQLTablesFactory.eINSTANCE.createColumn();
		id.setName("ID"); //$NON-NLS-1$
		emp.getColumns().add(id);
		QuerySelectStatement statement = StatementHelper.createQuerySelectStatement("s"); //$NON-NLS-1$
		StatementHelper.createQueryExpressionRoot(statement);
		QuerySelect select = StatementHelper.createQuerySelect(statement);
		TableInDatabase from = TableHelper.createTableExpressionForTable(emp);
		select.getFromClause().add(from);
		// The result column starts with an empty alias and refers to ID through the FROM entry,
		// which lets its text be qualified by the table alias later.
		SelectHelper.appendResultColumn(statement, ExpressionHelper.createValueExpressionColumn("ID", from), ""); //$NON-NLS-1$ //$NON-NLS-2$

		FromTableElement table = new FromTableElement(from, null);
		ColumnTableElement column = new ColumnTableElement((ResultColumn) select.getSelectClause().get(0));
		// The alias is given with spaces around it; the next assertions show it is stored trimmed.
		table.modify("Prop Alias", " E "); //$NON-NLS-1$ //$NON-NLS-2$
		column.modify("Prop Alias", "EMP_ID"); //$NON-NLS-1$ //$NON-NLS-2$

		assertEquals("E", table.getAlias()); //$NON-NLS-1$
		// Column 0 shows the table by schema and name, not by its alias.
		assertEquals("HR.EMP", table.getColumnText(0)); //$NON-NLS-1$
		// With true, the column text is qualified by the table alias, so ID reads as E.ID.
		assertEquals("E.ID", column.getColumnText(0, true)); //$NON-NLS-1$
		// In the SQL the column keeps its plain name followed by its alias, and the FROM entry
		// gets AS E.
		assertEquals("SELECT ID AS EMP_ID FROM HR.EMP AS E", statement.getSQL().replaceAll("\\s+", " ").trim()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		table.modify("Prop Alias", ""); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("", table.getAlias(), "an empty alias takes it away"); //$NON-NLS-1$
	}
}
