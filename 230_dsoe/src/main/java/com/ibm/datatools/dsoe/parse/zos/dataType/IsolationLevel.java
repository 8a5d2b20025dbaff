/*
 * Holds the four isolation levels as shared constants whose text is the two-letter code, and
 * getLevel turns such a code back into its constant.
 */
package com.ibm.datatools.dsoe.parse.zos.dataType;

/**
 * 
 *         isolation Level should be one of CS, UR, RR, RS
 * 
 */
public class IsolationLevel extends FormatDataType
{

	public static final IsolationLevel CS = new IsolationLevel("CS");

	public static final IsolationLevel RR = new IsolationLevel("RR");

	public static final IsolationLevel RS = new IsolationLevel("RS");

	public static final IsolationLevel UR = new IsolationLevel("UR");

	/**
	 * Exact, case-sensitive match: "UR" gives UR, while "ur" or " UR" give null. A null argument
	 * throws NullPointerException.
	 */
	public static IsolationLevel getLevel(String typeString)
	{
		if (typeString.equals("CS"))
		{
			return CS;
		}
		else if (typeString.equals("UR"))
		{
			return UR;
		}
		else if (typeString.equals("RR"))
		{
			return RR;
		}
		else if (typeString.equals("RS"))
		{
			return RS;
		}
		else
		{
			return null;
		}
	}

	private IsolationLevel(String type)
	{
		super(type);
	}
}
