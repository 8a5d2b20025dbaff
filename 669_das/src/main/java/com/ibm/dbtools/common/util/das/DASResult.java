package com.ibm.dbtools.common.util.das;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What a request to the administration server gave back: the return code, the output and the first DB2 message in it
 * (SQLnnnnN is the error -nnnn, SQLnnnnW the warning nnnn). It is filled when the request has run; the manager's
 * finish waits for that.
 */
public class DASResult
{
  private static final Pattern SQL_MESSAGE = Pattern.compile("SQL(\\d{4,5})([NWC])\\b[^\\r\\n]*"); //$NON-NLS-1$

  private int returnCode;

  private int sqlCode;

  private String sqlMessage = ""; //$NON-NLS-1$

  private String outputData = ""; //$NON-NLS-1$

  private boolean complete;

  private DASOperationException failure;

  public synchronized int getReturnCode()
  {
    return returnCode;
  }

  public synchronized int getSqlCode()
  {
    return sqlCode;
  }

  public synchronized String getSqlMessage()
  {
    return sqlMessage;
  }

  public synchronized String getOutputData()
  {
    return outputData;
  }

  synchronized void complete(int code, String output)
  {
    returnCode = code;
    outputData = output == null ? "" : output; //$NON-NLS-1$
    Matcher matcher = SQL_MESSAGE.matcher(outputData);
    if (matcher.find())
    {
      int number = Integer.parseInt(matcher.group(1));
      sqlCode = "W".equals(matcher.group(2)) ? number : -number; //$NON-NLS-1$
      sqlMessage = matcher.group().trim();
    }
    complete = true;
    notifyAll();
  }

  synchronized void fail(DASOperationException e)
  {
    failure = e;
    complete = true;
    notifyAll();
  }

  synchronized void waitForCompletion() throws DASOperationException, InterruptedException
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
