package com.ibm.datatools.sqlwizard.views;

import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.sqltools.sqlbuilder.model.StatementTables;

/**
 * Grid element for a row of the selected columns grid: a result column of the select, shown as its
 * expression and its alias; the alias is edited in place.
 */
public class ColumnTableElement {

	ResultColumn resultColumn;

	public ColumnTableElement(ResultColumn resultColumn) {
		this.resultColumn = resultColumn;
	}

	public ResultColumn getSQLExpression() {
		return resultColumn;
	}

	/**
	 * Column 0 shows the expression (a column by its name, qualified by its table's correlation or
	 * name when asked), column 1 the alias.
	 */
	public String getColumnText(int index, boolean qualified) {
		QueryValueExpression expression = resultColumn.getValueExpr();
		if (index == 0) {
			if (expression instanceof ValueExpressionColumn) {
				return qualified ? StatementTables.label((ValueExpressionColumn) expression) : expression.getName();
			}
			return expression == null ? "" : expression.getSQL(); //$NON-NLS-1$
		}
		if (index == 1) {
			return resultColumn.getName() == null ? "" : resultColumn.getName(); //$NON-NLS-1$
		}
		return ""; //$NON-NLS-1$
	}

	/** Sets the alias (an empty one removes it). */
	public void modify(Object property, Object newValue) {
		if ("Prop Alias".equals(property) && newValue instanceof String) { //$NON-NLS-1$
			String alias = ((String) newValue).trim();
			resultColumn.setName(alias.length() == 0 ? null : alias);
		}
	}
}
