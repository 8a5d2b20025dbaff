package com.ibm.datatools.dsoe.tuningreport.table;

/**
 * this class is used to represents the table can be used in LUW and ZOS
 * 
 */
public class TableName
{
	// getters and setters
	/**
	 * 
	 * Get database
	 * 
	 */
	public String getDatabase()
	{
		return database;
	}

	/**
	 * 
	 * Set database
	 * 
	 */
	public void setDatabase(String database)
	{
		this.database = database;
	}

	/**
	 * 
	 * Get schema
	 * 
	 */
	public String getSchema()
	{
		return schema;
	}

	/**
	 * 
	 * Set schema
	 * 
	 */
	public void setSchema(String schema)
	{
		this.schema = schema;
	}

	/**
	 * 
	 * Get name
	 * 
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * 
	 * Set table name
	 * 
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * 
	 * Get table space
	 * 
	 */
	public String getTableSpace()
	{
		return tableSpace;
	}

	/**
	 * 
	 * Set table space
	 * 
	 */
	public void setTableSpace(String tableSpace)
	{
		this.tableSpace = tableSpace;
	}

	public TableName()
	{

	}

	/**
	 * 
	 * concat 2 part table name
	 * 
	 */
	public String concat2PartName()
	{
		// A null or empty schema yields the bare name; name itself is never checked and may come
		// out as "null".
		if (schema != null && !schema.isEmpty()) {
			return schema + "." + name;
		}
		else
			return name;
	}

	/**
	 * 
	 * concat 3 part table name
	 * 
	 */
	public String concat3PartName()
	{
		// A non-empty table space puts out three parts even when schema is null or empty, e.g.
		// "TS1.null.T1" or "TS1..T1".
		if (tableSpace != null && !tableSpace.isEmpty()) {
			return tableSpace + "." + schema + "." + name;
		}
		else if (schema != null && !schema.isEmpty()) {
			return schema + "." + name;
		}
		else
			return name;
	}

	/**
	 * 
	 * constructor
	 * 
	 */
	public TableName(String ts, String sname, String tabname, String db)
	{
		// Argument order is table space, schema, table name, database, which differs from the
		// field order.
		schema = sname;
		name = tabname;
		tableSpace = ts;
		database = db;
	}

	// member variables
	private String schema;
	private String name;
	private String tableSpace;
	private String database;
}
