package com.ibm.dbtools.common.util.thread;

/**
 * A job that a thread pool runs; the monitor names it while it runs and after.
 */
public interface RunnableJob
{
  public void run(JobMonitor monitor);
}
