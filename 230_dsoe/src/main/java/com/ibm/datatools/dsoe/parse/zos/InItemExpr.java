/*
 * IN-list entry wrapping an Expression, which also exposes a distinct-columns list.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

public interface InItemExpr extends InItem {

	public Expression getExpression();

	public FMColumns getDistinctColumns();

}
