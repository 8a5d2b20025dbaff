package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.memory.TaskGenerator;
import com.ibm.datatools.dsoe.wcc.memory.WorkloadGenerator;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;
import com.ibm.datatools.dsoe.wcc.task.TaskCollectionImpl;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Workload control center that creates explain and analyze tasks, reads and deletes workloads, and
 * fetches tasks by id. Failures from the lower layers are rethrown as WCC exception types that
 * carry an OSCMessage code.
 */
public class WorkloadControlCenterZOS extends AbstractWorkloadControlCenter
{

    private List warnings = new ArrayList<>();

    
    /**
     * Builds an explain task for the given workload. The workload is cast to WorkloadImpl, so
     * other Workload implementations are rejected with ClassCastException. Both privilege checks
     * run before any task is generated.
     */
    public Task createExplainTask(Connection con, Workload workload,
    ExplainType explainType, Timestamp explainThreshold, Timestamp startTime, ConsolidateAccessPlan consolidateAccessPlan,
    Properties explainParameters)
    throws DataAccessException, ResourceNotFoundException,
    IllegalTaskScheduleException, InSufficientPrivilegeException
    {
        String methodName =
        "createExplainTask(Connection con, Workload workload,"
        + "ExplainType explainType, Timestamp explainThreshold,"
        + "Timestamp startTime, ConsolidateAccessPlan consolidateAccessPlan,"
        + "Properties explainParameters)";
        String	workloadName=workload.getName();
        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "starts to  create an explain workload task for workload: "
            +workloadName);
        
