/*
 * Holds a table space name, its useSP flag and page size.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

class TS {
	String tablespace;
	boolean useSP;
	int pageSize;
}
