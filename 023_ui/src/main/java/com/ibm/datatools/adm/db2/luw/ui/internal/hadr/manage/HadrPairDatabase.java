package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.manage;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.HADRParams;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.dbtools.common.ConnectionService;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * This class is a wrapper around the HADR parameters of one database of a
 * Hadr pair, used in the Hadr Manage Task assistant
 * 
 */
public class HadrPairDatabase
{
  public static String copyright()
  {
    return "Licensed Materials - Property of Example Systems 5724-X85 " + 
      "\u00a9 Copyright Example Systems 2005, 2010. All Rights Reserved. " + 
      "US Government Users Restricted Rights - Use, duplication or " + 
      "disclosure restricted by GSA ADP Schedule Contract with Example Systems.";
  }

  /**
   * Starts as an empty parameter set so the getters work before the first refresh, or when there
   * is no connection profile.
   */
  private HADRParams hadrParams = new HADRParams();
  private String dbName;
  private IConnectionProfile cp;
  private String instanceName = "";
  /**
   * Display name of the background job built by getQueryJob.
   */
  final String jobName = "Getting Hadr Pair information";
  private Job queryJob = null;
  ModelHelper mh;

  /**
   * Constructor
   * 
   * @param cp
   *          - connection profile
   * @param dbName
   *          - database name
   */
  public HadrPairDatabase(IConnectionProfile cp, String dbName)
  {
    this.cp = cp;
    this.dbName = dbName;

  }

  /**
   * refresh
   */
  public void refresh()
  {
    init();

  }

  /**
   * initialize hadr data
   */
  private void init()
  {

    // With no profile the existing parameters are kept and nothing is queried, but the local-host
    // fallback below still runs with a null profile.
    if (cp != null)
    {
      mh = new ModelHelper(cp);
      hadrParams = mh.getDbCfgHadrParams(dbName);

    }
    // When the database configuration gives no local host, the host name from the connection
    // profile is used instead. The getter below can only show the no-information text if both are
    // empty.
    if (hadrParams.getLocalHost().equals(""))
      hadrParams.setLocalHost(com.ibm.dbtools.common.ConnectionService
        .getHostName(cp));
  }

  /**
   * get connection profile
   * 
   * @return - connection profile
   */
  public IConnectionProfile getConnProfile()
  {
    return cp;
  }

  /**
   * set Connection profile
   * 
   * @param cp
   */
  public void setConnProfile(IConnectionProfile cp)
  {
    this.cp = cp;
  }

  /**
   * return local dbRole or "No information available" if empty
   * 
   * @return
   */
  public String getDbRole()
  {
    // An empty role shows the no-information text instead, so callers never see an empty string
    // here. The setter stores whatever it is given.
    return(hadrParams.getDbRole().length() == 0) ? IAManager.DB_BACKUP_NO_INFO
      : hadrParams.getDbRole();
  }

  public void setDbRole(String dbRole)
  {
    hadrParams.setDbRole(dbRole);
  }

  /**
   * @return local hostname or "No information available" if empty
   */
  public String getLocalHost()
  {
    return(hadrParams.getLocalHost().length() == 0) ? IAManager.DB_BACKUP_NO_INFO
      : hadrParams.getLocalHost();
  }

  public void setLocalHost(String localHost)
  {
    hadrParams.setLocalHost(localHost);
  }

  /**
   * @return local service
   */
  public String getLocalSvc()
  {
    return hadrParams.getLocalSvc();
  }

  public void setLocalSvc(String localSvc)
  {
    hadrParams.setLocalSvc(localSvc);
  }

  /**
   * @return peer window
   */
  public String getPeerWindow()
  {
    return hadrParams.getPeerWindow();
  }

  public void setPeerWindow(String peerWindow)
  {
    hadrParams.setPeerWindow(peerWindow);
  }

  /**
   * @return remote hostname or "No information available" if empty
   */
  public String getRemoteHost()
  {
    return(hadrParams.getRemoteHost().length() == 0) ? IAManager.DB_BACKUP_NO_INFO
      : hadrParams.getRemoteHost();
  }

  public void setRemoteHost(String remoteHost)
  {
    hadrParams.setRemoteHost(remoteHost);
  }

