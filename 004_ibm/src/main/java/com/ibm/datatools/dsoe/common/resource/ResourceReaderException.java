package com.ibm.datatools.dsoe.common.resource;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

/**
 * This exception is thrown if the ResourceReader failed to read a OSCMessage from resource bundle.
 * It could be due to e.g. incorrect resource bundle, or missing resource.
 */
public class ResourceReaderException extends DSOEException
{
   /**
    * Read message error ID.
    */
	public static final String READ_MESSAGE_ERR = "07010101"; //$NON-NLS-1$

   /**
    * Constructor
    * 
    * @param t
    *           the exception
    * @param m
    *           the message
    */
   public ResourceReaderException(Throwable t, OSCMessage m)
   {
      // t carries the underlying failure, such as a MissingResourceException; m supplies the
      // message text shown for it.
      super(t, m);
   }
}
