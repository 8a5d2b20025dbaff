/*
 * Maps the column-default option code to one of twenty-two shared ColumnDefault constants, each
 * named after its code character. getType tests only the first character, without trimming, so the
 * rest of the string is ignored. An unmatched character is traced through EPLogTracer when tracing
 * is on and wrapped in a fresh instance that carries the whole input.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

/**
 * Enum data type for column default option
 * 
 */
public class ColumnDefault extends ExplainDataType
{
	public static final ColumnDefault COLUMN_DEFAULT_A = new ColumnDefault("A");
	public static final ColumnDefault COLUMN_DEFAULT_B = new ColumnDefault("B");
	public static final ColumnDefault COLUMN_DEFAULT_D = new ColumnDefault("D");
	public static final ColumnDefault COLUMN_DEFAULT_I = new ColumnDefault("I");
	public static final ColumnDefault COLUMN_DEFAULT_J = new ColumnDefault("J");
	public static final ColumnDefault COLUMN_DEFAULT_L = new ColumnDefault("L");
	public static final ColumnDefault COLUMN_DEFAULT_N = new ColumnDefault("N");
	public static final ColumnDefault COLUMN_DEFAULT_S = new ColumnDefault("S");
	public static final ColumnDefault COLUMN_DEFAULT_U = new ColumnDefault("U");
	public static final ColumnDefault COLUMN_DEFAULT_Y = new ColumnDefault("Y");
	public static final ColumnDefault COLUMN_DEFAULT_1 = new ColumnDefault("1");
	public static final ColumnDefault COLUMN_DEFAULT_2 = new ColumnDefault("2");
	public static final ColumnDefault COLUMN_DEFAULT_3 = new ColumnDefault("3");
	public static final ColumnDefault COLUMN_DEFAULT_4 = new ColumnDefault("4");
	public static final ColumnDefault COLUMN_DEFAULT_5 = new ColumnDefault("5");
	public static final ColumnDefault COLUMN_DEFAULT_6 = new ColumnDefault("6");
	public static final ColumnDefault COLUMN_DEFAULT_7 = new ColumnDefault("7");
	public static final ColumnDefault COLUMN_DEFAULT_8 = new ColumnDefault("8");
	public static final ColumnDefault COLUMN_DEFAULT_E = new ColumnDefault("E");
	public static final ColumnDefault COLUMN_DEFAULT_F = new ColumnDefault("F");
	public static final ColumnDefault COLUMN_DEFAULT_K = new ColumnDefault("K");
	public static final ColumnDefault COLUMN_DEFAULT_9 = new ColumnDefault("9");

	/**
	 * Private constructor: apart from the constants, only the fallback in getType creates
	 * instances, and those are never == to a constant.
	 */
	private ColumnDefault(String type)
	{
		super(type);
	}

	public static ColumnDefault getType(String typeDesc)
	{
		// Null and empty input return null; charAt(0) below would throw on an empty string, so
		// this check must stay before it.
		if (typeDesc == null || typeDesc.equals(""))
			return null;

		char tChar = typeDesc.charAt(0);
		// Matching is case-sensitive on one character: "Y" and "YES" both return COLUMN_DEFAULT_Y,
		// while "y" or " Y" misses every case and reaches the fallback.
		switch (tChar)
		{
			case 'A':
				return COLUMN_DEFAULT_A;
			case 'B':
				return COLUMN_DEFAULT_B;
			case 'D':
				return COLUMN_DEFAULT_D;
			case 'I':
				return COLUMN_DEFAULT_I;
			case 'J':
				return COLUMN_DEFAULT_J;
			case 'L':
				return COLUMN_DEFAULT_L;
			case 'N':
				return COLUMN_DEFAULT_N;
			case 'S':
				return COLUMN_DEFAULT_S;
			case 'U':
				return COLUMN_DEFAULT_U;
			case 'Y':
				return COLUMN_DEFAULT_Y;
			case '1':
				return COLUMN_DEFAULT_1;
			case '2':
				return COLUMN_DEFAULT_2;
			case '3':
				return COLUMN_DEFAULT_3;
			case '4':
				return COLUMN_DEFAULT_4;
			case '5':
				return COLUMN_DEFAULT_5;
			case '6':
				return COLUMN_DEFAULT_6;
			case '7':
				return COLUMN_DEFAULT_7;
			case '8':
				return COLUMN_DEFAULT_8;
			case 'E':
				return COLUMN_DEFAULT_E;
			case 'F':
				return COLUMN_DEFAULT_F;
			case 'K':
				return COLUMN_DEFAULT_K;
			case '9':
				return COLUMN_DEFAULT_9;
		}
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(ColumnDefault.class.getName(), "ColumnDefault.getType()",
					"warning!!! new type:" + typeDesc);

		// The new instance keeps the full untrimmed input, so toString of an unknown "Q1" returns
		// "Q1", not just "Q".
		return new ColumnDefault(typeDesc);
	}

}
