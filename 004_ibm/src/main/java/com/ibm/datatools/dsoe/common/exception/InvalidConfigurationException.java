package com.ibm.datatools.dsoe.common.exception;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Signals an invalid configuration, wrapping the causing exception and a message.
 */
public class InvalidConfigurationException extends DSOEException
{
   public InvalidConfigurationException(
         Throwable exception,
         OSCMessage message )
   {
      // The cause and the message are handed to DSOEException unchanged.
      super(exception, message);
   }
}
