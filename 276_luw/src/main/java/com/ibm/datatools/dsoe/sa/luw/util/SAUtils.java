package com.ibm.datatools.dsoe.sa.luw.util;

import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.HashSet;

/**
 * This class is to provide the capacity to extract numbers related information from Stats
 * 
 * This class is thread safe.
 *
 */
public final class SAUtils
{
	private static String className = SAUtils.class.getName();

	/*
	 * Private default constructor, make this class could not be instantiated
	 */
	private SAUtils()
	{
	}
	
	/*
	 * To check if user has privilege to SYSIBMADM.ADMINTABINFO
	 */
	private static boolean checkADMINTABINFOPrivilege(Connection monDBConn)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "boolean checkADMINTABINFOPrivilege(Connection monDBConn)",
					"Check if user has privilege to " + "SYSIBMADM.ADMINTABINFO");
		
		// Stays true on any failure other than SQLCODE -551, including connection failures and SQL
		// errors without that code, so only a confirmed -551 denies the privilege.
		boolean hasPrivilege = true;
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(monDBConn);
		String queryString = null;
		
		// The WHERE 1 = 0 predicate returns no rows, so the query only tests whether the statement
		// may run against SYSIBMADM.ADMINTABINFO.
		queryString = "SELECT 1 FROM SYSIBMADM.ADMINTABINFO WHERE 1 = 0 ";
		executor.setSQLStatement(queryString);
		ParaType[] paraTypes = null;
		Object[] paras = null;
		
		try
		{
			executor.executeQueryPreparedStmt(paraTypes, paras);
		}
		catch (OSCSQLException ose)
		{
			// SQLCODE -551: the user lacks the privilege
			if (ose.getMessage().contains("-551"))
			{
				// The match is on the message text, so a message holding "-551" anywhere counts as
				// a privilege failure.
				hasPrivilege = false;
				if (Tracer.isEnabled())
				{
					Tracer.exception(7, className, "boolean checkADMINTABINFOPrivilege(Connection monDBConn)", ose);
				}
			}
		}
		catch (ConnectionFailException e)
		{
			e.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(7, className, "boolean checkADMINTABINFOPrivilege(Connection monDBConn)", e);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(7, className, "boolean checkADMINTABINFOPrivilege(Connection monDBConn)", e);
			}
		}
		finally
		{
			// The executor is released on every path, whether the probe succeeded or threw.
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor); // ensure executor is released
		}
		
		if (Tracer.isEnabled())
			Tracer.exit(7, className, "boolean checkADMINTABINFOPrivilege(Connection monDBConn)",
							"Exit: boolean checkADMINTABINFOPrivilege(Connection monDBConn).  User has privilege to SYSIBMADM.ADMINTABINFO is: " + 
									(hasPrivilege?"TRUE":"FALSE"));
		
		return hasPrivilege;
	}

	/**
	 * To check if new obsolete rules evaluation using STATS_ROWS_MODIFIED can be used.
	 * It can be used only when all following are met:
	 *   1. User has privilege to SYSIBMADM.ADMINTABINFO
	 *   2. DB2 is KEPLER or higher
	 *   
	 * @return
	 */
	public static boolean isObsoleteRuleUsingIUD(Connection monDBConn)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "boolean isObsoleteRuleUsingIUD(Connection monDBConn)",
							"Begin: Check if new obsolete rules can be used");
		
		boolean isObsoleteRuleUsingIUD = false;
		
		// The privilege probe always runs, even when the version check would already rule the new
		// rules out.
		boolean hasPrivilege = checkADMINTABINFOPrivilege(monDBConn);
		
		boolean isKeplerAndHigher = DBUtil.isDB2KeplerOrHigher(monDBConn);
		
		// Both conditions must hold; either one false gives false.
		isObsoleteRuleUsingIUD = hasPrivilege&&isKeplerAndHigher;
		
		if (Tracer.isEnabled())
			Tracer.exit(7, className, "boolean isObsoleteRuleUsingIUD(Connection monDBConn)",
							"Exit: Check if new obsolete rules can be used. isObsoleteRuleUsingIUD is:" + (isObsoleteRuleUsingIUD?"TRUE":"FALSE"));
		
		return isObsoleteRuleUsingIUD;
	}

	/**
	 * This method will extract IUD Counter for all tables returned by the given query
	 * (schema, table name, rows modified).
	 * 
	 */
	public static HashMap<String, Long> extractIUDCounterForAllTables(Connection monDBConn, String queryString)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "HashMap<String, Long> extractIUDCounterForAllTables(Connection monDBConn, String queryString)",
				"Begin: extract IUD Counter for all tables in the query");
				
		// On any query failure the map holds only the rows read before the error, possibly none,
		// and is never null.
		HashMap<String, Long> tableUDIHashMap = new HashMap<String, Long>();
		
		ResultSet rs = null;
		long statRowModified = 0l;
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(monDBConn);
		executor.setSQLStatement(queryString);
				
		try
		{
			// The query must return schema, table name and rows modified as columns 1, 2 and 3,
			// and it runs with no parameters.
			rs = executor.executeQueryPreparedStmt(null, null);
			
			while (rs.next())
			{
				String tbSchema = rs.getString(1);
				String tbName = rs.getString(2);
				// A SQL NULL in column 3 is read as 0.
				statRowModified = rs.getLong(3);
				
				// Rows with a null schema or table name are skipped; the rest are keyed as trimmed
				// "SCHEMA.TABLE".
				if (tbSchema != null && tbName != null)
				{
					String key = tbSchema.trim() + "." + tbName.trim();
					// When two rows trim to the same key, the later row overwrites the earlier
					// one.
					tableUDIHashMap.put(key, statRowModified);
				}
			}
			
		}	
		catch (ConnectionFailException e)
		{
			e.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(7, className, "HashMap<String, Long> extractIUDCounterForAllTables(Connection monDBConn, String queryString)", e);
			}
		}
		catch (OSCSQLException e)
		{
			e.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(7, className, "HashMap<String, Long> extractIUDCounterForAllTables(Connection monDBConn, String queryString)", e);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(7, className, "HashMap<String, Long> extractIUDCounterForAllTables(Connection monDBConn, String queryString)", e);
			}
		}
		finally
		{
			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
					if (Tracer.isEnabled())
					{
						Tracer.exception(7, className, "HashMap<String, Long> extractIUDCounterForAllTables(Connection monDBConn, String queryString)", e);
					}
				}
			}
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor); // ensure executor is released
		}
		
		if (Tracer.isEnabled())
			Tracer.exit(7, className, "HashMap<String, Long> extractIUDCounterForAllTables(Connection monDBConn, String queryString)",
				"Exit: extract IUD Counter for all tables in the query");
		
		return tableUDIHashMap;
	}

	/**
	 * This method will extract IUD Counter for a single table using STATS_ROWS_MODIFIED from SYSPROC.ADMIN_GET_TAB_INFO
	 * on the current database partition.
	 * 
	 */
	public static long extractIUDCounterForSingleTable(Connection monDBConn, String tbSchema, String tbName)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "long extractIUDCounterForSingleTable(Connection monDBConn, String tbSchema, String tbName)",
					"Begin: extract IUD Counter for table");
		
		// Stays 0 when the query fails or returns no row, so 0 also stands for "unknown".
		long statRowModified = 0l;
		ResultSet rs = null;
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(monDBConn);
		String queryString = "SELECT STATS_ROWS_MODIFIED FROM TABLE(SYSPROC.ADMIN_GET_TAB_INFO(?, ?)) WHERE DBPARTITIONNUM = ?";
		// This runs its own query on the same connection before the main statement is set, and
		// yields 0 if that lookup fails.
		short dbpartitionnum = extractCurrentDBPartitionNum(monDBConn);
		executor.setSQLStatement(queryString);
		ParaType[] paraTypes = { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.SHORT };
		Object[] paras = { tbSchema, tbName, dbpartitionnum };
		
		try
		{
			rs = executor.executeQueryPreparedStmt(paraTypes, paras);
			// Only the last returned row is kept, so if several rows match, the last one wins.
			while (rs.next())
			{
				statRowModified = rs.getLong(1);
			}
		}	
		catch (ConnectionFailException e)
		{
			e.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(7, className, "long extractIUDCounterForSingleTable(Connection monDBConn, String tbSchema, String tbName)", e);
			}
		}
		catch (OSCSQLException e)
		{
			e.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(7, className, "long extractIUDCounterForSingleTable(Connection monDBConn, String tbSchema, String tbName)", e);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(7, className, "long extractIUDCounterForSingleTable(Connection monDBConn, String tbSchema, String tbName)", e);
			}
		}
		finally
		{
			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
					if (Tracer.isEnabled())
					{
						Tracer.exception(7, className, "long extractIUDCounterForSingleTable(Connection monDBConn, String tbSchema, String tbName)", e);
					}
				}
			}
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor); // ensure executor is released
		}
		
		if (Tracer.isEnabled())
			Tracer.exit(7, className, "long extractIUDCounterForSingleTable(Connection monDBConn, String tbSchema, String tbName)",
					"Exit: extract IUD Counter for table.  IUD Counter for table is: " + statRowModified);
		
		return statRowModified;
	}

	/**
	 * This method will extract IUD Counter for each table in our list using STATS_ROWS_MODIFIED from SYSPROC.ADMIN_GET_TAB_INFO.
	 * 
	 * @param monDBConn
	 * @param fullTabNameList
	 */
	public static HashMap<String, Long> extractIUDCounterForAllTablesForWSA(Connection monDBConn, HashSet<String> fullTabNameList)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "void extractIUDCounterForAllTablesForWSA(Connection monDBConn, HashSet<String> fullTabNameList)",
					"Begin: extract IUD Counter base on last RUNSTATS timestamp");
		
		HashMap<String, Long> tableIUDHashMap = new HashMap<String, Long>();

		for (String fullTabName : fullTabNameList)
		{
			// Both parts come from a split on '.', so a name like "S.T" gives "S" and "T", while a
			// name with no dot gives a null table name.
			String tbSchema = parseSchemaFromFullName(fullTabName);
			String tbName = parseTableFromFullName(fullTabName);
			// The counter is fetched before the null check, so a query is also issued for names
			// that fail to parse.
			long statRowModified = SAUtils.extractIUDCounterForSingleTable(monDBConn, tbSchema, tbName);
			
			// Entries whose schema or table could not be parsed are left out of the result map.
			if (tbSchema != null && tbName != null)
			{
				String key = tbSchema.trim() + "." + tbName.trim();
				tableIUDHashMap.put(key, statRowModified);
			}

		}
		
		if (Tracer.isEnabled())
			Tracer.exit(7, className, "void extractIUDCounterForAllTablesForWSA(Connection monDBConn, HashSet<String> fullTabNameList)",
					"Exit: extract IUD Counter base on last RUNSTATS timestamp");
		
		return tableIUDHashMap;
	}

	/**
	 * Parse full name, such as myschema.mytable, into myschema in this case.
	 * 
	 * @param fullTableName
	 * @return
	 */
	public static String parseSchemaFromFullName(String fullTableName)
	{
		String splitToken = "\\.";
		String tbSchema = null;
		try
		{
			if (fullTableName != null)
			{
				// split removes trailing empty strings, so "." yields an empty array; the index
				// error is then caught and null returned.
				String[] splitArray = fullTableName.split(splitToken);
				tbSchema = splitArray[0];
			}
		}
		catch (Throwable ex)
		{
			ex.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(7, className, "String parseSchemaFromFullName(String fullTableName)", ex);
			return null;
		}
		
		return tbSchema;
	}

	/**
	 * Parse full name, such as myschema.mytable, into mytable in this case.
	 * 
	 * @param fullTableName
	 * @return
	 */
	public static String parseTableFromFullName(String fullTableName)
	{
		String splitToken = "\\.";
		String tbName = null;
		try
		{
			if (fullTableName != null)
			{
				String[] splitArray = fullTableName.split(splitToken);
				// For "A.B.C" only "B" is returned, and the remaining parts are ignored.
				tbName = splitArray[1];
			}
		}
		catch (Throwable ex)
		{
			ex.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(7, className, "String parseTableFromFullName(String fullTableName)", ex);
			return null;
		}
		
		return tbName;
	}

	/**
	 * To extract # of partitions for the specific table
	 * 
	 * @param monDBConn
	 * @param tbSchema
	 * @param tbName
	 * @return
	 */
	public static int extractNumOfPartitionsForSingleTable(Connection monDBConn, String tbSchema, String tbName)
	{
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "int extractNumOfPartitionsForSingleTable(Connection monDBConn, String tbSchema, String tbName)",
					"Begin: extract # of partitions for this table");
		
		int numOfParts = 0;
		ResultSet rs = null;
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(monDBConn);
		// This counts joined catalog rows for the table's table space partition group, one row per
		// partition group definition entry.
		String queryString = "SELECT COUNT(*) FROM SYSCAT.TABLES T, SYSCAT.TABLESPACES TS, " +
				"SYSCAT.DBPARTITIONGROUPDEF N WHERE T.TBSPACE = TS.TBSPACE AND TS.DBPGNAME = N.DBPGNAME AND " +
				"T.TABSCHEMA = ? AND T.TABNAME = ?";
		executor.setSQLStatement(queryString);

		ParaType[] paraTypes = {ParaType.VARCHAR, ParaType.VARCHAR};
		Object[] paras = {tbSchema, tbName};
		
		try
		{
			rs = executor.executeQueryPreparedStmt(paraTypes, paras);
			while (rs.next())
			{
				// The count stays 0 when the table is absent or the query fails.
				numOfParts = rs.getInt(1);
			}
			
		}	
		catch (ConnectionFailException e)
		{
			e.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(7, className, "int extractNumOfPartitionsForSingleTable(Connection monDBConn, String tbSchema, String tbName)", e);
			}
		}
		catch (OSCSQLException e)
		{
			e.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(7, className, "int extractNumOfPartitionsForSingleTable(Connection monDBConn, String tbSchema, String tbName)", e);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(7, className, "int extractNumOfPartitionsForSingleTable(Connection monDBConn, String tbSchema, String tbName)", e);
			}
		}
		finally
		{
			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
					if (Tracer.isEnabled())
					{
						Tracer.exception(7, className, "int extractNumOfPartitionsForSingleTable(Connection monDBConn, String tbSchema, String tbName)", e);
					}
				}
			}
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		
		if (Tracer.isEnabled())
			Tracer.exit(7, className, "int extractNumOfPartitionsForSingleTable(Connection monDBConn, String tbSchema, String tbName)",
					"Exit: extract # of partitions for this table.  # of partitions for this table is: " + numOfParts);
		
		return numOfParts;
	}

	/**
	 * To extract the CURRENT DBPARTITIONNUM of the connection.
	 * 
	 * @param monDBConn
	 * @return
	 */
	public static short extractCurrentDBPartitionNum(Connection monDBConn)
	{
		short dbpartitionnum = 0;
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(monDBConn);
		ResultSet rs = null;
		
		try
		{
			if (Tracer.isEnabled())
				Tracer.entry(7, className, "short extractCurrentDBPartitionNum(Connection monDBConn)", "Begin to extract the CURRENT DBPARTITIONNUM");

			String queryString = "SELECT CURRENT DBPARTITIONNUM FROM SYSIBM.SYSDUMMY1";
			executor.setSQLStatement(queryString);
			ParaType[] paraTypes = null;
			Object[] paras = null;
			
			rs = executor.executeQueryPreparedStmt(paraTypes, paras);
			while (rs.next())
			{
				dbpartitionnum = rs.getShort(1);
			}
			
			// The result set is closed here and again in finally, so a close that follows a close
			// must be harmless.
			rs.close();
		}
		catch (ConnectionFailException e)
		{
			e.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(7, className, "short extractCurrentDBPartitionNum(Connection monDBConn)", e);
			}
		}
		catch (OSCSQLException e)
		{
			e.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(7, className, "short extractCurrentDBPartitionNum(Connection monDBConn)", e);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			if (Tracer.isEnabled())
			{
				Tracer.exception(7, className, "short extractCurrentDBPartitionNum(Connection monDBConn)", e);
			}
		}
		finally
		{
			if (rs != null)
			{
				try
				{
					rs.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
					if (Tracer.isEnabled())
					{
						Tracer.exception(7, className, "short extractCurrentDBPartitionNum(Connection monDBConn)", e);
					}
				}
			}
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor); // ensure executor is released
		}
		
		if (Tracer.isEnabled())
			Tracer.exit(7, className, "short extractCurrentDBPartitionNum(Connection monDBConn)",
					"Exit after getting CURRENT DBPARTITIONNUM, and it is: " + dbpartitionnum);
		
		return dbpartitionnum;
	}

	/**
	 * 
	 * The function check whether 2 values' difference is within the certain thresholds (initialized by defaultConflictValuesThreshold).
	 *   
	 * @param val1
	 * @param val2
	 * @return
	 */
	public static boolean is2ValuesWithinThreshold(double val1, double val2)
	{
		// the returned 'withinThreshold' indicates whether val1 and val2 is within threshold.
		boolean withinThreshold = false;
		
		// the difference is measured relative to the smaller of the two values
		double threshold = SAConst.defaultConflictValuesThreshold;
		double percentageDifference = 0;

		// The denominator is the smaller value, or val2 when the two are equal. For example, 100
		// and 110 give 10/100 = 0.1, and 110 and 100 give the same result.
		if (val1 < val2)
		{
			// if val1 is 0, don't calculate, the difference stays 0
			if (val1 != 0)
			{
				// When the smaller value is 0 the difference stays 0, so 0 and any other value
				// always count as within the threshold.
				percentageDifference = Math.abs((val1 - val2) / val1);
			}
		}
		else
		{
			// if val2 is 0, don't calculate, the difference stays 0
			if (val2 != 0)
			{
				percentageDifference = Math.abs((val1 - val2) / val2);
			}
		}
		
		// if difference is less than threshold, that means the two values are treated as the same.
		if (percentageDifference < threshold)
		{
			withinThreshold = true;
		}
		
		return withinThreshold;
	}

  /**
   * Same check as is2ValuesWithinThreshold, but using conflictValues10PctThreshold.
   * 
   * 
   * @param val1
   * @param val2
   * @return
   */
  public static boolean is2ValuesWithin10PctThreshold(double val1, double val2) {
    // the returned 'withinThreshold' indicates whether val1 and val2 is within threshold.
    boolean withinThreshold = false;

    // the difference is measured relative to the smaller of the two values
    double threshold = SAConst.conflictValues10PctThreshold;
    double percentageDifference = 0;

    if (val1 < val2)
    {
      // if val1 is 0, don't calculate, the difference stays 0
      if (val1 != 0)
      {
        // Same rule as above: 90 and 100 give 10/90 ≈ 0.111, which is measured against the smaller
        // value.
        percentageDifference = Math.abs((val1 - val2) / val1);
      }
    }
    else
    {
      // if val2 is 0, don't calculate, the difference stays 0
      if (val2 != 0)
      {
        percentageDifference = Math.abs((val1 - val2) / val2);
      }
    }

    // if difference is less than threshold, that means the two values are treated as the same.
    if (percentageDifference < threshold)
    {
      withinThreshold = true;
    }

    return withinThreshold;
  }


}
