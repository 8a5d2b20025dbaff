package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.ui.util.Utility;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{
    private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.tap.ui.model.messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
            .getBundle(BUNDLE_NAME);

    private Messages()
    {
    }

    /**
     * A missing key returns the key itself, so the UI shows the raw key instead of failing.
     */
    public static String getString(String key)
    {
        try
        {
            return RESOURCE_BUNDLE.getString(key);
        }
        catch (MissingResourceException e)
        {
            return key;
        }
    }

    /** The message of the key, or the given text when the bundle has none. */
    public static String getString(String key, String defaultValue)
    {
        try
        {
            return RESOURCE_BUNDLE.getString(key);
        }
        catch (MissingResourceException e)
        {
            return defaultValue;
        }
    }

    public static String getString(String key, Object[] tokens)
    {
        try
        {
            // Tokens fill {0}, {1} placeholders; for example "Found {0} rows" with {5} gives
            // "Found 5 rows".
            return MessageFormat.format(RESOURCE_BUNDLE.getString(key), tokens);
        }
        catch (MissingResourceException e)
        {
            return key;
        }
    }

    /**
     * Get the localized UI messages per the raw message
     * 
     * @param rawValue the raw value, if it's started with "%", then it's the message key,
     *            otherwise it's the raw message itself
     * @return the message
     */
    public static String getMessage(String rawValue)
    {
        if (Utility.isEmptyString(rawValue))
            return "";

        // A leading "%" marks a bundle key: "%TITLE" looks up "TITLE", and a missing key returns
        // "%TITLE" unchanged.
        if (rawValue.startsWith("%"))
        {
            String key = rawValue.substring(1, rawValue.length());

            try
            {
                return RESOURCE_BUNDLE.getString(key);
            }
            catch (MissingResourceException e)
            {
                return rawValue;
            }
        }
        else
        {
            return rawValue;
        }
    }
}
