/*
 * Order entry wrapping an Expression, returned by getExpression.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface OrderItemExpr extends OrderItem {
	
	public Expression getExpression();

}
