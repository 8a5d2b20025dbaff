/*
 * Maps column data type names to shared ColumnType constants whose toString gives the same name
 * back. getType trims its input and compares it in full, case-sensitively, against each name in
 * turn; null yields null. A name with no constant is traced through EPLogTracer when tracing is on
 * and wrapped in a fresh ColumnType, so unexpected types are passed on instead of dropped.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

/**
 * Enum data type for column types
 * 
 */
public class ColumnType extends ExplainDataType
{
	public static final ColumnType INTEGER = new ColumnType("INTEGER");
	public static final ColumnType SMALLINT = new ColumnType("SMALLINT");
	public static final ColumnType FLOAT = new ColumnType("FLOAT");
	public static final ColumnType CHAR = new ColumnType("CHAR");
	public static final ColumnType VARCHAR = new ColumnType("VARCHAR");
	public static final ColumnType LONGVAR = new ColumnType("LONGVAR");
	public static final ColumnType DECIMAL = new ColumnType("DECIMAL");
	public static final ColumnType GRAPHIC = new ColumnType("GRAPHIC");
	public static final ColumnType VARG = new ColumnType("VARG");
	public static final ColumnType LONGVARG = new ColumnType("LONGVARG");
	public static final ColumnType DATE = new ColumnType("DATE");
	public static final ColumnType TIME = new ColumnType("TIME");
	public static final ColumnType TIMESTMP = new ColumnType("TIMESTMP");
	public static final ColumnType TIMESTZ = new ColumnType("TIMESTZ");
	public static final ColumnType BLOB = new ColumnType("BLOB");
	public static final ColumnType CLOB = new ColumnType("CLOB");
	public static final ColumnType DBCLOB = new ColumnType("DBCLOB");
	public static final ColumnType ROWID = new ColumnType("ROWID");
	public static final ColumnType DISTINCT = new ColumnType("DISTINCT");
	public static final ColumnType DECFLOAT = new ColumnType("DECFLOAT");
	public static final ColumnType BIGINT = new ColumnType("BIGINT");
	public static final ColumnType BINARY = new ColumnType("BINARY");
	/**
	 * The Java name differs from the stored code: the constant VARBINARY wraps "VARBIN", and
	 * getType matches only "VARBIN", so the input "VARBINARY" reaches the fallback.
	 */
	public static final ColumnType VARBINARY = new ColumnType("VARBIN");
	public static final ColumnType XML = new ColumnType("XML");

	/**
	 * Private constructor, so the only instances beyond the constants are the fallback objects
	 * from getType, which are never identical to a constant.
	 */
	private ColumnType(String type)
	{
		super(type);
	}

	public static ColumnType getType(String typeDesc)
	{
		if (typeDesc == null)
			return null;

		// Trimming lets padded values such as "CHAR    " match CHAR; case is not folded, so "char"
		// does not match.
		if (typeDesc.trim().equals("BLOB"))
			return BLOB;
		if (typeDesc.trim().equals("CHAR"))
			return CHAR;
		if (typeDesc.trim().equals("CLOB"))
			return CLOB;
		if (typeDesc.trim().equals("DATE"))
			return DATE;
		if (typeDesc.trim().equals("DBCLOB"))
			return DBCLOB;
		if (typeDesc.trim().equals("DECIMAL"))
			return DECIMAL;
		if (typeDesc.trim().equals("DISTINCT"))
			return DISTINCT;
		if (typeDesc.trim().equals("FLOAT"))
			return FLOAT;
		if (typeDesc.trim().equals("GRAPHIC"))
			return GRAPHIC;
		if (typeDesc.trim().equals("INTEGER"))
			return INTEGER;
		if (typeDesc.trim().equals("LONGVAR"))
			return LONGVAR;
		if (typeDesc.trim().equals("LONGVARG"))
			return LONGVARG;
		if (typeDesc.trim().equals("ROWID"))
			return ROWID;
		if (typeDesc.trim().equals("SMALLINT"))
			return SMALLINT;
		if (typeDesc.trim().equals("TIME"))
			return TIME;
		if (typeDesc.trim().equals("TIMESTMP"))
			return TIMESTMP;
		if (typeDesc.trim().equals("VARCHAR"))
			return VARCHAR;
		if (typeDesc.trim().equals("VARG"))
			return VARG;
		if (typeDesc.trim().equals("BIGINT"))
			return BIGINT;
		if (typeDesc.trim().equals("BINARY"))
			return BINARY;

		if (typeDesc.trim().equals("VARBIN"))
			return VARBINARY;
		if (typeDesc.trim().equals("DECFLOAT"))
			return DECFLOAT;
		if (typeDesc.trim().equals("XML"))
			return XML;
		if (typeDesc.trim().equals("TIMESTZ"))
			return TIMESTZ;
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(ColumnType.class.getName(), "ColumnType.getType()",
					"warning!!! new type:" + typeDesc);

		// The fallback keeps the untrimmed input, so toString of " NEWTYPE " keeps its spaces. An
		// empty string also lands here, because no constant has an empty name.
		return new ColumnType(typeDesc);
	}

}
