package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.memory.SourceGenerator;
import com.ibm.datatools.dsoe.wcc.profile.ProfileManager;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * The implementation for the interface Workload.
 * 
 * It is used as the main container for a set of SQLs. It is one encapsulation of the functionalities around SQL capture, consolidation, explain and analysis.
 *  
 *
 */
public class WorkloadImpl implements Workload
{
  private Connection con = null; //the connection to Db
  
  private int id = 0; //the id for the workload
  private String name = null; //the name of the workload
  
  private WorkloadStatusType status = null; //the current status
  private WorkloadStatusType previousStatus = null; //the previous status to restore the status to
  private ExplainStatusType explainStatus = ExplainStatusType.NONE; //indicates whether this workload has EXPLAIN related operations.
  
  private int analyzeCount = 0;//indicates the analyze count for the workload.
  
  private Map sources = new HashMap(); //all the sources under the workload.

  private StaticSQLExecutor executor = null; 
  
  private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";//NOPMD
  

  /**
   * Set workload status.
   * If the source calls this API, the source statuses are read first and decide
   * which status the workload gets.
   *  
   * @param status, to set the status to
   * @param fromSource, indicates whether the call is from source.
   * @return whether the status change is successful
   * @throws DataAccessException 
   */
  public boolean setStatus(WorkloadStatusType status, boolean fromSource) throws DataAccessException
  {
    // The entry and exit traces call status.toString(), so a null status fails here whenever
    // tracing is on.
    final String methodName = "setStatus(WorkloadStatusType status)";

    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName, "starts to set workload status to "
          + status.toString());

    //Check whether the current status is stable, which means all the operations are done
    //If the current status is unstable, we do not allow doing any source related operations.
    boolean workloadStable = true;

    //we need to get the latest status for the workload
    refreshStatus();

    //if the current status is not stable, it means it has concurrent operations, we do not 
    //allow any source operations on this workload.
    if (this.status == WorkloadStatusType.UPDATING || this.status == WorkloadStatusType.CAPTURING
        || this.status == WorkloadStatusType.CONSOLIDATING
        || this.status == WorkloadStatusType.IN_PROCESSING
        || this.status == WorkloadStatusType.EXPLAINING
        || this.status == WorkloadStatusType.ANALYZING
        || this.status == WorkloadStatusType.EXPORTING || this.status == WorkloadStatusType.LOCKED)
    {
      // IN_PROCESSING, EXPORTING and LOCKED count as busy for the workload, but only some of these
      // are checked for sources further down.
      workloadStable = false;
    }

    List sourceStatuses = new ArrayList();
    WorkloadStatusType sourceStatus = null;
    // This stays true when the call is not from a source. The branches that read it only do so
    // when fromSource is set.
    boolean sourceStable = true;

    if (fromSource)
    {
      //get the source status only when called from the source
      //and remember whether any of the sources is in an unstable status

      ParaType[] hvType =
      {ParaType.INTEGER};
      Object[] hvData =
      {new Integer(this.id)};
      try
      {

        // Each row gives the status of one source of this workload. After the loop, sourceStatus
        // holds the status of the last row read, which the single-source case relies on.
        ResultSet rs = executor.executeQuery(1090, hvType, hvData);
        while (rs.next())
        {
          sourceStatus = WorkloadStatusType.getStatus(rs.getInt("STATUS"));
          // Unlike the workload check above, IN_PROCESSING and EXPORTING do not make a source
          // unstable.
          if (sourceStatus == WorkloadStatusType.UPDATING
              || sourceStatus == WorkloadStatusType.CAPTURING
              || sourceStatus == WorkloadStatusType.CONSOLIDATING
              || sourceStatus == WorkloadStatusType.EXPLAINING
              || sourceStatus == WorkloadStatusType.ANALYZING || sourceStatus == WorkloadStatusType.LOCKED)
          {
            sourceStable = false;
          }
          sourceStatuses.add(sourceStatus);
        }
        rs.close();
      }
      catch (ConnectionFailException cfe)
      {
        if (WCCConst.isTraceEnabled())
          WCCConst.exceptionTraceOnly(cfe, className, methodName,
              "there is no database connection");
        throw new DataAccessException(cfe, new OSCMessage("14010101"));
      }
      catch (OSCSQLException ose)
      {
        if (WCCConst.isTraceEnabled())
          WCCConst.exceptionTraceOnly(ose, className, methodName,
              "fail to retrieve source status because of JDBC error");
        throw new DataAccessException(ose, new OSCMessage("14010102"));
      }
      catch (SQLException sqle)
      {
        if (WCCConst.isTraceEnabled())
          WCCConst.exceptionTraceOnly(sqle, className, methodName,
              "fail to retrieve source status because of JDBC error");
        throw new DataAccessException(sqle, new OSCMessage("14010102"));
      }
    }

