package com.ibm.datatools.cmdexec;

/**
 * Exception thrown by RemoteExecutor whenever a RuntimeException occurs
 * in the course of running the remote command.
 */
public class RemoteExecutorRuntimeException extends RuntimeException {
	
	/**
	 * When set, this text replaces the default localized message; it does not change getMessage.
	 */
	private String nlsMessage = null;
	
	public RemoteExecutorRuntimeException() {
		super();
	}
	
	/**
	 * @param message
	 */
	public RemoteExecutorRuntimeException(String message) {
		super(message);
	}
	
	/**
	 * @param cause
	 */
	public RemoteExecutorRuntimeException(Throwable cause) {
		super(cause);
	}
	
	/**
	 * @param message
	 * @param cause
	 */
	public RemoteExecutorRuntimeException(String message, Throwable cause) {
		// The cause's message is appended to this message by getMessage and getLocalizedMessage.
		super(message, cause);
	}
	
	/**
	 * @param msg
	 */
	public void setLocalizedMessage (String msg)
	{
		nlsMessage = msg;
	}
	
	/**
	 * @return the message the user will see
	 */
	public String getLocalizedMessage ()
	{
		// The cause's text is appended directly, with no separator.
		if (nlsMessage != null)
			return nlsMessage + ((getCause() != null) ? getCause().getLocalizedMessage() : "");
		else
			return super.getMessage() + ((getCause() != null) ? getCause().getLocalizedMessage() : "");
	}
	
		
	@Override
	public String getMessage(){
		// With no message given, super.getMessage returns null, and concatenating it gives the
		// literal text "null" at the start.
		return super.getMessage() +((getCause() != null) ? getCause().getMessage() : ""); //$NON-NLS-1$
	}
	
	/**
	 * @return copyright notice
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00ef\u00bf\u00bd " + //$NON-NLS-1$
			"Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government " + //$NON-NLS-1$
			"Users Restricted Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
			"by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}

}
