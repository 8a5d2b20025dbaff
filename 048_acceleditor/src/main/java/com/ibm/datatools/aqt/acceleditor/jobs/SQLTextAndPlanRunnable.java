/*
 * Fetches a query's SQL text and plan details from an accelerator through a stored procedure and,
 * for a PLAN request, turns the plan into the XML the plan graph viewer reads. The constructor
 * only stores its inputs; `run` opens a connection, calls the stored procedure, fills the output
 * fields and, when asked, hands off to `parsePlanAndCreateApgXml`. Callers read the results
 * through the getters after `run` returns. Any failure reaches the caller as an
 * `InvocationTargetException`, while `isFixTableInformationsProblem` tells a failed
 * table-information step apart from other failures.
 */
package com.ibm.datatools.aqt.acceleditor.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.apg.plan.parser.PlanParser2;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.ErrorStatus;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.debug.Debug;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.isaomodel2.MSeverity;
import com.ibm.datatools.aqt.utilities.ConnectionManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Retrieves the SQL text and the access plan of a query, as needed for using the PlanGraphViewer.
 */
public class SQLTextAndPlanRunnable implements IRunnableWithProgress {
  private static final String COPYRIGHT = "*************************************************************\n" + //$NON-NLS-1$
      "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
      "5697-DA7\n" + //$NON-NLS-1$
      "(C) Copyright Sample Vendor 2010, 2017.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
      "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
      "Contract with Sample Vendor\n" + //$NON-NLS-1$
      "*************************************************************"; //$NON-NLS-1$

  /**
   * The accelerator, profile, plan id and request kind are fixed at construction and are the only
   * inputs `run` uses.
   */
  final private AbstractAccelerator accelerator; // input
  private final IConnectionProfile profile;
  final private int planID;
  private SQLTextAndPlanEnum requested; // input

  /**
   * The output fields stay null until `run` assigns them, so the getters return null before a run
   * or after a run that failed early.
   */
  private String retrievedSQLText; // output
  private String retrievedV5Plan; // output
  private String retrievedV6PlanDb2exfmt; // output
  private String parsedPlanApgXml = null; // output
  private byte[] explainZipAsByteArray=null; // output
  /**
   * This flag is set only when `fixTableInformations` throws an `SQLException` or `IOException`,
   * and it stays set even though `run` then throws.
   */
  private boolean isFixTableInformationsProblem = false;


  /**
   * The constructor opens no connection; all database work waits for `run`.
   */
  public SQLTextAndPlanRunnable(final AbstractAccelerator accelerator, IConnectionProfile profile, final int planID, SQLTextAndPlanEnum requested) {
   
    this.accelerator = accelerator;
    this.profile = profile;
    this.planID = planID;
    this.requested = requested;
  }

  @Override
  public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
    // The total is `UNKNOWN` because the work is one stored-procedure call plus optional parsing,
    // with no countable steps.
    monitor.beginTask(requested.getProgressMsg(), IProgressMonitor.UNKNOWN);

    // Both services are resolved for this profile, so the connection and the stored-procedure
    // calls go to the same database.
    DatabaseLookupService.MultiLookupService lookupSrv = DatabaseLookupService.multiLookup(profile);
    StoredProcUtilities utils = lookupSrv.lookup(StoredProcUtilities.class);
    ConnectionManager cm = lookupSrv.lookup(ConnectionManager.class);

