package com.ibm.datatools.dsoe.common.input.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Reading or writing a tool file (statements, filters, categories) failed.
 */
public class OSCIOException extends DSOEException
{
   public OSCIOException(Throwable exception, OSCMessage message)
   {
      super(exception, message);
   }
}
