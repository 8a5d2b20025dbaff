package com.ibm.datatools.dsoe.common.resource;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The ResourceReader provides access to NLS resources and selects the appropriate version based on
 * the indicated locale.
 */
public class ResourceReader {
	private static final String SINGLE_QUOTE = "'"; //$NON-NLS-1$
	private static final String TWO_SINGLE_QUOTES = "''"; //$NON-NLS-1$

	// cache the information for information that is already fetched
	private static HashMap bundleList = new HashMap();

	// Default locale.
	private static Locale activeLocale = Locale.getDefault();

	/**
	 * private default constructor
	 */
	private ResourceReader() {
	}

	/**
	 * Answers the currently active locale
	 * 
	 * @return an object representing the locale.
	 */
	public synchronized static Locale getLocale() {
		return activeLocale;
	}

	/**
	 * Sets the current locale to locale
	 * 
	 * @param locale
	 *            an object representing the locale.
	 * 
	 * @return true if successful, false otherwise.
	 */
	public synchronized static boolean setLocale(Locale locale) {
		// Null is rejected so activeLocale is never null; getResourceBundle calls toString() on
		// the locale it receives.
		if (locale == null)
			return false;
		activeLocale = locale;

		return true;
	}

	/**
	 * Answers the string that corresponds to the supplied OSC message entry.
	 * 
	 * @param entry
	 *            a valid OSC Message entry.
	 * 
	 * @return the string that corresponds to the supplied OSC message entry.
	 * @throws ResourceReaderException
	 */
	public static String getResource(OSCMessage entry)
			throws ResourceReaderException {

		ResourceBundle bundle = null;

		// Try to pick up locale from thread
		Locale locale = OPMOQTThreadLocale.get();
		// A locale set on this thread overrides the shared active locale, for this lookup only.
		if (locale != null) {
			bundle = getResourceBundle(entry, locale);
		} else {
			bundle = getResourceBundle(entry, activeLocale);
		}

		String message = ""; //$NON-NLS-1$

		String id = entry.getResourceID();
		// A null id leaves the message empty rather than failing the lookup.
		if (id != null)
			message = getString(bundle, id);

		Object[] tokens = entry.getToken();
		// Text without tokens is returned verbatim. Only tokenized text goes through
		// MessageFormat, where a single quote starts a quoted section and '' yields one quote.
		if (tokens == null || tokens.length <= 0)
			return message;

		return MessageFormat.format(message, tokens);
	}

	/**
	 * Answers the string that corresponds to the supplied OSC message entry.
	 * 
	 * @param entry
	 *            a valid OSC Message entry.
	 * @param locale
	 * 
	 * @return the string that corresponds to the supplied OSC message entry.
	 * @throws ResourceReaderException
	 */
	public static String getResource(OSCMessage entry, Locale locale)
			throws ResourceReaderException {
		ResourceBundle bundle = null;

		// An explicit locale bypasses both the thread locale and the active locale.
		bundle = getResourceBundle(entry, locale);

		String message = ""; //$NON-NLS-1$

		String id = entry.getResourceID();
		if (id != null)
			message = getString(bundle, id);

		Object[] tokens = entry.getToken();
		if (tokens == null || tokens.length <= 0)
			return message;

		return MessageFormat.format(message, tokens);
	}

	/**
	 * A key missing from a bundle that did load is turned into a ResourceReaderException.
	 */
	private static String getString(ResourceBundle bundle, String id)
			throws ResourceReaderException {
		try {
			return bundle.getString(id);
		} catch (MissingResourceException mre) {
			throw new ResourceReaderException(mre, new OSCMessage(ResourceReaderException.READ_MESSAGE_ERR));
		}
	}

	/**
	 * Unlike getResource, this is not cached, and an empty token array still goes through
	 * MessageFormat.
	 */
	static String getEnResource(OSCMessage entry) {
		ResourceBundle bundle = ResourceBundle.getBundle(
				entry.getResourceBundle(), Locale.ENGLISH);

		String message = bundle.getString(entry.getResourceID());

		if (entry.getToken() == null)
			return message;

		return MessageFormat.format(message, entry.getToken());
	}

	/**
	 * Return the RessourceBundle.
	 * 
	 * @param entry
	 *            the message to use
	 * @param locale
	 *            the lc to use
	 * 
	 * @return the ResourceBundle.
	 */
	protected static ResourceBundle getResourceBundle(OSCMessage entry,
			Locale locale) throws ResourceReaderException {

		// Bundles are cached under the entry's bundle name plus the locale name; a hit skips
		// ResourceBundle.getBundle.
		ResourceBundle bundle = null;
		// Get the appropriate result for the current locale
		synchronized (bundleList) {
			bundle = (ResourceBundle) bundleList.get(entry.getResourceBundle() + "|" + locale.toString()); //$NON-NLS-1$
		}

		if (bundle != null) {
			return bundle;
		}

		try {
			bundle = ResourceBundle.getBundle(entry.getResourceBundle(),
					locale);
		} catch (MissingResourceException mre) {
			// The failure text comes from READ_MESSAGE_ERR in the default message bundle, not from
			// the bundle that was missing.
			OSCMessage oscm = new OSCMessage(ResourceReaderException.READ_MESSAGE_ERR);
			throw new ResourceReaderException(mre, oscm);
		}

		// Only successful lookups are cached, so a missing bundle is looked up again on every
		// call.
		synchronized (bundleList) {
			bundleList.put(entry.getResourceBundle() + "|" + locale.toString(), bundle); //$NON-NLS-1$
		}

		return bundle;
	}

}
