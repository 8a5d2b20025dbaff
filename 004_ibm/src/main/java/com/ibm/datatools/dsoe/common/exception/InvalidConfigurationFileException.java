package com.ibm.datatools.dsoe.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * A configuration file is missing or holds a wrong entry.
 */
public class InvalidConfigurationFileException extends DSOEException
{
   public InvalidConfigurationFileException(Throwable exception, OSCMessage message)
   {
      super(exception, message);
   }
}
