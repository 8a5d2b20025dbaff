/*
 * Builds the workload's table collection on a background thread with WTSAInfoGenerator, using the
 * connection supplied at construction, and hands the result to registered listeners. run calls
 * retrieveExistTable and reports success, or the thrown exception, to its caller through a
 * Notification. cancelThread cancels the thread and, when a context is set, unlocks its editor
 * asynchronously on the UI thread. Listeners must be added before the thread runs and are called
 * on this worker thread, not the UI thread.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTSAInfoGenerator;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.swt.widgets.Display;

/**
 * This thread is used to handle request which is related to users worloadView as a background thread.
 *
 */
public class WorkloadRetrieveExistTableThread extends OSCUserThread {
    private Workload currentWorkload;
    /**
     * Connection supplied by the creator. It is passed to the generator and is not closed by this
     * class.
     */
    private Connection con;
    private IContext context;
    // List of listener objects.
    private List<IRetrieveExistTableListener> listeners;

    /**
     * 
     * @param con
     * @param workload
     * @param context
     */
    public WorkloadRetrieveExistTableThread(Connection con, Workload workload, IContext context)
    {
        this.currentWorkload = workload;
        this.con = con;
        this.context = context;
        listeners = new ArrayList<IRetrieveExistTableListener>();
    }

    @Override
    public void run()
    {
        try
        {
            ProgressCenter.startBigAtomicTimer(1000, 1000000);
            retrieveExistTable();
            getCaller().notify(new Notification());

        }
        catch (DSOEException e)
        {
            Notification notification = new Notification();
            notification.data = e;
            getCaller().notify(notification);
        }
        catch (Exception e)
        {
            Notification notification = new Notification();
            notification.data = e;
            getCaller().notify(notification);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.dsoe.ui.util.OSCUserThread#cancelThread()
     */
    public void cancelThread()
    {
        super.cancelThread();
        // Without a context, only the superclass cancel runs. The unlock is queued on the UI
        // thread, and cancelThread does not wait for it.
        if (context != null)
        {
            Display.getDefault().asyncExec(new Runnable() {

                public void run()
                {
                    context.getService().unlockEditor();

                }

            });
        }
    }

    /**
     * retrieve the workload's tables and notify the listeners
     */
    public void retrieveExistTable() throws DataAccessException, ResourceNotFoundException,
            OSCSQLException
    {
        Collection<WTSATable> existTableList = WTSAInfoGenerator.generateWTSATables(
                currentWorkload, this.con);
        // Cancellation is checked only after generation completes. A cancel during generation
        // therefore still waits for it to finish and then suppresses delivery.
        if (isCanceled())
            return;

        // Each listener gets the same collection instance, in the order the listeners were added.
        for (IRetrieveExistTableListener listener : listeners)
        {
            listener.handleRetrieveExistTableFinished(existTableList);
        }
    }

    /**
     * Add <code>IRetrieveExistTableListener</code> to this Runnable.
     * 
     * @param listener
     */
    public void addRetrieveExistTableListener(IRetrieveExistTableListener listener)
    {
        listeners.add(listener);
    }

    /**
     * Listener to notify task list when retrieve list thread completes.
     * 
     * 
     */
    public interface IRetrieveExistTableListener {
        /**
         * @param existTables
         */
        public void handleRetrieveExistTableFinished(Collection<WTSATable> existTables);
    }
}
