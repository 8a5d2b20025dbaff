/*
 * Runs a one-time workload analysis as a scheduled task, backed by a database row. setStartTime
 * checks update privilege and task status, validates through checkTask, writes the new time and
 * then updates the in-memory start and next fire times. addDefinition stores the task and reads
 * back its id, creator and last-update timestamp. next offers the start time only until the task
 * has fired once. run waits for that time, loads the processor class named in the task parameters,
 * starts analysis on a cloned connection and polls the returned WorkloadInfo until it ends. Its
 * finally block records the error, end time and event, then releases the connection.
 */
package com.ibm.datatools.dsoe.wcc.task;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.AnalyzeType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

/**
 * This class is corresponding to a WorkloadAnalysisTask. It extends TaskImpl and is used to
 * initialize the WorkloadImpl and call WorkloadImpl.analyze() to perform the real analyze job. It
 * is also implement to the runnable interface, thus can run as a Java normal thread.
 */
public class AnalyzeTask extends TaskImpl {
    /** set the start time for the workload analysis task */
    @Override
    public void setStartTime(Timestamp newStartTime, String authid, String password)
            throws DataAccessException, IllegalTaskScheduleException,
            InSufficientPrivilegeException {
        String methodName = "setStartTime(Timestamp newStartTime)";

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.entryLogTrace(className, methodName,
                    "starts to  change the start time of analyze task: " + id + " to "
                            + newStartTime);
        }
        // The task's object must be a WorkloadImpl here; any other type fails the cast with
        // ClassCastException before the privilege check runs.
        WorkloadImpl workload = (WorkloadImpl) object;
        // The privilege check comes before refresh(), so a user without update rights fails at
        // once. The tokens are the current user's name and the workload name, and nothing is read
        // or written for the task.
        if (!workload.checkUpdatePrivilege()) {
            String[] token = new String[2];
            token[0] = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName();
            token[1] = workload.getName();
            InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
                    new OSCMessage("14010512", token));

            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(ispe, className, methodName,
                        "the current user does not have the privilege to update workload "
                                + workload.getName());
            }

            throw ispe;
        }

        // The status test below runs after refresh(), so it sees whatever state refresh() loads
        // instead of the value held before this call.
        refresh();
        // Only SCHEDULED, FRESH, CANCELLED and ABEND accept a new start time. Any other status,
        // such as RUNNING, FINISHED or CANCELLING, leads to IllegalTaskScheduleException.
        if (!(status == EventStatusType.SCHEDULED || status == EventStatusType.FRESH
                || status == EventStatusType.CANCELLED || status == EventStatusType.ABEND)) {
            String[] token = new String[2];
            token[0] = "START TIME";
            token[1] = status.toString();

            // When the status abbreviation parses as an integer (for example "12"), the message
            // reports RUNNING's text instead of status.toString(). A non-numeric abbreviation
            // throws NumberFormatException, which is only logged, and token[1] keeps the status
            // text.
            String taskStatus = status.toAbbreviation();
            if (taskStatus != null) {
                try {
                    // if the status can convert to an integer
                    Integer.valueOf(taskStatus);
                    token[1] = EventStatusType.RUNNING.toString();
                } catch (NumberFormatException nfe) {
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                        WCCConst.exceptionLogTrace(nfe, className, methodName,
                                "the task status is not a number");
                }
            }

            IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
                    new OSCMessage("14010407", token));

            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(itse, className, methodName,
                        " fail to change the start time for task: " + id + ", the task is "
                                + status.toString());

            throw itse;
        }
        // checkTask compares the new value with this.startTime, so it runs only when that field is
        // set. A task with no start time takes any new time without the before-now test.
        if (startTime != null) {
            checkTask(newStartTime, endTime, consolidationTime, interval);
        }
        // The type and value arrays match by position: the new timestamp first, then the task id,
        // for executor update 2025.
        ParaType[] hvType = new ParaType[] {ParaType.TIMESTAMP, ParaType.INTEGER};
        Object[] hvData = new Object[] {newStartTime, new Integer(id)};
        try {
            // If the update throws, the fields set below keep their old values, because they are
            // assigned only after the write succeeds.
            executor.executeUpdate(2025, hvType, hvData);
        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(cfe, className, methodName,
                        "there is no database connection");
            // A missing connection and a JDBC failure both become DataAccessException, but with
            // different messages, so callers can tell them apart.
            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(ose, className, methodName,
                        "fail to set new start time for task " + id + " because of JDBC error");
            throw new DataAccessException(ose, new OSCMessage("14010102"));
        }
        // nextFireTimestamp is reset together with startTime, so a task that has not fired will
        // fire at the new time on the next call to next().
        startTime = newStartTime;
        nextFireTimestamp = newStartTime;

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace(className, methodName,
                    "succeeds to  change the start time of task: " + id + " to " + newStartTime);
    }

    /**
     * Checks the start time of the analyze task.
     *
     * It throws out an exception if the start time is before the current time, unless the task
     * already exists in the database and its start time is unchanged.
     *
     * @param startTime Timestamp
     * @param endTime Timestamp
     * @param consolidationTime Timestamp
     * @param interval long
     * @throws IllegalTaskScheduleException, DataAccessException
     *
     */
    @Override
    protected void checkTask(Timestamp startTime, Timestamp endTime, Timestamp consolidationTime,
            long interval) throws IllegalTaskScheduleException, DataAccessException {
        String methodName =
                "checkTask(Timestamp startTime, Timestamp endTime, Timestamp consolidationTime, long interval)";
        // add the trace entry
        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, methodName,
                    "starts to  check analyze task " + id + " attributes.");
        // The reference time is the local clock minus TaskManager.getTimeDifference(con). If the
        // clock reads 10:00:05.000 and the difference is 5000 ms, currentTimestamp is
        // 10:00:00.000.
        Timestamp currentTimestamp =
                new Timestamp(Calendar.getInstance().getTime().getTime()
                        - TaskManager.getTimeDifference(con));

        // if the task exists in database, this case is only for updating task definition, so do not
        // check the start time
        if (startTime.compareTo(this.startTime) == 0 && id != 0) {
        } else if (startTime.before(currentTimestamp)) {
            // The message token is the rejected start time in Timestamp's text form.
            String[] token = new String[] {String.valueOf(startTime)};
            IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
                    new OSCMessage("14010402", token));

            if (WCCConst.isTraceEnabled())
                WCCConst.entryTraceOnly(className, methodName, "the start time " + startTime
                        + " should be after the current time " + currentTimestamp);
            throw itse;
        }
        // add the trace exit
        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly(className, methodName,
                    "succeeds to  check analyze task attributes.");
    }

    /**
     * add the current task into database
     *
     *
     *
     * @throws DataAccessException
     */
    @Override
    public void addDefinition() throws DataAccessException {
        String methodName = "addDefinition()";
        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, methodName, "starts to add analyze task into database.");
        try {
            // Query 1040 takes fifteen parameters, and hvData must keep the same length and order
            // as hvType. Filled slots are the workload id, start time, task type, analyze subtype
            // and five "N" flags; the rest are null.
            ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER,
                    ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.TIMESTAMP,
                    ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR,
                    ParaType.CHAR, ParaType.CHAR, ParaType.CHAR, ParaType.INTEGER, ParaType.CHAR };

            // subType must be an AnalyzeType, or this cast throws ClassCastException before the
            // query runs.
            Object[] hvData = new Object[] { new Integer(((WorkloadImpl) object).getId()), null,
                    startTime, null, null, null, type.toInt(), ((AnalyzeType) subType).toInt(),
                    null, "N", "N", "N", "N", null, "N" };

            // The loop keeps the values of the last row returned. If no row comes back, id,
            // creator and lastUpdateTs keep their earlier values, for example id stays 0 for a new
            // task.
            ResultSet rs = executor.executeQuery(1040, hvType, hvData);
            try {
                while (rs.next()) {
                    id = rs.getInt("TASKID");
                    creator = rs.getString("CREATOR");
                    lastUpdateTs = rs.getTimestamp("LAST_UPDATE_TS");
                }
            } finally {
                // The result set is closed even when a getter throws. A SQLException from close()
                // or the getters reaches the SQLException handler below.
                rs.close();
            }
        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(cfe, className, methodName,
                        "there is no database connection");
            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(ose, className, methodName,
                        "fail to add task information because of JDBC error");
            throw new DataAccessException(ose, new OSCMessage("14010102"));
        } catch (SQLException sqle) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(sqle, className, methodName,
                        "fail to add task information because of JDBC error");
            throw new DataAccessException(sqle, new OSCMessage("14010102"));
        }
        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly(className, methodName, "succeeds to add task definition into database.");

    }

    /**
     * Returns the next fire time for the Analyze Task; it is used by the TaskManager to determine
     * which task to be run. The following rules apply
     *
     * 1. No next fire time if the task is cancelled or being cancelled. 2. If the task has not run
     * before (lastFireTime == null), the next fire time is the start time. 3. Otherwise, the task
     * is not rescheduled.
     *
     *
     *
     * @return Date
     * @throws DataAccessException
     */
    @Override
    Date next() throws DataAccessException {
        String methodName = "next()";
        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, methodName,
                    "starts to check the next fire time of the explain task " + id);
        // refresh() runs first, so the decision uses the status and lastFireTimestamp it loads,
        // which lets a cancellation made elsewhere stop the task.
        refresh();

        // Returning null means the TaskManager gets no fire time for a cancelled or cancelling
        // task.
        if (this.status == EventStatusType.CANCELLED || this.status == EventStatusType.CANCELLING) {
            nextFireTimestamp = null;
        } else if (this.lastFireTimestamp == null) {
            // Before the first firing the result is the start time, copied only when it differs.
            // new Date(getTime()) keeps milliseconds and drops the Timestamp's nanosecond part.
            if (nextFireTimestamp.compareTo(startTime) != 0) {
                nextFireTimestamp = new Date(startTime.getTime() /* java date only */);
            }
        } else {
            // Once lastFireTimestamp is set the task has fired, and as a one-time task it is never
            // rescheduled.
            nextFireTimestamp = null;
        }
        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly(className, methodName,
                    "succeeds to check the next fire time of the task " + id);
        return nextFireTimestamp;
    }

    /**
     * this method is called when the task starts running; it runs the workload analysis with the
     * configured processor and waits for it to finish
     *
     */
    @Override
    public void run() {
        super.run();

        String methodName = "run()";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace(className, methodName, "starts to run the analyze task: " + id);

        // Only tasks with a start time wait for their fire time. The refresh afterwards reloads
        // the status that the CANCELLING test below reads. A refresh failure is only traced, and
        // the run goes on with the in-memory state.
        if (startTime != null) {
            try {
                waitForFire();
                // Refresh the task information
                this.refresh();
            } catch (DataAccessException dae) {
                if (WCCConst.isTraceEnabled())
                    WCCConst.exceptionTraceOnly(dae, className, methodName,
                            " fail to refresh task definition before starting");
            }
        }

        String processorName = null;

        Timestamp startRunTime = null;
        try {
            // startRunTime is later used as the time of the task event. It is read before the
            // cancellation test, so a skipped run still has a time.
            startRunTime = WCCConst.getCurrentTimestamp(con);

            // skip the run if the task is being cancelled
            if (this.getStatus() != EventStatusType.CANCELLING) {
                // Order matters: the actual start is stored and persisted, the status becomes
                // RUNNING, and getProperties() fills parameter, which is read on the next line.
                this.setActualStartTS(startRunTime);
                this.updateActualStartTime();
                this.setStatus(EventStatusType.RUNNING, true);
                this.getProperties();

                // PROCESSOR_NAME must name a loadable class with an accessible no-argument
                // constructor. Each reflection failure is caught below, sets ABEND and puts the
                // name in the error message.
                processorName = this.parameter.getProperty("PROCESSOR_NAME");
                if (processorName != null) {
                    // get the processor class instance
                    Class workloadProcessorClass = Class.forName(processorName);
                    WorkloadProcessor processor =
                            (WorkloadProcessor) workloadProcessorClass.newInstance();

                    // The caller is passed to analyze and read afterwards through getException(),
                    // so errors raised during analysis reach the task's error text.
                    AnalyzeTaskCaller caller = new AnalyzeTaskCaller();

                    // The workload runs on a clone of the task's connection. The finally block
                    // releases the workload's connection through
                    // ConnectionFactory.releaseConnection.
                    Connection conClone = ConnectionFactory.cloneConnection(this.con);
                    ((WorkloadImpl) object).setConnection(conClone);

                    // The task id is added as a string to the parameters passed to analyze, e.g.
                    // id 42 becomes "42".
                    this.parameter.put("TASK_ID", String.valueOf(this.getId()));

                    // Apply the RTS definition to new connection
                    WorkloadImpl workload = (WorkloadImpl) object;
                    // applyDGTTDefinition runs on the cloned connection before analysis, and
                    // dropDGTTDefinition on the same connection after polling ends, so the two
                    // calls stay paired.
                    WorkloadControlCenterFacade.applyDGTTDefinition(workload, workload.getConnection(),
                            null);

                    // fire the analyze method and save the workload information in the task
                    workloadInfo = ((WorkloadImpl) object).analyze(processor, false, this.parameter,
                            caller);

                    // The outer loop polls until WorkloadInfo reports FINISHED, CANCELLED or
                    // ABEND. Each pass refreshes the task, checks for CANCELLING and otherwise
                    // sleeps 60 seconds, so a status change may be noticed up to about a minute
                    // late.
                    while (workloadInfo.getStatus() != EventStatusType.FINISHED
                            && workloadInfo.getStatus() != EventStatusType.CANCELLED
                            && workloadInfo.getStatus() != EventStatusType.ABEND) {
                        // refresh the task status and wait for processor finished
                        this.refresh();

                        // A user cancellation cancels the workload info, then checks every 5
                        // seconds until it reports CANCELLED, FINISHED or ABEND before leaving the
                        // polling loop.
                        if (this.status == EventStatusType.CANCELLING) {
                            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                                WCCConst.infoLogTrace(className, methodName,
                                        "the analyze task is cancelled by user");
                            // After cancel() the inner loop checks every 5 seconds. The break
                            // after it leaves the outer loop at once instead of waiting another
                            // minute.
                            workloadInfo.cancel();
                            // wait for the processor to cancel
                            while (workloadInfo.getStatus() != EventStatusType.CANCELLED
                                    && workloadInfo.getStatus() != EventStatusType.FINISHED
                                    && workloadInfo.getStatus() != EventStatusType.ABEND) {
                                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                                    WCCConst.infoLogTrace(className, methodName,
                                            "workload info has been cancelled, wait for the processor clean up");
                                try {
                                    // An interrupt is only traced; the loop keeps waiting until a
                                    // final status appears.
                                    Thread.sleep(5000L);
                                } catch (InterruptedException e) {
                                    if (WCCConst.isTraceEnabled())
                                        WCCConst.exceptionTraceOnly(e, className, methodName,
                                                "fail to wait for workload processor cancelled");
                                }
                            }
                            break;
                        }

                        try {
                            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                                WCCConst.infoLogTrace(className, methodName,
                                        "wait for 1 minute to check the processor status");
                            Thread.sleep(60000L);
                        } catch (InterruptedException e) {
                            if (WCCConst.isTraceEnabled())
                                WCCConst.exceptionTraceOnly(e, className, methodName,
                                        "fail to wait for check processor status");
                        }
                    }
                    // Drop RTS definition from new connection.
                    WorkloadControlCenterFacade.dropDGTTDefinition(workload, workload.getConnection(),
                            null);
                    // Only a DSOEException from the caller becomes the error text, in its English
                    // form. Other exception types leave error as it was.
                    if (caller.getException() != null) {
                        if (caller.getException() instanceof DSOEException)
                            error =
                                    ((DSOEException) caller.getException()).getOSCMessage()
                                            .getEnglishString();

                    }
                    // The task takes the final status of WorkloadInfo, e.g. FINISHED, CANCELLED or
                    // ABEND.
                    this.setStatus(workloadInfo.getStatus(), false);
                } else {
                    // With no PROCESSOR_NAME, no processor is created and analyze is never called.
                    // The task ends ABEND with a message whose token is empty.
                    String[] token = new String[] {""};
                    error =
                            new OSCMessage("14010803", token)
                                    .getEnglishString();
                    this.setStatus(EventStatusType.ABEND, true);
                }
            }
        } catch (ClassNotFoundException cnfe) {
            // Each reflection failure is added to exceptions, and a failure to store ABEND is
            // added as well, so the error text below is still set.
            exceptions.add(cnfe);
            try {
                this.setStatus(EventStatusType.ABEND, true);
            } catch (DataAccessException dae) {
                exceptions.add(dae);
            }

            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(cnfe, className, methodName,
                        "workload processor cannot be found");
            String[] token = new String[] {processorName};
            error =
                    new OSCMessage("14010803", token)
                            .getEnglishString();
        } catch (InstantiationException ie) {
            exceptions.add(ie);
            try {
                this.setStatus(EventStatusType.ABEND, true);
            } catch (DataAccessException dae) {
                exceptions.add(dae);
            }
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ie, className, methodName,
                        "workload processor cannot be instantiated");
            String[] token = new String[] {processorName};
            error =
                    new OSCMessage("14010803", token)
                            .getEnglishString();
        } catch (IllegalAccessException iae) {
            exceptions.add(iae);
            try {
                this.setStatus(EventStatusType.ABEND, true);
            } catch (DataAccessException dae) {
                exceptions.add(dae);
            }
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(iae, className, methodName,
                        "workload processor cannot be accessed");
            String[] token = new String[] {processorName};
            error =
                    new OSCMessage("14010803", token)
                            .getEnglishString();
        } catch (DSOEException ose) {
            // Any DSOEException from the try block, including from setStatus, analyze or the
            // timestamp read, ends the task as ABEND with that exception's English message as
            // error.
            exceptions.add(ose);
            try {
                this.setStatus(EventStatusType.ABEND, true);
            } catch (DataAccessException dae) {
                exceptions.add(dae);
            }
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ose, className, methodName, "workload processor failed");
            error = ose.getOSCMessage().getEnglishString();
        } finally {
            // Error text is stored only when it is non-empty. A DataAccessException from this or
            // the end-time update is added to exceptions instead of escaping the finally block.
            if (error != null && error.length() != 0) {
                try {
                    this.setError(error);
                } catch (DataAccessException dae) {
                    exceptions.add(dae);
                }

            }
            // Update the actual end time of the task
            try {
                this.setActualEndTS(WCCConst.getCurrentTimestamp(con));
                this.updateActualEndTime();
            } catch (DataAccessException e) {
                exceptions.add(e);
            }

            // A task event is added only for the four end states. It uses startRunTime and the
            // workload's name.
            if (status == EventStatusType.CANCELLED || status == EventStatusType.CANCELLING
                    || status == EventStatusType.ABEND || status == EventStatusType.FINISHED) {
                // add event
                this.addTaskEvent(startRunTime, EventType.ANALYZE,
                        "Analyze Workload " + ((Workload) object).getName());
            }

            ConnectionFactory.releaseConnection(((WorkloadImpl) object).getConnection());

            // cleanUp() runs only for tasks that waited for a fire time, matching the waitForFire
            // branch above. isFinished is set last, after cleanup.
            if (startTime != null) {
                this.cleanUp();
            }
            isFinished = true;
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace(className, methodName,
                    "succeeds to run the analyze task: " + id);
    }

    /**
     * When a task is finished, we use this method to do some necessary clean-up work, such as
     * removing task from the task map, canceling the task from the timer ..
     *
     */
    @Override
    public void cleanUp() {
        String methodName = "cleanUp()";
        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, methodName, "starts to clean up task : " + id);

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.infoLogTrace(className, methodName,
                    "the explain task" + id + " is finished.");

        // The task is removed from TaskManager's map by its id as an Integer key, then its timer
        // task is cancelled.
        TaskManager.getTasks(con).remove(new Integer(id));
        cancelTimerTask();
        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly(className, methodName, "succeeds to clean up task : " + id);
    }

    /**
     * Class name passed to every log and trace call in this class.
     */
    private static String className = "com.ibm.datatools.dsoe.dc.wcc.task.AnalyzeTask";

    /**
     * Holds the WorkloadInfo returned by analyze in run(); it is null until the analysis starts,
     * and its status drives the polling loop.
     */
    private WorkloadInfo workloadInfo = null;

}
