// Stands in for the data tools SQL builder's CriteriaModifier (sqltools.sqlbuilder.views.criteria): edits the rows
// (CriteriaElement) of a conditions grid by the grid's column properties, then tells the grid so that it writes the
// conditions back into its statement.
package org.eclipse.datatools.sqltools.sqlbuilder.views.criteria;

import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.Item;

public class CriteriaModifier implements ICellModifier {

	public static final String P_STATEMENT_COLUMN = "org.eclipse.datatools.sqltools.sqlbuilder.CriteriaGridViewer.P_STATEMENT_COLUMN"; //$NON-NLS-1$
	public static final String P_STATEMENT_OPERATOR = "org.eclipse.datatools.sqltools.sqlbuilder.CriteriaGridViewer.P_STATEMENT_OPERATOR"; //$NON-NLS-1$
	public static final String P_STATEMENT_VALUE = "org.eclipse.datatools.sqltools.sqlbuilder.CriteriaGridViewer.P_STATEMENT_VALUE"; //$NON-NLS-1$
	public static final String P_STATEMENT_ANDOR = "org.eclipse.datatools.sqltools.sqlbuilder.CriteriaGridViewer.P_STATEMENT_ANDOR"; //$NON-NLS-1$

	private Runnable changeListener;

	/** Run after each change of a row (the grid writes its conditions and refreshes). */
	public void setChangeListener(Runnable changeListener) {
		this.changeListener = changeListener;
	}

	public boolean canModify(Object element, String property) {
		CriteriaElement row = element instanceof CriteriaElement ? (CriteriaElement) element : null;
		return row == null || row.getOtherCondition() == null || P_STATEMENT_ANDOR.equals(property)
				|| P_STATEMENT_COLUMN.equals(property);
	}

	public Object getValue(Object element, String property) {
		CriteriaElement row = (CriteriaElement) (element instanceof Item ? ((Item) element).getData() : element);
		if (P_STATEMENT_COLUMN.equals(property)) {
			return row.getColumn();
		}
		if (P_STATEMENT_OPERATOR.equals(property)) {
			return row.getOperator();
		}
		if (P_STATEMENT_VALUE.equals(property)) {
			return row.getValue();
		}
		return row.getAndOr();
	}

	/** The value is the column expression, the operator or and/or text, or the value as text or expression. */
	public void modify(Object element, String property, Object value) {
		CriteriaElement row = (CriteriaElement) (element instanceof Item ? ((Item) element).getData() : element);
		if (row == null || value == null) {
			return;
		}
		if (P_STATEMENT_COLUMN.equals(property)) {
			if (value instanceof QueryValueExpression) {
				row.setColumn((QueryValueExpression) value);
			}
		} else if (P_STATEMENT_OPERATOR.equals(property)) {
			row.setOperator(value.toString());
		} else if (P_STATEMENT_VALUE.equals(property)) {
			row.setValue(value instanceof QueryValueExpression ? ((QueryValueExpression) value).getSQL() : value.toString());
		} else if (P_STATEMENT_ANDOR.equals(property)) {
			row.setAndOr(value.toString());
		}
		if (changeListener != null) {
			changeListener.run();
		}
	}
}
