package com.ibm.datatools.dsoe.waqt;

import java.util.ArrayList;

/**
 * Table reference representation
 */
public interface WAQTTR {
	
	/**
	 * Schema equals and name equals
	 * 
	 * @param other
	 * @return true if the other object refers to the same table
	 */
	public boolean equals(Object other);
	
	/**
	 * Compares against the given schema and name
	 * 
	 * @param schema
	 * @param name
	 * @return true if schema and name match
	 */
	public boolean equals(String schema, String name);

	/**
	 * Returns table schema
	 *
	 * @return String
	 */
	public String getTableSchema();

	/**
	 * Returns table name
	 *
	 * @return String
	 */
	public String getTableName();

	/**
	 * Returns the list of join predicate positions. 
	 *
	 * @return ArrayList<Integer>
	 */
	public ArrayList<Integer> getJoins();

	/**
	 * Returns the number of the join predicates
	 *
	 * @return int
	 */
	public int getNumJoins();

	/**
	 * Returns the Query blocks
	 *
	 * @return ArrayList<Integer[]>
	 */
	public ArrayList<Integer[]> getQblocks();
	
	/**
	 * Returns whether it is a fact table (true) or a dimension table (false)
	 * 
	 * @return boolean
	 */
	public boolean getFactInfo();
	
	/**
	 * Sets whether it is a fact table
	 * 
	 * @param isFact
	 */
	public void setFactTable(boolean isFact);
	
	/**
	 * Returns all the unique column group
	 * 
	 * @return ArrayList<ArrayList<Integer>>
	 */
	public ArrayList<ArrayList<Integer>> getUniqueKeys();

	/**
	 * Returns the table size
	 *
	 * @return double
	 */
	public double getTableSize();
	
	/**
	 * Sets the table size
	 *
	 * @param tableSize
	 */
	public void setTableSize(double tableSize);
	
	/**
	 * Returns the table cardinality
	 *
	 * @return double
	 */
	public double getTableCard();
}
