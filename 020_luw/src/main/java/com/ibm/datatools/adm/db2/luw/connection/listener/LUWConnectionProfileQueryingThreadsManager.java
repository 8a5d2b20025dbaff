package com.ibm.datatools.adm.db2.luw.connection.listener;

import com.ibm.datatools.adm.db2.luw.Activator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Helps keep only two threads outstanding per connection profile, so that the threads executed for getting properties are not done in parallel.
 */
class LUWConnectionProfileQueryingThreadsManager
{

  private IConnectionProfile connectionProfile;

  /**
   * currentThread is the newest thread; oldThread, if set, is the one it waits on. At most these
   * two exist per profile.
   */
  private LUWConnectionProfileQueryingThread currentThread;

  private LUWConnectionProfileQueryingThread oldThread;

  public LUWConnectionProfileQueryingThreadsManager(IConnectionProfile connectionProfile)
  {
    this.connectionProfile = connectionProfile;
  }

  /**
   * Creates maximum of two threads for the connection profile to help the threads execute in order and to reduce extra threads.
   */
  public synchronized void createThread()
  {
    // With both slots filled the request is dropped. Current has not queried yet because it waits
    // on old, so it will still see the new connection.
    if (currentThread != null)
    {
      // Old thread must be removed by now if you are creating a new one.
      if (oldThread == null)
      {
        // Current moves to the old slot, renamed with "_old", and the new thread joins it before
        // querying.
        String currentThreadName = currentThread.getName();
        oldThread = currentThread;
        oldThread.setName(currentThreadName + "_old");

        // Create a new thread and pass old thread reference in it.
        currentThread = new LUWConnectionProfileQueryingThread(connectionProfile, this, oldThread);
        currentThread.start();
      }
    }
    else
    {
      currentThread = new LUWConnectionProfileQueryingThread(connectionProfile, this, null);
      currentThread.start();
    }
  }

  /**
   * Clear data in the threads manager.
   * 
   * @param threadToBeRemoved - thread to be removed.
   */
  public synchronized void removeThread(LUWConnectionProfileQueryingThread threadToBeRemoved)
  {
    // Threads end in start order because each joins the one before. With old set, the finishing
    // thread should be old, and current keeps running.
    if (oldThread != null)
    {
      if (threadToBeRemoved != oldThread)
      {
        //logging 
        Activator.writeLog(IStatus.ERROR, IStatus.OK, "Unexpected error 1 occurred in LUWConnectionProfileQueryingThreadsManager", null);
      }
      oldThread = null;

      if (currentThread == null)
      {
        //logging 
        Activator.writeLog(IStatus.ERROR, IStatus.OK, "Unexpected error 2 occurred in LUWConnectionProfileQueryingThreadsManager", null);
      }
    }
    else if (currentThread != null)
    {
      if (threadToBeRemoved != currentThread)
      {
        //logging 
        Activator.writeLog(IStatus.ERROR, IStatus.OK, "Unexpected error 3 occurred in LUWConnectionProfileQueryingThreadsManager", null);
      }
      // Mismatches are only logged and the slot is cleared anyway, so a later createThread can
      // start again.
      currentThread = null;
    }
    else
    {
      //logging 
      Activator.writeLog(IStatus.ERROR, IStatus.OK, "Unexpected error 4 occurred in LUWConnectionProfileQueryingThreadsManager", null);
    }
  }

  /**
   * Get the currentThread
   * 
   * @return Thread - The current thread
   */
  public synchronized Thread getCurrentThread()
  {
    return currentThread;
  }

  public static String copyright()
  {
    return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }

}
