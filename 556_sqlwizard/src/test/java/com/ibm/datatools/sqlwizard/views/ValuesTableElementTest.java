/*
 * Checks ValuesTableElement, a row of the values grid for one column of a target table: modifying
 * its Prop Value property writes the value into an INSERT or an UPDATE. For an INSERT, each value
 * adds its column and value, a new value replaces the old one, and an empty or null value removes
 * the column and its value. For an UPDATE, a value sets the column's assignment. Each test builds
 * a fresh HR.EMP table with ID and NAME columns and compares the SQL the statement writes.
 */
package com.ibm.datatools.sqlwizard.views;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The values page of the SQL statement wizard: a value typed for a column of the table becomes part of the INSERT or UPDATE. */
class ValuesTableElementTest {

	/** the platform's extension registry (the SQL writers look up their vendor writers there) */
	@BeforeAll
	static void registry() throws Exception {
		DefinitionRegistryStandIn.install();
	}

	/**
	 * Makes HR.EMP with columns ID then NAME; the tests pick them by index 0 and 1 in that order.
	 */
	private static PersistentTable employee() {
		Schema hr = SQLSchemaFactory.eINSTANCE.createSchema();
		hr.setName("HR"); //$NON-NLS-1$
		PersistentTable emp = SQLTablesFactory.eINSTANCE.createPersistentTable();
		emp.setName("EMP"); //$NON-NLS-1$
		hr.getTables().add(emp);
		for (String name : new String[] { "ID", "NAME" }) { //$NON-NLS-1$ //$NON-NLS-2$
			Column column = SQLTablesFactory.eINSTANCE.createColumn();
			column.setName(name);
			emp.getColumns().add(column);
		}
		return emp;
	}

	/** A value typed in the grid's value cell, as its cell editor makes it. */
	private static QueryValueExpression typed(String text) {
		// The expression's name is also set to the typed text; even an empty text yields an
		// expression here.
		QueryValueExpression value = ExpressionHelper.createExpression(text);
		value.setName(text);
		return value;
	}

	private static String sql(Object statement) {
		// Fully qualified because QueryStatement is not imported; runs of whitespace collapse to
		// one space.
		return ((org.eclipse.datatools.modelbase.sql.query.QueryStatement) statement).getSQL().replaceAll("\\s+", " ").trim(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void valuesOfAnInsertGoToItsColumnsAndAnEmptyOneTakesTheColumnOut() {
		PersistentTable emp = employee();
		QueryInsertStatement insert = StatementHelper.createInsertStatement("i"); //$NON-NLS-1$
		insert.setTargetTable(TableHelper.createTableExpressionForTable(emp));
		SQLDomainModel model = new SQLDomainModel();
		// Both rows share one model and one statement, so each modify changes the SQL the other
		// row's statement writes.
		ValuesTableElement id = new ValuesTableElement(model, (Column) emp.getColumns().get(0), insert);
		ValuesTableElement name = new ValuesTableElement(model, (Column) emp.getColumns().get(1), insert);

		id.modify("Prop Value", typed("7")); //$NON-NLS-1$ //$NON-NLS-2$
		name.modify("Prop Value", typed("'Ann'")); //$NON-NLS-1$ //$NON-NLS-2$
		// Two values are written as a parenthesized row, in column order.
		assertEquals("INSERT INTO HR.EMP (ID, NAME) VALUES (7, 'Ann')", sql(insert)); //$NON-NLS-1$

		id.modify("Prop Value", typed("8")); //$NON-NLS-1$ //$NON-NLS-2$
		// The empty value takes NAME out and leaves one column, so the single value is written
		// without parentheses; 8 has replaced 7.
		name.modify("Prop Value", typed("")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("INSERT INTO HR.EMP (ID) VALUES 8", sql(insert)); //$NON-NLS-1$
		// A freshly made row reads its value back from the statement, not from an earlier row.
		assertEquals("8", new ValuesTableElement(model, (Column) emp.getColumns().get(0), insert).getColumnValue(), //$NON-NLS-1$
				"a new row of the grid shows the value the statement holds");
	}

	@Test
	void aClearedValueTakesItsColumnAndValueOutOfTheInsert() {
		PersistentTable emp = employee();
		QueryInsertStatement insert = StatementHelper.createInsertStatement("i"); //$NON-NLS-1$
		insert.setTargetTable(TableHelper.createTableExpressionForTable(emp));
		SQLDomainModel model = new SQLDomainModel();
		ValuesTableElement id = new ValuesTableElement(model, (Column) emp.getColumns().get(0), insert);
		ValuesTableElement name = new ValuesTableElement(model, (Column) emp.getColumns().get(1), insert);

		id.modify("Prop Value", typed("7")); //$NON-NLS-1$ //$NON-NLS-2$
		name.modify("Prop Value", typed("'Ann'")); //$NON-NLS-1$ //$NON-NLS-2$
		// A null value removes NAME and its value, just as an empty one does.
		name.modify("Prop Value", null); //$NON-NLS-1$
		assertEquals("INSERT INTO HR.EMP (ID) VALUES 7", sql(insert)); //$NON-NLS-1$
	}

	@Test
	void aValueOfAnUpdateSetsItsColumn() {
		PersistentTable emp = employee();
		QueryUpdateStatement update = StatementHelper.createUpdateStatement("u"); //$NON-NLS-1$
		update.setTargetTable(TableHelper.createTableExpressionForTable(emp));
		ValuesTableElement name = new ValuesTableElement(new SQLDomainModel(), (Column) emp.getColumns().get(1), update);

		name.modify("Prop Value", typed("'Bo'")); //$NON-NLS-1$ //$NON-NLS-2$
		// For an UPDATE the value becomes the SET assignment of its column.
		assertEquals("UPDATE HR.EMP SET NAME = 'Bo'", sql(update)); //$NON-NLS-1$
		name.modify("Prop Value", typed("'Cy'")); //$NON-NLS-1$ //$NON-NLS-2$
		// A second value replaces the assignment instead of adding another one.
		assertEquals("UPDATE HR.EMP SET NAME = 'Cy'", sql(update)); //$NON-NLS-1$
	}
}
