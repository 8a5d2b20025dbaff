package com.ibm.datatools.dsoe.workflow.ui.model;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the workflow editor's navigation definition (its "%key" names and descriptions) and of
 * the tuning views' tool tips, read by key from the model's message bundle.
 */
public class Messages
{
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.workflow.ui.model.messages";

	private Messages()
	{
	}

	/**
	 * The text of key, or null when the bundle or the key is missing (the navigation definition
	 * then shows its own value).
	 */
	public static String getString(String key)
	{
		try
		{
			return ResourceBundle.getBundle(BUNDLE_NAME).getString(key);
		}
		catch (MissingResourceException e)
		{
			return null;
		}
	}
}
