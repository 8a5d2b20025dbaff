/*
 * Holds a synchronized first-in, first-out list of objects and a counter used as a message lock,
 * both guarded by the instance monitor. getQueue returns the head at once if there is one;
 * otherwise it waits once for up to delay milliseconds, checks again, and returns null if the list
 * is still empty. startMsg takes the lock only when the count is 0, using the same single wait,
 * and endMsg decrements the count and wakes all waiters.
 */
package com.ibm.cac.cxrules;

import java.util.LinkedList;

public final class Queue
{

  private LinkedList queue = null;
  private int msgLock = 0;

  public Queue()
  {
    queue = new LinkedList();
  }

  public synchronized void clearQueue() throws Exception
  {
    queue.clear();
  }

  public synchronized void endMsg()
  {
    --msgLock;
    notifyAll();
  }

  public synchronized Object getQueue(int delay) throws Exception
  {
    Object returnvar = null;
    if (queue.size() > 0)
    {
      returnvar = (Object) queue.removeFirst();
      if (returnvar != null)
      {
        return returnvar;
      }
    }
    try
    {
      // wait(0) blocks until notified, and notifyAll from endMsg also wakes this wait, so null can
      // come back before the delay ends.
      wait(delay);
    }
    catch (InterruptedException ie)
    {
      throw ie;
    }
    {
      if (queue.size() > 0)
      {
        returnvar = (Object) queue.removeFirst();
      }
    }
    return returnvar;
  }

  public synchronized void putQueue(Object obj)
  {
    queue.addLast(obj);
    notifyAll();
  }

  public synchronized boolean startMsg(int delay) throws Exception
  {
    if (msgLock == 0)
    {
      msgLock++;
      return true;
    }
    try
    {
      wait(delay);
    }
    catch (InterruptedException ie)
    {
      throw ie;
    }
    {
      if (msgLock == 0)
      {
        msgLock++;
        return true;
      }
    }
    return false;
  }
}
