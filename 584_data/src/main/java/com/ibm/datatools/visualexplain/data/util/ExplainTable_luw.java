package com.ibm.datatools.visualexplain.data.util;

import com.ibm.datatools.dsoe.common.admin.LUWExplainTableDDL;

/**
 * The explain tables of DB2 for Linux, UNIX and Windows: created under the current schema by the
 * database's own installer procedure (as the tuning engine's LUW table manager creates them), which
 * creates their indexes with them.
 */
public class ExplainTable_luw {

	public static String[] getCreateTable(String dbtype, int dbRel) {
		if (!"DB2 UDB".equals(dbtype))
			return null;
		return LUWExplainTableDDL.getCreateTable(dbRel);
	}

	public static String[][] getCreateIndex(String dbtype, int dbRel) {
		if (!"DB2 UDB".equals(dbtype))
			return null;
		return new String[][] { LUWExplainTableDDL.getCreateIndex(dbRel) };
	}
}
