package com.ibm.datatools.perf.repository.api.exceptions;

import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

/**
 * RSApiException
 * 
 */
public abstract class RSApiException extends ProfileBaseException {

	private static final long serialVersionUID = -7350659740709030621L;
	
    private static final String COPYRIGHT = new String("Licensed Materials - Property of Northwind" + //$NON-NLS-1$
                  "\n5724-Y94" + //$NON-NLS-1$
                  "\n Copyright Northwind Ltd. 2011 All Rights Reserved." + //$NON-NLS-1$
                  "\nUS Government Users Restricted Rights - Use, duplication or" + //$NON-NLS-1$
                  "\ndisclosure restricted by GSA ADP Schedule Contract with" + //$NON-NLS-1$
                  "\nNorthwind Ltd."); //$NON-NLS-1$

    /** the message id */
    private final RSApiMessageId messageId;

    /**
     * Returns the message id.
     * 
     * @return the message id
     */
    public RSApiMessageId getRSApiMessageId() {
        return this.messageId;
    }

    /**
	 * Exception constructor in which a given exception is a base class for the
	 * current one. This constructor is used when the exception has to be rethrown wrapped
	 * with another one.  
	 * 
	 * @param exception The exception to wrap
	 * 
	 */
	public RSApiException(RSApiException exception) {
		// Takes the wrapped exception's message id directly, so the wrapper reports the same id as
		// the exception it wraps.
		super(exception);
		// store the message id
		this.messageId = exception.messageId;
	}


	/**
	 * 
	 * Exception constructor in which a given profile exception is a base class for the
	 * current one. If the exception is itself an RSApiException its message id is kept,
	 * otherwise the message id for an unknown profile base exception is used.
	 * @param exception
	 */
	public RSApiException(ProfileBaseException exception){
		// The instanceof test matters when an RSApiException is passed in as a
		// ProfileBaseException type, because overload resolution then picks this constructor
		// rather than the one above.
		super(exception);

		if (exception instanceof RSApiException) {
			this.messageId = ((RSApiException) exception).messageId;
		}
		else {
			// Any other ProfileBaseException has no RSApiMessageId of its own, so a fixed id
			// stands in for it.
			this.messageId = RSApiMessageId.CDPMA1130E_RSCON_UNKNOW_PROFILE_BASE_EXCEPTION;		
		}
		 
	}

    /*********************************** ARGUMENTLESS MESSAGE IDS ***********************************/

    /**
     * Constructor for getting a message URL for an argumentless message id.
     * 
     * @param messageId the message id
     */
    public RSApiException(String bundleId, RSApiMessageId.ArgumentlessMessageId messageId) {
        // The message id supplies both the text key and the exception type. The argument array is
        // empty because the message has no placeholders.
        super(bundleId, messageId.getTextualMsgId(), new Object[] {}, messageId.getExceptionType());
        // store the message id
        this.messageId = messageId;
    }
    
    /**
     * Constructor for getting a message URL for an argumentless message id.
     * 
     * @param cause needed to be the root cause for debugging
     * @param messageId the message id
     */
    public RSApiException(Throwable cause, String bundleId, RSApiMessageId.ArgumentlessMessageId messageId) {
        // The cause is passed along so the stack trace keeps the original failure.
        super(bundleId, messageId.getTextualMsgId(), new Object[] {}, 
        	  messageId.getExceptionType(), cause);
        // store the message id
        this.messageId = messageId;
    }
    
    /*********************************** ONE ARGUMENT MESSAGE IDS ***********************************/
    
    /**
     * Constructor for getting a message URL for a message id with a single argument.
     * 
     * @param messageId the message id
     * @param arg1	the argument
     */
	public RSApiException(String bundleId, RSApiMessageId.OneArgumentMessageId messageId, Object arg1) {
        // Each argument-count variant takes a matching message-id type, so the compiler enforces
        // the number of arguments. The array order follows the placeholder order.
        super(bundleId, messageId.getTextualMsgId(), 
        			new Object[]{arg1}, messageId.getExceptionType());
        // store the message id
        this.messageId = messageId;
    }
	
