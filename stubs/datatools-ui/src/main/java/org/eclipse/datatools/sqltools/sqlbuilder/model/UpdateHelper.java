// Stands in for the data tools SQL builder's UpdateHelper (sqltools.sqlbuilder): edits the SET clause of an
// UPDATE statement of the served SQL query model, one assignment of a value to each column set.
package org.eclipse.datatools.sqltools.sqlbuilder.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.UpdateAssignmentExpression;
import org.eclipse.datatools.modelbase.sql.query.UpdateSourceExprList;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;

public class UpdateHelper {

	/** The columns the statement sets, in the order of its assignments. */
	public static List getTargetColumns(QueryUpdateStatement statement) {
		List columns = new ArrayList();
		for (Object assignment : statement.getAssignmentClause()) {
			columns.addAll(((UpdateAssignmentExpression) assignment).getTargetColumnList());
		}
		return columns;
	}

	public static UpdateAssignmentExpression getAssignmentExprForColumn(QueryUpdateStatement statement, ValueExpressionColumn column) {
		for (Object assignment : statement.getAssignmentClause()) {
			if (InsertHelper.indexOf(((UpdateAssignmentExpression) assignment).getTargetColumnList(), column) >= 0) {
				return (UpdateAssignmentExpression) assignment;
			}
		}
		return null;
	}

	public static QueryValueExpression getValueForColumn(QueryUpdateStatement statement, ValueExpressionColumn column) {
		UpdateAssignmentExpression assignment = getAssignmentExprForColumn(statement, column);
		if (assignment == null || !(assignment.getUpdateSource() instanceof UpdateSourceExprList)) {
			return null;
		}
		int index = InsertHelper.indexOf(assignment.getTargetColumnList(), column);
		List values = ((UpdateSourceExprList) assignment.getUpdateSource()).getValueExprList();
		return index < values.size() ? (QueryValueExpression) values.get(index) : null;
	}

	/** Adds SET column = value. */
	public static void addColumn(QueryUpdateStatement statement, ValueExpressionColumn column, QueryValueExpression value) {
		UpdateAssignmentExpression assignment = SQLQueryModelFactory.eINSTANCE.createUpdateAssignmentExpression();
		assignment.getTargetColumnList().add(column);
		UpdateSourceExprList source = SQLQueryModelFactory.eINSTANCE.createUpdateSourceExprList();
		source.getValueExprList().add(value);
		assignment.setUpdateSource(source);
		statement.getAssignmentClause().add(assignment);
	}

	/** Sets the value the assignment gives the column. */
	public static void setValueForColumn(UpdateSourceExprList source, ValueExpressionColumn column, QueryValueExpression value) {
		UpdateAssignmentExpression assignment = (UpdateAssignmentExpression) source.eContainer();
		int index = assignment == null ? 0 : Math.max(0, InsertHelper.indexOf(assignment.getTargetColumnList(), column));
		if (index < source.getValueExprList().size()) {
			source.getValueExprList().set(index, value);
		} else {
			source.getValueExprList().add(value);
		}
	}

	/** The statement no longer sets the column. */
	public static void removeColumn(QueryUpdateStatement statement, ValueExpressionColumn column) {
		UpdateAssignmentExpression assignment = getAssignmentExprForColumn(statement, column);
		if (assignment != null) {
			statement.getAssignmentClause().remove(assignment);
		}
	}

	/** The columns set refer to the statement's table. */
	public static void refresh(QueryUpdateStatement statement) {
		for (Object column : getTargetColumns(statement)) {
			if (((ValueExpressionColumn) column).getTableExpr() == null && statement.getTargetTable() != null) {
				((ValueExpressionColumn) column).setTableExpr(statement.getTargetTable());
			}
		}
	}

	/** The statement no longer names a table, nor sets columns of it, nor a condition on them. */
	public static void removeTableFromStatement(QueryUpdateStatement statement) {
		statement.getAssignmentClause().clear();
		statement.setWhereClause(null);
		statement.setTargetTable(null);
	}
}
