package com.ibm.datatools.cac.repl.paa.replyMsgs;

/*
 * ReplyMsg2902 Purpose - Used to return a created subscription id
 */

public class ReplyMsg2902 extends ReplyMsgObject 
{
	private int subID = 0;

	/**
	 * Takes the id already parsed by the caller; nothing is read from a stream here.
	 */
	public ReplyMsg2902(int subscriptionID) 
	{
			// transfer the passed subscriptionID to the globale variable to return
			// later on
			subID = subscriptionID;
	} // end of Constructor

	public int getSubID() 
	{
		return subID;
	} // end of method getSubID
} // end of class ReplyMsg2902
