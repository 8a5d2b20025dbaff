/*
 * Holds one key column of an index or referential key: its key sequence and order spec, plus the
 * number, name and cardinality copied once from a CatalogColumn when built. The no-argument
 * constructor leaves every field unset for later setters. printKeyColumn writes the three-line
 * description to standard output, and traceKeyColumn builds the same text as a string for tracing.
 */
package com.ibm.datatools.dsoe.tuningreport.table;

/**
 * 
 * class represents key column
 * 
 */
public class KeyColumn
{
	// Constructor
	/**
	 * 
	 * constructor
	 * 
	 */
	public KeyColumn(CatalogColumn keyColumn, String sequence, String orderSpec)
	{
		this.sequence = sequence;
		this.orderSpec = orderSpec;
		// The column must have a non-null cardinality, or this call throws NullPointerException;
		// the value is copied, so later changes to the source column are not seen here.
		columnCard = keyColumn.getCardinality().toString();
		columnNumber = keyColumn.getColumnNum();
		columnName = keyColumn.getName();
	}
	
	/**
	 * Only sequence, order spec and cardinality have setters, so an instance built this way keeps
	 * column number 0 and a null column name.
	 */
	public KeyColumn()
	{
		
	}

	public String getColumnName()
	{
		return columnName;
	}

	public int getColumnNumber()
	{
		return columnNumber;
	}

	// getters and setters
	/**
	 * 
	 * Get column cardinality
	 * 
	 */
	public String getColumnCard()
	{
		return columnCard;
	}

	/**
	 * 
	 * Set column cardinality
	 * 
	 */
	public void setColumnCard(String columnCard)
	{
		this.columnCard = columnCard;
	}

	public String getSequence()
	{
		return sequence;
	}

	public void setSequence(String sequence)
	{
		this.sequence = sequence;
	}

	public String getOrderSpec()
	{
		return orderSpec;
	}

	public void setOrderSpec(String orderSpec)
	{
		this.orderSpec = orderSpec;
	}

	/**
	 * 
	 * Print column
	 * 
	 */
	public void printKeyColumn(String inden)
	{
		System.out.println("\n" + inden + "Key Sequence # : " + getSequence());
		System.out.println(inden + "Column " + getColumnNumber() + ", Name " + getColumnName()
				+ ", Cardinality  " + getColumnCard());
		System.out.println(inden + "Order spec :" + getOrderSpec());
	}

	/**
	 * Every line, the first included, is prefixed with "\r\n", so the result starts with a line
	 * break and can be appended directly to a larger trace.
	 */
	public String traceKeyColumn(String inden)
	{
		StringBuffer buf = new StringBuffer();
		buf.append("\r\n" + inden + "Key Sequence # : " + getSequence());
		buf.append("\r\n" + inden + "Column " + getColumnNumber() + ", Name " + getColumnName()
				+ ", Cardinality  " + getColumnCard());
		buf.append("\r\n" + inden + "Order spec :" + getOrderSpec());

		return buf.toString();
	}

	// member variables
	private String sequence;
	private String orderSpec;
	private String columnCard;
	private int columnNumber;
	private String columnName;

}