    ParaType[] hvUpdateType =
    {ParaType.INTEGER, ParaType.INTEGER};
    // Slot 0 is the status code and slot 1 the workload id. Each branch overwrites slot 0 before
    // it runs an update, and the same array is reused across several updates.
    Object[] hvUpdateData =
    {new Integer(0), new Integer(this.id)};
    
    //succeed is used to indicate whether the status change is successful or not. 
    boolean succeed = false;
    try
    {
      if (status == WorkloadStatusType.UPDATING)
      {
        // A source update only marks the workload IN_PROCESSING. It still reports success when the
        // workload is busy, in which case nothing is written.
        if (fromSource)
        {
          //when set the status to updating from source, we only need to change the workload status to 
          //in processing when the workload is stable.

          if (WCCConst.isTraceEnabled())
            WCCConst
                .traceOnly(
                    className,
                    methodName,
                    "update workload status to updating because the one of the sources definition is being updated");

          if (workloadStable)
          {
            hvUpdateData[0] = WorkloadStatusType.IN_PROCESSING.toInt();
            executor.executeUpdate(2001, hvUpdateType, hvUpdateData);
          }
          succeed = true;
        }
        else
          if (workloadStable)
          {
            if (WCCConst.isTraceEnabled())
              WCCConst
                  .traceOnly(
                      className,
                      methodName,
                      "update workload and sources status to updating because the workload basic information is being updated");

            //we need to set the workload status to UPDATING, and all the sources status to UPDATING
            hvUpdateData[0] = WorkloadStatusType.UPDATING.toInt();
            executor.executeUpdate(2001, hvUpdateType, hvUpdateData);

            // Outside a source call, both the workload and all of its sources move to the target
            // status.
            executor.executeUpdate(2053, hvUpdateType, hvUpdateData);
            succeed = true;
          }
          else
          {
            if (WCCConst.isTraceEnabled())
              WCCConst.traceOnly(className, methodName,
                  "there is concurrent workload or source operation ongoing");
            //The current status is unstable, do not allow update the workload
            succeed = false;
          }
      }
      else if (status == WorkloadStatusType.DEFINED)
      {
        // From a source, nothing is written and false is returned unless every source status read
        // above is stable.
        if (fromSource)
        {
          //the workload status is only changed when all the sources are stable
          if (sourceStable)
          {
            // With one source, a row from query 1026 makes the workload CAPTURED. Otherwise it
            // takes that source's own status.
            if (sourceStatuses.size() == 1)
            {
              if (WCCConst.isTraceEnabled())
                WCCConst
                    .traceOnly(className, methodName,
                        "the workload status is set to DEFINED because all of the sources status is DEFINED.");

              //with only one source, the workload is set to captured if the query returns a row,
              //otherwise it takes the status of the source.

              ParaType[] hvType =
              {ParaType.INTEGER};
              Object[] hvData =
              {new Integer(this.id)};
              ResultSet rsIn = executor.executeQuery(1026, hvType,
                  hvData);
              if (rsIn.next())
              {
                hvUpdateData[0] = WorkloadStatusType.CAPTURED.toInt();
              }
              else
              {
                hvUpdateData[0] = sourceStatus.toInt();
              }
              rsIn.close();
            }
            else
            {
              if (WCCConst.isTraceEnabled())
                WCCConst.traceOnly(className, methodName,
                    "the workload status is set to captured after one source is updated.");
              //with more than one source, the workload takes captured or explained from the sources.
              if (sourceStatuses.contains(WorkloadStatusType.CAPTURED))
                hvUpdateData[0] = WorkloadStatusType.CAPTURED.toInt();
              else if (sourceStatuses.contains(WorkloadStatusType.EXPLAINED))
              {
                hvUpdateData[0] = WorkloadStatusType.EXPLAINED.toInt();
              }
            }
            executor.executeUpdate(2001, hvUpdateType, hvUpdateData);
            succeed = true;
          }
        }
        else
        {          
          // There is no stability check here. Both the workload and all its sources are written as
          // DEFINED unconditionally.
          ParaType[] setStatusType =
          {ParaType.INTEGER, ParaType.INTEGER};
          Object[] setStatus =
          {status.toInt(), new Integer(this.id)};
          executor.executeUpdate(2001, setStatusType, setStatus);
          executor.executeUpdate(2053, setStatusType, setStatus);
          succeed = true;
        }
      }
      else if (status == WorkloadStatusType.CAPTURING
          || status == WorkloadStatusType.CONSOLIDATING)
      {
        // Capture and consolidation are not gated on stability. The workload is always moved to
        // IN_PROCESSING and the call always succeeds.
        if (WCCConst.isTraceEnabled())
          WCCConst
              .traceOnly(className, methodName,
                  "the workload status is set to in processing after one source is being captured or consolidated.");

        //when one source is being captured or consolidated, we need to change the workload status to processing
        hvUpdateData[0] = WorkloadStatusType.IN_PROCESSING.toInt();
        executor.executeUpdate(2001, hvUpdateType, hvUpdateData);

        succeed = true;
      }
      else if (status == WorkloadStatusType.CAPTURED)
      {
        //when called from a source, the workload status is set to captured only if all the sources are stable,
        //otherwise the workload status is left unchanged

        if (fromSource)
        {
          if (sourceStable)
          {

            if (WCCConst.isTraceEnabled())
              WCCConst
                  .traceOnly(
                      className,
                      methodName,
                      "the workload status is set to mixed after one source is captured or consolidated because all of the sources are in the same status.");

            // Only the workload row is written here. The source statuses are left as they are.
            hvUpdateData[0] = status.toInt();
            executor.executeUpdate(2001, hvUpdateType, hvUpdateData);

            succeed = true;
          }
          else if (!sourceStable)
          {
            if (WCCConst.isTraceEnabled())
              WCCConst.traceOnly(className, methodName,
                  "the workload status is still in processing because there is unstable source.");
            
            succeed = false;
          }
        }
        else
        {

          hvUpdateData[0] = status.toInt();
          executor.executeUpdate(2001, hvUpdateType, hvUpdateData);          
          // Statement 2057 gets the target status, then 2056 gets DEFINED. The order matters
          // because slot 0 is overwritten between the two calls.
          executor.executeUpdate(2057, hvUpdateType, hvUpdateData);
          hvUpdateData[0] = WorkloadStatusType.DEFINED.toInt();
          executor.executeUpdate(2056, hvUpdateType, hvUpdateData);          
          succeed = true;
        }
      }
      else if (status == WorkloadStatusType.EXPLAINING || status == WorkloadStatusType.LOCKED)
      {
        //the workload and its sources are only set to explaining or locked when the workload is stable

        if (workloadStable)
        {
          if (WCCConst.isTraceEnabled())
            WCCConst.traceOnly(className, methodName,
                "the workload status is set to " + status.toString());

          hvUpdateData[0] = status.toInt();
          executor.executeUpdate(2001, hvUpdateType, hvUpdateData);

          executor.executeUpdate(2053, hvUpdateType, hvUpdateData);
          succeed = true;
        }
      }
      else if (status == WorkloadStatusType.EXPLAINED)
      {
        //when called from a source, if there is only one source and it is stable
        //we update the workload status directly, otherwise the workload is set to captured.

        if (fromSource)
        {
          // This branch always writes. Several sources, or an unstable single source, leave the
          // workload at CAPTURED rather than EXPLAINED.
          if (sourceStable && sourceStatuses.size() == 1)
          {
            hvUpdateData[0] = status.toInt();
          }
          else
          {
            hvUpdateData[0] = WorkloadStatusType.CAPTURED.toInt();
          }
          executor.executeUpdate(2001, hvUpdateType, hvUpdateData);
          
          succeed = true;
        }
        else
        {
          hvUpdateData[0] = status.toInt();
          executor.executeUpdate(2001, hvUpdateType, hvUpdateData);
          
          executor.executeUpdate(2057, hvUpdateType, hvUpdateData);

          hvUpdateData[0] = WorkloadStatusType.DEFINED.toInt();
          executor.executeUpdate(2056, hvUpdateType, hvUpdateData);          
          
          succeed = true;
        }
      }
      else if (status == WorkloadStatusType.ANALYZING)
      {
        // A repeated ANALYZING request succeeds without writing, so callers can re-enter an
        // analysis already in progress.
        if (this.status == WorkloadStatusType.ANALYZING)
        {
          if (WCCConst.isTraceEnabled())
            WCCConst.traceOnly(className, methodName, "the workload status is ANALYZING already.");

          succeed = true;
        }
        else if (workloadStable)
        {
          if (WCCConst.isTraceEnabled())
            WCCConst.traceOnly(className, methodName,
                "the workload status is set to " + status.toString());

          hvUpdateData[0] = status.toInt();
          executor.executeUpdate(2001, hvUpdateType, hvUpdateData);
          executor.executeUpdate(2053, hvUpdateType, hvUpdateData);

          succeed = true;
        }
      }
      else if (status == WorkloadStatusType.UNLOCKED)
      {
        // UNLOCKED is never stored itself and only applies to a LOCKED workload. Any other current
        // status returns false.
        if (this.status == WorkloadStatusType.LOCKED)
        {
          int queryCount = getQueryCount();
          //when unlocking the workload, set the workload to captured if there are sqls in the workload,
          //otherwise set it to defined
          if (queryCount > 0)
          {
            // The nested call refreshes the status again and writes unconditionally, because
            // fromSource is false. Its return value is ignored.
            this.setStatus(WorkloadStatusType.CAPTURED, false);
          }
          else
          {
            this.setStatus(WorkloadStatusType.DEFINED, false);
          }
          succeed = true;
        }
      }
      else if (status == WorkloadStatusType.EXPORTING)
      {
        if (workloadStable)
        {
          if (WCCConst.isTraceEnabled())
            WCCConst.traceOnly(className, methodName,
                "the workload status is set to " + status.toString());

          hvUpdateData[0] = status.toInt();
          executor.executeUpdate(2001, hvUpdateType, hvUpdateData);

          executor.executeUpdate(2053, hvUpdateType, hvUpdateData);
          succeed = true;
        }
      }
    }
    catch (SQLException sqle)
    {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(sqle, className, methodName,
            "fail to update workload status because of JDBC error");

      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    }
    catch (ConnectionFailException cfe)
    {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    }
    catch (OSCSQLException ose)
    {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to update workload status because of JDBC error");

      throw new DataAccessException(ose, new OSCMessage("14010102"));
    }

