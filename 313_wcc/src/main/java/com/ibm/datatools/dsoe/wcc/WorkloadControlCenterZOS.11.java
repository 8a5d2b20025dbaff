package com.ibm.datatools.dsoe.wcc;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.IQTConsole;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.memory.TaskGenerator;
import com.ibm.datatools.dsoe.wcc.memory.WorkloadGenerator;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import com.ibm.datatools.dsoe.wcc.util.DGTTNameParser;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;
import com.ibm.datatools.dsoe.wcc.util.SaveWorkload;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * z/OS workload control center. Connection facts such as the explain stored procedure schema, the
 * ADMT version and data sharing are read from the map cached in WCCConst.connectionProperties,
 * keyed by the connection's database alias. They are never queried here.
 */
public class WorkloadControlCenterZOS extends AbstractWorkloadControlCenter
{
    public String getExplainSPSchema(Connection con)
    {
        String methodName = "getExplainSPSchema(Connection con)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.entryLogTrace(className, methodName, "starts to get the schema of explain stored procedure");
        }
        // Stays null when the alias has no cached properties or the map has no EXPLAIN_SP_SCHEMA
        // entry.
        String ExplainSPSchema = null;
        String alias = WCCConst.getDBAlias(con);
        if (WCCConst.connectionProperties.get(alias) != null)
        {
            HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
            ExplainSPSchema = (String) conProperties.get("EXPLAIN_SP_SCHEMA");
        }
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.exitLogTrace(className, methodName, "succeeds to get the schema of explain stored procedure");
        }
        return ExplainSPSchema;
    }

    public String getADMTVersion(Connection con)
    {
        String methodName = "getADMTVersion(Connection con)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.entryLogTrace(className, methodName, "starts to get the version of ADMT");
        }
        // The default "OLD" applies only when the alias has no cached property map. If the map
        // exists but lacks ADMT_VERSION, the result is null.
        String version = "OLD";
        String alias = WCCConst.getDBAlias(con);
        if (WCCConst.connectionProperties.get(alias) != null)
        {
            HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
            version = (String) conProperties.get("ADMT_VERSION");
        }
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.exitLogTrace(className, methodName, "succeeds to get the version of ADMT");
        }
        return version;
    }

    /**
     * Returns an empty map, never null, when query 1191 yields no rows. Any failure surfaces as a
     * DataAccessException.
     */
    public Map<Integer, WorkloadCountRuntime> getWorkloadCountRuntime(Connection con) throws DataAccessException
    {
        String methodName = "getWorkloadCountRuntime(Connection con)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.entryLogTrace(className, methodName, "starts to gets workload stmt count and runtime info.");
        }

        StaticSQLExecutor executor = null;
        Map<Integer, WorkloadCountRuntime> runTimeMap = new HashMap<Integer, WorkloadCountRuntime>();
        try
        {
            executor = WCCConst.newStaticSQLExecutor(con);
            ParaType[] hvType = new ParaType[0];
            Object[] hvData = new Object[0];
            // Query 1191 takes no host variables, so both arrays are empty.
            ResultSet rs = executor.executeQuery(1191, hvType, hvData);
            while (rs.next())
            {
                rs.getInt("WLID");
                WorkloadCountRuntime wcr = new WorkloadCountRuntime(rs.getInt("STMT_COUNT"), rs
                    .getFloat("TOTAL_STAT_CPU"), rs.getFloat("TOTAL_STAT_ELAP"));
                // Keyed by WLID. If the same WLID appears on a later row, it replaces the earlier
                // entry.
                runTimeMap.put(rs.getInt("WLID"), wcr);
            }
            rs.close();
            if (Tracer.isEnabled())
            {
                if (runTimeMap != null)
                {
                    Tracer.trace(14, className, methodName, runTimeMap.toString());
                }
            }
        }
        catch (StaticSQLExecutorException ssee)
        {
            if (WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionTraceOnly(ssee, className, methodName, "fail to initialize static sql executor.");
            }
            throw new DataAccessException(ssee, new OSCMessage("14010113"));

        }
        catch (ConnectionFailException cfe)
        {
            if (WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
            }
            throw new DataAccessException(cfe, new OSCMessage("14010101"));

        }
        catch (OSCSQLException ose)
        {
            // handleException always throws, so neither SQL error path reaches the return below.
            handleException(ose, methodName);
        }
        catch (SQLException sqle)
        {
            handleException(sqle, methodName);
        }
        finally
        {
            if (executor != null)
            {
                // Runs on both success and failure so the executor goes back to the factory.
                SQLExecutorFactory.releaseSQLExecutor(executor);
            }
        }
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.exitLogTrace(className, methodName, "succeeds to gets workload stmt count and runtime info.");
        }
        return runTimeMap;
    }

    /**
     * Never returns normally. It always throws DataAccessException with message 14010102, after
     * tracing the cause if tracing is on.
     */
    private void handleException(Throwable e, String methodName) throws DataAccessException
    {
        if (WCCConst.isTraceEnabled())
        {
            WCCConst.exceptionTraceOnly(e, className, methodName, "failed because of JDBC error");
        }
        throw new DataAccessException(e, new OSCMessage("14010102"));
    }

    /**
     * Runs each DGTT statement of the workload in order. A failure on one statement is logged and
     * the loop moves on, and this method never throws.
     */
    public void applyDGTTDefinition(Workload workload, Connection conn, IQTConsole console)
    {
        String methodName = "applyDGTTDefinition(Workload workload, Connection conn)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.entryLogTrace(className, methodName, "entry applyDGTTDefinition");
        }
        DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
        try
        {
            List<DGTTInfo> dgttInfos = workload.getDGTTDefinition();
            // A null console is replaced with a FakeConsole so the println calls below need no
            // null checks.
            if (console == null)
            {
                console = new IQTConsole.FakeConsole();
            }
            for (DGTTInfo dgttInfo : dgttInfos)
            {
                try
                {
                    executor.setSQLStatement(dgttInfo.getStmtText());
                    console.println(dgttInfo.getStmtText());
                    int result = executor.executeUpdate();
                    // The update count is echoed behind the SQL comment marker "--".
                    console.println("--" + result);
                }
                catch (ConnectionFailException cfe)
                {
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                    {
                        WCCConst.exceptionLogTrace(cfe, className, methodName, "There is no database connection");
                    }
                }
                catch (OSCSQLException ose)
                {
                    // Only the cause's message is echoed to the console. The full exception goes
                    // to the log.
                    if (ose.getCause() != null)
                    {
                        console.println("--" + ose.getCause().getMessage());
                    }
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                    {
                        WCCConst.exceptionLogTrace(ose, className, methodName, "Failed to execute DGTT DDL/DML.");
                    }
                }
            }
        }
        catch (DataAccessException e)
        {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(e, className, methodName, "Failed to execute DGTT DDL/DML.");
            }
        }
        catch (SQLException e)
        {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(e, className, methodName, "Failed to execute DGTT DDL/DML.");
            }
        }
        finally
        {
            // Always released, even if reading the DGTT definitions failed.
            SQLExecutorFactory.releaseSQLExecutor(executor);
        }
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.exitLogTrace(className, methodName, "exit applyDGTTDefinition");
        }
    }

    /**
     * Drops each table named by the workload's DGTT statements. Statements the parser cannot match
     * are skipped without error. Output from this method goes to standard output.
     */
    public void dropDGTTDefinition(Workload workload, Connection conn, IQTConsole console)
    {
        String methodName = "dropDGTTDefinition(Workload workload, Connection conn)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.entryLogTrace(className, methodName, "entry dropDGTTDefinition");
        }
        DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
        try
        {
            List<DGTTInfo> dgttInfos = workload.getDGTTDefinition();
            if (console == null)
            {
                console = new IQTConsole.FakeConsole();
            }
            for (DGTTInfo dgttInfo : dgttInfos)
            {
                try
                {
                    DGTTNameParser parser = new DGTTNameParser(dgttInfo.getStmtText());
                    parser.parseTableName();
                    if (parser.isMatch())
                    {
                        // Declared global temporary tables live in the SESSION schema, so only the
                        // parsed table name is appended.
                        String dropDDL = "DROP TABLE SESSION." + parser.getTableName();
                        executor.setSQLStatement(dropDDL);

                        System.out.println((dropDDL));
                        int result = executor.executeUpdate();
                        System.out.println("--" + result);
                    }
                }
                catch (ConnectionFailException cfe)
                {
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                    {
                        WCCConst.exceptionLogTrace(cfe, className, methodName, "There is no database connection");
                    }
                }
                catch (OSCSQLException ose)
                {
                    if (ose.getCause() != null)
                    {
                        System.out.println(ose.getCause().getMessage());
                    }
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                    {
                        WCCConst.exceptionLogTrace(ose, className, methodName, "Failed to execute drop DGTT DDL/DML.");
                    }
                }
            }
        }
        catch (DataAccessException e)
        {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(e, className, methodName, "Failed to execute drop DGTT DDL/DML.");
            }
        }
        catch (SQLException e)
        {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(e, className, methodName, "Failed to execute drop DGTT DDL/DML.");
            }
        }
        finally
        {
            SQLExecutorFactory.releaseSQLExecutor(executor);
        }
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.exitLogTrace(className, methodName, "exit dropDGTTDefinition");
        }
    }

    public boolean isDataSharing(Connection con)
    {
        String methodName = "isDataSharing(Connection con)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst
                .entryLogTrace(className, methodName, "starts to check whether this is a data sharing environment");
        }
        boolean dataSharingEnabled = false;
        String alias = WCCConst.getDBAlias(con);
        if (WCCConst.connectionProperties.get(alias) != null)
        {
            HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
            // Only the exact, case-sensitive value "Y" counts. A missing entry or any other value
            // leaves the result false.
            if (conProperties.get("DATA_SHARING_ENABLED") != null && conProperties.get("DATA_SHARING_ENABLED").equals("Y"))
                dataSharingEnabled = true;
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst
                .exitLogTrace(className, methodName, "succeeds to check whether this is a data sharing environment");
        }
        return dataSharingEnabled;
    }

    public String saveAsWorkload(Connection con, List<Queries2WorkloadSourceDef> sourceDefs, Properties workloadAttrs)
    {
        SaveWorkload sw = new SaveWorkload(con, sourceDefs, workloadAttrs);
        // run() is called on the calling thread, so the file name is read only after it returns.
        sw.run();
        return sw.getFileName();
    }

    private List warnings = new ArrayList();

    private static final String className = "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS";
    
    /**
     * The workload must exist and be accessible to the current user, and processor must not be
     * null. The returned task records the processor's class name and parameters for the compare
     * step.
     */
    public Task createCompareTask(Connection con, String workloadName, Timestamp startTime,
			WorkloadProcessor processor, Properties parameter)
			throws DataAccessException, ResourceNotFoundException,
			InSufficientPrivilegeException, IllegalTaskScheduleException {
		String methodName = "createCompareTask(Connection con, String workloadName, Timestamp startTime, WorkloadProcessor processor, Properties parameter)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className,
					methodName,
					new StringBuilder(
							"starts to create an comparison task for workload: ")
							.append(workloadName).toString());
		}
		WorkloadImpl workload = null;
		try {
			// An IllegalArgumentException maps to ResourceNotFoundException with message 14010701.
			// A filter creation failure maps to message 14010702.
			workload = WorkloadGenerator.generate(con,
					workloadName, true);
		} catch (IllegalArgumentException iae) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(iae, className, methodName,
						"fail to create filter in the workload.");
			}
			throw new ResourceNotFoundException(iae,
					new OSCMessage(
							"14010701"));
		} catch (FilterCreateFailException fcfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(fcfe, className, methodName,
						"fail to create filter in the workload.");
			}
			throw new ResourceNotFoundException(fcfe,
					new OSCMessage(
							"14010702"));
		}

		// Token order matters for message 14010501: the current user name comes first, then the
		// workload name.
		if (!workload.checkAccessPrivilege()) {
			String[] token = { SecurityManager.getCurrentUser(con).getName(),
					workloadName };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
					null, new OSCMessage(
							"14010501",
							token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(
						ispe,
						className,
						methodName,
						new StringBuilder("user ").append(token[0])
								.append(
										" does not have the privilege to analyze workload ")
								.append(workloadName).toString());
			}
			throw ispe;
		}

		// package processors compare package access plans
		AnalyzeType analyzeType = AnalyzeType.WORKLOAD_ACCESS_PLAN_COMP;
		// Matching is a case-insensitive substring test on the fully qualified class name.
		// "package" anywhere in it, including the Java package path, selects the package
		// comparison. For example, a class named FooPackageProcessor matches.
		if (processor.getClass().getName().toLowerCase().indexOf("package") != -1)
			analyzeType = AnalyzeType.PACKAGE_ACCESS_PLAN_COMP;
		

		TaskImpl task = TaskGenerator.generate(con, workload,
				startTime, null, 0, null,
				TaskType.COMPARE, analyzeType, false, null, false, false, 
				false , 0, false, null);

		// Stored by class name rather than instance, so the processor is identified later through
		// this name.
		task.setAnalyzeProperties(processor.getClass().getName(), parameter);

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className,
					methodName,
					new StringBuilder("succeeds to create a ").append(
							processor.getClass().getName()).append(
							" compare task for workload: ").append(workloadName).toString());
		}
		return task;
	}
	   
}
