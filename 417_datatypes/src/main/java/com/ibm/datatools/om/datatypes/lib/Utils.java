/*
 * Translates a database version string into its connection tag name.
 */
package com.ibm.datatools.om.datatypes.lib;

public class Utils {
	
	public static String getDataBaseConnTag(String fromDb){
		String fromDbStr = null;
		if("10".equals(fromDb)){
			fromDbStr = "OracleV10";
		}else if("V9.5".equals(fromDb)){
			fromDbStr = "DB2V95";
		}
		// Stays null for any other input, including null.
		return fromDbStr;
	}

}