    if (WCCConst.isTraceEnabled())
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to set workload status to " + status.toString());

    // Target statuses with no branch above, such as IN_PROCESSING, return false without writing.
    return succeed;

  }

  /**
   * Refresh status from repository
   * @throws DataAccessException 
   */
  private void refreshStatus() throws DataAccessException
  {
    final String methodName = "refreshStatus()";

    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName, "starts to retrieve workload status");

    ParaType[] inType =
    {ParaType.INTEGER};
    Object[] inData =
    {new Integer(this.id)};
    try
    {
      ResultSet rs = executor.executeQuery(1001, inType, inData);
      // If no row is found, the fields keep their previous values. If several rows are found, the
      // last one wins.
      while (rs.next())
      {
        this.status = WorkloadStatusType.getStatus(rs.getInt("STATUS"));
        this.analyzeCount = rs.getInt("ANALYZE_COUNT");
        this.explainStatus = ExplainStatusType.getType(rs.getInt("EXPLAIN_STATUS"));
        if (WCCConst.isTraceEnabled())
          WCCConst.traceOnly(className, methodName, "the workload status is "
              + this.status.toString() + ", the analyze count is " + this.analyzeCount);
      }
      rs.close();
    }
    catch (ConnectionFailException cfe)
    {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    }
    catch (OSCSQLException ose)
    {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to retrieve workload status because of JDBC error");
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    }
    catch (SQLException sqle)
    {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(sqle, className, methodName,
            "fail to retrieve workload status because of JDBC error");
      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    }

    if (WCCConst.isTraceEnabled())
      WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve workload status");

  }

  /**
   * Get a Map of all the Sources contained in this Workload.
   * @return a Map of name(String)-value(Source) pairs
   * @throws ResourceNotFoundException 
   */
  public Map getSources() throws ResourceNotFoundException
  {
    // This returns the live map keyed by source name, not a copy, so callers' changes affect this
    // workload.
    return sources;
  }

    /**
   * Get a specific Source in the group.
   * 
   * @param sourceName
   * @return a Source instance of the source matching the sourceName, or null when there is none
   * @throws ResourceNotFoundException
   */
  public Source getSource(String sourceName) throws ResourceNotFoundException
  {
    // Returns null when no source has that name. The stored value must be a SourceImpl or the cast
    // fails.
    return (SourceImpl) sources.get(sourceName);
  }

  /**
   * add the newly captured sources to the workload
   * It calls addSource to add the sources to the in-memory source map.
   * @param newFilters
   * @throws DataAccessException 
   * @throws ResourceNotAvailableException 
   * @throws DuplicateNameException 
   * @throws InSufficientPrivilegeException 
   */
  public void addSources(List newFilters) throws DataAccessException, ResourceNotAvailableException, DuplicateNameException, InSufficientPrivilegeException
  {
    final String methodName = "addSources(List newFilters)";

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      WCCConst.entryLogTrace(className, methodName, "starts to add sources into worload: " + name);

    // The privilege check comes before any status change, so a denied user leaves the workload
    // status untouched.
    if (!checkUpdatePrivilege())
    {
      String[] token =
      {
          com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName(), name};    
    	  InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
        
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        	WCCConst.exceptionLogTrace(ispe, className, methodName, "user " + token[0] + " does not have the privilege to capture workload " + name);
        
        throw ispe;
    }

    // This must run before the switch to UPDATING so that the finally block can restore the status
    // that was in place before this call.
    setPreviousStatus();

    // This sits outside the try, so a refused UPDATING throws without the finally block restoring
    // anything. Nothing was written in that case.
    if (!setStatus(WorkloadStatusType.UPDATING, false))
    {
      Object[] status =
      {getStatus().toString()};
      ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage(
          "14010202", status));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    	  WCCConst.exceptionLogTrace(rnae, className, methodName,
        "workload " + this.name + " is not available.");
      throw rnae;
    }

    try
    {
      Iterator itr = newFilters.iterator();
      Filter curFilter = null;
      // Null entries in the list are skipped. An empty list only switches the status to UPDATING
      // and back.
      while (itr.hasNext())
      {
        curFilter = (Filter) itr.next();
        if (curFilter != null)
        {
          //check the duplication
          if (this.sources.containsKey(curFilter.getName()))
          {            
        	  //for cache, it is avaliable to add a new filter with the same name
        	  //the filter will be merged together
        	if (curFilter.getType() == FilterType.CACHE)
        	{
	        	SourceImpl existingSource = (SourceImpl)this.sources.get(curFilter.getName());
	        	// A cache filter is merged only into an existing cache source. A same-name source
	        	// of any other type is reported as a duplicate.
	        	if (existingSource.getType() == SourceType.CACHE)
	        	{
	        		existingSource.addFilter(curFilter, true);
	        		continue;
	        	}
        	}
	            Object[] token =
	            {curFilter.getName(), this.name};
	            DuplicateNameException dne = new DuplicateNameException(null, new OSCMessage(
	                "14010302", token));
	            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
	            	WCCConst.exceptionLogTrace(dne, className, methodName, "source " + curFilter.getName()
	                + " already exists.");
	            // Sources added by earlier iterations stay in the map when this is thrown, and the
	            // finally block still restores the status.
	            throw dne;
          }
          else
          {
        	  //before creating the new source, check the monitor filter if present
        	  //check whether the new filter has conflict with existing profiles.
        	  if (SourceType.MONITOR == SourceType.getSourceType(curFilter.getType()))
              {                  
                  WorkloadCollection workloads = WorkloadControlCenterFacade.listProfiles(con);
                  // The monitor conflict check is skipped when there are no workloads or no
                  // profiles are created from them.
                  if (workloads.size() > 0)
                  {
                      @SuppressWarnings("unchecked")
					  List profiles = ProfileManager.createProfile(workloads, null, null);            
                      if (profiles.size() > 0)
                          WorkloadControlCenterFacade.checkMonitorConflict(profiles, curFilter);            	                	  
                  }
              }        	  
              SourceImpl newSrcImpl = SourceGenerator.generate(curFilter, this);        

              this.addSource(newSrcImpl);
          }
        }
      }
    }
    finally
    {
      // This restores the previous status after success and after any exception from the loop. Its
      // return value is ignored.
      setStatus(this.previousStatus, false);
    }

    if (WCCConst.isTraceEnabled())
      WCCConst.exitTraceOnly(className, methodName, "succeeds to add the sources to the workload:  "
          + this.name);

  }

  public void addSource(SourceImpl source)
  {
    // An existing entry with the same name is replaced without any check. The duplicate checks
    // live in addSources.
    this.sources.put(source.getName(), source);
  }  
}
