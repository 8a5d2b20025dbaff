/*
 * A DSOEException subtype that adds no state or behaviour; its one constructor passes the cause
 * and message straight to the parent.
 */
package com.ibm.datatools.dsoe.parse.luw.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class AddParseInfoFailureException extends DSOEException
{
  private static final long serialVersionUID = -4197685939055246957L;

  public AddParseInfoFailureException(Throwable e, OSCMessage message)
  {
    super(e, message);
  }

}
