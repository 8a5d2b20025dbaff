/*
 * Carries only the cause and message, which its constructor forwards to DSOEException; the subtype
 * itself is what distinguishes it.
 */
package com.ibm.datatools.dsoe.parse.luw.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class ParseInfoNotFoundException extends DSOEException
{
  private static final long serialVersionUID = 606048571535449460L;

  public ParseInfoNotFoundException(Throwable e, OSCMessage message)
  {
    super(e, message);
  }

}
