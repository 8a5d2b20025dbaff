/*
 * Connects a connection profile under a progress monitor. The blocking connect call runs on a
 * separate thread while the calling thread polls for completion or cancellation. The result, or a
 * cancel status, is then handed to the notifiable on the display's UI thread.
 */
package com.ibm.datatools.dsoe.common.connection;

import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

public class ConnectProgress implements IRunnableWithProgress
{
    Notifiable notifiable = null;
    IConnectionProfile profile = null;
    String taskName = null;


    /**
     * Constructor.
     * 
     * @param taskName
     * @param notifiable
     * @param profile
     */
    public ConnectProgress(String taskName, Notifiable notifiable, IConnectionProfile profile)
    {
        this.notifiable = notifiable;
        this.profile = profile;
        this.taskName = taskName;
    }


    /**
     * Connect method.
     */
    public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
    {

        // The total is unknown because the connect call reports no progress, so the two worked(1)
        // calls only mark the start and the end.
        monitor.beginTask(taskName, IProgressMonitor.UNKNOWN);
        monitor.worked(1);

        final Notification notification = new Notification();
        notification.sender = this;

        ConnectThread t = new ConnectThread(profile);
        t.start();
        while (true)
        {
            // The loop checks at most once a second. For example, if connecting takes 2.5 seconds,
            // the checks at 0, 1 and 2 seconds see null and the check at 3 seconds leaves the
            // loop.
            if (monitor.isCanceled() || t.getStatus() != null)
            {
                break;
            }
            else
                Thread.sleep(1000);
        }


        // Cancellation takes precedence even if the connect has also finished by now, so the
        // notifiable receives CANCEL_STATUS.
        if (monitor.isCanceled())
            notification.status = Status.CANCEL_STATUS;
        else
            notification.status = t.getStatus();

        monitor.worked(1);

        // asyncExec queues the notify call on the UI thread, and run returns without waiting for
        // it.
        Display.getDefault().asyncExec(new Runnable() {
            public void run()
            {
                notifiable.notify(notification);
            }
        });

        monitor.done();

    }


    /**
     * thread to connect.
     */
    class ConnectThread extends Thread
    {
        private IConnectionProfile profile = null;
        private org.eclipse.core.runtime.IStatus status = null;
        volatile boolean done = false;


        public ConnectThread(IConnectionProfile profile)
        {
            this.profile = profile;
        }


        public void run()
        {
            status = profile.connectWithoutJob();
            // The status is written before the volatile done flag, so any thread that sees done as
            // true also sees the status.
            done = true;
        }


        public org.eclipse.core.runtime.IStatus getStatus()
        {
            if (done)
                return status;
            else
                return null;
        }
    }
}
