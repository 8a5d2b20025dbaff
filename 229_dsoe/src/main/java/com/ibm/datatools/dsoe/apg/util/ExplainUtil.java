/*
 * Picks the DDL statement sets for explain tables by database type string and release number,
 * passing the call to generators specific to each release. It also tests whether a text mentions
 * an explain table name and resolves the plug-in's install path. Each getter returns null when no
 * branch matches its type and release. dbtype must be non-null, since equals is called on it.
 */
package com.ibm.datatools.dsoe.apg.util;

import com.ibm.datatools.visualexplain.data.ExplainDataPlugin;
import com.ibm.datatools.visualexplain.data.util.ExplainTable_luw;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.osgi.framework.Bundle;

/**
 * Utility class for explain Tool
 * 
 *
 */
public class ExplainUtil {
	
	/**
	 * For "DB2 UDB zSeries", releases of 9000 and above go to the v9 generator and 8000 to 8999 go
	 * to the v8 one. A release below 8000, or any other type, gives null. getCreateTS, getGrantDB
	 * and getGrantTS follow the same pattern.
	 */
	public static String[] getCreateDB(String dbtype, int dbRel)
	{
		if (dbtype.equals("DB2 UDB zSeries")){
			if (dbRel >= 9000) return ExplainTable_zos_v9.getCreateDB(dbtype, dbRel);
			else if (dbRel >= 8000) return ExplainTable_zos_v8.getCreateDB(dbtype, dbRel);
		}
		
		
		return null;
	}
	/**
	 * Unlike getCreateDB, the type "DB2 UDB" is also handled here, and every release is passed to
	 * the LUW generator. The else belongs to the type test, so ("DB2 UDB zSeries", 7000) returns
	 * null rather than reaching LUW.
	 */
	public static String[][] getCreateIndex(String dbtype, int dbRel)
	{
		if (dbtype.equals("DB2 UDB zSeries")){
			if (dbRel >= 9000) return ExplainTable_zos_v9.getCreateIndex(dbtype, dbRel);
			else if (dbRel >= 8000) return ExplainTable_zos_v8.getCreateIndex(dbtype, dbRel);
		} else
		if (dbtype.equals("DB2 UDB")) return ExplainTable_luw.getCreateIndex(dbtype, dbRel);
		
		return null;
	}
	
	/**
	 * Uses the same dispatch as getCreateIndex, including the LUW branch for "DB2 UDB".
	 */
	public static String[] getCreateTable(String dbtype, int dbRel)
	{
		if (dbtype.equals("DB2 UDB zSeries")){
			if (dbRel >= 9000) return ExplainTable_zos_v9.getCreateTable(dbtype, dbRel);
			else if (dbRel >= 8000) return ExplainTable_zos_v8.getCreateTable(dbtype, dbRel);
		} else
		if (dbtype.equals("DB2 UDB")) return ExplainTable_luw.getCreateTable(dbtype, dbRel);
		
		return null;
	}
	public static String[] getCreateTS(String dbtype, int dbRel)
	{
		if (dbtype.equals("DB2 UDB zSeries")){
			if (dbRel >= 9000) return ExplainTable_zos_v9.getCreateTS(dbtype, dbRel);
			else if (dbRel >= 8000) return ExplainTable_zos_v8.getCreateTS(dbtype, dbRel);
		}
		
		return null;
	}
	
	public static String[] getGrantDB(String dbtype, int dbRel)
	{
		if (dbtype.equals("DB2 UDB zSeries")){
			if (dbRel >= 9000) return ExplainTable_zos_v9.getGrantDB(dbtype, dbRel);
			else if (dbRel >= 8000) return  ExplainTable_zos_v8.getGrantDB(dbtype, dbRel);
		}
		
		return null;
	}
	public static String[] getGrantTS(String dbtype, int dbRel)
	{
		if (dbtype.equals("DB2 UDB zSeries")){
			if (dbRel >= 9000) return ExplainTable_zos_v9.getGrantTS(dbtype, dbRel);
			else if (dbRel >= 8000) return  ExplainTable_zos_v8.getGrantTS(dbtype, dbRel);
		}
		
		return null;
	}
	
	/**
	 * check if the msg contains the explain table names
	 * @param msg
	 * @return true if msg contains an explain table name
	 */
  public static boolean hasExplainTable(String msg) {
		boolean hasTable = false;
    // A null text cannot mention a table, so it returns false at once.
    if (msg == null) {
			return false;
		}
    // just compare shortname
		String[] explainTablesZOS = {"COLSTATS_TABLE", //$NON-NLS-1$
				"COST_TABLE", //$NON-NLS-1$
				"DSN_DETCOST_TABLE", //$NON-NLS-1$
				"DSN_FILTER_TABLE", //$NON-NLS-1$
				"DSN_FUNCTION_TABLE", //$NON-NLS-1$
				"DSN_PGRANGE_TABLE", //$NON-NLS-1$
				"DSN_PGROUP_TABLE", //$NON-NLS-1$
				"DSN_PREDICAT_TABLE", //$NON-NLS-1$
				"DSN_PTASK_TABLE", //$NON-NLS-1$
				"DSN_QUERY_TABLE", //$NON-NLS-1$
				"DSN_SORT_TABLE", //$NON-NLS-1$
				"DSN_SORTKEY_TABLE", //$NON-NLS-1$
				"DSN_STATEMENT_CACHE_TABLE", //$NON-NLS-1$
				"DSN_STATEMNT_TABLE", //$NON-NLS-1$
				"DSN_STRUCT_TABLE", //$NON-NLS-1$
				"DSN_VIEWREF_TABLE", //$NON-NLS-1$
				"ESTIMATES_TABLE", //$NON-NLS-1$
				"IDXSTATS_TABLE", //$NON-NLS-1$
				"PLAN_TABLE", //$NON-NLS-1$
				"PROFILE_TABLE", //$NON-NLS-1$
				"RESOURCE_TABLE", //$NON-NLS-1$
				"STORAGE_TABLE", //$NON-NLS-1$
				"TABSTATS_TABLE", //$NON-NLS-1$
		};
    // Uppercasing makes the match case-insensitive. Matching is by substring, so "select * from
    // plan_table" matches, and so would a longer name that contains one of these entries, such as
    // "MY_PLAN_TABLE".
    String msgbuf = msg.toUpperCase();

    // The method returns at the first name found; if none is found, hasTable is still false and
    // that is returned.
    for (int i = 0; !hasTable && i < explainTablesZOS.length; i++) {
      if (msgbuf.contains(explainTablesZOS[i])) {
        return true;
      }

    }
    return hasTable;
  }

	/**
	 * Get the local file path of the plug-in's root entry.
	 * 
	 * @return local path of the plug-in root, or "" if it cannot be resolved
	 */
	  public static String getPluginPath()
	  {
	    String local_root = "";	    
	    Bundle bundle = ExplainDataPlugin.getDefault().getBundle();
	    if (bundle != null) {
	      URL url = bundle.getEntry("/");//$NON-NLS-1$
	      if (url != null) {
	        try {
	          // FileLocator.resolve turns the bundle-relative entry URL into a URL on the
	          // platform, and getFile keeps only its path part. If resolving fails, the stack
	          // trace is printed and "" is returned.
	          local_root = FileLocator.resolve(url).getFile();
	        } catch (Exception e) {
	          e.printStackTrace();
	        }
	      }
	    }

	    int i = 0;
	    for (; i < local_root.length(); i++) {
	      if (local_root.charAt(i) != '/') {
	        break;
	      }
	    }

	    return local_root;
	  }
}
