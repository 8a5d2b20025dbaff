/*
 * Shows elapsed time on an Eclipse progress monitor while a job runs. A background loop sleeps 100
 * ms, then rewrites the task name with the running seconds. It stops when the job's state becomes
 * NONE, the monitor is cancelled or setStop(true) is called, and then marks the monitor done.
 */
package com.ibm.datatools.dsoe.common.ui.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.DBConstants;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;

public class TimeThread extends Thread {
    private final String CLASSNAME = "com.ibm.datatools.dsoe.ui.action.TimeThread";
    Job job;
    IProgressMonitor monitor;
    String progressName;
    /**
     * Volatile so that a setStop call from another thread is seen by the polling loop.
     */
    private volatile boolean stop;
    
    public TimeThread(Job parentJob, IProgressMonitor parentMonitor, String name) {
        setName("time thread");
        job = parentJob;
        monitor = parentMonitor;
        progressName = name;
    }

    public void run() {
        float i=0;
        try {
            // update the elapsed time in the task name every 100 ms while the job is running
            while (job != null && job.getState()!=Job.NONE && monitor != null && !monitor.isCanceled() && isAlive() && !stop && job!=null){
                TimeThread.sleep(100);
                // Adds 0.1 second per tick; rounding to one decimal hides float drift, so after
                // three ticks 0.3000001 shows as 0.3.
                i+=0.1;
                monitor.setTaskName(progressName + "   " + DBConstants.ELAPSEDTIME + " " + (Math.round(i*10)/10f) + " " + DBConstants.ELAPSEDTIME_SECOND);
            }            
        }
        catch (InterruptedException e) {
        	if (Tracer.isEnabled())
    	         Tracer.exception(0, CLASSNAME, "run()", e);
        } catch (ThreadDeath e) {
        	if (Tracer.isEnabled())
    	         Tracer.exception(0, CLASSNAME, "run()", e);
        } finally {
            if (monitor != null){
                monitor.done();
            }
            
        }
        if (monitor != null) {
            monitor.done();
        }
        
    }

    public void setStop(boolean b) {
        stop = b;
    }
}
