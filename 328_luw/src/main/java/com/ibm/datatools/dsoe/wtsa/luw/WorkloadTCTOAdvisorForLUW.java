package com.ibm.datatools.dsoe.wtsa.luw;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.PerformanceTracer;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.luw.impl.TAMProcessorImpl;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wtsa.luw.exception.WTSATAMInfoMissingException;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTCTOInfoForLUWImpl;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTSAInfoGenerator;
import com.ibm.datatools.dsoe.wtsa.luw.util.WTSATraceLogger;

import java.sql.Connection;
import java.util.List;
import java.util.Properties;

/**
 * Runs the test candidate table organization analysis. Results are stored under
 * WorkloadInfoType.WTCTO.
 */
public class WorkloadTCTOAdvisorForLUW implements WorkloadProcessor
{
    private static final String CLASS_NAME = WorkloadTCTOAdvisorForLUW.class.getName();

	/**
	 * Checks the configuration parameters; each analysis reads its own parameters again.
	 */
	public void initialize(Properties parameters) throws DSOEException {
		if (parameters != null)
			new WTSAConfiguration().validateConfig(parameters);
	}

    /**
     * This method will process workload to generate WTCTOInfo asynchronously and return immediately.
     * The Caller can send the cancel request using the same workload again, through the Notifiable
     * caller.
     * 
     * @param con
     *            the connection, also used as the repository connection
     * @param workload
     *            the workload to be processed for table organization
     * @param parameters
     *            the parameter properties for table organization processing
     * @param caller
     *            a notifiable caller
     * @return a WorkloadWTSAAnalysisInfo object which is running state now and populated later
     */
    public WorkloadInfo asyncProcess(Connection con, Workload workload, Properties parameters,
            Notifiable caller) throws DSOEException
    {
        // Used only as a label in the trace output.
        String METHOD_NAME = "asyncProcess(Connection con, Workload workload, Propeties parameters, Notifilable caller)";

        if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
        {
            WTSATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
                    "Starts asynchronous workload test candidate table organization analysis");
        }

        // Resets the performance tracer for every run. The WTSA_LUW_TOTAL job started here ends
        // only on the worker thread's normal path.
        PerformanceTracer.reset();
        PerformanceTracer.atomJobStart("WTSA_LUW_TOTAL");

        WTSAInfoGenerator generator = new WTSAInfoGenerator();
        Connection repoDBConn = con;

