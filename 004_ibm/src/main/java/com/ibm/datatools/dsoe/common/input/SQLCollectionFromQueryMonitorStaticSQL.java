package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.SQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SQLCollectionFromQueryMonitorStaticSQL implements SQLCollection
{
  private final String className = getClass().getName();
  private List<SQL> sqlList;
  private ResultSet rsNormalSql;
  private SQLExecutor normalSqlExecutor;
  private Connection conn;
  private boolean isV10NFM = false;
  private boolean isV8CM = false;
  private HashMap<PackageEncoding, String> encodings = new HashMap<PackageEncoding, String>();
  private QMStaticSQLStatementElement currentElementLastFetchFromDB = null;

  public static final String QM_STATIC_SQL_FILTER_INDICATOR = "QM_STATIC.";

  // Statement prefixes that are captured; DECLARE only when it declares a cursor
  String[] stmtType4Capture = new String[]
  {
    "SELECT ", "UPDATE ", "INSERT ", "INSERT INTO ", "MERGE ", "DELETE ", "WITH ", "VALUES ",
    "DECLARE "
  };

  private boolean isNormalSqlRSClosed;
  private boolean hasMoreRowsInNormalSql;
  private ResultSet rsExcpSql;
  private SQLExecutor excpSqlExecutor;
  private boolean isExcpSqlRSClosed;
  private boolean hasMoreRowsInExcpSql;

  public SQLCollectionFromQueryMonitorStaticSQL(ResultSet rsNormalSql,
      SQLExecutor normalSqlExecutor, ResultSet rsExcpSql, SQLExecutor excpSqlExecutor,
      Connection connection)
  {
    if (rsNormalSql != null)
    {
      this.rsNormalSql = rsNormalSql;
      this.isNormalSqlRSClosed = false;
      this.hasMoreRowsInNormalSql = true;
    }
    else
    {
      this.isNormalSqlRSClosed = true;
      this.hasMoreRowsInNormalSql = false;
    }

    if (normalSqlExecutor != null)
    {
      this.normalSqlExecutor = normalSqlExecutor;
    }

    if (rsExcpSql != null)
    {
      this.rsExcpSql = rsExcpSql;
      this.excpSqlExecutor = excpSqlExecutor;

      this.isExcpSqlRSClosed = false;
      this.hasMoreRowsInExcpSql = true;
    }
    else
    {
      this.isExcpSqlRSClosed = true;
      this.hasMoreRowsInExcpSql = false;
    }

    // The exception executor is kept even when its result set is null, so close() can still
    // release it.
    if (excpSqlExecutor != null) this.excpSqlExecutor = excpSqlExecutor;

    if (connection != null)
    {
      this.conn = connection;
      try
      {

        int dbMode = ConnectionFactory.getDbMode(conn);
        int dbVersion = ConnectionFactory.getDBVersion(conn);

        // DB2 version 8 with a mode below 5 is treated as compatibility mode. This makes
        // createAnSQL always use the VE decoding.
        if (dbVersion == 8 && dbMode < 5)
        {
          this.isV8CM = true;
        }
        // On V10 NFM the readable STATEMENT column is used and the hex text is not decoded.
        isV10NFM = ConnectionFactory.isV10NFM(conn);

      }
      catch (OSCSQLException e)
      {
        if (InputConst.isTraceEnabled())
        {
          InputConst.exceptionTraceOnly(e, className, "SQLCollectionFromQueryMonitorStaticSQL",
              "Failed to get db version.");
        }
      }
    }
    sqlList = new ArrayList<SQL>();
  }

  /**
   * Closes both result sets and releases their SQL executors.
   */
  public void close()
  {
    String methodName = "void close()";
    if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
    {
      InputConst.entryLogTrace(className, methodName, "Began to close the result set.");
    }

    // Closing the normal set has its own try block, so an SQLException there still lets the
    // exception set and its executor be released.
    try
    {
      try
      {
        if (rsNormalSql != null && !rsNormalSql.isClosed())
        {
          rsNormalSql.close();
        }
      }
      catch (SQLException e)
      {
        e.printStackTrace();
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        {
          InputConst.entryLogTrace(className, methodName, "Failed to do cleanup.");
        }
      }

      SQLExecutorFactory.releaseSQLExecutor(normalSqlExecutor);
      normalSqlExecutor = null;
      rsNormalSql = null;

      isNormalSqlRSClosed = true;
      hasMoreRowsInNormalSql = false;

      // for exception SQL
      if (rsExcpSql != null && !rsExcpSql.isClosed()) rsExcpSql.close();
      SQLExecutorFactory.releaseSQLExecutor(excpSqlExecutor);
      excpSqlExecutor = null;
      rsExcpSql = null;

      isExcpSqlRSClosed = true;
      hasMoreRowsInExcpSql = false;
    }
    catch (SQLException e)
    {
      e.printStackTrace();
      if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
      {
        InputConst.entryLogTrace(className, methodName, "Failed to do cleanup.");
      }
    }

    if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
    {
      InputConst.exitLogTrace(className, methodName, "Succeeded to close the result set.");
    }
  }

  public SQLIterator iterator()
  {
    String methodName = "SQLIterator iterator()";
    if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
    {
      InputConst.entryLogTrace(className, methodName,
          "Began to get the iterator of the SQL collection.");
    }
    SQLIterator sqlItr = null;

    // Once both result sets are closed, iteration runs over the statements already in the list.
    // Otherwise a lazy iterator fetches further rows on demand.
    if (isNormalSqlRSClosed && isExcpSqlRSClosed)
    {
      if (sqlList != null)
        sqlItr = new SQLItr(sqlList.iterator());
      else
        sqlItr = null;
    }
    else if (isNormalSqlRSClosed && isExcpSqlRSClosed)
    {
      sqlItr = null;
    }
    else
    {
      sqlItr = new QMStaticRsIterator();
    }

    if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
    {
      InputConst.exitLogTrace(className, methodName,
          "Succeeded to get the iterator of the SQL collection.");
    }

    return sqlItr;
  }

  public int size()
  {
    int size = 0;

    if (sqlList != null)
    {
      size = sqlList.size();
    }

    return size;
  }

  class QMStaticRsIterator implements SQLIterator
  {
    private int index = -1;

    /**
     * The iterator walks sqlList by index and fetches lazily, so statements fetched earlier stay
     * in the list and size() grows as iteration proceeds.
     */
    public boolean hasNext()
    {
      boolean hasNextStmt;
      if (index + 1 < sqlList.size())
      {
        hasNextStmt = true;
      }
      else
      {
        hasNextStmt = false;
      }

      if (!hasNextStmt)
      {
        int currentSize = size();
        int newSize = currentSize;
        // Fetches repeat until at least one statement was added or the normal result set is
        // exhausted, because a batch can end without adding anything.
        while (hasMoreRowsInNormalSql && !isNormalSqlRSClosed && currentSize == newSize)
        {
          hasMoreRowsInNormalSql = fetchStatements(rsNormalSql, true);
          newSize = size();
        }

        // If the normal result set is exhausted and the last fetch added fewer statements
        // than the fetch size, get the remaining statements from the exception SQL results.
        if (!hasMoreRowsInNormalSql && newSize - currentSize < 20)
        {
          // fetch more statements from the exception statements
          while (hasMoreRowsInExcpSql && !isExcpSqlRSClosed)
          {
            hasMoreRowsInExcpSql = fetchStatements(rsExcpSql, false);
            // The exception set is drained completely in this loop, even though each call stops at
            // 20 statements.
            newSize = size();
          }
        }
      }

      if (index + 1 < sqlList.size())
      {
        hasNextStmt = true;
      }
      else
      {
        hasNextStmt = false;
      }

      return hasNextStmt;
    }

    public SQL next()
    {
      index++;
      // Only call this after hasNext() returned true; otherwise the index runs past the list.
      return sqlList.get(index);
    }

  }

  /**
   * This is the number of valid statements per batch. hasNext also uses the literal 20 to decide
   * whether the normal set ended early.
   */
  private static final int fetchSize = 20;

  // isNormalSQL is true for the normal static SQL, false for the exception SQL
  private boolean fetchStatements(ResultSet rs, boolean isNormalSQL)
  {
    if (InputConst.isTraceEnabled())
    {
      InputConst.entryTraceOnly(className, "fetchStatements()",
          "Began to generate the SQL objects from the result set from Query Monitor Static SQL.");
    }

    QMStaticSQLStatementElement currentSQL = null;
    QMStaticSQLStatementElement prevSQL = null;
    boolean isSQLValid = false;

    // If the previous fetch stopped before one statement was complete, that statement was kept
    // in currentElementLastFetchFromDB and processing continues on it. Otherwise, prevSQL is
    // null.
    if (currentElementLastFetchFromDB != null)
    {
      prevSQL = currentElementLastFetchFromDB;
      currentElementLastFetchFromDB = null;
    }

    // record how many statements are fetched. If it equals to fetchSize
    // (threshold to fetch back), time to return back to application
    // to process current outputs. The last statement in the buffer
    // will be temporarily stored and processed in the
    // next batch of fetch.
    int numberOfStmts = 0;
    boolean hasMoreRow = false;
    int sqlLen = -1;
    try
    {
      while (rs != null && !rs.isClosed() && rs.next())
      {
        String smfid = rs.getString ("SMFID");
        String cqm_subsystem = rs.getString ("CQM_SUBSYSTEM");
        Timestamp interval_start = rs.getTimestamp ("INTERVAL_START");
        Timestamp interval_end = rs.getTimestamp ("INTERVAL_END");
        String  db2_subsystem = rs.getString ("DB2_SUBSYSTEM");
        String plan = rs.getString ("PLAN");
        String collection = rs.getString ("COLLECTION");
        String  program = rs.getString ("PROGRAM");
        short stmtno = rs.getShort ("STMTNO");
        int stmtnoi = rs.getInt ("STMTNOI");
        short sectno = rs.getShort ("SECTNO" );
        int sectnoi = rs.getInt ("SECTNOI");
        short seqno = rs.getShort ("SEQNO");
        String text_token = rs.getString ("TEXT_TOKEN");
        short stmttype = rs.getShort ("STMTTYPE");
        int sql_calls = rs.getInt ("SQL_CALLS");
        double db2_cpu = rs.getDouble ("DB2_CPU");
        double db2_elapsed = rs.getDouble ("DB2_ELAPSED");
        int getpages = rs.getInt ("GETPAGES");
        double avg_db2_cpu = rs.getDouble ("AVG_DB2_CPU");
        double avg_db2_elapsed = rs.getDouble ("AVG_DB2_ELAPSED");
        double avg_getpages = rs.getDouble ("AVG_GETPAGES");
        String contoken = rs.getString ("CONTOKEN");
        String corrid = rs.getString ("CORRID");
        String authid = rs.getString ("AUTHID");
        String qualifier = rs.getString ("QUALIFIER");
        String metrics_token = rs.getString ("METRICS_TOKEN");
        Timestamp metrics_ts = rs.getTimestamp ("METRICS_TIMESTAMP");
        String sqltext = "";
        String hexSqltext = "";
        if ( isV10NFM)
          sqltext = rs.getString("STATEMENT");

        String version = rs.getString("VERSION");
        char encoding = 'N';

        // the first statement, simply get the data and do not do anything
        // other operation
        if (prevSQL == null)
        {
          hexSqltext = rs.getString("HEXSQLTEXT");
          try
          {
            String strLen = rs.getString("HEXSQLLEN");
            // HEXSQLLEN is a hexadecimal string. For example, "1A" gives 26. If it cannot be
            // parsed the length is -1.
            sqlLen = Integer.parseInt(strLen, 16);
            if (InputConst.isTraceEnabled()) InputConst.traceOnly(className, "fetchStatements()",
                "The length of the stmt:" + sqlLen);
          }
          catch (NumberFormatException nfe)
          {
            sqlLen = -1;
          }
          currentSQL = new QMStaticSQLStatementElement(smfid, cqm_subsystem, interval_start, interval_end, db2_subsystem, plan, collection, program, stmtno, stmtnoi, sectno, sectnoi, seqno, stmttype, sql_calls, db2_cpu, db2_elapsed, getpages, avg_db2_cpu, avg_db2_elapsed, avg_getpages, contoken, corrid, authid, qualifier, metrics_token, metrics_ts, sqltext, text_token, hexSqltext, sqlLen, version);
          currentSQL.setEncoding(encoding);
          currentSQL.setHexSqltext(hexSqltext);
          // update the previous copy of sql with currentSQL
          prevSQL = currentSQL;
        }
        else // previous element exists
        {
          // Rows belong to the same statement when the subsystem, interval, consistency token and
          // statement and section numbers all match. A null interval on the new row is compared as
          // an empty string.
          if ((prevSQL.getSmfid().equalsIgnoreCase(smfid)) &&
              (prevSQL.getCqm_subsystem().equalsIgnoreCase(cqm_subsystem)) &&
              (prevSQL.getDb2_subsystem().equalsIgnoreCase(db2_subsystem)) &&
              ((prevSQL.getInterval_start() != null ? prevSQL.getInterval_start().toString() : "").equalsIgnoreCase ( interval_start != null ? interval_start.toString() : "") ) &&
              ((prevSQL.getInterval_end() != null ? prevSQL.getInterval_end().toString() : "").equalsIgnoreCase ( interval_end != null ? interval_end.toString() : "")) &&
              (prevSQL.getContoken().equalsIgnoreCase(contoken)) &&
              (prevSQL.getStmtno() == stmtno) &&
              (prevSQL.getStmtnoi() == stmtnoi) &&
              (prevSQL.getSection() == sectno) &&
              (prevSQL.getSectnoi() == sectnoi))
          {
            // process the same statement
            // check if it is continuous statement text
            if (seqno != prevSQL.getSeqno())
            {
              // continuation of the hex statement text
              hexSqltext = rs.getString("HEXSQLTEXT");
              if (hexSqltext != null)
              {
                prevSQL.appendHexSqltext(hexSqltext);
              }
              continue;
            }
            else
            {
              // sequence number is same do not overwrite the old data,
              // but accumulate if the metrics token is different
              if (!metrics_token.equalsIgnoreCase(prevSQL.getMetrics_token()))
              {
                prevSQL.addDB2CPU(db2_cpu);
                prevSQL.addDB2Elapsed(db2_elapsed);
                prevSQL.addSQLCalls(sql_calls);
                prevSQL.calcAvgDB2CPU();
                prevSQL.calcAvgDB2Elapsed();
              }
            }
          }
          else
          {
            // it is a different statement
            // create a SQL object for previous statement text

            isSQLValid = createAnSQL(prevSQL);

            // update the previous copy of sql with currentSQL

            hexSqltext = rs.getString( "HEXSQLTEXT");
            try
            {
              String strLen = rs.getString("HEXSQLLEN");
              sqlLen = Integer.parseInt(strLen, 16);
              if (InputConst.isTraceEnabled()) InputConst.traceOnly(className, "fetchStatements()",
                  "The length of the stmt:" + sqlLen);
            }
            catch (NumberFormatException nfe)
            {
              sqlLen = -1;
            }
            currentSQL = new QMStaticSQLStatementElement( smfid, cqm_subsystem, interval_start, interval_end, db2_subsystem, plan, collection, program, stmtno, stmtnoi, sectno, sectnoi, seqno, stmttype, sql_calls, db2_cpu, db2_elapsed, getpages, avg_db2_cpu, avg_db2_elapsed, avg_getpages, contoken, corrid, authid, qualifier, metrics_token, metrics_ts, sqltext, text_token, hexSqltext, sqlLen, version );
            currentSQL.setEncoding(encoding);
            currentSQL.setHexSqltext(hexSqltext);
            prevSQL = currentSQL;

            // increment the count of statements
            // for every valid statement, the count of statements will be
            // incremented by one
            if (isSQLValid)
            {
              numberOfStmts++;

              // check if the number of statements is the same as the buffer,
              // time to return to main thread, in order to empty SQLs in the
              // buffer.
              // The current statement is also the last one in the buffer, it
              // will be kept temporarily and create an SQL object to represent
              // it in
              // the next fetch.
              if (numberOfStmts >= fetchSize)
              {
                // remember the last buffered statement for later usage, which
                // is the beginning of
                // next iteration.
                currentElementLastFetchFromDB = prevSQL;
                break;
              }
            } //end if (isSQLValid)
          } // else to check if it is continuous statement
        } //end of prevSQL == null, else block
      } //end of while result iterator

    }
    catch (SQLException sqlEx)
    {
      if (InputConst.isTraceEnabled())
      {
        InputConst.exceptionTraceOnly(sqlEx, className, "fetchStatements()",
            "SQLException occured when getting statements.");
      }

      // On an SQL error both result sets are closed. Any statement still accumulated in prevSQL is
      // still created below, and false is returned so no further fetches happen.
      close();
    }

    // There are two reasons to get out of the while loop.
    // 1. An entire fetch size of statements are obtained (numberOfStmts ==
    // fetchSize)
    // 2. finish getting data from result set.
    // Only in the second reason, create an SQL object for the last statement text from
    // result set due to the result iteration logic.

    // Reason 1: the last statement is kept for the next fetch
    if (numberOfStmts == fetchSize)
    {
      // return true to reach the main program to let it know
      // that there could be still statement being processed in the 
      // result set but has not been added to the result. Need to come back
      // with the new iterator again in order to get the last remaining SQL.
      hasMoreRow = true;
    }
    else // Reason 2. end of the result set, need to add the last sql if valid
    {
      // At the end of the result set the last accumulated statement has no following row to
      // trigger its creation, so it is created here.
      if (prevSQL != null)
      {
        // only valid SQL can be added to the sql list
        isSQLValid = createAnSQL(prevSQL);
        if (isSQLValid == false)
        {
          if (Tracer.isEnabled())
            Tracer
                .trace(
                    0,
                    className,
                    "fetchStatements()",
                    "Last statement text is not added to sql list because it is not a tuneable query");
        }
      }

      hasMoreRow = false;
    }

    if (InputConst.isTraceEnabled())
    {
      InputConst.exitTraceOnly(className, "fetchStatements()",
          "Succeeded to generate the SQL objects from the result set.");
    }

    return hasMoreRow;
  }

  /**
   * create a SQL object for QMStaticSQLStatementElement and add the new created SQL object
   * into the list if it is not a data definition statement. Only DMLs (select, insert, update,
   * delete, etc) will be handled.
   * 
   * @param currentElement
   * @return true if the created SQL was added to the list
   */
  private boolean createAnSQL(QMStaticSQLStatementElement currentElement)
  {
    // Attributes are stored both under the Query Monitor column names and under the common PLNAME,
    // COLLID, STAT_* names. Note that GETPAGES is stored as a Double but STAT_GPAG as an Integer.
    HashMap<String, Object> sqlAttr = new HashMap<String, Object> ();
    
    boolean isSQLValid = false;

    sqlAttr.put ( "SOURCE", "QUERYMONITORSTATICSQL" );
    sqlAttr.put ( "SMFID", currentElement.getSmfid() );
    sqlAttr.put ( "CQM_SUBSYSTEM", currentElement.getCqm_subsystem() );
    sqlAttr.put ( "INTERVAL_START", currentElement.getInterval_start() );
    sqlAttr.put ( "INTERVAL_END", currentElement.getInterval_end() );
    sqlAttr.put ( "DB2_SUBSYSTEM", currentElement.getDb2_subsystem() );
    sqlAttr.put ( "PLAN", currentElement.getPlan() );
    sqlAttr.put ( "COLLECTION", currentElement.getCollection() );
    sqlAttr.put ( "STMTNO", new Integer ( currentElement.getStmt() ));
    sqlAttr.put ( "STMTNOI", new Integer ( currentElement.getStmtnoi() ));
    sqlAttr.put ( "SECTNO", new Short ( currentElement.getSection()));
    sqlAttr.put ( "SECTNOI",new Integer ( currentElement.getSectnoi()));
    sqlAttr.put ( "SEQNO", currentElement.getSeqno());
    sqlAttr.put ( "STMTTYPE", new Short ( currentElement.getType() ));
    sqlAttr.put ( "CONTOKEN", currentElement.getContoken());
    sqlAttr.put ( "CORRID", currentElement.getCorrid());
    sqlAttr.put ( "AUTHID", currentElement.getAuthid());
    sqlAttr.put ( "QUALIFIER", currentElement.getQualifier());
    sqlAttr.put ( "METRICS_TOKEN",currentElement.getMetrics_token());
    sqlAttr.put ( "METRICS_TIMESTAMP", currentElement.getMetrics_ts());
    sqlAttr.put ( "STMT_TEXT", currentElement.getSqltext());
    sqlAttr.put ( "TEXT_TOKEN", currentElement.getTextToken());
    sqlAttr.put ( "VERSION", currentElement.getVersion());
    sqlAttr.put ( "TEXTLENGTH", new Integer(currentElement.getHexSqlLen ()));
    sqlAttr.put ( "PROGRAM", currentElement.getProgram());
    sqlAttr.put ( "SQL_CALLS", new Integer(currentElement.getSql_calls()));
    sqlAttr.put ( "DB2_CPU", new Double(currentElement.getDb2_cpu()));
    sqlAttr.put ( "DB2_ELAPSED", new Double(currentElement.getDb2_elapsed()));
    sqlAttr.put ( "GETPAGES", new Double(currentElement.getGetpages()));
    sqlAttr.put ( "AVG_DB2_CPU", new Double(currentElement.getAvg_db2_cpu()));
    sqlAttr.put ( "AVG_DB2_ELAPSED", new Double(currentElement.getAvg_db2_elapsed()));
    sqlAttr.put ( "AVG_GETPAGES", new Double(currentElement.getAvg_getpages()));
    
    // Package and authorization attributes under their common names
    sqlAttr.put ( "PLNAME", currentElement.getPlan());
    sqlAttr.put ( "COLLID", currentElement.getCollection());
    sqlAttr.put ( "PKGNAME", currentElement.getProgram());
    sqlAttr.put ( "PRIMAUTH", currentElement.getAuthid());
    // Execution statistics under their common names
    sqlAttr.put ( "STAT_EXEC", new Integer(currentElement.getSql_calls()));
    sqlAttr.put ( "STAT_CPU", new Double(currentElement.getDb2_cpu()));
    sqlAttr.put ( "STAT_ELAP", new Double(currentElement.getDb2_elapsed()));
    sqlAttr.put ( "STAT_GPAG", new Integer(currentElement.getGetpages()));
    // Average statistics under their common names
    sqlAttr.put ( "AVG_STAT_CPU", new Double(currentElement.getAvg_db2_cpu()));
    sqlAttr.put ( "AVG_STAT_ELAP", new Double(currentElement.getAvg_db2_elapsed()));
    sqlAttr.put ( "AVG_STAT_GPAG", new Double(currentElement.getAvg_getpages()));
    //
    // Create the SQL instance
    SQL createdSQL = SQLManager.create (currentElement.getSqltext(), sqlAttr);

    if (!isV10NFM) // if in v8 or v9 NFM
    {
      boolean useVETransformMethod = false;

      // capture the encoding information from package table and decode the text using that encoding
      if (isV8CM == true)
      {
        useVETransformMethod = true;
      }
      else
      {
        char es = 'N';
        PackageEncoding pe = new PackageEncoding(currentElement.getCollection(), currentElement
            .getProgram(), currentElement.getVersion());
        if (encodings.containsKey(pe))
        {
          es = encodings.get(pe).charAt(0);
        }
        else
        {
          es = PackageStmtDecodingUtils.getEncodingOfPackage(conn, currentElement.getCollection(),
              currentElement.getProgram(), currentElement.getVersion());
          if (es != 'N')
            encodings.put(pe, String.valueOf(es));
        }

        // Unicode packages are decoded as UTF-8, all others with the VE method
        if (es == 'U')
        {
          useVETransformMethod = false;
        }
        else
        {
          useVETransformMethod = true;
        }
      }

      int textLength = ((Integer) createdSQL.getAttr("TEXTLENGTH")).intValue();
      if (InputConst.isTraceEnabled())
      {
        InputConst.traceOnly(className, "createAnSQL()", "\ntextLength=" + textLength);
      }
      String temp = "";
      try
      {
        // Non-V10 text is read from the hex string: skip the first 16 hex digits, then take two
        // hex digits per byte of TEXTLENGTH. For example, TEXTLENGTH 10 takes characters 16 to 36.
        temp = currentElement.getHexSqltext().substring(16, 16 + 2 * textLength);
      }
      catch (IndexOutOfBoundsException iobe)
      {
        // the text does not fit the expected layout; read the length from the alternative
        // position and take the text after it
        try
        {
          textLength = Integer.valueOf(currentElement.getHexSqltext().substring(8, 12), 16);
          temp = currentElement.getHexSqltext().substring(12, 12 + 2 * textLength);
        }
        catch (IndexOutOfBoundsException iobe1)
        {
          temp = "";
          textLength = 0;
        }

        // TEXTLENGTH is overwritten so the attribute matches the length actually used for
        // decoding.
        createdSQL.setAttr("TEXTLENGTH", textLength);

      }
      String decodedString = "";

      // An empty extracted hex text results in empty statement text. Such a statement then matches
      // no captured prefix and is not added.
      if (!temp.equals(""))
      {

        if (useVETransformMethod == true)
        {
          decodedString = PackageStmtDecodingUtils.decodeTheHexStringAsVE(temp);
        }
        else
        {
          byte[] byteArray = XMLUtil.hexStringToBytes(temp);
          try
          {
            decodedString = new String(byteArray, "UTF-8");
          }
          catch (UnsupportedEncodingException e)
          {
            e.printStackTrace();
            if (Tracer.isEnabled())
              Tracer.exception(1, className, "createAnSQL()", e);
          }
        }

      }

      createdSQL.setText(decodedString);

    }

    // The prefix check is case-insensitive and needs the trailing space. "SELECT" followed by a
    // newline or tab does not match.
    String upperCaseSql = createdSQL != null && createdSQL.getText() != null ? createdSQL.getText()
        .toUpperCase() : "";

    int i = 0;
    while (i < stmtType4Capture.length)
    {
      if (!upperCaseSql.startsWith(stmtType4Capture[i]))
      {
        i++;
        continue;
      }
      else
      {
        // A DECLARE is captured only when it contains " CURSOR " with surrounding spaces. Other
        // declarations are dropped.
        if (upperCaseSql.startsWith("DECLARE "))
        {
          if (upperCaseSql.contains(" CURSOR "))
          {
            sqlList.add(createdSQL);
            isSQLValid = true;
          }
        }
        else
        {
          sqlList.add(createdSQL);
          isSQLValid = true;
        }
        break;
      }
    }

    return isSQLValid;
  }

}
