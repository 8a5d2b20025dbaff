package com.ibm.datatools.dsoe.annotation.zos.common;

import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.parse.zos.TabRef;

/**
 * This interface defines the methods used to get mapping information from query model to plan table
 * at table reference level.
 * 
 * 
 */
public interface TableRefMapping
{
	/**
	 * Get a matching table ref info in explain table from the given table ref info in query model
	 * 
	 * @param tabref
	 *            the table ref info in query model
	 * @return tabref the table ref info in explain table, or null if not found
	 */
	public TableRef getTableRefInExplainTable(TabRef tabref);

	/**
	 * Get a table ref info in query model from the given table ref info in explain table
	 * 
	 * @param tabref
	 *            the table ref info in explain table
	 * @return tabref the table ref info in query model, or null if not found
	 */
	public TabRef getTabRefInQueryModel(TableRef tabref);

	/**
	 * Release all resources used by this TableRefMapping instance.
	 */
	public void dispose();
}
