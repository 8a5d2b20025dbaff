/*
 * Looks up localized strings by key in a resource bundle that is loaded once, when the class
 * initializes.
 */
package com.ibm.datatools.core.db2.internal.ui.properties;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{

	private static final String BUNDLE_NAME = "com.ibm.datatools.core.db2.internal.ui.properties.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages()
	{
	}

	public static String getString(String key)
	{
		try
		{
			return RESOURCE_BUNDLE.getString(key);
		}
		catch (MissingResourceException e)
		{
			// A missing key comes back wrapped in exclamation marks instead of throwing, so "foo"
			// becomes "!foo!".
			return new StringBuilder(String.valueOf('!')).append(key).append('!').toString(); //$NON-NLS-1$
		}
	}
}
