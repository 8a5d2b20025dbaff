package com.ibm.datatools.oracle.storage.internal.ui.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of the Oracle storage UI, by key, from its resource bundle.
 */
public class ResourceLoader
{
	private static final String BUNDLE_NAME = "com.ibm.datatools.oracle.storage.internal.ui.util.storage"; //$NON-NLS-1$

	public static final ResourceLoader INSTANCE = new ResourceLoader();

	private final ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);

	public static ResourceLoader getResourceLoader()
	{
		return INSTANCE;
	}

	/**
	 * The text of the key; the key itself when the bundle has none.
	 */
	public String queryString(String key)
	{
		try
		{
			return this.bundle.getString(key);
		}
		catch (MissingResourceException e)
		{
			return key;
		}
	}
}
