package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumns;

/**
 * EXPLAIN_STREAM Table
 * 
 * 
 */

public interface ExplainStream {

	public ExplainStatement getExplainStatement();

	public int getID();

	/**
	 * Source is untyped; getSourceType tells which element type to cast it to.
	 */
	public Object getSource();

	public ElementType getSourceType();

	/**
	 * Target is untyped; getTargetType tells which element type to cast it to.
	 */
	public Object getTarget();

	public ElementType getTargetType();

	public double getCount();

	public int getColumnCount();

	public String getColumnNames();

	public SortColumns getStreamColumns();

	public ExplainPredicate getExplainPredicate();

	public String getSingleNode();

	/**
	 * Find the corresponding ExplainStream column in this stream using correlation name and column
	 * name.
	 * 
	 * @param correlationName
	 *            - correlation name
	 * @param columnName
	 *            - column name
	 * @return the corresponding ExplainStream column
	 */
	public SortColumn findStreamColumn(String correlationName, String columnName);
}
