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
 * z/OS entry points for capturing a workload source and for creating transform, capture and
 * explain tasks. Each method checks privileges before it loads anything it works on, then checks
 * update privilege on the workload before it looks up a source.
 */
public class WorkloadControlCenterZOS extends AbstractWorkloadControlCenter
{
  public OperationStatus captureWorkloadOnce(Connection con, String workloadName, String sourceName, ConsolidateAccessPlan consolidateAccessPlan, boolean keepOldStmt)
      throws DataAccessException, ResourceNotFoundException, ResourceNotAvailableException, FilterCreateFailException, InSufficientPrivilegeException 
  {
    final String methodName = "captureWorkloadOnce(Connection con, String workloadName, String sourceName, ConsolidateAccessPlan consolidateAccessPlan, boolean keepOldStmt)";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to capture source " + sourceName + " in workload " + workloadName);
    }
    // The status is created in the RUNNING state before any check. If a privilege or lookup check
    // then throws, the status object is simply dropped and no thread is started.
    OperationStatusImpl os = new OperationStatusImpl(EventStatusType.RUNNING);
    // A FilterCreateFailException raised here is not wrapped. It propagates as declared, unlike
    // the task-creation methods, which rethrow it as ResourceNotFoundException.
    WorkloadImpl workload = WorkloadGenerator.generate(con, workloadName, true);
    
