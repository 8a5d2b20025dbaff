// Stands in for the data tools SQL builder's InsertHelper (sqltools.sqlbuilder): edits an INSERT statement of the
// served SQL query model: its target columns and the values of its (single) VALUES row, kept in step.
package org.eclipse.datatools.sqltools.sqlbuilder.model;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValuesRow;

public class InsertHelper {

	/** The place of the column (by name) among the statement's target columns, or -1. */
	static int indexOf(List columns, ValueExpressionColumn column) {
		for (int i = 0; column != null && i < columns.size(); i++) {
			if (column.getName() != null && column.getName().equalsIgnoreCase(((ValueExpressionColumn) columns.get(i)).getName())) {
				return i;
			}
		}
		return -1;
	}

	static ValuesRow row(QueryInsertStatement statement, boolean create) {
		if (statement.getSourceValuesRowList().isEmpty()) {
			if (!create) {
				return null;
			}
			statement.getSourceValuesRowList().add(SQLQueryModelFactory.eINSTANCE.createValuesRow());
		}
		return (ValuesRow) statement.getSourceValuesRowList().get(0);
	}

	public static QueryValueExpression getInsertValueforColumn(QueryInsertStatement statement, ValueExpressionColumn column) {
		int index = indexOf(statement.getTargetColumnList(), column);
		ValuesRow row = row(statement, false);
		return index < 0 || row == null || index >= row.getExprList().size() ? null : (QueryValueExpression) row.getExprList().get(index);
	}

	public static void addInsertColumnValuePair(QueryInsertStatement statement, ValueExpressionColumn column, QueryValueExpression value) {
		ValuesRow row = row(statement, true);
		statement.getTargetColumnList().add(column);
		row.getExprList().add(value);
	}

	public static void updateInsertValueForColumn(QueryInsertStatement statement, ValueExpressionColumn column, QueryValueExpression value) {
		int index = indexOf(statement.getTargetColumnList(), column);
		ValuesRow row = row(statement, true);
		if (index >= 0 && index < row.getExprList().size()) {
			row.getExprList().set(index, value);
		}
	}

	public static void removeColumn(QueryInsertStatement statement, ValueExpressionColumn column) {
		int index = indexOf(statement.getTargetColumnList(), column);
		if (index < 0) {
			return;
		}
		statement.getTargetColumnList().remove(index);
		ValuesRow row = row(statement, false);
		if (row != null && index < row.getExprList().size()) {
			row.getExprList().remove(index);
		}
	}

	/** The statement no longer names a table, nor columns and values of it. */
	public static void removeTableFromStatement(QueryInsertStatement statement) {
		statement.getTargetColumnList().clear();
		statement.getSourceValuesRowList().clear();
		statement.setTargetTable(null);
	}
}
