/*
 * INSERT statement that also counts as a subquery: target table reference, column list, inserted
 * value, INCLUDE columns and an overriding flag.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.IncludeColumns;

public interface Insert extends Statement,Subquery {

	
	public FMColumns getColumns();

	public InsertValue getInsertValue();
	
	public TabRef getTabRef();

	public boolean isOverriding();

	public IncludeColumns getIncludeColumns();
}
