package com.ibm.datatools.dsoe.common.da.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * The tool's static packages could not be bound on the database.
 */
public class PackageBindException extends DSOEException
{
   public PackageBindException(Throwable exception, OSCMessage message)
   {
      super(exception, message);
   }
}
