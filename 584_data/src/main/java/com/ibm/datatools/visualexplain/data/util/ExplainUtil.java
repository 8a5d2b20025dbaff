package com.ibm.datatools.visualexplain.data.util;

import com.ibm.datatools.visualexplain.data.ExplainDataPlugin;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.osgi.framework.Bundle;

/**
 * ExplainUtil class is to get the object creation and grant statements
 * for the EXPLAIN tables. Also, it contains a method to check if there
 * are explain tables on z/OS.
 * 
 */
public class ExplainUtil {
	
	/**
	 * get the create database statements for the explain tables
	 * 
	 * @param dbtype
	 * @param dbRel
	 * @param EXPLAIN_dbname
	 * @param EXPLAIN_stogroup
	 * @return
	 */
	public static String[] getCreateDB(
		String dbtype, 
		int dbRel, 
		String EXPLAIN_dbname,
		String EXPLAIN_stogroup) 
	{		
		// Only the exact type string "DB2 UDB zSeries" is matched; a null dbtype throws
		// NullPointerException.
		if (dbtype.equals("DB2 UDB zSeries")) {
			// dbRel is compared against thresholds in steps of 1000, checked from the highest
			// down, so for example 10500 selects the v10 statements and 11000 or above selects
			// v11.
			if (dbRel >= 11000)
				    return ExplainTable_zos_v11.getCreateDB(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup);
			else if (dbRel >= 10000)
					 return ExplainTable_zos_v10.getCreateDB(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup);
			else if (dbRel >= 9000)
					 return ExplainTable_zos_v9.getCreateDB(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup);
			else if (dbRel >= 8000)
					 return ExplainTable_zos_v8.getCreateDB(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup);
		}
		
		// Null is returned for any other type, and for zSeries releases below 8000; callers must
		// handle null.
		return null;
	}
	
	/**
	 * get create index statements for the explain tables
	 * 
	 * @param dbtype
	 * @param dbRel
	 * @param EXPLAIN_dbname
	 * @param EXPLAIN_stogroup
	 * @param createWithoutTS
	 * @return
	 */
	public static String[][] getCreateIndex(
		String dbtype, 
		int dbRel, 
		String EXPLAIN_dbname,
		String EXPLAIN_stogroup,
		boolean createWithoutTS) 
	{		
		if (dbtype.equals("DB2 UDB zSeries")) {
			// The light variants are used only for v10 and above; for v9 and v8 createWithoutTS is
			// ignored.
			if (dbRel >= 11000)
			    return (createWithoutTS) ? ExplainTable_zos_v11.getCreateIndexLight(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup) :
			        ExplainTable_zos_v11.getCreateIndex(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup);
			else if (dbRel >= 10000)
				 return (createWithoutTS) ? ExplainTable_zos_v10.getCreateIndexLight(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup) :
				     ExplainTable_zos_v10.getCreateIndex(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup);
			else if (dbRel >= 9000)
				 return ExplainTable_zos_v9.getCreateIndex(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup);
			else if (dbRel >= 8000)
				 return ExplainTable_zos_v8.getCreateIndex(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup);
		} else if (dbtype.equals("DB2 UDB")) {
			// For LUW the database name and storage group arguments are not passed on.
			return ExplainTable_luw.getCreateIndex(dbtype, dbRel);
		}
		
		return null;
	}
	
	/**
	 * get create table statements for the explain tables
	 * 
	 * @param dbtype
	 * @param dbRel
	 * @param EXPLAIN_dbname
	 * @param EXPLAIN_stogroup
	 * @param createWithoutTS
	 * @return
	 */
	public static String[] getCreateTable(
		String dbtype, 
		int dbRel, 
		String EXPLAIN_dbname,
		String EXPLAIN_stogroup,
		boolean createWithoutTS) 
	{		
		if (dbtype.equals("DB2 UDB zSeries")) {
			if (dbRel >= 11000)
			    return (createWithoutTS) ? ExplainTable_zos_v11.getCreateTableLight(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup) :
			        ExplainTable_zos_v11.getCreateTable(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup);
			else if (dbRel >= 10000)
				 return (createWithoutTS) ? ExplainTable_zos_v10.getCreateTableLight(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup) :
				       ExplainTable_zos_v10.getCreateTable(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup);
			else if (dbRel >= 9000)
				 return ExplainTable_zos_v9.getCreateTable(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup);
			else if (dbRel >= 8000)
				 return ExplainTable_zos_v8.getCreateTable(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup);
		} else if (dbtype.equals("DB2 UDB")) {
		    return ExplainTable_luw.getCreateTable(dbtype, dbRel);
		}
		
		return null;
	}
	
