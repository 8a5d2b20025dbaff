package com.ibm.datatools.visualexplain.common.viewer;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Resource class used for the Visual Explain message file. <BR>
 * 
 * 
 */
public class VEResource
{
	/**
	 * The bundle that getMessage reads unless the caller passes another bundle name.
	 */
	private static final String defaultbundle = "com.ibm.datatools.visualexplain.common.viewer.vemsgs";

	/**
	 * The bundle is loaded lazily once and then cached for the rest of the JVM's life. The
	 * check-and-load is not synchronized.
	 */
	private static ResourceBundle msgs = null;

	/**
	 * The locale is fixed when the class loads, so a later change to Locale.getDefault() has no
	 * effect here.
	 */
	private static Locale defaultloc = Locale.getDefault();

	/**
	 * @return ResourceBundle
	 */
	public static ResourceBundle getResourceBundle()
	{
		if (msgs == null)
		{
			msgs = ResourceBundle.getBundle(defaultbundle, defaultloc);
		}

		return msgs;
	}

	/**
	 * @param textkey
	 * @return String retrieve simple text with no insert
	 */
	public static String getText(String textkey)
	{
		return getMessage(textkey, null);
	}

	/**
	 *  Retrieve msgkey from the default bundle
	 * 
	 * @param msgkey	message key
	 * @param args[]	arguments for message
	 * @return String
	 */
	public static String getMessage(String msgkey, String[] args)
	{
		// return standard vemsgs
		return getMessage(msgkey, args, defaultbundle);
	}

	/**
	 *  Retrieve msgkey from the given bundle
	 * 
	 * @param msgkey	message key
	 * @param args[]	arguments for message
	 * @param bundlename	bundle
	 * @return String
	 */
	public static String getMessage(String msgkey, String[] args,
			String bundlename)
	{
		return getMessage(msgkey, args, bundlename, defaultloc);
	}

	/**
	 * Retrieve msgkey from the given bundle and locale
	 * 
	 * @param msgkey	message key
	 * @param args[]	arguments for message
	 * @param bundlename	bundle
	 * @param loc	Locale
	 * @return String
	 */
	public static String getMessage(String msgkey, String[] args,
			String bundlename, Locale loc)
	{
		// This stays null until getString succeeds, so the IllegalArgumentException branch can
		// only return text that was already looked up.
		String localizedstr = null;

		// missing key string
		if ((msgkey == null) || (msgkey.equalsIgnoreCase("null"))
				|| (msgkey.length() == 0))
			return "no messagekey"; //$NON-NLS-1$

		// No exception escapes from this method; each failure becomes a readable placeholder text
		// so that building an exception message never throws.
		try
		{
			ResourceBundle bundle = (defaultbundle.equals(bundlename) && defaultloc.equals(loc))
					? getResourceBundle() : ResourceBundle.getBundle(bundlename, loc);

			if (bundle == null)
			{
				return msgkey + ": " + defaultbundle + " not found"; //$NON-NLS-2$ //$NON-NLS-1$
			}

			// case when there's no messagekey in the bundle
			localizedstr = bundle.getString(msgkey);

			// return original string if no argument
			if ((args == null) || (args.length == 0)) return localizedstr;

			// MessageFormat fills in {0}, {1} and so on; single quotes in the bundle text act as
			// escapes.
			return MessageFormat.format(localizedstr, args);
		}
		// case when there's no messagekey in the bundle
		catch (MissingResourceException rae)
		{
			return (msgkey + ": no message found for the key"); //$NON-NLS-1$
		}
		catch (IllegalArgumentException iae)
		{
			// When the pattern is malformed, the unformatted bundle text is returned.
			return localizedstr;
		}
		catch (Exception ex)
		{
			return msgkey + ": failure for resource bundle " + "logmsg"; //$NON-NLS-1$ //$NON-NLS-2$
		}

	}
}