	/**
	 * Constructor for getting a message URL for a message id with a single argument.
	 * 
	 * @param cause	needed to be the root cause for debugging
	 * @param messageId	the message id
	 * @param arg1	the argument
	 */
	public RSApiException(Throwable cause, String bundleId, RSApiMessageId.OneArgumentMessageId messageId, Object arg1) {
	    // This is the one-argument form with a root cause attached.
	    super(bundleId, messageId.getTextualMsgId(), 
	    		new Object[]{arg1}, messageId.getExceptionType(), cause);
	    // store the message id
	    this.messageId = messageId;
	}
	
	/*********************************** TWO ARGUMENTS MESSAGE IDS ***********************************/
    
    /**
     * Constructor for getting a message URL for a message id with two arguments.
     * 
     * @param messageId the message id
     * @param arg1	the first argument
     * @param arg2	the second argument
     */
	public RSApiException(String bundleId, RSApiMessageId.TwoArgumentsMessageId messageId, Object arg1, Object arg2) {
        // Arguments are placed in the order arg1, arg2, which matches the message's placeholders.
        super(bundleId, messageId.getTextualMsgId(), 
        			new Object[]{arg1, arg2}, messageId.getExceptionType());
        // store the message id
        this.messageId = messageId;
    }

	/**
	 * Constructor for getting a message URL for a message id with three arguments.
	 * 
	 * @param messageId	the message id
	 * @param arg1	the first argument
	 * @param arg2	the second argument
	 * @param arg3	the third argument
	 */
	public RSApiException(String bundleId, RSApiMessageId.ThreeArgumentsMessageId messageId,
			Object arg1, Object arg2, Object arg3) {
        // The three-argument form does the same, with arguments taken in order.
        super(bundleId, messageId.getTextualMsgId(), 
        			new Object[]{arg1, arg2, arg3}, messageId.getExceptionType());
        // store the message id
        this.messageId = messageId;
    }

	/**
	 * Constructor for getting a message URL for a message id with four arguments.
	 * 
	 * @param messageId	the message id
	 * @param arg1	the first argument
	 * @param arg2	the second argument
	 * @param arg3	the third argument
	 * @param arg4	the fourth argument
	 */
	public RSApiException(String bundleId, RSApiMessageId.FourArgumentsMessageId messageId,
			Object arg1, Object arg2, Object arg3, Object arg4) {
        // The four-argument form does the same, with arguments taken in order.
        super(bundleId, messageId.getTextualMsgId(), 
        			new Object[]{arg1, arg2, arg3, arg4}, messageId.getExceptionType());
        // store the message id
        this.messageId = messageId;
    }
	
    /**
     * Constructor for getting a message URL for a message id with two arguments.
     * 
     * @param cause	needed to be the root cause for debugging
     * @param messageId the message id
     * @param arg1	the first argument
     * @param arg2	the second argument
     */
	public RSApiException(Throwable cause, String bundleId, RSApiMessageId.TwoArgumentsMessageId messageId, Object arg1, Object arg2) {
        // This is the two-argument form with the root cause kept.
        super(bundleId, messageId.getTextualMsgId(), 
        			new Object[]{arg1, arg2}, messageId.getExceptionType(), cause);
        // store the message id
        this.messageId = messageId;
    }

	/**
	 * Constructor for getting a message URL for a message id with three arguments.
	 * 
	 * @param cause	needed to be the root cause for debugging
	 * @param messageId	the message id
	 * @param arg1	the first argument
	 * @param arg2	the second argument
	 * @param arg3	the third argument
	 */
	public RSApiException(Throwable cause, String bundleId, RSApiMessageId.ThreeArgumentsMessageId messageId,
			Object arg1, Object arg2, Object arg3) {
        super(bundleId, messageId.getTextualMsgId(), 
        			new Object[]{arg1, arg2, arg3}, messageId.getExceptionType(), cause);
        // store the message id
        this.messageId = messageId;
    }

	/**
	 * Constructor for getting a message URL for a message id with four arguments.
	 * 
	 * @param cause	needed to be the root cause for debugging
	 * @param messageId	the message id
	 * @param arg1	the first argument
	 * @param arg2	the second argument
	 * @param arg3	the third argument
	 * @param arg4	the fourth argument
	 */
	public RSApiException(Throwable cause, String bundleId, RSApiMessageId.FourArgumentsMessageId messageId,
			Object arg1, Object arg2, Object arg3, Object arg4) {
        super(bundleId, messageId.getTextualMsgId(), 
        			new Object[]{arg1, arg2, arg3, arg4}, messageId.getExceptionType(), cause);
        // store the message id
        this.messageId = messageId;
    }
}
