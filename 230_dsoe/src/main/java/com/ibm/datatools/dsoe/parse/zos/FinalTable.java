/*
 * Table reference wrapping a statement. It exposes its columns, maps a column to the inside one,
 * and has a final flag.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

public interface FinalTable extends TabRef {

	public Statement getStatement();

	public FMColumns getColumns();

	public FMColumn getInsideColumn(FMColumn col);
	
	public boolean isFinal();
}
