package com.ibm.datatools.dsoe.tuningreport;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class is used to load the resource to access message
 */
public class ReportResource {

	/**
	 * Resource bundle path
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.tuningreport.reportmsgs";

	/**
	 * The resource bundle
	 */

	private static ResourceBundle msgs;

	/**
	 * Locale
	 */
	private static Locale defaultloc = Locale.getDefault();

	/**
	 * singleton instance
	 */
	private static final ReportResource instance = new ReportResource();

	/**
	 * Called once when the class is loaded, to build the singleton.
	 */
	private ReportResource() {
		/* Get bundle from the plug-in activator class. */
		TuningReportPlugin.getDefault().getBundle();

	}

	/**
	 * Loads the bundle on first call and caches it for later calls.
	 */
	public static ResourceBundle getResourceBundle() {
		if (msgs == null) {
			/* Load resource bundle. */
			msgs = ResourceBundle.getBundle(BUNDLE_NAME, defaultloc);
		}
		return msgs;
	}

	/**
	 * returns the format-ready text with substitution indicates from the message .props
	 * 
	 * @param textkey
	 * @return
	 */
	public static String getText(String textkey) {
		return getMessage(textkey, null);
	}

	public static String getMessage(String msgkey, String[] args) {
		return getMessage(msgkey, args, BUNDLE_NAME);
	}

	public static String getMessage(String msgkey, String[] args, String bundlename) {
		return getMessage(msgkey, args, bundlename, defaultloc);
	}

	public static String getMessage(String msgkey, String[] args, String bundlename, Locale loc) {

		// A null, empty or literal "null" key (any case) never reaches the bundle lookup.
		if (msgkey == null || msgkey.equalsIgnoreCase("null") || msgkey.length() == 0)
			return "no messagekey";

		String message = null;
		try {
			ResourceBundle bundle = (BUNDLE_NAME.equals(bundlename) && defaultloc.equals(loc))
					? getResourceBundle() : ResourceBundle.getBundle(bundlename, loc);
			if (bundle == null)
				return msgkey + ": com.ibm.datatools.visualexplain.apg.ui.apgmsgs not found";

			message = bundle.getString(msgkey);

			// Without args the raw text is returned unformatted, so quotes and braces in it stay
			// as written.
			if (args != null && args.length != 0)
				message = MessageFormat.format(message, args);

		} catch (MissingResourceException e) {
			return msgkey + ": no message found for the key";

		} catch (IllegalArgumentException e) {
			// Returns the unformatted text when MessageFormat rejects the pattern, or null if the
			// failure came before the lookup.
			return message;
		} catch (Exception e) {
			return msgkey + ": failure for resource bundle logmsg";
		}
		return message;

	}



	/**
	 * @return the singleton instance
	 */
	public static ReportResource getResource() {
		return instance;
	}


}
