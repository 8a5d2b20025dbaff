/*
 * Defines a fixed set of column types, each a shared constant whose text toString returns, and
 * getType maps a type name back to its constant. getType accepts every constant's own text, such
 * as "TIMESTMP" or "DECFLOAT", and returns that same constant, so a name produced by toString
 * round-trips. The constructor is protected rather than private, so subclasses such as
 * DistinctType can create further instances with their own text. getType never returns those
 * instances.
 */
package com.ibm.datatools.dsoe.parse.zos.dataType;

public class FMColumnType extends FormatDataType
{
	/**
	 * Each constant is created once when the class loads. getType hands back these same objects,
	 * so a value obtained from it can be compared by reference against these fields.
	 */
	public static final FMColumnType BIGINT = new FMColumnType("BIGINT");
	public static final FMColumnType BINARY = new FMColumnType("BINARY");
	public static final FMColumnType BLOB = new FMColumnType("BLOB");
	public static final FMColumnType CHAR = new FMColumnType("CHAR");
	public static final FMColumnType CLOB = new FMColumnType("CLOB");
	public static final FMColumnType DATE = new FMColumnType("DATE");
	public static final FMColumnType DBCLOB = new FMColumnType("DBCLOB");
	public static final FMColumnType DECIMAL = new FMColumnType("DECIMAL");
	public static final FMColumnType DECFLOAT = new FMColumnType("DECFLOAT");
	public static final FMColumnType DISTINCT = new FMColumnType("DISTINCT");
	public static final FMColumnType DOUBLE = new FMColumnType("DOUBLE");
	public static final FMColumnType FLOAT = new FMColumnType("FLOAT");
	public static final FMColumnType GRAPHIC = new FMColumnType("GRAPHIC");
	public static final FMColumnType INTEGER = new FMColumnType("INTEGER");
	public static final FMColumnType LONGVAR = new FMColumnType("LONGVAR");
	public static final FMColumnType LONGVARG = new FMColumnType("LONGVARG");
	public static final FMColumnType ROWID = new FMColumnType("ROWID");
	public static final FMColumnType SMALLINT = new FMColumnType("SMALLINT");
	public static final FMColumnType TIME = new FMColumnType("TIME");
	public static final FMColumnType REAL = new FMColumnType("REAL");
	public static final FMColumnType TIMESTMP = new FMColumnType("TIMESTMP");
	public static final FMColumnType VARBINARY = new FMColumnType("VARBINARY");
	public static final FMColumnType VARCHAR = new FMColumnType("VARCHAR");
	public static final FMColumnType VARG = new FMColumnType("VARG");
	public static final FMColumnType XML = new FMColumnType("XML");

	public static final FMColumnType TIMESTAMPTZ = new FMColumnType("TIMESTAMPTZ");

	/**
	 * Compares the input against each known name with exact, case-sensitive equals. For example,
	 * "TIMESTMP" gives TIMESTMP, while "timestmp" or "TIMESTAMP" give null. The order of the tests
	 * does not change the outcome, since at most one name can match exactly. A null argument
	 * throws NullPointerException.
	 */
	public static FMColumnType getType(String typeString)
	{
		if (typeString.equals("BLOB"))
		{
			return BLOB;
		}
		else if (typeString.equals("CHAR"))
		{
			return CHAR;
		}
		else if (typeString.equals("CLOB"))
		{
			return CLOB;
		}
		else if (typeString.equals("DATE"))
		{
			return DATE;
		}
		else if (typeString.equals("DBCLOB"))
		{
			return DBCLOB;
		}
		else if (typeString.equals("DECIMAL"))
		{
			return DECIMAL;
		}
		else if (typeString.equals("DISTINCT"))
		{
			return DISTINCT;
		}
		else if (typeString.equals("DOUBLE"))
		{
			return DOUBLE;
		}
		else if (typeString.equals("FLOAT"))
		{
			return FLOAT;
		}
		else if (typeString.equals("GRAPHIC"))
		{
			return GRAPHIC;
		}
		else if (typeString.equals("INTEGER"))
		{
			return INTEGER;
		}
		else if (typeString.equals("LONGVAR"))
		{
			return LONGVAR;
		}
		else if (typeString.equals("LONGVARG"))
		{
			return LONGVARG;
		}
		else if (typeString.equals("ROWID"))
		{
			return ROWID;
		}
		else if (typeString.equals("SMALLINT"))
		{
			return SMALLINT;
		}
		else if (typeString.equals("TIME"))
		{
			return TIME;
		}
		else if (typeString.equals("TIMESTMP"))
		{
			return TIMESTMP;
		}
		else if (typeString.equals("VARCHAR"))
		{
			return VARCHAR;
		}
		else if (typeString.equals("VARG"))
		{
			return VARG;
		}
		else if (typeString.equals("REAL"))
		{
			return REAL;
		}
		else if (typeString.equals("TIMESTAMPTZ"))
		{
			return TIMESTAMPTZ;
		}
		else if (typeString.equals("BIGINT"))
		{
			return BIGINT;
		}
		else if (typeString.equals("BINARY"))
		{
			return BINARY;
		}
		else if (typeString.equals("VARBINARY"))
		{
			return VARBINARY;
		}
		else if (typeString.equals("DECFLOAT"))
		{
			return DECFLOAT;
		}
		else if (typeString.equals("XML"))
		{
			return XML;
		}
		else
		{
			// Unknown names fall through to null, so callers must check the result before using
			// it.
			return null;
		}
	}

	/**
	 * Protected so that subclasses can build their own instances. Each instance keeps the string
	 * it was built with and returns it from toString.
	 */
	protected FMColumnType(String type)
	{
		super(type);
	}

}
