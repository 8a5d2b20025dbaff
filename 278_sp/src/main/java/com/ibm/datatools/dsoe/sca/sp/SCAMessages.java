package com.ibm.datatools.dsoe.sca.sp;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The statistics advisor stored procedure's messages, by message number, from
 * com/ibm/datatools/dsoe/sca/sp/messages.properties. A number not there gives the number itself.
 */
public class SCAMessages
{
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.sca.sp.messages";

	private static ResourceBundle bundle;

	private static synchronized ResourceBundle getBundle()
	{
		if (bundle == null)
		{
			try
			{
				bundle = ResourceBundle.getBundle(BUNDLE_NAME);
			}
			catch (MissingResourceException e)
			{
				return null;
			}
		}
		return bundle;
	}

	public static String getMessage(String id)
	{
		ResourceBundle b = getBundle();
		if (b == null)
			return id;
		try
		{
			return b.getString(id);
		}
		catch (MissingResourceException e)
		{
			return id;
		}
	}

	/** the message with {0}, {1}... replaced by the tokens */
	public static String getMessage(String id, String[] tokens)
	{
		String text = getMessage(id);
		if (tokens == null || tokens.length == 0)
			return text;
		try
		{
			return MessageFormat.format(text.replace("'", "''"), (Object[]) tokens);
		}
		catch (IllegalArgumentException e)
		{
			return text;
		}
	}
}
