package com.ibm.datatools.dsoe.apg.zos;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

class ExplainCenter {
	private static String className = ExplainCenter.class.getName();

	
	/**
	 * Creates SQL query to access explain table and retrieve some columns from it.
	 * 
	 * @param explainTableName - Name of the explain table to query
	 * @param col - Column names to retrieve
	 * @param order - Column names for Order By clause
	 * @return DynamicSQLExecutor for the query 
	 * @throws DAException
	 */
	static DynamicSQLExecutor getExplainResult(String explainTableName,
			String col[], String[] order, AccessPlanGraphGenerationContext context)
			throws DAException {
		final String methodName = "static DynamicSQLExecutor getExplainResult(...)";
		if(InputConst.isTraceEnabled()){InputConst.entryTraceOnly(className, methodName, "Began to Creates SQL query to access explain table and retrieve some columns from it.");}
		if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, new StringBuilder("explainTableName: ").append(explainTableName).toString());}
		if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, new StringBuilder("col: ").append(col).toString());}
		if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, new StringBuilder("order: ").append(order).toString());}
		//Constructs the column and order lists
		String colList="";
		// The list is joined with commas and no trailing comma, so {"A","B"} gives "A,B"; an empty
		// array throws ArrayIndexOutOfBoundsException on the last-element step.
		for(int i=0;i< col.length-1;i++){colList += col[i] + ",";}
		colList += col[col.length-1];
		String orderList="";
		// Same rule as the column list: order must hold at least one name, because an ORDER BY
		// clause is always written.
		for(int j=0;j<order.length-1;j++){orderList += order[j] + ",";}
		orderList += order[order.length-1];
		//Determines the time column, use BIND_TIME for CURRENT PLANTABLE
		String timestampCol = (explainTableName.equals(context.CUR_PLANTABLE)?"BIND_TIME":"EXPLAIN_TIME");
		//construct the query
		String query = new String();		
		// QUERYNO and the timestamp are both taken from the context, so every explain table read
		// for one graph is filtered to the same statement and explain run.
		query = new StringBuilder().append("SELECT ").append(colList).append(" FROM ").append(explainTableName).append(" WHERE QUERYNO =").append(context.getQueryno())
					  .append(" AND ").append(timestampCol).append(" = '").append(context.getTimestamp()).append("'").append(" ORDER BY ").append(orderList).toString();
		//create the DynamicSQLExecutor
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(context.getDbConnection());
		// The executor is returned unexecuted, and the caller owns it, including running it and
		// releasing it.
		sqlExecutor.setSQLStatement(query);
		if(InputConst.isTraceEnabled()){InputConst.exitTraceOnly(className, methodName,new StringBuilder("The Query is :").append(query).toString());}
		return sqlExecutor;
	}
	
	/**
	 * Creates SQL query to access explain table and retrieve some columns from it.
	 * All the columns in the explain table will be retrieved 
	 * @param explainTableName - Name of the explain table to query
	 * @param order - Column names for Order By clause
	 * @return DynamicSQLExecutor for the query 
	 * @throws DAException
	 */
	static DynamicSQLExecutor getExplainResult(String explainTableName,
			String[] order, AccessPlanGraphGenerationContext context) throws DAException {
		final String methodName = "static DynamicSQLExecutor getExplainResult(String explainTableName, String[] order)";
		if(InputConst.isTraceEnabled()){InputConst.entryTraceOnly(className, methodName, "Began to Creates SQL query to access explain table and retrieve some columns from it.");}
		if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, new StringBuilder("explainTableName: ").append(explainTableName).toString());}
		if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, "col: *");}
		if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, new StringBuilder("order: ").append(order).toString());}
		// A single "*" goes through the shared builder, so the select list becomes "SELECT * FROM
		// ...".
		String col[] = {"*"};
		if(InputConst.isTraceEnabled()){InputConst.exitTraceOnly(className, methodName," Created SQL query successfully.");}
		return getExplainResult(explainTableName,col,order,context);
	}

	/**
	 * Creates SQL query to access explain table and retrieve some columns from it.
	 * The given columns will be transformed into Hex Value
	 * @param explainTableName - Name of the explain table to query
	 * @param col - Column names to retrieve
	 * @param order - Column names for Order By clause
	 * @return DynamicSQLExecutor for the query 
	 * @throws DAException
	 */
	static DynamicSQLExecutor getExplainHexResult(String explainTableName,
			String col[], String[] order, AccessPlanGraphGenerationContext context) throws DAException {
		final String methodName = "static DynamicSQLExecutor getExplainHexResult(String explainTableName, String[] col, String[] order)";
		if(InputConst.isTraceEnabled()){InputConst.entryTraceOnly(className, methodName, "Began to Creates SQL query to access explain table and retrieve some columns from it.");}
		if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, new StringBuilder("explainTableName: ").append(explainTableName).toString());}
		if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, "col: *");}
		if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, new StringBuilder("order: ").append(order).toString());}
		//construct the hex values
		String[] hexcol = new String[col.length];
		// Each column is wrapped on its own, so {"A","B"} selects "HEX(A) A,HEX(B) B", and the
		// result set keeps the original column names.
		for(int i=0; i<col.length;i++)
		{
			hexcol[i] = getHexSelectFormat(col[i]);
			if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, new StringBuilder("hexcol[").append(i).append("]: ").append(hexcol[i]).toString());}
		}
		if(InputConst.isTraceEnabled()){InputConst.exitTraceOnly(className, methodName," Created SQL query successfully.");}
		return getExplainResult(explainTableName,hexcol,order,context);
	}
	
	/**
	 * Adds a HEX operator.
	 * 
	 * @param column A column value
	 * @return Hex column value
	 */
	private static String getHexSelectFormat(String column) {
		// The alias is the bare column name, so callers read the hex text under the same label
		// they asked for; "C" becomes "HEX(C) C".
		column = new StringBuilder().append("HEX(").append(column).append(") ").append(column).toString();
		return column;
	}
	
	/**
	 * Creates SQL query to get the number of query blocks.
	 * 
	 * @return DynamicSQLExecutor for the query
	 * @throws DAException
	 */
    static DynamicSQLExecutor getQueryStruc(AccessPlanGraphGenerationContext context) throws DAException
    {
    	final String methodName = "static DynamicSQLExecutor getQueryStruc()";
    	if(InputConst.isTraceEnabled()){InputConst.entryTraceOnly(className, methodName, "Began to Creates SQL query to get the number of query blocks.");}
    	// This always reads the current plan table and filters on BIND_TIME, the same column the
    	// general builder uses for that table, and returns one row per query block with its count
    	// of distinct plans.
    	String query = new StringBuilder().append("SELECT QBLOCKNO, COUNT(DISTINCT PLANNO) NUMOFPLAN FROM ").append(context.CUR_PLANTABLE).append(" WHERE QUERYNO = ")
    		   .append(context.getQueryno()).append(" AND BIND_TIME = '").append(context.getTimestamp()).append("'").append(" GROUP BY QBLOCKNO").toString();
    	DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(context.getDbConnection());
    	sqlExecutor.setSQLStatement(query);
    	if(InputConst.isTraceEnabled()){InputConst.exitTraceOnly(className, methodName, new StringBuilder("The created query was: ").append(query).toString());}	
    	return sqlExecutor;
    }
    
    /**
 	 * Checks whether any explain table is missing.
 	 * 
 	 * @param missingTb -  Vector to get names of missing tables
 	 * @return true if some table is missing
 	 * @throws DAException
 	 */
    static boolean isExpTbMissing(Vector missingTb, AccessPlanGraphGenerationContext context) throws DAException
    {
    	final String methodName = "static boolean isExpTbMissing(Vector missingTb)";
    	if(InputConst.isTraceEnabled()){InputConst.entryTraceOnly(className, methodName, "Began to check whether any explain table for APG is missing.");}
    	// The v8 check is made before v7, so a context that reports both takes the v8 path and
    	// checks the longer table list.
    	if(context.isV8()) //v8
    	{
    		if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, "DB2 version is v8.");}
    		String[] expTb = new String[]{"DSN_STATEMNT_TABLE","PLAN_TABLE","DSN_DETCOST_TABLE","DSN_PREDICAT_TABLE","DSN_STRUCT_TABLE","DSN_FILTER_TABLE","DSN_SORT_TABLE",
    				"DSN_SORTKEY_TABLE","DSN_PGROUP_TABLE","DSN_PTASK_TABLE","DSN_PGRANGE_TABLE"};
    		if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, new StringBuilder("The explain table:").append(expTb).toString());}
    		boolean isMissing = isTbMissing(expTb,missingTb,context);
    		if(InputConst.isTraceEnabled()){InputConst.exitTraceOnly(className, methodName, new StringBuilder("The check result is:").append(isMissing).toString());}
    		return isMissing;
    	}
    	else if(context.isV7()) //v7
    	{
    		if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, "DB2 version is v7.");}
    		String[] expTb = new String[] {"DSN_STATEMNT_TABLE","PLAN_TABLE"};
    		if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, new StringBuilder("The explain table:").append(expTb).toString());}
    		boolean isMissing =  isTbMissing(expTb, missingTb,context);
    		if(InputConst.isTraceEnabled()){InputConst.exitTraceOnly(className, methodName, new StringBuilder("The check result is:").append(isMissing).toString());}
    		return isMissing;
    	}
    	else //other versions
    	{
    		// For versions other than v7 and v8, nothing is looked up and the answer is always
    		// "not missing", so missingTb is left unchanged.
    		if(InputConst.isTraceEnabled()){InputConst.exitTraceOnly(className, methodName, "The check result is: false");}
    		return false;
    	}
    }    

    
    /**
     * Checks whether any table is missing.
     * 
     * @param tables - Array of table names
     * @param missingTb -  Vector to get names of missing tables
     * @return true if some table is missing.
     * @throws DAException
     */
    private static boolean isTbMissing(String[] tables, Vector missingTb, AccessPlanGraphGenerationContext context) throws DAException
    {
    	final String methodName = "private static boolean isTbMissing(String[] tables, Vector missingTb)";
    	if(InputConst.isTraceEnabled()){InputConst.entryTraceOnly(className, methodName, "Began to check whether any table is missing.");}
    	String namelist = new String(""); 
    	// Each name is quoted for the IN list, so {"A","B"} gives "'A','B'"; tables must not be
    	// empty, because the last element is read unconditionally.
    	for(int i=0; i<tables.length-1;i++){namelist += ("'" + tables[i] + "'" + ",");}
	    namelist += ("'" + tables[tables.length-1] + "'");  
	    //construct the query
	    //TODO should we add Schema here?
    	String query = new StringBuilder().append("SELECT NAME FROM SYSIBM.SYSTABLES WHERE NAME IN(").append(namelist).append(") AND CREATOR = '")
    		   .append(escapeLiteral(context.getSqlid())).append("' ORDER BY NAME").toString();
    	if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, new StringBuilder("Query: ").append(query).toString());}
    	//creates the DynamicSQLExecutor
    	DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(context.getDbConnection());
    	sqlExecutor.setSQLStatement(query);
    	Vector existingTb = new Vector();
    	try
    	{
    		ResultSet rs = sqlExecutor.executeQuery();
    		while(rs.next())
    			existingTb.add(rs.getString("NAME").trim());
    	}
    	catch (ConnectionFailException conFailException) 
    	{
    		if(InputConst.isTraceEnabled()){InputConst.exceptionTraceOnly(conFailException, className, methodName, conFailException.getMessage());}
			// A lost connection is reported as its own error code and carries no token.
			throw new DAException(10104);
		}
    	catch (SQLException e) 
		{
    		// The SQLCODE and message become the single error token, so the caller can show the
    		// database's reason.
    		String [] errorToken = {new StringBuilder().append("SQLCODE=").append(e.getErrorCode()).append(" ").append(e.getMessage()).toString()};
    		if(InputConst.isTraceEnabled()){InputConst.exceptionTraceOnly(e, className, methodName, e.getMessage());}
    		throw new DAException(101005, errorToken);
		}
		catch (OSCSQLException oscsqlEx) 
		{
			if(InputConst.isTraceEnabled()){InputConst.exceptionTraceOnly(oscsqlEx, className, methodName, oscsqlEx.getMessage());}
			throw new DAException(101005);
		}		 
		finally
		{SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);}
		//checks the result
		for(int i=0; i<tables.length;i++)
		{
			// Matching is exact and case-sensitive, so the names in tables must be written exactly
			// as the catalog stores them.
			if(!existingTb.contains(tables[i]))
			{
				if(InputConst.isTraceEnabled()){InputConst.infoTraceOnly(className, methodName, new StringBuilder("The missing table is: ").append(tables[i]).toString());}
				// Missing names are appended and existing entries are kept, so the result also
				// counts anything the caller had already placed in missingTb.
				missingTb.add(tables[i]);
			}
		}
		if(missingTb.size() > 0)
		{
			if(InputConst.isTraceEnabled()){InputConst.exitTraceOnly(className, methodName, "Some tables were missing.");}
			return true;
		}
		if(InputConst.isTraceEnabled()){InputConst.exitTraceOnly(className, methodName, "No table was missing.");}
		return false;
    }

    /**
     * Doubles single quotes so the value can be placed inside an SQL string literal.
     * 
     * @param value - the literal value
     * @return the value with single quotes doubled
     */
    private static String escapeLiteral(String value)
    {
    	// A null sqlid is passed on as null, which the caller's StringBuilder writes as the text
    	// "null".
    	return value == null ? null : value.replace("'", "''");
    }

}
