/*
 * Produces DB2 explain data for SQL statements and stores it as zipped XML in database tables.
 * explainByStoredProcedure calls an explain stored procedure. The explainSQL overloads that take
 * statement text switch the current user to DB2OSCA, set the schema and CURRENT PATH, and run
 * EXPLAIN ALL; a finally block then restores the caller's settings. The overloads that take an SQL
 * object first ask getXMLs for stored XML and load it; if none is stored, they run the z/OS
 * explainer, save its result as XML and zip it, then either return the zip names or store them at
 * once with addXMLs. addXMLsBatch stores returned names for many queries in one batch, and getXMLs
 * and addXMLs work only while staticExecutor is set by the calling explain method.
 */
package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.impl.EPElementFactory;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Every public method except addXMLsBatch is static synchronized, so those calls serialize on the
 * class lock and cannot overwrite each other's use of the shared executor fields; addXMLsBatch
 * uses only a local executor.
 */
public class Explainer
{
	/**
	 * Each method that uses this field reassigns it from SQLExecutorFactory on entry and releases
	 * it in a finally block, so between calls it holds an executor that has already been released.
	 */
	private static DynamicSQLExecutor dynamicExecutor = null;
	/**
	 * Read by getXMLs and addXMLs and assigned only in the two methods that take an SQL object,
	 * whose outer finally releases it; the helpers therefore work only while one of those methods
	 * is running.
	 */
	private static StaticSQLExecutor staticExecutor = null;
	/**
	 * Class name string passed as the first argument to every trace and log call in this class.
	 */
	private static String className = "com.ibm.db2zos.osc.dc.wcc.util.Explainer";
	
