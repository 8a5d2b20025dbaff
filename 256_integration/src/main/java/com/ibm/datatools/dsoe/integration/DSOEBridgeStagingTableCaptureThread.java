/*
 * Runs, on its own thread, a capture of SQL statements from a staging table into a named workload
 * on the monitor database, and records failures as errors on that workload. run() connects to the
 * monitor database and looks up the workload. It then builds the staging connection on the
 * workbench UI thread and checks the staging database type, version, privileges and table format
 * before reading statements through a filter. The statements become a workload source that is
 * saved, imported under the workload name and optionally explained, after which the staging rows
 * may be deleted. Most failures end run() early with a CAPTURE_FAILED token and a reason code,
 * recorded through a freshly reconnected monitor connection.
 */
package com.ibm.datatools.dsoe.integration;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLCollectionFromStagingTable;
import com.ibm.datatools.dsoe.common.input.SQLCollectionGenerator;
import com.ibm.datatools.dsoe.common.input.SQLCollectionGeneratorLUW;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.integration.utils.StagingTableValidator;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadGranularityType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.ui.PlatformUI;

/**
 * Holds the monitor settings given at construction and the staging settings built during run().
 * Fields written inside syncExec runnables are read by this thread after syncExec has returned.
 */
public class DSOEBridgeStagingTableCaptureThread extends Thread {

  /**
   * Class name passed to the Tracer calls so that trace records can be attributed to this thread.
   */
  static final String className = DSOEBridgeStagingTableCaptureThread.class.getName();
  /**
   * Capture settings keyed by name, such as stagingTableSchema, workloadID, workload_name and the
   * staging connection fields; the YES options are compared after upper-casing, so yes and Yes
   * also count.
   */
  private Map<String, String> inputParameters;
  /**
   * Monitor connection settings; reconnectToMonitorDB() replaces them and sets them to null when
   * the silent reconnect throws.
   */
  private ConnectionInfo monConnInfo;
  /**
   * Monitor database type: 1 turns on the LUW paths through isWCCOnLUW and the LUW explain task,
   * and 0 selects the ZOS explain type in createExplainTask.
   */
  private int monDBType = -1;
  /**
   * Profile and credentials are kept so that the monitor connection can be rebuilt silently after
   * a failure.
   */
  private IConnectionProfile monConnProfile;
  private String monUserID;
  private String monPassword;
  /**
   * Staging connection settings, written by the runnable that run() hands to the UI thread; null
   * after a setup failure.
   */
  private ConnectionInfo stagingTableConnInfo;
  /**
   * Set by that runnable when setup throws, and tested together with stagingTableConnInfo.
   */
  private boolean stagingTableConnectionErrorOccured = false;
  /**
   * Decoded from the stagingTableDBType parameter: ZOS is 0, LUW is 1 and DERBY is 2; any other
   * string leaves -1.
   */
  private int stagingTableDBType = -1;
  private boolean isStagingDBLUW;
  private boolean isStagingDBZOS;
  private boolean isStagingDBDERBY;
  /**
   * True when the monitor type is 1. It chooses the filter type, the SQL collection generator, the
   * source type and the import granularity, independently of the staging type.
   */
  private boolean isWCCOnLUW;

  /**
   * Only stores the monitor settings. The staging side is built later in run() from
   * inputParameters, so construction opens no connection.
   */
  public DSOEBridgeStagingTableCaptureThread(Map<String, String> inputParameters,
      ConnectionInfo monConnInfo, int monDBType, IConnectionProfile monConnProfile, String monUserID,
      String monPassword) {
    this.inputParameters = inputParameters;
    this.monConnInfo = monConnInfo;
    this.monDBType = monDBType;
    this.monConnProfile = monConnProfile;
    this.monUserID = monUserID;
    this.monPassword = monPassword;
    this.isWCCOnLUW = (this.monDBType == 1);
  }

