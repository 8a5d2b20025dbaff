/*
 * Turns the current row of a workload statement query into an SQL object. buildSQLObject reads the
 * statement text, copies the common columns into an attribute map, creates the SQL through
 * SQLManager, and then lets a source-specific WorkloadSource add the columns that only its source
 * type returns. The source is chosen by comparing srcType with SourceType codes, so the result set
 * must hold the common columns plus those of the chosen source.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.wcc.SourceType;

import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

public class BasicBuildSQLObjectStrategyImpl implements BuildSQLObjectStrategy
{

    /**
     * Reads from whatever row rs is already positioned on; if any common column is missing,
     * getObject throws SQLException.
     */
    public SQL buildSQLObject(int srcType, ResultSet rs) throws SQLException
    {
        //get the query text
        String queryText = getQueryText(rs);
        
        HashMap<String, Object> sqlAttr = new HashMap<String, Object>();
        SQL sql = null;

        sqlAttr.put("SOURCE", SourceType.getSourceType(rs.getInt("TYPE")).toString());
        sqlAttr.put("NUM_EXECUTIONS", rs.getObject("NUM_EXECUTIONS"));
        sqlAttr.put("INSTID", rs.getObject("INSTID"));
        sqlAttr.put("SOURCENAME", rs.getObject("NAME"));
        sqlAttr.put("STMT_TEXT_ID", rs.getObject("STMT_TEXT_ID"));
        sqlAttr.put("COORD_STMT_EXEC_TIME", rs.getObject("COORD_STMT_EXEC_TIME"));
        sqlAttr.put("TOTAL_CPU_TIME", rs.getObject("TOTAL_CPU_TIME"));
        sqlAttr.put("QUERY_COST_ESTIMATE", rs.getObject("QUERY_COST_ESTIMATE"));
        sqlAttr.put("STMT_EXEC_TIME", rs.getObject("STMT_EXEC_TIME"));
        
        // The EXPLAIN_STATUS value is stored under the key EXPLAINED, not under its column name.
        Object explainStatus = rs.getObject("EXPLAIN_STATUS");
        
        sqlAttr.put("EXPLAINED", explainStatus);
        sqlAttr.put("LAST_EXPLAIN_TS", rs.getObject("LAST_EXPLAIN_TS"));
        sqlAttr.put("DEFAULT_SCHEMA", rs.getObject("DEFAULT_SCHEMA"));
        sqlAttr.put("ROWS_RETURNED", rs.getObject("ROWS_RETURNED"));

        // Source-specific attributes are added only after this call, because they are set on the
        // created SQL object.
        sql = SQLManager.create(queryText, sqlAttr);

        setOtherAttributes(srcType, rs, sql);

        return sql;
    }

    /**
     * set the attributes seperately according to the different source types
     * @param srcType
     * @param rs
     * @param sql
     * @throws SQLException
     */
    private void setOtherAttributes(int srcType, ResultSet rs, SQL sql) throws SQLException
    {

        WorkloadSource source = null;

        SourceAbstractFactory factory = null;

        // LUWPACKAGE and LUWEXPLAINTABLE rows share the package source attributes.
        if (srcType == SourceType.LUWPACKAGE.toInt() || srcType == SourceType.LUWEXPLAINTABLE.toInt())
        {
            factory = new PackageSourceFactory();
            source = factory.getSource();
        }
        else if (srcType == SourceType.LUWPACKAGECACHE.toInt()
            || srcType == SourceType.EVENTMONITORTABLE.toInt()
            || srcType == SourceType.EVENTMONITORTABLEV95.toInt())
        {
            factory = new PackageCacheSourceFactory();
            source = factory.getSource();
        }
        else if (srcType == SourceType.LUWSQLPROC.toInt())
        {
            factory = new SqlProcSourceFactory();
            source = factory.getSource();
        }
        else if (srcType == SourceType.FILEDIR.toInt())
        {
            //for filedir do nothing
        }
        else if (srcType == SourceType.LUWPACKAGECACHE4v95.toInt())
        {
            // LUWPACKAGECACHE4v95 uses the same factory as LUWPACKAGECACHE and both event monitor
            // table types.
            factory = new PackageCacheSourceFactory();
            source = factory.getSource();
        }
        else if (srcType == SourceType.STAGINGTABLE.toInt())
        {
            factory = new StagingTableSourceFactory();
            source = factory.getSource();
        }

        // FILEDIR and any type not matched above leave source null, so such rows keep only the
        // common attributes.
        if (source != null)
            source.setOtherAttributes(rs, sql);
    }

    /**
     * get the query text from different columns
     * @param rs
     * @return
     * @throws SQLException
     */
    private String getQueryText(ResultSet rs) throws SQLException
    {

        String textStr = null;
        // Text comes from STMT_TEXT only when that is the first column; if it isn't, or its value
        // is null, the CLOB in a second column named STMT_TEXT_LONG is read. When neither applies,
        // the text is null.
        if (rs.getMetaData().getColumnName(1).equals("STMT_TEXT"))
            textStr = rs.getString("STMT_TEXT");

        if (textStr == null && rs.getMetaData().getColumnName(2).equals("STMT_TEXT_LONG"))
        {
            Clob text = rs.getClob("STMT_TEXT_LONG");
            // Clob positions start at 1, and the length is cast to int, so the whole CLOB is read
            // only when its length fits in an int.
            textStr = text.getSubString(1L, (int) text.length());
        }

        return textStr;
    }
}
