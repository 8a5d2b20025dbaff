package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import java.util.Stack;

//for DB2 LUW
public class SQLCollectionGeneratorLUW
{
	private static final String className = SQLCollectionGeneratorLUW.class.getName();
	
	private final static String luwPackageCacheQuery_v95 = "SELECT * FROM TABLE(SNAP_GET_DYN_SQL_V95('',-1))";
	
	// trigger's SQL statements
	private final static String luwTriggerQuery = "SELECT" 
				+ " PKGNAME, PKGSCHEMA, PKGVERSION, DEFAULT_SCHEMA, LAST_BIND_TIME"
				+ " FROM" 
				+ " SYSCAT.TRIGDEP DEP, SYSCAT.PACKAGES P"
				+ " WHERE DEP.BTYPE = 'K' AND DEP.TRIGNAME = ? AND DEP.TRIGSCHEMA = ?"
				+ " AND DEP.BSCHEMA = PKGSCHEMA AND DEP.BNAME = PKGNAME" 
				+ " FETCH FIRST 1 ROW ONLY";
	
	
	protected static final String wlStagingTableQuery = 
	    "select " +
		" VENDOR, " +
		" SERVER_ID, INTERVAL_START, INTERVAL_END, WORKLOAD_ID, PLANNAME, COLLID, " + 
		" PROGRAM, CONTOKEN, VERSION, SECTNO, STMTNO, 0 as SEQNO, SCHEMA, STMTTYPE, CALL_TYPE, " + "SQL_CALLS, "+
	    " ELAPSED_TIME, CPU_TIME, ACCUM_LOGICAL_IO, TEXT_TOKEN, METADATA, SQL_TEXT,  " +
		" HEX('') AS HEXSQLTEXT, -1 AS HEXSQLLEN, "  + " 0 as BINDTS, 0 as BINDMS, 0 as QUERYNO, '' as BIND_OWNER, 'N' as BIND_EXPLAIN_OPTION" + " " +
		" FROM @@QUALIFIER@@.QT_STMT " + " WHERE " + " STMTTYPE = 'D' ";
    
	/**
	 *  SQL query for getting static SQL statement list
	 */
	protected static final String wlStagingTableQuery_static_luw = 
		"SELECT " +	
		" Q.VENDOR, " +
		" Q.SERVER_ID, Q.INTERVAL_START, Q.INTERVAL_END, Q.WORKLOAD_ID, Q.PLANNAME, Q.COLLID, " + 
		" Q.PROGRAM, Q.CONTOKEN, Q.VERSION, Q.SECTNO, Q.STMTNO, S.SEQNO as SEQNO, Q.SCHEMA, Q.STMTTYPE, q.CALL_TYPE, " +
		"Q.SQL_CALLS,  "+ " Q.ELAPSED_TIME, Q.CPU_TIME, Q.ACCUM_LOGICAL_IO, Q.TEXT_TOKEN, Q.METADATA,  S.TEXT,  " +
		"HEX('') AS HEXSQLTEXT, -1 AS HEXSQLLEN,  " + "0 as BINDTS, 0 as BINDMS, 0 as QUERYNO, '' as BIND_OWNER, 'N' as BIND_EXPLAIN_OPTION" +
		" " +
		" FROM @@QUALIFIER@@.QT_STMT Q, SYSCAT.PACKAGES P, SYSCAT.STATEMENTS S " +
		"  WHERE " +
		"  Q.STMTTYPE = 'S' AND " + 
		"  Q.SCHEMA = S.PKGSCHEMA AND Q.PROGRAM = S.PKGNAME AND Q.VERSION = P.PKGVERSION AND "  + 
        " Q.SECTNO =  S.SECTNO AND Q.STMTNO = S.STMTNO AND Q.CONTOKEN = S.UNIQUE_ID AND " +
        " P.PKGSCHEMA = S.PKGSCHEMA AND P.PKGNAME = S.PKGNAME AND "  + 
        "  P.UNIQUE_ID = S.UNIQUE_ID AND P.PKGVERSION = S.VERSION ";

	protected static final String wlStagingTableOrderByClause = 
		" PLANNAME, COLLID, PROGRAM, VERSION, CONTOKEN, SECTNO, STMTNO, SEQNO ";
	
	public final static String LUWPKGMEETEITHER = "LUWPKGOR";
	public final static String LUWPKGMEETBOTH = "LUWPKGAND";

	private static String explainTableSchema = "";
	
	private static String evmName = "";
	private static boolean DPF = false;
	
