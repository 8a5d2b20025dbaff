// Part of the stand-in for the data tools SQL builder (sqltools.sqlbuilder): the tables a statement of the
// served SQL query model uses (FROM of a select, the target of an insert, update or delete) and the column
// expressions of their columns, which the builder's viewers offer.
package org.eclipse.datatools.sqltools.sqlbuilder.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public final class StatementTables {

	private StatementTables() {
	}

	/** The table references of the statement that name tables of the database. */
	public static List<TableInDatabase> tablesOf(QueryStatement statement) {
		List<TableInDatabase> tables = new ArrayList<TableInDatabase>();
		if (statement instanceof QuerySelectStatement) {
			QuerySelect select = SelectHelper.querySelect(statement);
			if (select != null) {
				for (Object table : StatementHelper.getTableExpressionsInQuerySelect(select)) {
					if (table instanceof TableInDatabase) {
						tables.add((TableInDatabase) table);
					}
				}
			}
		} else {
			TableInDatabase target = statement instanceof QueryUpdateStatement ? ((QueryUpdateStatement) statement).getTargetTable()
					: statement instanceof QueryDeleteStatement ? ((QueryDeleteStatement) statement).getTargetTable()
					: statement instanceof QueryInsertStatement ? ((QueryInsertStatement) statement).getTargetTable() : null;
			if (target != null) {
				tables.add(target);
			}
		}
		return tables;
	}

	/** A column expression of each column of each table of the statement. */
	public static List<ValueExpressionColumn> columnsOf(QueryStatement statement) {
		List<ValueExpressionColumn> columns = new ArrayList<ValueExpressionColumn>();
		for (TableInDatabase table : tablesOf(statement)) {
			if (table.getDatabaseTable() != null) {
				for (Object column : table.getDatabaseTable().getColumns()) {
					columns.add(ExpressionHelper.createColumnExpression((TableExpression) table, (Column) column));
				}
			}
		}
		return columns;
	}

	/** The text of a column expression, qualified by its table's correlation or name. */
	public static String label(ValueExpressionColumn column) {
		TableExpression table = ExpressionHelper.getTableExprForValueExpressionColumn(column);
		String qualifier = table == null ? null : table.getTableCorrelation() != null && table.getTableCorrelation().getName() != null
				? table.getTableCorrelation().getName() : table.getName();
		return qualifier == null ? column.getName() : qualifier + "." + column.getName(); //$NON-NLS-1$
	}
}