    Connection connection = null;
    try {
      // A new connection is opened for each run and is always closed in the finally block below.
      connection = cm.createSQLConnection(profile);

      StoredProcVersion spVer = accelerator.getStoredProcInterfaceVersion();

      StoredProcUtilities.AccelGetQueryDetailsResult result = utils.callAccelGetQueryDetails(spVer, connection,
          profile.getName(), accelerator.getName(), planID, null);

      // The message result can be null, so the caller name is attached only when messages exist.
      if (result.mMsgRes != null) {
        result.mMsgRes.setParam("CallerName", requested.getProgressMsg());
      }

      ErrorStatus tStatus = StoredProcUtilities.createStatus2(result.mMsgRes, "com.ibm.datatools.aqt.acceleditor", MSeverity.ERROR);
      
      // Only ERROR severity aborts the run; with a lower severity the results below are still
      // stored.
      if (tStatus.getSeverity()==IStatus.ERROR) {
        throw new CoreException(tStatus);
      }
      
      retrievedSQLText = result.mStatement;
      // The query details give the accelerator's plan and the plan's text form (shown as the explain
      // details); they hold no zipped explain tables, so explainZipAsByteArray stays null.
      retrievedV5Plan = result.mPlan;
      retrievedV6PlanDb2exfmt = result.mPlanText;

      // Plan parsing happens only for a PLAN request.
      if (!requested.equals(SQLTextAndPlanEnum.PLAN)) {
        // there is no plan to process
      } else if (retrievedV5Plan != null) {
        // The connection is still open here, which the table-information lookup during parsing
        // needs.
        parsePlanAndCreateApgXml(connection, utils, spVer);
      }

    } catch (Exception e) {
      // Every exception, checked or not, is wrapped in an `InvocationTargetException`, as
      // `IRunnableWithProgress` expects for a failed run.
      if (e instanceof SQLException) {
        e.getLocalizedMessage();
      }
      throw new InvocationTargetException(e);
    } finally {
      // The connection can still be null if `createSQLConnection` failed; it is passed to `close`
      // either way.
      ConnectionManager.close(null, null, connection);
      monitor.done();
    }
  }

  /**
   * Parses the retrieved plan, enriches it with table information over the connection, and stores
   * the resulting XML in `parsedPlanApgXml`. The XML is built in a finally block, so it is
   * produced even when the enrichment fails. When the dump flag is set, it also writes the inputs
   * and both XML forms to the temp directory.
   */
  private void parsePlanAndCreateApgXml(Connection connection, StoredProcUtilities utils, StoredProcVersion spVer) throws SQLException,
      IOException, TransformerConfigurationException, ParserConfigurationException, TransformerException {
    if(retrievedV5Plan==null){
      return; // in this case parsedPlanApgXml remains null
    }
    PlanParser2 parser = new PlanParser2(retrievedV5Plan);
    parser.parsePlan();
    // `"N/A"` is written to the dump only if the flag is set but building the unmodified XML
    // failed.
    String unmodifiedApgXml = "N/A";
    if (Debug.cIsRbeDumpShowPlan) {
      try {
        unmodifiedApgXml = parser.createApgXml();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // A failure here is flagged and rethrown. The finally block still builds XML from the plan
    // without the fixed table information, so `getPlanParsedApgXml` has content even though `run`
    // throws.
    try {
      parser.fixTableInformations(connection, profile.getName(), accelerator.getName(), utils, spVer);
    } catch (SQLException e) {
      isFixTableInformationsProblem = true;
      throw e;
    } catch (IOException e) {
      isFixTableInformationsProblem = true;
      throw e;
    } finally {
      parser.setSQLStatement(retrievedSQLText);
      // The product version is passed on only when both the metadata and the version are non-null.
      if(connection.getMetaData()!=null && connection.getMetaData().getDatabaseProductVersion()!=null){
        parser.setDatabaseProductVersion(connection.getMetaData().getDatabaseProductVersion());
      }
      // An exception thrown here replaces any exception already on its way out of
      // `fixTableInformations`.
      parsedPlanApgXml = parser.createApgXml();

      if (Debug.cIsRbeDumpShowPlan) {
        // write rbe show plan files into temp. dir
        try {
          // write showPlan and apgXML file to temp.dir to see what PlanGraphVewer gets as input
          MessageFormat msgFormatter = new MessageFormat("rbe.dump.show.plan.{0,date,yyyMMdd-HHmmss-SSS}.{1}.{2}");
          File accelTmpDir = new File(System.getProperty("java.io.tmpdir"));// tmp dir
          // append subdir
          File accelTmpDir2 = new File(accelTmpDir, "_rbeDumpShowPlan");
          // The dump subdirectory under the temp directory is created only when it is missing.
          if (!accelTmpDir2.isDirectory()) {
            accelTmpDir2.mkdir();
          }
          // One `Date` is shared by all four file names, so the files from a single run can be
          // matched by their common stamp.
          Date timestamp = new Date();

          // retrievedSQLText, contains the sql statement under analysis
          // retrievedV5Plan, contains the show plan presented by PlanGraphViewer
          // parsedPlanApgXml shows as presented by PlanGraphViewer (instead of retrievedPlan)
          // unmodifiedParsedPlanApgXml same as parsedPlanApgXml state before
          // fixTableInformations was called.

          File file = null;
          file = new File(accelTmpDir2, msgFormatter.format(new Object[] { timestamp, "retrievedSQLText", "txt" }));
          writeToFile(retrievedSQLText, file);

          file = new File(accelTmpDir2, msgFormatter.format(new Object[] { timestamp, "retrievedPlan", "txt" }));
          writeToFile(retrievedV5Plan, file);

          file = new File(accelTmpDir2, msgFormatter.format(new Object[] { timestamp, "parsedPlanApgXml", "xml" }));
          writeToFile(parsedPlanApgXml, file);

          file = new File(accelTmpDir2, msgFormatter.format(new Object[] { timestamp, "unmodifiedParsedPlanApgXml", "xml" }));
          writeToFile(unmodifiedApgXml, file);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Writes the text as UTF-8 and throws a `RuntimeException` rather than overwrite an existing
   * file. With null text, `PrintWriter.print` writes the word "null".
   */
  static void writeToFile(String txt, File file) throws UnsupportedEncodingException, FileNotFoundException {
    if (file.exists()) {
      throw new RuntimeException(file + " exists");
    }
    PrintWriter writer = null;
    try {
      writer = new PrintWriter(file, "UTF-8");
      writer.print(txt);
    } finally {
      if (writer != null) {
        try {
          // Closing in finally releases the file handle even when `print` fails; any error from
          // `close` is ignored.
          writer.close();
        } catch (Exception ignore) {
        }
      }
    }
  }

  public String getSQLText() {
    return retrievedSQLText;
  }

  public String getV6PlanDb2exfmt() {
    return retrievedV6PlanDb2exfmt;
  }

  public String getPlanParsedApgXml() {
    return parsedPlanApgXml;
  }

  public boolean isFixTableInformationsProblem() {
    return isFixTableInformationsProblem;
  }


  /**
   * Nothing in this class assigns this field, so the getter returns null.
   */
  public byte[] getExplainZipAsByteArray() {
    return explainZipAsByteArray;
  }
}