  /**
   * @return remote instance
   */
  public String getRemoteInst()
  {
    return hadrParams.getRemoteInst();
  }

  public void setRemoteInst(String remoteInst)
  {
    hadrParams.setRemoteInst(remoteInst);
  }

  /**
   * @return remote service
   */
  public String getRemoteSvc()
  {
    return hadrParams.getRemoteSvc();
  }

  public void setRemoteSvc(String remoteSvc)
  {
    hadrParams.setRemoteSvc(remoteSvc);
  }

  /**
   * @return synchronization mode
   */
  public String getSyncMode()
  {
    return hadrParams.getSyncMode();
  }

  public void setSyncMode(String syncMode)
  {
    hadrParams.setSyncMode(syncMode);
  }

  /**
   * @return time out
   */
  public String getTimeOut()
  {
    return hadrParams.getTimeOut();
  }

  public void setTimeOut(String timeOut)
  {
    hadrParams.setTimeOut(timeOut);
  }

  public void setDbStatus(String dbstatus)
  {
    hadrParams.setDbStatus(dbstatus);
  }

  /**
   * @return get database status
   */
  public String getDbSatus()
  {
    return hadrParams.getDbStatus();
  }

  /**
   * @param dbstate
   *          database state
   */
  public void setDbState(String dbstate)
  {
    hadrParams.setDbState(dbstate);
  }

  /**
   * @return database State
   */
  public String getDbState()
  {
    return hadrParams.getDbState();
  }

  /**
   * @param pLog
   *          primary log
   */
  public void setPrimaryLog(String pLog)
  {
    hadrParams.setPrimaryLog(pLog);
  }

  public String getPrimaryLog()
  {
    return hadrParams.getPrimaryLog();
  }

  public void setSecondaryLog(String sLog)
  {
    hadrParams.setSecondaryLog(sLog);
  }

  public String getSecondaryLog()
  {
    return hadrParams.getSecondaryLog();
  }

  public String getDbName()
  {
    return dbName;
  }

  public void setDbName(String dbName)
  {
    this.dbName = dbName;
  }

  /**
   * @return profile name
   */
  public String getProfileName()
  {
    // Returns an empty string rather than null when no profile is set.
    return(cp != null) ? cp.getName() : "";
  }

  /**
   * @return data server OS
   */
  public String getOSName()
  {
    return(cp != null) ? ConnectionService.getDataServerOS(cp) : "";
  }

  /**
   * @return the instanceName
   */
  public String getInstanceName()
  {
    return instanceName;
  }

  /**
   * @return the formatted instance name
   */
  public String getFormattedInstanceName()
  {
    // A non-empty name is wrapped for display, for example "db2inst1" becomes " (db2inst1) " with
    // spaces on both sides. An empty name is returned unchanged.
    if (!instanceName.equals(""))
    {
      return new StringBuilder(" (").append(instanceName).append(") ")
        .toString();
    }
    else
      return instanceName;
  }

  /**
   * @param instanceName
   *          - instance name
   */
  public void setInstanceName(String instanceName)
  {
    this.instanceName = instanceName;
  }

  /**
   * @return - Job that retrieves Hadr information
   */
  public Job getQueryJob()
  {

    // The job is created once and reused, so every later call returns the same instance and
    // rescheduling it runs refresh again.
    if (queryJob == null)
    {
      queryJob = new Job(jobName)
      {

        // This field belongs to the job instance. Each run sets it back to OK before refreshing.
        IStatus jobStatus = Status.OK_STATUS;

        @Override
        protected IStatus run(IProgressMonitor monitor)
        {
          jobStatus = Status.OK_STATUS;

          try
          {

            refresh();
          }
          catch (Exception e)
          {
            // Any failure during refresh is reported as a cancel status, not an error, so nothing
            // is logged through the job framework.
            jobStatus = Status.CANCEL_STATUS;
          }

          return jobStatus;

        }

      };
      queryJob.setPriority(Job.SHORT);
      // A system job, so the platform does not show it as a user job with a progress dialog.
      queryJob.setUser(false);
    }
    return queryJob;
  }

  /**
   * Run query Job
   */
  public void runQueryjob()
  {

    // getQueryJob must be called first, because queryJob is null until then.
    queryJob.schedule();
  }

}
