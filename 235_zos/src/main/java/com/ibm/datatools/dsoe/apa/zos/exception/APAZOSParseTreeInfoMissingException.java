/*
 * Signals that parse tree information is missing, wrapping a cause and optionally an OSCMessage,
 * both passed unchanged to the DSOEException constructors.
 */
package com.ibm.datatools.dsoe.apa.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class APAZOSParseTreeInfoMissingException extends DSOEException
{
  private static final long serialVersionUID = 4899027414388903743L;

  public APAZOSParseTreeInfoMissingException(Throwable exception, OSCMessage message)
  {
    super(exception, message);
  }

  public APAZOSParseTreeInfoMissingException(Throwable exception)
  {
    super(exception);
  }

}
