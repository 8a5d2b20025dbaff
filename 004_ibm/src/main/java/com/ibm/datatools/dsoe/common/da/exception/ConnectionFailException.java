package com.ibm.datatools.dsoe.common.da.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Exception indicates something wrong happened during the connection. E.g unable to connect to database.
 */
public class ConnectionFailException extends DSOEException 
{
  public ConnectionFailException() 
  {
    // Both arguments are null, so there is no cause and no message.
    this(null, null);
  }
  public ConnectionFailException(Throwable exception) 
  {
    super(exception);
  }

  public ConnectionFailException(Throwable exception, OSCMessage message) 
  {
    super(exception, message);
  }
}
