/*
 * Writes a workload's statements into ADVISE_WORKLOAD as rows keyed by the workload name, reads
 * per-statement costs and relative improvements back from those rows, and deletes them again. Call
 * initialize first, because every other method uses the executor and workload it stores. Each
 * public method sets one statement from ManufactureWorkloadSQLs on the shared executor and then
 * runs it with bound parameters. The read methods return arrays sized by the workload's statement
 * count and store the row with statement number n at index n-1. They rely on insertWorkload
 * numbering statements from 1 in iteration order.
 */
package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.ia.luw.IAConfiguration;
import com.ibm.datatools.dsoe.ia.luw.exception.IAInvalidParameterException;
import com.ibm.datatools.dsoe.ia.luw.util.IATraceLogger;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ManufactureWorkload
{
	public static final String className = ManufactureWorkload.class.getName();
	private DynamicSQLExecutor dExec;
	private Workload workload;
	private IAConfiguration iaConfig;

	/**
	 * Only stores the references and checks none of them. A null executor or workload shows up
	 * later as a NullPointerException in whichever method uses it.
	 */
	public void initialize(DynamicSQLExecutor dExec, Workload workload, IAConfiguration iaConfig)
	{
		String methodName = "initialize";
		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className, methodName, "Start to initialize a ManufactureWorkload object. ");

		this.dExec = dExec;
		this.workload = workload;
		this.iaConfig = iaConfig;

		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className, methodName, "Finished to initialize it.");
	}

	/**
	 * Inserts every statement of the workload into ADVISE_WORKLOAD.
	 * @throws OSCSQLException 
	 */
	public void insertWorkload() throws ConnectionFailException, IAInvalidParameterException,
			OSCSQLException
	{
		String methodName = "insertWorkload";
		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className, methodName, "Start to manufacture a workload. ");

		SQLCollection sqls = workload.getStatements();
		SQLIterator sqlIter = sqls.iterator();
		SQL sql;

		// The insert statement is set once before the loop, and every row reuses it with new
		// parameters.
		dExec.setSQLStatement(ManufactureWorkloadSQLs.getSQL(ManufactureWorkloadSQLs.INSERT_WORKLOAD));

		int seq = 0;

		while (sqlIter.hasNext())
		{
			sql = sqlIter.next();
			// The seven types match, in order, the seven placeholders of the insert statement.
			ParaType[] paraTypes = new ParaType[] { ParaType.CHAR, ParaType.INTEGER,
					ParaType.CLOB, ParaType.VARCHAR, ParaType.INTEGER, ParaType.DOUBLE,
					ParaType.DOUBLE };
			// Values in column order: the workload name, a statement number that starts at 1, the
			// text without trailing semicolons, a fixed tag, then the fixed values 1, 1.0 and 1.0.
			// For example, the third statement the iterator returns has seq 2 and is stored as
			// number 3.
			Object[] paras = new Object[] { workload.getName(), 1 + seq, 
					removeSemicolonFromSQLText(sql.getText()),
					"QIA_TAG", 1, 1.0, 1.0 };

			dExec.executeUpdatePreparedStmt(paraTypes, paras);
			// seq advances only after the update returns, so the numbers stay consecutive and
			// follow iteration order.
			seq++;
		}

		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className, methodName, "Finished to create the workload: "
					+ workload.getName());
	}

	/**
	 * Removes every trailing semicolon, so "SELECT 1;;" becomes "SELECT 1". Null is returned as
	 * null. A semicolon followed by a space or newline stays, because endsWith checks only the
	 * last character.
	 */
	private String removeSemicolonFromSQLText(String sqltext) {
		if(sqltext == null)
	    	return null;
	    	
	    while(sqltext.endsWith(";"))
	    {
	    	sqltext = sqltext.substring(0, sqltext.length()-1);	    	
	    }
	    return sqltext;
	}

	/**
	 * Clean up the dummy workload
	 * @throws IAInvalidParameterException 
	 * @throws OSCSQLException 
	 */
	public void removeWorkload() throws ConnectionFailException, IAInvalidParameterException,
			OSCSQLException
	{
		String methodName = "removeWorkload";
		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className, methodName,
					"Start to clean up the dummy workload: " + workload.getName());

		// The delete matches on the name alone, so it removes every row with this workload's name,
		// including rows this object did not insert.
		dExec.setSQLStatement(ManufactureWorkloadSQLs
				.getSQL(ManufactureWorkloadSQLs.DELETE_WORKLOAD));

		ParaType[] paraTypes = new ParaType[] { ParaType.CHAR };
		Object[] paras = new Object[] { workload.getName() };

		dExec.executeUpdatePreparedStmt(paraTypes, paras);

		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className, methodName, "Finished to clean up the worklaod. ");
	}

	/**
	 * @return the relative cost improvement of each statement, indexed by statement number - 1
	 * @throws OSCSQLException 
	 * @throws IAInvalidParameterException 
	 * @throws SQLException 
	 */
	public double[] getImprovement() throws ConnectionFailException, OSCSQLException,
			SQLException, IAInvalidParameterException
	{
		String methodName = "getImprovement";
		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className, methodName,
					"Start to get the cost improvement for SQL statements. ");

		// The size comes from the current statement count. A STATEMENT_NO above that count, or
		// below 1, throws ArrayIndexOutOfBoundsException in the loop below.
		double[] benefits = new double[workload.getStatements().size()];

		// Statements for which the query returns no row keep 0.0, for example those whose
		// COST_BEFORE is not positive.
		for (int i = 0; i < benefits.length; i++)
		{
			benefits[i] = 0.0;
		}

		dExec.setSQLStatement(ManufactureWorkloadSQLs.getSQL(ManufactureWorkloadSQLs.GET_BENEFITS));

		ParaType[] paraTypes = new ParaType[] { ParaType.CHAR };
		Object[] paras = new Object[] { workload.getName() };

		ResultSet rs = dExec.executeQueryPreparedStmt(paraTypes, paras);

		while (rs.next())
		{
			// Example: a row with STMT_NO 3, COST_BEFORE 200 and COST_AFTER 150 yields IMPROVEMENT
			// (200-150)/200 = 0.25, which goes to index 2.
			int stmtNo = rs.getInt("STMT_NO");
			double improvement = rs.getDouble("IMPROVEMENT");
			benefits[stmtNo - 1] = improvement;
		}

		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className, methodName, "Finished to get the cost improvement.");

		return benefits;
	}

	/**
	 * @return the cost before of each statement, indexed by statement number - 1
	 * @throws OSCSQLException 
	 * @throws IAInvalidParameterException 
	 * @throws SQLException 
	 */
	public double[] getCostBefore() throws ConnectionFailException, OSCSQLException,
			SQLException, IAInvalidParameterException
	{
		String methodName = "getCostBefore";
		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className, methodName,
					"Start to get the cost before for SQL statements. ");

		double[] costBefore = new double[workload.getStatements().size()];

		for (int i = 0; i < costBefore.length; i++)
		{
			costBefore[i] = 0.0;
		}

		dExec.setSQLStatement(ManufactureWorkloadSQLs
				.getSQL(ManufactureWorkloadSQLs.GET_COST_BEFORE));

		ParaType[] paraTypes = new ParaType[] { ParaType.CHAR };
		Object[] paras = new Object[] { workload.getName() };

		ResultSet rs = dExec.executeQueryPreparedStmt(paraTypes, paras);

		// Unlike the benefits query, this one returns every row of the workload. A SQL NULL cost
		// is read by getDouble as 0.0.
		while (rs.next())
		{
			int stmtNo = rs.getInt("STMT_NO");
			double improvement = rs.getDouble("COST_BEFORE");
			costBefore[stmtNo - 1] = improvement;
		}

		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className, methodName, "Finished to get the cost before.");

		return costBefore;
	}

	/**
	 * @return the cost after of each statement, indexed by statement number - 1
	 * @throws OSCSQLException 
	 * @throws IAInvalidParameterException 
	 * @throws SQLException 
	 */
	public double[] getCostAfter() throws ConnectionFailException, OSCSQLException,
			SQLException, IAInvalidParameterException
	{
		String methodName = "getCostAfter";
		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className, methodName,
					"Start to get the cost after for SQL statements. ");

		double[] costAfter = new double[workload.getStatements().size()];

		for (int i = 0; i < costAfter.length; i++)
		{
			costAfter[i] = 0.0;
		}

		dExec.setSQLStatement(ManufactureWorkloadSQLs
				.getSQL(ManufactureWorkloadSQLs.GET_COST_AFTER));

		ParaType[] paraTypes = new ParaType[] { ParaType.CHAR };
		Object[] paras = new Object[] { workload.getName() };

		ResultSet rs = dExec.executeQueryPreparedStmt(paraTypes, paras);

		// Filled the same way as costBefore, with statement number n going to index n-1 and a SQL
		// NULL cost read as 0.0.
		while (rs.next())
		{
			int stmtNo = rs.getInt("STMT_NO");
			double improvement = rs.getDouble("COST_AFTER");
			costAfter[stmtNo - 1] = improvement;
		}

		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className, methodName, "Finished to get the cost after.");

		return costAfter;
	}

}