	private static void preTreatFilterConditions(Filter filter)
	{
		// add quote for filter RHS 
		for(Condition cond: filter.getConditions())
		{
			String lhs = cond.getLhs();
			if(lhs.equals("SYSCAT.PACKAGES.PKGSCHEMA") ||
					lhs.equals("SYSCAT.PACKAGES.PKGNAME") ||
					lhs.equals("SYSCAT.PACKAGES.PKGVERSION") ||
					lhs.equals("SYSCAT.PACKAGES.OWNER") ||
					lhs.equals("SYSCAT.PACKAGES.DEFAULT_SCHEMA") ||
					lhs.startsWith("SYSCAT.PACKAGEDEP.BSCHEMA") ||
					lhs.startsWith("SYSCAT.PACKAGEDEP.BNAME") ||
					lhs.equals("PACKAGE_NAME") ||
					lhs.equals("PACKAGE_SCHEMA") ||
					lhs.equals("SYSCAT.ROUTINES.ROUTINESCHEMA") ||
					lhs.equals("SYSCAT.ROUTINES.ROUTINENAME") ||
					lhs.equals("SYSCAT.ROUTINES.OWNER")
				)
			{
				if(!cond.getOp().equalsIgnoreCase("IN"))
					cond.setRhs(DSOECommonUtil.getProcessedValue(cond.getRhs()));
			}
			else // not package 
			{
				String columnType = getColumnDataType(filter.getType(), lhs);
				
				if(columnType != null && 
						(columnType.equalsIgnoreCase("NAME")||
								columnType.equalsIgnoreCase("CHAR_DATA")||
								columnType.equalsIgnoreCase("DATE")||
								columnType.equalsIgnoreCase("TIME")||
								columnType.equalsIgnoreCase("TIMESTAMP")||
								columnType.equalsIgnoreCase("LOB_DATA")) &&
								!cond.getOp().equalsIgnoreCase("IN"))
				{
					cond.setRhs(DSOECommonUtil.getProcessedValue(cond.getRhs()));
				}
			}	
			
		}	
		
	}
	
	private static String preTreatInOperatorList(String valueString)
	{
		// In or not in clause.
		Stack stack = new Stack();
		String parsedValueString = "";
		for(int c=0; c<valueString.length();c++)
		{
			// Deal with nested quotes.
			if(valueString.charAt(c)=='"')
			{
				if(!stack.isEmpty())
					stack.pop();
				else
					stack.push(valueString.charAt(c));
			}
			//Replace comma in string element with '@'.
			if(valueString.charAt(c)==',')
			{
				if(!stack.isEmpty())
					parsedValueString +="@";
				else
					parsedValueString += valueString.charAt(c);
			}
			else
			{
				parsedValueString +=valueString.charAt(c);
			}
		}
		return parsedValueString;
	}
	
	public static SQLCollection create(Connection connection, Filter filter) throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException
	{
		final String methodName = "SQLCollection create(Connection connection, Filter filter)";
	
		preTreatFilterConditions(filter);
		DPF = DBUtil.isDPF(connection);
		
		String query = generateQuery(connection, filter);
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		ParaType[] paraTypes = null;
		Object[] paras = null;
		
		if(filter.getType() == FilterType.LUWPACKAGECACHE){
			paraTypes = new ParaType[4];
			paraTypes[0] = paraTypes[2] = ParaType.CHAR;
			paraTypes[1] = paraTypes[3] = ParaType.CLOB;
			paras = getPackageCacheFuncParams(filter);
		}
		
		sqlExecutor.setSQLStatement(query);
	    ResultSet rs = null;
	
		{
			// here we ignore the fetching error for static SQL
			if(filter.getType() == FilterType.STAGINGTABLE)
			{
				try
				{
					rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
				}catch(Throwable e)
				{
					if(Tracer.isEnabled())
					{
						Tracer.trace(1, className, methodName, "Error encountered when fetching rows from staging table on LUW monitor DB. This can be due to privilege issue from SYSIBM.SYSPACKSTMT and SYSIBM.SYSPACKAGE tables. It is OK to ignore these errors to preserve the result.  We will continue to capture from staging table for rows with SQL_TEXT != NULL");										
						Tracer.exception(1, className, methodName, e);
					}					
					query = generateQueryToStagingTableWithSQL_TEXT(connection, filter);
					sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
					paraTypes = null;
					paras = null;
					sqlExecutor.setSQLStatement(query);
					
					rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
				}
				
			}else
			{
				rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
			}
			
		}
		
		
	   if(filter.getType() == FilterType.LUWPACKAGE || filter.getType() == FilterType.LUWPACKAGEV95)
		   return new SQLCollectionFromLUWPackage(rs, sqlExecutor, connection);
	   else if(filter.getType() == FilterType.LUWEXPLAINTABLE){
		   return new SQLCollectionFromLUWExplainTable(rs, sqlExecutor, connection, explainTableSchema);
	   }
	   else if((filter.getType() == FilterType.EVENTMONITORTABLE) || ( filter.getType() == FilterType.EVENTMONITORTABLEV95 )){
		   return new SQLCollectionFromLUWEventMonitorTable(rs, sqlExecutor, connection, evmName);
	   }else if((filter.getType() == FilterType.LUWSQLPROC)) 
	   {
			   return new SQLCollectionFromLUWSQLPROC(rs, sqlExecutor, connection);	
	   }
	   else if((filter.getType() == FilterType.LUWPACKAGECACHE)|| ( filter.getType() == FilterType.LUWPACKAGECACHE4v95))
	   {
		     return new SQLCollectionFromLUWPackageCache(rs, sqlExecutor, connection);			   
	   }
	   else if(filter.getType() == FilterType.STAGINGTABLE)
	   {
		   return new SQLCollectionFromStagingTable(rs, sqlExecutor, null, null, connection);
	   }
	   else
		   return null;
	}
	
