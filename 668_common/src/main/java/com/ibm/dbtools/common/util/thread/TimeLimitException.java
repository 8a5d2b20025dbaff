package com.ibm.dbtools.common.util.thread;

/**
 * Thrown when jobs did not end within the time given.
 */
public class TimeLimitException extends Exception
{
  private static final long serialVersionUID = 1L;

  public TimeLimitException(String message)
  {
    super(message);
  }
}
