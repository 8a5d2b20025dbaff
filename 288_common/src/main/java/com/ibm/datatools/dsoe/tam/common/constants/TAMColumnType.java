/*
 * Maps column data-type names to shared TAMColumnType constants, each built on TAMType's string
 * constructor. getType trims the input and compares it exactly and case-sensitively against each
 * known name. A match returns the shared constant, so callers can compare known types by
 * reference. An unknown string gives a new instance that holds the text as passed, and null input
 * returns null.
 */
package com.ibm.datatools.dsoe.tam.common.constants;

public class TAMColumnType extends TAMType
{
	public static final TAMColumnType BIGINT = new TAMColumnType("BIGINT");

	public static final TAMColumnType BINARY = new TAMColumnType("BINARY");

	public static final TAMColumnType BLOB = new TAMColumnType("BLOB");

	public static final TAMColumnType BOOLEAN = new TAMColumnType("BOOLEAN");

	public static final TAMColumnType CHARACTER = new TAMColumnType("CHARACTER");

	public static final TAMColumnType CLOB = new TAMColumnType("CLOB");

	public static final TAMColumnType DATE = new TAMColumnType("DATE");

	public static final TAMColumnType DBCLOB = new TAMColumnType("DBCLOB");

	public static final TAMColumnType DECIMAL = new TAMColumnType("DECIMAL");

	public static final TAMColumnType DISTINCT = new TAMColumnType("DISTINCT");

	public static final TAMColumnType DOUBLE = new TAMColumnType("DOUBLE");

	public static final TAMColumnType GRAPHIC = new TAMColumnType("GRAPHIC");

	public static final TAMColumnType INTEGER = new TAMColumnType("INTEGER");

	public static final TAMColumnType LONGVAR = new TAMColumnType("LONGVAR");

	public static final TAMColumnType LONGVARG = new TAMColumnType("LONGVARG");

	public static final TAMColumnType REAL = new TAMColumnType("REAL");

	public static final TAMColumnType REFERENCE = new TAMColumnType("REFERENCE");

	public static final TAMColumnType SMALLINT = new TAMColumnType("SMALLINT");

	public static final TAMColumnType STRUCT = new TAMColumnType("STRUCT");

	public static final TAMColumnType TIME = new TAMColumnType("TIME");

	/**
	 * The field is named TIMESTMP but stores "TIMESTAMP"; getType maps both spellings to it.
	 */
	public static final TAMColumnType TIMESTMP = new TAMColumnType("TIMESTAMP");

	public static final TAMColumnType VARBINARY = new TAMColumnType("VARBINARY");

	public static final TAMColumnType VARCHAR = new TAMColumnType("VARCHAR");

	public static final TAMColumnType VARGRAPHIC = new TAMColumnType("VARGRAPHIC");

	public static final TAMColumnType XML = new TAMColumnType("XML");

	public static final TAMColumnType DECFLOAT = new TAMColumnType("DECFLOAT");

	public static final TAMColumnType LONG_VARCHAR = new TAMColumnType("LONG VARCHAR");

	public static final TAMColumnType LONG_VARGRAPHIC = new TAMColumnType("LONG VARGRAPHIC");

	/**
	 * getType never returns OTHERS; an unknown name gets a fresh instance instead.
	 */
	public static final TAMColumnType OTHERS = new TAMColumnType("OTHERS");

	/**
	 * Being private, the constructor lets outside code get instances only through the constants or
	 * getType.
	 */
	private TAMColumnType(String type)
	{
		super(type);
	}

	public static TAMColumnType getType(String typestr)
	{
		// Null gives null, not OTHERS, so callers must check the result.
		if (null == typestr)
			return null;
		// Trimming matches padded input such as "INTEGER   ", but "integer" matches nothing here
		// and falls through to a new instance.
		if (typestr.trim().equals("BIGINT"))
			return TAMColumnType.BIGINT;
		if (typestr.trim().equals("BINARY"))
			return TAMColumnType.BINARY;
		if (typestr.trim().equals("BLOB"))
			return TAMColumnType.BLOB;
		if (typestr.trim().equals("BOOLEAN"))
			return TAMColumnType.BOOLEAN;
		if (typestr.trim().equals("CHARACTER"))
			return TAMColumnType.CHARACTER;
		if (typestr.trim().equals("CLOB"))
			return TAMColumnType.CLOB;
		if (typestr.trim().equals("DATE"))
			return TAMColumnType.DATE;
		if (typestr.trim().equals("DBCLOB"))
			return TAMColumnType.DBCLOB;
		if (typestr.trim().equals("DECIMAL"))
			return TAMColumnType.DECIMAL;		
		if (typestr.trim().equals("DISTINCT"))
			return TAMColumnType.DISTINCT;
		if (typestr.trim().equals("DOUBLE"))
			return TAMColumnType.DOUBLE;
		if (typestr.trim().equals("GRAPHIC"))
			return TAMColumnType.GRAPHIC;
		if (typestr.trim().equals("INTEGER"))
			return TAMColumnType.INTEGER;
		if (typestr.trim().equals("LONGVAR"))
			return TAMColumnType.LONGVAR;		
		if (typestr.trim().equals("LONGVARG"))
			return TAMColumnType.LONGVARG;
		if (typestr.trim().equals("REAL"))
			return TAMColumnType.REAL;
		if (typestr.trim().equals("REFERENCE"))
			return TAMColumnType.REFERENCE;		
		if (typestr.trim().equals("SMALLINT"))
			return TAMColumnType.SMALLINT;
		if (typestr.trim().equals("STRUCT"))
			return TAMColumnType.STRUCT;
		if (typestr.trim().equals("TIME"))
			return TAMColumnType.TIME;		
		// Both spellings map to the same constant, so "TIMESTMP" comes back as the instance whose
		// stored text is "TIMESTAMP".
		if (typestr.trim().equals("TIMESTAMP") || typestr.trim().equals("TIMESTMP"))
			return TAMColumnType.TIMESTMP;		
		if (typestr.trim().equals("VARBINARY"))
			return TAMColumnType.VARBINARY;
		if (typestr.trim().equals("VARCHAR"))
			return TAMColumnType.VARCHAR;		
		if (typestr.trim().equals("VARGRAPHIC"))
			return TAMColumnType.VARGRAPHIC;	
		if (typestr.trim().equals("XML"))
			return TAMColumnType.XML;
		if (typestr.trim().equals("DECFLOAT"))
			return TAMColumnType.DECFLOAT;				
		if (typestr.trim().equals("LONG VARCHAR"))
			return TAMColumnType.LONG_VARCHAR;	
		if (typestr.trim().equals("LONG VARGRAPHIC"))
			return TAMColumnType.LONG_VARGRAPHIC;
		// Each call creates a distinct object holding the untrimmed input, so two calls with "FOO"
		// never return the same reference.
		return new TAMColumnType(typestr);		
	}
}
