package com.ibm.dbtools.common.util.executor;

import java.util.ArrayList;
import java.util.List;

import com.ibm.datatools.cmdexec.RemoteCommandOutput;

/**
 * The outputs of a list of commands run by a remote execution manager, in the order of the commands. It is filled
 * while the commands run; the manager's finish waits until it is complete.
 */
public class RemoteCmdResultList
{
  private final List<RemoteCommandOutput> results = new ArrayList<RemoteCommandOutput>();

  private boolean complete;

  private RuntimeException failure;

  public synchronized int size()
  {
    return results.size();
  }

  public synchronized RemoteCommandOutput getResult(int index)
  {
    return results.get(index);
  }

  synchronized void complete(List<RemoteCommandOutput> outputs, RuntimeException e)
  {
    if (outputs != null)
    {
      results.addAll(outputs);
    }
    failure = e;
    complete = true;
    notifyAll();
  }

  synchronized void waitForCompletion() throws InterruptedException
  {
    while (!complete)
    {
      wait();
    }
    if (failure != null)
    {
      throw failure;
    }
  }
}
