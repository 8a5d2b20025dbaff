/*
 * Defines three DB2 version constants, each pairing a short label returned by toString with an
 * integer major version; the private constructor keeps other code from creating more.
 */
package com.ibm.datatools.dsoe.qa.zos.impl;

public class QueryRewriteZOSSupportedDB2Version {
	
	public static final QueryRewriteZOSSupportedDB2Version DB2_V8 = new QueryRewriteZOSSupportedDB2Version("v8", 8);
	public static final QueryRewriteZOSSupportedDB2Version DB2_V9 = new QueryRewriteZOSSupportedDB2Version("v9", 9);
	public static final QueryRewriteZOSSupportedDB2Version DB2_V10 = new QueryRewriteZOSSupportedDB2Version("v10", 10);
	
	private String version;
	private int majorVersion;
	
	private QueryRewriteZOSSupportedDB2Version(String ver, int majorVer) {
		this.version = ver;
		this.majorVersion = majorVer;
	}
	
	@Override
	public String toString() {
		return this.version;
	}
	
	/**
	 * Returns the number, for example 10 for DB2_V10, while toString gives "v10".
	 */
	public int getMajorVersion() {
		return this.majorVersion;
	}
}
