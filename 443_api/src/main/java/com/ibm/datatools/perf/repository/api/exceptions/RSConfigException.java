/*
 * Raises repository configuration errors whose text is looked up in a resource bundle named after
 * this package. Each constructor forwards a bundle id, a typed message id and exactly the number
 * of arguments that id's subclass declares, optionally preceded by a cause, to RSApiException. One
 * further constructor wraps a ProfileBaseException instead.
 */
package com.ibm.datatools.perf.repository.api.exceptions;

import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

public final class RSConfigException extends RSApiException {
    
	private static final long serialVersionUID = -7843357795361050628L;
	/**
	 * Resolves to the package name plus the suffix:
	 * com.ibm.datatools.perf.repository.api.exceptions.rsConfigException.
	 */
	private final static String RES_BUNDLE_NAME = RSConfigException.class.getPackage().getName()+".rsConfigException"; //$NON-NLS-1$

    /**
     * Overrides the superclass hook so this exception's text is taken from the bundle named above.
     */
    @Override
    protected String getTranslationResourceBundleName() {
        return RES_BUNDLE_NAME;
    }

    /**
     * Wraps a profile exception and passes it straight to the superclass, without choosing a
     * message id here.
     */
    public RSConfigException(ProfileBaseException exception) {
        super(exception);
    }

    /**
     * The msgId parameter type selects the overload, so a FourArgumentsMessageId must come with
     * exactly four arguments or the call will not compile.
     */
    public RSConfigException(final String bundleId, final RSApiMessageId.FourArgumentsMessageId msgId, 
                             final Object arg1, final Object arg2, final Object arg3, final Object arg4) { 
        super(bundleId, msgId, arg1, arg2, arg3, arg4);
    }
    
    public RSConfigException(final String bundleId, final RSApiMessageId.ThreeArgumentsMessageId msgId, 
                             final Object arg1, final Object arg2, final Object arg3) { 
        super(bundleId, msgId, arg1, arg2, arg3);
    }

    /**
     * Works like the cause-less form but also hands the underlying throwable to the superclass.
     */
    public RSConfigException(final Throwable cause, final String bundleId, final RSApiMessageId.FourArgumentsMessageId msgId, 
                             final Object arg1, final Object arg2, final Object arg3, final Object arg4) { 
        super(cause, bundleId, msgId, arg1, arg2, arg3, arg4);
    }
    
    public RSConfigException(final Throwable cause, final String bundleId, final RSApiMessageId.ThreeArgumentsMessageId msgId, 
                             final Object arg1, final Object arg2, final Object arg3) { 
        super(cause, bundleId, msgId, arg1, arg2, arg3);
    }

    public RSConfigException(final String bundleId, final RSApiMessageId.ArgumentlessMessageId msgId) { 
        super(bundleId, msgId);
    }
    
    /**
     * A OneArgumentMessageId can only reach this overload, so its message receives a single
     * argument.
     */
    public RSConfigException(final String bundleId, final RSApiMessageId.OneArgumentMessageId msgId, final Object arg) { 
        super(bundleId, msgId, arg);
    }
    
    public RSConfigException(final String bundleId, final RSApiMessageId.TwoArgumentsMessageId msgId, final Object arg1, final Object arg2) {
        super (bundleId, msgId, arg1, arg2);
    }
    
    public RSConfigException(final Throwable cause, final String bundleId, final RSApiMessageId.ArgumentlessMessageId msgId) { 
        super(cause, bundleId, msgId);
    }
    
    public RSConfigException(final Throwable cause, final String bundleId, final RSApiMessageId.OneArgumentMessageId msgId, final Object arg) { 
        super(cause, bundleId, msgId, arg);
    }
    
    public RSConfigException(final Throwable cause, final String bundleId, final RSApiMessageId.TwoArgumentsMessageId msgId, 
                        final Object arg1, final Object arg2) {
        super (cause, bundleId, msgId, arg1, arg2);
    }     
    
}
