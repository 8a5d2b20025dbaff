/*
 * Creates the DB2 explain objects (database, tablespace, grants, tables and indexes) by running
 * DDL that ExplainUtil builds for the server's product and version, and records the outcome in
 * status fields. The constructor takes a connection, connection info, registry properties and API
 * properties; on z/OS the API properties decide whether creation is allowed and supply the
 * database name and storage group. createExplainTable saves the current schema, switches to a
 * target schema, runs each DDL stage through runQuery, then restores the saved schema. runQuery
 * leaves its error text in the shared message field, and callers derive the SQL code from that
 * text, so it must be read before the next statement runs. Trace text goes into the caller's
 * buffer when spTrace is set.
 */
package com.ibm.datatools.visualexplain.data;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.visualexplain.data.util.DataResource;
import com.ibm.datatools.visualexplain.data.util.DataUtil;
import com.ibm.datatools.visualexplain.data.util.ExplainUtil;
import com.ibm.datatools.visualexplain.data.util.TracerUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class CreateExplainTableHelper {
  /**
   * Passed as the source class name to TracerUtils when the generated DDL is traced.
   */
  static final String className = CreateExplainTableHelper.class.getName();
  private boolean spTrace = false;
  /**
   * The constructor replaces this initial buffer with the caller's, so trace lines appended here
   * end up in the caller's buffer.
   */
  private StringBuffer spTracedata = new StringBuffer();
  private ConnectionInfo connInfo = null;
  private Connection con = null;
  private String schema = "";
  
  /**
   * Set only by initStatus and only for z/OS; it stays false on LUW and other servers.
   */
  private boolean canCreateExplainTables = false;
  private String EXPLAIN_DBname = "";
  private String EXPLAIN_Stogroup = "";
  /**
   * sqlstate, sqlcode and message describe the latest step. createExplainTable resets them on
   * entry, and each statement it runs overwrites them.
   */
  private String sqlstate = "00000";
  private int sqlcode = 0;
  /**
   * Set to -99986 when the starting schema or transaction support cannot be read, and to -99985
   * when creation fails; nothing shown resets it to zero.
   */
  private int apiRC = 0;
  private String message = "";
  /**
   * On z/OS the SQLID entry chooses the schema the tables are created under.
   */
  private Properties regProps = new Properties();

  private boolean isDB2zOS = false;
  private boolean isDB2LUW = false;
  
  public CreateExplainTableHelper (boolean spTrace, StringBuffer spTracedata, ConnectionInfo connInfo, 
                                   Connection con, String schema, Properties regProps, 
                                   Properties apiProps, boolean isDB2zOS, boolean isDB2LUW) {
    this.spTrace = spTrace;
    this.spTracedata = spTracedata;
    this.connInfo = connInfo;
    this.con = con; 
    this.schema = schema;
    this.regProps = regProps;
    this.isDB2zOS = isDB2zOS;
    this.isDB2LUW = isDB2LUW;
    // Must run after isDB2zOS is stored, because initStatus reads that flag.
    initStatus(apiProps);
  }
  
  private void initStatus(Properties apiProps) {
    // Creation is enabled only when API_CREATE_EXPLAIN_TABLES is exactly "YES"; a missing or
    // differently written value leaves it disabled.
    if (isDB2zOS && apiProps != null) {
      canCreateExplainTables = (apiProps.getProperty("API_CREATE_EXPLAIN_TABLES") != null && 
                                apiProps.getProperty("API_CREATE_EXPLAIN_TABLES").equals("YES") ? true : false);
      if (canCreateExplainTables) {
        // Both values are passed to every ExplainUtil DDL builder; when creation is not enabled
        // they keep their empty-string defaults.
        EXPLAIN_DBname = apiProps.getProperty("API_ZOS_DBNAME");
        EXPLAIN_Stogroup = apiProps.getProperty("API_STOGROUP");
      }
    }
    
  }
  
  /**
   * Static form of the same test for callers without an instance; unlike initStatus it reads no
   * database name or storage group.
   */
  public static boolean canCreateExplainTables(Properties apiProps, boolean isDB2zOS) {
    if (isDB2zOS && apiProps != null) {
      return (apiProps.getProperty("API_CREATE_EXPLAIN_TABLES") != null && apiProps.getProperty("API_CREATE_EXPLAIN_TABLES").equals("YES"));

      
    }
    
    return false;
  }
  
  public boolean isCanCreateExplainTables() {
    return canCreateExplainTables;
  }
  
  public boolean createExplainTable() {
    if (spTrace) spTracedata.append("\r\nEntering createExplainTable()");
    boolean createOK = false;
    // Clears status left by an earlier call so a stale failure cannot leak into this run.
    sqlstate = "00000";
    sqlcode = 0;
    message = "";
    String savedSchema = null;
    String userSqlid = null;
    boolean supportTrans = true;
    
    // Only the DB2 paths capture the starting schema; for any other server savedSchema stays null,
    // so the restore step at the end is skipped.
    if (isDB2LUW || isDB2zOS) {
      try {
        savedSchema = TableManager.getCurrentSchema(con);
        userSqlid = TableManager.getCurrentSQLID(con);
        supportTrans = DataUtil.supportsTransactions(connInfo, con);
        if (spTrace) spTracedata.append("\r\nCurrent schema = "+(schema != null ? schema : "null ")+"\r\nCurrent SQL ID = "+(userSqlid!=null?userSqlid:"null "));
      } catch (Throwable ex) {
        // Failed to retrieve current schema or supportsTransactions
        apiRC = -99986;
        // Any failure here aborts before any DDL runs; sqlstate stays 00000 unless the cause is an
        // SQLException.
        if (ex instanceof SQLException)
          sqlstate = ((SQLException)ex).getSQLState();
        if (spTrace) spTracedata.append("\r\nExiting createExplainTable(). sqlstate = "+sqlstate);
        return false;
      }
    }
    IConnectionProfile profile = connInfo.getConnectionProfile();
    DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
    
    // The product name and version number select the DDL set. A null array means that stage has
    // nothing to run, and its loop is skipped.
    String dbtype = dbDef.getProduct();
    int dbrel = DataUtil.getDBVerRelMod_int(connInfo);
    String createDB[] = ExplainUtil.getCreateDB(dbtype, dbrel, EXPLAIN_DBname, EXPLAIN_Stogroup);
    String grantDB[] = ExplainUtil.getGrantDB(dbtype, dbrel, EXPLAIN_DBname, EXPLAIN_Stogroup);
    String createTS[] = ExplainUtil.getCreateTS(dbtype, dbrel, EXPLAIN_DBname, EXPLAIN_Stogroup);
    String grantTS[] = ExplainUtil.getGrantTS(dbtype, dbrel, EXPLAIN_DBname, EXPLAIN_Stogroup);
    String createTable[] = ExplainUtil.getCreateTable(dbtype, dbrel, EXPLAIN_DBname, EXPLAIN_Stogroup, false);
    String createIndex[][] = ExplainUtil.getCreateIndex(dbtype, dbrel, EXPLAIN_DBname, EXPLAIN_Stogroup, false);
    if (spTrace) {
      String ddls = "\r\ncreateDB[] = "+(createDB != null ? arrayToString(createDB) : "n/a") +
      "\r\ngrantDB[] = "+(grantDB != null ? arrayToString(grantDB) : "n/a") +
      "\r\ncreateTS[] = "+(createTS != null ? arrayToString(createTS) : "n/a") +
      "\r\ngrantTS[] = "+(grantTS != null ? arrayToString(grantTS) : "n/a") +
      "\r\ncreateDB[] = "+(createDB != null ? arrayToString(createDB) : "n/a") +
      "\r\ncreateTable[] = "+(createTable != null ? arrayToString(createTable) : "n/a") +
      "\r\ncreateIndex[] = "+(createIndex != null ? arrayToString(createIndex) : "n/a");
      TracerUtils.infoTrace(className, "createExplainTable()", ddls);
      if (spTrace) spTracedata.append(ddls);
    
    }
    try {
      if (connInfo != null) {
        String userSchema = null;
        if (isDB2LUW) {
          // On LUW the explain objects are created under SYSTOOLS.
          sqlstate = runQuery("SET CURRENT SCHEMA SYSTOOLS", false);
          if (spTrace) spTracedata.append("\r\nSet current schema to SYSTOOLS; sqlstate = "+sqlstate);
        }
        else if (isDB2zOS) {  
          userSchema = regProps.getProperty("SQLID");
          // If the registry SQLID is missing or "<database default>", the session's SQL ID is used
          // instead; for example a current SQL ID of ABC gives SET CURRENT SCHEMA ABC.
          if ((userSchema == null) || (userSchema != null && userSchema.equals("<database default>"))) {
            if (userSqlid != null) userSchema = userSqlid;
          }
          sqlstate = runQuery("SET CURRENT SCHEMA "+userSchema, false);
          if (spTrace) spTracedata.append("\r\nSet current schema to "+userSchema+"; sqlstate = "+sqlstate);
        }
        // Reads the code from the text runQuery left in message. If neither platform flag is set,
        // message is still the empty string set on entry.
        sqlcode = DataUtil.getSQLCode(message);
        if (sqlcode < 0) {
          String errtoken[] = new String[2];
          errtoken[0] = (userSchema == null ? "" : userSchema);
          errtoken[1] = (message == null ? "" : message);
          ExplainDataPlugin.writeLog(1, sqlcode, DataResource.getMessage("SET_CUR_SCHEMA_FAILED",errtoken), null);
          if (spTrace) spTracedata.append("\r\nFailed to set current schema to "+errtoken[0]+"\r\nExiting "+"createExplainTable()");
          return false;
        }
      }
      int i = 0;
      if (spTrace) spTracedata.append("\r\nReady to create database.");
      // A stage keeps going while statements succeed or return 42710 (object already exists), so
      // objects that already exist do not stop it; any other state ends the stage after that
      // statement.
      while ((sqlstate.equals("00000")|| sqlstate.equals("42710")) && createDB != null && i < createDB.length) {
        sqlstate = runQuery(createDB[i], true);
        sqlcode = DataUtil.getSQLCode(message);
        if (sqlcode < 0 && sqlcode != -601) ExplainDataPlugin.writeLog(1, sqlcode, message+": "+ createDB[i], null);
        if (spTrace) spTracedata.append("\r\nFailed to create db "+createDB[i]);
        i++;
      }
      if (spTrace) spTracedata.append("\r\nReady to grant database.");
      i=0;
      // The "already exists" outcome of the previous stage is cleared so the next stage starts;
      // any other failing state leaves that stage's loop unentered.
      if (sqlstate.equals("42710") || sqlcode == -601) sqlstate = "00000";
      while (sqlstate.equals("00000") && grantDB != null && i < grantDB.length) {
        sqlstate = runQuery(grantDB[i], true);
        sqlcode = DataUtil.getSQLCode(message);
        if (sqlcode < 0 && sqlcode != -601) ExplainDataPlugin.writeLog(1, sqlcode, message+": "+ grantDB[i], null);
        if (spTrace) spTracedata.append("\r\nFailed to grant db "+grantDB[i]);
        i++;
      }
      if (spTrace) spTracedata.append("\r\nReady to create tablespace.");
      i=0;
      // Before the tablespace stage, -618, -551 and -552 are also let through. For example, a
      // grant that fails with -551 still lets tablespace creation be tried.
      if (sqlstate.equals("42710") || sqlcode == -601 || sqlcode == -618 || sqlcode == -551 || sqlcode == -552) sqlstate = "00000"; 
      while ((sqlstate.equals("00000")|| sqlstate.equals("42710")) && createTS != null && i < createTS.length) {
        sqlstate = runQuery(createTS[i], true);
        sqlcode = DataUtil.getSQLCode(message);
        if (sqlcode < 0 && sqlcode != -601) ExplainDataPlugin.writeLog(1, sqlcode, message+": "+ createTS[i], null);
        if (spTrace) spTracedata.append("\r\nFailed to create tablespace "+createTS[i]);
        i++;
      }
      if (spTrace) spTracedata.append("\r\nReady to grant tablespace.");
      i=0;
      if (sqlstate.equals("42710") || sqlcode == -601) sqlstate = "00000";
      while (sqlstate.equals("00000") && grantTS != null && i < grantTS.length) {
        sqlstate = runQuery(grantTS[i], true);
        sqlcode = DataUtil.getSQLCode(message);
        if (sqlcode < 0 && sqlcode != -601) ExplainDataPlugin.writeLog(1, sqlcode, message+": "+ grantTS[i], null);
        if (spTrace) spTracedata.append("\r\nFailed to grant tablespace "+grantTS[i]);
        i++;
      }
      if (spTrace) spTracedata.append("\r\nReady to create tables.");
      // After a -551, -552 or -204 result, the table and index DDL is rebuilt with the last
      // argument set to true, and the stage proceeds as if the earlier step had succeeded.
      if (sqlcode == -551 || sqlcode == -552 || sqlcode == -204) {
        createTable = ExplainUtil.getCreateTable(dbtype, dbrel, EXPLAIN_DBname, EXPLAIN_Stogroup, true);
        createIndex = ExplainUtil.getCreateIndex(dbtype, dbrel, EXPLAIN_DBname, EXPLAIN_Stogroup, true);
        sqlstate = "00000";
      }
      i=0;
      if (sqlstate.equals("42710") || sqlcode == -601) sqlstate = "00000";
      // The table stage also tolerates 55017, so one such result does not stop the remaining
      // tables.
      while ((sqlstate.equals("00000")|| sqlstate.equals("42710") || sqlstate.equals("55017")) && createTable != null && i < createTable.length) {
        sqlstate = runQuery(createTable[i], true);
        sqlcode = DataUtil.getSQLCode(message);
        if (sqlcode < 0 && sqlcode != -601) {
          ExplainDataPlugin.writeLog(1, sqlcode, message+": "+ createTable[i], null);
          if (spTrace) spTracedata.append("\r\nFailed to create table "+createTable[i]);
        }
        i++;
      }

      if (spTrace) spTracedata.append("\r\nReady to create indexes.");
      i=0;
      if (sqlstate.equals("42710") || sqlcode == -601) sqlstate = "00000";
      // Index DDL comes in groups. The inner loop re-checks the state after each statement, so a
      // failure stops both the current group and every later group.
      while ((sqlstate.equals("00000")|| sqlstate.equals("42710") || sqlstate.equals("55017")) && createIndex != null && i < createIndex.length) {
        for (int j=0;(sqlstate.equals("00000")|| sqlstate.equals("42710") || sqlstate.equals("55017")) && j<createIndex[i].length; j++) {
          sqlstate = runQuery(createIndex[i][j], true);
          sqlcode = DataUtil.getSQLCode(message);
          if (sqlcode < 0 && sqlcode != -601) {
            ExplainDataPlugin.writeLog(1, sqlcode, message+": "+ createIndex[i][j], null);
            if (spTrace) spTracedata.append("\r\nFailed to create index with sqlstate="+sqlstate+", sqlcode="+sqlcode+". DDL="+createIndex[i][j]);
          }
        }
        i++;
      }
      // The final verdict rests only on the last statement's state; 42704 is accepted here as
      // well. For example, a last index that returns 42710 still counts as success.
      if (!(sqlstate.equals("00000") || sqlstate.equals("42710") || sqlstate.equals("55017") || sqlstate.equals("42704"))) {
        // fail to create explain table
        apiRC = -99985;
        String parm[] = new String[1];
        // Builds text such as "RC = -99985." followed by a line break and the driver's message,
        // then substitutes it into the resource message.
        parm[0] = (apiRC != 0 ? "RC = "+apiRC : "")+".\r\n"+(message==null ? "" : message);
        message = DataResource.getMessage("FAILED_TO_CREATE_EXPLAIN_TABLE", parm);
        ExplainDataPlugin.writeLog(1, sqlcode, message, null);
        if (spTrace) spTracedata.append("\r\nFailed to create explain tables with sqlcode "+sqlcode+"; message = "+message);
      }
      else {
        // explain table created successfully
        createOK = true;
        sqlstate = "00000";
        sqlcode = 0;
        if (con != null && !con.isClosed()) {
          // Commits only when auto-commit is off and the transaction check made on entry found
          // transactions supported.
          if (!con.getAutoCommit() && supportTrans) con.commit();
        }
      }
      // Snapshot of the outcome taken before the schema restore, which could otherwise replace it.
      String savedMsg = message;
      String savedSqlstate = sqlstate;
      int savedSqlcode = sqlcode;
      if (savedSchema != null) {
        try {
          if (spTrace) spTracedata.append("\r\nGoing to Restore current schema to "+savedSchema);
          TableManager.setCurrentSchema(con, savedSchema);
          if (!savedMsg.equals("") && !savedMsg.equals(message)) message=savedMsg+"\r\n"+message;
          if (sqlstate.equals("000000")) sqlstate = savedSqlstate;
          if (sqlcode == 0) sqlcode = savedSqlcode;
          if (spTrace) spTracedata.append("\r\nCurrent schema has been restored to "+savedSchema+". Saved Sqlstate = "+sqlstate+"; saved sqlcode = "+sqlcode);
        } catch (OSCSQLException e) {
          // A failed restore turns even a successful creation into a false result and replaces the
          // status with the exception's codes.
          createOK = false;
          sqlcode = Integer.parseInt(e.getSqlCode());
          sqlstate = e.getSqlState();
          // The cast selects the Throwable overload of getExMsg.
          message = getExMsg((Throwable) e);
          ExplainDataPlugin.writeLog(4, sqlcode, message, e);
          if (spTrace) spTracedata.append("\r\nFailed to set current schema to "+savedSchema+"; sqlcode = "+sqlcode+"; sqlstate = "+sqlstate+"; message = "+message);
        } catch (ConnectionFailException e) {
          // can't connect
          if (spTrace) spTracedata.append("\r\nFailed to connect and create explain tables.");
        }
      }

    }
    catch (Exception e) {
      // Any other exception lands here. sqlstate and sqlcode are parsed from the message text, not
      // taken from the exception object.
      apiRC = -99985;
      message = getExMsg(e);
      
      sqlstate = DataUtil.getSQLState(message);
      sqlcode = DataUtil.getSQLCode(message);
      ExplainDataPlugin.writeLog(2, apiRC, message, e);
      if (spTrace) spTracedata.append("\r\nFailed to set current schema to "+savedSchema+"; sqlcode = "+sqlcode+"; sqlstate = "+sqlstate+"; message = "+message);
    }
    if (spTrace) spTracedata.append("\r\nExiting createExplainTable(). Table created ? "+(createOK ? "yes" : "no"));

    return createOK;
  }
  
  /**
   * Puts a line break before each element and writes null elements as empty; for example {"A",
   * null} becomes a line break, "A", then a second line break.
   */
  public String arrayToString(String [] strArray) {
    String str = "";
    for (int i = 0; i < strArray.length; i++)
      str += "\r\n"+(strArray[i]!=null ? strArray[i] : "");
    return str;
  }
  
  /**
   * Flattens the two-level array row by row, in the same format as the one-level form.
   */
  public String arrayToString(String [][] strArray) {
    String str = "";
    for (int i = 0; i < strArray.length; i++) {
      for (int j = 0; j < strArray[i].length; j++) {
        str += "\r\n"+(strArray[i][j]!=null ? strArray[i][j] : "");
      }
    }
    return str;
  }
  
  /**
   * Returns the statement's SQLSTATE on a SQLException, 00000 on success, and "UNKNOWN" for null
   * or empty SQL or on a non-SQL exception. message is cleared first and then holds the
   * exception text, if any.
   */
  public String runQuery(String sql, boolean commit) {
    String rc = "00000";
    message = "";
    PreparedStatement stmt = null;
    boolean alreadyConnected = true;
    if (sql != null && !sql.equals("")) {
      try {
        // A connection is opened only when there is none or it is closed and connInfo is
        // available; the shared connection is adopted only when the connect status is a
        // multi-status.
        if ((con == null || con.isClosed()) && connInfo != null) {
          IStatus status = connInfo.getConnectionProfile().connect();
          if (status.isMultiStatus())
            con = connInfo.getSharedConnection();
          alreadyConnected = false;
        }
        stmt = con.prepareStatement(sql);
        stmt.execute();
        
        // Callers pass true for every DDL statement, so each statement is committed on its own
        // unless auto-commit already does it; the schema switch passes false.
        if (commit) {
          if (!con.getAutoCommit()) 
            con.commit();
        }
          
        
      }
      catch (Exception ex) {
        // This text is what createExplainTable later parses for the SQL code, so it must reflect
        // only this statement.
        message = ex.getLocalizedMessage();
        if (ex instanceof SQLException)
          rc = ((SQLException)ex).getSQLState();
        else
          rc = "UNKNOWN";
      }
      finally {
        if (stmt != null) {
          try { stmt.close(); } catch (SQLException e2) {}
        }
        // A connection opened by this call is closed again afterwards, so the next call opens a
        // new one if con is closed.
        if (!alreadyConnected) {
          connInfo.getSharedDatabase();
          if (connInfo.getSharedConnection()!= null)
            try { con.close(); } catch (Exception e) {}
        }
      }
    }
    else {
      rc = "UNKNOWN";
    }
    return rc;
  }



  /**
   * Prefers the localized message, then getMessage, and only when both are null appends the stack
   * frames; with no frames the NOT_AVAILABLE resource text is returned.
   */
  private String getExMsg(Exception e) {
    String msg = "";
    int i;
    msg = e.getLocalizedMessage();
    StackTraceElement[] se = e.getStackTrace();
    if (msg == null) msg = e.getMessage();
    if (msg == null) {
      if (se != null && se.length > 0) {
        for (i=0;i<se.length; i++) 
          if (se[i] != null) msg+="\r\n\t"+se[i].toString();
      }
    }
    return (msg == null ? DataResource.getText("NOT_AVAILABLE") : msg);
  }

  /**
   * Same steps as the Exception overload, except that stack frames are appended without a null
   * check.
   */
  private String getExMsg(Throwable e) {
    String msg = "";
    int i;
    msg = e.getLocalizedMessage();
    StackTraceElement[] se = e.getStackTrace();
    if (msg == null) msg = e.getMessage();
    if (msg == null) {
      if (se != null && se.length > 0) {
        for (i=0;i<se.length; i++) 
          msg+="\r\n\t"+se[i].toString();
      }
    }
    return (msg == null ? DataResource.getText("NOT_AVAILABLE") : msg);
  }

  
}
