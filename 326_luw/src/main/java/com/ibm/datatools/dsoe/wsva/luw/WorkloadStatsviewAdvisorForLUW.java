/*
 * Runs the statistical view analysis over a workload, either synchronously in process or on a
 * ChildThread started by asyncProcess. Both paths validate parameters through a WSVAConfiguration
 * and refuse a workload without TAM info. Both then create a WorkloadStatsviewAnalysisInfoImpl
 * holding the parameters and initialize a WSVAInfoGenerator with it before generate is called. The
 * info object is both the returned result and the state shared with the background thread. run()
 * reads its status after generate to decide whether to store it on the workload.
 */
package com.ibm.datatools.dsoe.wsva.luw;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.PerformanceTracer;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wsva.luw.exception.WSVATAMInfoMissingException;
import com.ibm.datatools.dsoe.wsva.luw.impl.WSVAInfoGenerator;
import com.ibm.datatools.dsoe.wsva.luw.impl.WorkloadStatsviewAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;

import java.sql.Connection;
import java.util.Properties;

/**
 * A LUW specific implementation of the workload statistical view advisor.
 * 
 */
public class WorkloadStatsviewAdvisorForLUW implements WorkloadProcessor {
    
    private static final String CLASS_NAME = WorkloadStatsviewAdvisorForLUW.class.getName();

    /**
     * Checks the configuration parameters; each analysis reads its own parameters again.
     */
    public void initialize(Properties parameters) throws DSOEException {
        // Built with a null connection because only validateConfig is called on it; the other
        // entry points build one with the real connection.
        new WSVAConfiguration(null).validateConfig(parameters);
    }