	/**
	 * Explains one statement through a stored procedure with five inputs (sqlId, queryNo, text,
	 * parse as a one-character string, schema) and three outputs (code, state, message).
	 * Connection and JDBC failures during the call, and a nonzero returned code, all surface as
	 * DataAccessException.
	 */
	public synchronized static void explainByStoredProcedure(Connection con, 
																													 String sqlId,
																													 int queryNo,
																													 String schema,
																													 char parse,
																													 String text)
																													throws DataAccessException
	{
    final String methodName = "explainByStoredProcedure(Connection con, String sqlId,"
                       + "\tint queryNo, String schema, String text)";

    if(WCCConst.isTraceEnabled())
    {
      WCCConst.entryTraceOnly(className, methodName,
																"starts to explain query: " + queryNo + ": " + text + " by stored procedure.");
    }

    // These defaults are overridden separately by the per-alias properties EXPLAIN_SP_SCHEMA and
    // EXPLAIN_SP_NAME, so setting only the name keeps the SYSPROC schema.
    String epspSchema = "SYSPROC";
    String epspName = "DSNAEXP";
    String alias = WCCConst.getDBAlias(con);
    // connectionProperties is keyed by the alias of this connection; with no entry for the alias,
    // both defaults stay in place.
    if( WCCConst.connectionProperties.get(alias) != null)
    {
    	HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
    	if( conProperties.get("EXPLAIN_SP_SCHEMA") != null)
    	{
    		epspSchema = (String) conProperties.get("EXPLAIN_SP_SCHEMA");
    	}
    	if( conProperties.get("EXPLAIN_SP_NAME") != null)
    	{
    		epspName = (String) conProperties.get("EXPLAIN_SP_NAME");
    	}
    }
    final String epsp = epspSchema + "." + epspName;
		// Overwrites the shared field; the class lock keeps another explain call from replacing it
		// before the finally block below releases it.
		dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		// There are eight markers: the first five take inTypes/inParas and the last three take
		// outTypes/outParas, so both pairs of arrays must keep their positions in step with the
		// markers.
		dynamicExecutor.setSQLStatement("CALL " + epsp + "(?,?,?,?,?,?,?,?)");
		
		ParaType[] inTypes = new ParaType[]{ParaType.VARCHAR,
																				ParaType.INTEGER, 
																				ParaType.VARCHAR,
																			  ParaType.CHAR,
																			  ParaType.VARCHAR};
		// queryNo is boxed and parse is turned into a one-character string, to fit the INTEGER and
		// CHAR types at the same positions in inTypes.
		Object[] inParas = new Object[]{sqlId, new Integer(queryNo), text,
																		String.valueOf(parse), schema};
		
		ParaType[] outTypes = new ParaType[]{ParaType.INTEGER, 
																				 ParaType.CHAR, 
																				 ParaType.VARCHAR};
		
		// executeStoredProc fills this array: slot 0 holds the code, slot 1 the state and slot 2
		// the message; a slot left null is read below as 0 or as an empty string.
		Object[] outParas = new Object[3];
		
		try
		{
			dynamicExecutor.executeStoredProc(inTypes, inParas, outTypes, outParas);
		}
		catch(ConnectionFailException cfe)
		{
      if(WCCConst.isTraceEnabled())
    	{
        WCCConst.exceptionTraceOnly(cfe, className, methodName,
                                   "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));																		
		}
		catch(OSCSQLException ose)
		{
      if(WCCConst.isTraceEnabled())
    	{
        WCCConst.exceptionTraceOnly(ose, className, methodName,
                                   "fail to explain query using stored procedure because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));  																		
		}
		finally
		{
			// Runs even when the call throws; outParas is a local array, so reading it afterwards
			// does not need the executor.
			SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
		}
		

	  // Example: outputs -204, "42704" and "msg" give sqlCode -204 and the exception text "SQLCODE
	  // = -204\r\n SQLSTATE = 42704msg", with the message appended directly after the state.
	  int sqlCode = outParas[0] != null ? ((Integer) outParas[0]).intValue()
				: 0;
		
	  String sqlState = outParas[1] != null ? outParas[1].toString() : "";
		
	  final String sqlError_str = "SQLCODE = " + sqlCode
				+ "\r\n SQLSTATE = " + sqlState;

	  String errMsg = outParas[2] != null ? outParas[2].toString() : "";
		
	  // Only a code of zero counts as success; a null code slot also becomes 0 and so passes.
	  if(sqlCode != 0)
	  {
		SQLException sqlEx = new SQLException(sqlError_str+errMsg);
		if(WCCConst.isTraceEnabled())
    	{
	        WCCConst.exceptionTraceOnly(sqlEx, className, methodName,
	                                   "fail to explain query using stored procedure.");

      	}
      	// The SQLException that carries the code, state and message is kept as the cause, so
      	// callers can still read the procedure's diagnostics.
      	throw new DataAccessException(sqlEx, new OSCMessage("fail to explain query using stored procedure"));	
	  }
   		
	  if(WCCConst.isTraceEnabled())
	  {
		WCCConst.exitTraceOnly(className, methodName,	"succeeds to explain query: "
		                        + queryNo + ": " + text + " by stored procedure.");
      }
	}
	
	
	
	/**
	 * Execute SQL statement response to explain the query
	 * 
	 * @param con - A database connection
	 * @param schema- The schema under which the explain is performed
	 */
	public synchronized static void explainSQL(Connection con, 
				                           String schema, int queryNo,
																 String queryText,
				                           String dynamicRules, String path, String runSQLID, int sourceType,
                                   String currentSQLID, 
                                   String currentSchema, String currentPath)
				                                throws DataAccessException,ConnectionFailException,OSCSQLException
	{
    // Runs EXPLAIN for one statement text as user DB2OSCA; the caller supplies the SQLID, schema
    // and path to restore. The schema is set and reset only when the db mode is above 4 or the
    // connection is not a real V8. The finally block restores user, schema and path whether or not
    // the explain failed.
    final String methodName = "explainSQL(Connection con, String schema, int queryNo, String queryText, String dynamicRules, String runSQLID)";
	
		if(WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, 
	  			  "starts to explain query " + queryText);
		}
	
		// The executor is released only at the very end of the finally block, after the path
		// reset, because that reset also runs on this executor.
		dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
	
		String newPath = null;

		try
		{
			//this is reset at the post-process when switch back to using the current user.
		   //first switch to DB2OSCA
		   com.ibm.datatools.dsoe.wcc.SecurityManager.setCurrentUser(con, "DB2OSCA");
		   
		   //if V8 Version, change schema
		   if( ConnectionFactory.getDbMode(con) > 4 || (!WCCConst.isRealDB2V8(con)))
		   {
		   		//this is reset at the post-process when switch back to using the current user.
		   		WCCConst.setCurrentSchema(con, schema);
		   }
		   
			 // When dynamicRules is null, the source-type rules are skipped and the path starts
			 // with currentSQLID, the same as for a source type not listed below.
			 if( dynamicRules != null)
		     {
				 // For packages and plans, rules equal to "B" put path (if non-empty), then
				 // schema, then currentPath; any other value puts currentSQLID first. Example:
				 // path "P1", schema "S1", currentPath "SYSIBM,SYSFUN" give "P1,S1,SYSIBM,SYSFUN",
				 // and an empty path gives "S1,SYSIBM,SYSFUN".
				 if( sourceType == SourceType.PACKAGE.toInt().intValue() || sourceType == SourceType.PLAN.toInt().intValue())
			     {
					if( dynamicRules.compareTo("B") == 0)
					{
					  //use BIND OWNER
					  if( path == null || path.length() == 0)
					      newPath = schema + "," + currentPath;
					  else
						  newPath = path + "," + schema + "," + currentPath;
					}
					else
					{
					  //use DEFINE"RUN" OWNER
					  //use CURRENT_SQLID
					  newPath = currentSQLID + "," + schema + "," + currentPath;
					}
			     }
			     else if( sourceType == SourceType.CACHE.toInt().intValue() || sourceType == SourceType.MONITOR.toInt().intValue())
			     {
			    	// For cache and monitor sources, "B" gives schema then currentPath, and any
			    	// other value puts runSQLID first. Example: runSQLID "U1", schema "S1",
			    	// currentPath "SYSIBM" give "U1,S1,SYSIBM".
			    	if( dynamicRules.compareTo("B") == 0)
			    	{
					  //use BIND QUALIFIER
					  newPath = schema + "," + currentPath;
			    	}
			    	else
			    	{
					  //use DEFINE"RUN" QUALIFIER
					  newPath = runSQLID + "," + schema + "," + currentPath;
			    	}
			     }
			     else
			     {
					  //use CURRENT_SQLID
					  newPath = currentSQLID + "," + schema + "," + currentPath;
			     }
		}
		else
		{
			//use default setting
			//use CURRENT_SQLID
			 newPath = currentSQLID + "," + schema + "," + currentPath;
		}	
			
			// Every branch above assigns newPath, so this step only trims it. A trailing comma is
			// left when currentPath is empty: schema "S1" with currentPath "" gives "S1,", which
			// becomes "S1".
			if(newPath != null)
			{
				//delete last ','
				newPath = newPath.trim();
				if(newPath.endsWith(","))
				{
					newPath = newPath.substring(0, newPath.length()-1);	
				}
			}
			 
			 // The path is pasted into the statement unquoted, so each element must already be
			 // valid path syntax. If this SET fails, the error is only printed and EXPLAIN runs
			 // under the path already in effect.
			 dynamicExecutor.setSQLStatement("SET CURRENT PATH = " + newPath);
			 try {
				//this is reset at the post-process when switch back to using the current user.
				dynamicExecutor.executeUpdate();
			}
			catch (DSOEException e) {
				//a failure to set the path does not stop the explain
				e.printStackTrace();
			}
		
			//explain
		    String tempStr = "EXPLAIN ALL SET QUERYNO = " + queryNo +" FOR " + queryText ;
			// QUERYNO tags the explain output with queryNo; queryText is appended unchanged, so it
			// must be a single statement that EXPLAIN accepts.
			dynamicExecutor.setSQLStatement(tempStr);
		
			//this is reset at the post-process when switch back to using the current user.
			dynamicExecutor.executeUpdate();
		}
		catch (InSufficientPrivilegeException ispe)
		{
			// Only privilege failures are converted here; ConnectionFailException and
			// OSCSQLException from the executor leave as declared, after the finally block has
			// run.
			DataAccessException dae= new DataAccessException(ispe, new OSCMessage("14010102"));
			if(WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(dae, className, methodName,
	                                      "fail set current sqlid to DB2OSC");
			}
			
			throw dae;
		}
		finally
		{
			//rollback the operation
		   try {
				// If restoring the caller's SQLID hits a privilege failure, it is only traced, so
				// restoring the schema and path still runs.
				com.ibm.datatools.dsoe.wcc.SecurityManager.setCurrentUser(con, currentSQLID);
			}
			catch (InSufficientPrivilegeException ispe) {
				DataAccessException dae= new DataAccessException(ispe, new OSCMessage("14010102"));
				if(WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionTraceOnly(dae, className, methodName,
		                                      "fail set current sqlid to " + currentSQLID);
				}
			}
			
			//if not real V8 dsnzparm
			 if(ConnectionFactory.getDbMode(con) > 4 || (!WCCConst.isRealDB2V8(con)))
			WCCConst.setCurrentSchema(con, currentSchema);
			
			// Uses the same trailing-comma trim as newPath, so SET CURRENT PATH gets
			// "SYSIBM,SYSFUN" rather than "SYSIBM,SYSFUN,".
			if( currentPath != null)
			{
				//delete last ','
				currentPath = currentPath.trim();
				if(currentPath.endsWith(","))
					currentPath = currentPath.substring(0, currentPath.length()-1);
			}
			
			// The path reset uses the same executor; the inner finally releases that executor even
			// when the reset throws.
			dynamicExecutor.setSQLStatement("SET CURRENT PATH = " + currentPath);
			try {
				dynamicExecutor.executeUpdate();
			}
			finally {
				SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
			}
		
		}
		
		// The exit trace is written only when no exception has left the try or finally blocks.
		if(WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName,	"succeeds to explain query " + queryText);
		}
	}
	
	/**
	 * Execute SQL statement response to explain the query
	 * 
	 * @param con - A database connection
	 * @param schema- The schema under which the explain is performed
	 */
	public synchronized static void explainSQL(Connection con, 
				                           String schema, int queryNo,
																 String queryText,
				                           String dynamicRules, String path, String runSQLID, int sourceType)
				                                throws DataAccessException,ConnectionFailException,OSCSQLException
	{
   // Follows the same explain flow as the overload above, but reads the current SQLID, schema and
   // path from the connection itself before switching to DB2OSCA, so finally returns the
   // connection to its state on entry. Here dynamicRules is compared without a null check for
   // package, plan, cache and monitor sources, so it must be non-null for them.
   final String methodName = "explainSQL(Connection con, String schema, int queryNo, String queryText, String dynamicRules, String runSQLID)";
	
		if(WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, 
	  			  "starts to explain query " + queryText);
		}
	
		dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
	
		//get current path
		String currentPath = null;
		//this is reset at the post-process when switch back to using the current user.
		String currentSchema = null;
		// These are declared outside the try so the finally block can use the values captured on
		// entry.
		String currentSQLID = null;
		String newPath = null;

		// Order matters: the SQLID, schema and path are read while the caller's identity is still
		// active, before the switch to DB2OSCA. Double quotes in the path become spaces, so it can
		// go back into SET CURRENT PATH unquoted: "SYSIBM","SYSFUN" becomes  SYSIBM , SYSFUN . The
		// schema is captured only under the same db-mode test used to set it.
		try
		{
		   //this is reset at the post-process when switch back to using the current user.
		   currentSQLID = (com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con)).getName();
		   
			//if V8 Version, change schema
			if( ConnectionFactory.getDbMode(con) > 4 || (!WCCConst.isRealDB2V8(con)))
			currentSchema = WCCConst.getCurrentSchema(con);
			
			//this is reset at the post-process when switch back to using the current user.
			currentPath = WCCConst.getCurrentPath(con).replace('\"', ' ');

		   //first switch to DB2OSCA
		   com.ibm.datatools.dsoe.wcc.SecurityManager.setCurrentUser(con, "DB2OSCA");
		   
		   //if V8 Version, change schema
			if( ConnectionFactory.getDbMode(con) > 4 || (!WCCConst.isRealDB2V8(con)))
		   WCCConst.setCurrentSchema(con, schema);
			 
			 //behaviour of using bind
			 if( sourceType == SourceType.PACKAGE.toInt().intValue() || sourceType == SourceType.PLAN.toInt().intValue())
		     {
				// Same rule as in the overload above: "B" puts path (if given) before schema, and
				// otherwise the SQLID read from the connection comes first.
				if( dynamicRules.compareTo("B") == 0)
				{
				  //use BIND OWNER
				  if( path == null || path.length() == 0)
				      newPath = schema + "," + currentPath;
				  else
					  newPath = path + "," + schema + "," + currentPath;
				}
				else
				{
				  //use DEFINE"RUN" OWNER
				  //use CURRENT_SQLID
				  newPath = currentSQLID + "," + schema + "," + currentPath;
				}
		     }
		     else if( sourceType == SourceType.CACHE.toInt().intValue() || sourceType == SourceType.MONITOR.toInt().intValue())
		     {
		    	// For cache and monitor sources, "B" gives schema then the captured path, and any
		    	// other value puts runSQLID first.
		    	if( dynamicRules.compareTo("B") == 0)
		    	{
				  //use BIND QUALIFIER
				  newPath = schema + "," + currentPath;
		    	}
		    	else
		    	{
				  //use DEFINE"RUN" QUALIFIER
				  newPath = runSQLID + "," + schema + "," + currentPath;
		    	}
		     }
		     else
		     {
				  //use CURRENT_SQLID
				  newPath = currentSQLID + "," + schema + "," + currentPath;
		     }
			
			// Trims newPath and drops one trailing comma, which is left when the captured path is
			// empty: "S1," becomes "S1".
			if(newPath != null)
			{
				//delete last ','
				newPath = newPath.trim();
				if(newPath.endsWith(","))
				{
					newPath = newPath.substring(0, newPath.length()-1);	
				}
			}
			 
			 // If setting the path fails, the error is printed and ignored and the explain still
			 // runs.
			 dynamicExecutor.setSQLStatement("SET CURRENT PATH = " + newPath);
			 try {
				//this is reset at the post-process when switch back to using the current user.
				dynamicExecutor.executeUpdate();
			}
			catch (DSOEException e) {
				//a failure to set the path does not stop the explain
				e.printStackTrace();
			}
		
			//explain
		    String tempStr = "EXPLAIN ALL SET QUERYNO = " + queryNo +" FOR " + queryText ;
			dynamicExecutor.setSQLStatement(tempStr);
		
			//this is reset at the post-process when switch back to using the current user.
			dynamicExecutor.executeUpdate();
		}
		catch (InSufficientPrivilegeException ispe)
		{
			// Privilege failures become DataAccessException; other executor exceptions leave as
			// declared once the finally block has run.
			DataAccessException dae= new DataAccessException(ispe, new OSCMessage("14010102"));
			if(WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(dae, className, methodName,
	                                      "fail set current sqlid to DB2OSC");
			}
			
			throw dae;
		}
		finally
		{
			//rollback the operation
		   try {
				// Switches back to the SQLID captured on entry; a privilege failure is only
				// traced, so the schema and path are still restored.
				com.ibm.datatools.dsoe.wcc.SecurityManager.setCurrentUser(con, currentSQLID);
			}
			catch (InSufficientPrivilegeException ispe) {
				DataAccessException dae= new DataAccessException(ispe, new OSCMessage("14010102"));
				if(WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionTraceOnly(dae, className, methodName,
		                                      "fail set current sqlid to " + currentSQLID);
				}
			}
			
			//if not real V8 dsnzparm
			 if(ConnectionFactory.getDbMode(con) > 4 || (!WCCConst.isRealDB2V8(con)))
			WCCConst.setCurrentSchema(con, currentSchema);
			
			// The captured path had its quotes turned into spaces; trim removes the outer spaces
			// first so that the trailing-comma check sees the real last character.
			if( currentPath != null)
			{
				//delete last ','
				currentPath = currentPath.trim();
				if(currentPath.endsWith(","))
					currentPath = currentPath.substring(0, currentPath.length()-1);
			}
			
			dynamicExecutor.setSQLStatement("SET CURRENT PATH = " + currentPath);
			try {
				dynamicExecutor.executeUpdate();
			}
			finally {
				// Released only after the path reset, because that reset runs on this executor.
				SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
			}
		
		}
		
		if(WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName,	"succeeds to explain query " + queryText);
		}
	}
	
	/**
	 * Initializes a new z/OS explainer with CHECKINTERVAL set to -1, and does not keep the
	 * explainer. A configuration error is only traced, and the exit trace is written in both
	 * cases.
	 */
	public synchronized static void stopCacheCatalog()
	{
		final String methodName = "stopCacheCatalog()";
		if(WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, "starts to stop cache catalog");
		}
		
		Properties properties = new Properties();
		properties.setProperty("CHECKINTERVAL", "-1");
		com.ibm.datatools.dsoe.explain.zos.Explainer explainer = new com.ibm.datatools.dsoe.explain.zos.Explainer();
		try {
			explainer.initialize(properties);
		} catch (InvalidConfigurationException ice) {
        if(WCCConst.isTraceEnabled())
    	  {
            WCCConst.exceptionTraceOnly(ice, className, methodName,
                                       "fail to stop cache catolog");
        }
		}
		if(WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName, "succeeds to stop cache catalog");
		}
		
	}
	
	/**
	 * Gets zipped explain XML for one query instance without storing it. If stored XML rows exist
	 * for INSTID and explainTimestamp, they are loaded into a new ExplainInfoImpl on sql and null
	 * is returned. Otherwise the explainer runs and its result is saved and zipped, and the zip
	 * names are returned in the form of the third element of the triples addXMLsBatch reads.
	 */
	public synchronized static List explainSQLForBatch(Connection con, SQL sql,
																													Timestamp explainTimestamp,
																													boolean cacheCatalog)
																													throws DataAccessException, OSCSQLException
	{
		final String methodName = "explainSQLForBatch(Connection con, SQL sql,"
                        + "Timestamp explainTimestamp)";

    // INSTID must be an Integer attribute. It serves as the query number for the stored rows and,
    // through the QUERYNO attribute set below, for sql as well.
    int queryNo = ((Integer)sql.getAttr("INSTID")).intValue();
    if(WCCConst.isTraceEnabled())
   {
			WCCConst.entryTraceOnly(className, methodName,
                              "starts to  retrieve explain information for query instance " + queryNo
											+ ":" + explainTimestamp);		
		}
		
		// Base temp name: the temp path followed by the timestamp text with each '-', ':' and ' '
		// turned into '.', so a time part 10:15:30.5 appears as 10.15.30.5. getXMLs appends _1, _2
		// and so on to it for each stored part.
		String tempXMLFileName = WCCConst.getTempPath()
																 + String.valueOf(explainTimestamp)
		                                    				.replaceAll("-", ".")
		                                    				.replaceAll(":", ".")
		                                    				.replaceAll(" ", ".");
		
	    List tempFileNames = null;
		List zipFileNames = null;
		
		// Explainer settings: SCHEMA is DB2OSC, REFRESHCATALOG is NO when cacheCatalog is true and
		// YES otherwise, and REEXPLAIN is NO.
		Properties properties = new Properties();
		properties.setProperty("SCHEMA", "DB2OSC");
		if( cacheCatalog)
		{
			properties.setProperty("REFRESHCATALOG", "NO");
		}
		else
		{
			properties.setProperty("REFRESHCATALOG", "YES");
		}
		properties.setProperty("REEXPLAIN", "NO");
		com.ibm.datatools.dsoe.explain.zos.Explainer explainer = new com.ibm.datatools.dsoe.explain.zos.Explainer();
		
		// Set before either branch, so sql carries QUERYNO and EXPLAIN_TIME whether its explain
		// info is loaded or generated.
		sql.setAttr("QUERYNO", new Integer(queryNo));
		sql.setAttr("EXPLAIN_TIME", explainTimestamp);
		
		// staticExecutor must be assigned before getXMLs, which runs its lookup on that field; the
		// outer finally releases it even if loading or explaining throws.
		try
		{
			//After create the context, just use it.
			staticExecutor = WCCConst.newStaticSQLExecutor(con);
			
			//check if the explain info exist in WCC table
			ExplainInfoImpl epInfo = null;
			// Each stored blob for this query and timestamp is written to its own part file; an
			// empty list means nothing is stored yet.
			tempFileNames = getXMLs(queryNo, explainTimestamp, tempXMLFileName);
			
			if(!tempFileNames.isEmpty())
			{
				// Zip.unzip gets every part file and the base name, and load then reads the base
				// name, which is deleted after loading.
				Zip.unzip(tempFileNames, tempXMLFileName);
				epInfo = (ExplainInfoImpl)EPElementFactory.generate(ExplainInfoImpl.class.getName());
				// The info is attached to sql before loading, so it stays attached even when load
				// fails and the exception below is thrown.
				sql.addInfo(epInfo);
				try
				{
					//load explain info from the xml file.
					epInfo.load(tempXMLFileName);
				}
				catch(DSOEException e)
				{
					if(WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(e, className, methodName,
                              "fail to load explain info for query instance " 
											+ queryNo + " from xml files retrieved from wcc tables.");		
					}
					String[] token = new String[]{String.valueOf(queryNo)};
      				throw new DataAccessException(e, new OSCMessage("14010110", token));					
				}
				catch(Exception e)
				{
					if(WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(e, className, methodName,
                              "fail to load explain info for query instance " 
											+ queryNo + " from xml files retrieved from wcc tables.");		
					}
					String[] token = new String[]{String.valueOf(queryNo)};
      				throw new DataAccessException(e, new OSCMessage("14010110", token));					
				}
				
				//remove the xml property file 
				File tempXMLFile = new File(tempXMLFileName);
				// delete returns false instead of throwing when the file cannot be removed; the
				// result is only traced.
				boolean deleteSucceed = tempXMLFile.delete();
				if(WCCConst.isTraceEnabled())
				{
					WCCConst.traceOnly(className, methodName, "the temporary file " 
										+ tempXMLFileName + " is deleted: " + deleteSucceed + " after generating explain info");
				}
			}
			else
			{
				// With no stored XML, the group member recorded for this query and timestamp is
				// looked up first, then the explainer runs.
				String member = null;
				StaticSQLExecutor staExecutor = null;
				ParaType[] hvType = new ParaType [] { ParaType.INTEGER, ParaType.TIMESTAMP };
					
				Object[] hvData = new Object[] { new Integer(queryNo), explainTimestamp };
				try {
					staExecutor = WCCConst.newStaticSQLExecutor(con);
					// Static statement 1038 is bound with queryNo and explainTimestamp, and only
					// the first row's GROUP_MEMBER is read.
					ResultSet rs = staExecutor.executeQuery(1038, hvType, hvData);
					//should have only one row
					if (rs.next()) {
						member = rs.getString("GROUP_MEMBER");
					}
					rs.close();	
				} catch (StaticSQLExecutorException e) {
					// A lookup failure is only traced; member stays null and the explainer runs
					// without a GROUP_MEMBER property.
					if(WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(e, className, methodName,
	                              "Failed to get the group member.");		
					}
				} catch (ConnectionFailException e) {
					if(WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(e, className, methodName,
	                              "Failed to get the group member.");		
					}
				} catch (SQLException e) {
					if(WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(e, className, methodName,
	                              "Failed to get the group member.");		
					}
				}
				finally
				{
					// Released on its own, because this lookup uses a separate executor from
					// staticExecutor.
					SQLExecutorFactory.releaseSQLExecutor(staExecutor);
				}

				// The member is trimmed and uppercased, e.g. " db1a " becomes "DB1A".
				if( member != null)
					properties.setProperty("GROUP_MEMBER", member.trim().toUpperCase());

				// The result is read back from sql right afterwards by the ExplainInfo class name;
				// every failure here becomes DataAccessException with the query number as its
				// token.
				try
				{
					//execute explain to generate explain info
	                explainer.process(con, sql, properties);
				}
				catch(DSOEException e)
				{
					if(WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(e, className, methodName,
	                              "fail to generate the explain info for query instance " + queryNo);		
					}
					String[] token = new String[]{String.valueOf(queryNo)};
	      			throw new DataAccessException(e, new OSCMessage("14010110", token));	
				}catch(Exception e)
				{
					if(WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(e, className, methodName,
	                              "fail to generate the explain info for query instance " + queryNo);		
					}
					String[] token = new String[]{String.valueOf(queryNo)};
	      			throw new DataAccessException(e, new OSCMessage("14010110", token));	
				}
				
				//save explain info to an xml file.
				String generatedXMLFileName = null;
				// Cast to the implementation class because save is called on ExplainInfoImpl.
				epInfo = (ExplainInfoImpl)sql.getInfo(ExplainInfo.class.getName());
				try
				{
					// save writes into the temp path and returns the file name it used; that file
					// is what gets zipped.
					generatedXMLFileName = epInfo.save(WCCConst.getTempPath());
				}
				catch(OSCIOException e)
				{
					if(WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(e, className, methodName,
                              "fail to save explain info for query instance " + queryNo);		
					}
					String[] token = new String[]{String.valueOf(queryNo)};
					throw new DataAccessException(e, new OSCMessage("14010111", token));
				}
				
				//zip the xml file
				zipFileNames = Zip.zip(generatedXMLFileName);
				
			}
		}
		catch (StaticSQLExecutorException ssee) {
			// Unlike the other failures in this method, which are only traced, this one is also
			// logged when logging alone is on.
			if(WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) 
			  WCCConst.exceptionLogTrace(ssee, className, methodName,
				"fail to initialize a static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}finally
		{
			// Releases the shared static executor on every exit, including the exceptions thrown
			// above.
			SQLExecutorFactory.releaseSQLExecutor(staticExecutor);
		}
		
		if(WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName,
                              "succeeds to  retrieve explain information for query instance " + queryNo);		
		}
		// Returns null when the XML was loaded from stored rows, and otherwise the names Zip.zip
		// returned, which the caller is left to store or delete.
		return zipFileNames;
	}
	
	/**
	 * Follows the same lookup-or-explain flow as explainSQLForBatch, but newly generated explain
	 * info is stored at once through addXMLs, while staticExecutor is still assigned, and nothing
	 * is returned.
	 */
	public synchronized static void explainSQL(Connection con, SQL sql, 
																						 Timestamp explainTimestamp,
																						 boolean cacheCatalog)
																						 throws DataAccessException, OSCSQLException
	{
		final String methodName = "explainSQL(Connection con, SQL sql,"
                        + "Timestamp explainTimestamp)";

    // INSTID must be an Integer; it keys both the lookup of stored rows and the rows added later.
    int queryNo = ((Integer)sql.getAttr("INSTID")).intValue();
    if(WCCConst.isTraceEnabled())
   {
			WCCConst.entryTraceOnly(className, methodName,
                              "starts to  retrieve explain information for query instance " + queryNo
											+ ":" + explainTimestamp);		
		}
		
		// Same base temp name as in the batch method, built from the temp path and the dotted
		// timestamp text.
		String tempXMLFileName = WCCConst.getTempPath()
																 + String.valueOf(explainTimestamp)
		                                    				.replaceAll("-", ".")
		                                    				.replaceAll(":", ".")
		                                    				.replaceAll(" ", ".");
		
	    List tempFileNames = null;
		List zipFileNames = null;
		
		// Same explainer settings as the batch method: SCHEMA DB2OSC, REFRESHCATALOG chosen by
		// cacheCatalog, and REEXPLAIN NO.
		Properties properties = new Properties();
		properties.setProperty("SCHEMA", "DB2OSC");
		if( cacheCatalog)
		{
			properties.setProperty("REFRESHCATALOG", "NO");
		}
		else
		{
			properties.setProperty("REFRESHCATALOG", "YES");
		}
		properties.setProperty("REEXPLAIN", "NO");
		com.ibm.datatools.dsoe.explain.zos.Explainer explainer = new com.ibm.datatools.dsoe.explain.zos.Explainer();
		
		sql.setAttr("QUERYNO", new Integer(queryNo));
		sql.setAttr("EXPLAIN_TIME", explainTimestamp);
		
		// addXMLs below uses staticExecutor, so it must run inside this try, before the outer
		// finally releases the executor.
		try
		{
			//After create the context, just use it.
			staticExecutor = WCCConst.newStaticSQLExecutor(con);
			
			//check if the explain info exist in WCC table
			ExplainInfoImpl epInfo = null;
			// A non-empty result means XML was stored earlier for this query and timestamp, so no
			// explain is run.
			tempFileNames = getXMLs(queryNo, explainTimestamp, tempXMLFileName);
			
			if(!tempFileNames.isEmpty())
			{
				// The parts are unzipped into the base name that load reads; the base file is
				// removed afterwards.
				Zip.unzip(tempFileNames, tempXMLFileName);
				epInfo = (ExplainInfoImpl)EPElementFactory.generate(ExplainInfoImpl.class.getName());
				sql.addInfo(epInfo);
				try
				{
					//load explain info from the xml file.
					epInfo.load(tempXMLFileName);
				}
				catch(DSOEException e)
				{
					if(WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(e, className, methodName,
                              "fail to load explain info for query instance " 
											+ queryNo + " from xml files retrieved from wcc tables.");		
					}
					String[] token = new String[]{String.valueOf(queryNo)};
      				throw new DataAccessException(e, new OSCMessage("14010110", token));					
				}
				catch(Exception e)
				{
					if(WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(e, className, methodName,
                              "fail to load explain info for query instance " 
											+ queryNo + " from xml files retrieved from wcc tables.");		
					}
					String[] token = new String[]{String.valueOf(queryNo)};
      				throw new DataAccessException(e, new OSCMessage("14010110", token));					
				}
				
				//remove the xml property file 
				File tempXMLFile = new File(tempXMLFileName);
				// A failed delete is only traced and does not stop the method.
				boolean deleteSucceed = tempXMLFile.delete();
				if(WCCConst.isTraceEnabled())
				{
					WCCConst.traceOnly(className, methodName, "the temporary file " 
										+ tempXMLFileName + " is deleted: " + deleteSucceed + " after generating explain info");
				}
			}
			else
			{
				String member = null;
				StaticSQLExecutor staExecutor = null;
				ParaType[] hvType = new ParaType [] { ParaType.INTEGER, ParaType.TIMESTAMP };
					
				Object[] hvData = new Object[] { new Integer(queryNo), explainTimestamp };
				try {
					staExecutor = WCCConst.newStaticSQLExecutor(con);
					// Statement 1038 takes the same queryNo and timestamp as the stored-row
					// lookup; a missing row leaves member null.
					ResultSet rs = staExecutor.executeQuery(1038, hvType, hvData);
					//should have only one row
					if (rs.next()) {
						member = rs.getString("GROUP_MEMBER");
					}
					rs.close();	
				} catch (StaticSQLExecutorException e) {
					if(WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(e, className, methodName,
	                              "Failed to get the group member.");		
					}
				} catch (ConnectionFailException e) {
					if(WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(e, className, methodName,
	                              "Failed to get the group member.");		
					}
				} catch (SQLException e) {
					if(WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(e, className, methodName,
	                              "Failed to get the group member.");		
					}
				}
				finally
				{
					SQLExecutorFactory.releaseSQLExecutor(staExecutor);
				}

				// With no member found, the explainer gets no GROUP_MEMBER property.
				if( member != null)
					properties.setProperty("GROUP_MEMBER", member.trim().toUpperCase());

				try
				{
					//execute explain to generate explain info
	                explainer.process(con, sql, properties);
				}
				catch(DSOEException e)
				{
					if(WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(e, className, methodName,
	                              "fail to generate the explain info for query instance " + queryNo);		
					}
					String[] token = new String[]{String.valueOf(queryNo)};
	      			throw new DataAccessException(e, new OSCMessage("14010110", token));	
				}catch(Exception e)
				{
					if(WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(e, className, methodName,
	                              "fail to generate the explain info for query instance " + queryNo);		
					}
					String[] token = new String[]{String.valueOf(queryNo)};
	      			throw new DataAccessException(e, new OSCMessage("14010110", token));	
				}
				
				//save explain info to an xml file.
				String generatedXMLFileName = null;
				epInfo = (ExplainInfoImpl)sql.getInfo(ExplainInfo.class.getName());
				try
				{
					// The saved XML file is zipped next, and addXMLs removes each zip file after
					// inserting it.
					generatedXMLFileName = epInfo.save(WCCConst.getTempPath());
				}
				catch(OSCIOException e)
				{
					if(WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(e, className, methodName,
                              "fail to save explain info for query instance " + queryNo);		
					}
					String[] token = new String[]{String.valueOf(queryNo)};
					throw new DataAccessException(e, new OSCMessage("14010111", token));
				}
				
				//zip the xml file
				zipFileNames = Zip.zip(generatedXMLFileName);
				// The rows are stored under explainTimestamp, the time the lookup at the top of
				// this method uses.
				addXMLs(zipFileNames, queryNo, explainTimestamp);
				
			}
		}
		catch (StaticSQLExecutorException ssee) {
			// Reached when creating staticExecutor fails; the group member lookup handles its own
			// executor errors.
			if(WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) 
			  WCCConst.exceptionLogTrace(ssee, className, methodName,
				"fail to initialize a static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}finally
		{
			// Runs after addXMLs has finished, so the inserts still had the executor.
			SQLExecutorFactory.releaseSQLExecutor(staticExecutor);
		}
		
		if(WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName,
                              "succeeds to  retrieve explain information for query instance " + queryNo);		
		}
	}
	
	/**
	 * Reads the stored zipped XML parts for queryNo and explainTime with static statement 1064 on
	 * staticExecutor. Each row's first-column blob is written to tempXMLFileName_1, _2 and so on
	 * in row order, and those names are returned. No rows gives an empty list, and JDBC, file,
	 * connection and executor errors become DataAccessException.
	 */
	private static List getXMLs(int queryNo, Timestamp explainTime, String tempXMLFileName)
														 										throws DataAccessException
	{
		final String methodName = "getXMLs(PreparedStatement prepStmt, int queryNo, Timestamp explainTime)";
		if(WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName,
                              "starts to retrieve xml from wcc table for query instance " + queryNo
                         + " explain time " + explainTime);		
		}
		List tempXMLFileNames = new ArrayList();
		Blob blobObject = null;
		InputStream inTempXML = null;
		File subTempXML = null;
		FileOutputStream outTempXML = null;
		int tempFileCount=0;
		int c = 0;
		ResultSet rs = null;
		ParaType[] hvType = new ParaType[]{ParaType.INTEGER, 
																			 ParaType.INTEGER, 
																			 ParaType.TIMESTAMP};
		// The middle value 1 matches the constant that addXMLs and addXMLsBatch bind in the second
		// position when inserting.
		Object[] hvData = new Object[]{new Integer(queryNo),  
																	 new Integer(1), explainTime};
		try
		{
			// Depends on staticExecutor having been assigned by the calling explain method.
			rs = staticExecutor.executeQuery(1064, hvType, hvData);
			while(rs.next())
			{
				// The count starts at 1, so three rows produce names ending _1, _2 and _3.
				tempFileCount ++;
				blobObject = rs.getBlob(1);
				inTempXML = blobObject.getBinaryStream();
				subTempXML = new File(tempXMLFileName + "_" + tempFileCount);
				outTempXML = new FileOutputStream(subTempXML);
				// Copies one byte per read call until the stream returns -1.
				while((c = inTempXML.read()) != -1) {
					outTempXML.write(c);
				}
				outTempXML.flush();
				// Each row's stream is closed here; the finally block closes the last one again,
				// which has no effect on a closed FileOutputStream.
				outTempXML.close();
				tempXMLFileNames.add(tempXMLFileName + "_" + tempFileCount);				
			}
			rs.close();
		}
		catch(SQLException sqle)
		{
			if(WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
                              "fail to retrieve explain xml because of JDBC error");				
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		catch(FileNotFoundException fnfe)
		{
			if(WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(fnfe, className, methodName,
                              "fail to get the xml from wcc tables.");				
			}
			throw new DataAccessException(fnfe, new OSCMessage("14010110", new String[]{String.valueOf(queryNo)}));
		}
		catch(IOException ioe)
		{
			if(WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(ioe, className, methodName,
                              "fail to get the xml from wcc tables.");				
			}
			throw new DataAccessException(ioe, new OSCMessage("14010110", new String[]{String.valueOf(queryNo)}));
		}
		catch (ConnectionFailException cfe)
		{
			if(WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
                                            "there is no database connection");			
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}catch(OSCSQLException ose)
		{
			if(WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
                              "fail to retrieve explain info for query " + queryNo +
                              " because of JDBC error");	
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		finally
		{
			// Cleanup for a failure part way through a row; close errors are ignored so they do
			// not hide the DataAccessException being thrown.
			if(outTempXML != null)
			{
				try { outTempXML.close(); } catch (IOException ioe) { }
			}
			if(rs != null)
			{
				try { rs.close(); } catch (SQLException sqle) { }
			}
		}
		if(WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName,
                              "succeeds to retrieve xml from wcc table for query instance " + queryNo
                         + " explain time " + explainTime);
																	 		
		}
		return tempXMLFileNames;
	}
	
	/**
	 * Stores zipped XML for many query instances in one batch update with static statement 3008.
	 * data is a flat list of triples: an Integer query number, a Timestamp, and a List of zip file
	 * names. Each file becomes five values: query number, 1, part number, timestamp and blob. The
	 * method is not synchronized and uses its own batch executor, not the shared fields.
	 */
	public static void addXMLsBatch(Connection conn, ArrayList data)
																				 throws DataAccessException, OSCSQLException
	{
		if(WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, "addXMLsBatch(BatchStaticSQLExecutor executor, ArrayList data)",
                              "Start to add explain info into wcc tables in a batch mode.");		
		}
		ParaType[] hvType = new ParaType[]{ParaType.INTEGER, 
				   										   ParaType.INTEGER, 
				   										   ParaType.INTEGER,
				   										   ParaType.TIMESTAMP, ParaType.BLOB};
		ArrayList paraData = new ArrayList();
		// Integer division drops an incomplete triple: a list of 7 elements gives size 2, and the
		// seventh element is ignored.
		int size = data.size() / 3;
		for (int i = 0; i < size; i++) {
			int queryno = ((Integer)data.get(i*3)).intValue();
			Timestamp timestamp = (Timestamp)data.get(i*3+1);
			List zipFileNames = (List)data.get(i*3+2);
			Iterator fileIterator = zipFileNames.iterator();
			File file = null;
			FileInputStream in = null;
			// The part number restarts at 1 for each query instance and rises by one per file, in
			// list order.
			int count = 0;
			byte[] buffer = (byte[])null;
			while(fileIterator.hasNext())
			{
				// The count is raised before the read, so a file that fails still uses up its
				// number and the next file gets the following one.
				count ++;
				file = new File((String)fileIterator.next());
				boolean deleteSucceed = false;
				
				try
				{
					in = new FileInputStream(file);
					// The buffer is sized from the file length, so the whole zip must fit in one
					// array whose size is an int.
					buffer = new byte[(int)file.length()];
					in.read(buffer);
					Blob blob = OSCLobFactory.createBlob(buffer);
					
					// Values are added in hvType order. Two triples holding 2 and 1 files give 15
					// values, three groups of five.
					paraData.add(Integer.valueOf(queryno));
					paraData.add(Integer.valueOf(1));
					paraData.add(Integer.valueOf(count));
					paraData.add(timestamp);
					paraData.add(blob);
					
					in.close();
					// The zip file is deleted once its bytes are in the blob; if reading fails,
					// the file stays on disk.
					deleteSucceed = file.delete();
					if(WCCConst.isTraceEnabled())
					{
						WCCConst.traceOnly(className, "addXMLsBatch(BatchStaticSQLExecutor executor, ArrayList data)",
		                              "the zip file: " + file.getName() + " is deleted: " + deleteSucceed);
					}	
				}
				catch (Exception ex) {
					// A failing file is closed, traced and skipped, and the rest of the batch
					// still goes ahead.
					if(in != null)
					{
						try { in.close(); } catch (IOException ioe) { }
					}
					if(WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(ex, className, "addXMLsBatch(BatchStaticSQLExecutor executor, ArrayList data)",
  								                        "fail to read the explain info xml file.");
					}
				}	
			}
			// Clears the caller's list in place, so every file list passed in data is empty after
			// this call.
			zipFileNames.clear();
			zipFileNames = null;
		}
		BatchStaticSQLExecutor executor = null;
		try
		{
			  executor = WCCConst.newBatchStaticSQLExecutor(conn);
			  // Every row goes to the database in this single call, made after all files have been
			  // read.
			  executor.executeBatchUpdate(3008, hvType, paraData.toArray());
		}
		catch (ConnectionFailException cfe) {
			if(WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(cfe, className, "addXMLsBatch(BatchStaticSQLExecutor executor, ArrayList data)",
                              "fail to add explain info into wcc tables in a batch mode.");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (StaticSQLExecutorException sse) {
			// Executor errors here get the same message code as ConnectionFailException.
			if(WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(sse, className, "addXMLsBatch(BatchStaticSQLExecutor executor, ArrayList data)",
					                              "there is no database connection");	
			}
			throw new DataAccessException(sse, new OSCMessage("14010101"));
		}
		finally
		{
		  if(executor != null)
		  {
		  	 SQLExecutorFactory.releaseSQLExecutor(executor);
		  }
		  // paraData holds every blob in the batch; clearing it in finally drops those references
		  // whether or not the update succeeded.
		  paraData.clear();
		  paraData = null;
		}
		if(WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, "addXMLsBatch(BatchStaticSQLExecutor executor, ArrayList data)",
                              "Succeeded to add explain info into wcc tables in a batch mode.");		
		}
	}
	
	/**
	 * Inserts each zip file as one row with static statement 3008 on staticExecutor, one
	 * executeUpdate per file, so it must run while an explain method holds that executor. hvData
	 * is reused: slots 0, 1 and 3 stay fixed, and slots 2 and 4 change for each file.
	 */
	private static void addXMLs(List zipFileNames,
																											int queryNo, Timestamp explainTime)
																											throws DataAccessException, OSCSQLException
	{
		final String methodName = "addXMLs(PreparedStatement prepStmt, List zipFileNames,"
                       + " int queryNo, Timestamp explainTime)";
 		if(WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName,	"starts to add explain info into wcc tables.");		
		}
		Iterator fileIterator = zipFileNames.iterator();
		File file = null;
		FileInputStream in = null;
		int count = 0;
		ParaType[] hvType = new ParaType[]{ParaType.INTEGER, 
																			 ParaType.INTEGER, 
																			 ParaType.INTEGER,
																			 ParaType.TIMESTAMP, ParaType.BLOB};
		Object[] hvData = new Object[5];
		hvData[0] = new Integer(queryNo);
		hvData[1] = new Integer(1);
		hvData[3] = explainTime;
		byte[] buffer = (byte[])null;
		while(fileIterator.hasNext())
		{
			// Part numbers start at 1 and follow list order, so three zip files become parts 1, 2
			// and 3.
			count ++;
			file = new File((String)fileIterator.next());
			boolean deleteSucceed = false;
			
			try
			{
				in = new FileInputStream(file);
				buffer = new byte[(int)file.length()];
				in.read(buffer);
				hvData[2] = new Integer(count);
				hvData[4] = OSCLobFactory.createBlob(buffer);
				staticExecutor.executeUpdate(3008, hvType, hvData);
				in.close();
				// The file is deleted only after its row was inserted; after any failure it stays
				// on disk.
				deleteSucceed = file.delete();
				
				if(WCCConst.isTraceEnabled())
				{
					WCCConst.traceOnly(className, methodName,
                              "the zip file: " + file.getName() + " is deleted: " + 
                         deleteSucceed + " after adding explain info to wcc tables.");
				}
			}
			catch(FileNotFoundException fnfe)
			{
				// A missing or unreadable file is traced and skipped; its part number gets no row,
				// but later parts are still inserted.
				if(WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionTraceOnly(fnfe, className, methodName,
                              "fail to add the xml into wcc tables.");
				}
			}
			catch(IOException ioe)
			{
				if(WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionTraceOnly(ioe, className, methodName,
                              "fail to add the xml into wcc tables.");
				}
			}
			catch (ConnectionFailException cfe)
			{
				// A connection failure ends the loop, and any files not yet processed stay on
				// disk.
				if(WCCConst.isTraceEnabled()) {
				  	WCCConst.exceptionTraceOnly(cfe, className, methodName,
  					                              "there is no database connection");	
				}
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch(OSCSQLException ose)
			{
				if(WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ose, className, methodName,
                              "fail to add explain info for query " + queryNo +
                              " because of JDBC error");
				}
				// An OSCSQLException with SQL code -904 is rethrown unchanged, as the method
				// declares; any other SQL error is wrapped in DataAccessException.
				if(ose.getSqlCode().equals("-904"))
				  throw ose;
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
			finally
			{
				// Closes the stream if reading or inserting threw; a second close after the one in
				// the try block is ignored.
				if(in != null)
				{
					try { in.close(); } catch (IOException ioe) { }
				}
			}
		}
		if(WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName, "succeeds to add explain info into wcc tables.");
		}
	}
	
}
