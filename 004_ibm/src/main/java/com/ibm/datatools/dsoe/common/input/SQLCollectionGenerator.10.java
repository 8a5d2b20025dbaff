package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SQLCollectionGenerator {
    
	/**
	 * Returns total number of plans matching the specified filter.
	 * @param connection connection to the database
	 * @param filterCondition specified filter condition
	 * @return total number of plans
	 * @throws ConnectionFailException if the connection to the database fails
	 * @throws OSCSQLException if a database exception happens
	 * @throws SQLException if a SQL exception happens
	 */
	private int getTotalNumPlan(Connection connection, String filterCondition) throws ConnectionFailException,
			OSCSQLException, SQLException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		int totalNum1 = -1;
		int totalNum2 = -1;

		//get the first part
        String query1 =  
		" SELECT COUNT(*) AS TOTAL_NUM1  FROM SYSIBM.SYSSTMT A, " +
				" SYSIBM.SYSPLAN C " +
				" WHERE A.PLNAME = C.NAME " +
				" AND A.PLCREATOR = C.CREATOR " +
				"  AND A.EXPLAINABLE in ( 'Y', '')" +
				"   AND C.VALID IN ( 'A', 'H', 'Y' )" + 
				"  AND C.OPERATIVE = 'Y' " +
				" AND A.QUERYNO > -1 " +
				"  AND ";
		query1 = query1 + filterCondition;		

		sqlExecutor.setSQLStatement(query1);
		ResultSet rs = sqlExecutor.executeQuery();
		while (rs.next()){
			totalNum1 = rs.getInt("TOTAL_NUM1");
		}
		rs.close();

        //get the second part
        String query2 = "      SELECT COUNT(*) AS TOTAL_NUM2" +
				"\t\t\t\t\t        FROM SYSIBM.SYSPACKSTMT A," +					
				"\t\t\t\t\t        SYSIBM.SYSPACKAGE C," +						
				"\t\t\t\t\t        SYSIBM.SYSPLAN P," +						
				"\t\t\t\t\t        SYSIBM.SYSPACKLIST L" +
				"\t\t\t\t\t        WHERE P.NAME = L.PLANNAME" +						
				"\t\t\t\t\t        AND ((L.NAME=C.NAME AND L.COLLID=C.COLLID AND C.LOCATION='') OR" +			
				"\t\t\t\t\t        (L.NAME=C.NAME AND L.COLLID='*' AND L.LOCATION='') OR" +
				"\t\t\t\t\t          (L.NAME='*' AND L.COLLID=C.COLLID AND C.LOCATION=''))" +
				"\t\t\t\t\t       AND A.COLLID=C.COLLID AND A.LOCATION=C.LOCATION AND C.LOCATION=''" +
				"\t\t\t\t\t       AND A.NAME=C.NAME AND A.VERSION=C.VERSION" +
				"\t\t\t\t\t       AND A.EXPLAINABLE IN ('Y','') AND C.VALID IN ('A','H','Y')" +
				"\t\t\t\t     \t\tAND C.OPERATIVE='Y' AND A.QUERYNO>-1" +
				"\t\t\t\t\t\t       AND ";
		query2 = query2 + filterCondition;        

		sqlExecutor.setSQLStatement(query2);		
		ResultSet rs2 = sqlExecutor.executeQuery();
		while (rs2.next()){
			totalNum2 = rs2.getInt("TOTAL_NUM2");		
		}
		rs2.close();
		return totalNum1+totalNum2;
	}

	/**
	 * Returns total number of packages matching the specified filter.
	 * @param connection connection to the database
	 * @param filterCondition specified filter condition
	 * @return total number of packages
	 * @throws ConnectionFailException if the connection to the database fails
	 * @throws OSCSQLException if a database exception happens
	 * @throws SQLException if a SQL exception happens
	 */
	private int getTotalNumPackage(Connection connection,String filterCondition) throws ConnectionFailException,
			OSCSQLException, SQLException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		String query = "SELECT COUNT(*) AS TOTAL_NUM" +
				"\t\t\t\t\t\t\tFROM SYSIBM.SYSPACKSTMT A," +
				"\t\t\t\t\t\t\tSYSIBM.SYSPACKAGE C" +
				"\t\t\t\t\t\t\tWHERE C.LOCATION = ''" +
				"\t\t\t\t\t\t\tAND A.LOCATION = C.LOCATION" +
				"\t\t\t\t\t\t\tAND A.COLLID = C.COLLID" +
				"\t\t\t\t\t\t    AND A.NAME = C.NAME" +
				"\t\t\t\t\t\t    AND A.CONTOKEN = C.CONTOKEN" +
				"\t\t\t\t\t\t    AND A.VERSION = C.VERSION" +
				"\t\t\t\t\t\t    AND A.EXPLAINABLE in ( 'Y', '')" +
				"\t\t\t\t\t\t    AND C.VALID IN ( 'A', 'H', 'Y' )" +
				"\t\t\t\t\t\t    AND C.OPERATIVE = 'Y'" +
				"\t\t\t\t\t\t    AND A.QUERYNO > -1" +
				"\t\t\t\t\t\t    AND ";


		query = query + filterCondition;

		sqlExecutor.setSQLStatement(query);		
		ResultSet rs = sqlExecutor.executeQuery();
		int totalNum=-1;
		while (rs.next()){
			totalNum = rs.getInt("TOTAL_NUM");
		}

		return totalNum;
	}
	
    /**
     * Create a SQLCollection for ZOS trigger/routine
     * @param connection connection to the database
     * @param schema schema name of trigger/routine
     * @param triggerName name of trigger/routine
     * @return the collection of SQL statements of the trigger/routine
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws StaticSQLExecutorException
     */
    public static SQLCollection createForZOSTrigger(Connection connection ,String schema, String triggerName)
			throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException {
		String query = zosTriggerQuery;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);

		ParaType[] paraTypes = new ParaType[2];
		paraTypes[0] = ParaType.VARCHAR;
		paraTypes[1] = ParaType.VARCHAR;

		Object[] paras = new Object[2];
		paras[0] = triggerName;
		paras[1] = schema;

		sqlExecutor.setSQLStatement(query);
		ResultSet rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras); 
		return new SQLCollectionFromZOSTrigger(rs, sqlExecutor, connection);
	}

}
