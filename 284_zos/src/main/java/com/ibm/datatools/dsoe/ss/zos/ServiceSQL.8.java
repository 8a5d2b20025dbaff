package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.ss.zos.exception.ServiceSQLException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Properties;

public class ServiceSQL implements Processor {

    private Connection connection;
    private DynamicSQLExecutor sqlExecutor;

    private ServiceSQLDataList dataLists;

    // the default options
    private static String defaultScope; //SCOPE
    private static String defaultEdited; //EDITED
    private static String defaultParallelism;// PARALLELISM
    private static String defaultVersionFormat;// VERSION_FORMAT
    private static String defaultOutputDir;// OUTPUT_DIR
    private static String defaultImportMqt; //IMPORT_MQT

    /**
     * This is instance state, set during validation only when PMR_NUMBER is passed. A call without
     * PMR_NUMBER leaves the parts from an earlier call in place.
     */
    private String[] pmrNumber_parts = null;

    private String className = getClass().getName();

    /**
     * This method validates all options on the caller's thread and throws
     * InvalidConfigurationException on the first bad one. If validation passes, it attaches a
     * STARTED ServiceSQLInfo to the SQL and starts the work on a new thread. It returns without
     * waiting for that work. The method is synchronized, but only for this validation and launch
     * step, not for the background work.
     */
    public synchronized void asyncProcess(final Connection connection, final SQL sql,
            Properties parameters, final Notifiable caller) throws DSOEException {
        String methodName = "asyncProcess";
        if (SSRoutine.isTraceEnabled()) SSRoutine.entryTrace(className, methodName);
        // 1.check the inputs
        if (connection == null || sql == null || parameters == null || caller == null) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName,
                        "Illegal input for ServiceSQL.asyncProcess()");
            // Only the first null argument is named in the message. Checks go in the order
            // connection, sql, parameters, caller.
            String invalidInputPara = "";
            // get invalid input parameter
            if (connection == null)
                invalidInputPara = "Connection";
            else if (sql == null)
                invalidInputPara = " SQL";
            else if (parameters == null)
                invalidInputPara = " Properties ";
            else if (caller == null)
                invalidInputPara = " Notifiable ";

