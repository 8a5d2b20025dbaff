package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.ss.zos.SSQueryStr;

/**
 * The catalog queries of the service workload: those of the service SQL (SSQueryStr), plus the two
 * the workload alone reads.
 */
class SWQueryStr extends SSQueryStr
{
	/** View text in V10 new-function mode: one CLOB in STATEMENT. */
	static String getViewStrForViewDDL_v10(String creator, String name)
	{
		String query = "SELECT STATEMENT FROM SYSIBM.SYSVIEWS " + "WHERE  CREATOR ='" + creator + "' "
		        + "AND NAME ='" + name + "';";
		return query;
	}

	/** The catalog objects (CREATOR, NAME, TYPE) that the where clause (" WHERE ...") selects. */
	static String fetchSystablesStr(String whereClause)
	{
		return "SELECT CREATOR, NAME, TYPE FROM SYSIBM.SYSTABLES " + whereClause;
	}
}