    /**
     * Validation and the missing-TAM check throw before any thread starts. On success the method
     * returns at once while the analysis runs in ChildThread, and the status is set to RUNNING
     * before start().
     */
    public WorkloadInfo asyncProcess(Connection con, Workload workload, Properties parameters, Notifiable caller) throws DSOEException {
        
        String METHOD_NAME = "asyncProcess(Connection con, Workload workload, Propeties parameters, Notifilable caller)";
        if(WSVATraceLogger.isTraceEnabled())
        	WSVATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start analyzing Workload Statistical View advisor..");
        
	// ChildThread.run ends this job only when generate returns without an exception and the status
	// is neither CANCELLING nor CANCELLED; process never starts it.
	PerformanceTracer.atomJobStart("WSVA_LUW_TOTAL");
        
        WSVAConfiguration wsvaConfig = new WSVAConfiguration(con);
        wsvaConfig.validateConfig(parameters);
        
        // initialize generator
        WSVAInfoGenerator generator = new WSVAInfoGenerator();
        // The same connection goes to initialize as both the analysis connection and the
        // repository connection.
        Connection repoDBConn = con;
        if (workload.getTAMInfo() == null) {
            WSVATAMInfoMissingException e = new WSVATAMInfoMissingException(new Exception(), new OSCMessage("28000002"));
            if(WSVATraceLogger.isTraceEnabled())
            	WSVATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME, "28000002");
            throw e;
        }
        // This same object is handed to the generator with its parameters already set, and it is
        // also what the caller gets back.
        WorkloadStatsviewAnalysisInfo wsvaInfo = new WorkloadStatsviewAnalysisInfoImpl();
        wsvaInfo.setParameters(parameters);
        generator.initialize(con, repoDBConn, workload, wsvaConfig, wsvaInfo, caller);
        // The caller holds wsvaInfo through the return value while run() may still be working on
        // it.
        ChildThread thread = new ChildThread(generator, workload, wsvaInfo, caller);
        // Setting RUNNING before start, not after, means a status set while the thread runs cannot
        // be overwritten by this call.
        wsvaInfo.setStatus(EventStatusType.RUNNING);
        thread.start();
        return wsvaInfo;
    }

    /**
     * generate runs in the calling thread with no Notifiable, and its exceptions propagate to the
     * caller. The info is added to the workload whatever status it ends with, whereas the
     * asynchronous path adds it only when FINISHED.
     */
    public WorkloadInfo process(Connection con, Workload workload, Properties parameters) throws DSOEException {
        String methodName = "process(Connection con, Workload workload, Properties parameters)";
        
        WSVAConfiguration wsvaConfig = new WSVAConfiguration(con);
        wsvaConfig.validateConfig(parameters);
        
        Connection repoDBConn = con;
        WSVAInfoGenerator generator = new WSVAInfoGenerator();
        if (workload.getTAMInfo() == null) {
        	WSVATAMInfoMissingException e = new WSVATAMInfoMissingException(new Exception(), new OSCMessage("28000002"));
        	if(WSVATraceLogger.isTraceEnabled())
        		WSVATraceLogger.traceException(e, CLASS_NAME, methodName, "28000002");
            throw e;
        }
        WorkloadStatsviewAnalysisInfo wsvaInfo = new WorkloadStatsviewAnalysisInfoImpl();
        wsvaInfo.setParameters(parameters);
        generator.initialize(con, repoDBConn, workload, wsvaConfig, wsvaInfo, null);
        generator.generate();
        workload.addWorkloadInfo(WorkloadInfoType.WSVA, wsvaInfo);
        return wsvaInfo;
    }

    class ChildThread extends Thread {

        WSVAInfoGenerator generator;
        Workload workload;
        WorkloadStatsviewAnalysisInfo wsvaInfo;
        Notifiable caller;

        public ChildThread(WSVAInfoGenerator generator, Workload workload, WorkloadStatsviewAnalysisInfo wsvaInfo, Notifiable caller) {
            this.generator = generator;
            this.workload = workload;
            this.wsvaInfo = wsvaInfo;
            this.caller = caller;
        }

        @Override
        public void run() {
            try {
                generator.generate();
                // A cancelled run returns before storing the info and before ending the
                // performance job, and sends no notification.
                if (wsvaInfo.getStatus() == EventStatusType.CANCELLING || wsvaInfo.getStatus() == EventStatusType.CANCELLED) {
                	if(WSVATraceLogger.isTraceEnabled())
                		WSVATraceLogger.traceExit(CLASS_NAME, "run()", "terminating the advisor analyzing thread due to user cancelling.");
                    return;
                }
                // Any other final status skips storing but still ends the performance job.
                if (wsvaInfo.getStatus() == EventStatusType.FINISHED) {
                    workload.addWorkloadInfo(WorkloadInfoType.WSVA, wsvaInfo);
                }
				PerformanceTracer.atomJobEnd("WSVA_LUW_TOTAL");
                if(WSVATraceLogger.isTraceEnabled())
                	WSVATraceLogger.traceExit(CLASS_NAME, "run()", "Finish analyzing Workload Statistical View advisor..");
            } catch (DataAccessException e) {
                if (caller != null) {
                    Notification notification = new Notification();
                    notification.sender = this;
                    notification.message = EventStatusType.ERROR;
                    notification.data = new DSOEException(e);
                    caller.notify(notification);
                }
                if(WSVATraceLogger.isTraceEnabled())
                	WSVATraceLogger.traceException(e, CLASS_NAME, "run()", "Exit analyzing Workload Statistical View advisor with exception..");
            } catch (DSOEException e) {
                if (caller != null) {
                    Notification notification = new Notification();
                    notification.sender = this;
                    notification.message = EventStatusType.ERROR;
                    notification.data = e;
                    caller.notify(notification);
                }
                if(WSVATraceLogger.isTraceEnabled())
                	WSVATraceLogger.traceException(e, CLASS_NAME, "run()", "Exit analyzing Workload Statistical View advisor with exception..");
            } catch (Throwable e) {
                if (caller != null) {
                    Notification notification = new Notification();
                    notification.sender = this;
                    notification.message = EventStatusType.ERROR;
                    notification.data = new DSOEException(e);
                    caller.notify(notification);
                }
                if(WSVATraceLogger.isTraceEnabled())
                	WSVATraceLogger.traceException(e, CLASS_NAME, "run()", "Exit analyzing Workload Statistical View advisor with exception..");
            }
        }
    }

}
