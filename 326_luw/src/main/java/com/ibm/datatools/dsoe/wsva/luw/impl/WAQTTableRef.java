package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.wsva.luw.WAQTTR;

/**
 * A table reference of the LUW statistical view and mart analysis: the accelerator advisor's table reference
 * (its joins, query blocks, unique keys, size and cardinality), seen as this package's WAQTTR.
 */
public class WAQTTableRef extends com.ibm.datatools.dsoe.waqt.impl.WAQTTableRef implements WAQTTR
{
	public WAQTTableRef(String schema, String table)
	{
		super(schema, table);
	}
}
