package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * A tool table could not be created, migrated, dropped or read: the cause and the tool's message.
 */
public class TableManagerException extends DSOEException
{
   public TableManagerException(Throwable exception, OSCMessage message)
   {
      super(exception, message);
   }
}