            String[] token = {invalidInputPara};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        // check whether it has Explain Info
        ExplainInfo explainInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
        // A missing ExplainInfo is accepted. An ExplainInfo that exists but is not COMPLETED is
        // rejected.
        if (explainInfo != null && !explainInfo.getStatus().equals(SQLInfoStatus.COMPLETED)) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
                SSRoutine.errorLogTrace(className, methodName,
                        "Invalid ExplainInfo:The status of ExplainInfo is "
                                + explainInfo.getStatus() + " instead of COMPLETED.");
            }
            String[] token = {"ExplainInfo"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        // check the SCOPE
        String sValue = null;
        // A passed option wins over the static default. A passed value is trimmed, but the default
        // is used as it is. If neither is set, the value is null and the option is rejected.
        sValue = (parameters.getProperty("SCOPE") == null ? defaultScope
                : parameters.getProperty("SCOPE").trim());
        if (sValue == null) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName,
                        "The option SCOPE is neither initialized nor passed in asyncProcess()");
            String[] token = {"SCOPE"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }
        // The comparisons are case-sensitive and exact, so for example "all" is rejected.
        if (!sValue.equals("DDL_ONLY") && !sValue.equals("STAT_ONLY") && !sValue.equals("ALL")) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
            String[] token = {"SCOPE"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        // check the EDITED
        String eValue = null;
        eValue = (parameters.getProperty("EDITED") == null ? defaultEdited
                : parameters.getProperty("EDITED").trim());
        if (eValue == null) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName,
                        "The option EDITED is neither initialized nor passed in asyncProcess()");
            String[] token = {"EDITED"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }
        if (!eValue.equals("NO") && !eValue.equals("YES")) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName, "Illegal input for option EDITED");
            String[] token = {"EDITED"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        // check the PARALLELISM
        String pValue = null;
        pValue = (parameters.getProperty("PARALLELISM") == null ? defaultParallelism
                : parameters.getProperty("PARALLELISM").trim());
        if (pValue == null) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName,
                        "The option PARALLELISM is neither initialized nor passed in asyncProcess()");
            String[] token = {"PARALLELISM"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        if (!pValue.equals("YES") && !pValue.equals("NO")) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PARALLELISM");
            String[] token = {"PARALLELISM"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        // check the VERSION_FORMAT
        String versionFormat = null;
        versionFormat = (parameters.getProperty("VERSION_FORMAT") == null ? defaultVersionFormat
                : parameters.getProperty("VERSION_FORMAT").trim());
        if (versionFormat == null) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName,
                        "The option VERSION_FORMAT is neither initialized nor passed in asyncProcess()");
            String[] token = {"VERSION_FORMAT"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        // Version names are matched exactly, and their spelling and case differ from one name to
        // another. Any other spelling is rejected.
        if (!versionFormat.equals("no_conversion") && !versionFormat.equals("V9_NFM")
                && !versionFormat.equals("V9_CM") && !versionFormat.equals("v8_new_function_mode")
                && !versionFormat.equals("v8_compatibility_mode") && !versionFormat.equals("v7")) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName,
                        "Illegal input for option VERSION_FORMAT");
            String[] token = {"VERSION_FORMAT"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        // check the PMR_NUMBER
        if (parameters.getProperty("PMR_NUMBER") != null) {
            if (parameters.getProperty("PMR_NUMBER").trim().equals("")) {
                if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                    SSRoutine.errorLogTrace(className, methodName,
                            "Illegal input for option PMR_NUMBER:The PMR_NUMBER is blank.");
                String[] token = {"PMR_NUMBER"};
                OSCMessage mess = new OSCMessage("06000006", token);
                throw new InvalidConfigurationException(null, mess);
            }
            // The value is split on "-" without trimming. For example, "12345-678-901" gives three
            // parts and "1-2-3-4" gives four. Two parts or five parts are rejected. Because
            // String.split drops trailing empty strings, "1-2-3-" yields three parts.
            pmrNumber_parts = parameters.getProperty("PMR_NUMBER").split("-");
            if (pmrNumber_parts.length != 3 && pmrNumber_parts.length != 4) {
                if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
                    SSRoutine.errorLogTrace(className, methodName,
                            "Illegal input for option PMR_NUMBER:The PMR_NUMBER should has 3 or 4 parts.");
                }
                String[] token = {"PMR_NUMBER"};
                OSCMessage mess = new OSCMessage("06000006", token);
                throw new InvalidConfigurationException(null, mess);
            }
            if (pmrNumber_parts.length == 3) // only have 3 parts
            {
                // A three-part value is padded to four parts with an empty fourth part, so later
                // readers can always index 0 to 3.
                String[] newPmrNumber = new String[4];
                newPmrNumber[0] = pmrNumber_parts[0];
                newPmrNumber[1] = pmrNumber_parts[1];
                newPmrNumber[2] = pmrNumber_parts[2];
                newPmrNumber[3] = "";
                pmrNumber_parts = newPmrNumber;
            }
            if (SSRoutine.isTraceEnabled())
                SSRoutine.infoTrace(className, methodName,
                        "-------The input option PMR_NUMBER is:" + pmrNumber_parts[0] + " "
                                + pmrNumber_parts[1] + " " + pmrNumber_parts[2] + " "
                                + pmrNumber_parts[3] + " " + "\r\n");
        }

        // check the OUTPUT_DIR
        String oValue = null;
        // OUTPUT_DIR only has to be non-null. An empty string passes, and no path check is made
        // here.
        oValue = (parameters.getProperty("OUTPUT_DIR") == null ? defaultOutputDir
                : parameters.getProperty("OUTPUT_DIR").trim());
        if (oValue == null) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName,
                        "The parameter OUTPUT_DIR is neither initialized nor passed in asyncProcess()");
            String[] token = {"OUTPUT_DIR"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        // check the IMPORT_MQT
        String iValue = null;
        iValue = (parameters.getProperty("IMPORT_MQT") == null ? defaultImportMqt
                : parameters.getProperty("IMPORT_MQT").trim());
        if (iValue == null) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName,
                        "The option IMPORT_MQT is neither initialized nor passed in asyncProcess()");
            String[] token = {"IMPORT_MQT"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        if (!iValue.equals("NO") && !iValue.equals("YES")) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName, "Illegal input for option IMPORT_MQT");
            String[] token = {"IMPORT_MQT"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        // check the SIMPLE_TABLES, it should not be null, but it may be empty
        if (parameters.getProperty("SIMPLE_TABLES") == null) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName,
                        "The input parameter SIMPLE_TABLES is null");
            String[] token = {"SIMPLE_TABLES"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        // 2.create the ServiceSQLInfo which have status STARTED
        final ServiceSQLInfoImpl ssInfo = new ServiceSQLInfoImpl();
        ssInfo.setStatus(SQLInfoStatus.STARTED);
        ssInfo.setBeginTime(new Timestamp((new Date()).getTime()));
        // The info is attached before the thread starts, so the caller can watch its status while
        // the work runs.
        sql.addInfo(ssInfo);

        // 3.create a ChildThread and start it
        class ChildThread extends Thread {
            private Connection connection;
            private SQL sql;
            private Properties parameters;
            private Notifiable caller;
            private ServiceSQLInfoImpl ssInfo;

            ChildThread(Connection connection, SQL sql, Properties parameters, Notifiable caller,
                    ServiceSQLInfoImpl ssInfo) {
                this.connection = connection;
                this.sql = sql;
                this.parameters = parameters;
                this.caller = caller;
                this.ssInfo = ssInfo;
            }

            public void run() {
                try {
                    // The true argument marks this call as asynchronous. rawProcess can set the
                    // info to CANCELLED, and that is checked after it returns.
                    rawProcess(connection, sql, parameters, true, ssInfo);
                } catch (DSOEException e) {
                    if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                        SSRoutine.exceptionLogTrace(e, className, "asyncProcess",
                                "Failed to asyncProcess() because " + e.getMessages() + "\n");
                    // On failure the status is FAILED and the exception travels as the
                    // notification data. The end time is set only after the caller has been
                    // notified.
                    ssInfo.setStatus(SQLInfoStatus.FAILED);

                    Notification notification = new Notification();
                    // The sender is the worker thread, not this ServiceSQL instance.
                    notification.sender = this;
                    notification.message = SQLInfoStatus.FAILED;
                    notification.data = e;
                    caller.notify(notification);
                    ssInfo.setEndTime(new Timestamp((new Date()).getTime()));
                    return;
                }

                // A cancellation keeps the CANCELLED status and sends a notification with no data.
                if (ssInfo.getStatus().equals(SQLInfoStatus.CANCELLED)) {
                    Notification notification = new Notification();
                    notification.sender = this;
                    notification.message = SQLInfoStatus.CANCELLED;
                    caller.notify(notification);
                    ssInfo.setEndTime(new Timestamp((new Date()).getTime()));
                    if (SSRoutine.isTraceEnabled()) {
                        SSRoutine.infoTrace(className, "asyncProcess",
                                "The asyncProcess() is cancelled.\n");
                    }
                    return;
                }

                // The status is set to COMPLETED before the caller is notified, so a caller that
                // reads the info during notify sees COMPLETED. The end time is not yet set at that
                // point.
                ssInfo.setStatus(SQLInfoStatus.COMPLETED);
                Notification notification = new Notification();
                notification.sender = this;
                notification.message = SQLInfoStatus.COMPLETED;
                caller.notify(notification);
                ssInfo.setEndTime(new Timestamp((new Date()).getTime()));
                if (SSRoutine.isTraceEnabled())
                    SSRoutine.infoTrace(className, "asyncProcess",
                            "The asyncProcess() is COMPLETED.\n");
                return;
            }
        }
        ChildThread child = new ChildThread(connection, sql, parameters, caller, ssInfo);
        child.start();
        if (SSRoutine.isTraceEnabled())
            SSRoutine.infoTrace(className, "asyncProcess", "ServiceSQL.asyncProcess begins.");

        if (SSRoutine.isTraceEnabled()) SSRoutine.exitTrace(className, methodName);
    }



    /**
     * Get the view dependencies for all the MQT in the list and update the list Repeat the process
     * for any new found view until no new view is found.
     */
    private void processView() throws ServiceSQLException {
        String methodName = "processView";
        if (SSRoutine.isTraceEnabled()) SSRoutine.entryTrace(className, methodName);
        boolean addedNewView = false;
        boolean addedNewMQT = false;
        // The list size is read on every iteration because addToMQTList can append while the loop
        // runs. Entries added behind the cursor are handled in this same pass.
        for (int i = 0; i < dataLists.getListOfMQT().size(); i++) {
            MQT mqt = (MQT) dataLists.getListOfMQT().get(i);
            if (!mqt.isProcessed()) {
                try {
                    String query =
                            SSQueryStr.getViewDepStr(mqt.getTableCreator(), mqt.getTableName());
                    sqlExecutor.setSQLStatement(query);
                    ResultSet rs = sqlExecutor.executeQuery();
                    while (rs.next()) {
                        String bCreator = rs.getString("BCREATOR");
                        String bName = rs.getString("BNAME");
                        String bType = rs.getString("BTYPE");
                        // A BTYPE of "T" is a base table, "V" a view and "M" an MQT. Any other
                        // value is ignored. A null BTYPE would throw, and that throw is reported
                        // as a failure of this MQT.
                        if (bType.compareTo("T") == 0) {
                            addToTBList(bCreator, bName);
                        } else if (bType.compareTo("V") == 0) {
                            boolean added = addToViewList(bCreator, bName, null); // no depend View
                            if (added)
                                addedNewView = true;
                        } else if (bType.compareTo("M") == 0) {
                            // The current MQT is passed as the dependent, so the new MQT is tied
                            // to the one that references it.
                            boolean added = addToMQTList(bCreator, bName, mqt); // the depend MQT is
                                                                                // the current one
                            if (added)
                                addedNewMQT = true;
                        }
                    }
                    rs.close();
                } catch (Throwable ex) {
                    String[] tokens = new String[2];
                    tokens[0] = mqt.getTableName();
                    tokens[1] = mqt.getTableCreator();
                    if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                        SSRoutine.exceptionLogTrace(ex, className, methodName,
                                "Failed to process the MQT:" + tokens[1] + ":" + tokens[0]
                                        + " because " + ex.getMessage());
                    throw new ServiceSQLException(ex,
                            new OSCMessage("06000003", tokens));
                }
                // if there is no exception so far, the MQT must be processed.
                mqt.setProcessed(true);
            }
        }

        for (int i = 0; i < dataLists.getListOfView().size(); i++) {
            View view = (View) dataLists.getListOfView().get(i);
            if (!view.isProcessed()) {
                try {
                    String query =
                            SSQueryStr.getViewDepStr(view.getViewCreator(), view.getViewName());
                    sqlExecutor.setSQLStatement(query);
                    ResultSet rs = sqlExecutor.executeQuery();
                    while (rs.next()) {
                        String bCreator = rs.getString("BCREATOR");
                        String bName = rs.getString("BNAME");
                        String bType = rs.getString("BTYPE");
                        if (bType.compareTo("T") == 0) {
                            addToTBList(bCreator, bName);
                        } else if (bType.compareTo("V") == 0) {
                            boolean added = addToViewList(bCreator, bName, view);
                            if (added) {
                                addedNewView = true;
                            }
                        } else if (bType.compareTo("M") == 0) {
                            // A view does not pass itself as the dependent of an MQT it
                            // references. Only MQT-to-MQT links are recorded.
                            boolean added = addToMQTList(bCreator, bName, null); // no depend MQT
                            if (added) {
                                addedNewMQT = true;
                            }
                        }
                    }
                    rs.close();
                } catch (Throwable ex) {
                    String[] tokens = new String[2];
                    tokens[0] = view.getViewName();
                    tokens[1] = view.getViewCreator();
                    if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                        SSRoutine.exceptionLogTrace(ex, className, methodName,
                                "Failed to process the View:" + tokens[1] + ":" + tokens[0]
                                        + " because " + ex.getMessage());
                    throw new ServiceSQLException(ex,
                            new OSCMessage("06000003", tokens));
                }
                // if there is no exception so far, the view must be processed.
                view.setProcessed(true);
            }
        }

        // if we find any new view or MQT, try to find the dependencies for it
        if (addedNewView || addedNewMQT) {
            processView();
        }
        if (SSRoutine.isTraceEnabled()) SSRoutine.exitTrace(className, methodName);
    }

    private void addToTBList(String tbCreator, String tbName) {
        String methodName = "addToTBList";
        if (SSRoutine.isTraceEnabled()) SSRoutine.entryTrace(className, methodName);
        boolean dup = false;
        for (int i = 0; i < dataLists.getListOfBaseTable().size(); i++) {
            Table table = (Table) dataLists.getListOfBaseTable().get(i);
            // Only the incoming names are trimmed before the comparison. Stored tables are
            // compared as they were created, so a stored padded name would not match its trimmed
            // form.
            if (table.getTableCreator().compareTo(tbCreator.trim()) == 0
                    && table.getTableName().compareTo(tbName.trim()) == 0) {
                dup = true;
                break;
            }
        }

        if (!dup) {
            Table table = new Table(tbCreator, tbName);
            dataLists.getListOfBaseTable().add(table);
        }

        if (SSRoutine.isTraceEnabled()) SSRoutine.exitTrace(className, methodName);
    }

    // depView is non null if we are processing the view dependency for a view
    private boolean addToViewList(String viewCreator, String viewName, View depView) {
        String methodName = "addToViewList";
        if (SSRoutine.isTraceEnabled()) SSRoutine.entryTrace(className, methodName);
        boolean dup = false;
        for (int i = 0; i < dataLists.getListOfView().size(); i++) {
            View view = (View) dataLists.getListOfView().get(i);
            // The duplicate check compares the names exactly as given, without trimming.
            // addToTBList trims its arguments before comparing, so padded catalog names may be
            // treated differently here.
            if (view.getViewCreator().compareTo(viewCreator) == 0
                    && view.getViewName().compareTo(viewName) == 0) {
                dup = true;
                break;
            }
        }

        if (!dup) // first check for duplicate
        {
            View newView = new View(viewCreator, viewName); // create new view to add into list

            // by default insert before the last entry of the view list
            int insertPos;
            // By default the new view is inserted before the current last entry rather than
            // appended. On an empty list the position is 0, so add(0, ...) still works.
            if (dataLists.getListOfView().size() > 0)
                insertPos = dataLists.getListOfView().size() - 1;
            else
                insertPos = 0;
            // When depView is given, the new view goes just before depView in the list, so a view
            // is placed ahead of the view that depends on it. If depView is not found in the list,
            // the default position applies.
            if (depView != null) // it is for dependency
            {
                for (int i = 0; i < dataLists.getListOfView().size(); i++) {
                    View view = (View) dataLists.getListOfView().get(i);
                    if (view.getViewCreator().compareTo(depView.getViewCreator()) == 0
                            && view.getViewName().compareTo(depView.getViewName()) == 0) {
                        insertPos = i; // when view depend others, insert before it.
                        break;
                    }
                }
            }
            // Inserting at an index at or before the loop cursor in processView shifts existing
            // entries one place to the right. The view at the cursor is then visited again, but it
            // is skipped because it is already marked processed. A new view inserted before the
            // cursor is not visited in this pass, so the caller relies on the returned true to
            // trigger another pass.
            dataLists.getListOfView().add(insertPos, newView);

            if (SSRoutine.isTraceEnabled()) SSRoutine.exitTrace(className, methodName);
            // the view list has been updated
            return true;
        }
        if (SSRoutine.isTraceEnabled()) SSRoutine.exitTrace(className, methodName);

        // no new view is found
        return false;
    }

}
