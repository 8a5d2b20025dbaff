/*
 * From item describing a join: its two sides, the join operator, the ON clause (which can be
 * absent), and the table references involved.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.dataType.JoinTabOperator;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefs;

public interface JoinTabRef extends FromItem {

	public LHS getLHS();

	public OnClause getOnClause();

	public JoinTabOperator getOperator();

	public RHS getRHS();

	public TabRefs getTabRefs();
}
