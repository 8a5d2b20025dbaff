/*
 * Resolves column data-type text into a fixed set of shared ColumnType constants. getType trims
 * the input and compares it exactly, case included, with each label in an else-if chain. A null
 * input gives null, and unknown text gives OTHERS. One constant accepts two spellings, and its
 * field name differs from its label, so toString can return text that does not match the field
 * name.
 */
package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * 
 * This class collects the data type for column in the table from the markup language
 * 
 *
 */
public class ColumnType extends ExplainDataType {
	
	public static final ColumnType BIGINT 	= new ColumnType("BIGINT");
	public static final ColumnType BINARY 	= new ColumnType("BINARY");
	public static final ColumnType BLOB 	= new ColumnType("BLOB");
	public static final ColumnType BOOLEAN 	= new ColumnType("BOOLEAN");
	/**
	 * The label is the full word CHARACTER, so the shorter text "CHAR" does not match it and
	 * resolves to OTHERS.
	 */
	public static final ColumnType CHARACTER= new ColumnType("CHARACTER");
	public static final ColumnType CLOB 	= new ColumnType("CLOB");
	public static final ColumnType DATE 	= new ColumnType("DATE");
	public static final ColumnType DBCLOB 	= new ColumnType("DBCLOB");
	public static final ColumnType DECIMAL 	= new ColumnType("DECIMAL");
	public static final ColumnType DISTINCT = new ColumnType("DISTINCT");
	public static final ColumnType DOUBLE 	= new ColumnType("DOUBLE");
	public static final ColumnType GRAPHIC 	= new ColumnType("GRAPHIC");
	public static final ColumnType INTEGER 	= new ColumnType("INTEGER");
	public static final ColumnType LONGVAR 	= new ColumnType("LONGVAR");
	public static final ColumnType LONGVARG = new ColumnType("LONGVARG");
	public static final ColumnType REAL 	= new ColumnType("REAL");
	public static final ColumnType REFERENCE= new ColumnType("REFERENCE");
	public static final ColumnType SMALLINT = new ColumnType("SMALLINT");
	public static final ColumnType STRUCT 	= new ColumnType("STRUCT");
	public static final ColumnType TIME 	= new ColumnType("TIME");
	/**
	 * The field is named TIMESTMP, but its label is "TIMESTAMP", and toString returns that longer
	 * spelling.
	 */
	public static final ColumnType TIMESTMP = new ColumnType("TIMESTAMP");
	public static final ColumnType VARBINARY= new ColumnType("VARBINARY");
	public static final ColumnType VARCHAR 	= new ColumnType("VARCHAR");
	public static final ColumnType VARGRAPHIC = new ColumnType("VARGRAPHIC");
	public static final ColumnType XML 		= new ColumnType("XML");
	
	public static final ColumnType OTHERS 	= new ColumnType("OTHERS");
	
	/**
	 * The constructor is private, so getType can only hand out these shared instances.
	 */
	private ColumnType(String type)
	{
		super(type);
	}
	
	/**
	 * Tests the trimmed input against each label in order and returns the first exact match. The
	 * labels are distinct, so at most one branch can match.
	 */
	public static ColumnType  getType(String typeDesc)
	{
		// A null input gives null, not OTHERS, so the caller must tell the two apart.
		if(typeDesc == null)
			return null;
		
		if(typeDesc.trim().equals("BIGINT"))
		{
			return ColumnType.BIGINT;
		}
		else if(typeDesc.trim().equals("BINARY"))
		{
			return ColumnType.BINARY;
		}
		else if(typeDesc.trim().equals("BLOB"))
		{
			return ColumnType.BLOB;
		}
		else if(typeDesc.trim().equals("BOOLEAN"))
		{
			return ColumnType.BOOLEAN;
		}
		else if(typeDesc.trim().equals("CHARACTER"))
		{
			return ColumnType.CHARACTER;
		}
		else if(typeDesc.trim().equals("CLOB"))
		{
			return ColumnType.CLOB;
		}
		else if(typeDesc.trim().equals("DATE"))
		{
			return ColumnType.DATE;
		}
		else if(typeDesc.trim().equals("DBCLOB"))
		{
			return ColumnType.DBCLOB;
		}
		else if(typeDesc.trim().equals("DECIMAL"))
		{
			return ColumnType.DECIMAL;
		}
		else if(typeDesc.trim().equals("DISTINCT"))
		{
			return ColumnType.DISTINCT;
		}
		else if(typeDesc.trim().equals("DOUBLE"))
		{
			return ColumnType.DOUBLE;
		}
		else if(typeDesc.trim().equals("GRAPHIC"))
		{
			return ColumnType.GRAPHIC;
		}
		else if(typeDesc.trim().equals("INTEGER"))
		{
			return ColumnType.INTEGER;
		}
		else if(typeDesc.trim().equals("LONGVAR"))
		{
			return ColumnType.LONGVAR;
		}
		else if(typeDesc.trim().equals("LONGVARG"))
		{
			return ColumnType.LONGVARG;
		}
		else if(typeDesc.trim().equals("REAL"))
		{
			return ColumnType.REAL;
		}
		else if(typeDesc.trim().equals("REFERENCE"))
		{
			return ColumnType.REFERENCE;
		}
		else if(typeDesc.trim().equals("SMALLINT"))
		{
			return ColumnType.SMALLINT;
		}
		else if(typeDesc.trim().equals("STRUCT"))
		{
			return ColumnType.STRUCT;
		}
		else if(typeDesc.trim().equals("TIME"))
		{
			return ColumnType.TIME;
		}
		else if(typeDesc.trim().equals("TIMESTAMP")||typeDesc.trim().equals("TIMESTMP"))
		{
			return ColumnType.TIMESTMP;
		}
		else if(typeDesc.trim().equals("VARBINARY"))
		{
			return ColumnType.VARBINARY;
		}
		else if(typeDesc.trim().equals("VARCHAR"))
		{
			return ColumnType.VARCHAR;
		}
		else if(typeDesc.trim().equals("VARGRAPHIC"))
		{
			return ColumnType.VARGRAPHIC;
		}	
		else if(typeDesc.trim().equals("XML"))
		{
			return ColumnType.XML;
		}
		else
		{
			return ColumnType.OTHERS;
		}
		
	}
	

}
