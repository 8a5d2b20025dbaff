// Stands in for the data tools SQL builder's ExpressionHelper (sqltools.sqlbuilder): makes value
// expressions of the served SQL query model: plain SQL text, function calls, columns of a table
// reference; and finds the table reference of a column expression.
package org.eclipse.datatools.sqltools.sqlbuilder.model;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionSimple;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class ExpressionHelper {
	private static final SQLQueryModelFactory FACTORY = SQLQueryModelFactory.eINSTANCE;

	/** An expression of the given SQL text, taken as it is. */
	public static QueryValueExpression createExpression(String text) {
		ValueExpressionSimple expression = FACTORY.createValueExpressionSimple();
		expression.setValue(text);
		return expression;
	}

	/** A call of the named function on the given value expressions (which it takes in). */
	public static ValueExpressionFunction createFunction(String name, List parameters) {
		ValueExpressionFunction function = FACTORY.createValueExpressionFunction();
		function.setName(name);
		function.getParameterList().addAll(parameters);
		return function;
	}

	/** A reference to a column of the table that the table reference names. */
	public static ValueExpressionColumn createColumnExpression(TableExpression table, Column column) {
		ValueExpressionColumn expression = FACTORY.createValueExpressionColumn();
		expression.setName(column.getName());
		expression.setTableExpr(table);
		return expression;
	}

	/** A new expression of the same column of the same table reference. */
	public static ValueExpressionColumn createValueExpressionColumn(ValueExpressionColumn column) {
		return createValueExpressionColumn(column.getName(), getTableExprForValueExpressionColumn(column));
	}

	/** An expression of the named column of the table reference. */
	public static ValueExpressionColumn createValueExpressionColumn(String name, TableExpression table) {
		ValueExpressionColumn expression = FACTORY.createValueExpressionColumn();
		expression.setName(name);
		expression.setTableExpr(table);
		return expression;
	}

	/** The table reference a column expression refers to, else the one whose column it is. */
	public static TableExpression getTableExprForValueExpressionColumn(ValueExpressionColumn column) {
		return column.getTableExpr() != null ? column.getTableExpr() : column.getParentTableExpr();
	}

	/**
	 * The value as an SQL literal of the data type: character, date, time and timestamp values in single quotes
	 * (quotes inside doubled), unless already quoted; other values, NULL and empty text as they are.
	 */
	public String appendQuotes(org.eclipse.datatools.modelbase.sql.datatypes.DataType dataType, String value) {
		if (value == null || value.length() == 0 || "NULL".equalsIgnoreCase(value.trim())) { //$NON-NLS-1$
			return value;
		}
		org.eclipse.datatools.modelbase.sql.datatypes.DataType type = dataType;
		if (type instanceof org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType) {
			type = ((org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType) type).getPredefinedRepresentation();
		}
		boolean quoted = type instanceof org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType
				|| type instanceof org.eclipse.datatools.modelbase.sql.datatypes.DateDataType
				|| type instanceof org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
		if (!quoted || (value.length() > 1 && value.startsWith("'") && value.endsWith("'"))) { //$NON-NLS-1$ //$NON-NLS-2$
			return value;
		}
		return "'" + value.replace("'", "''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
