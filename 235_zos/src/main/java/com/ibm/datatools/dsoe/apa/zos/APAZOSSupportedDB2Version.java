/*
 * Closed set of supported DB2 for z/OS versions, each pairing a short label with its major version
 * number; the private constructor allows no instances beyond the three constants.
 */
package com.ibm.datatools.dsoe.apa.zos;

/**
 * Defines the different possible DB2 supported version for z/OS
 * 
 *
 */
public class APAZOSSupportedDB2Version {
	
	public final static APAZOSSupportedDB2Version DB2_V8 = new APAZOSSupportedDB2Version("v8",8);
	public final static APAZOSSupportedDB2Version DB2_V9 = new APAZOSSupportedDB2Version("v9",9);

	public final static APAZOSSupportedDB2Version DB2_V10 = new APAZOSSupportedDB2Version("v10",10);
	
	private String version;
	private int majorVersion;
	
	private APAZOSSupportedDB2Version(String ver,int majorVer){
		this.version = ver;
		this.majorVersion = majorVer;
	}
	
	/**
	 * Returns the short label, for example "v10" for DB2_V10; use getMajorVersion for numeric
	 * comparisons.
	 */
	public String toString(){
		return this.version;
	}
	
	public int getMajorVersion() {
		return this.majorVersion;
	}
	
}
