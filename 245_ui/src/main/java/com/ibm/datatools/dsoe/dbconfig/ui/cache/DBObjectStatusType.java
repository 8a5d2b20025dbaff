package com.ibm.datatools.dsoe.dbconfig.ui.cache;

/**
 * The cache records one of these per database object; UNKNOWN covers states that none of the
 * others describe.
 */
public enum DBObjectStatusType {
	CORRECT, //the script has been run successfully
	INCORRECT, //a modified existing table/views
	MISSING, //need to run the script 
	OLD_VERSION, //need to upgrade the table/views
	BIND,  //need to bind 
	UNBOUND, //the package has not been bound
	NOT_ENABLED, //need to enable
	UNKNOWN
}