  /**
   * Steps run strictly in order because each one relies on the one before: monitor connection,
   * workload lookup, staging setup, type and version checks, privilege checks, table format,
   * statement fetch, save, import, explain and delete.
   */
  public void run() {

    // Becomes true on any failure. Besides the early returns, it gates the explain step and
    // decides whether the RC800 report is written after the import.
    boolean errorOccured = false;

    String stagingTableSchema = this.inputParameters.get("stagingTableSchema");
    String workloadID = this.inputParameters.get("workloadID");
    String workloadName = this.inputParameters.get("workload_name");
    final String stagingTableDBConnectionProfileName =
        this.inputParameters.get("stagingTableDBConnectionProfileName");
    final String stagingTableDBServerName = this.inputParameters.get("stagingTableDBServerName");
    String stagingTableDBPortNumberStr = this.inputParameters.get("stagingTableDBPortNumber");
    final String stagingTableDBName = this.inputParameters.get("stagingTableDBName");
    final String stagingTableDBUsername = this.inputParameters.get("stagingTableDBUsername");
    final String stagingTableDBPassword = this.inputParameters.get("stagingTableDBPassword");
    final String stagingTableDBType = this.inputParameters.get("stagingTableDBType");
    final String stagingTableDBJDBCOptions = this.inputParameters.get("stagingTableDBJDBCOptions");
    final String providerID = this.inputParameters.get("providerID");
    String collectExistingExplain = this.inputParameters.get("collectExistingExplain");
    String deleteStagingDataOnSuccessfulCapture =
        this.inputParameters.get("deleteStagingDataOnSuccessfulCapture");

    Connection monitorDBconn = null;
    Connection stagingTableDBconn = null;

    Workload userWorkload = null;
    // Parts of the error report: token1 and token2 are set for each failure, while token3 and
    // token4 stay null in every report.
    int msgID = 0;
    String token1 = null;
    String token2 = null;
    String token3 = null;
    String token4 = null;
    String[] errorTokens;

    // A failed first connection is reported as RC200 only after a silent reconnect, because the
    // workload has to be looked up on a working connection before an error can be added to it.
    try {
      monitorDBconn = ConnectionFactory.buildConnection(this.monConnInfo);
    } catch (ConnectionFailException ex) {
      errorOccured = true;
      if (Tracer.isEnabled()) {
        Tracer.exception(1, className, "run", ex);
      }
      monitorDBconn = reconnectToMonitorDB();
      if (monitorDBconn == null) {
        if (Tracer.isEnabled()) {
          Tracer.trace(1, className, "run",
              "RE-CONNECTION TO MONITOR DATABASE FAILED.  Bailing Out..");
        }
        return;
      }

      userWorkload = getUserWorkload(monitorDBconn, workloadName);
      token1 = "CAPTURE_FAILED";
      token2 = "RC200";
      errorTokens = new String[] {token1, token2, token3, token4};
      msgID = Integer.parseInt("99040126");
      // Example: the recorded description reads "Staging Table: CAPTURE_FAILED, reason_code:
      // RC200".
      String description = "Staging Table: " + token1 + ", reason_code: " + token2;
      if (userWorkload != null) {
        userWorkload.addError(errorTokens, msgID, description);
      }
      return;
    }

    // The workload must already exist under workload_name, because it is the object that receives
    // the error reports.
    userWorkload = getUserWorkload(monitorDBconn, workloadName);

    // A missed lookup is retried once, reconnecting only when no connection exists. A second miss
    // returns without recording anything, since there is no workload to attach the error to.
    if (userWorkload == null) {
      // Re-connect to monitor DB
      if (monitorDBconn == null) {
        monitorDBconn = reconnectToMonitorDB();
      }

      if (monitorDBconn == null) {
        if (Tracer.isEnabled()) {
          Tracer.trace(1, className, "run",
              "RE-CONNECTION TO MONITOR DATABASE FAILED.  Bailing Out..");
        }
        return;
      } else {
        userWorkload = getUserWorkload(monitorDBconn, workloadName);
        if (userWorkload == null) {
          if (Tracer.isEnabled()) {
            Tracer.trace(1, className, "run",
                "RE-CONNECTION TO MONITOR DATABASE FAILED.  Bailing Out..");
          }
          return;
        }
      }
    }

    // Collects the statements read from the staging table; it stays empty when the collection is
    // not a SQLCollectionFromStagingTable.
    List<SQL> sqlobjList = new ArrayList<SQL>();
    // The schema and workload ID conditions feed both the filter that reads the staging table and
    // the workload source definition saved later.
    List<Condition> conds = new ArrayList<Condition>();
    conds.add(new Condition("@@QUALIFIER@@", "=", stagingTableSchema));
    conds.add(new Condition("WORKLOAD_ID", "=", workloadID));

    // Example: "luw" is upper-cased to LUW and gives 1, so isStagingDBLUW becomes true. An
    // unrecognised value such as "oracle" leaves -1, and all three flags are false.
    if ("ZOS".equals(stagingTableDBType.toUpperCase())) {
      this.stagingTableDBType = 0;
    } else if ("LUW".equals(stagingTableDBType.toUpperCase())) {
      this.stagingTableDBType = 1;
    } else if ("DERBY".equals(stagingTableDBType.toUpperCase())) {
      this.stagingTableDBType = 2;
    }

    this.isStagingDBLUW = (this.stagingTableDBType == 1);
    this.isStagingDBZOS = (this.stagingTableDBType == 0);
    this.isStagingDBDERBY = (this.stagingTableDBType == 2);

    // Final copies, because the anonymous Runnable below may only capture final or effectively
    // final locals.
    final String stagingTBDBConnectionProfileName = stagingTableDBConnectionProfileName;
    final int stagingTBDBTYPE = this.stagingTableDBType;
    final String stagingTBDBServer = stagingTableDBServerName;
    final String stagingTBDBName = stagingTableDBName;
    final String stagingTBPort = stagingTableDBPortNumberStr;
    final String stagingTBProviderID = providerID;
    final String stagingTBDBUsername = stagingTableDBUsername;
    final String stagingTBDBPassword = stagingTableDBPassword;
    final String stagingTBJDBCOptions = stagingTableDBJDBCOptions;

    // syncExec runs the setup on the workbench display thread and blocks until it finishes, so
    // stagingTableConnInfo and the error flag are settled before they are tested below.
    PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

      public void run() {

        try {
          stagingTableConnInfo = IntUtil.setupConnection(stagingTBDBConnectionProfileName,
              stagingTBDBTYPE, stagingTBDBServer, stagingTBDBName, stagingTBPort, stagingTBProviderID,
              stagingTBDBUsername, stagingTBDBPassword, stagingTBJDBCOptions);
        } catch (Exception e) {
          // Any exception from setup leaves the connection info null and raises the flag, which
          // run() then reports as RC500.
          stagingTableConnectionErrorOccured = true;
          stagingTableConnInfo = null;
          if (Tracer.isEnabled()) {
            Tracer.exception(1, DSOEBridgeStagingTableCaptureThread.className, "run", e);
          }
          e.printStackTrace();
        }

      }
    });

    // Setup staging table connection.
    if (stagingTableConnInfo == null || this.stagingTableConnectionErrorOccured) {
      // A null result and a thrown setup are both reported as RC500. The monitor is reconnected
      // first, so the error lands on a freshly fetched workload.
      errorOccured = true;

      if (Tracer.isEnabled()) {
        Tracer.trace(1, className, "run",
            "Connection to staging table database failed.");
      }
      userWorkload = reconnectAndGetWorkload(workloadName);
      token1 = "CAPTURE_FAILED";
      token2 = "RC500";
      errorTokens = new String[] {token1, token2, token3, token4};
      msgID = Integer.parseInt("99040126");
      String description = "Staging Table: " + token1 + ", reason_code: " + token2;
      if (userWorkload != null) {
        userWorkload.addError(errorTokens, msgID, description);
      }
      return;

    }

    // Settings that exist but cannot open a connection are also reported as RC500.
    try {
      stagingTableDBconn = ConnectionFactory.buildConnection(this.stagingTableConnInfo);
    } catch (ConnectionFailException ex) {
      errorOccured = true;
      if (Tracer.isEnabled()) {
        Tracer.exception(1, className, "run", ex);
      }
      userWorkload = reconnectAndGetWorkload(workloadName);
      token1 = "CAPTURE_FAILED";
      token2 = "RC500";
      errorTokens = new String[] {token1, token2, token3, token4};
      msgID = Integer.parseInt("99040126");
      String description = "Staging Table: " + token1 + ", reason_code: " + token2;
      if (userWorkload != null) {
        userWorkload.addError(errorTokens, msgID, description);
      }
      return;
    }

    // check the staging table DB type again to verify
    if (this.stagingTableDBType == 0
        && !ConnectionFactory.isDBZOS(this.stagingTableConnInfo)
        || this.stagingTableDBType == 1
            && !ConnectionFactory.isDB2LUW(this.stagingTableConnInfo)) {
      // Because && binds tighter than ||, this is reached for type 0 without a z/OS connection or
      // type 1 without an LUW connection. DERBY and unknown types are not re-checked here and go
      // on to the version test.
      errorOccured = true;

      if (Tracer.isEnabled()) {
        Tracer.trace(1, className, "run",
            "Staging table database type does not match with actual Staging Table connection.");
      }
      userWorkload = reconnectAndGetWorkload(workloadName);
      token1 = "CAPTURE_FAILED";
      token2 = "RC100";
      errorTokens = new String[] {token1, token2, token3, token4};
      msgID = Integer.parseInt("99040126");
      String description = "Staging Table: " + token1 + ", reason_code: " + token2;
      if (userWorkload != null) {
        userWorkload.addError(errorTokens, msgID, description);
      }
      return;
    }

    // Reports RC600. A type of -1 passes the mismatch check above, but
    // isStagingTableDBVersionSupported returns false for it, so it ends here.
    if (stagingTableDBconn == null
        || !isStagingTableDBVersionSupported(stagingTableDBconn, this.stagingTableDBType)) {
      errorOccured = true;
      if (Tracer.isEnabled()) {
        Tracer.trace(1, className, "run",
            "Staging table database version is not supported.");
      }
      userWorkload = reconnectAndGetWorkload(workloadName);
      token1 = "CAPTURE_FAILED";
      token2 = "RC600";
      errorTokens = new String[] {token1, token2, token3, token4};
      msgID = Integer.parseInt("99040126");
      String description = "Staging Table: " + token1 + ", reason_code: " + token2;
      if (userWorkload != null) {
        userWorkload.addError(errorTokens, msgID, description);
      }
      return;
    } else {
      // A missing select privilege, a missing delete privilege when deletion is requested, and a
      // bad table format all report RC600, the same code as an unsupported version.
      if (!doesUserHasSelectPrivilege(stagingTableDBconn, this.stagingTableDBType,
          stagingTableSchema)) {
        errorOccured = true;
        if (Tracer.isEnabled()) {
          Tracer.trace(1, className, "run",
              "User does not have select privilege on staging table.");
        }
        userWorkload = reconnectAndGetWorkload(workloadName);
        token1 = "CAPTURE_FAILED";
        token2 = "RC600";
        errorTokens = new String[] {token1, token2, token3, token4};
        msgID = Integer.parseInt("99040126");
        String description = "Staging Table: " + token1 + ", reason_code: " + token2;
        if (userWorkload != null) {
          userWorkload.addError(errorTokens, msgID, description);
        }
        return;
      }

      // Delete access is probed only when deleteStagingDataOnSuccessfulCapture is YES in any
      // letter case, so a capture without deletion needs only select access.
      if ((deleteStagingDataOnSuccessfulCapture != null) && ("YES"
          .equals(deleteStagingDataOnSuccessfulCapture.toUpperCase()))
          && !doesUserHasDeletePrivilege(stagingTableDBconn, this.stagingTableDBType,
              stagingTableSchema)) {
        errorOccured = true;
        if (Tracer.isEnabled()) {
          Tracer.trace(1, className, "run",
              "deleteStagingDataOnSuccessfulCapture=YES but user does not have delete privilege on staging table.");
        }
        userWorkload = reconnectAndGetWorkload(workloadName);
        token1 = "CAPTURE_FAILED";
        token2 = "RC600";
        errorTokens = new String[] {token1, token2, token3, token4};
        msgID = Integer.parseInt("99040126");
        String description = "Staging Table: " + token1 + ", reason_code: " + token2;
        if (userWorkload != null) {
          userWorkload.addError(errorTokens, msgID, description);
        }
        return;
      }

      // The dialect string follows the staging flags; by this point the type is 0, 1 or 2, because
      // -1 has already failed the version check.
      StagingTableValidator tableFormatValidator =
          new StagingTableValidator(stagingTableDBconn, stagingTableSchema,
              this.isStagingDBLUW ? "db2luw" : (this.isStagingDBZOS ? "db2zos"
                  : (this.isStagingDBDERBY ? "derby" : "unknown")));
      boolean formatValid = tableFormatValidator.checkTables();
      if (!formatValid) {
        errorOccured = true;
        if (Tracer.isEnabled()) {
          Tracer.trace(1, className, "run",
              "Staging table format is invalid.");
        }
        userWorkload = reconnectAndGetWorkload(workloadName);
        token1 = "CAPTURE_FAILED";
        token2 = "RC600";
        errorTokens = new String[] {token1, token2, token3, token4};
        msgID = Integer.parseInt("99040126");
        String description = "Staging Table: " + token1 + ", reason_code: " + token2;
        if (userWorkload != null) {
          userWorkload.addError(errorTokens, msgID, description);
        }
        return;
      }

      // Create predefined filter
      SQLCollection sqlCol = null;
      try {
        // The filter type and the generator below are chosen by the monitor type, not by the
        // staging type.
        Filter filter =
            FilterManager
                .createFilter(
                    this.isWCCOnLUW
                        ? FilterType.STAGINGTABLE
                        : FilterType.STAGINGTABLE_ZOS,
                    conds);
        // Example: with type LUW, workload ID 42 and provider P1, the description is "LUW staging
        // source for workload ID 42 from P1"; the raw parameter string is used, not its
        // upper-cased form.
        filter.setDescription(stagingTableDBType + " staging source for workload ID " + workloadID
            + " from " + providerID);

        sqlCol = (this.isWCCOnLUW) ? SQLCollectionGeneratorLUW.create(
            stagingTableDBconn, filter) : SQLCollectionGenerator.create(
            stagingTableDBconn, filter);
      } catch (Throwable ex) {
        // Throwable is caught so that errors as well as exceptions from filter creation or
        // collection generation are reported as RC700 instead of escaping run().
        errorOccured = true;

        if (Tracer.isEnabled()) {
          Tracer.trace(1, className, "run",
              "Failed to fetch SQL statements from staging table.");
        }
        userWorkload = reconnectAndGetWorkload(workloadName);
        token1 = "CAPTURE_FAILED";
        token2 = "RC700";
        errorTokens = new String[] {token1, token2, token3, token4};
        msgID = Integer.parseInt("99040126");
        String description = "Staging Table: " + token1 + ", reason_code: " + token2;
        if (userWorkload != null) {
          userWorkload.addError(errorTokens, msgID, description);
        }
        return;
      }

      // A null collection is treated the same as a failed fetch.
      if (sqlCol == null) {
        errorOccured = true;

        if (Tracer.isEnabled()) {
          Tracer.trace(1, className, "run",
              "Failed to fetch SQL statements from staging table.");
        }
        userWorkload = reconnectAndGetWorkload(workloadName);
        token1 = "CAPTURE_FAILED";
        token2 = "RC700";
        errorTokens = new String[] {token1, token2, token3, token4};
        msgID = Integer.parseInt("99040126");
        String description = "Staging Table: " + token1 + ", reason_code: " + token2;
        if (userWorkload != null) {
          userWorkload.addError(errorTokens, msgID, description);
        }
        return;
      }

      // Only a staging-table collection is iterated and closed. Any other non-null collection is
      // skipped, and the workload is then saved with an empty statement list.
      if ((sqlCol != null) && (sqlCol instanceof SQLCollectionFromStagingTable)) {
        SQLIterator itr = ((SQLCollectionFromStagingTable) sqlCol).iterator();

        String sql = "";
        SQL sqlobj = null;

        // An empty collection counts as a failure (RC700) rather than producing an empty workload.
        if (!itr.hasNext()) {
          errorOccured = true;
          if (Tracer.isEnabled()) {
            Tracer.trace(1, className, "run",
                "No SQL statements fetched from staging table.");
          }
          userWorkload = reconnectAndGetWorkload(workloadName);
          token1 = "CAPTURE_FAILED";
          token2 = "RC700";
          errorTokens = new String[] {token1, token2, token3, token4};
          msgID = Integer.parseInt("99040126");
          String description = "Staging Table: " + token1 + ", reason_code: " + token2;
          if (userWorkload != null) {
            userWorkload.addError(errorTokens, msgID, description);
          }
          return;
        }

        // Statements with null or empty text are dropped, and the rest keep their iteration order.
        while (itr.hasNext()) {

          sqlobj = itr.next();
          sql = sqlobj.getText();

          if (sql != null && sql.length() > 0) {
            sqlobjList.add(sqlobj);
          }
        }
        // The collection is closed only after the iterator is drained. A close failure is still
        // reported as RC700 even though the statements were read.
        try {
          sqlCol.close();
        } catch (DSOEException ex) {
          errorOccured = true;

          if (Tracer.isEnabled()) {
            Tracer.exception(1, className, "run", ex);
          }
          userWorkload = reconnectAndGetWorkload(workloadName);
          token1 = "CAPTURE_FAILED";
          token2 = "RC700";
          errorTokens = new String[] {token1, token2, token3, token4};
          msgID = Integer.parseInt("99040126");
          String description = "Staging Table: " + token1 + ", reason_code: " + token2;
          if (userWorkload != null) {
            userWorkload.addError(errorTokens, msgID, description);
          }
          return;
        }
      }

      String filterName = null;
      // The source type matches the filter type chosen above, so LUW monitors get STAGINGTABLE and
      // others get STAGINGTABLE_ZOS.
      Queries2WorkloadSourceDef.SourceType type =
          (this.isWCCOnLUW) ? Queries2WorkloadSourceDef.SourceType.STAGINGTABLE
              : Queries2WorkloadSourceDef.SourceType.STAGINGTABLE_ZOS;

      // A single source definition carries the conditions and the fetched statements;
      // saveAsWorkload turns the list into the path that importWorkload reads.
      Queries2WorkloadSourceDef sourceDefs =
          new Queries2WorkloadSourceDef(type, conds, sqlobjList, filterName);
      List<Queries2WorkloadSourceDef> sourceDefsList =
          new ArrayList<Queries2WorkloadSourceDef>();
      sourceDefsList.add(sourceDefs);

      // The workload name doubles as its description, and collectExplain is always set to true.
      Properties workloadAttrs = new Properties();
      workloadAttrs.setProperty("description", workloadName);
      workloadAttrs.setProperty("collectExplain", "true");
      String pathToWorkloadFile = null;
      try {
        pathToWorkloadFile =
            WorkloadControlCenterFacade.saveAsWorkload(monitorDBconn, sourceDefsList,
                workloadAttrs);
      } catch (Exception ex) {
        // A save failure is reported as RC800, the same code used for import, explain and delete
        // failures.
        errorOccured = true;
        if (Tracer.isEnabled()) {
          Tracer.exception(1, className, "run", ex);
        }
        userWorkload = reconnectAndGetWorkload(workloadName);
        token1 = "CAPTURE_FAILED";
        token2 = "RC800";
        errorTokens = new String[] {token1, token2, token3, token4};
        msgID = Integer.parseInt("99040126");
        String description = "Staging Table: " + token1 + ", reason_code: " + token2;
        if (userWorkload != null) {
          userWorkload.addError(errorTokens, msgID, description);
        }
        return;
      }

      if (Tracer.isEnabled()) {
        Tracer.trace(1, className, "run",
            "Workload " + workloadName + " has been defined.");
      }

      if (DSOEConstants.QmIntManMadeError2) {
        pathToWorkloadFile =
            null; /* To simulate an error injection */
      }

      // Import granularity also follows the monitor type: DEF_STMTS_ANALYZEINFO on LUW and
      // DEF_STMTS_RUNTIMEINFO otherwise.
      try {
        Workload wl =
            WorkloadControlCenterFacade.importWorkload(monitorDBconn, workloadName,
                pathToWorkloadFile,
                (this.isWCCOnLUW) ? WorkloadGranularityType.DEF_STMTS_ANALYZEINFO
                    : WorkloadGranularityType.DEF_STMTS_RUNTIMEINFO);

        if (Tracer.isEnabled()) {
          Tracer.trace(1, className, "run",
              "Workload " + workloadName + " has been created. Status = "
                  + wl.getStatus().toString());
        }

        // Explain runs only when nothing has failed so far and collectExistingExplain is YES. The
        // task is run synchronously on this thread by calling run() on it directly, so the status
        // traced afterwards reflects the finished task.
        if (!errorOccured && wl != null && collectExistingExplain != null
            && "YES".equals(collectExistingExplain.toUpperCase())) {
          Task task = createExplainTask(wl, monitorDBconn);
          if (task != null) {
            ((Runnable) task).run();
            Tracer.trace(1, className, "run",
                "Explain task has completed. Status = " + wl.getStatus().toString());
          }
        }
      } catch (DuplicateNameException ex) {
        // Each import or explain exception is only traced and flagged here. The flag drives the
        // single RC800 report below, so the exception type does not change the reason code.
        errorOccured = true;
        if (Tracer.isEnabled()) {
          Tracer.exception(1, className, "run", ex);
        }
      } catch (DataAccessException ex) {
        errorOccured = true;
        if (Tracer.isEnabled()) {
          Tracer.exception(1, className, "run", ex);
        }
      } catch (ResourceNotFoundException ex) {
        errorOccured = true;
        if (Tracer.isEnabled()) {
          Tracer.exception(1, className, "run", ex);
        }
      } catch (InSufficientPrivilegeException ex) {
        errorOccured = true;
        if (Tracer.isEnabled()) {
          Tracer.exception(1, className, "run", ex);
        }
      } catch (XMLParserFailException ex) {
        errorOccured = true;
        if (Tracer.isEnabled()) {
          Tracer.exception(1, className, "run", ex);
        }
      } catch (DSOEException ex) {
        errorOccured = true;
        if (Tracer.isEnabled()) {
          Tracer.exception(1, className, "run", ex);
        }
      } catch (Exception ex) {
        errorOccured = true;
        if (Tracer.isEnabled()) {
          Tracer.exception(1, className, "run", ex);
        }
      }

      // Import and explain failures are written to the workload as RC800 after a monitor
      // reconnect.
      if (errorOccured) {
        errorOccured = true;
        if (Tracer.isEnabled()) {
          Tracer.trace(1, className, "run", "sqlCol.close() failed.");
        }
        userWorkload = reconnectAndGetWorkload(workloadName);
        token1 = "CAPTURE_FAILED";
        token2 = "RC800";
        errorTokens = new String[] {token1, token2, token3, token4};
        msgID = Integer.parseInt("99040126");
        String description = "Staging Table: " + token1 + ", reason_code: " + token2;
        if (userWorkload != null) {
          userWorkload.addError(errorTokens, msgID, description);
        }
        return;
      } else {
        // Deletion happens only after a fully successful import, and workloadID must parse as an
        // int here. For example, "42" deletes the QT_STMT rows whose WORKLOAD_ID is 42.
        if ((deleteStagingDataOnSuccessfulCapture != null)
            && ("YES"
                .equals(deleteStagingDataOnSuccessfulCapture.toUpperCase()))) {
          int workloadIDValue = Integer.parseInt(workloadID);
          // The helper returns true on failure, so its result replaces the error flag directly.
          errorOccured =
              deleteStagingDataOnSuccessfulCapture(stagingTableDBconn, stagingTableSchema,
                  workloadIDValue);
        }
      }

      // A failed delete is also reported as RC800, even though the workload has already been
      // imported.
      if (errorOccured) {
        if (Tracer.isEnabled()) {
          Tracer.trace(1, className, "run",
              "delete data from staging table failed.");
        }
        userWorkload = reconnectAndGetWorkload(workloadName);
        token1 = "CAPTURE_FAILED";
        token2 = "RC800";
        errorTokens = new String[] {token1, token2, token3, token4};
        msgID = Integer.parseInt("99040126");
        String description = "Staging Table: " + token1 + ", reason_code: " + token2;
        if (userWorkload != null) {
          userWorkload.addError(errorTokens, msgID, description);
        }
        return;
      }
    }
  }

  /**
   * Runs the silent connect again on the UI thread with the stored profile and credentials,
   * replacing monConnInfo, then builds a new connection from it. It returns null when building the
   * connection throws ConnectionFailException, and never reuses an earlier connection.
   */
  private Connection reconnectToMonitorDB() {
    Connection monitorDBconn = null;
    // Final copies for capture by the anonymous Runnable below.
    final IConnectionProfile monConnProfile = this.monConnProfile;
    final String monUserID = this.monUserID;
    final String monPassword = this.monPassword;

    PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

      public void run() {
        try {
          monConnInfo = IntUtil.silentConnect(monConnProfile, monUserID, monPassword);
        } catch (Exception e) {
          monConnInfo = null;
          if (Tracer.isEnabled()) {
            Tracer.exception(1,
                DSOEBridgeStagingTableCaptureThread.className, "void reconnectToMonitorDB()", e);
          }
          e.printStackTrace();
        }
      }

    });

    try {
      monitorDBconn = ConnectionFactory.buildConnection(this.monConnInfo);
    } catch (ConnectionFailException e) {
      monitorDBconn = null;
      if (Tracer.isEnabled()) {
        Tracer.exception(1, className, "void reconnectToMonitorDB()", e);
      }
    }

    return monitorDBconn;
  }

  /**
   * Looks up the workload by name on the given connection. Every exception, as well as a null
   * result, yields null, so callers only need a null check.
   */
  private Workload getUserWorkload(Connection monitorDBconn, String workloadName) {
    Workload userWorkload = null;
    try {
      userWorkload = WorkloadControlCenterFacade.getWorkload(monitorDBconn, workloadName);
    } catch (ResourceNotFoundException e) {
      userWorkload = null;
      if (Tracer.isEnabled()) {
        Tracer.exception(1, className,
            "Workload getUserWorkload(Connection monitorDBconn, String workloadName)", e);
      }
    } catch (DataAccessException ex) {
      userWorkload = null;
      if (Tracer.isEnabled()) {
        Tracer.exception(1, className,
            "Workload getUserWorkload(Connection monitorDBconn, String workloadName)", ex);
      }
    } catch (Exception e) {
      userWorkload = null;
      if (Tracer.isEnabled()) {
        Tracer.exception(1, className,
            "Workload getUserWorkload(Connection monitorDBconn, String workloadName)", e);
      }
    }

    if (userWorkload == null) {
      if (Tracer.isEnabled())
        Tracer.trace(1, className,
            "Workload getUserWorkload(Connection monitorDBconn, String workloadName)",
            "userWorkload is null after WorkloadControlCenterFacade.getWorkload.");
    }
    return userWorkload;
  }

  /**
   * Called for each reported failure after the first monitor connection. It always opens a new
   * monitor connection before the lookup and returns null when either step fails; callers then
   * skip addError, and the failure is only traced.
   */
  private Workload reconnectAndGetWorkload(String workloadName) {
    Workload userWorkload = null;
    Connection monitorDBconn = null;
    monitorDBconn = reconnectToMonitorDB();
    if (monitorDBconn == null) {
      if (Tracer.isEnabled()) {
        Tracer
            .trace(1,
                className,
                "Workload reconnectAndGetWorkload(Connection monitorDBconn, Workload userWorkload, String workloadName)",
                "RE-CONNECTION TO MONITOR DATABASE FAILED.  Bailing Out..");
      }
      return null;
    } else {
      userWorkload = getUserWorkload(monitorDBconn, workloadName);
      if (userWorkload == null) {
        if (Tracer.isEnabled()) {
          Tracer
              .trace(1,
                  className,
                  "Workload reconnectAndGetWorkload(Connection monitorDBconn, Workload userWorkload, String workloadName)",
                  "RE-CONNECTION TO MONITOR DATABASE FAILED.  Bailing Out..");
        }
        return null;
      }
    }
    return userWorkload;
  }

  /**
   * Returns true for LUW at V9_5FP1 or later, for z/OS when getDBVersion reports 9 or more, and
   * for DERBY unconditionally; any other type is unsupported. Example: a z/OS connection reporting
   * 8 gives false.
   */
  private boolean isStagingTableDBVersionSupported(Connection stagingTableDBconn,
      int stagingTableDBType) {
    boolean isSupported = false;
    if (stagingTableDBType == 1) {
      if (DBUtil.isGreaterEqualThanDB2LUWVersion(stagingTableDBconn, DB2LUWVersion.V9_5FP1)) {
        isSupported = true;
      }
    } else if (stagingTableDBType == 0) {
      int dbVersion = ConnectionFactory.getDBVersion(stagingTableDBconn);
      if (dbVersion >= 9) {
        isSupported = true;
      }
    } else if (stagingTableDBType == 2) {
      isSupported = true;
    }
    return isSupported;
  }

  /**
   * Probes select access with a query whose WHERE 1 = 0 matches no rows, so nothing is read. Only
   * an OSCSQLException whose message contains -551 returns false; any other failure is traced, and
   * the method still returns true.
   */
  private boolean doesUserHasSelectPrivilege(Connection stagingTableDBconn, int stagingTableDBType,
      String stagingTableSchema) {

    boolean hasSelectPrivilege = true;
    // The executor is released in the finally block whatever the outcome of the query.
    DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(stagingTableDBconn);
    String queryString = null;
    // The schema passes through quoteSchemaName before concatenation; the table name QT_STMT is
    // fixed.
    queryString = "SELECT * FROM " + quoteSchemaName(stagingTableSchema) + ".QT_STMT WHERE 1 = 0";

    executor.setSQLStatement(queryString);
    try {
      executor.executeQueryPreparedStmt(null, null);
    } catch (OSCSQLException ose) {
      if (ose.getMessage().contains("-551")) {
        hasSelectPrivilege = false;
        if (Tracer.isEnabled()) {
          Tracer.exception(1,
              className,
              "boolean doesUserHasSelectPrivilege(Connection stagingTableDBconn, int stagingTableDBType, String stagingTableSchema)",
              ose);
        }
      }
    } catch (ConnectionFailException e) {
      e.printStackTrace();
      if (Tracer.isEnabled()) {
        Tracer.exception(1,
            className,
            "boolean doesUserHasSelectPrivilege(Connection stagingTableDBconn, int stagingTableDBType, String stagingTableSchema)",
            e);
      }
    } catch (Exception e) {
      e.printStackTrace();
      if (Tracer.isEnabled()) {
        Tracer.exception(1,
            className,
            "boolean doesUserHasSelectPrivilege(Connection stagingTableDBconn, int stagingTableDBType, String stagingTableSchema)",
            e);
      }
    } finally {
      if (executor != null) {
        SQLExecutorFactory.releaseSQLExecutor(executor);
      }
    }
    return hasSelectPrivilege;
  }

  /**
   * Same probe as the select check, but with a DELETE that matches no rows, so no data changes.
   * Only a message containing -551 gives false.
   */
  private boolean doesUserHasDeletePrivilege(Connection stagingTableDBconn, int stagingTableDBType,
      String stagingTableSchema) {

    boolean hasDeletePrivilege = true;
    DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(stagingTableDBconn);
    String queryString = null;
    queryString = "DELETE FROM " + quoteSchemaName(stagingTableSchema) + ".QT_STMT WHERE 1 = 0";

    executor.setSQLStatement(queryString);
    try {
      executor.executeUpdatePreparedStmt(null, null);
    } catch (OSCSQLException ose) {
      if (ose.getMessage().contains("-551")) {
        hasDeletePrivilege = false;
        if (Tracer.isEnabled()) {
          Tracer.exception(1,
              className,
              "boolean doesUserHasDeletePrivilege(Connection stagingTableDBconn, int stagingTableDBType, String stagingTableSchema)",
              ose);
        }
      }
    } catch (ConnectionFailException e) {
      e.printStackTrace();
      if (Tracer.isEnabled()) {
        Tracer.exception(1,
            className,
            "boolean doesUserHasDeletePrivilege(Connection stagingTableDBconn, int stagingTableDBType, String stagingTableSchema)",
            e);
      }
    } catch (Exception e) {
      e.printStackTrace();
      if (Tracer.isEnabled()) {
        Tracer.exception(1,
            className,
            "boolean doesUserHasDeletePrivilege(Connection stagingTableDBconn, int stagingTableDBType, String stagingTableSchema)",
            e);
      }
    } finally {
      if (executor != null) {
        SQLExecutorFactory.releaseSQLExecutor(executor);
      }
    }
    return hasDeletePrivilege;
  }

  /*
   * Deletes the workload's data from the staging table after a successful capture.
   * 
   * @return boolean - true if error occured; false if no error occured.
   */
  private boolean deleteStagingDataOnSuccessfulCapture(Connection stagingTableDBconn,
      String stagingTableSchema, int workloadID) {
    // Deletes every QT_STMT row with the given WORKLOAD_ID, binding it as an INTEGER parameter.
    // Connection and SQL failures return true, while any other exception is printed and traced but
    // returns false.
    boolean errorOccured = false;
    DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(stagingTableDBconn);
    String queryString = null;
    queryString =
        "DELETE FROM " + quoteSchemaName(stagingTableSchema) + ".QT_STMT WHERE WORKLOAD_ID = ?";

    executor.setSQLStatement(queryString);
    ParaType[] paraTypes = new ParaType[] {ParaType.INTEGER};
    Object[] paras = new Object[] {workloadID};
    try {
      executor.executeUpdatePreparedStmt(paraTypes, paras);
    } catch (ConnectionFailException e) {
      errorOccured = true;
      if (Tracer.isEnabled()) {
        Tracer.exception(1,
            className,
            "boolean deleteStagingDataOnSuccessfulCapture(Connection stagingTableDBconn, String stagingTableSchema, int workloadID)",
            e);
      }
    } catch (OSCSQLException e) {
      errorOccured = true;
      if (Tracer.isEnabled()) {
        Tracer.exception(1,
            className,
            "boolean deleteStagingDataOnSuccessfulCapture(Connection stagingTableDBconn, String stagingTableSchema, int workloadID)",
            e);
      }
    } catch (Exception e) {
      e.printStackTrace();
      if (Tracer.isEnabled()) {
        Tracer.exception(1,
            className,
            "boolean deleteStagingDataOnSuccessfulCapture(Connection stagingTableDBconn, String stagingTableSchema, int workloadID)",
            e);
      }
    } finally {
      if (executor != null) {
        SQLExecutorFactory.releaseSQLExecutor(executor);
      }
    }
    return errorOccured;
  }

  /**
   * Normalises a schema name for SQL. A name already in double quotes keeps its case and has its
   * doubled quotes collapsed; any other name is upper-cased. The result is re-quoted with inner
   * quotes doubled: sales with surrounding spaces becomes "SALES", and the quoted name "My""S"
   * unwraps to My"S and comes back as "My""S". Null returns null.
   */
  private static String quoteSchemaName(String schema) {
    if (schema == null) {
      return null;
    }
    String name = schema.trim();
    if (name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"")) {
      name = name.substring(1, name.length() - 1).replace("\"\"", "\"");
    } else {
      // The English locale keeps upper-casing the same whatever the default locale, so for example
      // i always becomes I.
      name = name.toUpperCase(Locale.ENGLISH);
    }
    return "\"" + name.replace("\"", "\"\"") + "\"";
  }

  /**
   * Creates, but does not run, an explain task whose type follows the monitor type. Each pass of
   * the loop over the workload sources replaces the task, so only the last one survives; a
   * workload with no sources, or a monitor type other than 0 or 1, yields null.
   */
  private Task createExplainTask(Workload workload, Connection conn)
      throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException,
      InSufficientPrivilegeException, ConnectionFailException {
    Task task = null;
    // create explain task in workload
    Properties property = new Properties();
    Map sources = workload.getSources();
    Set<String> sourceKeys = sources.keySet();

    for (String s : sourceKeys) {
      if (this.monDBType == 1) {
        property.setProperty("EXPLAIN_TYPE",
            String.valueOf(ExplainTask.GATHER_EXPLAIN_INFO_FROM_PACKAGE));
        task = WorkloadControlCenterFacade.createExplainTask(conn, workload, property, null);
      } else if (this.monDBType == 0) {
        property.setProperty("EXPLAIN_TYPE",
            ExplainType.GATHER_EXPLAIN_INFO_FROM_PACKAGE_ZOS.toString());
        task = WorkloadControlCenterFacade.createExplainTask(conn, workload,
            ExplainType.GATHER_EXPLAIN_INFO_FROM_PACKAGE_ZOS, null, null,
            ConsolidateAccessPlan.NONE, new Properties());
      }
    }

    if (Tracer.isEnabled()) {
      Tracer.trace(1, className,
          "Task createExplainTask(Workload workload, Connection conn)",
          "Succeeded to define explain task");
    }

    // set explain task inputsource
    String explainTypeString = null;
    // The input source comes from the recorded EXPLAIN_TYPE: an ExplainTask parses the stored
    // integer, while a TaskImpl gets the ZOS enum's int value when the string matches.
    if (task instanceof ExplainTask) {
      explainTypeString = property.getProperty("EXPLAIN_TYPE");
      if (explainTypeString != null) {
        ((ExplainTask) task).setInputSource(Integer.parseInt(explainTypeString));
      }
    } else if (task instanceof TaskImpl) {
      explainTypeString = property.getProperty("EXPLAIN_TYPE");
      if (explainTypeString != null
          && explainTypeString.equals(ExplainType.GATHER_EXPLAIN_INFO_FROM_PACKAGE_ZOS
              .toString())) {
        ((TaskImpl) task)
            .setInputSource(ExplainType.GATHER_EXPLAIN_INFO_FROM_PACKAGE_ZOS.toInt());
      }
    }

    return task;
  }
}
