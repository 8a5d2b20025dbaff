// Stands in for the data tools SQL builder's SelectHelper (sqltools.sqlbuilder): edits a select
// statement of the served SQL query model: its result columns (add, remove, move) and its ORDER BY
// (add, remove, reorder); refresh binds column expressions to the statement's table references (by the
// served query model's helpers).
package org.eclipse.datatools.sqltools.sqlbuilder.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.OrderByResultColumn;
import org.eclipse.datatools.modelbase.sql.query.OrderBySpecification;
import org.eclipse.datatools.modelbase.sql.query.OrderByValueExpression;
import org.eclipse.datatools.modelbase.sql.query.OrderingSpecType;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionBody;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.ResultTableAllColumns;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.helper.ValueExpressionHelper;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.emf.common.util.EList;

public class SelectHelper {
	private static final SQLQueryModelFactory FACTORY = SQLQueryModelFactory.eINSTANCE;

	/** The select of a statement (or the select itself), or null when it is none. */
	public static QuerySelect querySelect(Object statement) {
		if (statement instanceof QuerySelect) {
			return (QuerySelect) statement;
		}
		if (statement instanceof QuerySelectStatement && ((QuerySelectStatement) statement).getQueryExpr() != null
				&& ((QuerySelectStatement) statement).getQueryExpr().getQuery() instanceof QuerySelect) {
			return (QuerySelect) ((QuerySelectStatement) statement).getQueryExpr().getQuery();
		}
		return null;
	}

	/** The FROM clause of a select statement's select (an empty list when it has none). */
	public static List querySelectFromClause(Object statement) {
		QuerySelect select = querySelect(statement);
		return select == null ? new ArrayList() : select.getFromClause();
	}

	/** True for SELECT * (no result column named) or a select of some table's columns (T.*). */
	public static boolean isSelectStarQuery(QueryExpressionBody body) {
		if (!(body instanceof QuerySelect)) {
			return false;
		}
		EList selectClause = ((QuerySelect) body).getSelectClause();
		for (Object column : selectClause) {
			if (column instanceof ResultTableAllColumns) {
				return true;
			}
		}
		return selectClause.isEmpty();
	}

	/** Adds a result column of the expression (named by the alias unless it is empty) to the select. */
	public static void appendResultColumn(SQLQueryObject statement, QueryValueExpression expression, String alias) {
		QuerySelect select = querySelect(statement);
		if (select == null) {
			return;
		}
		ResultColumn column = FACTORY.createResultColumn();
		column.setValueExpr(expression);
		if (alias != null && alias.length() > 0) {
			column.setName(alias);
		}
		select.getSelectClause().add(column);
	}

	/** Binds the statement's column expressions that have no table reference to the select's tables. */
	public static void refresh(SQLQueryObject statement) {
		QuerySelect select = querySelect(statement);
		if (select == null) {
			return;
		}
		List tables = StatementHelper.getTableExpressionsInQuerySelect(select);
		for (Object column : select.getSelectClause()) {
			if (column instanceof ResultColumn && unbound(((ResultColumn) column).getValueExpr())) {
				ValueExpressionHelper.resolveTablesInValueExpression(((ResultColumn) column).getValueExpr(), tables);
			}
		}
		if (statement instanceof QuerySelectStatement) {
			for (Object order : ((QuerySelectStatement) statement).getOrderByClause()) {
				if (order instanceof OrderByValueExpression && unbound(((OrderByValueExpression) order).getValueExpr())) {
					ValueExpressionHelper.resolveTablesInValueExpression(((OrderByValueExpression) order).getValueExpr(), tables);
				}
			}
		}
	}

	/** Whether the expression has columns and none of them names its table reference yet. */
	private static boolean unbound(QueryValueExpression expression) {
		List columns = expression != null ? ValueExpressionHelper.getColumnsFromValueExpression(expression) : null;
		if (columns == null || columns.isEmpty()) {
			return false;
		}
		for (Object column : columns) {
			if (((ValueExpressionColumn) column).getTableExpr() != null) {
				return false;
			}
		}
		return true;
	}

	/** Whether two expressions are the same: the same object, or the same SQL text. */
	static boolean same(QueryValueExpression a, QueryValueExpression b) {
		return a == b || (a != null && b != null && a.getSQL().equalsIgnoreCase(b.getSQL()));
	}

	/** Removes the first result column of the expression. */
	public static void removeColumnFromResultColumns(SQLStatement statement, QueryValueExpression expression) {
		removeResultColumns(statement, expression, false);
	}

	/** Removes every result column of the expression. */
	public static void removeAllColumnFromResultColumns(SQLStatement statement, QueryValueExpression expression) {
		removeResultColumns(statement, expression, true);
	}

	private static void removeResultColumns(SQLStatement statement, QueryValueExpression expression, boolean all) {
		QuerySelect select = querySelect(statement);
		if (select == null) {
			return;
		}
		for (Object column : new ArrayList(select.getSelectClause())) {
			if (column instanceof ResultColumn && same(((ResultColumn) column).getValueExpr(), expression)) {
				select.getSelectClause().remove(column);
				if (!all) {
					return;
				}
			}
		}
	}