	/**
	 * get create tablespace statements for the explain tables
	 * 
	 * @param dbtype
	 * @param dbRel
	 * @param EXPLAIN_dbname
	 * @param EXPLAIN_stogroup
	 * @return
	 */
	public static String[] getCreateTS(
		String dbtype, 
		int dbRel, 
		String EXPLAIN_dbname,
		String EXPLAIN_stogroup) 
	{		
		if (dbtype.equals("DB2 UDB zSeries")) {
			if (dbRel >= 11000)
				    return ExplainTable_zos_v11.getCreateTS(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup);
			else if (dbRel >= 10000)
					 return ExplainTable_zos_v10.getCreateTS(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup);
			else if (dbRel >= 9000)
					 return ExplainTable_zos_v9.getCreateTS(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup);
			else if (dbRel >= 8000)
					 return ExplainTable_zos_v8.getCreateTS(dbtype, dbRel, EXPLAIN_dbname, EXPLAIN_stogroup);
		}
		
		return null;
	}
	
	/**
	 * get the grant database related privilege statements
	 * @param dbtype
	 * @param dbRel
	 * @param EXPLAIN_dbname
	 * @param ruserid
	 * @return
	 */
	public static String[] getGrantDB(
		String dbtype, 
		int dbRel, 
		String EXPLAIN_dbname,
		String ruserid) 
	{		
		if (dbtype.equals("DB2 UDB zSeries")) {
			if (dbRel >= 11000)
		        return ExplainTable_zos_v11.getGrantDB(dbtype, dbRel, EXPLAIN_dbname, ruserid);
			else if (dbRel >= 10000)
				 return ExplainTable_zos_v10.getGrantDB(dbtype, dbRel, EXPLAIN_dbname, ruserid);
			else if (dbRel >= 9000)
				 return ExplainTable_zos_v9.getGrantDB(dbtype, dbRel, EXPLAIN_dbname, ruserid);
			else if (dbRel >= 8000)
				 return ExplainTable_zos_v8.getGrantDB(dbtype, dbRel, EXPLAIN_dbname, ruserid);
		}
		
		return null;
	}
	
	/**
	 * get the grant tablespace privilege statements for the explain tables
	 * 
	 * @param dbtype
	 * @param dbRel
	 * @param EXPLAIN_dbname
	 * @param explainUser
	 * @return
	 */
	public static String[] getGrantTS(
		String dbtype, 
		int dbRel, 
		String EXPLAIN_dbname,
		String explainUser) 
	{		
		if (dbtype.equals("DB2 UDB zSeries")) {
			if (dbRel >= 11000)
			        return ExplainTable_zos_v11.getGrantTS(dbtype, dbRel, EXPLAIN_dbname, explainUser);
			else if (dbRel >= 10000)
				 return ExplainTable_zos_v10.getGrantTS(dbtype, dbRel, EXPLAIN_dbname, explainUser);
			else if (dbRel >= 9000)
				 return ExplainTable_zos_v9.getGrantTS(dbtype, dbRel, EXPLAIN_dbname, explainUser);
			else if (dbRel >= 8000)
				 return ExplainTable_zos_v8.getGrantTS(dbtype, dbRel, EXPLAIN_dbname, explainUser);
		}
		
		return null;
	}
	
