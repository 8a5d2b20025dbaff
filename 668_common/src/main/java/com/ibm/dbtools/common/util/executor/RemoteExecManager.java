package com.ibm.dbtools.common.util.executor;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.List;

import com.ibm.datatools.cmdexec.Executor;
import com.ibm.datatools.cmdexec.LocalCLPExecutor;
import com.ibm.datatools.cmdexec.RemoteCommand;
import com.ibm.datatools.cmdexec.RemoteCommandOutput;
import com.ibm.datatools.cmdexec.RemoteExecutor;
import com.ibm.datatools.cmdexec.RemoteExecutorFactory;

/**
 * Runs database commands (command line processor and utility commands) on the server of a database: on this machine
 * with the local command line processor, on another through the remote executor that the plug-ins register for the
 * product, version and operating system. Commands run in the background from executeCommand; finish waits for their
 * outputs.
 */
public class RemoteExecManager
{
  private final String hostName;
  private final String userName;
  private final String password;
  private final String instanceName;
  private final String product;
  private final String version;
  private final String os;
  private final boolean continueOnFailure;

  /** The executor on this machine, with partitions, or else the remote one. */
  private Executor localExecutor;
  private RemoteExecutor remoteExecutor;

  private boolean sessionStarted;

  public RemoteExecManager(String hostName, String userName, String password, String instanceName, String product, String version, String os,
      boolean continueOnFailure)
  {
    this.hostName = hostName;
    this.userName = userName;
    this.password = password;
    this.instanceName = instanceName;
    this.product = product;
    this.version = version;
    this.os = os;
    this.continueOnFailure = continueOnFailure;
  }

  /**
   * The command line processor's statement that connects to the database.
   */
  public static String getConnectStmt(String databaseName)
  {
    return "CONNECT TO " + databaseName; //$NON-NLS-1$
  }

  /**
   * The command line processor's statement that ends the connection.
   */
  public static String getConnectResetStmt()
  {
    return "CONNECT RESET"; //$NON-NLS-1$
  }

  public RemoteCmdResultList executeCommand(List<RemoteCommand> commands)
  {
    return executeCommand(commands, Executor.DEFAULT_SERVER_PARTITION);
  }

  /**
   * Starts running the commands on the given partition of the server (-1 for its default one; a remote executor runs
   * them on the default one); their outputs come into the returned list.
   */
  public RemoteCmdResultList executeCommand(final List<RemoteCommand> commands, final int partition)
  {
    final RemoteCmdResultList results = new RemoteCmdResultList();
    Thread thread = new Thread("RemoteExecManager " + hostName) //$NON-NLS-1$
      {
        public void run()
        {
          List<RemoteCommandOutput> outputs = null;
          RuntimeException failure = null;
          try
          {
            synchronized (RemoteExecManager.this)
            {
              startSession();
              if (localExecutor != null)
              {
                outputs = localExecutor.execute(commands, Executor.TIMEOUT_UNLIMITED, partition);
              }
              else
              {
                outputs = remoteExecutor.execute(commands);
              }
            }
          }
          catch (RuntimeException e)
          {
            failure = e;
          }
          catch (Exception e)
          {
            failure = new IllegalStateException(e.getMessage(), e);
          }
          results.complete(outputs, failure);
        }
      };
    thread.start();
    return results;
  }

  /**
   * Waits until the commands of the list have run and returns it; a failure to run them is thrown.
   */
  public RemoteCmdResultList finish(RemoteCmdResultList results)
  {
    try
    {
      results.waitForCompletion();
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
      throw new IllegalStateException(e.getMessage(), e);
    }
    return results;
  }

  /**
   * The operating system of the server.
   */
  public synchronized RemoteExecutor.OS_TYPE getRemoteOsType()
  {
    try
    {
      startSession();
    }
    catch (Exception e)
    {
      return RemoteExecutor.OS_TYPE.REMOTE_OS_UNKNOWN;
    }
    return localExecutor != null ? RemoteExecutor.OS_TYPE.valueOf(localExecutor.getRemoteOsType().name()) : remoteExecutor.getRemoteOsType();
  }

  public synchronized void endSession()
  {
    if (sessionStarted)
    {
      if (localExecutor != null)
      {
        localExecutor.endSession();
      }
      else
      {
        remoteExecutor.endSession();
      }
      sessionStarted = false;
    }
  }

  private void startSession() throws Exception
  {
    if (sessionStarted)
    {
      return;
    }
    byte[] credentials = password == null ? null : password.getBytes("UTF-8"); //$NON-NLS-1$
    if (isLocalHost(hostName))
    {
      LocalCLPExecutor executor = new LocalCLPExecutor();
      executor.initializeTarget(hostName, userName, credentials);
      executor.setDBAuthorizationID(userName);
      executor.setDBAuthorizationPassword(password);
      executor.setDataServerInstanceName(instanceName);
      executor.setContinueOnFailure(continueOnFailure);
      executor.beginSession();
      localExecutor = executor;
    }
    else
    {
      RemoteExecutor executor = RemoteExecutorFactory.getInstance().getRemoteExecutor(product, version, os);
      if (executor == null)
      {
        throw new IllegalStateException("No remote executor for " + product + " " + version + " on " + os); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      }
      executor.initializeTarget(hostName, userName, credentials);
      executor.setDataServerInstanceName(instanceName);
      executor.setContinueOnFailure(continueOnFailure);
      executor.beginSession();
      remoteExecutor = executor;
    }
    sessionStarted = true;
  }

  private static boolean isLocalHost(String hostName)
  {
    if (hostName == null || hostName.length() == 0)
    {
      return true;
    }
    try
    {
      InetAddress address = InetAddress.getByName(hostName);
      return address.isLoopbackAddress() || NetworkInterface.getByInetAddress(address) != null;
    }
    catch (Exception e)
    {
      return false;
    }
  }
}
