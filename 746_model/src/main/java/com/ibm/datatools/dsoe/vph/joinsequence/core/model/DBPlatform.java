package com.ibm.datatools.dsoe.vph.joinsequence.core.model;

/** The database platform a join sequence was made for. */
public enum DBPlatform {
	DB2LUW, ZOS
}
