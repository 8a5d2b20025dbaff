/*
 * Stores six fixed catalog queries in a static map keyed 1 to 6, filled once when the class loads.
 * getSQL returns the text for a number, or null for any other number. Each query takes a creator
 * or schema with a name, a table space name, or a page size through ? markers, and each ends with
 * FOR READ ONLY.
 */
package com.ibm.datatools.dsoe.wtsa.luw.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Hold all the SQLs that WTSA will use
 * 
 * 
 */
public class WTSASQLs {
	static Map<Integer, String> SQL_MAP;

	static {
		SQL_MAP = new HashMap<Integer, String>();
		// Lists objects of dependent type V or S that depend on the base table given by creator
		// and name, with one-character flags cut from the table's PROPERTY string, ordered by
		// creation time.
		SQL_MAP.put(1, "SELECT V.CREATOR AS CREATOR , V.NAME AS NAME , SUBSTR(T.PROPERTY, 13, 1) as STATSVIEW"
				+ " , SUBSTR(T.PROPERTY, 1, 1) as USERMAIN,  SUBSTR(T.PROPERTY, 23, 1) as ISSHADOW"
				+ ", T.TYPE as TYPE, V.QUALIFIER AS QUALIFIER, V.TEXT AS TEXT "
				+ " FROM ((SYSIBM.SYSVIEWS AS V  INNER JOIN (SYSIBM.SYSVIEWDEP AS D "
				+ " LEFT OUTER JOIN SYSIBM.SYSMODULES AS M  ON D.BMODULEID = M.MODULEID) "
				+ " ON V.CREATOR = D.DCREATOR  AND V.NAME = D.DNAME  ) "
				+ " INNER JOIN SYSIBM.SYSTABLES AS T  ON V.CREATOR = T.CREATOR "
				+ " AND V.NAME = T.NAME  )  WHERE D.BCREATOR = ?  "
				+ " AND D.BNAME = ?  AND (D.DTYPE = 'V' OR D.DTYPE = 'S')  "
				+ " AND D.BTYPE = 'T'  ORDER BY T.CTIME  FOR READ ONLY ");

		// Counts the triggers defined on the table given by creator and name.
		SQL_MAP.put(2, "SELECT COUNT(*) AS COUNT  FROM SYSIBM.SYSTRIGGERS AS T "
				+ " WHERE T.TBCREATOR = ?   AND T.TBNAME = ? " + " FOR READ ONLY ");

		// Finds the table spaces of DATATYPE A or L that hold the table's data partitions,
		// skipping SYSCATSPACE and SYSTOOLSPACE. RECLAIM is 1 when MON_GET_TABLESPACE reports
		// reclaimable space together with automatic storage. The smallest page size comes first.
		SQL_MAP.put(3, "SELECT T.TBSPACE AS TBSPNAME, T.PAGESIZE AS TBSPSIZE, T.SGID AS SGID, "
				+ "INT(CASE WHEN      0 < (SELECT COUNT(*) "
				+ " \tFROM TABLE(MON_GET_TABLESPACE(   \t\t\t\t\tT.TBSPACE,-2)) AS Z"
				+ "      WHERE Z.RECLAIMABLE_SPACE_ENABLED = 1"
				+ "      AND Z.TBSP_USING_AUTO_STORAGE = 1)     "
				+ " THEN 1 ELSE 0 END) AS RECLAIM "
				+ " FROM SYSIBM.SYSDATAPARTITIONS AS D   "
				+ " , SYSIBM.SYSTABLESPACES AS T "
				+ " WHERE D.TABSCHEMA = ?  "
				+ " AND D.TABNAME = ?  "
				+ " AND D._TBSPACEID_ = T.TBSPACEID  AND T.DATATYPE IN ('A','L') "
				+ " AND T.TBSPACE != 'SYSCATSPACE'  AND T.TBSPACE != 'SYSTOOLSPACE' "
				+ " ORDER BY T.PAGESIZE ASC, T.TBSPACE ASC  FOR READ ONLY ");

		// Same columns and filters as query 3, but for one named table space and with DISTINCT.
		SQL_MAP.put(4, "SELECT DISTINCT T.TBSPACE AS TBSPNAME, T.PAGESIZE AS TBSPSIZE, T.SGID AS SGID, "
				+ "INT(CASE WHEN      0 < (SELECT COUNT(*)  "
				+ "\tFROM TABLE(MON_GET_TABLESPACE( "
				+ "  \t\t\t\t\tT.TBSPACE,-2)) AS Z     "
				+ " WHERE Z.RECLAIMABLE_SPACE_ENABLED = 1     "
				+ " AND Z.TBSP_USING_AUTO_STORAGE = 1)     "
				+ " THEN 1 ELSE 0 END) AS RECLAIM  "
				+ " FROM SYSIBM.SYSTABLESPACES AS T "
				+ " WHERE T.TBSPACE = ?  AND T.DATATYPE IN ('A','L') "
				+ " AND T.TBSPACE != 'SYSCATSPACE'  AND T.TBSPACE != 'SYSTOOLSPACE' "
				+ " ORDER BY T.PAGESIZE ASC, T.TBSPACE ASC  FOR READ ONLY ");

		// Same columns again, for every table space whose page size is at least the bound value.
		SQL_MAP.put(5, "SELECT T.TBSPACE AS TBSPNAME, T.PAGESIZE AS TBSPSIZE, T.SGID AS SGID, "
				+ "INT(CASE WHEN      0 < (SELECT COUNT(*) "
				+ " \tFROM TABLE(MON_GET_TABLESPACE( "
				+ "  \t\t\t\t\tT.TBSPACE,-2)) AS Z     "
				+ " WHERE Z.RECLAIMABLE_SPACE_ENABLED = 1     "
				+ " AND Z.TBSP_USING_AUTO_STORAGE = 1)     "
				+ " THEN 1 ELSE 0 END) AS RECLAIM "
				+ " FROM SYSIBM.SYSTABLESPACES AS T "
				+ " WHERE T.PAGESIZE >= ?  AND T.DATATYPE IN ('A','L') "
				+ " AND T.TBSPACE != 'SYSCATSPACE'  AND T.TBSPACE != 'SYSTOOLSPACE' "
				+ " ORDER BY T.PAGESIZE ASC, T.TBSPACE ASC  FOR READ ONLY ");

		// Names the objects the given view depends on, the reverse direction of query 1.
		SQL_MAP.put(6, "SELECT BCREATOR AS CREATOR , BNAME AS NAME "
				+ " FROM SYSIBM.SYSVIEWDEP AS D  WHERE D.DCREATOR = ?  "
				+ " AND D.DNAME = ?  FOR READ ONLY ");
	}

	public static String getSQL(int sqlNo) {
		return SQL_MAP.get(sqlNo);
	}
}
