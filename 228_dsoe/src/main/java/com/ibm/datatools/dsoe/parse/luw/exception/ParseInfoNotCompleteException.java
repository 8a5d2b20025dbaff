/*
 * Adds no fields or logic to DSOEException, so callers tell it apart by type alone; the
 * constructor hands the cause and message up unchanged.
 */
package com.ibm.datatools.dsoe.parse.luw.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class ParseInfoNotCompleteException extends DSOEException
{
  private static final long serialVersionUID = 4511799938230752309L;

  public ParseInfoNotCompleteException(Throwable e, OSCMessage message)
  {
    super(e, message);
  }

}
