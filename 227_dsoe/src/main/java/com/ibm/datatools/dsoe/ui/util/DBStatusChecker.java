/*
 * Asks DBInfoCache for the status of the database objects a component needs, and if any status
 * entries come back, shows a resizable warning dialog that explains each one. check() runs the
 * lookup as an Eclipse Job inside a cancellable progress dialog. checkDBStatusWithJob() runs it
 * through an OSCJobHandler and joins it. Both return true when the lookup gives a null or empty
 * list, and false after the warning has been shown. The static isUserLikeToCheck flag is shared by
 * all instances: check() skips the lookup and returns true while it is false, and cancelling the
 * progress dialog clears it.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.ui.util.ExceptionMapper;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBInfoCache;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectStatus;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectStatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

public class DBStatusChecker
{

  private final String CLASS_NAME = DBStatusChecker.class.getName();

  /**
   * Maps component IDs to display names used as message tokens; an ID missing here yields a null
   * name token.
   */
  private static Map<String, String> MESSAGE_MAP = new HashMap<String, String>();

  static
  {
    MESSAGE_MAP.put("BASIC", OSCUIMessages.PACKAGE_NAME_BASIC);
    MESSAGE_MAP.put("QIA", OSCUIMessages.PACKAGE_NAME_QIA);
    MESSAGE_MAP.put("QA", OSCUIMessages.PACKAGE_NAME_QUERY_ADVISOR);
    MESSAGE_MAP.put("QF", OSCUIMessages.PACKAGE_NAME_QUERY_ANNOTATION);
    MESSAGE_MAP.put("WCC", OSCUIMessages.PACKAGE_NAME_WCC);
    MESSAGE_MAP.put("WSA", OSCUIMessages.PACKAGE_NAME_WSA);
    MESSAGE_MAP.put("WQA", OSCUIMessages.PACKAGE_NAME_WQA);
    MESSAGE_MAP.put("WIA", OSCUIMessages.PACKAGE_NAME_WIA);
    MESSAGE_MAP.put("EXPLAIN", OSCUIMessages.SUBSYSTEM_EXPLAIN);
    MESSAGE_MAP.put("SA", OSCUIMessages.PROJVIEW_STATADV);
    MESSAGE_MAP.put("APC", OSCUIMessages.PACKAGE_NAME_APG_COST_COMPARISON);
  }

  /**
   * Static, so one cancel in CheckDBStatusProgress turns off check() for every instance.
   */
  private static boolean isUserLikeToCheck = false;

  /**
   * Passed to each DBInfoCache.getComponentStatus call; stays null when the no-argument
   * constructor is used.
   */
  private String qualifier;

  private static final String DETAILED_PERMISSION_ERROR = "99030114";

  public DBStatusChecker()
  {

  }

  public DBStatusChecker(String qualifier)
  {
    super();
    this.qualifier = qualifier;
  }

  /**
   * Blocks the caller until the progress dialog closes, then shows the warning dialog on the UI
   * thread and returns false if the lookup found problems. A failed or cancelled lookup leaves the
   * empty list, so it returns true.
   */
  public boolean check(String componentID, Connection conn)
  {
    if (!isUserLikeToCheck)
    {
      return true;
    }
    final List<DBObjectStatus> results = scheduleCheckJob(componentID, conn);
    if (results == null || results.isEmpty())
    {
      return true;
    }

    if (!results.isEmpty())
    {
      // syncExec makes the call work from non-UI threads and waits until the user dismisses the
      // dialog.
      Display.getDefault().syncExec(new Runnable() {
        public void run()
        {
          DBInfoWarningDialog dialog = new DBInfoWarningDialog(getWarningMessage(results));
          dialog.open();
        }
      });
    }

    return results.isEmpty();
  }

  /**
   * Builds one text from a header, one fragment for each status entry, and a closing hint. A
   * PACKAGE entry adds text only when UNBOUND, and other type or status pairs add nothing.
   */
  private String getWarningMessage(List<DBObjectStatus> results)
  {
    StringBuilder strBuilder = new StringBuilder();
    strBuilder.append(OSCUIMessages.DB_INFO_CACHE_ACTION_NOT_ENABLE);
    for (Iterator iterator = results.iterator(); iterator.hasNext();)
    {
      DBObjectStatus objectStatus = (DBObjectStatus) iterator.next();
      String componentName = MESSAGE_MAP.get(objectStatus.componentID);

      if (DBObjectType.PACKAGE == objectStatus.objectType
          && DBObjectStatusType.UNBOUND == objectStatus.objectStatusType)
      {
        strBuilder.append(GUIUtil.getOSCMessage("99010520", new String[]{componentName}));
      }

      // Table entries carry their table names in detail, so they are delegated to pick a message
      // with or without names.
      if (DBObjectType.TABLE == objectStatus.objectType)
      {
        AddTableFailedReason(strBuilder, objectStatus, componentName);
      }
      if (DBObjectType.DBVERSION == objectStatus.objectType)
      {
        strBuilder.append(OSCUIMessages.DB_INFO_CACHE_UNSUPPORT_DB_VERSION);
      }
      if (DBObjectType.CMMODE == objectStatus.objectType)
      {
        strBuilder.append(OSCUIMessages.DB_INFO_CACHE_UNSUPPORT_DB_CM_MODE);
      }
    }
    strBuilder.append(OSCUIMessages.DB_INFO_CACHE_ENABLE_ACTION);
    return strBuilder.toString();
  }

  /**
   * Expects detail to be a List of table names (or null). Each of MISSING, INCORRECT and
   * OLD_VERSION has two message IDs: one with only the component name, used when no names are
   * known, and one with names plus component. Any other status adds nothing.
   */
  private void AddTableFailedReason(StringBuilder strBuilder, DBObjectStatus objectStatus,
      String componentName)
  {
    // For example, a detail of [T1, T2] gives "T1, T2", and null or an empty list gives "".
    String tableNames = getName((List<String>) objectStatus.detail);
    if (DBObjectStatusType.MISSING == objectStatus.objectStatusType)
    {
      if ("".equals(tableNames))
      {
        loadMessage(strBuilder, "99010525", new String[]{componentName});
      }
      else
      {
        loadMessage(strBuilder, "99010521", new String[]{tableNames, componentName});
      }
    }
    if (DBObjectStatusType.INCORRECT == objectStatus.objectStatusType)
    {
      if ("".equals(tableNames))
      {
        loadMessage(strBuilder, "99010526", new String[]{componentName});
      }
      else
      {
        loadMessage(strBuilder, "99010522", new String[]{tableNames, componentName});
      }
    }
    if (DBObjectStatusType.OLD_VERSION == objectStatus.objectStatusType)
    {
      if ("".equals(tableNames))
      {
        loadMessage(strBuilder, "99010527", new String[]{componentName});
      }
      else
      {
        loadMessage(strBuilder, "99010523", new String[]{tableNames, componentName});
      }
    }
  }

  private StringBuilder loadMessage(StringBuilder failedReasonBuilder, String msgID, String[] tokens)
  {
    failedReasonBuilder.append(GUIUtil.getOSCMessage(msgID, tokens));
    return failedReasonBuilder;
  }

  /**
   * Returns the progress object's list, which is the initial empty list if the dialog run failed
   * or was cancelled before the lookup completed.
   */
  private List<DBObjectStatus> scheduleCheckJob(String componentID, final Connection conn)
  {
    final CheckDBStatusProgress progress = new CheckDBStatusProgress(componentID, conn);

    // ProgressMonitorDialog must be created on the UI thread, and syncExec keeps this method
    // waiting until the dialog has finished.
    Display.getDefault().syncExec(new Runnable() {
      public void run()
      {
        ProgressMonitorDialog connDialog = new ProgressMonitorDialog(GUIUtil.getShell());
        try
        {
          // fork=true runs the progress runnable off the UI thread while the dialog keeps the UI
          // responsive, and cancelable=true enables the Cancel button polled in
          // CheckDBStatusProgress.
          connDialog.run(true, true, progress);
        }
        catch (Exception e)
        {
          // Failures are only traced; the caller then reads whatever results hold.
          if (GUIUtil.isTraceEnabled())
            GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "scheduleCheckJob",
                "Failed to get database status.");
        }
      }
    });
    final List<DBObjectStatus> results = progress.getResults();
    return results;
  }

  /**
   * Joins the names with ", ". For example, [A, B] first builds "A, B, " and the last two
   * characters are then cut, giving "A, B".
   */
  private String getName(List<String> nameList)
  {
    if (nameList == null || nameList.isEmpty())
    {
      return "";
    }
    StringBuilder sbuBuilder = new StringBuilder();
    for (Iterator iterator = nameList.iterator(); iterator.hasNext();)
    {
      String name = (String) iterator.next();
      sbuBuilder.append(name).append(", ");
    }
    String names = sbuBuilder.toString();
    if (names.length() > 0)
    {
      // drop the trailing ", " separator
      names = names.substring(0, names.length() - 2);
    }
    return names;
  }

  /**
   * A warning-style MessageDialog with only an OK button, made resizable so long lists of reasons
   * can be read.
   */
  class DBInfoWarningDialog extends MessageDialog
  {
    public DBInfoWarningDialog(String warningMessage)
    {
      super(GUIUtil.getShell(), OSCUIMessages.DB_INFO_CACHE_DB_STATUS, null,
          warningMessage, MessageDialog.WARNING,
          new String[]{IDialogConstants.OK_LABEL}, 0);
    }

    protected boolean isResizable()
    {
      return true;
    }
  }

  class CheckDBStatusJob extends Job
  {
    private String componentID;
    private Connection conn;
    private volatile List<DBObjectStatus> results = Collections.EMPTY_LIST;

    private volatile boolean getDBCacheJobFinished = false;

    public CheckDBStatusJob(String componentID, Connection conn)
    {
      super(OSCUIMessages.DB_INFO_CACHE_GET_DB_STATUS);
      this.componentID = componentID;
      this.conn = conn;
    }

    protected IStatus run(IProgressMonitor monitor)
    {
      try
      {
        results = DBInfoCache.getComponentStatus(componentID, conn, qualifier);
      }
      catch (ConnectionFailException e)
      {
        OSCMessageDialog.showErrorDialog(e);
        if (GUIUtil.isTraceEnabled())
          GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "run", "Failed to check database status");
      }
      catch (OSCSQLException e)
      {
        OSCMessageDialog.showErrorDialog(e);
        if (GUIUtil.isTraceEnabled())
          GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "run", "Failed to check database status");
      }
      catch (DSOEException e)
      {
        OSCMessageDialog.showErrorDialog(e);
        if (GUIUtil.isTraceEnabled())
          GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "run", "Failed to check database status");
      }
      catch (Exception e)
      {
        OSCMessageDialog.showErrorDialog(e);
        if (GUIUtil.isTraceEnabled())
          GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "run", "Failed to check database status");
      }
      finally
      {
        getDBCacheJobFinished = true;
      }
      return Status.OK_STATUS;
    }

    public List<DBObjectStatus> getResults()
    {
      return results;
    }

    public boolean isGetDBCacheJobFinished()
    {
      return getDBCacheJobFinished;
    }
  }

  /**
   * Runs the status lookup in a separate user Job and polls it, so the progress dialog's Cancel
   * can stop waiting without blocking on the database call.
   */
  class CheckDBStatusProgress implements IRunnableWithProgress
  {
    private String componentID;
    private Connection conn;
    /**
     * Volatile because the inner Job's thread writes these fields while the polling thread reads
     * them.
     */
    private volatile List<DBObjectStatus> results = Collections.EMPTY_LIST;
    private volatile boolean getDBCacheJobFinished = false;

    public CheckDBStatusProgress(String componentID, Connection conn)
    {
      this.componentID = componentID;
      this.conn = conn;
    }

    public void run(final IProgressMonitor monitor) throws InvocationTargetException,
        InterruptedException
    {
      // -1 (IProgressMonitor.UNKNOWN) makes the progress bar indeterminate, since the lookup
      // reports no steps.
      monitor.beginTask(OSCUIMessages.DB_INFO_CACHE_GET_DB_STATUS, -1);
      monitor.worked(1);

      Job getDBCacheJob = new Job(OSCUIMessages.DB_INFO_CACHE_GET_DB_STATUS) {
        // This monitor parameter is the Job's own and hides the dialog's monitor.
        protected IStatus run(IProgressMonitor monitor)
        {
          // On any exception an error dialog is shown and results keep the empty list, so the
          // caller sees no problems.
          try
          {
            results = DBInfoCache.getComponentStatus(componentID, conn, qualifier);
          }
          catch (ConnectionFailException e)
          {
            OSCMessageDialog.showErrorDialog(e);
            if (GUIUtil.isTraceEnabled())
              GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "CheckDBStatusProgress",
                  "Failed to check database status");
          }
          catch (OSCSQLException e)
          {
            OSCMessageDialog.showErrorDialog(e);
            if (GUIUtil.isTraceEnabled())
              GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "CheckDBStatusProgress",
                  "Failed to check database status");
          }
          catch (DSOEException e)
          {
            OSCMessageDialog.showErrorDialog(e);
            if (GUIUtil.isTraceEnabled())
              GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "CheckDBStatusProgress",
                  "Failed to check database status");
          }
          catch (Exception e)
          {
            OSCMessageDialog.showErrorDialog(e);
            if (GUIUtil.isTraceEnabled())
              GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "CheckDBStatusProgress",
                  "Failed to check database status");
          }
          finally
          {
            // Set in finally so the polling loop ends on failure as well as success.
            getDBCacheJobFinished = true;
          }
          return Status.OK_STATUS;
        }
      };
      // A user job is shown in the Progress view as started by the user.
      getDBCacheJob.setUser(true);
      getDBCacheJob.schedule();

      // Checks completion once a second; a cancel is noticed only after the sleep, so there can be
      // a delay of up to one second.
      while (true)
      {
        if (getDBCacheJobFinished)
        {
          monitor.done();
          return;
        }
        Thread.sleep(1000);
        if (monitor.isCanceled())
        {
          // Cancelling the Job does not interrupt a lookup already running. Results keep the empty
          // list unless the lookup finished during the last sleep.
          getDBCacheJob.cancel();
          // Clears the shared flag, so later check() calls return true without asking again.
          isUserLikeToCheck = false;
          return;
        }
      }
    }

    public List<DBObjectStatus> getResults()
    {
      return results;
    }

  }

  /**
   * Runs the status lookup for checkDBStatusWithJob and stores the result for reading after the
   * job has been joined.
   */
  class CheckDBStatusThread extends OSCUserThread
  {
    private String componentID;
    private Connection conn;
    private List<DBObjectStatus> results = Collections.EMPTY_LIST;

    public CheckDBStatusThread(String componentID, Connection conn)
    {
      this.componentID = componentID;
      this.conn = conn;
    }

    public void run()
    {
      try
      {
        this.results = DBInfoCache.getComponentStatus(componentID, conn, qualifier);
      }
      catch (Throwable t0)
      {
        // The instanceof tests below form an else-if chain, most specific type first, so only the
        // first matching branch shows an error dialog.
        Throwable t1 = ExceptionMapper.mapException(t0);
        if (t1 instanceof ConnectionFailException)
        {
          OSCMessageDialog.showErrorDialog((ConnectionFailException) t1);
          if (GUIUtil.isTraceEnabled())
            GUIUtil.exceptionTraceOnly(t1, CLASS_NAME, "run",
                "Failed to check database status");
        }
        else if (t1 instanceof OSCSQLException)
        {
          if (GUIUtil.isTraceEnabled())
            GUIUtil.exceptionTraceOnly(t1, CLASS_NAME, "run",
                "Failed to check database status");

          OSCMessageDialog.showErrorDialog((OSCSQLException) t1);
        }
        else if (t1 instanceof DSOEException)
        {
          OSCMessageDialog.showErrorDialog((DSOEException) t1);

          if (GUIUtil.isTraceEnabled())
            GUIUtil.exceptionTraceOnly(t1, CLASS_NAME, "run",
                "Failed to check database status");
        }
        else if (t1 instanceof Exception)
        {
          OSCMessageDialog.showErrorDialog((Exception) t1);

          if (GUIUtil.isTraceEnabled())
            GUIUtil.exceptionTraceOnly(t1, CLASS_NAME, "run",
                "Failed to check database status");
        }
      }

      // Reached after both success and handled failure, so the caller is always notified.
      getCaller().notify(new Notification());
    }

    public List<DBObjectStatus> getResults()
    {
      return results;
    }
  }

  /**
   * Same outcome rules as check(), but with no progress dialog and no cancel, and it ignores the
   * isUserLikeToCheck flag.
   */
  public boolean checkDBStatusWithJob(String componentID, Connection conn)
  {

    CheckDBStatusThread checkDBStatusThread = new CheckDBStatusThread(componentID, conn);

    OSCJobHandler checkDBStatusJob = new OSCJobHandler("", checkDBStatusThread);
    // A system job, so it is not shown to the user as a user-started task.
    checkDBStatusJob.setUser(false);
    checkDBStatusJob.schedule();

    try
    {
      // Blocks the calling thread until the lookup thread finishes; if the join fails, it is
      // traced and the current results are read anyway.
      checkDBStatusJob.join();
    }
    catch (Exception e)
    {
      if (GUIUtil.isTraceEnabled())
        GUIUtil.exitTraceOnly(CLASS_NAME, "run", "failed to join explain thread");
    }

    final List<DBObjectStatus> results = checkDBStatusThread.getResults();
    if (results == null || results.isEmpty())
    {
      return true;
    }
    if (!results.isEmpty())
    {
      Display.getDefault().syncExec(new Runnable() {
        public void run()
        {
          DBInfoWarningDialog dialog = new DBInfoWarningDialog(getWarningMessage(results));
          dialog.open();
        }
      });
    }
    return results.isEmpty();
  }

}
