package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionConstants;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DAConst;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 *         Provides static methods to manage the basic tables for OSC.
 * 
 */
public class TableManager {
	/**
	 * Common name used in every log and trace call of this class.
	 */
	static final String className = TableManager.class.getName();

	public static final int TABLES_MISSING = 0;

	public static final int TABLES_EXIST_ALL = 1;

	public static final int TABLES_EXIST_EXTERNAL = 2;

	private static final String GET_CURRENT_SQLID = "SELECT CURRENT SQLID FROM SYSIBM.SYSDUMMY1";

	private static final String GET_CURRENT_SCHEMA = "SELECT CURRENT SCHEMA FROM SYSIBM.SYSDUMMY1";

	/**
	 * Holds subsystem properties keyed by subsystem ID. The key comes from getSubsystemID, so
	 * unknown connections share one key.
	 */
	private static HashMap subSystemMap = new HashMap();

	private static boolean useCache = true;

	/**
	 * Caches the SYSADM check per connection; entries of closed connections are removed on the
	 * next check.
	 */
	private static HashMap<Connection, Boolean> connIsSysadmHash = new HashMap<Connection, Boolean>();

	/**
	 * Creates a RDS database.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param dbName
	 *            The name of the RDS database to be created
	 * @param bpName
	 *            The buffer pool of the database.
	 * @param indexbp
	 *            The buffer pool of the index of the default table space.
	 * @param storgroup
	 *            The storage group for the database
	 * @param ccsid
	 *            The database ccsid,can set one of the ASCII, UNICODE ,EBCDIC
	 *            ,or it is NULL.
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connect object.
	 */
	public static synchronized void createDB(Connection con, String dbName,
			String bpName, String indexbp, String storgroup, String ccsid)
			throws OSCSQLException, ConnectionFailException {
		String methodName = "void createDB(Connection con, String qualifier, String dbName, String bpName, String indexbp,"
				+ "String storgroup, String ccsid)";
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst
					.entryLogTrace(className, methodName,
							"Began to create the database.");
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.infoLogTrace(className, methodName, "Database: "
					+ dbName);
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.infoLogTrace(className, methodName, "Bufferpool: "
					+ bpName);
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.infoLogTrace(className, methodName, "Index Bufferpool: "
					+ indexbp);
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.infoLogTrace(className, methodName, "CCSID: " + ccsid);

		StringBuffer sb = new StringBuffer();
		sb.append("CREATE DATABASE " + dbName + " \n");
		if (bpName != null && !bpName.equals(""))
			sb.append("BUFFERPOOL " + bpName + " \n");
		if (indexbp != null && !indexbp.equals(""))
			sb.append("INDEXBP " + indexbp + " \n");
		if (storgroup != null && !storgroup.equals(""))
			sb.append("STOGROUP " + storgroup + "\n");
		if (ccsid != null && !ccsid.equals(""))
			sb.append("CCSID " + ccsid + " \n");
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		try {
			sqlExecutor.setSQLStatement(sb.toString());
			sqlExecutor.executeUpdate();
			if (!con.getAutoCommit())
				con.commit();
		} catch (SQLException sqlEx) {
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.exitLogTrace(className, methodName,
					"Succeeded to create the database.");
	}

	
/**
* Creates a RDS table space.
*
* @param con
*            The connection object connecting to the RDS.
* @param dbName
*            The name of the RDS database which the table space is to be
*            created in.
* @param tsName
*            The RDS table space that is to be created.
* @param segsize
*            The segment size of the table space.
* @param storgroup
*            The storgroup for the table space .
* @param priqty
*            The primary space allocation in a tablespace.
* @param secqty
*            The secondary space allocation in a tablespace.
* @param freepage
*            The number of pages to be loaded before a free page is left
*            free.
* @param pctfree
*            The percentage of each page to be left free when the tablespace
*            is loaded.
* @param bpName
*            The buffer pool of the table space.
* @param ccsid
*            The table space ccsid.
* @throws OSCSQLException
*             Indicates that a SQL exception was encountered.
* @throws ConnectionFailException
*             Indicates that the exception for an invalid connect object.
*/
public static synchronized void createTS(Connection con, String dbName, String tsName,
		int segsize, String storgroup, int priqty, int secqty, int freepage,
		int pctfree, String bpName, String ccsid) throws OSCSQLException,
		ConnectionFailException {
	String methodName = "void createTS(Connection con, String qualifier, String dbName, String tsName, int segsize,"
			+ "String storgroup, int priqty, int secqty, int freepage,"
			+ "int pctfree, String bpName, String ccsid)";
	if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
		AdminConst.entryLogTrace(className, methodName,
	"Began to create the table space.");
	if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
		AdminConst
				.infoLogTrace(className, methodName, "Database: " + dbName);
	if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
		AdminConst.infoLogTrace(className, methodName, "Tablespace: " + tsName);
	if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
		AdminConst.infoLogTrace(className, methodName, "SEGSIZE: " + segsize);
	if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
		AdminConst.infoLogTrace(className, methodName, "Storage Group: "
				+ storgroup);
	if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
		AdminConst.infoLogTrace(className, methodName, "PRIQTY: " + priqty);
	if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
		AdminConst.infoLogTrace(className, methodName, "SECQTY: " + secqty);
	if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
		AdminConst.infoLogTrace(className, methodName, "FREEPAGE: " + freepage);
	if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
		AdminConst.infoLogTrace(className, methodName, "PCTFREE: " + pctfree);
	if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
		AdminConst.infoLogTrace(className, methodName, "Bufferpool: " + bpName);
	if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
		AdminConst.infoLogTrace(className, methodName, "CCSID: " + ccsid);

	StringBuffer sb = new StringBuffer();
	sb.append("CREATE TABLESPACE " + tsName + " \n");
	// With no database name, the table space is created in DSNDB04.
	if (dbName != null && !dbName.equals(""))
		sb.append("IN " + dbName + " \n");
	else
		sb.append("IN DSNDB04 \n");
	// A zero value means the clause is left out, so the database default applies. The same rule
	// holds for the numeric clauses below.
	if (segsize != 0)
		sb.append("SEGSIZE " + segsize + " \n");
	if (storgroup != null && !storgroup.equals(""))
		sb.append("USING STOGROUP " + storgroup + "\n");
	if (priqty != 0)
		sb.append("PRIQTY " + priqty + " \n");
	if (secqty != 0)
		sb.append("SECQTY " + secqty + " \n");
	if (freepage != 0)
		sb.append("FREEPAGE " + freepage + " \n");
	if (pctfree != 0)
		sb.append("PCTFREE " + pctfree + " \n");
	if (bpName != null && !bpName.equals(""))
		sb.append("BUFFERPOOL " + bpName + " \n");
	if (ccsid != null && !ccsid.equals(""))
		sb.append("CCSID " + ccsid + " \n");
	DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
			.newDynamicSQLExecutor(con);
	sqlExecutor.setSQLStatement(sb.toString());
		try {
			sqlExecutor.executeUpdate();
			if (!con.getAutoCommit())
				con.commit();
		} catch (SQLException sqlEx) {
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.exitLogTrace(className, methodName,
			  "Succeeded to create the table space.");
	}
	/**
	 * Creates a Large RDS table space.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param dbName
	 *            The name of the RDS database which the table space is to be
	 *            created in.
	 * @param tsName
	 *            The large RDS table space that is to be created.
	 * @param bpName
	 *            The buffer pool of the table space.
	 * @param ccsid
	 *            The table space ccsid.
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connect object.
	 */
	public static synchronized void createLargeTS(Connection con, String dbName,
			String tsName, String bpName, String ccsid) throws OSCSQLException,
			ConnectionFailException {
		String methodName = "void createLargeTS(Connection con,String qualifier, String dbName, String tsName, String bpName, String ccsid)";
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, methodName,
					"Began to create the Large tablespace.");
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.infoLogTrace(className, methodName, "Database: "
					+ dbName);
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.infoLogTrace(className, methodName, "Tablespace: "
					+ tsName);
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.infoLogTrace(className, methodName, "Bufferpool: "
					+ bpName);
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.infoLogTrace(className, methodName, "CCSID: " + ccsid);
		StringBuffer sb = new StringBuffer();
		sb.append("CREATE LARGE TABLESPACE " + tsName + " \n");
		// Unlike createTS, a missing database name leaves out the IN clause entirely. The ccsid
		// argument is only logged, never used.
		if (dbName != null && !dbName.equals(""))
			sb.append("IN " + dbName + " \n");
		if (bpName != null && !bpName.equals(""))
			sb.append("BUFFERPOOL " + bpName + " \n");
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(sb.toString());
		try {
			sqlExecutor.executeUpdate();
			if (!con.getAutoCommit())
				con.commit();
		} catch (SQLException sqlEx) {
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} catch (OSCSQLException ex) {
			throw ex;
		} catch (ConnectionFailException ex) {
			throw ex;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.exitLogTrace(className, methodName,
					"Succeeded to create the LARGE tablespace.");
	}

	/**
	 * Creates a LOB table space.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param dbName
	 *            The name of the RDS database which the table space is to be
	 *            created in.
	 * @param tsName
	 *            The LOB RDS table space that is to be created.
	 * @param bpName
	 *            The buffer pool of the table space.
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connect object.
	 */
	public static synchronized void createLOBTS(Connection con, String dbName,
			String tsName, String bpName) throws OSCSQLException,
			ConnectionFailException {
		String methodName = "void createLOBTS(Connection con,String qualifier, String dbName, String tsName, String bpName, String ccsid)";
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, methodName,
					"Began to create the LOB tablespace.");
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst
					.infoLogTrace(className, methodName, "Database: " + dbName);
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.infoLogTrace(className, methodName, "Tablespace: "
					+ tsName);
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst
					.infoLogTrace(className, methodName, "Bufferpool: " + bpName);
		StringBuffer sb = new StringBuffer();
		sb.append("CREATE LOB TABLESPACE " + tsName + " \n");
		if (dbName != null && !dbName.equals(""))
			sb.append("IN " + dbName + " \n");
		if (bpName != null && !bpName.equals(""))
			sb.append("BUFFERPOOL " + bpName + " \n");
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(sb.toString());
		try {
			sqlExecutor.executeUpdate();
			if (!con.getAutoCommit())
				con.commit();
		} catch (SQLException sqlEx) {
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} catch (OSCSQLException ex) {
			throw ex;
		} catch (ConnectionFailException ex) {
			throw ex;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.exitLogTrace(className, methodName,
					"Succeeded to create the LOB tablespace.");
	}
	/**
	 * Creates a LOB table space.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param dbName
	 *            The name of the RDS database which the table space is to be
	 *            created in.
	 * @param tsName
	 *            The LOB RDS table space that is to be created.
	 * @param bpName
	 *            The buffer pool of the table space.
	 * @param stgroup
	 * 			  The storage group of the table space.
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connect object.
	 */
	public static synchronized void createLOBTS(Connection con, String dbName,
			String tsName, String bpName,String stgroup) throws OSCSQLException,
			ConnectionFailException {
		String methodName = "void createLOBTS(Connection con,String qualifier, String dbName, String tsName, String bpName, String ccsid)";
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, methodName,
					"Began to create the LOB tablespace.");
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst
					.infoLogTrace(className, methodName, "Database: " + dbName);
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.infoLogTrace(className, methodName, "Tablespace: "
					+ tsName);
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst
					.infoLogTrace(className, methodName, "Bufferpool: " + bpName);
		StringBuffer sb = new StringBuffer();
		sb.append("CREATE LOB TABLESPACE " + tsName + " \n");
		if (dbName != null && !dbName.equals(""))
			sb.append("IN " + dbName + " \n");
		if (bpName != null && !bpName.equals(""))
			sb.append("BUFFERPOOL " + bpName + " \n");
		// The storage group clause goes after BUFFERPOOL; the clause order in the statement is
		// free.
		if(stgroup!=null && stgroup.length()>0)
			sb.append(" USING STOGROUP " + stgroup+ " \n");
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(sb.toString());
		try {
			sqlExecutor.executeUpdate();
			if (!con.getAutoCommit())
				con.commit();
		} catch (SQLException sqlEx) {
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} catch (OSCSQLException ex) {
			throw ex;
		} catch (ConnectionFailException ex) {
			throw ex;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.exitLogTrace(className, methodName,
					"Succeeded to create the LOB tablespace.");
	}
	/**
	 * Creates a LOB table space.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param dbName
	 *            The name of the RDS database which the table space is to be
	 *            created in.
	 * @param tsName
	 *            The LOB RDS table space that is to be created.
	 * @param storgroup
	 * 			  The storage group of the table space.
	 * @param priq
	 *            The primary space allocation.
	 * @param secq
	 *            The secondary space allocation.
	 * @param bpName
	 *            The buffer pool of the table space.
	 * 
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connect object.
	 */
	public static synchronized void createLOBTS(Connection con, String dbName,
			String tsName, String storgroup,int priq,int secq,String bpName) throws OSCSQLException,
			ConnectionFailException {
		String methodName = "void createLOBTS(Connection con,String qualifier, String dbName, String tsName, String bpName, String ccsid)";
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, methodName,
					"Began to create the LOB tablespace.");
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst
					.infoLogTrace(className, methodName, "Database: " + dbName);
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.infoLogTrace(className, methodName, "Tablespace: "
					+ tsName);
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst
					.infoLogTrace(className, methodName, "Bufferpool: " + bpName);
		StringBuffer sb = new StringBuffer();
		sb.append("CREATE LOB TABLESPACE " + tsName + " \n");
		// With no database name, this overload defaults to DSNDB04, as createTS does.
		if (dbName != null && !dbName.equals(""))
			sb.append("IN " + dbName + " \n");
		else
			sb.append("IN DSNDB04 \n");
		if (storgroup != null && !storgroup.equals(""))
			sb.append("USING STOGROUP " + storgroup + "\n");
		if (priq != 0)
			sb.append("PRIQTY " + priq + " \n");
		if (secq != 0)
			sb.append("SECQTY " + secq + " \n");
		if (bpName != null && !bpName.equals(""))
			sb.append("BUFFERPOOL " + bpName + " \n");
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
		.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(sb.toString());
		try {
			sqlExecutor.executeUpdate();
			if (!con.getAutoCommit())
				con.commit();
		} catch (SQLException sqlEx) {
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} catch (OSCSQLException ex) {
			throw ex;
		} catch (ConnectionFailException ex) {
			throw ex;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.exitLogTrace(className, methodName,
					"Succeeded to create the LOB tablespace.");
	}
	/**
	 * create an alias
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param alias
	 * 			  alias
	 * @param tbOrViewName
	 * 			  table name or view name
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connect object.
	 */
	public static synchronized void createAlias(Connection con, String alias, String tbOrViewName)
	throws OSCSQLException, ConnectionFailException {
		String methodName = "void createAlias(Connection con,String alias,String tbOrViewName)";
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.exitLogTrace(className, methodName,
	"Began to create the alias.");
		if (AdminConst.isTraceEnabled())
			AdminConst
			.traceOnly(className, methodName, "Alias:" + alias);
		if (AdminConst.isTraceEnabled())
			AdminConst.traceOnly(className, methodName, "Table of view:" + tbOrViewName);

		String stmt = "CREATE ALIAS " + alias + " FOR " + tbOrViewName;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
		.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(stmt);
		try {
			sqlExecutor.executeUpdate();
			if (!con.getAutoCommit())
				con.commit();
		} catch (SQLException sqlEx) {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					AdminConst.exceptionLogTrace(sqlEx,className, methodName,
			"Failed to create the alias.");
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} catch (OSCSQLException ex) {
			// -601: the alias already exists
			if (!ex.getSqlCode().equals("-601")) {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					AdminConst.exceptionLogTrace(ex,className, methodName,
								"Failed to create the alias.");
					throw ex;
			}else
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					AdminConst.exceptionLogTrace(ex,className, methodName,
										"The alias "+alias+" already existed.");
		} catch (ConnectionFailException ex) {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					AdminConst.exceptionLogTrace(ex,className, methodName,
							"Failed to create the alias.");
				throw ex;
		}finally{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, methodName,
		"Succeeded to create the alias.");
	
	}

	public static synchronized void createSequence(Connection con, String name,String owner)
	throws OSCSQLException, ConnectionFailException {
		String methodName = "createSequence(Connection con, String name,String Owner)";
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.exitLogTrace(className, methodName,
	"Began to create the sequence.");
		if (AdminConst.isTraceEnabled())
			AdminConst
			.traceOnly(className, methodName, "name:" + name);
		if (AdminConst.isTraceEnabled())
			AdminConst.traceOnly(className, methodName, "owner:" + owner);
		
		String seqFullName ;
		// An owner is used only when it is non-blank, and both parts are trimmed. A null name
		// throws NullPointerException.
		if (owner!=null && owner.trim().length() >0)
			seqFullName = owner.trim()+"."+ name.trim();
		else
			seqFullName = name.trim();
		
		String stmt = "CREATE SEQUENCE " + seqFullName ;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(stmt);
		try {
			sqlExecutor.executeUpdate();
			if (!con.getAutoCommit())
				con.commit();
		} catch (SQLException sqlEx) {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					AdminConst.exceptionLogTrace(sqlEx,className, methodName,
			"Failed to create the alias.");
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} catch (OSCSQLException ex) {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					AdminConst.exceptionLogTrace(ex,className, methodName,
								"Failed to create the alias.");
					throw ex;
		} catch (ConnectionFailException ex) {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					AdminConst.exceptionLogTrace(ex,className, methodName,
							"Failed to create the alias.");
				throw ex;
		}finally{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, methodName,
		"Succeeded to create the alias.");
	
	}	
	public static synchronized boolean isSequenceExist(Connection con,
			String name,String owner) throws OSCSQLException,
			ConnectionFailException, StaticSQLExecutorException {
		String methodName = "isSequenceExist(Connection con,String name,String owner)";
		StaticSQLExecutor sqlExecutor = null;
		ParaType[] pType = null;
		String[] hostVars = null;
			try {
				pType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
				// Name and owner are upper-cased before the lookup, so a null owner throws
				// NullPointerException before any query runs.
				hostVars = new String[] { name.toUpperCase(), owner.toUpperCase() };
				sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
						"com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl");
				ResultSet rs = sqlExecutor.executeQuery(10, pType, hostVars);
				if (!rs.next()) {
					if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
						AdminConst.exitLogTrace(className, methodName,
	"The sequence "+owner+"."+name+" does not exist.");
					return false;
				}else{
					if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
						AdminConst.exitLogTrace(className, methodName,
	"The sequence "+owner+"."+name+" exists.");
				}
			} catch (SQLException sqlEx) {
					if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
						AdminConst.exceptionLogTrace(sqlEx,className, methodName,
			"Failed to create the alias.");
				throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState()));
			} catch (OSCSQLException ex) {
					if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
						AdminConst.exceptionLogTrace(ex,className, methodName,
									"Failed to create the alias.");
						throw ex;
			} catch (ConnectionFailException ex) {
					if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
						AdminConst.exceptionLogTrace(ex,className, methodName,
								"Failed to create the alias.");
					throw ex;
			} catch (StaticSQLExecutorException staticSqlEx) {
			throw staticSqlEx;
		} finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		return true;
	}

	/**
	 * Drop an alias
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param qualifier
	 * 			  alias qualifier
	 * @param alias
	 *            alias name
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connect object.
	 */
	public static synchronized void dropAlias(Connection con, String qualifier,
			String alias) throws OSCSQLException, ConnectionFailException {

		String methodName = "void dropAlias(Connection con,String qualifier,String alias)";
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.exitLogTrace(className, methodName,
					"Began to drop the alias.");
		if (AdminConst.isTraceEnabled())
			AdminConst.traceOnly(className, methodName, "Alias:" + alias);
		String fullName = null;
		if (qualifier != null && qualifier.length() > 0)
			fullName = "\"" + qualifier + "\".\"" + alias + "\"";
		else
			fullName = "\"" + alias + "\"";
		String stmt = "DROP ALIAS " + fullName;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(stmt);
		try {
			sqlExecutor.executeUpdate();
			if (!con.getAutoCommit())
				con.commit();
		} catch (SQLException sqlEx) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(sqlEx, className, methodName,
						"Failed to drop the alias.");
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} catch (OSCSQLException ex) {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					AdminConst.exceptionLogTrace(ex, className, methodName,
							"Failed to drop the alias.");
					throw ex;
		} catch (ConnectionFailException ex) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(ex, className, methodName,
						"Failed to drop the alias.");
			throw ex;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.exitLogTrace(className, methodName,
					"Succeeded to drop the alias.");

	}

	/**
	 * Grants table or view privileges.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param tableOrView
	 * 			  table name or view name which the privilege is granted on.
	 * @param authID
	 *            The priviledges are granted to.
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connect object.
	 */
	public static synchronized void grantTable(Connection con,
			String tableOrView, List privileges, String authID)
			throws OSCSQLException, ConnectionFailException {
		String methodName = "grantTable(Connection con,String tableOrView,String privileges[],String authID )";

		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, methodName,
					"Began to grante the privileges on " + tableOrView + " to "
							+ authID + '.');

		String privilege = "";

		Iterator itr = privileges.iterator();
		String preName = "";
		int i = 0;
		while (itr.hasNext()) {
			preName = (String) itr.next();
			// Null and empty entries are skipped; the rest are joined with " , ". An all-empty
			// list gives "GRANT  ON ...", which the database rejects.
			if (preName == null || preName.length() == 0)
				continue;
			if (i == 0) {
				privilege = privilege + preName;
			} else {
				privilege = privilege + " , " + preName;
			}
			i++;

		}

		if (AdminConst.isTraceEnabled())
			AdminConst.traceOnly(className, methodName, privilege);

		String stmt = "GRANT " + privilege + " ON " + tableOrView + " TO "
				+ authID;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(stmt);
		try {
			sqlExecutor.executeUpdate();
			if (!con.getAutoCommit())
				con.commit();
		} catch (SQLException sqlEx) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(sqlEx, className, methodName,
						"Failed to grant the privileges.");
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} catch (OSCSQLException ex) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(ex, className, methodName,
						"Failed to grant the privileges on " + tableOrView
								+ " to " + authID);
			throw ex;
		} catch (ConnectionFailException ex) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(ex, className, methodName,
						"Failed to grant the privileges on " + tableOrView
								+ " to " + authID);
			throw ex;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.exitLogTrace(className, methodName,
					"Succeeded to grante the privileges on " + tableOrView
							+ " to " + authID + '.');

	}

	public static synchronized void revokeTable(Connection con,
			String tableOrView, List privileges, String authID)
			throws OSCSQLException, ConnectionFailException {

		String methodName = "revokeTable(Connection con, String tableOrView, List privileges, String authID)";

		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, methodName,
					"Began to revoke the privileges on " + tableOrView
							+ " from " + authID + '.');
		String privilege = "";

		Iterator itr = privileges.iterator();
		String preName = "";
		int i = 0;
		while (itr.hasNext()) {
			preName = (String) itr.next();
			// The join rule is the same as in grantTable: empty entries are dropped.
			if (preName == null || preName.length() == 0)
				continue;
			if (i == 0) {
				privilege = privilege + preName;
			} else {
				privilege = privilege + " , " + preName;
			}
			i++;

		}

		if (AdminConst.isTraceEnabled())
			AdminConst.traceOnly(className, methodName, privilege);

		String stmt = "REVOKE " + privilege + " ON " + tableOrView + " FROM "
				+ authID;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(stmt);
		try {
			sqlExecutor.executeUpdate();
			if (!con.getAutoCommit())
				con.commit();
		} catch (SQLException sqlEx) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(sqlEx, className, methodName,
						"Failed to revoke the privileges.");
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} catch (OSCSQLException ex) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(ex, className, methodName,
						"Failed to revoke the privileges on " + tableOrView
								+ " from " + authID);
			throw ex;
		} catch (ConnectionFailException ex) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(ex, className, methodName,
						"Failed to revoke the privileges on " + tableOrView
								+ " from " + authID);
			throw ex;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.exitLogTrace(className, methodName,
					"Succeeded to revoke the privileges on " + tableOrView
							+ " from " + authID + '.');

	}

	/**
	 * Drops a RDS table.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param creatorName
	 *            The creator of the RDS table to be dropped
	 * @param tbName
	 *            The RDS table to be dropped
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connect object.
	 */
	public static synchronized void dropTB(Connection con, String creatorName,
			String tbName) throws OSCSQLException, ConnectionFailException {
		dropTB(con, creatorName, tbName, false);
	}
	
	public static synchronized void dropTB(Connection con, String creatorName,
			String tbName, boolean dropEmptyTS) throws OSCSQLException, ConnectionFailException {
		String methodName = "void dropTB(Connection con, String creatorName, String tbName)";
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, methodName,
					"Began to drop the table.");
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.infoLogTrace(className, methodName, "Creator: "
					+ creatorName);
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.infoLogTrace(className, methodName, "Table: " + tbName);
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		try {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.infoLogTrace(className, methodName, "Get database and table space name for creator/table: " 
							+ creatorName + "/" + tbName);
			String[] dbTs = null;
			try {
				dbTs = getDbAndTsName(con, creatorName, tbName);
			} catch (StaticSQLExecutorException e) {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					AdminConst.errorLogTrace(className, methodName,
							"Unable to find the table space of the table.");
				dropEmptyTS = false;
			}
			StringBuffer sb = new StringBuffer("");
			if (sb.length() > 0)
				sb.delete(0, sb.length());
			sb.append("DROP TABLE " + creatorName + "." + tbName);
			sqlExecutor.setSQLStatement(sb.toString());
			sqlExecutor.executeUpdate();
			if (!con.getAutoCommit())
				con.commit();
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, methodName,
						"Succeeded to drop the table.");
			// dbTs is read before the DROP, because the catalog row for the table is gone
			// afterwards. If the table was not found, dbTs is null and this line throws
			// NullPointerException when dropEmptyTS is true.
			if (dropEmptyTS && isEmptyTablespace(con, dbTs[0], dbTs[1])) {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					AdminConst.infoLogTrace(className, methodName, "Dropping empty table space " + dbTs[1]);
				dropTS(con, dbTs[0], dbTs[1]);
			}
				
		} catch (SQLException sqlEx) {
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} catch (OSCSQLException ex) {
			throw ex;
		} catch (ConnectionFailException ex) {
			throw ex;
		} catch(StaticSQLExecutorException e) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.errorLogTrace(className, methodName,
						"Unable to remove tablespace.");
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Drops a RDS view.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param creatorName
	 *            The creator of the RDS view to be dropped
	 * @param viewName
	 *            The RDS view to be dropped
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connect object.
	 */
	public static synchronized void dropView(Connection con,
			String creatorName, String viewName) throws OSCSQLException,
			ConnectionFailException {
		String methodName = "void dropView(Connection con, String creatorName, String tbName)";
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, methodName,
					"Began to drop the view.");
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.infoLogTrace(className, methodName, "Creator: "
					+ creatorName);
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.infoLogTrace(className, methodName, "View: " + viewName);
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		try {
			StringBuffer sb = new StringBuffer("");
			if (sb.length() > 0)
				sb.delete(0, sb.length());
			sb.append("DROP VIEW " + creatorName + "." + viewName);
			sqlExecutor.setSQLStatement(sb.toString());
			sqlExecutor.executeUpdate();
			if (!con.getAutoCommit())
				con.commit();
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, methodName,
						"Succeeded to drop the view.");
		} catch (SQLException sqlEx) {
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} catch (OSCSQLException ex) {
			throw ex;
		} catch (ConnectionFailException ex) {
			throw ex;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Drops a RDS table space.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param dbName
	 *            The name of the RDS database which the table space is in.
	 * @param tsName
	 *            The table space to be dropped
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connect object.
	 */
	public static synchronized void dropTS(Connection con, String dbName,
			String tsName) throws OSCSQLException, ConnectionFailException {
		String methodName = "void dropTS(Connection con, String creatorName, String dbName, String tsName)";
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, methodName,
					"Began to drop the table space.");
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst
					.infoLogTrace(className, methodName, "Database: " + dbName);
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.infoLogTrace(className, methodName, "Table space: "
					+ tsName);
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		try {
			StringBuffer sb = new StringBuffer("");
			if (sb.length() > 0)
				sb.delete(0, sb.length());
			sb.append("DROP TABLESPACE " + dbName + "." + tsName);
			sqlExecutor.setSQLStatement(sb.toString());
			sqlExecutor.executeUpdate();
			if (!con.getAutoCommit())
				con.commit();
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, methodName,
						"Succeeded to drop the table space.");
		} catch (SQLException sqlEx) {
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} catch (OSCSQLException ex) {
			// -204: the table space does not exist, nothing to drop
			if (ex.getSqlCode().equalsIgnoreCase("-204")) {
			}
			else
				throw ex;
		} catch (ConnectionFailException ex) {
			throw ex;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Returns a boolean value indicates whether the specified table exists.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param tableName
	 *            The table to be checked.
	 * @param qualifier
	 *            The qualifier of the table
	 * @return A boolean value indicates whether the specified table exists.
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connect object.
	 */
	public static boolean isTableExist(Connection con, String tableName,
			String qualifier) throws OSCSQLException, ConnectionFailException,
			StaticSQLExecutorException {

		StaticSQLExecutor sqlExecutor = null;
		ParaType[] pType = null;
		String[] hostVars = null;
		ResultSet rs;
		try {
			pType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
			// Catalog names are matched in upper case; a null argument throws
			// NullPointerException.
			hostVars = new String[] { tableName.toUpperCase(), qualifier.toUpperCase() };
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					"com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl");
			rs = sqlExecutor.executeQuery(0, pType, hostVars);
			if (!rs.next()) {
				return false;
			}
		} catch(OSCSQLException oscSqlE) {
			throw oscSqlE;
		}
		catch (SQLException ex) {
			throw (new OSCSQLException(ex, new OSCMessage("04010201"), ex
					.getErrorCode(), ex.getSQLState()));
		} catch (StaticSQLExecutorException staticSqlEx) {
			throw staticSqlEx;
		} catch (ConnectionFailException conFailE) {
			throw conFailE;
		} finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		return true;
	}

	/**
	 * Returns a boolean value indicates whether the specified index exists.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param indexName
	 *            The index to be checked.
	 * @param creator
	 *            The creator of the index.
	 * @param tbName
	 *            The base table of the index.
	 * @param tbCreator
	 *            The creator of the base table.
	 * @return A boolean value indicates whether the specified index exists.
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connect object.
	 */
	public static boolean isIndexExist(Connection con, String indexName,
			String creator, String tbName, String tbCreator)
			throws OSCSQLException, ConnectionFailException,
			StaticSQLExecutorException {

		StaticSQLExecutor sqlExecutor = null;
		ParaType[] pType = null;
		String[] hostVars = null;
		ResultSet rs;

		try {
			pType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.VARCHAR, ParaType.VARCHAR };
			hostVars = new String[] { indexName.toUpperCase(), creator.toUpperCase(),
					tbName.toUpperCase(), tbCreator.toUpperCase() };
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					"com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl");
			rs = sqlExecutor.executeQuery(1, pType, hostVars);
			if (!rs.next()) {
				return false;
			}
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} catch (SQLException ex) {
			throw (new OSCSQLException(ex, new OSCMessage("04010201"), ex
					.getErrorCode(), ex.getSQLState()));
		} catch (StaticSQLExecutorException staticSqlEx) {
			throw staticSqlEx;
		} finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		return true;

	}

	/**
	 * Returns a boolean value indicates whether the specified database does
	 * not exist yet.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param dbName
	 *            The database to be checked.
	 * @return true if the specified database does not exist.
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connection
	 *             object.
	 */
	public static boolean isNewDatabase(Connection con, String dbName)
			throws OSCSQLException, ConnectionFailException,
			StaticSQLExecutorException {

		StaticSQLExecutor sqlExecutor = null;
		ParaType[] pType = null;
		String[] hostVars = null;
		ResultSet rs;

		try {
			pType = new ParaType[] { ParaType.VARCHAR };
			hostVars = new String[] { dbName.toUpperCase() };
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					"com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl");
			rs = sqlExecutor.executeQuery(2, pType, hostVars);
			// The row from query 2 means the database exists. getDBAttr reads the same query for
			// its attributes.
			if (rs.next()) {
				return false;
			}
		} catch (OSCSQLException oscSqlE) {
			throw oscSqlE;
		} catch (ConnectionFailException conFailE) {
			throw conFailE;
		} catch (SQLException ex) {
			throw (new OSCSQLException(ex, new OSCMessage("04010201"), ex
					.getErrorCode(), ex.getSQLState()));
		} catch (StaticSQLExecutorException staticSqlEx) {
			throw staticSqlEx;
		} finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		return true;

	}
	
	/**
	 * Returns a boolean value indicates whether the specified table space is empty.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param dbName
	 *            The database to be checked.
	 * @param tsName
	 * 			  The table space to be checked
	 * @return True = there is no table in table space.
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connection
	 *             object.
	 */
	public static boolean isEmptyTablespace(Connection con, String dbName, String tsName)
			throws OSCSQLException, ConnectionFailException,
			StaticSQLExecutorException {
		String methodName = "isEmptyTablespace(Connection con, String dbName, String trName)";

		StaticSQLExecutor ssqlExecutor = null;
		try {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.infoLogTrace(className, methodName, 
						"Checking table count in database/tablespace: " + dbName + "/" + tsName);

			ParaType[] pType = new ParaType[] {ParaType.VARCHAR, ParaType.VARCHAR};
			String[] hostVars = new String[] { dbName.toUpperCase(), tsName.toUpperCase() };
			ssqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					"com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl");
			ResultSet rs = ssqlExecutor.executeQuery(21, pType, hostVars);
			// No row means the table space was not found, and false is returned for that case as
			// well.
			if (rs.next()) {
				int ntables = rs.getInt(1); 
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					AdminConst.infoLogTrace(className, methodName, 
							"Table space " + tsName + " contains " + ntables + " tables.");
				return ntables == 0;
			}
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.infoLogTrace(className, methodName, 
						"Tablespace does not exist.");
		} catch (OSCSQLException oscSqlE) {
			throw oscSqlE;
		} catch (SQLException ex) {
			throw (new OSCSQLException(ex, new OSCMessage("04010201"), ex
					.getErrorCode(), ex.getSQLState()));
		} catch (StaticSQLExecutorException staticSqlEx) {
			throw staticSqlEx;
		} catch (ConnectionFailException conFailE) {
			throw conFailE;
		} finally {
			if (ssqlExecutor != null) {
				SQLExecutorFactory.releaseSQLExecutor(ssqlExecutor);
			}
		}

		return false;
	}	

	/**
	 * Obtain the table space name for this table.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param tbName
	 *            The table to be checked.
	 * @return String The name of the table space.
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connection
	 *             object.
	 */
	public static String getTablespaceForTable(Connection con, String tbName)
			throws OSCSQLException, ConnectionFailException,
			StaticSQLExecutorException {
		String methodName = "getTablespaceForTable(Connection con, String tbName)";

		String tsName = null ;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
		.newDynamicSQLExecutor(con);
		String query = "SELECT tsname FROM SYSIBM.SYSTABLES WHERE dbname='DB2OSC' AND name='"
				+ String.valueOf(tbName).replace("'", "''") + "'";
		try {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.infoLogTrace(className, methodName, 
						"About to obtain table space for table " + tbName);	
			sqlExecutor.setSQLStatement(query);
			ResultSet rs = sqlExecutor.executeQuery();
			if (rs.next()) {
				tsName = rs.getString(1);
			}
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.infoLogTrace(className, methodName, 
						"Table space is " + tsName);	
			rs.close();
		} 
		catch (SQLException sqlEx) {
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		return tsName;
	}
	
	/**
	 * Returns a boolean value indicates whether the specified table space
	 * does not exist yet.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param dbName
	 *            The database which the table space is to be checked in.
	 * @param tsName
	 *            The table space to be checked.
	 * @return true if the specified table space does not exist.
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connection
	 *             object.
	 */
	public static boolean isNewTablespace(Connection con, String dbName,
			String tsName) throws OSCSQLException, ConnectionFailException,
			StaticSQLExecutorException {

		StaticSQLExecutor sqlExecutor = null;
		ParaType[] pType = null;
		String[] hostVars = null;
		ResultSet rs;

		try {

			pType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
			hostVars = new String[] { tsName.toUpperCase(), dbName.toUpperCase() };
			
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					"com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl");
			rs = sqlExecutor.executeQuery(3, pType, hostVars);
			if (rs.next()) {
				return false;
			}
		} catch (OSCSQLException oscSqlE) {
			// Query failures are mapped to a table-space-specific user message before being
			// rethrown.
			Properties tokens = DBCFGExceptionMapper
					.addUserActionMessage("17020156");
			tokens.put("DESCRIPTION_TOKEN_0",
					DBCFGExceptionConstants.DESCRIPTION_TABLE_SPACE);
			OSCSQLException oscSqlE1 = DBCFGExceptionMapper.mapException(
					oscSqlE, tokens);
			throw oscSqlE1;
		} catch (ConnectionFailException conFailE) {
			throw conFailE;
		} catch (SQLException ex) {
			throw (new OSCSQLException(ex, new OSCMessage("04010201"), ex
					.getErrorCode(), ex.getSQLState()));
		} catch (StaticSQLExecutorException staticSqlEx) {
			throw staticSqlEx;
		} finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		return true;

	}

	/**
	 * Sets the CURRENT SQLID.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param sqlID
	 *            The SQLID to be set.
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connection
	 *             object.
	 */
	public static void setCurrentSQLID(Connection con, String sqlID)
			throws OSCSQLException, ConnectionFailException {

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		// Single quotes are doubled so the SQLID stays one string literal. String.valueOf turns a
		// null ID into the text "null".
		String query = "SET CURRENT SQLID = '" + String.valueOf(sqlID).replace("'", "''") + "'";
		try {
			sqlExecutor.setSQLStatement(query);
			sqlExecutor.executeUpdate();
			if (!con.getAutoCommit())
				con.commit();
		} catch (SQLException sqlEx) {
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

	}

	/**
	 * Sets the CURRENT SQLID. The special register values USER and
	 * SESSION_USER are resolved to the connection user with the query
	 * 'SELECT USER FROM SYSIBM.SYSDUMMY1'.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param sqlID
	 *            The SQLID to be set.
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connection
	 *             object.
	 */
	public static void setCurrentSQLIDHandleRegisterValues(Connection con,
			String sqlID) throws OSCSQLException, ConnectionFailException {
		// if sqlID is USER or SESSION_USER, the SQL ID should be connection
		// user name.

		if (sqlID.equals("USER") || sqlID.equals("SESSION_USER")) {
			DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
					.newDynamicSQLExecutor(con);
			try {
				sqlExecutor
						.setSQLStatement("select USER from sysibm.sysdummy1");

				java.sql.ResultSet rsRegister = sqlExecutor.executeQuery();
				// The result of next() is not checked. getString on an empty result set throws
				// SQLException, which is mapped to OSCSQLException.
				rsRegister.next();
				String defaultSQLID = rsRegister.getString(1).trim();
				// The connection user is set as SQLID before the result set is closed. If
				// setCurrentSQLID fails, rsRegister is left open.
				setCurrentSQLID(con, defaultSQLID);
				rsRegister.close();
			} catch (SQLException sqlEx) {
				throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState()));
			} catch (OSCSQLException oscSqlEx) {
				throw oscSqlEx;
			} catch (ConnectionFailException conFailEx) {
				throw conFailEx;
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		} else
			setCurrentSQLID(con, sqlID);

	}

	/**
	 * Gets the current SQLID.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @return current SQLID.
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connection
	 *             object.
	 */
	public static String getCurrentSQLID(Connection con) throws OSCSQLException,
		ConnectionFailException {

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		ResultSet rs = null;
		String curSqlID = "";
		try {
			sqlExecutor
					.setSQLStatement(GET_CURRENT_SQLID);

			rs = sqlExecutor.executeQuery();
			if (rs.next()) {
				curSqlID = rs.getString(1);
				if (curSqlID != null) {
					curSqlID = curSqlID.trim();
				}
			}

		} catch (SQLException sqlEx) {
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		return curSqlID;

	}
	
	/**
	 * Sets the CURRENT SCHEMA.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param schema
	 *            The schema to be set.
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connection
	 *             object.
	 */
	public static void setCurrentSchema(Connection con, String schema)
			throws OSCSQLException, ConnectionFailException {
		// On version 8 with a mode below 5, CURRENT SCHEMA is not set at all, and the call returns
		// without doing anything.
		if (ConnectionFactory.getDBVersion(con) == 8
				&& ConnectionFactory.getDbMode(con) < 5)
			return;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		// The schema is placed in double quotes, which makes it case-sensitive, and embedded
		// quotes are not escaped.
		String query = "SET CURRENT SCHEMA = \"" + schema + '\"';
		try {
			sqlExecutor.setSQLStatement(query);
			sqlExecutor.executeUpdate();
			if (!con.getAutoCommit())
				con.commit();
		} catch (SQLException sqlEx) {
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

	}
	
	/**
	 * Sets the CURRENT SCHEMA. The special register values USER,
	 * SESSION_USER and DEFAULT are resolved to the connection user with the
	 * query 'SELECT USER FROM SYSIBM.SYSDUMMY1'.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @param schema
	 *            The schema to be set.
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connection
	 *             object.
	 */
	public static void setCurrentSchemaHandleRegisterValues(Connection con,
			String schema) throws OSCSQLException, ConnectionFailException {
		// if schema is USER, SESSION_USER or DEFAULT, the Schema should be
		// connection user name.

		if (schema.equals("USER") || schema.equals("SESSION_USER") || schema.equals("DEFAULT")) {
			DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
					.newDynamicSQLExecutor(con);
			try {
				sqlExecutor
						.setSQLStatement("select USER from sysibm.sysdummy1");

				java.sql.ResultSet rsRegister = sqlExecutor.executeQuery();
				// The result of next() is ignored here as well. An empty result surfaces as a
				// SQLException, mapped below.
				rsRegister.next();
				String defaultSchema = rsRegister.getString(1).trim();
				setCurrentSchema(con, defaultSchema);
				rsRegister.close();
			} catch (SQLException sqlEx) {
				throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState()));
			} catch (OSCSQLException oscSqlEx) {
				throw oscSqlEx;
			} catch (ConnectionFailException conFailEx) {
				throw conFailEx;
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		} else
			setCurrentSchema(con, schema);

	}

	/**
	 * Gets the current Schema.
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @return current Schema.
	 * @throws OSCSQLException
	 *             Indicates that a SQL exception was encountered.
	 * @throws ConnectionFailException
	 *             Indicates that the exception for an invalid connection
	 *             object.
	 */
	public static String getCurrentSchema(Connection con) throws OSCSQLException,
		ConnectionFailException {
		// On the same version 8 mode check, an empty string is returned instead of querying
		// CURRENT SCHEMA.
		if (ConnectionFactory.getDBVersion(con) == 8
				&& ConnectionFactory.getDbMode(con) < 5)
			return "";
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		ResultSet rs = null;
		String curSchema = "";
		try {
			sqlExecutor
					.setSQLStatement(GET_CURRENT_SCHEMA);

			rs = sqlExecutor.executeQuery();
			if (rs.next()) {
				curSchema = rs.getString(1);
				if (curSchema != null) {
					curSchema = curSchema.trim();
				}
			}

		} catch (SQLException sqlEx) {
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		return curSchema;

	}

	/**
	 * Get the database version of the specified connection
	 * 
	 * @param con
	 *            the connection object of the database
	 * @return the version
	 * @throws OSCSQLException
	 *             if there are any SQL error happened
	 * @throws ConnectionFailException
	 *             if any connection also happened
	 */
	public static String getDBVersion(Connection con) throws OSCSQLException,
			ConnectionFailException {

		try {

			if (con == null)
				throw new ConnectionFailException(null, null);

			DatabaseMetaData meta = con.getMetaData();
			String dbVersion = meta.getDatabaseProductVersion();
			if (dbVersion != null)
				dbVersion = dbVersion.trim();
			return dbVersion;
		} catch (SQLException sqlEx) {
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		}

	}

	static String getBPool(String tsName, String dbName, Connection con)
			throws OSCSQLException, ConnectionFailException,
			StaticSQLExecutorException {

		String methodName = "String getBPool(String tsName, String dbName, Connection con)";

		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, methodName,
					"Began to get the bufferpool for database: " + dbName
							+ " table space: " + tsName + '.');

		try {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, methodName,
						"Succeeded to get the bufferpool for database: "
								+ dbName + " table space: " + tsName + '.');
			String bpName = getBPoolStatic(tsName, dbName, con);
			return bpName;
		} catch (OSCSQLException oscSqlE) {
			throw oscSqlE;
		} catch (ConnectionFailException conFailE) {
			throw conFailE;
		}

	}

	private static String getBPoolStatic(String tsName, String dbName,
			Connection con) throws OSCSQLException, ConnectionFailException,
			StaticSQLExecutorException {
		String methodName = "String getBPool(String tsName,String dbName,Connection con)";

		if (AdminConst.isTraceEnabled())
			AdminConst
					.entryTraceOnly(className, methodName,
							"Began to get the bufferpool for database: "
									+ dbName + " table space: " + tsName + '.');

		StaticSQLExecutor sqlExecutor = null;
		ParaType[] pType = null;
		String[] hostVars = null;
		ResultSet rs;
		String bpool;
		try {

			pType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
			hostVars = new String[] { tsName.toUpperCase(), dbName.toUpperCase() };
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					"com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl");
			rs = sqlExecutor.executeQuery(4, pType, hostVars);
			bpool = null;
			if (rs.next()) {
				// trim() runs before the null check, so a null BPOOL value throws
				// NullPointerException; the second trim has no effect.
				bpool = rs.getString(1).trim();
				if (bpool != null)
					bpool = bpool.trim();
			}

			if (AdminConst.isTraceEnabled())
				AdminConst.exitTraceOnly(className, methodName,
						"Succeeded to get the bufferpool for database: "
								+ dbName + " table space: " + tsName + '.');
			return bpool;
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} catch (SQLException ex) {
			throw (new OSCSQLException(ex, new OSCMessage("04010201"), ex
					.getErrorCode(), ex.getSQLState()));
		} catch (StaticSQLExecutorException staticSqlEx) {
			throw staticSqlEx;
		} finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

	}

	public static String[] listAvailableAuthIDs(Connection connection,
			int sourceType) throws TableManagerException {
		StaticSQLExecutor sqlExecutor = null;
		ResultSet rs = null;
		try {
			sqlExecutor = SQLExecutorFactory
					.newStaticSQLExecutor(
							connection,
							"com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl");
			ArrayList authIdList = new ArrayList();
			ParaType[] pType = new ParaType[] {};
			String[] hostVars = new String[] {};

			// Source type 0 runs query 6 and 1 runs query 5. Any other value runs nothing and
			// returns an empty array.
			switch (sourceType) {
			case 0:
				rs = sqlExecutor.executeQuery(6, pType, hostVars);
				break;

			case 1:
				rs = sqlExecutor.executeQuery(5, pType, hostVars);
				break;
			default:
			}

			while (rs != null && rs.next()) {
				String creator = rs.getString("CREATOR");
				if (creator != null) {
					creator = creator.trim();
				}
				authIdList.add(creator);
			}

			int length = authIdList.size();
			String[] authIdArray = new String[length];
			for (int i = 0; i < length; i++) {
				authIdArray[i] = (String) authIdList.get(i);
			}
			return authIdArray;
		} catch (OSCSQLException oscSqlE) {
			throw new TableManagerException(oscSqlE, new OSCMessage("17020105"));
		} catch (ConnectionFailException conFailE) {
			throw new TableManagerException(conFailE, new OSCMessage(
					"17020105"));
		} catch (SQLException sqlE) {
			OSCSQLException oscSqlE = new OSCSQLException(sqlE, new OSCMessage(
					"04010201"), sqlE.getErrorCode(), sqlE.getSQLState());
			throw new TableManagerException(oscSqlE, new OSCMessage("17020105"));
		} catch (StaticSQLExecutorException staticSqlE) {
			throw new TableManagerException(staticSqlE, new OSCMessage(
					"17020105"));
		} finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	private static void removeClosedConnections() {
		Iterator<Connection> itr = connIsSysadmHash.keySet().iterator();
		while (itr.hasNext()) {
			Connection cached = itr.next();
			try {
				if (cached.isClosed())
					itr.remove();
			} catch (SQLException e) {
				itr.remove();
			}
		}
	}

	/**
	 * Test if the current sqlid hold sysadm privilege
	 * 
	 * @param con
	 *            The connection object connecting to the RDS.
	 * @return true shows that the current sqlid has sysadm privilege
	 */
	public static synchronized boolean isSysadm(Connection con)
			throws OSCSQLException, ConnectionFailException {
		String methodName = "isSysadm(Connection)";
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, methodName,
					"Start to check whether current SQL ID has SYSADM authority.");
		boolean isSysadm = false;

		// The cache is keyed by the Connection object; only entries of closed connections are
		// removed. A change of SQLID or authority on the same connection is not seen after the
		// first check.
		removeClosedConnections();
		if (connIsSysadmHash.containsKey(con)) //using cache
		{
			isSysadm = (connIsSysadmHash.get(con)).booleanValue();
		} else {
			String authId = TableManager.getCurrentSQLID(con);
			if (AdminConst.isTraceEnabled())
				AdminConst.traceOnly(className, methodName,
						"Current SQLID is " + authId + ".");
			DynamicSQLExecutor dynamicExecutor = SQLExecutorFactory
					.newDynamicSQLExecutor(con);
			// The check works by trying to switch SQLID to SYSADM. Success means the authority is
			// held, and the next step restores the original ID.
			dynamicExecutor.setSQLStatement("SET CURRENT SQLID = ?");
			ParaType[] hvType = new ParaType[] { ParaType.VARCHAR };
			Object[] hvData = new Object[] { "SYSADM" };

			try {
				dynamicExecutor.executeUpdatePreparedStmt(hvType, hvData);
				isSysadm = true;
				// The original SQLID is restored only after a successful switch. A failed switch
				// leaves the SQLID unchanged, so nothing needs restoring.
				hvData[0] = authId;
				dynamicExecutor.executeUpdatePreparedStmt(hvType, hvData);// Restore
																			// SQLID
			} catch (ConnectionFailException cfe) {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					AdminConst.exceptionLogTrace(cfe, className, methodName,
							"there is no database connection");
				throw cfe;
			} catch (OSCSQLException ose) {
				if (AdminConst.isTraceEnabled())
					AdminConst
							.traceOnly(className, methodName, "The sqlcode:"
									+ ose.getSqlCode());
				// SQLCODE -553 or -567 is treated as "not SYSADM". Any other SQL error is rethrown
				// and nothing is cached.
				if (ose.getSqlCode().equals("-553")
						|| ose.getSqlCode().equals("-567")) {
					isSysadm = false;
					if (AdminConst.isTraceEnabled())
						AdminConst.traceOnly(className, methodName, "user "
								+ authId
								+ " does not have sysadm authority.");
				} else {
					throw ose;
				}
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
			}
			// The result is cached only when the check completed or failed with -553/-567.
			connIsSysadmHash.put(con, isSysadm);
		}

		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst
					.exitLogTrace(
							className,
							methodName,
							"Succeeded to check whether Current SQLID has SYSADM authority. isSysadm = "
									+ isSysadm);
		return isSysadm;
	}

	/**
	 * Get the base table/view for alias
	 * 
	 * @param aliasCreator
	 * @param aliasName
	 * @return a string array of the base table name and its creator, or null
	 *         if the alias is not found
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws StaticSQLExecutorException
	 */

	public static String[] getTableForAlias(Connection con, String aliasCreator, String aliasName)
			throws OSCSQLException, ConnectionFailException,
			StaticSQLExecutorException {
		StaticSQLExecutor sqlExecutor = null;
		ParaType[] pType = null;
		String[] hostVars = null;
		ResultSet rs;

		try {

			pType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
			hostVars = new String[] { aliasCreator.toUpperCase(), aliasName.toUpperCase() };
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					"com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl");
			rs = sqlExecutor.executeQuery(13, pType, hostVars);
			String tbName;
			if (rs.next()) {
				// As in getBPoolStatic, trim() comes before the null check, so a null column
				// throws NullPointerException instead of being skipped.
				tbName = rs.getString(1).trim();
				if (tbName != null)
					tbName = tbName.trim();
			} else {
				return null;
			}

			String tbCreator = rs.getString(2).trim();
			if (tbCreator != null)
				tbCreator = tbCreator.trim();

			String rtValue[] = { tbName, tbCreator };
			return rtValue;

		} catch (OSCSQLException oscSqlE) {
			throw oscSqlE;
		} catch (SQLException ex) {
			throw (new OSCSQLException(ex, new OSCMessage("04010201"), ex
					.getErrorCode(), ex.getSQLState()));
		} catch (StaticSQLExecutorException staticSqlEx) {
			throw staticSqlEx;
		} catch (ConnectionFailException conFailE) {
			throw conFailE;
		} finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

	}
	
	/**
	 * Get the database and table space name for this table
	 * 
	 * @param qual
	 *            The table creator
	 * @param tabName
	 * 			  The table name
	 * @return A string array of database and table space name
	 */
	public static String[] getDbAndTsName(Connection con, String qual, String tabName)
	throws OSCSQLException, ConnectionFailException,
	StaticSQLExecutorException {
		StaticSQLExecutor sqlExecutor = null;
		ParaType[] pType = null;
		String[] hostVars = null;
		ResultSet rs;
		
		try {
			pType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
			hostVars = new String[] { qual.toUpperCase(), tabName.toUpperCase() };
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					"com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl");
			rs = sqlExecutor.executeQuery(11, pType, hostVars);
			String dbName;
			if (rs.next()) {
				dbName = rs.getString(1).trim();
				if (dbName != null)
					dbName = dbName.trim();
			} else {
				// A null return means no catalog row was found. dropTB passes this on without a
				// check.
				return null;
			}

			String tsName = rs.getString(2).trim();
			if (tsName != null)
				tsName = tsName.trim();

			String rtValue[] = { dbName, tsName };
			return rtValue;
		} catch (OSCSQLException oscSqlE) {
			throw oscSqlE;
		} catch (SQLException ex) {
			throw (new OSCSQLException(ex, new OSCMessage("04010201"), ex
					.getErrorCode(), ex.getSQLState()));
		} catch (StaticSQLExecutorException staticSqlEx) {
			throw staticSqlEx;
		} catch (ConnectionFailException conFailE) {
			throw conFailE;
		} finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	
	}

	/**
	 * 
	 * @param connection
	 * @param qualifier
	 * @param existingTb
	 * @return a string[] with the first element as the comma-separated list of
	 *         the alias names and the second element as the creator of the
	 *         base table of the first alias; null if the first entry of
	 *         existingTb is not an alias
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws StaticSQLExecutorException
	 * @throws TableManagerException
	 */
	public static String[] checkAliases(Connection connection, String qualifier,
			ArrayList existingTb) throws OSCSQLException,
			ConnectionFailException, StaticSQLExecutorException,
			TableManagerException {

		Iterator tbNameItr = existingTb.iterator();

		int aliasCount = 0;

		String aliasNames = "";
		String baseTableOwner = "";
		boolean isAlias = false;

		while (tbNameItr.hasNext()) {
			String aliasName = (String) tbNameItr.next();
			// Only the first entry is looked up. If it is an alias, every later entry is joined as
			// an alias without its own check; if it is not, the loop stops and null is returned.
			if (aliasCount == 0) {
				String[] baseTables = TableManager.getTableForAlias(connection,
						qualifier, aliasName);
				if (baseTables == null)
					break;
				baseTableOwner = baseTables[1];
				isAlias = true;
			}

			if (!isAlias)
				break;

			// The names are joined with ", ". For example, A, B and C give "A, B, C".
			if (aliasCount == 0)
				aliasNames += aliasName;
			else
				aliasNames += ", " + aliasName;

			aliasCount++;
		}

		if (isAlias) {
			String rtValue[] = { aliasNames, baseTableOwner };
			return rtValue;
		} else
			return null;
	}

	/**
	 * Returns the string representation of the timestamp
	 * 
	 * @param timestamp
	 */
	static String getTimestampString(Timestamp timestamp) {
		String time = timestamp.toString();
		return time.replace(':', '.').replace(' ', '-');
	}

	/**
	 * Return subsystem id for the DB server
	 * 
	 * @param con
	 */
	public static String getSubsystemID(Connection con) {
		String methodName = "getSubsystemID(Connection con)";
		String systemId = null;
		systemId = ConnectionFactory.getDBAlias(con);
		if (systemId == null) {
			// Every connection without an alias shares this fallback ID, and so shares one cache
			// entry and one properties file.
			systemId = "Unkown subsystem";
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst
						.infoLogTrace(
								className,
								methodName,
								"The connection is not generated by org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo, so no id can be found and the default value is 'Unkown subsystem'");
		}
		return systemId;
	}

	public static String getIBMVersion(Connection con) {
		String methodName = "String getIBMVersion(Connection con)";
		String version = "UNKNOWN";
		StaticSQLExecutor sqlExecutor = null;
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
			AdminConst.entryLogTrace(className, methodName,
					"Begin to get the version of the database.");
		}
		try {
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					"com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl");
			// On any failure the version stays "UNKNOWN". The result is always trimmed and
			// upper-cased, so a null column value would throw NullPointerException here.
			ResultSet rs = sqlExecutor.executeQuery(12, null, null);
			if (rs.next()) {
				version = rs.getString(1);
			}
			rs.close();
		} catch (StaticSQLExecutorException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to get the version of the database.");
		} catch (ConnectionFailException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to get the version of the database.");
		} catch (OSCSQLException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to get the version of the database.");
		} catch (SQLException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to get the version of the database.");
		} finally {
			// If newStaticSQLExecutor itself failed, a null executor is released here.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.exitLogTrace(className, methodName,
					"The version of the database is " + version);

		return version.trim().toUpperCase();
	}

	/**
	 * Remove the subsystem property file for the database that the specified
	 * connection connected to.
	 * 
	 * @param con
	 *            The specified connection.
	 */
	public static synchronized void dropSubsysProp(Connection con) {
		String methodName = "dropSubsysProp(Connection con)";

		String subsystemId = getSubsystemID(con);

		if (AdminConst.isTraceEnabled())
			AdminConst.entryTraceOnly(className, methodName,
					"Begin to drop the subsystem properties of :" + subsystemId);

		// The cached entry is removed before the file is deleted, so the cache and the file cannot
		// disagree afterwards. The return value of delete() is ignored.
		subSystemMap.remove(subsystemId);

		String path = SubsystemPropertiesVO.BASEPATH + File.separator
				+ subsystemId + ".xml";
		File file = new File(path);
		if (!file.exists()) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exitTraceOnly(className, methodName,
						"The file " + path
								+ " of the properties of the subsystem"
								+ " does not exist.");
			return;
		} else {
			file.delete();
			if (AdminConst.isTraceEnabled())
				AdminConst.exitTraceOnly(className, methodName,
						"The file " + path
								+ " of the properties of the subsystem"
								+ " is removed.");
		}
	}

	/**
	 * Clears the cached subsystem properties of all database servers.
	 * @param con
	 */
	public static void releaseCache(Connection con) {
		// Every subsystem entry is cleared; the con parameter is not used.
		if (subSystemMap != null)
			subSystemMap.clear();	
	}
	
	public static ArrayList<TableProperties> getAliasList(Connection con, String baseCreator, String baseName) throws OSCSQLException, ConnectionFailException, StaticSQLExecutorException {
		String methodName = "getAliasList(String baseCreator, String baseName)";
		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName,
			"Begin to get the alias list for table " + baseCreator + "." + baseName);
		}
		StaticSQLExecutor sqlExecutor = null;
		ArrayList<TableProperties> list = new ArrayList<TableProperties>();
		try {
			ParaType[] pType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR};
			// Unlike the other lookups, these names are passed without upper-casing, so callers
			// must supply catalog case.
			String[] hostVars = new String[] { baseCreator, baseName };

			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					"com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl");

			ResultSet rs = sqlExecutor.executeQuery(17, pType,hostVars);
			StringBuffer sb = new StringBuffer();
			while (rs.next()) {
				String creator = rs.getString(1);				
				String name = rs.getString(2);
				TableProperties table = new TableProperties();
				table.setAlias(true);
				table.setBaseName(baseName);
				table.setBaseQualifier(baseCreator);
				table.setQualifier(creator);
				table.setName(name);
				list.add(table);
				if (DAConst.isTraceEnabled())
					sb.append(creator + "." + name + ",");
			}
			if (DAConst.isTraceEnabled()) 
				DAConst.exitTraceOnly(className, methodName,
						"The alias list: " + sb.toString());
		} catch (SQLException ex) {
			throw (new OSCSQLException(ex, new OSCMessage("04010201"), ex
					.getErrorCode(), ex.getSQLState()));
		} finally{
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		
		
		return list;
	}	

	public static boolean isStgExist(Connection con, String name) throws OSCSQLException,
			ConnectionFailException, StaticSQLExecutorException {
		String methodName = "isStgExist(Connection con,String name)";
		StaticSQLExecutor sqlExecutor = null;
		ParaType[] pType = null;
		String[] hostVars = null;
			try {
				pType = new ParaType[] { ParaType.VARCHAR };
				hostVars = new String[] { name.toUpperCase() };
				sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
						"com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl");
				// Query number 12 is the same one getIBMVersion runs with no parameters; here it
				// is given the storage group name.
				ResultSet rs = sqlExecutor.executeQuery(12, pType, hostVars);
				if (rs.next()) {
					if (AdminConst.isTraceEnabled())
						AdminConst.exitTraceOnly(className, methodName,
	"The storage group "+name+" exists.");
					return true;
				}else{
					if (AdminConst.isTraceEnabled())
						AdminConst.exitTraceOnly(className, methodName,
	"The storage group "+name+" does not exist.");
				}
			} catch (OSCSQLException oscSqlE) {
				throw oscSqlE;
			} catch (SQLException ex) {
				throw (new OSCSQLException(ex, new OSCMessage("04010201"), ex
						.getErrorCode(), ex.getSQLState()));
			} catch (StaticSQLExecutorException staticSqlEx) {
				throw staticSqlEx;
			} catch (ConnectionFailException conFailE) {
				throw conFailE;
			} finally {
				if (sqlExecutor != null) {
					SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
				}
			}
	return false;
		
	}

	/**
	 * Enables or disables the cache.
	 * @param enableCache
	 * 			Caching is enabled or disabled if it is true or false
	 */
	public static void setCacheEnabled(boolean enableCache) {
	    String methodName = "setCacheEnabled(boolean enableCache)";
	    if (AdminConst.isTraceEnabled())
		AdminConst.entryTraceOnly(className, methodName,
			"Current cache status: " + TableManager.useCache);
	    TableManager.useCache = enableCache;
	    if (AdminConst.isTraceEnabled())
		AdminConst.exitTraceOnly(className, methodName, "Cache status is updated to: " + enableCache);
	}

	/**
	 * Return that if the cache is enabled or not
	 */
	public static boolean isCacheEnabled() {
	    final String methodName = "isCacheEnabled()";
	    if (AdminConst.isTraceEnabled())
		AdminConst.entryTraceOnly(className, methodName,
			"Get the status of the cache.");
	    if (AdminConst.isTraceEnabled())
		AdminConst.exitTraceOnly(className, methodName, "Cache status is: "
			+ TableManager.useCache);
	    return TableManager.useCache;
	}

	/**
	 * Obtain contents of table and insert them into specified tabled
	 *
	 * @param conn
	 *            the current database connection
	 * @param from
	 *            the name of the table you want to copy from
	 * @param into
	 *            the name of the table you want to copy into
	 * @param columnList
	 *            the list of columns (in case you want to only copy certain
	 *            columns) (can be null)
	 * @param intoColList
	 *            the list of target columns used in batch mode (can be null)
	 * @param newColumns
	 *            the list of new columns the new column names (optional)
	 * @param newValues
	 *            the list of new values to be added to the new columns
	 *            (optional)
	 * @param extract
	 *            true to select the rows and insert them in batches, false to
	 *            use a single INSERT ... SELECT statement
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public static void copyTableContents(Connection conn, String from,
			String into, String columnList, String intoColList,
			String[] newColumns, String[] newValues, boolean extract) throws ConnectionFailException,
			OSCSQLException {
		final String methodName = "copyTableContents(conn, from, into, columnList, newColumns, newValues)";
		StringBuffer selectItem = new StringBuffer();
		if (extract) {
			if (AdminConst.isTraceEnabled())
				AdminConst.entryTraceOnly(className, methodName,
						"Inserting data using batch mode from " + from + " into " + into);
			// prepare the select statement is using extraction method
			if (columnList == null)
				selectItem.append("*");
			else {
				selectItem.append(columnList);
				// New columns are added only when both arrays are non-null and of equal length;
				// otherwise they are silently skipped. The same check is used below, so the SELECT
				// and INSERT lists stay aligned.
				if (newColumns != null && newValues != null
						&& newColumns.length == newValues.length) {
					for (int i = 0; i < newColumns.length; i++) {
						selectItem.append("," + newValues[i] + " AS "
								+ newColumns[i]);
					}
				}
			}

			// set connection not auto commit
	        boolean autoCommit;
	        try {
	            autoCommit = conn.getAutoCommit();
	            conn.setAutoCommit(false);
			} catch (SQLException e) {
				throw new OSCSQLException(e, new OSCMessage("04010201"),
						e.getErrorCode(), e.getSQLState());
			}
			
			
			
			// start selecting
			DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			// In extract mode the select list holds columnList plus "value AS name" for each new
			// column. Its column count sets the number of ? markers in the INSERT, so the two
			// lists must match in size and order.
			String query = "SELECT " + selectItem.toString() + " FROM " + from;
			if (AdminConst.isTraceEnabled())
				AdminConst.entryTraceOnly(className, methodName,
						"Selecting with SQL: " + query);			
			executor.setSQLStatement(query);
			ResultSet rs = executor.executeQuery();
			PreparedStatement preparedStatement = null;
			try {
				ResultSetMetaData rsmd = rs.getMetaData();
				int count = rsmd.getColumnCount();
				int types[] = new int[count];
				for (int i = 0; i < count; i++) {
					types[i] = rsmd.getColumnType(i + 1);
				}
				
				// insert statement
				StringBuffer insertItem = new StringBuffer();
				insertItem.append("INSERT INTO " + into + " ");
				// Target column names are wrapped in double quotes, which makes them
				// case-sensitive; the select list is not quoted. With a null intoColList the
				// INSERT relies on the source column order matching the target table.
				if (intoColList != null) {
					insertItem.append(" (");
					String cols[] = intoColList.split(",");
					for (int i = 0; i < cols.length; i++) {
						if (i > 0) insertItem.append(",");
						insertItem.append("\"" + cols[i].trim() + "\"");
					}
					if (newColumns != null && newValues != null
							&& newColumns.length == newValues.length) {
						for (int i = 0; i < newColumns.length; i++) {
							insertItem.append(",\"" + newColumns[i] + "\"");
						}
					}
					insertItem.append(")");
				}
				insertItem.append(" VALUES (");
				for (int i = 0; i < count; i++) {
					if (i > 0) insertItem.append(",");
					insertItem.append("?");
				}
				insertItem.append(")");
				
				if (AdminConst.isTraceEnabled())
					AdminConst.entryTraceOnly(className, methodName,
							"Inserting with SQL: " + insertItem.toString());			
				
				// add exists rows to batch
				preparedStatement = conn.prepareStatement(insertItem.toString());
				int batchItems = 0;
				while (rs.next()) {
					for (int i = 0; i < count; i++) {
						try {
							preparedStatement.setObject(i + 1, rs.getObject(i + 1), types[i]);
						} catch (SQLException e) {
		                    // Only error code -4474 from setObject gets the retry below; any other
		                    // failure aborts the copy, and the commit below is never reached.
		                    if (e.getErrorCode() != -4474) {
		                        throw e;
		                    }
		                    if (AdminConst.isTraceEnabled()) {
		                        AdminConst.traceOnly(className,
		                                methodName,
		                                "-4474 error is happenning, the message is "
		                                        + e.getMessage()
		                                        + ", rs.getMetaData().getColumnType(i + 1) = "
		                                        + rs.getMetaData().getColumnType(i + 1)
		                                        + " and rs.getMetaData().getColumnName(i + 1) = "
		                                        + rs.getMetaData().getColumnName(i + 1));
		                    }
		                    // The retry applies only to VARCHAR source columns. A -4474 on any
		                    // other column type is rethrown unchanged.
		                    if (rs.getMetaData().getColumnType(i + 1) != java.sql.Types.VARCHAR) {
		                        throw e;
		                    }
		                    // retry a VARCHAR value as its bytes
		                    preparedStatement.setObject(i + 1, rs.getString(i + 1).getBytes(), types[i]);
						}
					}
					preparedStatement.addBatch();
					// Rows are sent in batches of 100. For example, 250 rows run two full batches
					// here, and the final 50 run after the loop.
					if (++batchItems == 100) {
						int updated[] = preparedStatement.executeBatch();
						// trace the failed batch entries
						for (int i = 0; i < updated.length; i++) {
							// Failed batch entries are only traced, never thrown, so the copy can
							// commit with some rows missing.
							if (updated[i] == java.sql.Statement.EXECUTE_FAILED) {
								if (AdminConst.isTraceEnabled()) 
									AdminConst.traceOnly(className,
											methodName,
											"Failed to execute batch statement: " + insertItem);
							}
						}
						batchItems = 0;
					}
				}
				// This sends the rows left over after the last full batch. Without this step, up
				// to 99 trailing rows would be dropped.
				if (batchItems > 0) {
					int updated[] = preparedStatement.executeBatch();
					// trace the failed batch entries
					for (int i = 0; i < updated.length; i++) {
						if (updated[i] == java.sql.Statement.EXECUTE_FAILED) {
							if (AdminConst.isTraceEnabled()) 
								AdminConst.traceOnly(className,
										methodName,
										"Failed to execute batch statement: " + insertItem);
						}
					}
				}
				// The commit runs only after every batch has executed. Autocommit was turned off
				// above, so nothing is durable before this point.
				conn.commit();
			} catch (SQLException e) {
				try {
					conn.rollback();
					conn.setAutoCommit(autoCommit);
				} catch (SQLException rollbackEx) {
					if (AdminConst.isTraceEnabled())
						AdminConst.traceOnly(className, methodName,
								"Failed to roll back: " + rollbackEx.getMessage());
				}
				throw new OSCSQLException(e, new OSCMessage("04010201"),
						e.getErrorCode(), e.getSQLState());
			} finally {
				if (preparedStatement != null) {
					try {
						preparedStatement.close();
					} catch (SQLException closeEx) {
						if (AdminConst.isTraceEnabled())
							AdminConst.traceOnly(className, methodName,
									"Failed to close statement: " + closeEx.getMessage());
					}
				}
				if (executor != null) {
					SQLExecutorFactory.releaseSQLExecutor(executor);
				}
			}
			
	        // The caller's autocommit setting is restored here on the success path. If the copy
	        // throws, it is restored after the rollback above.
	        try {
	            conn.setAutoCommit(autoCommit);
			} catch (SQLException e) {
				throw new OSCSQLException(e, new OSCMessage("04010201"),
						e.getErrorCode(), e.getSQLState());
			}                   

		}
		else {
			if (AdminConst.isTraceEnabled())
				AdminConst.entryTraceOnly(className, methodName,
						"Inserting data from " + from + " into " + into);
			// prepare the insert statement
			selectItem.append("INSERT INTO " + into);
			// Column names are quoted in the INSERT list, but columnList is appended to the SELECT
			// as given. For example, "a, b" becomes ("a","b") SELECT a, b.
			if (columnList != null) {
				selectItem.append(" (");
				String cols[] = columnList.split(",");
				for (int i = 0; i < cols.length; i++) {
					if (i > 0) selectItem.append(",");
					selectItem.append("\"" + cols[i].trim() + "\"");
				}
				if (newColumns != null && newValues != null
						&& newColumns.length == newValues.length) {
					for (int i = 0; i < newColumns.length; i++) {
						selectItem.append(",\"" + newColumns[i] + "\"");
					}
				}
				selectItem.append(")");
			}
			selectItem.append(" SELECT ");
			if (columnList == null)
				selectItem.append("*");
			else {
				selectItem.append(columnList);
				if (newColumns != null && newValues != null
						&& newColumns.length == newValues.length) {
					for (int i = 0; i < newColumns.length; i++) {
						selectItem.append("," + newValues[i]);
					}
				}
			}
			selectItem.append(" FROM " + from);
			if (AdminConst.isTraceEnabled())
				AdminConst.entryTraceOnly(className, methodName,
						"Using SQL: " + selectItem.toString());

			// execute the SQL to insert data
			DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			executor.setSQLStatement(selectItem.toString());
			// The executor is released in the finally block, also when executeUpdate or the
			// commit throws.
			try {
				executor.executeUpdate();
				conn.commit();
			} catch (SQLException e) {
				if (AdminConst.isTraceEnabled())
					AdminConst.traceOnly(className, methodName,
							"Failed to commit: " + selectItem.toString());
				throw new OSCSQLException(e, new OSCMessage("04010201"),
						e.getErrorCode(), e.getSQLState());
			} finally {
				if (executor != null) {
					SQLExecutorFactory.releaseSQLExecutor(executor);
				}
			}
		}

		if (AdminConst.isTraceEnabled())
			AdminConst.exitTraceOnly(className, methodName,
					"Done inserting data.");
	}

	/**
	 * Renames a table.
	 * 
	 * @param conn
	 *            the current database connection
	 * @param qualifier
	 *            the qualifier of the table
	 * @param oldName
	 *            the name of the table you want to rename
	 * @param newName
	 *            the name of the table you want to rename to
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public static void renameTable(Connection conn, String qualifier,
			String oldName, String newName) throws ConnectionFailException,
			OSCSQLException {
		final String methodName = "renameTable(Connection conn, String from, String to)";
		if (AdminConst.isTraceEnabled())
			AdminConst.entryTraceOnly(className, methodName,
					"Going to rename table " + qualifier + "." + oldName + " to " + newName);
		DynamicSQLExecutor executor = SQLExecutorFactory
				.newDynamicSQLExecutor(conn);
		try {
			executor.setSQLStatement("RENAME TABLE " + qualifier + "." + oldName + " TO "
					+ newName);
			executor.executeUpdate();
			conn.commit();
		} catch (SQLException e) {
			throw new OSCSQLException(e, new OSCMessage("04010201"), e
					.getErrorCode(), e.getSQLState());
		}
		finally {
			if (executor != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}

		if (AdminConst.isTraceEnabled())
			AdminConst.exitTraceOnly(className, methodName,
					"Rename complete.");
	}

	/**
	 * Gets the storage group, buffer pool and index buffer pool of the
	 * specified database
	 * 
	 * @param conn
	 *            the current database connection
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws StaticSQLExecutorException
	 */
	public static HashMap<String, String> getDBAttr(Connection conn, String dbName)
		throws OSCSQLException, ConnectionFailException, StaticSQLExecutorException {
		HashMap<String, String> ret = new HashMap<String, String>();
		StaticSQLExecutor sqlExecutor = null;
		ParaType[] pType = null;
		String[] hostVars = null;
		ResultSet rs;

		try {
			pType = new ParaType[] { ParaType.VARCHAR };
			hostVars = new String[] { dbName.toUpperCase() };
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
					"com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl");
			rs = sqlExecutor.executeQuery(2, pType, hostVars);
			// STGROUP, BPOOL and INDEXBP are trimmed with no null check. No row leaves the map
			// empty.
			if (rs.next()) {
				ret.put("STGROUP",rs.getString("STGROUP").trim());
				ret.put("BPOOL",rs.getString("BPOOL").trim());
				ret.put("INDEXBP",rs.getString("INDEXBP").trim());
			}
			rs.close();
			return ret;
		} catch (OSCSQLException oscSqlE) {
			throw oscSqlE;
		} catch (ConnectionFailException conFailE) {
			throw conFailE;
		} catch (SQLException ex) {
			throw (new OSCSQLException(ex, new OSCMessage("04010201"), ex
					.getErrorCode(), ex.getSQLState()));
		} catch (StaticSQLExecutorException staticSqlEx) {
			throw staticSqlEx;
		} finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}
	
	/**
	 * Reports whether the specified buffer pool exists and is activated;
	 * always returns true.
	 * 
	 * @param conn
	 *            the current database connection
	 * @param bpName
	 *            the name of the bufferpool
	 */
	public static boolean isBPoolExistActivated(Connection conn, String bpName) throws TableManagerException 	{
		return true;
	}

	public static void commentTable(Connection conn, String tabQualifier,
			String tabName, String comment) 
			throws ConnectionFailException, OSCSQLException {
		final String methodName = "commentTable()";
		if (AdminConst.isTraceEnabled())
			AdminConst.entryTraceOnly(className, methodName,
					"start to add comment for table " + tabQualifier + "." + tabName 
					+ " with comment " + comment);
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		try {
			executor.setSQLStatement(
					"COMMENT ON TABLE " + tabQualifier + "." + tabName 
					+ " IS '" + String.valueOf(comment).replace("'", "''") + "'");
			executor.executeUpdate();
			conn.commit();
		} catch (SQLException e) {
			throw new OSCSQLException(e, new OSCMessage("04010201"), e
					.getErrorCode(), e.getSQLState());
		}
		finally {
			if (executor != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}

		if (AdminConst.isTraceEnabled())
			AdminConst.exitTraceOnly(className, methodName, "comment table complete.");		
	}

	public static Properties getConfigDBParas(Connection conn, int tableType, String schema) {
		Properties ret = new Properties();
		StaticSQLExecutor sqlExecutor = null;
		try {
			String tabName = "";
			String creator = "";
			// For any tableType other than 1 or 2, both host variables stay empty strings.
			if (tableType == 1) {
				tabName = "DSN_DETCOST_TABLE";
				creator = schema;
			}
			else if (tableType == 2) {
				tabName = "DSN_SA_PROFILES";
				creator = "DB2OSC";
			}
			ParaType[] pType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
			String[] hostVars = new String[] { tabName, creator };
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
					"com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl");
			ResultSet rs = sqlExecutor.executeQuery(24, pType, hostVars);
			String remarks = "";
			if (rs.next()) {
				remarks = rs.getString("REMARKS");
				if (remarks != null && remarks.length() > 0) {
					// REMARKS must hold at least nine colon-separated fields in this fixed order.
					// Fewer fields throw ArrayIndexOutOfBoundsException, which no catch below
					// handles.
					String[] parms = remarks.split(":");
					ret.put("DBNAME", parms[0].trim());
					ret.put("STORGROUP", parms[1].trim());
					ret.put("STORGROUP_IDX", parms[2].trim());
					ret.put("BP4K", parms[3].trim());
					ret.put("BP4K_IDX", parms[4].trim());
					ret.put("BP8K", parms[5].trim());
					ret.put("BP16K", parms[6].trim());
					ret.put("BP32K", parms[7].trim());
					ret.put("SCHEMA", parms[8].trim());
				}
			} 
			rs.close();
		} catch (OSCSQLException e) {
		    if (AdminConst.isTraceEnabled())
			AdminConst.traceOnly(className, "getConfigDBParas()", "unexpected error happen, e.getMessage=" + e.getMessage());
		    return ret;
		} catch (ConnectionFailException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.traceOnly(className, "getConfigDBParas()", "unexpected error happen, e.getMessage=" + e.getMessage());
			return ret;
		} catch (SQLException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.traceOnly(className, "getConfigDBParas()", "unexpected error happen, e.getMessage=" + e.getMessage());
			return ret;
		} catch (StaticSQLExecutorException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.traceOnly(className, "getConfigDBParas()", "unexpected error happen, e.getMessage=" + e.getMessage());
			return ret;
		} finally {
			if (sqlExecutor != null) {
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}
		
		return ret;
	}
	

	/**
	 * The CURRENT PACKAGE PATH special register (the collections searched for packages, as the
	 * register shows them), trimmed; "" when the register is empty.
	 */
	public static String getCurrentPackagePath(Connection con) throws OSCSQLException,
			ConnectionFailException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		String path = "";
		try {
			sqlExecutor.setSQLStatement("SELECT CURRENT PACKAGE PATH FROM SYSIBM.SYSDUMMY1");
			ResultSet rs = sqlExecutor.executeQuery();
			if (rs.next() && rs.getString(1) != null)
				path = rs.getString(1).trim();
			rs.close();
		} catch (SQLException sqlEx) {
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		return path;
	}

	/** Sets CURRENT PACKAGE PATH to a path as getCurrentPackagePath gives it. */
	public static void setCurrentPackagePath(Connection con, String path) throws OSCSQLException,
			ConnectionFailException {
		runDDL(con, "SET CURRENT PACKAGE PATH = " + (path.length() == 0 ? "''" : path));
	}

	/** Whether the catalog holds the stored procedure schema.name. */
	public static boolean isSpExist(Connection con, String schema, String name) throws OSCSQLException,
			ConnectionFailException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		try {
			sqlExecutor.setSQLStatement("SELECT COUNT(*) FROM SYSIBM.SYSROUTINES WHERE SCHEMA = ? AND NAME = ? AND ROUTINETYPE = 'P'");
			ResultSet rs = sqlExecutor.executeQueryPreparedStmt(new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR },
					new Object[] { schema, name });
			boolean exists = rs.next() && rs.getInt(1) > 0;
			rs.close();
			return exists;
		} catch (SQLException sqlEx) {
			throw (new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState()));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/** Lets authID use the sequence (qualified name). */
	public static void grantSequence(Connection con, String sequence, String authID) throws OSCSQLException,
			ConnectionFailException {
		runDDL(con, "GRANT USAGE ON SEQUENCE " + sequence + " TO " + authID);
	}

	/** Takes the use of the sequence (qualified name) from authID. */
	public static void revokeSequence(Connection con, String sequence, String authID) throws OSCSQLException,
			ConnectionFailException {
		runDDL(con, "REVOKE USAGE ON SEQUENCE " + sequence + " FROM " + authID);
	}

	public static void dropSequence(Connection con, String schema, String sequence) throws OSCSQLException,
			ConnectionFailException {
		runDDL(con, "DROP SEQUENCE " + schema + "." + sequence + " RESTRICT");
	}

	private static void runDDL(Connection con, String ddl) throws OSCSQLException, ConnectionFailException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		try {
			sqlExecutor.setSQLStatement(ddl);
			sqlExecutor.executeUpdate();
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}
}
