/*
 * A DSOEException subtype that adds no state, built from a cause with or without an OSCMessage;
 * its fixed serialVersionUID keeps serialized instances compatible.
 */
package com.ibm.datatools.dsoe.apa.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class APAZOSParseQueryModelException extends DSOEException
{
  private static final long serialVersionUID = 4899027414388903744L;

  public APAZOSParseQueryModelException(Throwable exception, OSCMessage message)
  {
    super(exception, message);
  }

  public APAZOSParseQueryModelException(Throwable exception)
  {
    super(exception);
  }

}
