package com.ibm.datatools.dsoe.wia.common;

/**
 * 
 * 
 * This interface provides information of a column that is part of the index key.
 * 
 */
public interface WIAKey {
	/**	  
	 * This interface provides column name
	 * 
	 * @return column name
	 */
	public String getName();

	/**	  
	 * This interface provides ordering of the column (ascending or descending)
	 * 
	 * @return ordering of the column
	 */
	public WIAKeyOrder getOrdering();

	/**	  
	 * This interface provides sequence number of the column in if it's part of an index
	 * 
	 * @return sequence number
	 */
	public int getSequence();

	/**	  
	 * This interface provides positional cardinality of the column in if it's part of an index or column group, before dynamic execution,
	 * 0 is used if it's not part of an index or column group
	 * 
	 * @return positional cardinality
	 */
	public int getColumnNo();

	/**	  
	 * This interface provides if the column is part of an expression column or not
	 * 
	 * @return if the column is part of an expression column or not
	 */
	public boolean isExpression();

	/**	  
	 * This interface provides if the column is nullable or not
	 * 
	 * @return if the column is nullable or not
	 */
	public boolean isNullable();

}
