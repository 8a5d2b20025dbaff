package com.ibm.datatools.dsoe.sca.sp.model;

/**
 * One value read from a result set column, with the column's JDBC type (java.sql.Types), so that
 * it can be written back (or bound as SQL NULL) with that type.
 */
public class ValuePare
{
	public String value;
	public int type;

	public ValuePare(String value, int type)
	{
		this.value = value;
		this.type = type;
	}

	public String getValue()
	{
		return value;
	}

	public int getType()
	{
		return type;
	}

	public String toString()
	{
		return value;
	}
}
