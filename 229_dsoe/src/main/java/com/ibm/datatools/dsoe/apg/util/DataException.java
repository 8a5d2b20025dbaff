package com.ibm.datatools.dsoe.apg.util;

/**
 * Exception that carries a resource message key, optional arguments and an optional cause, and
 * builds its text from the message bundle on each request.
 */
public class DataException extends Exception {

	private String msgkey = null;

	private String[] args = null;

	private Exception ex = null;

	public DataException() {
		super();
	}

	/**
	 * Constructor - create a DataException based on another one
	 *  
	 * @param dex	a DataException
	 */
	public DataException(DataException dex)
	{
		// The copy shares the source's argument array and cause rather than cloning them.
		super(dex.getPreparedMessage());		
		this.msgkey = dex.msgkey;
		this.args = dex.args;
		this.ex = dex.ex;
	}
	/**
	 * Constructor - with only the resource msgkey
	 * 
	 * @param msgkey
	 *            the message key
	 */
	public DataException(String msgkey) {
		// With no arguments the bundle text is returned unformatted, so placeholders such as {0}
		// stay in the message.
		super(DataResource.getMessage(msgkey, null));
		this.msgkey = msgkey;
	}

  /**
   * Constructor - with the resource msgkey and the related exception
   * 
   * @param msgkey     the message key
   * @param ex  Exception
   */
  public DataException(String msgkey, Exception ex) {
    super(DataResource.getMessage(msgkey, null));
    this.msgkey = msgkey;
    this.args = null;
    this.ex = ex;
  }
 
	/**
	 * Constructor - with the resource msgkey and argument 
	 * 
	 * @param msgkey    the message key
	 * @param arg       first item for arg
	 * @param ex  Exception
	 */
	public DataException(String msgkey, String arg, Exception ex) {
    // The message is formatted before the fields are set, because a constructor cannot use
    // instance fields before super().
    super(getPreparedMessageWithOne(msgkey, arg));
    this.msgkey = msgkey;
    this.ex = ex;
    args = new String[1];
    args[0] = arg;
  }

	/**
	 * Constructor - with the resource msgkey, its arguments and the related exception
	 * 
	 * @param msgkey     the message key
	 * @param args       the message arguments
	 * @param ex  Exception
	 */
	public DataException(String msgkey, String[] args, Exception ex) {
		// A null or empty args array yields the raw bundle text; an unmatched placeholder leaves
		// the text unformatted.
		super(DataResource.getMessage(msgkey, args));
		this.msgkey = msgkey;
		this.args = args;
		this.ex = ex;
	}

	/**
	 * Get the message key for the exception
	 * 
	 * @return the message key
	 */
	public String getMessageKey() {
		return msgkey;
	}

	/**
	 * Get the message arguments for the exception
	 * 
	 * @return the message arguments
	 */
	public String[] getMessageArgs() {
		return args;
	}
	/**
	 * Set the message arguments for the exception
	 * 
	 * @param args
	 */
	public void setArguments(String[] args) {
		// Later calls to getMessage use the new arguments, since the message is rebuilt each time.
		this.args = args;
	}
	/**
	 *  get the message
	 * 
	 * @return the message
	 */
  public String getMessage()
  {
    // Rebuilt from the key and current arguments, so the text passed to super() is never returned
    // here.
    return this.getPreparedMessage();
  }
  
  public String getLocalizedMessage()
  {
    return this.getPreparedMessage();
  }

	private String getPreparedMessage() {
		return DataResource.getMessage(msgkey, args);
	}
	
	  private static String getPreparedMessageWithOne(String msgkey, String arg) {
	    String[] args = new String[1];
	    args[0] = arg;
	    return DataResource.getMessage(msgkey, args);
	  }

  /**
   *  get the exception message
   * 
   * @return the exception message
   */

  public String getExceptionMessage() {
    // No cause gives an empty string rather than null.
    if (ex == null) {
      return "";
    }
    if (ex.getLocalizedMessage() != null) {
      return ex.getLocalizedMessage();
    } else { // fall back to getMessage() when there is no localized message
      // May still be null when the cause has no message at all.
      return ex.getMessage();
    }
    
  }

  /**
   * Has Exception for this DataException
   * 
   * @return true if contains Exception ex
   */
  public boolean hasException() {
    if (ex == null) {
      return false;
    }
    return true;
  }

  /**
   * Return Exception for this DataException
   * 
   * @return Exception ex
   */
  public Exception getException() {
    return ex;
  }

  /**
   * Return message number integer for this message 
   * 
   * @return msgno integer
   */
  public int getMessageNumber() {
    // Takes characters 3 to 7 of the bundle text as the number, so the text must carry a
    // five-digit number after a three-character prefix.
    try {
      String msg = DataResource.getText(msgkey);
      String msgno = msg.substring(3, 8);
      return new Integer(msgno);
    } catch (Exception e) {
    }
    // A missing key, a text shorter than 8 characters or a non-numeric slice all end here as -1.
    return -1;
  }

}
