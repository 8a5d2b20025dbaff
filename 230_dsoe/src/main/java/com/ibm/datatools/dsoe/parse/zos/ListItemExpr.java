/*
 * Select-list item wrapping an Expression, returned by getExpression.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface ListItemExpr extends ListItem {
	
	public Expression getExpression();

}
