/*
 * Gives the filter dialog's selected-columns viewer its elements. Each call rebuilds them from the
 * result columns of the input select, pairing each with an ORDER BY entry on the same column, if
 * there is one. No state is kept between calls, so dispose and inputChanged have nothing to do.
 */
package com.ibm.datatools.sqltools.data.ui.internal.filter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.OrderByValueExpression;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The selected columns of the filter dialog: one element for each result column of the select statement given as
 * input, with the ORDER BY entry that sorts on the same column, if any.
 */
public class SelectedColumnsContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		List<SelectedColumnsViewerElement> elements = new ArrayList<SelectedColumnsViewerElement>();
		// Any input that is not a select statement, including null, gives an empty array.
		if (!(inputElement instanceof QuerySelectStatement)) {
			return elements.toArray();
		}
		QuerySelectStatement statement = (QuerySelectStatement) inputElement;
		QuerySelect select = SelectHelper.querySelect(statement);
		if (select == null) {
			return elements.toArray();
		}
		// Only ResultColumn items of the select clause become elements. Any other item is skipped.
		for (Object item : select.getSelectClause()) {
			if (item instanceof ResultColumn) {
				ResultColumn resultColumn = (ResultColumn) item;
				elements.add(new SelectedColumnsViewerElement(statement, resultColumn, orderByOf(statement, resultColumn)));
			}
		}
		return elements.toArray();
	}

	/**
	 * The match is by plain column name only, case-sensitive, and the first matching entry wins.
	 * With SELECT E.NAME ... ORDER BY NAME DESC, the NAME element gets the DESC entry. A result
	 * column that is not a plain column never gets an entry.
	 */
	private OrderByValueExpression orderByOf(QuerySelectStatement statement, ResultColumn resultColumn) {
		if (!(resultColumn.getValueExpr() instanceof ValueExpressionColumn)) {
			return null;
		}
		String name = ((ValueExpressionColumn) resultColumn.getValueExpr()).getName();
		for (Object item : statement.getOrderByClause()) {
			if (item instanceof OrderByValueExpression) {
				OrderByValueExpression orderBy = (OrderByValueExpression) item;
				if (orderBy.getValueExpr() instanceof ValueExpressionColumn
						&& ((ValueExpressionColumn) orderBy.getValueExpr()).getName().equals(name)) {
					return orderBy;
				}
			}
		}
		return null;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
