package com.ibm.db2zos.osc.util.resource;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class is responsible for loading and returning an entry from the
 * appropriate resource bundle.
 */
public class MessageReader {
    
    //This is used to escape single quote when its role is delimiter
    private static final String SINGLE_QUOTE = "'";
    private static final String TWO_SINGLE_QUOTES = "''";
    
    private static HashMap bundleList = new HashMap();

    private static ThreadLocal _locale = new ThreadLocal();
    
    /** never instantiate */
    private MessageReader() { }

    /**
     * This method loads the appropriate resource bundle that is defined in the
     * given OSCMmessage object. It also returns the appropriate entry from the
     * resource bundle.
     * @param entry -
     *            the OSC message object
     * @return - the resource bundle entry
     * @throws ResourceReaderException
     */
    public static String getResource(OSCMessage entry)
            throws ResourceReaderException {
        // Uses the JVM default locale at the time of the call.
        return getResource(entry, Locale.getDefault());
    }

    /**
     * This method loads the appropriate resource bundle that is defined in the
     * given OSCMmessage object. It also returns the appropriate entry from the
     * resource bundle.
     * @param entry -
     *            the OSC message object
     * @param locale -
     *            The locale of the system
     * @return - the resource bundle entry
     * @throws ResourceReaderException
     */
    protected static String getResource(OSCMessage entry, Locale locale)
            throws ResourceReaderException {
        ResourceBundle bundle = getResourceBundle(entry, locale);
        // A key missing from a bundle that did load is turned into a ResourceReaderException.
        String message;
        try {
            message = bundle.getString(entry.getResourceID());
        } catch (MissingResourceException mre) {
            throw new ResourceReaderException(mre, new OSCMessage("07010101"));
        }
        // Without tokens the text is returned as stored, so its quotes are neither doubled nor
        // parsed by MessageFormat.
        if (entry.getToken() == null) // Cannot format (format of 'myId {}'
                                      // works)
            return message;

        //Escape the single quote that is in the message
        return MessageFormat.format(message.replaceAll("'", "''"), entry.getToken());
        
    }

    /**
     * This method will get the appropriate resource bundle.
     * @param entry
     * @param locale
     * @return the resource bundle
     * @throws ResourceReaderException
     */
    protected static ResourceBundle getResourceBundle(OSCMessage entry,
            Locale locale) throws ResourceReaderException {
        ResourceBundle bundle = null;

        // The cache key is the entry's string form joined with the locale string, so each pairing
        // of entry and locale is cached apart.
        synchronized (bundleList) {
            bundle = (ResourceBundle) bundleList.get(entry
                    + locale.toString().toString());
        }
        if (bundle != null)
            return bundle;

        try {
            bundle = ResourceBundle.getBundle(entry.getResourceBundle(), locale);
            // Only bundles that load are cached, so a missing bundle is looked up again on every
            // call.
            synchronized (bundleList) {
                bundleList.put(entry + locale.toString(), bundle);
            }

            return bundle;

        } catch (MissingResourceException mre) {
            // A bundle that cannot be found becomes a checked ResourceReaderException carrying a
            // fixed message ID.
            OSCMessage oscm = new OSCMessage("07010101");
            throw new ResourceReaderException(mre, oscm);
        }
    }
}
