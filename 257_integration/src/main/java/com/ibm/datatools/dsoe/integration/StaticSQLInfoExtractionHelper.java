/*
 * Finds the static SQL statement that a catalog entry describes and returns it as an SQL object.
 * One overload works from a package (collection id, package name, consistency token, statement
 * number) through SYSPACKSTMT and SYSPACKAGE. The other works from a plan (statement name, plan
 * name, statement number) through SYSSTMT and SYSPLAN. Each runs a catalog query for the query
 * number (and, for packages, the version), builds a filter from those values and generates the
 * matching statement collection. It returns the first entry whose NAME and STMTNO attributes equal
 * the inputs, and every failure is traced and turned into null, so null means either not found or
 * error.
 */
package com.ibm.datatools.dsoe.integration;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLCollectionGenerator;
import com.ibm.datatools.dsoe.common.input.SQLIterator;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * StaticSQLInfoExtractionHelper is a helper class for extracting static SQL info
 * from catalog tables: SYSIBM.SYSSTMT or SYSIBM.SYSPACKSTMT.
 *
 */
public class StaticSQLInfoExtractionHelper
{
	private static String className = StaticSQLInfoExtractionHelper.class.getName();

	/**
	 * Doubles single quotes so the value can be embedded in an SQL string literal.
	 */
	private static String escapeLiteral(String value)
	{
		// Doubles each single quote so the value stays inside one quoted literal: it's becomes
		// it''s, and null passes through as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Given a DB2 connection, an application id (the collection id for ddf thread), a statement name,
	 * a consistency token, and a statement number, this method extracts the SQL info for the 
	 * statement from the catalog table SYSPACKSTMT. 
	 *
	 * @param con The DB2 Connection.
	 * @param collid The application id (the collection id for ddf threads).
	 * @param name The statement name.
	 * @param contoken The consistency token.
	 * @param stmtno The statement number.
	 * @return The SQL for the static statement, or null if it is not found.
	 */
	static public SQL extractStaticInfo(Connection con, String collid, String name, String contoken,
			Integer stmtno) {
		String methodName = "static public StaticSQLInfo extractStaticInfo(Connection con, String collid, String name, String contoken,"
				+ "Integer stmtno)";
		

		if (IntUtil.isTraceEnabled()) {
			IntUtil.entryTraceOnly(className, methodName, "Enter the method.");

			IntUtil.traceOnly(className, methodName, "collid=" + collid);
			IntUtil.traceOnly(className, methodName, "name=" + name);
			IntUtil.traceOnly(className, methodName, "contoken=" + contoken);
			IntUtil.traceOnly(className, methodName, "stmtno=" + stmtno);
		}

		DynamicSQLExecutor executor = null;
		try {
			String qualifier = "SYSIBM";
			
			// Uppercased so it compares equal to the HEX() text of the stored token. A null
			// contoken throws here, and the catch block makes the method return null.
			String token = escapeLiteral(contoken.toUpperCase());
			
			// Joins each statement row to its package on collection, name, version and token, and
			// filters by the given collection, name, statement number and token. ORDER BY SEQNO
			// puts the lowest-sequence row first, and that is the only row read.
			String query = "SELECT A.QUERYNO, C.CREATOR, C.OWNER,C.VERSION FROM " 
			        + "\""+qualifier+"\"" + ".SYSPACKSTMT A" 
			        + " ," + "\""+qualifier+"\""+ ".SYSPACKAGE C WHERE  "
					+ " A.COLLID = C.COLLID AND A.LOCATION = '' AND A.LOCATION = C.LOCATION AND A.CONTOKEN = C.CONTOKEN AND "
					+ " A.NAME = C.NAME AND A.VERSION = C.VERSION AND A.COLLID='" + escapeLiteral(collid) 
					+ "' AND A.NAME='" + escapeLiteral(name) + "' AND STMTNO =" + stmtno+" AND HEX(A.CONTOKEN)='"+token
					+"' AND HEX(C.CONTOKEN)='"+token + "' ORDER BY SEQNO";
			
			

			executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
			executor.setSQLStatement(query);

			if (IntUtil.isTraceEnabled()) {
				IntUtil.traceOnly(className, methodName, "The query is " + query);
			}
			
			ResultSet rs = executor.executeQuery();

			if (rs.next()) {
				
				// A QUERYNO of -1 is replaced by the statement number: stmtno 42 gives queryno 42
				// for the filter.
				int queryno = rs.getInt("QUERYNO");
				if (queryno == -1) {
					queryno = stmtno.intValue();
				}
				String version = rs.getString("VERSION");
				
				// The executor is released once the first row has been read and before the
				// collection is built. On the exception path it is released in the catch block.
				SQLExecutorFactory.releaseSQLExecutor(executor);
				executor = null;

				// The filter selects by collection, package name, version and query number. Each
				// value is turned into a string, so a null version becomes the text null.
				List<Condition> planConditions = new ArrayList<Condition>();
				Condition cond1 = new Condition("SYSIBM.SYSPACKAGE.COLLID", "=", collid + "");
				planConditions.add(cond1);
				Condition cond2 = new Condition("SYSIBM.SYSPACKAGE.NAME", "=", name + "");
				planConditions.add(cond2);
				Condition cond3 = new Condition("SYSIBM.SYSPACKAGE.VERSION", "=", version + "");
				planConditions.add(cond3);
				Condition cond4 = new Condition("SYSIBM.SYSPACKSTMT.QUERYNO", "=", queryno + "");
				planConditions.add(cond4);

				// The generated collection can hold several statements, so the loop below picks
				// the one whose name and statement number match.
				Filter filter = FilterManager.createFilter(FilterType.PACKAGE, planConditions);
				SQLCollection sets = SQLCollectionGenerator.create(con, filter);

				SQLIterator sqls = sets.iterator();

				if (sqls != null) {
					while (sqls.hasNext()) {
						SQL sql = sqls.next();
						if (sql == null)
							continue;
						String name_ = (String) sql.getAttr("NAME");
						Integer stmtno_ = (Integer) sql.getAttr("STMTNO");
						// The name match is exact and case-sensitive. A null name, or a statement
						// without a STMTNO attribute, never matches.
						if (name != null && name.equals(name_) && stmtno_ != null && stmtno != null
								&& stmtno_.intValue() == stmtno.intValue()) {
							if (IntUtil.isTraceEnabled()) {
								IntUtil.exitTraceOnly(className, methodName, "Succeeded to find the static SQL.");
							}
							return sql;
						}
					}
					if (IntUtil.isTraceEnabled()) {
						IntUtil.exitTraceOnly(className, methodName, "No static SQL is found for the given conditions.");
					}
					// Reaching this point means the catalog row exists but the collection held no
					// matching statement.
					return null;
				}
				else {
					if (IntUtil.isTraceEnabled()) {
						IntUtil.exitTraceOnly(className, methodName, "No static SQL is found for the given conditions.");
					}
					return null;
				}
			}
			else {

				SQLExecutorFactory.releaseSQLExecutor(executor);
				executor = null;
				if (IntUtil.isTraceEnabled()) {
					IntUtil.exitTraceOnly(className, methodName, "No static SQL is found for the given conditions.");
				}
				return null;
			}
		}
		catch (Throwable e) {
			if (executor != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
			if (IntUtil.isTraceEnabled()) {
				IntUtil.exceptionTraceOnly(e, className, methodName, "Failed to find static SQL info: " + e.getMessage());
			}
		}

		return null;
	}

	/**
	 * Same steps as the package overload, but the catalog query joins SYSSTMT to SYSPLAN on plan
	 * name and creator. The filter uses only the plan name and the query number.
	 */
	static public SQL extractStaticInfo(Connection con, String name, String plname, Integer stmtno)
	{
		String methodName = "static public StaticSQLInfo extractStaticInfo(Connection con,String name,String plname,Integer stmtno)";
		

		if (IntUtil.isTraceEnabled()) {
			IntUtil.entryTraceOnly(className, methodName, "Enter the method.");

			IntUtil.traceOnly(className, methodName, "name=" + name);
			IntUtil.traceOnly(className, methodName, "plname=" + plname);
			IntUtil.traceOnly(className, methodName, "stmtno=" + stmtno);
		}

		DynamicSQLExecutor executor = null;
		try {
			String qualifier = "SYSIBM";
			
			// Reads the QUERYNO of the statement with the given name and number in the given plan;
			// only the first row by SEQNO is used.
			String query = "SELECT A.QUERYNO,C.CREATOR,A.PLNAME, A.NAME FROM " +"\""+qualifier+"\""+ ".SYSSTMT A, "
					+"\""+qualifier+"\""+ ".SYSPLAN C WHERE "
					+ "A.PLNAME = C.NAME AND A.PLCREATOR = C.CREATOR AND "
					+ "A.PLNAME=" + "'" + escapeLiteral(plname) + "'"
					+ "AND A.NAME=" + "'" + escapeLiteral(name) + "'" + " AND A.STMTNO=" + stmtno + " ORDER BY SEQNO";

			IntUtil.traceOnly(className, methodName, "The query is " + query);
			
			executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
			executor.setSQLStatement(query);

			ResultSet rs = executor.executeQuery();

			if (rs.next()) {
				
				int queryno = rs.getInt("QUERYNO");
				if (queryno == -1) {
					queryno = stmtno.intValue();
				}
				SQLExecutorFactory.releaseSQLExecutor(executor);
				executor = null;

				List<Condition> planConditions = new ArrayList<Condition>();
				Condition cond1 = new Condition("SYSIBM.SYSPLAN.NAME", "=", plname + "");
				planConditions.add(cond1);
				Condition cond2 = new Condition("SYSIBM.SYSSTMT.QUERYNO", "=", queryno + "");
				planConditions.add(cond2);

				// The statement name is not part of this filter, so the loop below does the name
				// check that narrows the plan's statements to one.
				Filter filter = FilterManager.createFilter(FilterType.PLAN, planConditions);
				SQLCollection sets = SQLCollectionGenerator.create(con, filter);

				SQLIterator sqls = sets.iterator();

				if (sqls != null) {
					while (sqls.hasNext()) {
						SQL sql = sqls.next();
						if (sql == null)
							continue;
						String name_ = (String) sql.getAttr("NAME");
						Integer stmtno_ = (Integer) sql.getAttr("STMTNO");
						if (name != null && name.equals(name_) && stmtno_ != null && stmtno != null
								&& stmtno_.intValue() == stmtno.intValue()) {
							if (IntUtil.isTraceEnabled()) {
								IntUtil.exitTraceOnly(className, methodName, "Succeeded to find the static SQL.");
							}
							return sql;
						}
					}
					if (IntUtil.isTraceEnabled()) {
						IntUtil.exitTraceOnly(className, methodName, "No static SQL is found for the given conditions.");
					}
					return null;
				}
				else {
					if (IntUtil.isTraceEnabled()) {
						IntUtil.exitTraceOnly(className, methodName, "No static SQL is found for the given conditions.");
					}
					return null;
				}
			}
			else {
				// With no catalog row, the executor is released at once and null is returned
				// without building a collection.
				SQLExecutorFactory.releaseSQLExecutor(executor);
				executor = null;
				if (IntUtil.isTraceEnabled()) {
					IntUtil.exitTraceOnly(className, methodName, "No static SQL is found for the given conditions.");
				}
				return null;
			}
		}
		catch (Throwable e) {
			if (executor != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
			if (IntUtil.isTraceEnabled()) {
				IntUtil.exceptionTraceOnly(e, className, methodName, "Failed to find static SQL info: " + e.getMessage());
			}
		}

		return null;
	}
}