	/** The result column computes the expression from now on. */
	public static void replaceColumnValueExpr(QuerySelectStatement statement, ResultColumn column, QueryValueExpression expression) {
		column.setValueExpr(expression);
		refresh(statement);
	}

	/**
	 * Removes the result columns whose expressions (other than a plain column) use a column of the table
	 * reference.
	 */
	public static void removeColFunctionsForTable(QuerySelectStatement statement, TableReference table) {
		QuerySelect select = querySelect(statement);
		if (select == null) {
			return;
		}
		for (Object column : new ArrayList(select.getSelectClause())) {
			QueryValueExpression expression = column instanceof ResultColumn ? ((ResultColumn) column).getValueExpr() : null;
			if (expression != null && !(expression instanceof ValueExpressionColumn)) {
				for (Object used : ValueExpressionHelper.getColumnsFromValueExpression(expression)) {
					if (ExpressionHelper.getTableExprForValueExpressionColumn((ValueExpressionColumn) used) == table) {
						select.getSelectClause().remove(column);
						break;
					}
				}
			}
		}
	}

	/** Moves an ORDER BY entry one place up (direction -1) or down (1), when there is room. */
	public static void moveOrderByInStatement(QuerySelectStatement statement, OrderBySpecification order, int direction) {
		EList orderBy = statement.getOrderByClause();
		int to = orderBy.indexOf(order) + direction;
		if (orderBy.contains(order) && to >= 0 && to < orderBy.size()) {
			orderBy.move(to, order);
		}
	}

	/** Moves a result column one place up (direction -1) or down (1), when there is room. */
	public static void moveColumnInStatement(SQLQueryObject statement, Object resultColumn, int direction) {
		QuerySelect select = querySelect(statement);
		if (select == null) {
			return;
		}
		EList selectClause = select.getSelectClause();
		int from = selectClause.indexOf(resultColumn);
		int to = from + direction;
		if (from >= 0 && to >= 0 && to < selectClause.size()) {
			selectClause.move(to, from);
		}
	}

	/** Adds an ORDER BY of (a copy of) the expression, descending when the sort type is "DESC". */
	public static OrderBySpecification appendOrderByColumn(QuerySelectStatement statement, QueryValueExpression expression, String sortType) {
		OrderByValueExpression order = FACTORY.createOrderByValueExpression();
		order.setValueExpr(expression.eContainer() == null ? expression : ValueExpressionHelper.cloneQueryValueExpression(expression));
		order.setOrderingSpecOption("DESC".equalsIgnoreCase(sortType) ? OrderingSpecType.DESC_LITERAL : OrderingSpecType.ASC_LITERAL); //$NON-NLS-1$
		statement.getOrderByClause().add(order);
		return order;
	}

	/**
	 * Adds an ORDER BY of a result column (the entry refers to the column, so the name is not needed),
	 * descending when the sort type is "DESC".
	 */
	public static OrderBySpecification appendOrderByColumn(QuerySelectStatement statement, ResultColumn column, String name, String sortType) {
		OrderByResultColumn order = FACTORY.createOrderByResultColumn();
		order.setResultCol(column);
		order.setOrderingSpecOption("DESC".equalsIgnoreCase(sortType) ? OrderingSpecType.DESC_LITERAL : OrderingSpecType.ASC_LITERAL); //$NON-NLS-1$
		statement.getOrderByClause().add(order);
		return order;
	}

	/** The place of the expression's ORDER BY entry, or -1. */
	public static int getOrderByColIndexFromValueExpr(SQLQueryObject statement, QueryValueExpression expression) {
		if (statement instanceof QuerySelectStatement) {
			EList orderBy = ((QuerySelectStatement) statement).getOrderByClause();
			for (int i = 0; i < orderBy.size(); i++) {
				if (orderBy.get(i) instanceof OrderByValueExpression && same(((OrderByValueExpression) orderBy.get(i)).getValueExpr(), expression)) {
					return i;
				}
			}
		}
		return -1;
	}

	/** Removes the expression's ORDER BY entry. */
	public static void removeColumnFromOrderBy(SQLQueryObject statement, QueryValueExpression expression) {
		int index = getOrderByColIndexFromValueExpr(statement, expression);
		if (index >= 0) {
			((QuerySelectStatement) statement).getOrderByClause().remove(index);
		}
	}

	/** Moves the expression's ORDER BY entry to the given place; false when it has none or the place is out of range. */
	public static boolean repositionColumnInOrderBy(SQLQueryObject statement, QueryValueExpression expression, int position) {
		int index = getOrderByColIndexFromValueExpr(statement, expression);
		if (index < 0) {
			return false;
		}
		return moveOrderByToPosition((OrderBySpecification) ((QuerySelectStatement) statement).getOrderByClause().get(index),
				((QuerySelectStatement) statement).getOrderByClause(), position);
	}

	/** Moves an ORDER BY entry to the given place of its list; false when the place is out of range. */
	public static boolean moveOrderByToPosition(OrderBySpecification order, List orderBy, int position) {
		if (position < 0 || position >= orderBy.size() || !orderBy.contains(order)) {
			return false;
		}
		((EList) orderBy).move(position, order);
		return true;
	}
}
