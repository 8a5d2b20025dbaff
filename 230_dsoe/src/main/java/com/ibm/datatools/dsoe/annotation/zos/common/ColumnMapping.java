package com.ibm.datatools.dsoe.annotation.zos.common;

import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;

/**
 * This interface defines the methods used to get mapping information from query model to plan table
 * at column level.
 * 
 * 
 */
public interface ColumnMapping
{
	/**
	 * Get the column info in explain table from column info in query model.
	 * 
	 * @param column
	 *            the column info in query model
	 * @return column the column info in explain table or null if not found.
	 */
	public Column getColumnInExplainTable(FMColumn column);

	/**
	 * Get the column info in query model from column info in explain table
	 * 
	 * @param column
	 *            the column info in explain table
	 * @return column the column info in query model or null if not found.
	 */
	public FMColumn getColumnInQueryModel(Column column);

	/**
	 * Releases resources held by this mapping. Lookups after this call are not covered by the
	 * shown code.
	 */
	public void dispose();
}