	/**
	 * use prepared stmt to avoid effect by ' in trigger name
	 * @param conn
	 * @param schema
	 * @param triggerName
	 * @return
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws StaticSQLExecutorException 
	 */
	public static SQLCollection createForLUWTrigger(Connection conn, String schema, String triggerName) throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException
	{		
		String qry_str = luwTriggerQuery;	
		
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		ParaType[] paraTypes = new ParaType[2];
		paraTypes[0] = ParaType.VARCHAR;
		paraTypes[1] = ParaType.VARCHAR;
		Object[] paras = new Object[2];
		paras[0] = triggerName;
		paras[1] = schema;
		
		sqlExecutor.setSQLStatement(qry_str);
		ResultSet rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
		
		return new SQLCollectionFromLUWTrigger(rs, sqlExecutor, conn);
		
	}
	
	/**
	 * 0: no originating SP/TRIGGER predicates
	 * 1: SP predicate specified
	 * 2: trigger predicate specified
	 * 3: STMT predicate specified // DERIVED
	 */
	private static int condition4SPorTrigger(List<Condition> conditions)
	{

		
		int status = 0;
		String source = "";
		String schema = "";
		String type = "";
		for(Condition condition : conditions)
		{
			String lhs = condition.getLhs();
			
			if(lhs.equalsIgnoreCase("ORIGINAL_SOURCE"))
			{
				source = condition.getRhs().trim();
			}
			else if(lhs.equalsIgnoreCase("ORIGINAL_SOURCE_SCHEMA"))
			{
				schema = condition.getRhs().trim();
			}
			else if(lhs.equalsIgnoreCase("ORIGINAL_SOURCE_TYPE"))
			{
				type = condition.getRhs().trim();
			}
		}
		
				if(type.length()>0)
				{
					if(type.equalsIgnoreCase("F"))
						status = 1;
					else if(type.equalsIgnoreCase("B"))
						status = 2;
					else if(source.length()>0 || schema.length()>0)
						status = 3; // means explicitly specified
				}else if(source.length()>0 || schema.length()>0) // for backward compatiable
				{
					status = 3; // means explicitly specified
				}
				
				return status; 
	}
	
