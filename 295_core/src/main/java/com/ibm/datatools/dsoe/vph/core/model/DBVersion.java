package com.ibm.datatools.dsoe.vph.core.model;

/**
 * The version of the database a plan hint is made for.
 */
public enum DBVersion
{
	UNKNOWN_VERSION("0", "Unknown"),
	V7("7", "V7"),
	V8("8", "V8"),
	V9("9", "V9"),
	V10("10", "V10"),
	V11("11", "V11");

	private final String type;

	private final String name;

	private DBVersion(String type, String name)
	{
		this.type = type;
		this.name = name;
	}

	/** The text the saved XML holds. */
	public String getType()
	{
		return type;
	}

	public String getName()
	{
		return name;
	}

	/** The constant of a saved type text; UNKNOWN_VERSION for any other text. */
	public static DBVersion toType(String type)
	{
		for (DBVersion t : values())
			if (t.type.equals(type == null ? null : type.trim()))
				return t;
		return UNKNOWN_VERSION;
	}
}
