/*
 * Checks that rows typed into the filter grid become the select's WHERE clause. It also checks how
 * values are quoted, how the and/or joins rows, and that removing a row rewrites the clause. Each
 * test works on a freshly parsed select with no WHERE clause, inside a new shell that is disposed
 * afterwards.
 */
package com.ibm.datatools.sqltools.data.ui.internal.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

import java.util.ArrayList;

import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.views.criteria.CriteriaModifier;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The row conditions of the table data filter dialog become the WHERE clause of the editor's select. */
class FilterCriteriaGridViewerTest {

	private Shell shell;
	private QueryStatement select;
	private FilterCriteriaGridViewer grid;

	/**
	 * The definition registry is installed once, before any test, because parsing and the grid
	 * depend on it.
	 */
	@BeforeAll
	static void registry() throws Exception {
		DefinitionRegistryStandIn.install();
	}

	/**
	 * The grid starts with no rows, since the parsed select has no WHERE clause.
	 */
	@BeforeEach
	void open() {
		shell = new Shell(Display.getDefault());
		SQLDomainModel model = new SQLDomainModel();
		select = model.parse("SELECT NAME, AGE FROM HR.EMP", new ArrayList()); //$NON-NLS-1$
		grid = new FilterCriteriaGridViewer(SWT.FULL_SELECTION, model, shell, false);
		grid.setInput(select);
	}

	@AfterEach
	void close() {
		shell.dispose();
	}

	/**
	 * The character flag chooses between a character string type and an integer type. The test
	 * expects the first to be quoted and the second not: 'Smith' versus 40.
	 */
	private static ValueExpressionColumn column(String name, boolean character) {
		ValueExpressionColumn column = SQLQueryModelFactory.eINSTANCE.createValueExpressionColumn();
		column.setName(name);
		column.setDataType(character ? SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType()
				: SQLDataTypesFactory.eINSTANCE.createIntegerDataType());
		return column;
	}

	/** A row's column, operator and value, set as the grid's cells set them. */
	private void row(int index, ValueExpressionColumn column, String operator, String value) {
		// The edits go through the grid's own cell modifier, the same path a cell edit takes,
		// instead of setting the row elements directly.
		ICellModifier modifier = grid.getCellModifier();
		modifier.modify(grid.getTable().getItem(index), CriteriaModifier.P_STATEMENT_COLUMN, column);
		modifier.modify(grid.getTable().getItem(index), CriteriaModifier.P_STATEMENT_OPERATOR, operator);
		modifier.modify(grid.getTable().getItem(index), CriteriaModifier.P_STATEMENT_VALUE, value);
	}

	/**
	 * Collapses whitespace, then strips everything up to and including " WHERE ". For example,
	 * "SELECT NAME, AGE FROM HR.EMP WHERE AGE > 40" becomes "AGE > 40".
	 */
	private String where() {
		return ((QuerySelectStatement) select).getQueryExpr().getQuery().getSQL().replaceAll("\\s+", " ") //$NON-NLS-1$ //$NON-NLS-2$
				.replaceAll(".* WHERE ", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void rowsBecomeTheWhereClauseWithCharacterValuesQuoted() {
		// On an empty grid, this only appends row 0. The second call sets row 0's and/or to AND,
		// and that AND joins the two conditions.
		grid.addNewRow("AND"); //$NON-NLS-1$
		row(0, column("NAME", true), "=", "Smith"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		grid.addNewRow("AND"); //$NON-NLS-1$
		row(1, column("AGE", false), ">", "40"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals("NAME = 'Smith' AND AGE > 40", where()); //$NON-NLS-1$

		// Row 0's and/or now joins the rows with OR.
		grid.setAndOr("OR"); //$NON-NLS-1$
		assertEquals("NAME = 'Smith' OR AGE > 40", where()); //$NON-NLS-1$

		// Removing row 0 leaves one complete row, so the clause has no operator at all.
		grid.getTable().setSelection(0);
		grid.removeRow();
		assertEquals("AGE > 40", where()); //$NON-NLS-1$
	}

	/**
	 * Under LIKE, a value that is already quoted gets no second pair of quotes, and the row still
	 * shows it as typed.
	 */
	@Test
	void valuesOfOtherOperatorsAndQuotedValuesStayAsTyped() {
		grid.addNewRow("AND"); //$NON-NLS-1$
		row(0, column("NAME", true), "LIKE", "'S%'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals("NAME LIKE 'S%'", where()); //$NON-NLS-1$
		assertEquals("'S%'", grid.getCriteriaElements().get(0).getValue()); //$NON-NLS-1$
	}
}