    // check privileges on workload
    if (!workload.checkUpdatePrivilege())
    {
      String[] token = new String[]{SecurityManager.getCurrentUser(con).getName(), workloadName};
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "user " + token[0] + " does not have the privilege to capture workload " + workloadName);
      }
      throw ispe;
    }
    SourceImpl src = (SourceImpl)workload.getSource(sourceName);
    if (src != null)
    {
      // The capture runs on its own thread, and this method returns at once with the status still
      // RUNNING. The caller has to follow progress through the returned OperationStatus. Anything
      // that fails inside the thread never reaches this method's throws clause.
      CaptureSourceThread capture = new CaptureSourceThread(src, os, consolidateAccessPlan, keepOldStmt);
      Thread captureThread = new Thread(capture);
      captureThread.start();
      
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to capture source " + sourceName + " in workload " + workloadName);
      }
      return os;
    }
    else
    {
      String[] token = new String[]{sourceName, workloadName};
      ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010301", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "source " + sourceName + " cannot be found in the workload " + workloadName + ".");
      }
      throw rnfe;
    }
  }
  public Task createTransformTask(Connection con, String workloadName, String sourceName, Timestamp startTime, TransformType transformType, ConsolidateAccessPlan consolidateAccessPlan)
      throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException
  {
    final String methodName = "createTransformTask(Connection con, String workloadName, String sourceName, Timestamp startTime, TransformType transformType, ConsolidateAccessPlan consolidateAccessPlan)";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to " + transformType.toString() + " workload: " + workloadName + " source: " + sourceName);
    }
        
    // check privileges
    UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);
    // Only literal-value consolidation requires DB2OSCA membership. Every other transform type
    // passes this check, and only the workload update privilege below is enforced for it.
    if (currentUser.isInDB2OSCA() || TransformType.CONSOLIDATE_LITERAL_VALUE != transformType)
    {
      //ok, user has sufficient privilege
    }
    else
      {
      String[] token = new String[]{SecurityManager.getCurrentUser(con).getName(), workloadName};
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010513", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "user " + token[0] + " does not have the privilege to consolidate literal values in workload " + workloadName);
      }
      throw ispe;
      }    
    WorkloadImpl workload = null;
    try{
      workload = WorkloadGenerator.generate(con,workloadName, true);
    }catch (FilterCreateFailException fcfe)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(fcfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to create filter in the workload.");        
      }
      // Filter creation failure is mapped to ResourceNotFoundException, so callers see only the
      // declared exceptions.
      throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
    }
    
    // check privileges on workload
    if (!workload.checkUpdatePrivilege())
    {
      String[] token = new String[]{SecurityManager.getCurrentUser(con).getName(), workloadName};
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "user " + token[0] + " does not have the privilege to transform workload " + workloadName);
      }
      throw ispe;
    }
    SourceImpl source = (SourceImpl)workload.getSource(sourceName);
    if (source == null)
    {
      String[] token = new String[]{sourceName, workloadName};
      ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010301", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "source " + sourceName + " cannot be found in the workload " + workloadName + ".");
      }
      throw rnfe;
    }
    TaskImpl task = null;
    // Only CONSOLIDATE_LITERAL_VALUE and NONE build a task. Any other transform type leaves task
    // null, and null is returned.
    if (transformType == TransformType.CONSOLIDATE_LITERAL_VALUE)
    {
      // The eleventh argument sits where createCaptureTask passes consolidateLiteralValue. It is
      // true here and false for NONE, and apart from the task type it is the only difference
      // between the two calls.
      task = TaskGenerator.generate(con, source, startTime, null, 0, null, TaskType.CONSOLIDATE_LITERALS, null, false, consolidateAccessPlan, true, false, false, 0, false, null);
    }
    else if (transformType == TransformType.NONE)
    { 
      task = TaskGenerator.generate(con, source, startTime, null, 0, null, TaskType.CONSOLIDATE_ACCESSPLAN, null, false, consolidateAccessPlan, false, false, false, 0, false, null);
    }
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to " + transformType.toString() + " workload: " + workloadName + " source: " + sourceName);
    }
    return task;
  }
  
  public Task createCaptureTask(Connection con, String workloadName, String sourceName, Timestamp startTime, Timestamp endTime, Timestamp consolidationTime, int interval, CaptureType captureType, boolean consolidateRuntimeInfo, boolean startTraceBeforeCapture, boolean stopTraceAfterCapture, int warmUpTime, ConsolidateAccessPlan consolidateAccessPlan, boolean keepOldStmt, boolean consolidateLiteralValue, List dataSharingMembers)
      throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException
  {
    final String methodName = "createCaptureTask()";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to create a capture task for source: " + sourceName);
    }    
    Task captureTask;
    
    // check privileges
    UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);
    // Unlike createTransformTask, capture always requires DB2OSCA membership, whatever the capture
    // type.
    if (currentUser.isInDB2OSCA())
    {
      //ok, user has sufficient privilege
    }
    else{
      String[] token = new String[]{SecurityManager.getCurrentUser(con).getName(), workloadName};
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010513", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "user " + token[0] + " does not have the privilege to capture workload " + workloadName);
      }
      throw ispe;
    }      
    WorkloadImpl workload = null;
    try
    {
      workload = WorkloadGenerator.generate(con, workloadName, true);
    }catch (IllegalArgumentException iae)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(iae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to create filter in the workload.");        
      }
      throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
    }catch (FilterCreateFailException fcfe)
    { 
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(fcfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to create filter in the workload.");        
      }
      throw new ResourceNotFoundException(fcfe,  new OSCMessage("14010702"));
    }
    
    // check privileges on workload
    if (!workload.checkUpdatePrivilege())
    {
      String[] token = new String[]{SecurityManager.getCurrentUser(con).getName(), workloadName};
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010501", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "user " + token[0] + " does not have the privilege to capture workload " + workloadName);
      }
      throw ispe;
    }
    SourceImpl source = (SourceImpl)workload.getSource(sourceName);
    if (source == null)
    {
      String[] token = new String[]{sourceName, workloadName};
      ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010301", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "source " + sourceName + " cannot be found in the workload " + workloadName + ".");
      }
      throw rnfe;
    }    
    // A null member list is replaced with an empty one, so the generator and setDataSharingMembers
    // never receive null. An empty list skips the data sharing check entirely.
    if (dataSharingMembers == null)
    {
      dataSharingMembers = new ArrayList();
    }
    else if (!dataSharingMembers.isEmpty())
    {
      // data sharing members are only allowed when the connected subsystem is data sharing enabled
      String alias = WCCConst.getDBAlias(con);
      // The data sharing check runs only when connection properties are cached for this alias.
      // With no cached entry, any member list is accepted.
      if (WCCConst.connectionProperties.get(alias) != null)
      {
        HashMap conProperties = (HashMap)WCCConst.connectionProperties.get(alias);
        // A missing DATA_SHARING_ENABLED flag counts as not enabled. Only the exact value "Y"
        // allows members to be named.
        if (conProperties.get("DATA_SHARING_ENABLED") == null || !conProperties.get("DATA_SHARING_ENABLED").equals("Y")) 
        {
          if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
          {
            WCCConst.warningLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "The task is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
          }
          IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010499"));
          if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
          {
            WCCConst.exceptionLogTrace(itse, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "The task is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
          }
          throw itse;
        }
      }
    }
    // The arguments must follow the generator's positional order. For example,
    // consolidateLiteralValue comes before keepOldStmt and warmUpTime comes between the two trace
    // flags, unlike this method's own parameter order.
    captureTask = TaskGenerator.generate(con, source, startTime, endTime, interval, consolidationTime, TaskType.CAPTURE, captureType, consolidateRuntimeInfo, consolidateAccessPlan, consolidateLiteralValue, keepOldStmt, startTraceBeforeCapture, warmUpTime, stopTraceAfterCapture, dataSharingMembers);
    // The stored list is the normalized one, so it is an empty list rather than null when no
    // members were given.
    captureTask.setDataSharingMembers(dataSharingMembers);
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to create a capture task for source: " + sourceName);
    }    
    return captureTask;
  }
  
  @Deprecated
  public Task createExplainTask(Connection con, String workloadName, ExplainType explainType, Timestamp explainThreshold, Timestamp startTime, ConsolidateAccessPlan consolidateAccessPlan, Properties explainParameters)
      throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException
  {
    final String methodName = "createExplainTask(Connection con,String workloadName, ExplainType explainType, Timestamp timestamp,Timestamp startTime)";
    // This method writes entry and exit to trace only. The privilege failures below still go to
    // log or trace.
    if (WCCConst.isTraceEnabled())
    {
      WCCConst.entryTraceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to "+"  create an explain workload task for workload: " + workloadName);
    }

    // check privileges
    UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);
    // Explaining requires DB2OSCA membership before the workload is even loaded.
    if (currentUser.isInDB2OSCA())
    {
      //ok, user has sufficient privilege
    }
    else
    {
      String[] token = new String[]{SecurityManager.getCurrentUser(con).getName(), workloadName};
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010513", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "user " + token[0] + " does not have the privilege to explain workload " + workloadName);
      }
      throw ispe;
    }    
    WorkloadImpl workload = null;
    try
    {
      workload = WorkloadGenerator.generate(con,workloadName, true);
    }catch (IllegalArgumentException iae)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(iae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to create filter in the workload.");        
      }
      throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
    }catch (FilterCreateFailException fcfe)
    { 
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(fcfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to create filter in the workload.");        
      }
      throw new ResourceNotFoundException(fcfe,  new OSCMessage("14010702"));
    }
    
    // check privileges on workload
    if (!workload.checkUpdatePrivilege())
    {
      String[] token = new String[]{SecurityManager.getCurrentUser(con).getName(), workloadName};
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010501", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "user " + token[0] + " does not have the privilege to explain workload " + workloadName);
      }
      throw ispe;
    }
    // The explain task is built on the whole workload, not on a source. explainThreshold takes the
    // slot that createCaptureTask fills with consolidationTime.
    TaskImpl task = TaskGenerator.generate(con, workload, startTime, null, 0, explainThreshold, TaskType.EXPLAIN, explainType, false, consolidateAccessPlan, false, false, false, 0, false, null);
    // The explain parameters are attached after generation and are not passed to the generator.
    task.setProperties(explainParameters);
    if (WCCConst.isTraceEnabled())
    {
      WCCConst.exitTraceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to "+"  create an explain workload task for workload: " + workloadName);
    }
    return task;
  }
  
}
