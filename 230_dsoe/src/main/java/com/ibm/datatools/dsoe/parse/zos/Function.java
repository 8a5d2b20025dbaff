/*
 * Read-only view of an SQL function call: name, parameters, distinct columns, ORDER BY and
 * PARTITION BY parts, plus asterisk, duration, user-defined and negative flags.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.FunctionParameters;

public interface Function extends SQLObject, Annotation {

	public FMColumns getDistinctColumns();

	public FunctionParameters getFunctionParameters();

	public String getName();

	public boolean isDuration();

	public boolean isAsterisk();

	public boolean isUDF();

	public boolean isNegative();
	
	public OrderBy getOrderBy();
	
	public PartitionBy getPartitionBy();
}