	private static String geneateQueryForLUWExplainTable(String explainTableSchema, int schType, boolean containRuntimes)
	{
		String sql = new StringBuilder("WITH EXPVIEW AS ")
        .append("\t(SELECT INST.SQL_TYPE, INST.ISOLATION, INST.QUERYOPT, ")
		.append("\t\t\tS1.STATEMENT_TEXT AS ORIGINAL, S1.QUERY_DEGREE,")
		.append("\t\t\tS1.EXPLAIN_REQUESTER, S1.EXPLAIN_TIME, S1.SOURCE_NAME,  ")
		.append("\t\t\tS1.SOURCE_SCHEMA, S1.SOURCE_VERSION, ")
		.append("\t\t\tS1.STMTNO, S1.SECTNO ")
		.append("\t FROM ")
		.append(explainTableSchema).append(".EXPLAIN_STATEMENT S1, ")
		.append(explainTableSchema).append(".EXPLAIN_INSTANCE INST ")
		.append("\t WHERE ")
		.append("\tS1.EXPLAIN_LEVEL = 'O' \t\t")
		.append("\t\tAND S1.EXPLAIN_REQUESTER = INST.EXPLAIN_REQUESTER")
		.append("\t \tAND S1.EXPLAIN_TIME = INST.EXPLAIN_TIME\t")
		.append("\t \tAND S1.SOURCE_NAME = INST.SOURCE_NAME")
		.append("\t \tAND S1.SOURCE_SCHEMA = INST.SOURCE_SCHEMA\t")
		.append("\t \tAND S1.SOURCE_VERSION = INST.SOURCE_VERSION ")
		.append(" \t),")
		.append(" \tPKGDEPVIEW(BSCHEMA, BNAME, TYPE,OBJSCHEMA, OBJNAME) AS")
		.append(" \t(SELECT BSCHEMA, BNAME, R.ROUTINETYPE AS TYPE, RD.ROUTINESCHEMA AS OBJSCHEMA, R.ROUTINENAME AS OBJ")
		.append("\t FROM SYSCAT.ROUTINEDEP RD, SYSCAT.ROUTINES R")
		.append("\t WHERE BTYPE = 'K' AND R.SPECIFICNAME = RD.SPECIFICNAME AND R.ROUTINESCHEMA = RD.ROUTINESCHEMA")
		.append("\t UNION ")
		.append("\t SELECT  BSCHEMA, BNAME, 'B' AS TYPE, TRIGSCHEMA AS OBJSCHEMA, TRIGNAME AS OBJ")
		.append("\t FROM SYSCAT.TRIGDEP")
		.append("\t WHERE BTYPE = 'K'")
		.append("  )")
		.append("  SELECT  ")
		.append("\t\tEV.EXPLAIN_REQUESTER, ")
		.append("\t\tEV.EXPLAIN_TIME, ")
		.append("\t\tEV.SOURCE_SCHEMA AS PACKAGE_SCHEMA, ")	
		.append("\t\tEV.SOURCE_NAME AS PACKAGE_NAME,")
		.append("\t\tEV.SOURCE_VERSION AS PACKAGE_VERSION, ")	
		.append("\t\tEV.STMTNO AS STATEMENT_NUMBER, ")
		.append("\t\tEV.SECTNO AS SECTION_NUMBER,")
		.append("       EV.SQL_TYPE, ")
		.append("\t\tSTMT.TOTAL_COST, ")
		.append("\t\tEV.ORIGINAL AS STMT_TEXT,")
		.append("\t\tP.DEFAULT_SCHEMA,")
		.append(" \t\tP.ISOLATION, ")
		.append("\t\tP.FUNC_PATH, ")
		.append("\t\tP.QUERYOPT, ")
		.append(" \t\tP.EXPLAIN_LEVEL, ")
		.append("\t\tP.EXPLAIN_MODE, ")
		.append("\t\tP.EXPLICIT_BIND_TIME, ")
		.append("\t\tP.LAST_BIND_TIME, ")
		.append((containRuntimes == true) ? "\t\tP.LASTUSED, " : "")
		.append(" \t\tP.DEGREE, ")
		.append("\t\tP.DYNAMICRULES, ")
		.append("\t\tP.REFRESHAGE, ")
		.append("\t\tP.REOPTVAR, ")
		.append("\t\tP.OPTPROFILENAME, ")
		.append("       OBJSCHEMA AS ORIGINAL_SOURCE_SCHEMA, ")
		.append("\t\tOBJNAME AS ORIGINAL_SOURCE, ")
		.append("\t\tPV.TYPE AS ORIGINAL_SOURCE_TYPE")
		.append("    FROM ")
		.append("       EXPVIEW EV LEFT JOIN ")		
		.append(explainTableSchema).append(".EXPLAIN_STATEMENT STMT")
		.append("      \tON EV.EXPLAIN_REQUESTER = STMT.EXPLAIN_REQUESTER")
		.append("\t \t\tAND EV.EXPLAIN_TIME = STMT.EXPLAIN_TIME")
		.append("\t \t\tAND EV.SOURCE_NAME = STMT.SOURCE_NAME")
		.append("\t \t\tAND EV.SOURCE_SCHEMA = STMT.SOURCE_SCHEMA")
		.append("\t \t\tAND EV.SOURCE_VERSION = STMT.SOURCE_VERSION ")
		.append("\t\t\tAND EV.STMTNO = STMT.STMTNO")
		.append("\t\t    AND EV.SECTNO = STMT.SECTNO")
		.append("\t  AND (STMT.EXPLAIN_LEVEL = 'P' OR STMT.EXPLAIN_LEVEL = 'S') ")
		.append("\t\tLEFT JOIN   SYSCAT.PACKAGES P ")
		.append("\t\t     ON P.PKGSCHEMA = EV.SOURCE_SCHEMA ")
		.append("\t\t        AND P.PKGNAME = EV.SOURCE_NAME ")
		.append("\t\t        AND P.PKGVERSION = EV.SOURCE_VERSION\t ")
		.append("\t\tLEFT JOIN   PKGDEPVIEW PV  ")
		.append("\t\t     ON P.PKGNAME = PV.BNAME AND P.PKGSCHEMA = PV.BSCHEMA ").toString();
		
		return sql;
	}
	
}
