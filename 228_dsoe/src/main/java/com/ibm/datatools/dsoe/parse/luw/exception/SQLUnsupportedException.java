package com.ibm.datatools.dsoe.parse.luw.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * 
 *  This is an exception class indicating the SQL is not supported by Parse.
 *  
 *
 */
public class SQLUnsupportedException extends DSOEException
{
  /**
   * Fixed so serialized instances stay compatible while the class shape is unchanged.
   */
  private static final long serialVersionUID = 7448000923754913957L;

  public SQLUnsupportedException(Throwable e, OSCMessage message)
  {
    super(e, message);
  }

}
