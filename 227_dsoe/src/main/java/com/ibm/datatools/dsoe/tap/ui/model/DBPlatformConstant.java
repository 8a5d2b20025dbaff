/*
 * Fixed set of database platform values, DB2LUW and DB2ZOS, built through a private constructor so
 * no other instances exist. toType maps a name to one of them, ignoring letter case.
 */
package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.ui.util.Utility;

public class DBPlatformConstant
{
	private String platform = "";

	private DBPlatformConstant(String platform)
	{
		this.platform = platform;
	}

	public String getPlatform()
	{
		return this.platform;
	}

	public static final DBPlatformConstant DB2LUW = new DBPlatformConstant("DB2LUW");
	public static final DBPlatformConstant DB2ZOS = new DBPlatformConstant("DB2ZOS");

	/**
	 * Declared after both constants, so static initialization fills the array with non-null
	 * entries.
	 */
	public static final DBPlatformConstant[] ALL_PLATFORMS = { DB2LUW, DB2ZOS };

	public static final DBPlatformConstant toType(String platform)
	{
		// Empty input gives null, as does an unmatched name, while "db2zos" gives DB2ZOS.
		if (Utility.isEmptyString(platform))
		{
			return null;
		}
		for (DBPlatformConstant p : ALL_PLATFORMS)
		{
			if (p.platform.equalsIgnoreCase(platform))
			{
				return p;
			}
		}

		return null;
	}
}
