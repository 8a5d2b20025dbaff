/*
 * Adapts the SQL builder's criteria cell modifier for a filter grid. When the value column is
 * edited, the typed text gets quotes if the column's operator calls for them. It is then compared
 * with the current value and turned into an expression before the base class stores it. Reads of
 * that value property return the criteria element's value string directly, and every other
 * property goes to the base class.
 */
package com.ibm.datatools.sqltools.data.ui.internal.filter;

import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.views.criteria.CriteriaElement;
import org.eclipse.datatools.sqltools.sqlbuilder.views.criteria.CriteriaModifier;
import org.eclipse.swt.widgets.TableItem;

public class FilterCriteriaModifier extends CriteriaModifier {
	private ExpressionHelper expressionHelper = new ExpressionHelper();
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
	 */
	public void modify(Object element, String property, Object value) {
		if(property == "org.eclipse.datatools.sqltools.sqlbuilder.CriteriaGridViewer.P_STATEMENT_VALUE") {
			CriteriaElement criteriaElement = (CriteriaElement) ((TableItem) element).getData();
			// An empty cell that stays empty leaves the model untouched, so no empty expression is
			// created.
			if (((String)value).isEmpty() && criteriaElement.getValue().isEmpty()) return;
			String newValue = addQuotesIfNecessary(criteriaElement, (String)value);
			// When the quoted text equals the element's current value, nothing changes and the
			// base modify is not called.
			if (newValue.equals(criteriaElement.getValue())) return;
			value = ExpressionHelper.createExpression(newValue);
		}
		super.modify(element, property, value);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
	 */
	public Object getValue(Object element, String property) {
		if((property == "org.eclipse.datatools.sqltools.sqlbuilder.CriteriaGridViewer.P_STATEMENT_VALUE") && (element instanceof CriteriaElement)) {
			return ((CriteriaElement) element).getValue();
		}
		return super.getValue(element, property);
	}
	
	/**
	 * Quotes are added only for a plain column reference with an empty operator, a comparison
	 * operator, LIKE or NOT LIKE. ExpressionHelper chooses them from the column's data type. Any
	 * other operator, such as IN, or a non-column expression returns the text unchanged.
	 */
	private String addQuotesIfNecessary(CriteriaElement criteriaElement, String value) {
		QueryValueExpression column = criteriaElement.getColumn();
		if (column instanceof ValueExpressionColumn) {  
			String operator = criteriaElement.getOperator();
			if (operator.equalsIgnoreCase("") ||
				operator.equalsIgnoreCase("=") ||
				operator.equalsIgnoreCase("<") ||
				operator.equalsIgnoreCase("<=") ||
				operator.equalsIgnoreCase(">") ||
				operator.equalsIgnoreCase(">=") ||
				operator.equalsIgnoreCase("<>") ||
				operator.equalsIgnoreCase("LIKE") ||
				operator.equalsIgnoreCase("NOT LIKE")) {
				return expressionHelper.appendQuotes(column.getDataType(), value);
			}
		}
		return value;
	}

}
