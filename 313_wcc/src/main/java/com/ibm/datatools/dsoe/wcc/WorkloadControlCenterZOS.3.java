package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.impl.WCCFilterImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadCollectionImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.memory.WorkloadGenerator;
import com.ibm.datatools.dsoe.wcc.profile.Profile;
import com.ibm.datatools.dsoe.wcc.profile.ProfileAttribute;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * z/OS workload control center. Every public listing or define call first checks that the current
 * user is SYSADM or an authorized WCC user, and otherwise throws InSufficientPrivilegeException
 * with message 14010504 naming that user.
 */
public class WorkloadControlCenterZOS extends AbstractWorkloadControlCenter
{

  /**
   * List the workloads in WCC repository that the current user may access.
   * 
   * @param con
   *          database connection
   * @return a collection containing the accessible workloads in WCC repository 
   * @throws DataAccessException
   *           if there is any error during the operation
   * @see Workload
   * @see DataAccessException
   */
  public WorkloadCollection listWorkloads(Connection con) throws DataAccessException,
      InSufficientPrivilegeException
  {
    String methodName = "listWorkloads(Connection con)";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to list workloads.");
    }

    UserImpl user = (UserImpl) SecurityManager.getCurrentUser(con);
    if (!user.isSysadm() && !user.isAuthorized())
    {
      String[] token = { user.getName() };
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
          (new OSCMessage("14010504", token)));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "the current user does not have the privilege to access wcc.");
      }
      throw ispe;
    }
    WorkloadCollection workloads = new WorkloadCollectionImpl();

    StaticSQLExecutor executor = null;
    try
    {
      executor = WCCConst.newStaticSQLExecutor(con);
      if (user.isSysadm())
      {
        // A SYSADM user gets every workload from statement 1054, which takes no host variables.
        ResultSet rs = executor.executeQuery(1054, null, null);
        while (rs.next())
        {
          WorkloadImpl workload = WorkloadGenerator.generate(con, rs
              .getInt("WLID"), rs.getString("NAME"), rs.getString("DESCRIPTION"), rs
              .getString("OWNER"), rs.getInt("STATUS"), rs.getInt("ANALYZE_COUNT"),
              ExplainStatusType.getType(rs.getInt("EXPLAIN_STATUS")));
          ((WorkloadCollectionImpl) workloads).add(workload);
        }
        rs.close();
      }
      else if (user.isAuthorized())
      {
        ParaType[] hvType = { ParaType.VARCHAR };
        Object[] hvData = { user.getName() };
        ResultSet rs = executor.executeQuery(1055, hvType,
            hvData);
        // Holds the WLIDs from the user's own rows, so a workload that also comes back in the
        // PUBLIC query below is added only once.
        ArrayList wlidsFromRS = new ArrayList();
        while (rs.next())
        {
          int wlid = rs.getInt("WLID");
          wlidsFromRS.add(wlid);
          WorkloadImpl workload = WorkloadGenerator.generate(con, wlid, rs
              .getString("NAME"), rs.getString("DESCRIPTION"), rs.getString("OWNER"), rs
              .getInt("STATUS"), rs.getInt("ANALYZE_COUNT"),
              ExplainStatusType.getType(rs.getInt("EXPLAIN_STATUS")));
          ((WorkloadCollectionImpl) workloads).add(workload);
        }
        rs.close();
        // A second run of statement 1055 with the name "PUBLIC" adds the workloads granted to
        // PUBLIC on top of the user's own.
        ParaType[] hvType1 = { ParaType.VARCHAR };
        Object[] hvData1 = { "PUBLIC" };
        ResultSet rs1 = executor.executeQuery(1055, hvType1,
            hvData1);
        while (rs1.next())
        {
          int wlid = rs1.getInt("WLID");
          // The int is boxed to Integer, so contains compares by value rather than by reference.
          if (!wlidsFromRS.contains(wlid))
          {
            WorkloadImpl workload = WorkloadGenerator.generate(con, wlid, rs1
                .getString("NAME"), rs1.getString("DESCRIPTION"), rs1.getString("OWNER"), rs1
                .getInt("STATUS"), rs1.getInt("ANALYZE_COUNT"),
                ExplainStatusType.getType(rs1.getInt("EXPLAIN_STATUS")));
            ((WorkloadCollectionImpl) workloads).add(workload);
          }
        }
        rs1.close();
      }
    }
    catch (StaticSQLExecutorException ssee)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst
            .exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to initialize  sql executor.");
      }
      // Each failure type is mapped to a DataAccessException with its own message: executor setup
      // gives 14010113, a lost connection gives 14010101, and JDBC errors give 14010102.
      throw new DataAccessException(ssee, new OSCMessage("14010113"));
    }
    catch (ConnectionFailException cfe)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    }
    catch (OSCSQLException ose)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to retrieve sqls because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    }
    catch (SQLException sqle)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to retrieve sqls because of JDBC error");
      }
      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    }
    finally
    {
      // release the static sql executor
      SQLExecutorFactory.releaseSQLExecutor(executor);
    }

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to list workloads.");
    }

    return workloads;
  }

  /**
   * List all workloads' names in WCC repository.
   * 
   * @param con
   *          database connection
   * @return a list object containing all workloads' names in WCC repository 
   * @throws DataAccessException
   *           if there is any error during the operation
   * @see Workload
   * @see DataAccessException
   */
  public List<String> listWorkloadNames(Connection con) throws DataAccessException,
      InSufficientPrivilegeException
  {
    String methodName = "listWorkloadNames(Connection con)";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to list workload names.");
    }

    UserImpl user = (UserImpl) SecurityManager.getCurrentUser(con);
    if (!user.isSysadm() && !user.isAuthorized())
    {
      String[] token = { user.getName() };
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
          (new OSCMessage("14010504", token)));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "the current user does not have the privilege to access wcc.");
      }
      throw ispe;
    }
    List<String> workloadNames = new ArrayList<String>();

    StaticSQLExecutor executor = null;
    try
    {
      executor = WCCConst.newStaticSQLExecutor(con);
      ResultSet rs = executor.executeQuery(1192, null, null);
      while (rs.next())
      {
        String workloadName = rs.getString("NAME");
        workloadNames.add(workloadName);
      }
      rs.close();
    }
    catch (StaticSQLExecutorException ssee)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst
            .exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to initialize  sql executor.");
      }
      throw new DataAccessException(ssee, new OSCMessage("14010113"));
    }
    catch (ConnectionFailException cfe)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    }
    catch (OSCSQLException ose)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to retrieve sqls because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    }
    catch (SQLException sqle)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to retrieve sqls because of JDBC error");
      }
      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    }
    finally
    {
      // release the static sql executor
      SQLExecutorFactory.releaseSQLExecutor(executor);
    }

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to list workloads.");
    }

    return workloadNames;
  }

  /**
   * Define a new workload with specified filters in WCC repository.
   * 
   * @param con
   *          database connection
   * @param workloadName
   *          workload name
   * @param workloadDesc
   *          workload description
   * @param filters
   *          list of filters which specifies the condition of a workload definition
   * @return the created workload
   * @throws DataAccessException
   *           if there is any error during the operation
   * @throws DuplicateNameException
   *           if the workload with the same name has been defined in WCC repository
   * @see Workload
   * @see DataAccessException
   * @see DuplicateNameException
   */
  public Workload defineWorkload(Connection con, String workloadName, String workloadDesc,
      List filters) throws DataAccessException, DuplicateNameException,
      InSufficientPrivilegeException
  {

    String methodName = "defineWorkload(Connection con, String workloadName, String workloadDesc, List filters)";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to define workload "
          + workloadName);
    }

    UserImpl user = (UserImpl) SecurityManager.getCurrentUser(con);
    if (!user.isSysadm() && !user.isAuthorized())
    {
      String[] token = { user.getName() };
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
          (new OSCMessage("14010504", token)));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "the current user does not have the privilege to access wcc.");
      }
      throw ispe;
    }
    // A SYSADM user passes the privilege check without being on the WCC user list, so the user is
    // registered here. A failure is only traced, and defining the workload still goes ahead.
    if (user.isSysadm())
    {
      try
      {
        SecurityManager.registerUser(con, user.getName());
      }
      catch (DSOEException e)
      {
        if (WCCConst.isTraceEnabled())
        {
          WCCConst.traceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to add user to WCC user list");
        }
      }
    }
    Workload workload = null;
    try
    {
      // The CREATE event spans from before generation to after it, and both times are read from
      // the database rather than the local clock.
      Timestamp startTime = WCCConst.getCurrentTimestamp(con);
      // Auto-commit is turned off so that the workload rows and its CREATE event are committed
      // together.
      con.setAutoCommit(false);
      workload = WorkloadGenerator.generate(con, workloadName, workloadDesc, filters);
      Timestamp endTime = WCCConst.getCurrentTimestamp(con);
      workload.addEvent(startTime, endTime, EventType.CREATE, "Create workload " + workloadName, EventStatusType.FINISHED);
      // The check guards against auto-commit having been switched back on during generation, since
      // commit is not allowed in auto-commit mode.
      if (!con.getAutoCommit())
      {
        con.commit();
      }
    }
    catch (DataAccessException dae)
    {
      // The partial workload is rolled back before the original exception is rethrown. A rollback
      // failure is only logged, so it never hides the original error.
      try
      {
        if (!con.getAutoCommit())
        {
          con.rollback();
        }
      }
      catch (SQLException sqle)
      {
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
          WCCConst.exceptionLogTrace(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
              "fail to rollback during define workload " + workloadName);
        }
      }
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(dae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "fail to define workload " + workloadName);
      }
      throw dae;
    }
    catch (DuplicateNameException dne)
    {
      try
      {
        if (!con.getAutoCommit())
        {
          con.rollback();
        }
      }
      catch (SQLException sqle)
      {
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
          WCCConst.exceptionLogTrace(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
              "fail to rollback during define workload " + workloadName);
        }
      }
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(dne, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "fail to define workload " + workloadName);
      }
      throw dne;
    }
    catch (SQLException sqle)
    {
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "fail to define workload " + workloadName);
      }
      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    }
    finally
    {
      // This runs on every path, including after a rollback, and it always leaves the connection
      // in auto-commit mode whatever its setting was before the call.
      try
      {
        if (!con.getAutoCommit())
        {
          con.commit();
        }
        con.setAutoCommit(true);
      }
      catch (SQLException sqle)
      {
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
          WCCConst.exceptionLogTrace(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
              "fail to reset auto commit after define workload " + workloadName);
        }
      }
    }

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to define workload "
          + workloadName);
    }

    return workload;
  }

  /**
   * Check whether the filter conflicts with a monitor source already defined
   * in one of the given profiles with the same scope.
   * @param profiles
   *          list of profiles to check against
   * @param filter
   *          the filter to be add to a profile
   * @throws DuplicateNameException
   *          if a conflicting monitor source is found.
   */
  public void checkMonitorConflict(List profiles, Filter filter) throws DuplicateNameException
  {
    // Splits the filter's conditions into scope keys, which pick the profile, and the remaining
    // attributes, which are checked against that profile. Example: {AUTHID, MONITOR_TYPE="1",
    // STMT="5"} gives the scope {AUTHID} and the attributes {MONITOR_TYPE, STMT}. If the matching
    // profile's STMT attribute has granularity 5, STMT is not a conflict.
    String methodName = "checkMonitorConflict(Connection con, List profiles,Filter filter)";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to check monitor conflict for filter "
          + filter.getName());
    }

    Iterator profileIterator = null;
    Profile profile = null;
    Map scope = new HashMap();
    Map attributes = new HashMap();

    // The filter must be a WCCFilterImpl, because its condition map is read directly.
    Map conditionMap = ((WCCFilterImpl) filter).getConditionMap();
    Set conditions = conditionMap.keySet();
    Iterator conditionIterator = conditions.iterator();
    String conditionKey = null;

    while (conditionIterator.hasNext())
    {
      conditionKey = (String) conditionIterator.next();

      if (WCCConst.isTraceEnabled())
      {
        WCCConst.traceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "key: " + conditionKey + "  values: "
            + conditionMap.get(conditionKey));
      }

      // Only these six keys make up the scope. Every other key is treated as a monitor attribute.
      if (conditionKey.equals("AUTHID")
          || conditionKey.equals("IP_ADDRESS")
          || conditionKey.equals("PLAN")
          || conditionKey.equals("COLLECTION")
          || conditionKey.equals("PACKAGE")
          || conditionKey.equals("GROUP_MEMBER"))
      {
        scope.put(conditionKey, conditionMap.get(conditionKey));
      }
      else
      {
        attributes.put(conditionKey, conditionMap.get(conditionKey));
      }
    }
    profileIterator = profiles.iterator();
    Set attributeSet = null;
    Iterator attributeIterator = null;
    String attributeName = null;
    ProfileAttribute profileAttribute = null;
    while (profileIterator.hasNext())
    {
      profile = (Profile) profileIterator.next();
      // Only profiles that equals() accepts against the scope map are checked. If no profile
      // matches, the method returns without throwing.
      if (profile.equals(scope))
      {

        attributeSet = attributes.keySet();
        attributeIterator = attributeSet.iterator();
        while (attributeIterator.hasNext())
        {

          attributeName = (String) attributeIterator.next();

          // Any attribute name other than MONITOR_TYPE, STMT or TOTAL leaves profileAttribute
          // null. A non-null value from an earlier pass always throws before the loop continues,
          // so no such value can carry over.
          if (attributeName.equals("MONITOR_TYPE"))
          {

            // The attribute is looked up by the name of the MonitorType parsed from the condition
            // value. That value must be a decimal string, or Integer.valueOf throws
            // NumberFormatException.
            profileAttribute = profile.getAttribute(MonitorType.getType(
                Integer.valueOf((String) attributes.get("MONITOR_TYPE"))).toString(),
                (attributes.get("MONITOR_TYPE")).equals("1"));
          }
          else if (attributeName.equals("STMT")
              || attributeName.equals("TOTAL"))
          {
            // MONITOR_TYPE must be among the conditions whenever STMT or TOTAL is, because its
            // value is read here without a null check.
            profileAttribute = profile.getAttribute(attributeName,
                (attributes.get("MONITOR_TYPE")).equals("1"));
            // The comparison is made as strings, so the condition value must match
            // String.valueOf(granularity) exactly. For example, "5" matches granularity 5 but "05"
            // does not.
            if (profileAttribute != null
                && attributes.get(attributeName).equals(
                    String.valueOf(profileAttribute.getGranularity())))
            {
              profileAttribute = null; // an unchanged pushed-out limit is not a conflict
              //Just for log
              if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
              {
                WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
                    "the defined pushed-out limit is the same as the old one.");
              }
            }
          }

          if (profileAttribute != null)
          {
            // The message tokens are the conflicting attribute name, the name of the monitor
            // source that already holds it, and that source's workload name.
            String[] token = { attributeName, profileAttribute.getSource().getName(),
                profileAttribute.getSource().getWorkload().getName() };
            DuplicateNameException dne = new DuplicateNameException(null, new OSCMessage(
                "14011008", token));

            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            {
              WCCConst.exceptionLogTrace(dne, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
                  "fail to create monitor source");
            }
            throw dne;
          }
        }
      }
    }

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to check monitor conflict for filter "
          + filter.getName());
    }
  }

}
