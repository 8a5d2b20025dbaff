package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.constants.OrderType;
import com.ibm.datatools.dsoe.explain.luw.constants.SortColumnType;

/**
 * Sortkeys table to keep order by columns and streams table to show columns
 * 
 */

public interface SortColumn {
	public ExplainObject getExplainObject();

	public String getCorrelationName();

	public String getCorColumnName();

	public int getSeqNo();

	public OrderType getOrdering();

	public Column getColumn();

	public SortColumnType getType();
	
	/**
	 * Tests whether this column matches the given correlation and column name, as used by
	 * findStreamColumn.
	 */
	public boolean isMatch(String correlationName, String columnName);
}
