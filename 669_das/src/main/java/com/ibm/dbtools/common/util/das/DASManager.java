package com.ibm.dbtools.common.util.das;

import java.io.IOException;

import stub.das.server.AdministrationServerStub;

/**
 * Sends requests to the DB2 administration server of a database's machine. Requests run in the background from
 * executeDB2Cmd and executeSysCmd; finish waits for their results.
 */
public class DASManager
{
  /** The SQL code of a command that failed on the administration server; its token is the command's return code. */
  public static final int SQL_COMMAND_FAILED = -22220;

  private final String hostName;

  private final String userName;

  private final String password;

  public DASManager(String hostName, String userName, String password)
  {
    this.hostName = hostName;
    this.userName = userName;
    this.password = password;
  }

  /**
   * Runs the command line processor commands in one session: each with the db2 command, one after the other.
   */
  public DASResult executeDB2Cmd(DB2DASCommand command) throws DASOperationException
  {
    StringBuilder line = new StringBuilder();
    for (int i = 0; i < command.size(); i++)
    {
      if (i > 0)
      {
        line.append(" ; "); //$NON-NLS-1$
      }
      line.append("db2 ").append(quote(command.getCommand(i))); //$NON-NLS-1$
    }
    return execute(line.toString(), false);
  }

  /**
   * Runs the operating system commands as one command line (the commands separated by DASCommand.SEPARATOR); a non-zero
   * return code is an error of the server (SQL code -22220).
   */
  public DASResult executeSysCmd(SysCommand command) throws DASOperationException
  {
    return execute(command.toString(), true);
  }

  /**
   * Waits for the request to end and returns its result.
   */
  public DASResult finish(DASResult result) throws DASOperationException
  {
    try
    {
      result.waitForCompletion();
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
      throw new DASOperationException(e.getMessage(), e);
    }
    return result;
  }

  private DASResult execute(final String commandLine, final boolean system) throws DASOperationException
  {
    final AdministrationServerStub server;
    try
    {
      server = AdministrationServerStub.attach(hostName, userName, password);
    }
    catch (IOException e)
    {
      throw new DASOperationException(e.getMessage(), e);
    }
    final DASResult result = new DASResult();
    Thread thread = new Thread("DASManager " + hostName) //$NON-NLS-1$
      {
        public void run()
        {
          try
          {
            AdministrationServerStub.Reply reply = server.run(commandLine);
            if (system && reply.returnCode != 0)
            {
              result.fail(new DASOperationException(reply.output, new DASRuntimeException(SQL_COMMAND_FAILED, String.valueOf(reply.returnCode), reply.output)));
            }
            else
            {
              result.complete(reply.returnCode, reply.output);
            }
          }
          catch (IOException e)
          {
            result.fail(new DASOperationException(e.getMessage(), e));
          }
        }
      };
    thread.start();
    return result;
  }

  /** A command as one argument of the shell. */
  private static String quote(String command)
  {
    return "'" + command.replace("'", "'\\''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
  }
}
