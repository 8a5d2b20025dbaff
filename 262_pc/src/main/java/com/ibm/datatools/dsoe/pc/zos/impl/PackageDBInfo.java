package com.ibm.datatools.dsoe.pc.zos.impl;

/**
 * The database the package comparison ran against: its URL and version, set once the connection is
 * made and read by the reports.
 */
public class PackageDBInfo
{
	private static String dbUrl;
	private static String dbVersion;

	public static String getDbUrl()
	{
		return dbUrl;
	}

	public static void setDbUrl(String url)
	{
		dbUrl = url;
	}

	public static String getDbVersion()
	{
		return dbVersion;
	}

	public static void setDbVersion(String version)
	{
		dbVersion = version;
	}
}