        // Unlike process, this method builds the missing TAM info itself using an empty Properties
        // object, and fails only if the workload still has none after that.
        if (workload.getTAMInfo() == null)
        {
            TAMInfo tamInfo = new TAMProcessorImpl().process(repoDBConn, workload,
                    new Properties());
            workload.setTAMInfo(tamInfo);

            // Checked through the workload rather than tamInfo, so the call must fail if
            // setTAMInfo did not keep the value.
            if (workload.getTAMInfo() == null)
            {
                WTSATAMInfoMissingException e = new WTSATAMInfoMissingException(new Exception(),
                        new OSCMessage("28000002"));
                if (WTSATraceLogger.isTraceEnabled())
                {
                    WTSATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME,
                            "28000002");
                }
                throw e;
            }
        }

        WTCTOInfoForLUWImpl info = new WTCTOInfoForLUWImpl();

        info.setParameters(parameters);

        // The version_id parameter is required. If it is missing, Long.valueOf gets null and
        // throws NumberFormatException.
        info.setVersion(Long.valueOf(parameters.getProperty("version_id")));
        // The cast is unchecked. The list must hold WTSATable objects, or a ClassCastException
        // occurs later, where the list is used.
        List<WTSATable> candidateTables = null;
        if (parameters.get("tableList") != null)
            candidateTables = (List<WTSATable>) parameters.get("tableList");

        // read analysis settings such as the performance improvement threshold.
        WTSAConfiguration wtsaConfig = new WTSAConfiguration();
        // Settings must be read before initializeForWhatIf, which receives this configuration.
        wtsaConfig.validateConfig(parameters);

        // initializing wtcto info generator..
        generator.initializeForWhatIf(con, repoDBConn, workload, wtsaConfig, info, candidateTables,
                caller);

        // Generation runs on its own thread, so this method returns while the analysis is still
        // going.
        // RUNNING is set before the thread starts, so the thread's final status is not replaced
        // by this RUNNING value.
        info.setStatus(EventStatusType.RUNNING);

        ChildThread thread = new ChildThread(generator, workload, info, caller);
        thread.start();

        return info;
    }

    /**
     * synchronous alternative to aysnProcess, methods returns after process in complete without the
     * caller being informed on process status
     * 
     * @param con
     * @param workload
     * @param parameters
     * @return
     * @throws DSOEException
     */

    public WorkloadInfo process(Connection con, Workload workload, Properties parameters)
            throws DSOEException
    {
        String METHOD_NAME = "process(Connection con, Workload workload, Properties parameters)";

        if (WTSATraceLogger.isTraceEnabled() || WTSATraceLogger.isLogEnabled())
        {
            WTSATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
                    "Starts synchronous workload test candidate table organization analysis");
        }

        Connection repoDBConn = con;
        WTSAInfoGenerator generator = new WTSAInfoGenerator();

        // The synchronous path does not build TAM info; the caller must supply it.
        if (workload.getTAMInfo() == null)
        {
            WTSATAMInfoMissingException e = new WTSATAMInfoMissingException(new Exception(),
                    new OSCMessage("28000002"));
            if (WTSATraceLogger.isTraceEnabled())
            {
                WTSATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME,
                        "28000002");
            }
            throw e;
        }

        WTCTOInfoForLUWImpl info = new WTCTOInfoForLUWImpl();

        info.setParameters(parameters);

        info.setVersion(Long.valueOf(parameters.getProperty("version_id")));
        // The same unchecked tableList cast as in asyncProcess applies
        // here.
        List<WTSATable> candidateTables = null;
        if (parameters.get("tableList") != null)
            candidateTables = (List<WTSATable>) parameters.get("tableList");

        // read analysis settings such as the performance improvement threshold.
        WTSAConfiguration wtsaConfig = new WTSAConfiguration();
        wtsaConfig.validateConfig(parameters);

        // initializing wtcto info generator..
        generator.initializeForWhatIf(con, repoDBConn, workload, wtsaConfig, info, candidateTables,
                null);

        // generate table organization advisor information
        generator.generate();

        // Stored without checking the final status. Exceptions from generate propagate to the
        // caller instead of being sent as notifications.
        workload.addWorkloadInfo(WorkloadInfoType.WTCTO, info);

        return info;
    }

    /**
     * Worker thread that runs the generator and publishes the result.
     */
    class ChildThread extends Thread
    {
        WTSAInfoGenerator generator;

        Workload workload;

        WTCTOInfoForLUW info;

        Notifiable caller;

        public ChildThread(WTSAInfoGenerator generator, Workload workload, WTCTOInfoForLUW wtsaInfo,
                Notifiable caller)
        {
            this.generator = generator;
            this.workload = workload;
            this.info = wtsaInfo;
            this.caller = caller;
        }

        public void run()
        {
            try
            {
                // generate workload table organization advisor information
                generator.generate();

                // we need to check the workspace's status here. If it is cancelling,
                // we should exit the thread directly, and do nothing
                if (info.getStatus() == EventStatusType.CANCELLING || info.getStatus() == EventStatusType.CANCELLED)
                {

                    if (WTSATraceLogger.isTraceEnabled())
                    {
                        WTSATraceLogger
                                .traceExit(
                                        CLASS_NAME,
                                        "run()",
                                        "terminating the Workload Test Candidate Table Organization analyzing thread due to user cancelling.");
                    }
                    return;
                }

                // Only a FINISHED result is attached to the workload. Any other status is dropped
                // without notice.
                if (info.getStatus() == EventStatusType.FINISHED)
                {
                    workload.addWorkloadInfo(WorkloadInfoType.WTCTO, info);
                }

                // Skipped on the cancel path and on exceptions, so the timing job stays open in
                // those cases.
                PerformanceTracer.atomJobEnd("WTSA_LUW_TOTAL");
                if (WTSATraceLogger.isTraceEnabled())
                {
                    WTSATraceLogger.traceExit(CLASS_NAME, "run()",
                            "Finish analyzing Workload Test Candidate Table Organization Advisor..");
                }
            }
            catch (DataAccessException e)
            {
                if (caller != null)
                {
                    Notification notification = new Notification();
                    notification.sender = this;
                    notification.message = EventStatusType.ERROR;
                    notification.data = new DSOEException(e);
                    caller.notify(notification);
                }
                if (WTSATraceLogger.isTraceEnabled())
                {
                    WTSATraceLogger
                            .traceException(
                                    e,
                                    CLASS_NAME,
                                    "run()",
                                    "Exit analyzing Workload Test Candidate Table Organization Advisor with exception..");
                }
            }
            catch (DSOEException e)
            {
                if (caller != null)
                {
                    Notification notification = new Notification();
                    notification.sender = this;
                    notification.message = EventStatusType.ERROR;
                    notification.data = e;
                    caller.notify(notification);
                }
                if (WTSATraceLogger.isTraceEnabled())
                {
                    WTSATraceLogger
                            .traceException(
                                    e,
                                    CLASS_NAME,
                                    "run()",
                                    "Exit analyzing Workload Test Candidate Table Organization Advisor with exception..");
                }
            }
            catch (Throwable e)
            {
                if (caller != null)
                {
                    Notification notification = new Notification();
                    notification.sender = this;
                    notification.message = EventStatusType.ERROR;
                    notification.data = new DSOEException(e);
                    caller.notify(notification);
                }

                if (WTSATraceLogger.isTraceEnabled())
                {
                    WTSATraceLogger
                            .traceException(
                                    e,
                                    CLASS_NAME,
                                    "run()",
                                    "Exit analyzing Workload Test Candidate Table Organization Advisor with exception..");
                }
            }
        }
    }

}
