/*
 * Grouping entry wrapping an Expression, returned by getExpression.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface GroupItemExpr extends GroupItem {
	
	public Expression getExpression();

}
