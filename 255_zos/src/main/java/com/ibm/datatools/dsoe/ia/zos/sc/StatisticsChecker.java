package com.ibm.datatools.dsoe.ia.zos.sc;

import com.ibm.datatools.dsoe.common.da.IAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.zos.util.ColGroupColNoUtil;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The class is responsible for getting statistics information from catalog.
 */
public class StatisticsChecker
{	
    private static final String className = StatisticsChecker.class.getName();

    /**
     * Get table statistics information from DB2 catalog
     * 
     * @param con connection used to access catalog
     * @param tableStats things about tables
     * @return warning message
     * @throws StaticSQLExecutorException
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws SQLException
     */
	public static OSCMessage getTableStatistics(Connection con,
			                                    TableStatistics[] tableStats)
			throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		final String methodName = "getTableStatistics";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		OSCMessage warning = null;
		String token = "";

		// for sql substitution, such as IN clause substitution with ?
		StaticSQLExecutor sExecutor = null;
		// used to substitute in clause, avoid to build the clause dynamic
		String[] tableNames = StatisticsChecker.getTableNames(tableStats);
		HashMap tablesMap = StatisticsChecker.getTablesMap(tableStats);
		
		try{
			//Initialize the static sql executor
			sExecutor = SQLExecutorFactory.newStaticSQLExecutor(con, IAStaticSQLExecutorImpl.class.getName());
			
	        // query 30 tables at a time
			int size = tableNames.length;
			// Tables are looked up in fixed batches of 30 names, and each batch is one execution
			// of query 900. The round count is a ceiling division, so 65 names give (64/30)+1 = 3
			// rounds, filled as 30, 30 and 5. Zero names give zero rounds, and no query runs.
			int round = (size > 0) ? (size-1)/30+1 : 0;
			String[] lTableNames = new String[30];
			for(int i=0;i<round;i++){
				int partLength = (30 < (size-(i*30))) ? 30 : (size-(i*30));
				for(int j=0;j<partLength;j++){
					lTableNames[j]=tableNames[(i*30)+j];
				}
				//if the last time, fill up the rest part with empty string
				if(partLength<30){
					// The batch array is reused across rounds. On a short final round, the slots
					// past partLength still hold names from the previous round. Blanking them
					// stops those tables from being queried and matched a second time.
					for(int j=partLength;j<30;j++){
						lTableNames[j]="";
					}
				}
		    	//Get the ResultSet through executing query
				ResultSet rs = sExecutor.executeQuery(900, new ParaType[]{ParaType.STRING_ARRAY}, new Object[]{lTableNames});
				
				//fetch results and get table statistic information
				TableStatistics value = null;
				while(rs.next()){
					// Catalog values are trimmed before the key is built. The key must match the
					// creator.name form built in getTablesMap, or the row is dropped.
					String key = rs.getString("TCREATOR").trim()+"."+rs.getString("TNAME").trim();
					
					value = (TableStatistics)tablesMap.get(key);
					// The query filters on table name only, so it can return rows for other
					// creators. Those rows find no map entry and are skipped.
					if(value==null) continue;
					
				    //Get stat information from db2 catalog, using a default cardinality if it is missing
					double tableCardf = rs.getDouble("TCARDF");
					// A TCARDF of -1 means no cardinality is recorded. The table is given 10000 as
					// a default and is added to the comma-separated list that feeds the warning.
					if(tableCardf==-1){
						value.setCardinality(10000.0);
						token += rs.getString("TCREATOR") + "." + rs.getString("TNAME") + ",";
						if(WIATraceLogger.isTraceEnabled()){
							WIATraceLogger.traceInfo(className, methodName, 
									"Missing table cardinality: "+rs.getString("TCREATOR") + "." + rs.getString("TNAME"));
						}
					}
					else
							value.setCardinality(rs.getDouble("TCARDF"));
					// The stats time is set for every matched row, including those that fell back
					// to the default cardinality.
					value.setStatsTime(rs.getTimestamp("TSTATSTIME"));
				}
		
				//remind for schema issue
				if(token.length()>0){
					// This drops the trailing comma left by the token building above, so
					// "A.T1,B.T2," becomes "A.T1,B.T2".
					String missingTables = token.substring(0, token.length()-1);
					String[] tokens = {missingTables};
				    warning = new OSCMessage("08011101",tokens);
					if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()){
						WIATraceLogger.logWarning(className, methodName, "Warning: Missing table cardinality is found for "+missingTables);
					}
				}else if(WIATraceLogger.isTraceEnabled()) 
					WIATraceLogger.traceExit(className, methodName, "No missing table cardinality.");		}
		
		}catch(StaticSQLExecutorException e){
			if(WIATraceLogger.isTraceEnabled()){
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		}catch(ConnectionFailException e){
			if(WIATraceLogger.isTraceEnabled()){
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		}catch(OSCSQLException e){
			if(WIATraceLogger.isTraceEnabled()){
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		}catch(SQLException e){
			if(WIATraceLogger.isTraceEnabled()){
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		}finally{
			//Release the sql executor 
			SQLExecutorFactory.releaseSQLExecutor(sExecutor);	
		}
		
		if(WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
		return warning;
	}
	
	
    /**
     * Get column statistics information from DB2 catalog
     * 
     * @param con connection used to access catalog
     * @param tableStats things about tables
     * @return success or fail
     * @throws StaticSQLExecutorException
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws SQLException
     */
	public static boolean getColumnStatistics(Connection con, TableStatistics [] tableStats)
	        throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		final String methodName = "getColumnStatistics";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		boolean retValue = true;

		// for sql substitution, such as IN clause substitution with ?
		StaticSQLExecutor sExecutor = null;
		// used to substitute in clause, avoid to build the clause dynamic
		String[] tableNames = StatisticsChecker.getTableNames(tableStats);
		HashMap columnsMap = StatisticsChecker.getColumnsMap(tableStats);

		try{
			//Initialize the static sql executor
			sExecutor = SQLExecutorFactory.newStaticSQLExecutor(con, IAStaticSQLExecutorImpl.class.getName());
			
	        // query 30 tables at a time
			int size = tableNames.length;
			int round = (size > 0) ? (size-1)/30+1 : 0;
			String[] lTableNames = new String[30];
			for(int i=0;i<round;i++){
				int partLength = (30 < (size-(i*30))) ? 30 : (size-(i*30));
				for(int j=0;j<partLength;j++){
					lTableNames[j]=tableNames[(i*30)+j];
				}
				//if the last time, fill up the rest part with empty string
				if(partLength<30){
					for(int j=partLength;j<30;j++){
						lTableNames[j]="";
					}
				}
		    	//Get the ResultSet through executing query 
				ResultSet rs = sExecutor.executeQuery(901, new ParaType[]{ParaType.STRING_ARRAY}, new Object[]{lTableNames});
				
				//fetch results and get column statistic information 
				ColumnStatistics value = null;
				while(rs.next()){
					// The key is creator.table.column, the same form getColumnsMap builds, so that
					// each catalog row updates its ColumnStatistics directly.
					String key = rs.getString("CTBCREATOR").trim()+"."+rs.getString("CTBNAME").trim()+"."+rs.getString("CNAME").trim();
					
					value = (ColumnStatistics)columnsMap.get(key);
					if(value==null) continue;
						//Get stats info from db2 catalog  		    		
						value.setCardinality(rs.getDouble("CCOLCARDF"));
						value.setStatsTime(rs.getTimestamp("CSTATSTIME"));
						// A negative column cardinality makes the method return false. The scan
						// still continues, so all other matched columns are updated.
						if(value.getCardinality()<0)
							retValue = false;
					}
				}			
		}catch(StaticSQLExecutorException e){
			if(WIATraceLogger.isTraceEnabled()){
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		}catch(ConnectionFailException e){
			if(WIATraceLogger.isTraceEnabled()){
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		}catch(OSCSQLException e){
			if(WIATraceLogger.isTraceEnabled()){
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		}catch(SQLException e){
			if(WIATraceLogger.isTraceEnabled()){
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		}finally{
			//Release the sql executor 
			SQLExecutorFactory.releaseSQLExecutor(sExecutor);	
		}
		
		if(WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
		return retValue;
	}
	
    /**
     * Get colgroup statistics information from DB2 catalog
     * 
     * @param con connection used to access catalog
     * @param tableStats things about tables
     * @return success or fail
     * @throws StaticSQLExecutorException
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws SQLException
     */
	public static boolean getColgroupStatistics(Connection con,
			                                    TableStatistics[] tableStats)
			throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		final String methodName = "getColgroupStatistics";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		boolean retValue = true;

		// for sql substitution, such as IN clause substitution with ?
		StaticSQLExecutor sExecutor = null;
		// used to substitute in clause, avoid to build the clause dynamic
		String[] tableNames = StatisticsChecker.getTableNames(tableStats);
		HashMap colGroups = StatisticsChecker.getColGroupsMap(tableStats);
		
		ColgroupStatistics value = null;
		Object tempValue = null;
		try {
			//Initialize the static sql executor
			sExecutor = SQLExecutorFactory.newStaticSQLExecutor(con, IAStaticSQLExecutorImpl.class.getName());
			
	        // query 30 tables at a time
			int size = tableNames.length;
			int round = (size > 0) ? (size-1)/30+1 : 0;
			String[] lTableNames = new String[30];
			for(int i=0;i<round;i++){
				int partLength = (30 < (size-(i*30))) ? 30 : (size-(i*30));
				for(int j=0;j<partLength;j++){
					lTableNames[j]=tableNames[(i*30)+j];
				}
				//if the last time, fill up the rest part with empty string
				if(partLength<30){
					for(int j=partLength;j<30;j++){
						lTableNames[j]="";
					}
				}
		    	//Get the ResultSet through executing query 
				ResultSet rs = sExecutor.executeQuery(902, 
						new ParaType[]{ParaType.STRING_ARRAY}, new Object[]{lTableNames});
			
				//fetch results and get colgroup statistic information 
				while(rs.next()){
					// The column numbers are normalized through sortByColNO on both this side and
					// in getColGroupsMap. This lets the same group match even if its numbers are
					// listed in a different order.
					String key = rs.getString("DTBOWNER").trim()+"."+rs.getString("DTBNAME").trim()+"."+ColGroupColNoUtil.sortByColNO(rs.getString("DCOLGROUPCOLNO"));
					
					// either a single ColgroupStatistics or an ArrayList of them
					tempValue = colGroups.get(key);
					if(tempValue==null) continue;
						
						// Several requested colgroups can share one key. Each of them receives the
						// same catalog cardinality and time.
						if(tempValue instanceof ArrayList){
							ArrayList tempAry = (ArrayList)tempValue;
							for(int j=0;j<tempAry.size();j++){
								value = (ColgroupStatistics)tempAry.get(j);
								//Get stats info from db2 catalog  
								value.setCardinality(rs.getDouble("DCARDF"));
								value.setStatsTime(rs.getTimestamp("DSTATSTIME"));
							}
						}
						else{
							value = (ColgroupStatistics)tempValue;
							value.setCardinality(rs.getDouble("DCARDF"));
							value.setStatsTime(rs.getTimestamp("DSTATSTIME"));
						}
						// Only the last colgroup assigned is tested. Because every entry under a
						// key gets the same cardinality, this stands for the whole group.
						if(value.getCardinality()<0)
							retValue = false;
				}
			}
		}catch(StaticSQLExecutorException e){
			if(WIATraceLogger.isTraceEnabled()){
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		}catch(ConnectionFailException e){
			if(WIATraceLogger.isTraceEnabled()){
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		}catch(OSCSQLException e){
			if(WIATraceLogger.isTraceEnabled()){
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		}catch(SQLException e){
			if(WIATraceLogger.isTraceEnabled()){
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			throw e;
		}finally{
			//Release the sql executor 
			SQLExecutorFactory.releaseSQLExecutor(sExecutor);	
		}
		
		if(WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
		return retValue;
	}
	
    /**
     * Get all statistics information from DB2 catalog
     * 
     * @param con connection used to access catalog
     * @param tableStats things about tables
     * @return success or fail
     * @throws StaticSQLExecutorException
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws SQLException
     */
	public static boolean getAllStatistics(Connection con, TableStatistics [] tableStats)
	        throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		
		final String methodName = "getAllStatistics";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		boolean retValue = false;

		// Any missing table cardinality produces a warning, and the call then stops here with
		// false. In that case column and colgroup statistics are never fetched.
		if (getTableStatistics(con, tableStats) != null) {
		    return false;
		}
		// The && short-circuits, so colgroup statistics are skipped when any column cardinality is
		// negative.
		retValue = getColumnStatistics(con, tableStats)
		    && getColgroupStatistics(con, tableStats);
		if(WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");	
		return retValue;
	}


    /**
     * Get map info for input statistics information
     * 
     * @param tableStats things about tables
     * @return map info for statistics information
     */
	private static HashMap getTablesMap(TableStatistics[] tableStats) {
		final String methodName = "getTablesMap";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		// The key is creator.name, untrimmed. Lookups from catalog rows use trimmed values, so the
		// names passed in must carry no padding in order to match.
		HashMap retValue = new HashMap(tableStats.length);
		for (int i = 0; i < tableStats.length; i++) {
			// If two entries share the same creator and name, the later one replaces the earlier
			// one. Only the last entry is updated from the catalog.
			retValue.put(tableStats[i].getCreator() + "." + tableStats[i].getName(), tableStats[i]);
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
		return retValue;
	}
	
	
    /**
     * Get map info for input column statistics information
     * 
     * @param tableStats things about tables
     * @return map info for column statistics information
     */
	private static HashMap getColumnsMap(TableStatistics[] tableStats) {
		final String methodName = "getColumnsMap";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		HashMap retValue = new HashMap(tableStats.length);
		ColumnStatistics[] colStats;
		for (int i = 0; i < tableStats.length; i++) {
			colStats = tableStats[i].getColumns();
			for (int j = 0; j < colStats.length; j++) {
				// Keys are creator.table.column. A duplicate column under one table keeps only the
				// last ColumnStatistics.
				retValue.put(tableStats[i].getCreator() + "." + tableStats[i].getName() + "."
						+ colStats[j].getName(), colStats[j]);
			}

		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
		return retValue;
	}
	
    /**
     * Get map info for input colgroup statistics information
     * 
     * @param tableStats things about tables
     * @return map info for colgroup statistics information
     */
	private static HashMap getColGroupsMap(TableStatistics[] tableStats) {
		final String methodName = "getColGroupsMap";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		HashMap retValue = new HashMap(tableStats.length);
		ColgroupStatistics[] colGroupStats;
		for (int i = 0; i < tableStats.length; i++) {
			colGroupStats = tableStats[i].getColgroups();
			for (int j = 0; j < colGroupStats.length; j++) {
				// Column numbers are sorted here so this key matches the sorted DCOLGROUPCOLNO
				// used in getColgroupStatistics.
				String key = tableStats[i].getCreator() + "." + tableStats[i].getName() + "."+ColGroupColNoUtil.sortByColNO(colGroupStats[j].getColnos());
				Object value = retValue.get(key);
				// The first colgroup under a key is stored bare. A second one turns the entry into
				// an ArrayList holding both, and any further ones are appended. Readers must
				// therefore handle both shapes.
				if (value != null) {
					if(value instanceof ArrayList){
						((ArrayList)value).add(colGroupStats[j]);
					}
					else{
						ArrayList  colGroupStatsAry =new ArrayList(2);
						colGroupStatsAry.add(value);
						colGroupStatsAry.add(colGroupStats[j]);
						retValue.put(key, colGroupStatsAry);
					}
				} else {
				    retValue.put(key, colGroupStats[j]);
				}
			}
		}
		
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
		return retValue;
	}
	
    /**
     * Get table name of statistics information
     * 
     * @param tableStats things about tables
     * @return table name
     */
	private static String[] getTableNames(TableStatistics[] tableStats) {
		final String methodName = "getTableNames";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		String[] tableNames = new String[tableStats.length];
		for (int i = 0; i < tableNames.length; i++) {
			// Only names are collected, without creators. Tables that share a name across creators
			// are sent once per entry, and their rows are told apart later by the creator.name
			// keys.
			tableNames[i] = tableStats[i].getName();
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
		return tableNames;
	}
}
