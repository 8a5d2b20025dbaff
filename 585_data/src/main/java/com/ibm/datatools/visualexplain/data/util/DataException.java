package com.ibm.datatools.visualexplain.data.util;

/**
 * Simple exception used in Visual Explain to provide a better translation clipboard for messages in a single file.
 * The exceptions are created "where" the message originate but can hold a reference to an Exception to capture the original message.     
 * These exceptions can be converted in simple ones to be show as an alert to the user. 
 *
 */
public class DataException extends Exception
{
    private static final long serialVersionUID = 1L;

    /** Message Key of the message to be shown. */
    private String msgkey=null;

    /** Operands to be fill in the message place holders */
    private String[] args = null;
    
    /** Exception "captured" to be display in the message. */
    private Exception ex = null;

    /** Default empty  Constructor. */
	public DataException() 
	{
	}

    /** Constructor for Exception transformation to DataException 
     *  @param dex	Original DataException
     * */
    public DataException(DataException dex) 
    {
        // The text is rebuilt from the copied key and operands, so the new exception shows the
        // same message as the source one.
        super(dex.getPreparedMessage());
        this.msgkey = dex.msgkey;
        this.args = dex.args;
        this.ex = dex.ex;
    }
	
    /** Constructor for Message without operands 
     *  @param	msgkey	Key of the message without operands * 
     *  */
	public DataException(String msgkey) 
	{
		super(DataResource.getMessage(msgkey, null));
        this.msgkey = msgkey;
	}

    /** Constructor for Message without operands  
     *  @param	msgkey   Key of the message without operands
     *  @param  ex       Original exception to be displayed
     * * */
    public DataException(String msgkey, Exception ex) 
    {
        super(DataResource.getMessage(msgkey, null));
        this.msgkey = msgkey;
        this.args = null;
        this.ex = ex;
    }
	
	
    /** Constructor for Message with operands 
     *  @param	msgkey	Key for the message with operands 
     *  @param  arg     Operand to put in message 
     *  @param	ec		Exceptions to be displayed in the message 
     * */
	public DataException(String msgkey, String arg, Exception ec) 
	{
		// A helper is needed because super() must come first, so the one-element operand array
		// cannot be built before the call.
		super(getPreparedMessageWithOne(msgkey, arg));
        this.msgkey = msgkey;
        this.ex = ec;
        this.args = new String[1];
        this.args[0] = arg;
	}
	
    /** Constructor for Message with operands 
     *  @param	msgkey	Key for the message with operands 
     *  @param  args    Operands to put in message 
     *  @param	ec		Exceptions to be displayed in the message 
     * */
    public DataException(String msgkey, String[] args, Exception ec) 
    {
        super(DataResource.getMessage(msgkey, args));
        this.msgkey = msgkey;
        this.args = args;
        this.ex = ec;
    }
    
    /** Get the Key for the message without operands 
     * @return Message Key */
    public String getMessageKey()
    {
        return this.msgkey;
    }
    
    /** Get the operands for the message
     * @return Array with the message operands */
    public String[] getMessageArgs()
    {
        return this.args;
    }
    
    
    /** Set the Operands avaible for a message  
     *  @param args	array of operands for a specific message key
     * */
    public void setArguments( String[] args)
    {
        this.args = args;
    }

    /** Get Message associated to the key with the operands applied.
     *   @return Message associated to the message key. */
	public String getMessage() 
	{
		return getPreparedMessage();	
	}

    /** Get Localized Message associated to the key with the operands applied.
     *   @return Localized message associated to the message key. */
	public String getLocalizedMessage() 
	{
		return getPreparedMessage();
	}

	 /**
     * Method getPreparedMessage.
     * 
     * @return String Prepared message, contains parameter replaced value.
     */
    private String getPreparedMessage() 
    {
    	
        // The message is rebuilt on every call, so operands changed through setArguments appear in
        // later calls to getMessage.
        return DataResource.getMessage(this.msgkey, this.args);
    }

    /** Format a message with only 1 operand
     *  @param msgKey Key indicating the message to be formated
     *  @param arg Value of the operand
     *  @return Message with the operand applied
     *   */
    private static String getPreparedMessageWithOne(String msgKey, String arg)
    {
        String[] args = new String[1];
        args[0] = arg;
        return DataResource.getMessage(msgKey, args);
    }

    /** Get the Exception Localized message captured.
     *  @return Localized Exception Message */
    public String getExceptionMessage()
    {
        String msg=null;
        if(this.ex==null)
        {
            // An empty string rather than null is returned when nothing was captured, so callers
            // can append it directly.
            msg="";
        }
        else if (this.ex.getLocalizedMessage()!=null)
        {
            msg=this.ex.getLocalizedMessage();
        }
        else
        {
            msg = this.ex.getMessage();
        }
        return msg;
    }
    
    /** Check if exception was capture to be displayed.
     * @return TRUE if exception captured or FALSE if there no exception captured
     * */
    public boolean hasException()
    {
        boolean hasException = false;
        if (this.ex==null)
        {
            hasException = false;    
        }
        else
        {
            hasException = true;
        }
        return hasException;
    }

    
    
    /** Get the exception capture
     * @return Capture Exception
     * */
    public Exception getException()
    {
        return this.ex;
    }
    /* Returns the message number 
     * If the message has no number, -1 is returned
     * 
     */
    public int getMessageNumber()
    {
    	int number = -1;
    	
    	// Any failure, including a null key or missing text, is swallowed so the method always
    	// returns a number.
    	try
    	{
        	String msg = DataResource.getText(this.msgkey);
        	// Characters 3 to 7 of the message text are read as the number; text shorter than 8
        	// characters or not numeric ends up in the catch and leaves -1.
        	String msgno =  msg.substring(3, 8);
        	number = (new Integer(msgno)).intValue();
    	}
    	catch (Exception e)
    	{
    		// no message number available, keep -1
    	}
    	return number;
    }

    
}
