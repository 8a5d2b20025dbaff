/*
 * Signals that explain information is missing, wrapping a cause and optionally an OSCMessage, both
 * passed unchanged to the DSOEException constructors.
 */
package com.ibm.datatools.dsoe.apa.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class APAZOSExplainInfoMissingException extends DSOEException
{
  private static final long serialVersionUID = -7129351347228832805L;

  public APAZOSExplainInfoMissingException(Throwable exception, OSCMessage message)
  {
    super(exception, message);
  }

  public APAZOSExplainInfoMissingException(Throwable exception)
  {
    super(exception);
  }

}
