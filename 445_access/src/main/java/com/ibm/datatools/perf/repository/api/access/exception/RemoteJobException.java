package com.ibm.datatools.perf.repository.api.access.exception;

import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;

/**
 * This class extends {@link RSAccessException} in order to distinguish remote job based exceptions
 * from other repository server exceptions.
 *
 */
public class RemoteJobException extends RSAccessException
{
    /**
     * Kept distinct from the parent's value; changing it breaks deserialization of stored
     * instances.
     */
    private static final long serialVersionUID = -6152229633581899838L;

    private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n"
                                          + "5724-Y94\n "
                                          + "Copyright IBM Corp. 2011 All Rights Reserved.\n"
                                          + "US Government Users Restricted Rights - Use, duplication or\n"
                                          + "disclosure restricted by GSA ADP Schedule Contract with\n"
                                          + "IBM Corp.";
    /**
     * Constructor for RemoteJobException
     * 
     * @param bundleId bundle identifier
     * @param msgId message id
     */
    public RemoteJobException(final String bundleId, final RSApiMessageId.ArgumentlessMessageId msgId)
    {
        // Only argumentless, one- and two-argument message ids are offered here; three- and
        // four-argument ids from the parent have no constructor in this subclass.
        super(bundleId, msgId);
    }
    
    /**
     * Constructor for RemoteJobException
     * 
     * @param bundleId bundle identifier
     * @param msgId message id
     * @param param1 first parameter
     */
    public RemoteJobException(final String bundleId, final RSApiMessageId.OneArgumentMessageId msgId, final Object param1)
    {
        super(bundleId, msgId, param1);
    }
    
    
    
    /**
     * Constructor for RemoteJobException
     * 
     * @param cause 
     * @param bundleId bundle identifier
     * @param msgId message id
     */
    public RemoteJobException(final Throwable cause, final String bundleId, final RSApiMessageId.ArgumentlessMessageId msgId)
    {
        // The cause-taking forms keep the cause before the bundle id, matching the parent's
        // argument order.
        super(cause, bundleId, msgId);
    }
    
    /**
     * Constructor for RemoteJobException
     * 
     * @param cause 
     * @param bundleId bundle identifier
     * @param msgId message id
     * @param param1 first parameter
     */
    public RemoteJobException(final Throwable cause, final String bundleId, final RSApiMessageId.OneArgumentMessageId msgId, final Object param1)
    {
        super(cause, bundleId, msgId, param1);
    }
    
    
    /**
     * Constructor for RemoteJobException
     * 
     * @param cause 
     * @param bundleId bundle identifier
     * @param msgId message id
     * @param param1 first parameter
     * @param param2 second parameter
     */
    public RemoteJobException(final Throwable cause, final String bundleId, final RSApiMessageId.TwoArgumentsMessageId msgId, final Object param1, final Object param2)
    {
        super(cause, bundleId, msgId, param1, param2);
    }
    
    /**
     * Constructor for RemoteJobException
     * 
     * @param bundleId bundle identifier
     * @param msgId message id
     * @param param1 first parameter
     * @param param2 second parameter
     */
    public RemoteJobException(final String bundleId, final RSApiMessageId.TwoArgumentsMessageId msgId, final Object param1, final Object param2)
    {
        // Messages resolve through the parent's resource bundle, since this class does not
        // override getTranslationResourceBundleName.
        super(bundleId, msgId, param1, param2);
    }

}
