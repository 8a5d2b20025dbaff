package com.ibm.datatools.dsoe.ui;

/**
 * The listener of message. 
 *
 */
public interface IMessageListener
{
	/**
	 * Recieve message.
	 * 
	 * @param type: message type
	 * @param source: message source
	 * 
	 */
	public void handleMessage(String type, Object source);
}
