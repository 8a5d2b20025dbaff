/*
 * Lists the kinds of statistics collection, each with a one-letter code; typeOf maps a zero-based
 * ordinal to its constant.
 */
package com.ibm.datatools.dsoe.sca.sp.model;

public enum CollectType
{

	Table ("T"), 
	Index ("I"),
	Cardinality ("C"),
	Frequency ("F"),
	Histogram ("H");

	public static CollectType typeOf(int id)
	{
		return values()[id];
	}

	CollectType(String code)
	{
		this.type = code;
	}

	public String getCollecTypeChar()
	{
		return type;
	}

	private String type;
}
