/*
 * Key names for the Properties entries that DataBridge.tune hands unchanged to a registered
 * IBridge.
 */
package com.ibm.datatools.dsoe.bridge;

public interface BridgeConst {
	String PROJECT_NAME = "PROJECT_NAME";
	String ALIAS = "ALIAS";
	String SOURCE_FILE = "SOURCE_FILE";
	String LINE_NUMBER = "LINE_NUMBER";
	String SQL = "SQL";
	String SQLID = "SQLID";
	String SCHEMA = "SCHEMA";
	String USERID = "USERID";
	String PASSWORD = "PASSWORD";
	
}
