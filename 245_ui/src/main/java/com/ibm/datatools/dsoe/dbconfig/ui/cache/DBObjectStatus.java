package com.ibm.datatools.dsoe.dbconfig.ui.cache;

/**
 * A plain holder with public fields and no behaviour; any field may be null, so readers check
 * before use.
 */
public class DBObjectStatus {
	//The status type of the DB object 
	public DBObjectStatusType objectStatusType;
	//The component id, such as SA, WSA
	public String componentID;
	//The type of the DB object:TABLE,PACKAGE...
	public DBObjectType objectType;
	//The object may need a detail description, such as the  DB version number association with the object creation, modification
	public Object detail; 
}
