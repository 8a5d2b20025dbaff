package com.ibm.db2zos.osc.sc.apg.ui.message;

import com.ibm.db2zos.osc.sc.apg.ui.exception.ResourceReaderException;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Static lookup of OSCMessage text. Bundles are cached under the bundle name joined with the
 * locale string.
 */
public class ResourceReader {
  private static final String SINGLE_QUOTE = "'";

  private static final String TWO_SINGLE_QUOTES = "''";

  /**
   * Maps a key such as the bundle name followed by "en_US" to a loaded ResourceBundle.
   */
  private static HashMap bundleList = new HashMap();

  /** active locale **/
  private static Locale activeLocale = Locale.getDefault();

  /**
   * get ACTIVE Locale object
   * 
   * @return Locale ACTIVE Locale
   */
  public static synchronized Locale getLocale() {
    return activeLocale;
  }

  /**
   * set new Locale to use
   * 
   * @param locale
   *            the new locale to use
   * @return false if locale is null, true otherwise
   */
  public static synchronized boolean setLocale(Locale locale) {
    if (locale == null) {
      return false;
    } else {
      activeLocale = locale;
      return true;
    }
  }

  /**
   * private Construct to shields the default construct from use. Since this is a static class, new construct is not allowed.
   */
  private ResourceReader() {
    // do nothing since this is a static class
  }

  /**
   * Gets message from a resource bundle
   * 
   * @param entry
   *            the ResourceEntry specifying the resourcebundle etc
   * @return String the message
   */
  public static String getResource(OSCMessage entry) throws ResourceReaderException {
    // Always uses this class's active locale, never a locale carried by the entry.
    ResourceBundle bundle = getResourceBundle(entry, activeLocale);
    String msg = null;
    // A missing key throws MissingResourceException rather than ResourceReaderException.
    msg = bundle.getString(entry.getResourceID());
    if (entry.getToken() == null) {
      return msg;
    } else {
      // Escape ' as '' before sending it through MessageFormat
      msg = msg.replaceAll(SINGLE_QUOTE, TWO_SINGLE_QUOTES);

      // Every quote was doubled first, so MessageFormat quoting cannot be used in bundle text. For
      // example, "it's {0}" becomes "it''s {0}" and prints "it's x".
      return MessageFormat.format(msg, entry.getToken());
    }
  }

  /**
   * Gets message from a resource bundle, always in English, ignore the default locale
   * 
   * 
   * @param entry
   *            the ResourceEntry specifying the resourcebundle etc
   * @return String the message
   */
  static String getEnResource(OSCMessage entry) {
    // Bypasses both the cache and the active locale.
    ResourceBundle bundle = ResourceBundle.getBundle(entry.getResourceBundle(), Locale.ENGLISH);
    String msg = null;
    msg = bundle.getString(entry.getResourceID());
    if (entry.getToken() == null) {
      return msg;
    } else {
      // Escape ' as '' before sending it through MessageFormat
      msg = msg.replaceAll(SINGLE_QUOTE, TWO_SINGLE_QUOTES);
      return MessageFormat.format(msg, entry.getToken());
    }
  }

  /**
   * Gets the ResourceBundle of a speciified locale. All resource bundles that have been obtained before will be put in a
   * HashMap. Fetch the resource bundle from cache instead of calling ResourceBundle.getBundle() everytime.
   * 
   * @param entry
   *            the ResourceEntry specifying the resourcebundle etc
   * @param locale
   *            the Locale of resource bundle to load
   * @return the resource bundle
   * @throws ResourceReaderException
   */
  protected static ResourceBundle getResourceBundle(OSCMessage entry, Locale locale) throws ResourceReaderException {
    ResourceBundle bundle = null;
    // The repeated toString yields the same string, so this key matches the one used by put.
    synchronized (bundleList) {
      bundle = (ResourceBundle) bundleList.get(entry.getResourceBundle() + locale.toString().toString());
    }
    if (bundle != null) {
      return bundle;
    } else {
      try {
        bundle = ResourceBundle.getBundle(entry.getResourceBundle(), locale);
        // Only successful loads are cached, so a missing bundle is looked up again on every call.
        synchronized (bundleList) {
          bundleList.put(entry.getResourceBundle() + locale.toString(), bundle);
        }
        return bundle;
      } catch (MissingResourceException mre) {
        // Loader failures are reported under the fixed message id 07010101.
        OSCMessage oscm = new OSCMessage("07010101");
        throw new ResourceReaderException(mre, oscm);
      }
    }
  }
}
