package com.ibm.dbtools.common.util.thread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.ibm.dbtools.common.DMToolsPlugin;

/**
 * Runs jobs on a pool of at most maxThreads threads, keeping minThreads of them when idle.
 */
public class ThreadPoolManager
{
  private final ThreadPoolExecutor executor;

  /** Jobs submitted and not yet waited for. */
  private final List<JobMonitor> pending = new ArrayList<JobMonitor>();

  public ThreadPoolManager(int minThreads, int maxThreads)
  {
    int threads = Math.max(1, Math.max(minThreads, maxThreads));
    executor = new ThreadPoolExecutor(threads, threads, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    executor.allowCoreThreadTimeOut(minThreads <= 0);
  }

  /**
   * Queues the job; it runs as soon as a thread is free.
   */
  public JobMonitor submit(final RunnableJob job)
  {
    final JobMonitor monitor = new JobMonitor();
    synchronized (pending)
    {
      pending.add(monitor);
    }
    executor.execute(new Runnable()
      {
        public void run()
        {
          try
          {
            job.run(monitor);
          }
          catch (RuntimeException e)
          {
            DMToolsPlugin.log(e);
          }
          finally
          {
            monitor.setDone();
          }
        }
      });
    return monitor;
  }

  /**
   * Waits until every job submitted so far has ended: without limit when timeout is 0, else for at most timeout
   * milliseconds.
   */
  public void quiesce(long timeout) throws InterruptedException, TimeLimitException
  {
    long end = System.currentTimeMillis() + timeout;
    List<JobMonitor> jobs;
    synchronized (pending)
    {
      jobs = new ArrayList<JobMonitor>(pending);
    }
    for (JobMonitor monitor : jobs)
    {
      synchronized (monitor)
      {
        while (!monitor.isDone())
        {
          if (timeout == 0)
          {
            monitor.wait();
          }
          else
          {
            long left = end - System.currentTimeMillis();
            if (left <= 0)
            {
              throw new TimeLimitException("Jobs did not end within " + timeout + " ms"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            monitor.wait(left);
          }
        }
      }
      synchronized (pending)
      {
        pending.remove(monitor);
      }
    }
  }
}
