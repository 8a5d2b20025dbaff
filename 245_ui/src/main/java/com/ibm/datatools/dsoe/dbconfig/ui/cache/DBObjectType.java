package com.ibm.datatools.dsoe.dbconfig.ui.cache;

/*
 * Type of the DBObjects: we have table, package and other db objects
 */
public enum DBObjectType {
	/**
	 * The last two names match the DB_VERSION and DB_MODE keys in IDBInfoCache.
	 */
	PACKAGE,
	TABLE,
	DBVERSION, 
	CMMODE
}
