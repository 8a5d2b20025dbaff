/*
 * Builds an access plan graph as an XML string for one SQL statement, working against a database
 * connection that holds the explain tables and statistics. getAPGInformation checks and defaults
 * the caller's properties, configures the global tracer, runs the Explainer and reads back its
 * ExplainInfo. It then optionally deletes the explain rows just written, converts the ExplainInfo
 * to XML and passes that XML through every registered modifier in turn. getAPGByExplainInfo skips
 * explaining and only converts an ExplainInfo the caller already holds. Both public methods are
 * synchronized on the instance, so calls on one generator run one at a time.
 */
package com.ibm.datatools.visualexplain.data;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.userexit.APGModifierMgr;
import com.ibm.datatools.dsoe.common.userexit.IAPGModifier;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Explainer;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Properties;

/**
 * This class is the facade for generating APG. 
 */
public class AccessPlanGenerator
{
    /**
     * Used as the class label in trace and error-trace entries.
     */
    private static String classname = AccessPlanGenerator.class.getSimpleName();

    // tables names
    final static String PLANTABLE = "PLAN_TABLE";
    /**
     * These thirteen explain table names are exactly the set removeExplainData clears, each
     * qualified by the explain schema at run time.
     */
    final static String STMTTABLE = "DSN_STATEMNT_TABLE";
    final static String FUNCTABLE = "DSN_FUNCTION_TABLE";

    final static String COSTTABLE = "DSN_DETCOST_TABLE";
    final static String PREDTABLE = "DSN_PREDICAT_TABLE";
    final static String STRUCTABLE = "DSN_STRUCT_TABLE";
    final static String FILTABLE = "DSN_FILTER_TABLE";

    final static String SORTTABLE = "DSN_SORT_TABLE";
    final static String SORTKTABLE = "DSN_SORTKEY_TABLE";
    final static String GROUPTABLE = "DSN_PGROUP_TABLE";
    final static String TASKTABLE = "DSN_PTASK_TABLE";
    final static String PGRANGETABLE = "DSN_PGRANGE_TABLE";
    final static String VIEWREFTABLE = "DSN_VIEWREF_TABLE";

    /**
     * Generate APG from a sql
     * @param conn, the connection to be used as the source of explain tables and the source of statistics
     * @param props, the Properties object holding all the required and optional parameters. 
     *      Supported properties: SQL_TEXT(required, sql text), INSTALL_PATH(optional), SOURCE(optional, default is 'OSC'), REEXPLAIN(optional, default is 'YES'), QUERYNO(optional, default is 100), RETAIN(optional, should be 'Y' to retain explain tables data), TRACE(optional, should be 'Y' to turn on trace), TRACE_FILE_NAME(optional, name of the trace file), CLEAR_TRACE(optional, should be 'Y' to clear the trace)
     * @return A string as the APG Xml file.
     * @throws SQLException
     * @throws DSOEException
     */

