/*
 * Opens the access plan graph browser for each statement in a list, doing the lookups in a
 * cancellable user job. handleInvoke blocks its caller until the job ends: it wraps the inner
 * GatherInfoThread in an OSCJobHandler, schedules it from a helper thread and joins both. The
 * worker fetches each statement of the workload by its INSTID, gets its explain info and queues a
 * browser on the UI thread. It then tells its caller through a Notification whose data is empty on
 * success or carries the error.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.explain.common.exception.GenerateAPGXMLException;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;
import com.ibm.db2zos.osc.sc.apg.ui.PopupAPEUtility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.widgets.Display;

public class ShowLatestAPGThread {

    private Workload workload;

    private ArrayList<SQL> sqls;

    /**
     * Statement currently being processed, replaced on each loop pass and set back to null when
     * the worker stops on cancel or error.
     */
    private SQL latest;
    
    private DatabaseType databaseType;
    
    private ArrayList<String> apgXMLFullPaths;

    private ArrayList<String> apgXMLs;
    
    private List planTableRecords = null;

    
    public ShowLatestAPGThread(DatabaseType databaseType, Workload workload, ArrayList<SQL> sqls) {

        this.sqls = sqls;
        this.workload = workload;
        this.apgXMLFullPaths = new ArrayList<String>();
        this.apgXMLs = new ArrayList<String>();
        this.databaseType = databaseType;
    }

    /**
     * Returns at once when createJob finds nothing to do; an interrupt while waiting is ignored
     * and only ends that wait early.
     */
    public synchronized void handleInvoke() {
        OSCJobHandler job = createJob();
        if (job == null)
            return;

        // The helper thread schedules and joins the job, and this method then joins the helper, so
        // the caller waits for the job to finish.
        Thread t = new Thread() {
            public void run() {
                job.schedule();
                try {
                    job.join();
                } catch (InterruptedException e) {
                }
            }
        };
        t.start();
        try {
            t.join();
        } catch (InterruptedException e1) {
        }
    }

    private OSCJobHandler createJob() {
        // A null workload, a null list or an empty list means no job at all, so handleInvoke
        // returns immediately.
        if (workload == null || sqls == null || sqls.size() == 0)
            return null;
        
        OSCUserThread thread = new GatherInfoThread(workload, sqls);
        OSCJobHandler job = new OSCJobHandler(new ArrayList(),
                OSCUIMessages.PROGRESS_GATHER_APG, thread);
        job.setCancelable(true);
        job.setUser(true);

        return job;
    }

    public ArrayList<String> getAPGXMLFileNames() {
        return this.apgXMLFullPaths;
    }

    public ArrayList<String> getAPGXMLs() {
        return this.apgXMLs;
    }
    
    public List getPlanTableRecords() {
        return planTableRecords;
    }

    class GatherInfoThread extends OSCUserThread {

        private ArrayList<SQL> sqls;

        private Workload workload;

        public GatherInfoThread(Workload workload, ArrayList<SQL> sqls) {
            this.sqls = sqls;
            this.workload = workload;
        }

        public void run() {
            try {
                Iterator iterator = sqls.iterator();
                while (iterator.hasNext()) {
                    SQL sql = (SQL) iterator.next();
                    // Each SQL must carry an Integer INSTID attribute; any other value ends up in
                    // the generic Exception branch.
                    int instid = ((Integer) sql.getAttr("INSTID")).intValue();
                    latest = workload.getStatement(instid);
                    
                    // Cancel is checked after each fetch and after each browser is queued, so at
                    // most the current statement is finished before the loop stops; no
                    // notification is sent in that case.
                    if (this.isCanceled()) {
                        latest = null;
                        return;
                    }
                    
                    SQLInfo info = null;
                    // LUW workloads use the three-argument getExplainInfo of WorkloadLUW; other
                    // database types use the two-argument Workload version.
                    if (databaseType.equals(DatabaseType.DB2LUW)) {
                    	info = ((WorkloadLUW)workload).getExplainInfo(latest, null, null);
                    } else {
                    	info = workload.getExplainInfo(latest, null);
                    }
                    
                    
                    if (info != null) {
                        // Copied to a final local because latest may be overwritten on the next
                        // pass before the queued runnable runs.
                        final SQL current = latest;
                        Display.getDefault().asyncExec(new Runnable() {
                            public void run() {
                                // The ExplainInfo class used as the lookup key must match the
                                // database type: the luw one for DB2LUW, the zos one otherwise.
                                if (databaseType.equals(DatabaseType.DB2LUW)) {
                                	PopupAPEUtility.openAPEBrowser(current.getInfo(ExplainInfo.class.getName()), true);
                                } else {
                                	PopupAPEUtility.openAPEBrowser(current
                                        .getInfo(com.ibm.datatools.dsoe.explain.zos.ExplainInfo.class
                                                .getName()), true);
                                }
                            }
                        });
                    }

                    if (this.isCanceled()) {
                        latest = null;
                        return;
                    }
                }
                
                getCaller().notify(new Notification());
            } catch (DSOEException e) {
                latest = null;
                Notification n = new Notification();
                // For APG XML generation failures the caller receives the message text instead of
                // the exception; if reading that text fails, data stays null.
                if ((Object) e instanceof GenerateAPGXMLException) {
                    try {
                        n.data = e.getOSCMessage()
                                .getString();
                    } catch (ResourceReaderException e1) {
                    }
                } else {
                    n.data = e;
                }

                getCaller().notify(n);
            } catch (Exception e) {
                latest = null;
                Notification n = new Notification();
                n.data = e;
                getCaller().notify(n);
            }
        }

    }
}
