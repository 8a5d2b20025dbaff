package com.ibm.datatools.dsoe.vph.core.model;

/**
 * The database platform a plan hint is made for.
 */
public enum DBPlatform
{
	UNKNOWN_PLATFORM("0", "Unknown"),
	ZOS("1", "DB2 for z/OS"),
	LUW("2", "DB2 for Linux, UNIX and Windows");

	private final String type;

	private final String name;

	private DBPlatform(String type, String name)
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

	/** The constant of a saved type text; UNKNOWN_PLATFORM for any other text. */
	public static DBPlatform toType(String type)
	{
		for (DBPlatform t : values())
			if (t.type.equals(type == null ? null : type.trim()))
				return t;
		return UNKNOWN_PLATFORM;
	}
}