    public  synchronized String getAPGInformation(Connection conn, Properties props) throws SQLException,
        DSOEException
    {
        String result = null;
        ExplainInfo eInfo = null;
        // verify input parameters
        if (props.get("SQL_TEXT") == null
            || props.getProperty("SQL_TEXT").trim().length() == 0)
        {
            // A missing or whitespace-only SQL_TEXT is rejected before tracing, defaults or any
            // database work happen.
            OSCMessage msg = new OSCMessage("88010109");
            throw new DSOEException(new Exception(msg.getString()));
        }

        // set root directory
        if (props.get("INSTALL_PATH") != null)
        {
            setupRoot((String) props.get("INSTALL_PATH"));
        }

        // Defaults are written into the caller's Properties object, so the caller sees them
        // afterwards and the Explainer receives them.
        if (props.get("SOURCE") == null)
            props.put("SOURCE", "OSC");
        if (props.get("REEXPLAIN") == null)
            props.put("REEXPLAIN", "YES");

        if (props.get("QUERYNO") == null)
            props.put("QUERYNO", "100");

        if (props.get("TRACE") != null && props.get("TRACE").equals("Y"))
        {
            // Only the exact value "Y" enables tracing; any other value still reinitialises the
            // tracer, with tracing turned off.
            setupTrace(true, props);
        }
        else
        {
            setupTrace(false, props);
        }

        // put the whole process into trace file for time consumption profiling
        if (InputConst.isTraceEnabled())
            InputConst.traceOnly("Time consumption", "", "Begin APG SP");

        String queryText = props.getProperty("SQL_TEXT");
        HashMap applicationOptions = new HashMap();
        // Options map is empty, so the SQL object is created from the text alone.
        SQL inputSql = SQLManager.create(queryText, applicationOptions);
        try
        {
        Explainer explainer = new Explainer();
        explainer.initialize(props);
        explainer.process(conn, inputSql, props);
        // Reads the explain result attached to the SQL object, looked up by the ExplainInfo class
        // name.
        eInfo = (ExplainInfo) inputSql.getInfo(ExplainInfo.class.getName());

        // Unless RETAIN is exactly "Y", the rows for this query number and explain time are
        // deleted before the XML is built; getApgXml is then given only eInfo, with no connection.
        if (props.get("RETAIN") == null || !props.get("RETAIN").equals("Y"))
            this.removeExplainData(conn, String.valueOf(eInfo.getNo()),
                getTimestampString(eInfo.getQuery().getExplainTime()), eInfo.getExplainTableSchema());

        if (InputConst.isTraceEnabled())
            InputConst.traceOnly("Time consumption", "", "After Explainer");

        result = ExplainUtil.getApgXml(eInfo);
        if (InputConst.isTraceEnabled())
            InputConst.traceOnly("Time consumption", "", "Finish generating APG XML");

        // invoke APG modifier only when it finishes generating the APG information
        result = invokeAPGModifier(result, conn, queryText, eInfo.getExplainTableSchema(),
            eInfo.getQuery().getQueryNo(), eInfo.getQuery().getExplainTime());
        // The result returned is the XML after all modifiers have run, not the raw generated XML.
        return result;
        }
        finally
        {
            // Released whether explain, delete or XML generation succeeds or throws.
            inputSql.release();
        }
    }

    /**
     * Converts an existing ExplainInfo to XML without explaining, deleting rows, changing trace
     * settings or running modifiers; a null eInfo raises ExplainInfoNotFoundException, and
     * SQL_TEXT must still be non-blank although the XML comes from eInfo only.
     */
    public  synchronized String getAPGByExplainInfo(Connection conn, Properties props, ExplainInfo eInfo) throws SQLException,
    DSOEException
    {
        // Label passed to the error trace as it stands.
        String methodName = "getAPGInformation";
        String result = null;
        // verify input parameters
        if (eInfo == null)
        {
            OSCMessage msg = new OSCMessage("05010105");
            if (InputConst.isTraceEnabled())
                InputConst.errorTrace(classname, methodName, "ExplainInfo isn't found.");
            throw new ExplainInfoNotFoundException(null, msg);
        }

        if (props.get("SQL_TEXT") == null
                || props.getProperty("SQL_TEXT").trim().length() == 0)
        {
            OSCMessage msg = new OSCMessage("88010109");
            throw new DSOEException(new Exception(msg.getString()));
        }

        result = ExplainUtil.getApgXml(eInfo);
        if (InputConst.isTraceEnabled())
            InputConst.traceOnly("Time consumption", "", "Finish generating APG XML");

        return result;
    }

