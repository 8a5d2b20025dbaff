package com.ibm.datatools.dsoe.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * An XML document (a statement list, filter or category) could not be parsed or held wrong content.
 */
public class XMLParserFailException extends DSOEException
{
   public XMLParserFailException(Throwable exception, OSCMessage message)
   {
      super(exception, message);
   }
}
