package com.ibm.dbtools.common.util.thread;

/**
 * The handle of a job submitted to a thread pool: it names the job (e.g. to file its output under) and tells whether
 * it has ended.
 */
public class JobMonitor
{
  private boolean done;

  JobMonitor()
  {
  }

  synchronized void setDone()
  {
    done = true;
    notifyAll();
  }

  synchronized boolean isDone()
  {
    return done;
  }
}
