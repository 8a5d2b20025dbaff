package com.ibm.dbtools.common.util.das;

/**
 * A request to the administration server that could not be carried out; its cause tells why.
 */
public class DASOperationException extends Exception
{
  private static final long serialVersionUID = 1L;

  public DASOperationException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
