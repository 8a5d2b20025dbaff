package com.ibm.datatools.dsoe.apg;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;

/**
 * Representation of a configuration exception.
 */
public class ConfigurationException extends Exception
{
	/**
	 * The message to be shown
	 */
	OSCMessage message;
	
	/**
	 * Constructor for generate the exception with a message ID.
	 * @param messageID
	 */
	public ConfigurationException(String messageID)
	{
		message = new OSCMessage(messageID);
	}

	/**
	 * Get the description of the message
	 */
	@Override
	public String toString()
    {	
		try
		{
			// Falls back to the English text when the localized resource cannot be read.
			return message.getString();
		}
		catch(ResourceReaderException e)
		{
			return message.getEnglishString();
		}
    }
}