    /**
     * Deletes one query's rows from each explain table in the given schema, using one Statement
     * for all thirteen deletes.
     */
    private void removeExplainData(Connection con, String queryno, String timestamp,
        String explain_schema) throws SQLException
    {

        Statement stmt = con.createStatement();
        String sql;

        try
        {
            String[] intExpTb =
            {
                COSTTABLE, PREDTABLE, STRUCTABLE, FILTABLE, SORTTABLE, SORTKTABLE, GROUPTABLE,
                TASKTABLE, PGRANGETABLE, VIEWREFTABLE, PLANTABLE, STMTTABLE, FUNCTABLE
            };
            String timestampCol = "EXPLAIN_TIME";
            String timestampColInPlanTable = "BIND_TIME";
            String querynoCol = "QUERYNO";
            for (int i = 0; i < intExpTb.length; i++)
            {
                // PLAN_TABLE is matched on BIND_TIME and the others on EXPLAIN_TIME. For example,
                // schema S with queryno 100 gives: DELETE FROM S.PLAN_TABLE WHERE
                // BIND_TIME='2006-04-16-00.02.14.105000' AND QUERYNO= 100.
                sql = "DELETE FROM " + explain_schema + "." + intExpTb[i] + " WHERE "
                    + (intExpTb[i].equals(PLANTABLE) ? timestampColInPlanTable : timestampCol)
                    + "='" + timestamp + "' AND " + querynoCol + "= " + queryno;

                if (InputConst.isTraceEnabled())
                    InputConst.traceOnly(classname, "removeExplainData", sql);

                stmt.executeUpdate(sql);
                // When auto-commit is off, each table's delete is committed on its own, so deletes
                // already done stay committed if a later table fails.
                if (!con.getAutoCommit())
                {
                    con.commit();
                }
            }
            stmt.close();
        }
        catch (SQLException ex)
        {
            // The statement is closed before the original exception is rethrown; closing it again
            // in finally has no effect under JDBC.
            if (stmt != null)
                stmt.close();
            throw ex;
        }
        finally
        {
            if (stmt != null)
                stmt.close();
        }
    }

    private String getTimestampString(Timestamp timestamp)
    {
        /*
         * 2006-04-16 00:02:14.105 -> 2006-04-16.00.02.14.105000
         */
        String time = timestamp.toString();
        String timestampStr = time.replace(':', '.').replace(' ', '-');
        int lastPointLocation = timestampStr.lastIndexOf(".");
        String microSec = timestampStr.substring(lastPointLocation);
        return timestampStr.substring(0, lastPointLocation) + microSec
            + ".000000".substring(microSec.length());
    }

    private void setupRoot(String install_path)
    {
    }

    /**
     * Setup the trace 
     * @param enable true if turn on trace; false otherwise
     * @param inputProps 
     */
    private void setupTrace(boolean enable, Properties inputProps)
    {
        // A fresh tracer configuration is built on every call, so settings from an earlier call
        // are replaced.
        Properties traceProps = new Properties();
        traceProps.setProperty("TRACE_ENABLED", String.valueOf(enable));
        // The file limit is always set to 50, whatever the caller passes.
        traceProps.setProperty("TRACE_FILE_LIMIT", "50");

        // INSTALL_PATH doubles as the trace directory.
        if (inputProps.getProperty("INSTALL_PATH") != null)
            traceProps.setProperty("TRACE_PATH", inputProps.getProperty("INSTALL_PATH"));
        if (inputProps.getProperty("TRACE_FILE_NAME") != null)
            traceProps.setProperty("TRACE_CURRENT_FILE",
                inputProps.getProperty("TRACE_FILE_NAME"));
        Tracer.init(traceProps);

        if (inputProps.get("CLEAR_TRACE") != null && inputProps.get("CLEAR_TRACE").equals("Y"))
        {
            // Clearing runs after Tracer.init, so it acts on the tracer just configured.
            Tracer.clear();
        }
    }
    

    /**
     * Chains the registered modifiers in the order getAPGModifiers returns them. Each one receives
     * the previous modifier's output together with the connection, SQL text, schema, query number
     * and explain time. With no modifiers registered, the input XML is returned unchanged, and an
     * exception from any modifier stops the chain.
     */
    private String invokeAPGModifier(String oldAPGInformation, Connection connection,
        String sqlText, String explainSchema, int queryNo, Timestamp explainTime)
        throws DSOEException
    {

        if (InputConst.isTraceEnabled())
            InputConst.traceOnly(classname, "invokeAPGModifier", "Begin");
        for (IAPGModifier modifier : APGModifierMgr.getInstance().getAPGModifiers())
        {
            String modifierClassName = modifier.getClass().getName();
            if (InputConst.isTraceEnabled())
                InputConst.traceOnly(classname, "invokeAPGModifier", "Before invoking: "
                    + modifierClassName);

            oldAPGInformation = modifier.modifyAPGInformation(oldAPGInformation, connection,
                sqlText, explainSchema, queryNo, explainTime);

            if (InputConst.isTraceEnabled())
                InputConst.traceOnly(classname, "invokeAPGModifier", "After invoking: "
                    + modifierClassName);

        }
        return oldAPGInformation;
    }
}
