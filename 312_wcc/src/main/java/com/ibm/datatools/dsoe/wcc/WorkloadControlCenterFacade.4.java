package com.ibm.datatools.dsoe.wcc;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.CaptureSourceThread;
import com.ibm.datatools.dsoe.wcc.impl.OperationStatusImpl;
import com.ibm.datatools.dsoe.wcc.impl.SourceImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.memory.TaskGenerator;
import com.ibm.datatools.dsoe.wcc.memory.WorkloadGenerator;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 * Static entry points that check the caller's privileges, load a workload by name and then start a
 * capture or build a capture, transform or explain task for it. Every failure is logged before it
 * is thrown, and log calls are guarded so that no message strings are built while logging and
 * tracing are both off.
 */
public class WorkloadControlCenterFacade {

    /**
     * Starts a capture of the given source of the workload in a background thread.
     *
     * @return the status of the running capture
     */
    public static OperationStatus captureWorkloadOnce(Connection con, String workloadName,
            String sourceName, ConsolidateAccessPlan consolidateAccessPlan, boolean keepOldStmt)
            throws DataAccessException, ResourceNotFoundException, ResourceNotAvailableException,
            FilterCreateFailException, InSufficientPrivilegeException {
        String methodName =
                "captureWorkloadOnce(Connection con, String workloadName, String sourceName, ConsolidateAccessPlan consolidateAccessPlan, boolean keepOldStmt)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                    "starts to capture source " + sourceName + " in workload " + workloadName);

        // This status object is handed to the capture thread and returned to the caller, so it
        // reports RUNNING before the capture has done any work.
        OperationStatusImpl os = new OperationStatusImpl(EventStatusType.RUNNING);
        // Any failure to load the workload, including FilterCreateFailException, reaches the
        // caller unchanged here, unlike the task-creating methods, which wrap filter failures.
        WorkloadImpl workload = WorkloadGenerator.generate(con, workloadName, true);
        // check the action privilege
        if (!workload.checkUpdatePrivilege()) {
            // Message arguments are the current user name, then the workload name.
            String[] token = { SecurityManager.getCurrentUser(con).getName(), workloadName };
            InSufficientPrivilegeException ispe =
                    new InSufficientPrivilegeException(null, new OSCMessage(
                            "14010512", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(ispe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "user " + token[0]
                                + " does not have the privilege to capture workload "
                                + workloadName);
            }
            throw ispe;
        } // end of the privilege
        SourceImpl src = (SourceImpl) workload.getSource(sourceName);
        if (src != null) {
            CaptureSourceThread capture =
                    new CaptureSourceThread(src, os, consolidateAccessPlan, keepOldStmt);
            Thread captureThread = new Thread(capture);
            // The thread is not joined, so this method returns while the capture is still running.
            // The caller follows the capture only through the returned status object.
            captureThread.start();
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "succeeds to capture source " + sourceName + " in workload "
                                + workloadName);
            return os;
        } else {
            // Message arguments are the source name, then the workload name.
            String[] token = { sourceName, workloadName };
            ResourceNotFoundException rnfe =
                    new ResourceNotFoundException(null, new OSCMessage(
                            "14010301", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(rnfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "source " + sourceName
                                + " cannot be found in the workload " + workloadName + ".");
            }
            throw rnfe;
        }
    }
    
    /**
     * Builds a transform task for one source of a workload, scheduled at startTime with no end
     * time and no interval. Only CONSOLIDATE_LITERAL_VALUE and NONE produce a task.
     */
    public static Task createTransformTask(Connection con, String workloadName, String sourceName, Timestamp startTime,
            TransformType transformType, ConsolidateAccessPlan consolidateAccessPlan) throws DataAccessException,
            ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException {

        String methodName =
                "createTransformTask"
                        + "(Connection con, String workloadName, String sourceName, Timestamp startTime, TransformType transformType, ConsolidateAccessPlan consolidateAccessPlan)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                    "starts to " + transformType.toString() + " workload: " + workloadName + " source: "
                            + sourceName);

        // check the privilege to consolidate literal values
        UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);
        // Only literal consolidation needs DB2OSCA membership. The check runs before the workload
        // is loaded, so a refused user never causes the workload to be read.
        if(!currentUser.isInDB2OSCA() && TransformType.CONSOLIDATE_LITERAL_VALUE == transformType) {
            String[] token = { SecurityManager.getCurrentUser(con).getName(), workloadName };
            InSufficientPrivilegeException ispe =
                    new InSufficientPrivilegeException(null, new OSCMessage(
                            "14010513", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(ispe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "user " + token[0]
                                + " does not have the privilege to consolidate literal values in workload "
                                + workloadName);
            }
            throw ispe;           
        }
        WorkloadImpl workload = null;
        try{
            // FilterCreateFailException is not declared by this method, so a filter failure while
            // loading is rethrown as ResourceNotFoundException with the original as its cause.
            workload = WorkloadGenerator.generate(con, workloadName, true);
        }
        catch(FilterCreateFailException fcfe){
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(fcfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to create filter in the workload.");
            throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
        }

        // check the action privilege
        if (!workload.checkUpdatePrivilege()) {
            String[] token = { SecurityManager.getCurrentUser(con).getName(), workloadName };
            InSufficientPrivilegeException ispe =
                    new InSufficientPrivilegeException(null, new OSCMessage(
                            "14010512", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(ispe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "user " + token[0] + " does not have the privilege to transform workload "
                                + workloadName);
            }
            throw ispe;
        } // end of the privilege
        SourceImpl source = (SourceImpl) workload.getSource(sourceName);
        if (source == null) {
            String[] token = { sourceName, workloadName };
            ResourceNotFoundException rnfe =
                    new ResourceNotFoundException(null, new OSCMessage(
                            "14010301", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(rnfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "source " + sourceName + " cannot be found in the workload "
                                + workloadName + ".");
            }
            throw rnfe;
        }
        // For any transform type other than the two below, task stays null and null is returned.
        TaskImpl task=null;
        // The true after consolidateAccessPlan fills the same position as consolidateLiteralValue
        // in createCaptureTask's generator call. It is the only argument that differs from the
        // NONE case apart from the task type.
        if(transformType == TransformType.CONSOLIDATE_LITERAL_VALUE)
            task = TaskGenerator.generate(con, source, startTime, null, 0, null,
                    TaskType.CONSOLIDATE_LITERALS, null, false, consolidateAccessPlan,true, false,false,
                    0, false,null);
        else if(transformType == TransformType.NONE)
            task = TaskGenerator.generate(con, source, startTime, null, 0, null,
                    TaskType.CONSOLIDATE_ACCESSPLAN, null, false, consolidateAccessPlan, false, false,false,
                    0,false,null);
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                    "succeeds to " + transformType.toString() + " workload: " + workloadName + " source: "
                            + sourceName);

        return task;

    }
    /**
     * Builds a capture task for one source. Unlike createTransformTask, every capture requires
     * DB2OSCA membership, whatever the capture options are.
     */
    public static Task createCaptureTask(Connection con, String workloadName, String sourceName,
            Timestamp startTime, Timestamp endTime, Timestamp consolidationTime, int interval,
            CaptureType captureType, boolean consolidateRuntimeInfo, 
            boolean startTraceBeforeCapture, boolean stopTraceAfterCapture, 
            int warmUpTime,
            ConsolidateAccessPlan consolidateAccessPlan, boolean keepOldStmt, 
            boolean consolidateLiteralValue,List dataSharingMembers)
            throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException {

        String methodName = "createCaptureTask()";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                    "starts to create a capture task for source: " + sourceName);

        UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);
        // This is checked before the workload is loaded, so a refused user costs no workload
        // access.
        if(!currentUser.isInDB2OSCA()) {
            String[] token = { SecurityManager.getCurrentUser(con).getName(), workloadName };
            InSufficientPrivilegeException ispe =
                    new InSufficientPrivilegeException(null, new OSCMessage(
                            "14010513", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(ispe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "user " + token[0]
                                + " does not have the privilege to capture workload "
                                + workloadName);
            }
            throw ispe;           
        }

        WorkloadImpl workload = null;
        try{
            workload = WorkloadGenerator.generate(con, workloadName, true);
        }
        catch(IllegalArgumentException iae){
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(iae, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to create filter in the workload.");
            throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
        }
        catch(FilterCreateFailException fcfe){
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(fcfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to create filter in the workload.");
            throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
        }

        // check the action privilege
        if (!workload.checkUpdatePrivilege()) {
            String[] token = { SecurityManager.getCurrentUser(con).getName(), workloadName };
            InSufficientPrivilegeException ispe =
                    new InSufficientPrivilegeException(null, new OSCMessage(
                            "14010501", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(ispe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "user " + token[0]
                                + " does not have the privilege to capture workload "
                                + workloadName);
            }
            throw ispe;
        } // end of the privilege
        SourceImpl source = (SourceImpl) workload.getSource(sourceName);
        if (source == null) {
            String[] token = { sourceName, workloadName };
            ResourceNotFoundException rnfe =
                    new ResourceNotFoundException(null, new OSCMessage(
                            "14010301", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(rnfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "source " + sourceName + " cannot be found in the workload "
                                + workloadName + ".");
            }
            throw rnfe;
        }

        // data sharing members may only be given when the connected database is data sharing enabled
        if(dataSharingMembers == null )
            dataSharingMembers = new ArrayList();
        else if( !dataSharingMembers.isEmpty() ){
            Connection dbCon = con;
            String alias = WCCConst.getDBAlias(dbCon);

            // If no connection properties are cached for this alias, the check is skipped and the
            // members are accepted as given.
            if(WCCConst.connectionProperties.get(alias) != null)
            {
                HashMap conProperties = (HashMap)WCCConst.connectionProperties.get(alias);
                // The flag must be present and exactly "Y". A missing key is tested first so that
                // equals is never called on null.
                if( conProperties.get("DATA_SHARING_ENABLED") == null || !conProperties.get("DATA_SHARING_ENABLED").equals("Y")){
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                        WCCConst.warningLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                                "The task is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
                    
                    IllegalTaskScheduleException itse =
                            new IllegalTaskScheduleException(null, new OSCMessage(
                                    "14010499"));
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                        WCCConst.exceptionLogTrace(itse, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                                methodName, "The task is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
                    }
                    throw itse;
                }
            }
        }
        
         
        // The generator's positional order differs from this method's parameters:
        // consolidateLiteralValue comes before keepOldStmt, and warmUpTime sits between
        // startTraceBeforeCapture and stopTraceAfterCapture. Reordering either list silently swaps
        // the booleans.
        Task captureTask = TaskGenerator.generate(con, source, startTime, endTime, interval,
                consolidationTime, TaskType.CAPTURE, captureType, consolidateRuntimeInfo,
                consolidateAccessPlan, consolidateLiteralValue, keepOldStmt, startTraceBeforeCapture, warmUpTime,stopTraceAfterCapture,dataSharingMembers);
        // The member list is set again after generation. The task therefore ends up holding the
        // list from this method even if the generator stores something else.
        captureTask.setDataSharingMembers(dataSharingMembers);

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                    "succeeds to create a capture task for source: " + sourceName);

        return captureTask;

    }

    

    /**
     * Builds an explain task for the whole workload rather than for one source, so no source
     * lookup or source-not-found error applies. DB2OSCA membership and update privilege on the
     * workload are both required.
     */
    public static Task createExplainTask(Connection con, String workloadName, ExplainType explainType,
            Timestamp explainThreshold, Timestamp startTime,
            ConsolidateAccessPlan consolidateAccessPlan, Properties explainParameters)
            throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException,
            InSufficientPrivilegeException {
        String methodName =
                "createExplainTask(Connection con,String workloadName, ExplainType explainType, Timestamp timestamp,Timestamp startTime)";

        // Entry and exit go to the trace only, not to the log, unlike the other methods. Failures
        // are still written to both.
        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                    "starts to  create an explain workload task for workload: "+workloadName);
        
        UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);
        if(!currentUser.isInDB2OSCA()) {
            String[] token = { SecurityManager.getCurrentUser(con).getName(), workloadName };
            InSufficientPrivilegeException ispe =
                    new InSufficientPrivilegeException(null, new OSCMessage(
                            "14010513", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(ispe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "user " + token[0]
                                + " does not have the privilege to explain workload "
                                + workloadName);
            }
            throw ispe;           
        }
        
        WorkloadImpl workload = null;
        try{
            workload = WorkloadGenerator.generate(con, workloadName, true);
        }
        catch(IllegalArgumentException iae){
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(iae, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to create filter in the workload.");
            throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
        }
        catch(FilterCreateFailException fcfe){
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(fcfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to create filter in the workload.");
            throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
        }
        
        // check the action privilege
        if (!workload.checkUpdatePrivilege()) {
            String[] token = { SecurityManager.getCurrentUser(con).getName(), workloadName };
            InSufficientPrivilegeException ispe =
                    new InSufficientPrivilegeException(null, new OSCMessage(
                            "14010501", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(ispe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "user " + token[0]
                                + " does not have the privilege to explain workload "
                                + workloadName);
            }
            throw ispe;
        } // end of the privilege
       
        // explainThreshold is passed in the position the capture call uses for consolidationTime.
        // The end time is null and the interval is 0, so the task runs once at startTime.
        TaskImpl task = TaskGenerator.generate(con, workload, startTime, null, 0, explainThreshold, TaskType.EXPLAIN,
                explainType, false, consolidateAccessPlan, false, false,false,0, false,null);
        // The explain parameters are attached after generation, so the generator never sees them.
        task.setProperties(explainParameters);

        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                    "succeeds to  create an explain workload task for workload: "+workloadName);

        return task;
    }

}
