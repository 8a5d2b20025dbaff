package com.ibm.datatools.dsoe.qa.luw.impl;

/** The DB2 for LUW versions a query rewrite rule applies to. */
public class QueryRewriteLUWSupportedDB2Version
{
	public static final QueryRewriteLUWSupportedDB2Version DB2_V9 = new QueryRewriteLUWSupportedDB2Version("V9");

	private final String version;

	private QueryRewriteLUWSupportedDB2Version(String version)
	{
		this.version = version;
	}

	public String toString()
	{
		return version;
	}
}