        //check user privilege
        UserImpl user = (UserImpl)SecurityManager.getCurrentUser(con);
        // The first check is on the user alone and fails with message 14010513. The workload-level
        // refusal below uses 14010501, so callers can tell the two cases apart.
        if (!user.isInDB2OSCA())
        {         
            String	token[] = {SecurityManager.getCurrentUser(con).getName(), workloadName};
            
            InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010513", token));
            if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
                "user " + token[0] + " does not have the privilege to explain workload " +  workloadName);
            throw ispe;
        }
        
        WorkloadImpl workloadImpl = (WorkloadImpl)workload;
        // The second check is per workload: explaining needs update privilege, not just access
        // privilege.
        if (!workloadImpl.checkUpdatePrivilege())
        {
            String	token[] = {SecurityManager.getCurrentUser(con).getName(), workloadName};
            
            InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010501", token));
            if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
                "user " + token[0] + " does not have the privilege to explain workload " +  workloadName);
            throw ispe;
        }

        TaskImpl task = TaskGenerator.generate(con, workload,
            startTime, null, 0, explainThreshold, TaskType.EXPLAIN, explainType, false, consolidateAccessPlan, false,
            false, false, 0, false, null);
        task.setProperties(explainParameters);
        if(task!=null)
            task.setGotFromListTask(true);
        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "succeeds to  create an explain workload task for workload: "
            +workloadName);
        return task;
    }
    
    /**
     * Builds an analyze task after loading the workload by name. Only access privilege on the
     * workload is checked here, while explain and delete require update privilege. A null
     * processor fails at the class name test.
     */
    public Task createAnalyzeTask(Connection con, String workloadName,
    Timestamp startTime, WorkloadProcessor processor, Properties parameter)
    throws DataAccessException, ResourceNotFoundException,
    IllegalTaskScheduleException, InSufficientPrivilegeException
    {
        String methodName =
        "createAnalyzeTask(Connection con, String workloadName, "
        + "Timestamp startTime, WorkloadProcessor processor, Properties parameter)";

        if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "starts to create an analyze task for workload: "
            +workloadName);
        WorkloadImpl workload=null;

        //Retrieve the workload from repository
        try
        {
            // A load failure is reported as ResourceNotFoundException. IllegalArgumentException
            // maps to message 14010701 and FilterCreateFailException to 14010702.
            workload = WorkloadGenerator.generate(con, workloadName, true);
        }
        catch (IllegalArgumentException iae)
        {
            if(WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(iae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"fail to create filter in the workload.");
            throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
        }
        catch (FilterCreateFailException fcfe)
        {
            if(WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(fcfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"fail to create filter in the workload.");
            throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
        }
        
        //check analyze privileges
        if (!workload.checkAccessPrivilege())
        {
            String	token[] = {SecurityManager.getCurrentUser(con).getName(), workloadName};          
            InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010501", token));
            if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
                "user " + token[0] + " does not have the privilege to analyze workload " +  workloadName);
            throw ispe;
        }
 
        // The analyze type comes from a substring match on the processor's fully qualified class
        // name. The names are tested in this order and the first match wins. A class name matching
        // none of them becomes QUERY_ADVISOR. Renaming a processor class can therefore change the
        // task type. The initial value is always overwritten below.
        AnalyzeType analyzeType = AnalyzeType.STATISTICS_ADVISOR;
        if (processor.getClass().getName().indexOf("WorkloadStatisticsAdvisor")!=-1)
            analyzeType = AnalyzeType.STATISTICS_ADVISOR;
        else if (processor.getClass().getName().indexOf("WorkloadIndexAdvisor")!=-1)
            analyzeType = AnalyzeType.INDEX_ADVISOR;
        else if (processor.getClass().getName().indexOf("WorkloadAccessPathAdvisor")!=-1)
            analyzeType = AnalyzeType.ACCESS_PATH_ADVISOR;
        else if (processor.getClass().getName().indexOf("EmbedTuningAdvisor")!=-1)
            analyzeType = AnalyzeType.EMBED_WORKLOAD_ADVISOR;
        else if (processor.getClass().getName().indexOf("WTAAdvisor")!=-1)
            analyzeType = AnalyzeType.WORKLOAD_ANALYTICS_ACCELERATION;
        else
            analyzeType = AnalyzeType.QUERY_ADVISOR;

        //set the advise class name and parameters
        TaskImpl task = TaskGenerator.generate(con, workload,
            startTime, null, 0, null, TaskType.ANALYZE, analyzeType, false,
            null, false, false, false, 0, false,null);
        // The processor's class name is stored with the parameters, not the processor instance
        // itself.
        task.setAnalyzeProperties(processor.getClass().getName(), parameter);
        if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "succeeds to create a " +
            processor.getClass().getName()
            + " analyze task for workload: "
            +workloadName);
        return task;
    }

    /**
     * Loads a workload definition by name without any privilege check. Load errors are mapped the
     * same way as in createAnalyzeTask.
     */
    public Workload getWorkload(Connection con, String workloadName)
    throws DataAccessException, ResourceNotFoundException
    {
        String methodName = "getWorkload(Connection con, String workloadName)";
        if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "starts to retrieve workload definition for workload: "
            +workloadName);
        
        Workload workload=null;
        //Retrieve the workload from repository
        try
        {
            workload = WorkloadGenerator.generate(con, workloadName, true);
        }
        catch (IllegalArgumentException iae)
        {
            if(WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(iae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"fail to create filter in the workload.");
            throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
        }
        catch (FilterCreateFailException fcfe)
        {
            if(WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(fcfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"fail to create filter in the workload.");
            throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
        }
        if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "succeeds to retrieve workload definition for workload: "
            +workloadName);
        return workload;
    }
    
    /**
     * @param con JDBC connection
     * @param workloadName name of the workload to be deleted
     */
    public void deleteWorkload(Connection con, String workloadName)throws DataAccessException, ResourceNotFoundException, ResourceNotAvailableException, InSufficientPrivilegeException
    {
        // A workload is deleted only if the user has update privilege and its status is not a busy
        // one. The workload is loaded with false as the last generate argument, unlike the other
        // methods here.
        String methodName = "deleteWorkload(Connection con, String workloadName)";
        if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "starts to delete workload "+ workloadName);
        WorkloadImpl	workload=null;
        
        //Retrieve the workload from repository
        try
        {
            workload = WorkloadGenerator.generate(con, workloadName, false);
        }
        catch (IllegalArgumentException iae)
        {
            if(WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(iae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"fail to create filter in the workload.");
            throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
        }
        catch (FilterCreateFailException fcfe)
        {
            if(WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(fcfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"fail to create filter in the workload.");
            throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
        }

        //check user privilege
        if (!workload.checkUpdatePrivilege())
        {
            String	token[] = {SecurityManager.getCurrentUser(con).getName(), workloadName};
            
            InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010501", token));
            if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
                "user " + token[0] + " does not have the privilege to explain workload " +  workloadName);
            throw ispe;
        }
        
        // Each status below refuses the delete with ResourceNotAvailableException under message
        // 14010202, with the status text as its only token. Every other status goes on to the
        // delete.
        WorkloadStatusType status = workload.getStatus();
        if(status==WorkloadStatusType.ANALYZING||
           status==WorkloadStatusType.CAPTURING||
           status==WorkloadStatusType.CONSOLIDATING||
           status==WorkloadStatusType.EXPLAINING||
           status==WorkloadStatusType.IN_PROCESSING||
           status==WorkloadStatusType.UPDATING||
           status==WorkloadStatusType.LOCKED)
        {
            //currently the workload is being ANALYZING/CAPTURING/CONSOLIDATING/EXPLAINING/UPDATING/LOCKED/IN_PROCESSING
            String	token[] = {status.toString()};
            
            ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage("14010202", token));
            if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(rnae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
                "the workload " + workloadName + " is being " + status.toString());
            throw rnae;
        }
        else
        {
            //delete this workload
            workload.deleteStatements();
            // The statements are removed first. Static statement 4088 then runs with the workload
            // name as its single VARCHAR host variable.
            ParaType[]  hvType = {ParaType.VARCHAR};
            Object[]    hvData = {  workloadName};
            
            StaticSQLExecutor executor = null;
            try
            {
                executor = WCCConst.newStaticSQLExecutor(con);
                executor.executeUpdate(4088, hvType,hvData);
            }
            catch(StaticSQLExecutorException ssee)
            {
                if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
                    WCCConst.exceptionLogTrace(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
                    "fail to initialize a  sql executor.");
                throw new DataAccessException(ssee, new OSCMessage("14010113"));
            }
            catch (ConnectionFailException cfe)
            {
                if(WCCConst.isTraceEnabled())
                    WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"there is no database connection");
                throw new DataAccessException(cfe, new OSCMessage("14010101"));
            }
            catch (OSCSQLException ose)
            {
                if(WCCConst.isTraceEnabled())
                    WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"fail to delete workload because of JDBC error");
                throw new DataAccessException(ose, new OSCMessage("14010102"));
            }
            finally
            {
                // The executor is released on every exit path, whether or not the update
                // succeeded.
                SQLExecutorFactory.releaseSQLExecutor(executor);
            }
            if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
                WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
                "succeeds to delete workload "+ workloadName);
        }
    }

    /**
     * Returns the list instance held by this object, not a copy, so changes made by the caller
     * show up here.
     */
    public List getWarnings()
    {
        return warnings;
    }


    /**
     * Fetches the tasks for the given ids in batches of maxLoop, all through one static executor.
     * taskIds must not be null. An empty list runs no query and returns an empty collection. Each
     * id is bound as an INTEGER host variable.
     */
    public TaskCollection getTasks(Connection con, List taskIds)
    throws DataAccessException
    {
        String methodName = "TaskCollection getTasks(List taskIds)";

        if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "starts to get tasks");

        TaskCollectionImpl tasks = new TaskCollectionImpl();
        
        Iterator iter=taskIds.iterator();
        
        // hvType and hvData are both sized from this value, so changing it changes how many host
        // variables each query call binds.
        int 	maxLoop	= 10;
        
        ParaType[]  hvType  = new ParaType[maxLoop];
        Arrays.fill(hvType, ParaType.INTEGER);
        Object[]    hvData  = new Object[maxLoop];
        // Unused slots are padded with 0, so every call binds exactly maxLoop values. For example,
        // 23 ids give three calls: 10 ids, 10 ids, then 3 ids plus 7 zeros.
        Arrays.fill(hvData, new Integer(0));
        
        StaticSQLExecutor executor = null;
        try
        {
            executor = WCCConst.newStaticSQLExecutor(con);
        
        int idx=0;
        while(iter.hasNext())
        {
            if(idx<maxLoop)
            {
                hvData[idx]=iter.next();
                idx++;
            }
            else
            {
                // When the buffer is full, this pass only sends the batch and resets the index. It
                // does not read an id, so the pending id is read on the next pass and none is
                // skipped. With exactly 10 ids the loop ends with idx at 10, and the final call
                // below sends them.
                idx=0;
                getTasks(tasks, executor, hvType, hvData);
                // The zero refill keeps ids from the previous batch from being sent again in a
                // shorter final batch.
                Arrays.fill(hvData, new Integer(0));
            }
        }
        
        // the last loop
        if(idx!=0)
        {
            getTasks(tasks, executor, hvType, hvData);
        }
        
        }
        catch (StaticSQLExecutorException ssee)
        {
            if(WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"fail to initialize  sql executor.");
            throw new DataAccessException(ssee, new OSCMessage("14010113"));
        }
        catch (OSCSQLException ose)
        {
            if(WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"fail to get the db2 mode.");
            throw new DataAccessException(ose, new OSCMessage("14010102"));
        }
        finally
        {
            if (executor != null)
                SQLExecutorFactory.releaseSQLExecutor(executor);
        }

        if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "succeeds to get tasks");
        return tasks;
    }

}
