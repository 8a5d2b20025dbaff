/*
 * Joins two query expressions. Enumerating table expressions visits the left branch fully, then
 * the right. The union is never decomposible, and ALL defaults to false.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl;

public class Union extends QueryExpression {
	public Union(QueryExpression left, QueryExpression right) {
		this.left = left;
		this.right = right;
	}

	public boolean isDecomposible() {
		return false;
	}

	public boolean isAll() {
		return all;
	}

	public void setAll(boolean all) {
		this.all = all;
	}

	public void enumerateTableExpression(ITableExpressionConsumer consumer) {
		left.enumerateTableExpression(consumer);
		right.enumerateTableExpression(consumer);
	}

	private boolean all = false;
	private QueryExpression right, left;
}