	/**
	 * hasExplainTable
	 * 
	 * Check whether the message names an explain table on zOS platform
	 * @param msg
	 * @param isV10AndAbove
	 * @return
	 */
	public static boolean hasExplainTable(String msg, boolean isV10AndAbove){
		boolean hasTable = false;
		
		// A null message counts as naming no explain table.
		if(msg == null)
			return false;
			
		// Pre-v10 list, used when isV10AndAbove is false.
		String[] explainTablesZOS = 
		{
			"COLSTATS_TABLE",
	        "COST_TABLE",
	        "DSN_DETCOST_TABLE",
	        "DSN_FILTER_TABLE",
	        "DSN_FUNCTION_TABLE",
	        "DSN_PGRANGE_TABLE",
	        "DSN_PGROUP_TABLE",
	        "DSN_PREDICAT_TABLE",
	        "DSN_PTASK_TABLE",
	        "DSN_QUERY_TABLE",
	        "DSN_SORT_TABLE",
	        "DSN_SORTKEY_TABLE",
	        "DSN_STATEMENT_CACHE_TABLE",
	        "DSN_STATEMNT_TABLE",
	        "DSN_STRUCT_TABLE",
	        "DSN_VIEWREF_TABLE",
	        "ESTIMATES_TABLE",
	        "IDXSTATS_TABLE",
	        "PLAN_TABLE",
	        "PROFILE_TABLE",
	        "RESOURCE_TABLE",
	        "STORAGE_TABLE",
	        "TABSTATS_TABLE"
		};
		
		// The v10 list drops some older names, such as COST_TABLE, and adds others, such as
		// DSN_VIRTUAL_INDEXES, so the same message can give different answers depending on the
		// flag.
		String[] explainTablesZOS_10 = 
		{
			"PLAN_TABLE",
			"DSN_FUNCTION_TABLE",
			"DSN_STATEMNT_TABLE",
			"DSN_STATEMENT_CACHE_TABLE",
			"DSN_PREDICAT_TABLE",
			"DSN_STRUCT_TABLE",
			"DSN_PGROUP_TABLE",
			"DSN_PTASK_TABLE",
			"DSN_FILTER_TABLE",
			"DSN_DETCOST_TABLE",
			"DSN_SORT_TABLE",
			"DSN_SORTKEY_TABLE",
			"DSN_PGRANGE_TABLE",
			"DSN_VIEWREF_TABLE",
			"PROFILE_TABLE",
			"DSN_QUERY_TABLE",
			"DSN_USERQUERY_TABLE",
			"DSN_VIRTUAL_INDEXES",
			"DSN_COLDIST_TABLE",
			"DSN_KEYTGTDIST_TABLE"
		};
		
		// The match is a case-insensitive substring test, so a name embedded in a longer
		// identifier also matches; for example, DSN_PGRANGE_TABLE_X contains DSN_PGRANGE_TABLE.
		String msgbuf = msg.toUpperCase();
		boolean found = false;
		if(isV10AndAbove)
		{
		    // The loop stops at the first hit; both flags are set together, so either one alone
		    // would be enough.
		    for (int i = 0; !found && i < explainTablesZOS_10.length; i++)
		    {
			    if(msgbuf.contains(explainTablesZOS_10[i]))
			    {
			        hasTable = true;
			        found = true;
			    }
		    }
		}
		else
		{
		    for (int i = 0; !found && i < explainTablesZOS.length; i++)
		    {
			    if(msgbuf.contains(explainTablesZOS[i]))
			    {
			        hasTable = true;
			        found = true;
			    }
		    }
		}
		return hasTable;
	}
	
	/**
	 * Return location for Plugin 
	 * @return String
	 */
	public static String getPluginPath(){
		// Stays empty if the bundle, its root entry or the resolve step is missing, so callers may
		// get "" instead of a path.
		String local_root = "";

		// getDefault() is used without a null check, so this requires the plugin to be activated.
		Bundle bundle = ExplainDataPlugin.getDefault().getBundle();
		if(bundle!=null){
			URL url = bundle.getEntry("/");
			if(url!=null){
				try {
					// Resolves the bundle root entry to a local file URL; any failure is printed
					// and swallowed.
					local_root = FileLocator.resolve(url).getFile();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		// leading slashes are counted but the path is returned unchanged
		int j=0;
		// The index j is never used after the loop, so the returned path keeps its leading
		// slashes.
		while(j <local_root.length()){
			if(local_root.charAt(j)!='/'){
				break;
			}else j++;
		}
		return local_root;
	}
}
