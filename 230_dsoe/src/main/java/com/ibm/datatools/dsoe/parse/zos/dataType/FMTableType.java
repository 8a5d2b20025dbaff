/*
 * Defines the fixed set of table kinds as shared constants and maps both full names and
 * single-letter codes to them. For some kinds getType accepts several spellings: the underscore
 * name, the same name with a space, and one or two letter codes. The private constructor makes
 * these fifteen constants the only instances, so results can be compared by reference.
 */
package com.ibm.datatools.dsoe.parse.zos.dataType;

/**
 * 
 * Single-letter codes: CTE = C or R, MQT = M, TAB_EXPR = X, TABLE = T, TABLEUDF = F or U,
 * XMLTABLE = O, VIEW = V, WORKFILE = W, CLONETABLE = L, INMEMORYTABLE = I
 * 
 */
public class FMTableType extends FormatDataType
{
	public static final FMTableType ALIAS = new FMTableType("ALIAS");

	public static final FMTableType AUXILIARY = new FMTableType("AUXILIARY");

	public static final FMTableType CTE = new FMTableType("CTE");

	public static final FMTableType GLOBAL_TEMP = new FMTableType("GLOBAL_TEMP");

	public static final FMTableType MQT = new FMTableType("MQT");

	public static final FMTableType TAB_EXPR = new FMTableType("TAB_EXPR");

	public static final FMTableType TABLE = new FMTableType("TABLE");

	public static final FMTableType VIEW = new FMTableType("VIEW");

	public static final FMTableType MATERIALIZEDVIEW = new FMTableType("MATERIALIZEDVIEW");

	public static final FMTableType WORKFILE = new FMTableType("WORKFILE");

	public static final FMTableType TABLEUDF = new FMTableType("TABLEUDF");

	public static final FMTableType XMLTABLE = new FMTableType("XMLTABLE");

	public static final FMTableType VIRTUALTABLE = new FMTableType("VIRTUALTABLE");

	public static final FMTableType CLONETABLE = new FMTableType("CLONETABLE");

	public static final FMTableType INMEMORYTABLE = new FMTableType("INMEMORYTABLE");

	/**
	 * Matching is exact and case-sensitive. For example, "R" and "C" both give CTE, "TAB EXPR"
	 * gives TAB_EXPR, and "t" gives null. A null argument throws NullPointerException.
	 */
	public static FMTableType getType(String typeString)
	{
		if (typeString.equals("ALIAS"))
		{
			return ALIAS;
		}
		else if (typeString.equals("AUXILIARY"))
		{
			return AUXILIARY;
		}
		else if (typeString.equals("C") || typeString.equals("CTE") || typeString.equals("R"))
		{
			return CTE;
		}
		else if (typeString.equals("GLOBAL_TEMP") || typeString.equals("GLOBAL TEMP"))
		{
			return GLOBAL_TEMP;
		}
		else if (typeString.equals("MQT") || typeString.equals("M"))
		{
			return MQT;
		}
		else if (typeString.equals("X") || typeString.equals("TAB_EXPR")
				|| typeString.equals("TAB EXPR"))
		{
			return TAB_EXPR;
		}
		else if (typeString.equals("TABLE") || typeString.equals("T"))
		{
			return TABLE;
		}
		else if (typeString.equals("TABLEUDF") || typeString.equals("F") || typeString.equals("U"))
		{
			return TABLEUDF;
		}
		else if (typeString.equals("XMLTABLE") || typeString.equals("O"))
		{
			return XMLTABLE;
		}
		else if (typeString.equals("VIEW") || typeString.equals("V"))
		{
			return VIEW;
		}
		else if (typeString.equals("WORKFILE") || typeString.equals("W"))
		{
			return WORKFILE;
		}
		else if (typeString.equals("MATERIALIZEDVIEW"))
		{
			// MATERIALIZEDVIEW and VIRTUALTABLE, like ALIAS and AUXILIARY, match only their full
			// names; no letter code leads to them.
			return MATERIALIZEDVIEW;
		}
		else if (typeString.equals("VIRTUALTABLE"))
		{
			return VIRTUALTABLE;
		}
		else if (typeString.equals("L") || typeString.equals("CLONETABLE"))
		{
			return CLONETABLE;
		}
		else if (typeString.equals("I") || typeString.equals("INMEMORYTABLE"))
		{
			return INMEMORYTABLE;
		}
		else
		{
			// Any other text, including a letter with no mapping such as "Q", yields null.
			return null;
		}
	}

	private FMTableType(String type)
	{
		super(type);
	}
}
