package com.ibm.pdq.cmx.internal.core;

public interface Processor {
	
	/**
	 *  
	 * @param message
	 * @param cmxConnection
	 * 
	 * @throws Exception Throw an exception if the message cannot be processed as a asynchronous message
	 */
	public void processAsynchronousMessage(Message message, CMXConnection cmxConnection) throws Exception;
	
	/**
	 *  
	 * @param message
	 * @param cmxConnection
	 *
	 * @return A message in case a response is needed
	 * @throws Exception Throw an exception if the message cannot be processed and directed back to the client
	 */
	public Message processRequest(Message message, CMXConnection cmxConnection) throws Exception;
	
	
	/**
	 * @return - The processor service name - it must be unique per server and is used to choose the proper request processor based on the client request
	 */
	public String getProcessorName();
	
	/**
	 * 
	 * @return - The newest supported version - used to advertise to the client the newest version for this processor
	 */
	public int getVersion();
	
	/**
	 * 
	 * @param clientVersion
	 * @return - The version negotiated based on client and server versions. Server can choose to return a version lower than the one reported by the client 
	 */
	public int getNegotiatedVersion(int clientVersion);
	
	
}
