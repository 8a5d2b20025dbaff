package com.ibm.datatools.perf.repository.api.access.exception;

import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;

/**
 * This exception is thrown if an access to the reository server fails.
 *
 */
public class RSAccessException extends RSApiException
{
    /**
     * Changing this breaks deserialization of instances written with the current value.
     */
    private static final long serialVersionUID = -3858835594286936803L;

    private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n"
                                          + "5724-Y94\n "
                                          + "Copyright IBM Corp. 2011 All Rights Reserved.\n"
                                          + "US Government Users Restricted Rights - Use, duplication or\n"
                                          + "disclosure restricted by GSA ADP Schedule Contract with\n"
                                          + "IBM Corp.";
    /**
     * Built from this class's package name plus the suffix, so moving the class to another package
     * changes the resource bundle it looks up.
     */
    private static final String RES_BUNDLE_NAME =
            RSAccessException.class.getPackage().getName() + ".rsAccessException";

    /**
     * Constructor for RSAccessException
     * 
     * @param cause The problem that causes the exception if any
     */
    public RSAccessException(final RSApiException cause)
    {
        // Wraps another repository exception as the cause, with no message id of its own here.
        super(cause);
    }
    
    /**
     * Constructor for RSAccessException
     * 
     * @param bundleId bundle
     * @param msgId message id
     */
    public RSAccessException(final String bundleId, final RSApiMessageId.ArgumentlessMessageId msgId)
    {
        super(bundleId, msgId);
    }
    
    /**
     * Constructor for RSAccessException
     * 
     * @param cause cause causing this exception
     * @param bundleId display bundle identifier
     * @param msgId message id
     */
    public RSAccessException(final Throwable cause, final String bundleId, final RSApiMessageId.ArgumentlessMessageId msgId)
    {
        super(cause, bundleId, msgId);
    }

    /**
     * Constructor for RSAccessException
     * 
     * @param bundleId bundle
     * @param msgId message id
     * @param param1 first parameter
     */
    public RSAccessException(final String bundleId, final RSApiMessageId.OneArgumentMessageId msgId, final Object param1)
    {
        super(bundleId, msgId, param1);
    }

    /**
     * Constructor for RSAccessException
     * 
     * @param cause cause causing this exception
     * @param bundleId display bundle identifier
     * @param msgId message id
     * @param param1 first parameter
     */
    public RSAccessException(final Throwable cause, final String bundleId, final RSApiMessageId.OneArgumentMessageId msgId, final Object param1)
    {
        super(cause, bundleId, msgId, param1);
    }

    /**
     * Constructor for RSAccessException
     * 
     * @param bundleId bundle
     * @param msgId message id
     * @param param1 parameter 1
     * @param param2 parameter 2
     */
    public RSAccessException(final String bundleId, final RSApiMessageId.TwoArgumentsMessageId msgId, final Object param1, final Object param2)
    {
        super(bundleId, msgId, param1, param2);
    }

    /**
     * Constructor for RSAccessException
     * 
     * @param cause cause causing this exception
     * @param bundleId display bundle identifier
     * @param msgId message id
     * @param param1 parameter 1
     * @param param2 parameter 2
     */
    public RSAccessException(final Throwable cause, final String bundleId, final RSApiMessageId.TwoArgumentsMessageId msgId, final Object param1,
                             final Object param2)
    {
        super(cause, bundleId, msgId, param1, param2);
    }


    /**
     * Constructor for RSAccessException
     * 
     * @param bundleId
     * @param msgId
     * @param param1
     * @param param2
     * @param param3
     * @param param4
     */
    public RSAccessException(final String bundleId, final RSApiMessageId.FourArgumentsMessageId msgId, final Object param1, final Object param2,
            final Object param3, final Object param4)
    {
        // The four-argument forms pair a FourArgumentsMessageId with exactly four parameters, so
        // the message id type fixes how many values a message receives.
        super(bundleId, msgId, param1, param2, param3, param4);
    }


    /**
     * Constructor for RSAccessException
     * 
     * @param bundleId
     * @param msgId
     * @param param1
     * @param param2
     * @param param3
     */
    public RSAccessException(final String bundleId, final RSApiMessageId.ThreeArgumentsMessageId msgId, final Object param1, final Object param2, final Object param3)
    {
        super(bundleId, msgId, param1, param2, param3);
    }


    /**
     * Constructor for RSAccessException
     * 
     * @param cause cause causing this exception
     * @param bundleId bundleId
     * @param msgId message id
     * @param param1
     * @param param2
     * @param param3
     * @param param4
     */
    public RSAccessException(final Throwable cause, final String bundleId, final RSApiMessageId.FourArgumentsMessageId msgId, final Object param1,
            final Object param2, final Object param3, final Object param4)
    {
        // Passes the cause first, as in every cause-taking constructor of this class; the argument
        // order must match the superclass overload.
        super(cause, bundleId, msgId, param1, param2, param3, param4);
    }


    /**
     * Constructor for RSAccessException
     * 
     * @param cause cause causing this exception
     * @param bundleId bundleId
     * @param msgId message id
     * @param param1
     * @param param2
     * @param param3
     */
    public RSAccessException(final Throwable cause, final String bundleId, final RSApiMessageId.ThreeArgumentsMessageId msgId, final Object param1, final Object param2, final Object param3)
    {
        super(cause, bundleId, msgId, param1, param2, param3);
    }
    
    /**
     * Subclasses that do not override this, such as RemoteJobException, resolve their messages
     * from this same bundle.
     */
    @Override
    protected String getTranslationResourceBundleName()
    {
        // A single shared constant, so every instance uses the same bundle name regardless of its
        // message id.
        return RSAccessException.RES_BUNDLE_NAME;
    }

}
