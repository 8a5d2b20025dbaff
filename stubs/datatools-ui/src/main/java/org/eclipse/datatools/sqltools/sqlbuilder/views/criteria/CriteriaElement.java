// Stands in for the data tools SQL builder's CriteriaElement (sqltools.sqlbuilder.views.criteria): one row of a
// conditions grid: a column, a comparison and a value, or a condition the grid does not take apart, and how it
// joins the next row (AND or OR).
package org.eclipse.datatools.sqltools.sqlbuilder.views.criteria;

import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.PredicateComparisonOperator;
import org.eclipse.datatools.modelbase.sql.query.PredicateLike;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.helper.ValueExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;

public class CriteriaElement {

	/** The comparisons a row offers, in the order of PredicateComparisonOperator, then the LIKE forms. */
	public static final String[] OPERATORS = { "=", "<>", "<", ">", "<=", ">=", "LIKE", "NOT LIKE" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$

	private QueryValueExpression column;
	private String operator = "="; //$NON-NLS-1$
	private String value = ""; //$NON-NLS-1$
	private String andOr = "AND"; //$NON-NLS-1$
	private QuerySearchCondition other;

	public CriteriaElement(String andOr) {
		this.andOr = andOr;
	}

	/** The row of a condition of a statement: a comparison or LIKE on a value taken apart, any other kept whole. */
	public CriteriaElement(QuerySearchCondition condition, String andOr) {
		this(andOr);
		if (condition instanceof PredicateBasic && !condition.isNegatedCondition()) {
			PredicateBasic basic = (PredicateBasic) condition;
			column = basic.getLeftValueExpr();
			operator = OPERATORS[basic.getComparisonOperator().getValue()];
			value = basic.getRightValueExpr() == null ? "" : basic.getRightValueExpr().getSQL(); //$NON-NLS-1$
		} else if (condition instanceof PredicateLike && !condition.isNegatedCondition()) {
			PredicateLike like = (PredicateLike) condition;
			column = like.getMatchingValueExpr();
			operator = like.isNotLike() ? "NOT LIKE" : "LIKE"; //$NON-NLS-1$ //$NON-NLS-2$
			value = like.getPatternValueExpr() == null ? "" : like.getPatternValueExpr().getSQL(); //$NON-NLS-1$
		} else {
			other = condition;
		}
	}

	public QueryValueExpression getColumn() {
		return column;
	}

	public void setColumn(QueryValueExpression column) {
		this.column = column;
		other = null;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value == null ? "" : value.trim(); //$NON-NLS-1$
	}

	public String getAndOr() {
		return andOr;
	}

	public void setAndOr(String andOr) {
		this.andOr = andOr;
	}

	/** The condition kept whole, when the row is not a column compared to a value. */
	public QuerySearchCondition getOtherCondition() {
		return other;
	}

	/** A condition kept whole, or a column with a value to compare it to. */
	public boolean isComplete() {
		return other != null || (column != null && value.length() > 0);
	}

	/** The row's condition, made anew (the column copied); null when the row is not complete. */
	public QuerySearchCondition toCondition() {
		if (other != null) {
			return other;
		}
		if (!isComplete()) {
			return null;
		}
		QueryValueExpression left = ValueExpressionHelper.cloneQueryValueExpression(column);
		QueryValueExpression right = ExpressionHelper.createExpression(value);
		int index = java.util.Arrays.asList(OPERATORS).indexOf(operator.toUpperCase());
		if (index >= 6) {
			PredicateLike like = SQLQueryModelFactory.eINSTANCE.createPredicateLike();
			like.setMatchingValueExpr(left);
			like.setPatternValueExpr(right);
			like.setNotLike(index == 7);
			return like;
		}
		PredicateBasic basic = SQLQueryModelFactory.eINSTANCE.createPredicateBasic();
		basic.setLeftValueExpr(left);
		basic.setComparisonOperator(PredicateComparisonOperator.get(Math.max(0, index)));
		basic.setRightValueExpr(right);
		return basic;
	}
}
