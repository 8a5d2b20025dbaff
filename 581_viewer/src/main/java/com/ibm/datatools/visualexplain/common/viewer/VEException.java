package com.ibm.datatools.visualexplain.common.viewer;

/**
 * Exception thrown from Visual Explain Package.<BR>
 * 
 * 
 */
public class VEException extends java.lang.Exception {

	/**
	 * The message is rebuilt from msgkey and args on every getMessage call, so only these fields
	 * carry state.
	 */
	private static final long serialVersionUID = 1;

	private String msgkey = null;

	private String[] args = null;

	private Exception ex = null;

	/**
	 * Constructor for VEException.
	 */
	public VEException() {
		super();
	}

	/**
	 * Constructor for VEException with VEException.
	 */
	public VEException(VEException dex) {
		// The message text is recomputed from the copied key and args, and the source's wrapped
		// exception is kept too.
		super(dex.getPreparedMessage());
		msgkey = dex.msgkey;
		args = dex.args;
		ex = dex.ex;	
	}

	/**
	 * Constructor for VEException with resource string.
	 * 
	 * @param pmknlsstr	the resource string for message key
	 */
	public VEException(String pmknlsstr) {
		// With no arguments, the message is the bundle text itself, or a placeholder text when the
		// key is missing.
		super(VEResource.getMessage(pmknlsstr, null));
		msgkey = pmknlsstr;
	}

	/**
	 * Constructor for VEException with resource string and Exception.
	 * 
	 * @param pmknlsstr	the resource string for message key
	 * @param p_ex	the given Exception
	 */
	public VEException(String pmknlsstr, Exception p_ex) {
		super(VEResource.getMessage(pmknlsstr, null));
		msgkey = pmknlsstr;
		args = null;
		ex = p_ex;
	}

	/**
	 * Constructor for VEException with resource string, argument, and Exception.
	 * 
	 * @param pmknlsstr	the resource string for message key
	 * @param arg1	the argument
	 * @param p_ex	the given Exception
	 */
	public VEException(String pmknlsstr, String arg1, Exception p_ex) {
		// The single argument is wrapped into an array before super() runs, because instance
		// fields cannot be used yet at that point.
		super(getPreparedMessageWithOne(pmknlsstr, arg1));
		msgkey = pmknlsstr;
		ex =  p_ex;
		args = new String[1];
		args[0] = arg1;
	}

	/**
	 * Constructor for VEException with resource string, argument list, and Exception.
	 * 
	 * @param pmknlsstr	the resource string for message key
	 * @param pargs[]	the argument list
	 * @param p_ex	the given Exception
	 */
	public VEException(String pmknlsstr, String pargs[], Exception p_ex) {
		super(VEResource.getMessage(pmknlsstr, pargs));
		msgkey = pmknlsstr;
		args = pargs;
		ex =  p_ex;
	}

	/**
	 * @return String message key
	 */
	public String getMessageKey() {
		return msgkey;
	}

	/**
	 * @return String[] arguments
	 */
	public String[] getMessageArgs() {
		return args;
	}

	/**
	 * Set a new argument list for the exception
	 * @param args
	 */
	public void setArguments(String[] args)
	{
		// Later getMessage calls format with the new args; the message passed to super() is not
		// changed.
		this.args = args;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Throwable#getMessage()
	 */
	public String getMessage() {
		// Both getters format the message again from key and args, so a change made through
		// setArguments shows up here.
		return getPreparedMessage();
	}

	/* (non-Javadoc)
	 * @see java.lang.Throwable#getLocalizedMessage()
	 */
	public String getLocalizedMessage() {
		return getPreparedMessage();
	}

	/**
	 * @return String
	 */
	private String getPreparedMessage() {
		String str = VEResource.getMessage(msgkey, args);
		return str;
	}

	/**
	 * @return String
	 */
	private static String getPreparedMessageWithOne(String key, String arg) {
		String[] args = new String[1];
		args[0] = arg;
		String str = VEResource.getMessage(key, args);
		return str;
	}

	/**
	 * @return String
	 */
	public String getExceptionMessage() {
		// The wrapped exception's localized text is preferred, with getMessage used when it is
		// null; an empty string is returned when nothing is wrapped.
		if (ex == null) return "";
		if (ex.getLocalizedMessage() != null)
			return ex.getLocalizedMessage();
		else 
			return ex.getMessage();
	}
	
	/*
	 * @return boolean
	 */
	public boolean hasException() {
		if (ex == null) return false;
		return true;
	}
	public Exception getException() {
		return ex;
	}
	
	/*
	 * Get the message number for this VEException
	 */
	public int getMessageNumber()
	{
		try
		{
			// The message number is read from characters 3 to 7 of the text, so a key whose text
			// starts with a three-character prefix and five digits gives those digits. Any
			// failure, such as a short text, non-digits or an unset key, returns -1.
			String msg = VEResource.getText(msgkey);
			String msgno = msg.substring(3, 8);
			return (Integer.valueOf(msgno)).intValue();
		}
		catch (Exception e)
		{
			return -1;
		}
	}
}
