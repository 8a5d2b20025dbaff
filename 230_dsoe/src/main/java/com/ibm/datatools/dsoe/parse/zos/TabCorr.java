package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

/**
 * A TabCorr.
 * <p>
 * <tt>TabCorr = [AS] CorrelationName [ '(' ColumnItems ')']</tt>
 * 
 */
public interface TabCorr extends SQLObject, Annotation {

	/**
	 * Get column.
	 * 
	 * @return FMColumns
	 */
	FMColumns getColumns();

	/**
	 * Get name
	 * 
	 * @return name
	 */
	String getName();

	/**
	 * Get the TabRef.
	 * 
	 * @return TabRef
	 */

	TabRef getTabRef();
}
