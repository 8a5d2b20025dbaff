/*
 * Reads rows from two Query Monitor dynamic SQL result sets, a normal set and then an exception
 * set, and turns them into a growing list of SQL objects that are fetched on demand. iterator()
 * returns the lazy QMDynamicRSIterator while either set is open. Its hasNext() calls
 * fetchStatements, which merges consecutive rows of one statement group into a
 * QMDynamicSQLStatementElement and hands each finished group to createAnSQL. createAnSQL keeps
 * only texts that start with a capture prefix. sqlList, the per-source closed and more-rows flags,
 * and the element pending between batches are shared by all these methods. close() releases both
 * result sets and executors, after which iterator() walks only the statements already collected.
 */
package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.SQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SQLCollectionFromQueryMonitorDynamicSQL implements SQLCollection

{
    // Trace
    private final String className = this.getClass().getName();

    /**
     * Holds every accepted SQL in the order it was fetched; it grows while iterators run, and each
     * iterator indexes into this same list.
     */
    private List<SQL> sqlList;

    /**
     * Read first; when the constructor gets null here, this source counts as closed and exhausted
     * from the start.
     */
    private ResultSet rsNormalSql;

    private SQLExecutor normalSqlExecutor;

    private Connection conn;

    /**
     * Set in the constructor from the connection's version data; stays false when there is no
     * connection or the lookup fails.
     */
    private boolean isV10NFM = false;

    private boolean isV8CM = false;

    private HashMap<PackageEncoding, String> encodings = new HashMap<PackageEncoding, String>();

    /**
     * The element built from the row that produced the 20th accepted statement of a batch; it is
     * not yet converted, so the next fetchStatements call resumes with it and can keep merging
     * rows into it.
     */
    private QMDynamicSQLStatementElement currentElementLastFetchFromDB = null;

    public static final String QM_DYNAMIC_SQL_FILTER_INDICATOR = "QM_DYNAMIC.";
    /**
     * Prefixes are matched against the upper-cased statement text in array order, and the first
     * match decides; a text starting with "DECLARE " must also contain " CURSOR " to be kept.
     */
    String[] stmtType4Capture = {"SELECT ", "UPDATE ", "INSERT ", "INSERT INTO ", "MERGE ",
        "DELETE ", "WITH ", "VALUES ", "DECLARE "};
    /**
     * True when no normal result set was given or after close(); the iterator never fetches from a
     * closed source.
     */
    private boolean isNormalSqlRSClosed;

    /**
     * Becomes false once a batch from the normal set returns fewer than 20 statements, which is
     * also when the exception set may start being read.
     */
    private boolean hasMoreRowsInNormalSql;

    private ResultSet rsExcpSql;

    private SQLExecutor excpSqlExecutor;

    private boolean isExcpSqlRSClosed;

    private boolean hasMoreRowsInExcpSql;

    private Object prev_ExcpSqlEle_last_fetch;

    /**
     * A null result set marks that source as finished, so iterator() and hasNext() skip it. The
     * connection is used only to read version and mode data.
     */
    public SQLCollectionFromQueryMonitorDynamicSQL(ResultSet rsNormalSql,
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

        // The executor is kept even without a result set, so close() still hands it back to
        // SQLExecutorFactory.
        if (normalSqlExecutor != null)
            this.normalSqlExecutor = normalSqlExecutor;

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
            this.prev_ExcpSqlEle_last_fetch = null;
        }

        if (excpSqlExecutor != null)
            this.excpSqlExecutor = excpSqlExecutor;

        if (connection != null)
        {
            this.conn = connection;
            try
            {
                int dbMode = ConnectionFactory.getDbMode(conn);
                int dbVersion = ConnectionFactory.getDBVersion(conn);
                // Version 8 with a mode value below 5 sets isV8CM.
                if (dbVersion == 8 && dbMode < 5)// CM
                {
                    this.isV8CM = true;
                }
                this.isV10NFM = ConnectionFactory.isV10NFM(conn);
            }
            catch (OSCSQLException e)
            {
                // A failed lookup is only traced, so both version flags keep their false defaults
                // and construction continues.
                if (InputConst.isTraceEnabled())
                    InputConst.exceptionTraceOnly(e, className,
                            "SQLCollectionFromQueryMonitorDynamicSQL", "Failed to get db version.");
            }
        }


        sqlList = new ArrayList<SQL>();

    }


    /**
     * Closing is nested in finally blocks, so both executors are released and all four flags reset
     * even when closing the normal result set throws. A SQLException is caught only after both
     * finally blocks have run. fetchStatements also calls this on a read error, which ends both
     * sources at once.
     */
    public void close()
    {
        String methodName = "void close()";
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.entryLogTrace(className, methodName, "Began to close the result set.");
        try
        {
            try
            {
                if ((rsNormalSql != null) && (!rsNormalSql.isClosed()))
                    rsNormalSql.close();
            }
            finally
            {
                // Released in finally so that a throw from rsNormalSql.close() still frees the
                // executor and leaves the exception set to be closed below.
                SQLExecutorFactory.releaseSQLExecutor(this.normalSqlExecutor);
                this.normalSqlExecutor = null;
                this.rsNormalSql = null;

                this.isNormalSqlRSClosed = true;
                this.hasMoreRowsInNormalSql = false;

                try
                {
                    if ((rsExcpSql != null) && (!rsExcpSql.isClosed()))
                        rsExcpSql.close();
                }
                finally
                {
                    SQLExecutorFactory.releaseSQLExecutor(this.excpSqlExecutor);
                    this.excpSqlExecutor = null;
                    this.rsExcpSql = null;

                    this.isExcpSqlRSClosed = true;
                    this.hasMoreRowsInExcpSql = false;
                }
            }

        }
        catch (SQLException e)
        {
            e.printStackTrace();
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.entryLogTrace(className, methodName, "Failed to do cleanup.");
        }
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.exitLogTrace(className, methodName, "Succeeded to close the result set.");
    }

    /**
     * Once both sources are closed the list is complete and a plain list iterator is returned;
     * otherwise the lazy iterator is returned and fills sqlList as it is advanced.
     */
    public SQLIterator iterator()
    {
        String methodName = "SQLIterator iterator()";
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.entryLogTrace(className, methodName,
                    "Began to get the iterator of the SQL collection.");

        SQLIterator sqlItr = null;
        if ((this.isNormalSqlRSClosed) && (this.isExcpSqlRSClosed))
        {
            if (this.sqlList != null)
            {
                sqlItr = new SQLItr(sqlList.iterator());
            }
            else
                sqlItr = null;
        }
        else
            if ((this.isNormalSqlRSClosed) && (this.isExcpSqlRSClosed))
                sqlItr = null;
            else
                sqlItr = new QMDynamicRSIterator();

        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.exitLogTrace(className, methodName,
                    "Succeeded to get the iterator of the SQL collection.");

        return sqlItr;
    }

    /**
     * Counts only statements collected so far, not rows still waiting in the result sets.
     */
    public int size()
    {
        int size = 0;
        if (sqlList != null)
            size = sqlList.size();
        return size;
    }

    /**
     * index is the position of the last element returned, starting at -1. Each iterator has its
     * own index over the shared sqlList, so a fetch triggered by one iterator also grows the list
     * the others see.
     */
    class QMDynamicRSIterator implements SQLIterator
    {
        private int index = -1;

        public boolean hasNext()
        {
            boolean hasNextStmt;
            // An unread statement already in the list means no database fetch is needed.
            if (this.index + 1 < sqlList.size())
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
                // Repeats batches until at least one statement is added or the normal source runs
                // out. A batch can add nothing when every group's text fails the prefix filter.
                while (hasMoreRowsInNormalSql && !isNormalSqlRSClosed && currentSize == newSize)
                {
                    hasMoreRowsInNormalSql = fetchStatements(rsNormalSql, true);
                    newSize = size();
                }
                // The exception set is read only after the normal set is exhausted, and only if
                // the last round added fewer than 20. Example: a final normal batch of 19 accepted
                // plus one flushed group adds 20, so this round skips the exception set. On the
                // next hasNext() the normal loop does not run, the difference is 0, and the
                // exception set is read then.
                if (!hasMoreRowsInNormalSql && (newSize - currentSize < 20))
                {
                    while (hasMoreRowsInExcpSql && !isExcpSqlRSClosed)
                    {
                        // Each call takes up to 20 statements, but this loop repeats until the
                        // exception set is drained, so the whole set is loaded during one
                        // hasNext() call.
                        hasMoreRowsInExcpSql = fetchStatements(rsExcpSql, false);
                        newSize = size();
                    }
                }
            }
            // Checked again because the fetches above may have added statements.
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

        /**
         * Does no fetching, so hasNext() must come first; otherwise get() fails once index passes
         * the collected statements.
         */
        public SQL next()
        {
            index++;
            return sqlList.get(index);
        }

    }

    /**
     * fetch 20 statements from given result set.
     * 
     * @param rs
     * @return true if there might be more rows
     */
    private boolean fetchStatements(ResultSet rs, boolean isNormalSQL)
    {
        String methodName = "fetchStatements()";
        if (InputConst.isTraceEnabled())
            InputConst.entryTraceOnly(
                    className,
                    methodName,
                    "Began to generate the SQL objects from the result set from Query Monitor Dynamic SQL.");


        QMDynamicSQLStatementElement currentSQL = null;
        QMDynamicSQLStatementElement prevSQL = null;
        boolean isSQLValid = false;

        // The element left over from the previous batch becomes prevSQL, so rows of the same group
        // at the start of this batch merge into it rather than starting a duplicate.
        if (currentElementLastFetchFromDB != null)
        {
            prevSQL = currentElementLastFetchFromDB;
            currentElementLastFetchFromDB = null;
        }

        int numberOfStmts = 0;
        boolean hasMoreRow = false;

        // Read once per batch, before the loop, to choose how getResultData converts the statement
        // text column.
        int sqlTextColType = getColTypeByName(rs, "STMT_TEXT");

        try
        {
            // isClosed() is checked because close() may already have run, either called by the
            // caller or after an earlier read error.
            while ((rs != null) && (!rs.isClosed()) && rs.next())

            {
                // Generate an element
                String text_token = rs.getString("TEXT_TOKEN");
                String smfid = rs.getString("SMFID");
                String cqm_subsystem = rs.getString("CQM_SUBSYSTEM");
                Timestamp interval_start = rs.getTimestamp("INTERVAL_START");
                Timestamp interval_end = rs.getTimestamp("INTERVAL_END");
                String db2_subsystem = rs.getString("DB2_SUBSYSTEM");
                String plan = rs.getString("PLAN");
                String collection = rs.getString("COLLECTION");
                String program = rs.getString("PROGRAM");
                short stmtno = rs.getShort("STMTNOI");
                short sectno = rs.getShort("SECTNOI");
                short stmttype = rs.getShort("STMTTYPE");
                int sql_calls = rs.getInt("SQL_CALLS");
                double db2_cpu = rs.getDouble("DB2_CPU");
                double db2_elapsed = rs.getDouble("DB2_ELAPSED");
                int getpages = rs.getInt("GETPAGES");
                double avg_db2_cpu = rs.getDouble("AVG_DB2_CPU");
                double avg_db2_elapsed = rs.getDouble("AVG_DB2_ELAPSED");
                double avg_getpages = rs.getDouble("AVG_GETPAGES");
                String contoken = rs.getString("CONTOKEN");
                String corrid = rs.getString("CORRID");
                String authid = rs.getString("AUTHID");
                String qualifier = rs.getString("QUALIFIER");
                String metrics_token = rs.getString("METRICS_TOKEN");
                java.sql.Timestamp metrics_ts = rs.getTimestamp("METRICS_TIMESTAMP");
                String sqltext = (String) getResultData(rs, "STMT_TEXT", sqlTextColType);

                // A row joins prevSQL when SMFID, CQM subsystem, DB2 subsystem, interval start and
                // end (compared as strings, with null as empty) and text token all match ignoring
                // case. Any other row means prevSQL is complete.
                if (prevSQL == null)
                {
                    currentSQL = new QMDynamicSQLStatementElement(text_token, smfid, cqm_subsystem,
                            interval_start, interval_end, db2_subsystem, plan, collection, program,
                            stmtno, sectno, stmttype, contoken, sql_calls, db2_cpu, db2_elapsed,
                            getpages, avg_db2_cpu, avg_db2_elapsed, avg_getpages, corrid, authid,
                            qualifier, metrics_token, metrics_ts, sqltext);
                    prevSQL = currentSQL;
                }

                else if ((prevSQL.getSmfid().equalsIgnoreCase(smfid))
                        && (prevSQL.getCqm_subsystem().equalsIgnoreCase(cqm_subsystem))
                        && (prevSQL.getDb2_subsystem().equalsIgnoreCase(db2_subsystem))
                        && ((prevSQL.getInterval_start() != null ? prevSQL.getInterval_start()
                                .toString() : "")
                                .equalsIgnoreCase(interval_start != null ? interval_start.toString()
                                        : "")
                                && ((prevSQL.getInterval_end() != null ? prevSQL
                                        .getInterval_end().toString() : "")
                                        .equalsIgnoreCase(interval_end != null ? interval_end
                                                .toString() : "")) && (prevSQL.getText_token()
                                .equalsIgnoreCase(text_token))))
                {
                    // we should accumulate the db2_cpu, db2_elapsed, sql_calls, do not accumulate
                    // the metrics_timestamp, and re-calculate the avg_xxx attributes
                    if (!metrics_token.equals(prevSQL.getMetrics_token()))
                    {
                        // Only a row with a new metrics token adds to the totals; a repeated token
                        // is treated as already counted. Example: CPU 1.5 then 2.0 under two
                        // different tokens gives 3.5, and the averages are recomputed from the new
                        // totals. Getpages and its average are left as first read.
                        prevSQL.addDB2CPU(db2_cpu);
                        prevSQL.addDB2Elapsed(db2_elapsed);
                        prevSQL.addSQLCalls(sql_calls);
                        prevSQL.calcAvgDB2CPU();
                        prevSQL.calcAvgDB2Elapsed();
                    }

                }

                else
                {
                    // isSQLValid becomes true when SQL text is a possible tuneable SQL
                    isSQLValid = createAnSQL(prevSQL);

                    // The row that broke the group starts the next element with its own figures as
                    // the starting totals; the previous group was already converted just above.
                    currentSQL = new QMDynamicSQLStatementElement(text_token, smfid, cqm_subsystem,
                            interval_start, interval_end, db2_subsystem, plan, collection, program,
                            stmtno, sectno, stmttype, contoken, sql_calls, db2_cpu, db2_elapsed,
                            getpages, avg_db2_cpu, avg_db2_elapsed, avg_getpages, corrid, authid,
                            qualifier, metrics_token, metrics_ts, sqltext);

                    prevSQL = currentSQL;

                    // Only groups that pass the prefix filter count toward the batch limit of 20.
                    if (isSQLValid)
                    {
                        numberOfStmts++;

                        if (numberOfStmts >= 20)
                        {
                            // The new element already holds the current row, so storing it as
                            // pending means that row is not lost when the loop stops here.
                            currentElementLastFetchFromDB = prevSQL;
                            break;
                        }
                    }

                }

            }

        }

        catch (SQLException sqlEx)
        {
            sqlEx.printStackTrace();
            if (InputConst.isTraceEnabled())
                InputConst.exceptionTraceOnly(sqlEx, className, methodName,
                        "SQLException occured when getting statements.");

            // close() clears the more-rows flags of both sources so the loops in hasNext() end.
            // Statements gathered before the error stay in sqlList, and the flush below still runs
            // for prevSQL.
            close();
        }

        // The count reaches 20 only through the break above, so true means the batch stopped early
        // with an element pending, not that the cursor is known to have more rows.
        if (numberOfStmts == 20)
            hasMoreRow = true;
        else
        {
            // Fewer than 20 means the cursor ran out or failed, so the last open element is
            // flushed here. currentElementLastFetchFromDB was cleared when it was taken, so it
            // never refers to an element that was already flushed.
            if (prevSQL != null)
            {
                isSQLValid = createAnSQL(prevSQL);
                if (!isSQLValid && Tracer.isEnabled())
                {
                    Tracer.trace(0, className, methodName,
                            "Last statement text is not added to sql list because it is not a tuneable query");
                }
            }
            hasMoreRow = false;
        }

        if (InputConst.isTraceEnabled())
            InputConst.exitTraceOnly(className, methodName,
                    "Succeeded to generate the SQL objects from the result set.");

        return hasMoreRow;

    }

    /**
     * Returns the JDBC type code of the first column whose name matches ignoring case. It returns
     * 1, which is Types.CHAR, when the set is null or closed, the column is absent, or the
     * metadata call throws, so the text is then read as a string.
     */
    private int getColTypeByName(ResultSet rs, String aColName)
    {
        int sqlTextColType = 1;
        try
        {
            if ((rs != null) && (!rs.isClosed()))
            {
                ResultSetMetaData md = rs.getMetaData();
                if (md != null)
                {
                    int colCount = md.getColumnCount();
                    for (int i = 1; i <= colCount; i++)
                    {
                        if ((md.getColumnName(i) != null)
                                && (md.getColumnName(i).equalsIgnoreCase(aColName)))
                        {
                            sqlTextColType = md.getColumnType(i);
                            if (Tracer.isEnabled())
                            {
                                Tracer.trace(1, className, aColName, "SQL type for column "
                                        + aColName + " is " + sqlTextColType);
                            }
                            return sqlTextColType;
                        }
                    }
                }
            }
        }
        catch (SQLException e)
        {
            if (Tracer.isEnabled())
            {
                Tracer.exception(1, className, "getColTypeByName( String )", e);
            }
        }
        return sqlTextColType;

    }

    /**
     * Builds the attribute map for one merged element and creates an SQL through SQLManager. The
     * SQL is appended to sqlList, and true is returned, only when the created SQL's upper-cased
     * text starts with a capture prefix. If SQLManager returns null or no text, the compared text
     * stays empty, nothing matches and nothing is added. Example: "declare c1 cursor for select
     * ..." is kept, while "DECLARE X VARIABLE" is rejected.
     */
    private boolean createAnSQL(QMDynamicSQLStatementElement element)
    {
        HashMap<String, Object> sqlAttr = new HashMap<String, Object>();
        boolean isSQLValid = false;

        // fill in sql attributes
        sqlAttr.put("SOURCE", "QUERYMONITORDYNAMICSQL");
        sqlAttr.put("SMFID", element.getSmfid());
        sqlAttr.put("CQM_SUBSYSTEM", element.getCqm_subsystem());
        sqlAttr.put("INTERVAL_START", element.getInterval_start());
        sqlAttr.put("INTERVAL_END", element.getInterval_end());
        sqlAttr.put("DB2_SUBSYSTEM", element.getDb2_subsystem());
        sqlAttr.put("PLAN", element.getPlan());
        sqlAttr.put("COLLECTION", element.getCollection());
        sqlAttr.put("PROGRAM", element.getProgram());
        sqlAttr.put("STMTNO", new Integer(element.getStmt()));
        sqlAttr.put("STMTNOI", new Integer(element.getStmt()));
        sqlAttr.put("SECTNO", new Integer(element.getSection()));
        sqlAttr.put("SECTNOI", new Integer(element.getSection()));
        sqlAttr.put("SEQNO", -1);
        sqlAttr.put("STMTTYPE", new Short(element.getType()));
        sqlAttr.put("CONTOKEN", element.getContoken());
        sqlAttr.put("CORRID", element.getCorrid());
        sqlAttr.put("AUTHID", element.getAuthid());
        sqlAttr.put("QUALIFIER", element.getQualifier());
        sqlAttr.put("METRICS_TOKEN", element.getMetrics_token());
        sqlAttr.put("METRICS_TIMESTAMP", element.getMetrics_ts());
        sqlAttr.put("SQL_CALLS", new Integer(element.getSql_calls()));
        sqlAttr.put("DB2_CPU", new Double(element.getDb2_cpu()));
        sqlAttr.put("DB2_ELAPSED", new Double(element.getDb2_elapsed()));
        sqlAttr.put("GETPAGES", new Integer(element.getGetpages()));
        sqlAttr.put("AVG_DB2_CPU", new Double(element.getAvg_db2_cpu()));
        sqlAttr.put("AVG_DB2_ELAPSED", new Double(element.getAvg_db2_elapsed()));
        sqlAttr.put("AVG_GETPAGES", new Double(element.getAvg_getpages()));
        // statistics
        sqlAttr.put("PLNAME", element.getPlan());
        sqlAttr.put("COLLID", element.getCollection());
        sqlAttr.put("PKGNAME", element.getProgram());
        sqlAttr.put("PRIMAUTH", element.getAuthid());
        sqlAttr.put("STAT_EXEC", new Integer(element.getSql_calls()));
        sqlAttr.put("STAT_CPU", new Double(element.getDb2_cpu()));
        sqlAttr.put("STAT_ELAP", new Double(element.getDb2_elapsed()));
        sqlAttr.put("STAT_GPAG", new Integer(element.getGetpages()));
        sqlAttr.put("AVG_STAT_CPU", new Double(element.getAvg_db2_cpu()));
        sqlAttr.put("AVG_STAT_ELAP", new Double(element.getAvg_db2_elapsed()));
        sqlAttr.put("AVG_STAT_GPAG", new Double(element.getAvg_getpages()));
        sqlAttr.put("STMT_TEXT", element.getSqltext());
        sqlAttr.put("TEXT_TOKEN", element.getText_token());
        sqlAttr.put("VERSION", "");
        sqlAttr.put("TEXTLENGTH", -1);

        SQL createdSQL = SQLManager.create(element.getSqltext(), sqlAttr);
        String upperCaseSql = "";
        if (createdSQL != null && createdSQL.getText() != null)
            upperCaseSql = createdSQL.getText().toUpperCase();
        for (int i = 0; i < stmtType4Capture.length; i++)
        {
            if (upperCaseSql.startsWith(stmtType4Capture[i]))
            {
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
                // Stops at the first matching prefix, so a DECLARE text without " CURSOR " is
                // rejected rather than tested against later entries.
                break;
            }
        }
        return isSQLValid;
    }

    /**
     * Converts one column value by its JDBC type. Integer types come back as decimal strings,
     * DECIMAL, DOUBLE and FLOAT as a Double, and TIME and TIMESTAMP as a Timestamp. A null result
     * set gives an empty string, and any exception is traced and gives a single space.
     */
    private Object getResultData(ResultSet rs, String colName, int coltype)
    {
        if (rs == null)
            return new String("");
        try
        {
            switch (coltype)
            {
                case Types.BIGINT:
                    return new Long(rs.getLong(colName)).toString();

                case Types.BINARY:
                case Types.LONGVARBINARY:
                    // Binary column values are returned as hexadecimal text, not decoded
                    // characters.
                    InputStream dataStream = rs.getBinaryStream(colName);
                    if (dataStream != null)
                    {
                        // The stream is read to its end, so all bytes of the value are returned.
                        byte[] data = dataStream.readAllBytes();
                        if (data != null)
                        {
                            return convertByteArrayToHexString(data);
                        }
                        return "";

                    }
                    else
                    {
                        return "";
                    }

                case Types.DECIMAL:
                case Types.DOUBLE:
                case Types.FLOAT:
                    return new Double(rs.getDouble(colName));

                case Types.INTEGER:
                    return new Integer(rs.getInt(colName)).toString();

                case Types.SMALLINT:
                    return new Short(rs.getShort(colName)).toString();

                case Types.CHAR:
                case Types.LONGVARCHAR:
                case Types.VARCHAR:
                    return rs.getString(colName);

                case Types.BLOB:
                    // BLOB bytes are decoded as UTF-8 text, unlike the BINARY case, which gives
                    // hex.
                    byte[] sqltextInBytes = rs.getBytes(colName);
                    if (sqltextInBytes != null)
                        return new String(sqltextInBytes, "UTF-8");
                    return "";

                case Types.TIME:
                case Types.TIMESTAMP:
                    return rs.getTimestamp(colName);

                case Types.CLOB:
                default:
                    return rs.getString(colName);

            }
        }
        catch (Exception ex)
        {
            if (Tracer.isEnabled())
            {
                Tracer.exception(1, className, "getResultData( ResultSet)", ex);
            }
            return " ";
        }

    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first. Example: byte 0x3C gives v =
     * 60, 60 >> 4 = 3 gives '3' and 60 & 0xF = 12 gives 'C', so the result is "3C". An empty array
     * gives an empty string.
     */
    public String convertByteArrayToHexString(byte[] b)
    {
        StringBuilder s = new StringBuilder(2 * b.length);
        byte[] HEXCHARS =
                {(byte) '0', (byte) '1', (byte) '2', (byte) '3', (byte) '4', (byte) '5',
                    (byte) '6', (byte) '7', (byte) '8', (byte) '9', (byte) 'A', (byte) 'B',
                    (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F'};
        for (int i = 0; i < b.length; ++i)
        {
            // Masking removes sign extension, so byte -1 becomes 255 and prints as "FF" rather
            // than giving a negative table index.
            int v = b[i] & 0xFF;
            s.append((char) HEXCHARS[v >> 4]);
            s.append((char) HEXCHARS[v & 0xF]);
        }
        return s.toString();
    }

}
