package com.ibm.db2zos.osc.sc.apg.ui.message;

import com.ibm.db2zos.osc.sc.apg.ui.exception.ResourceReaderException;

import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up message ids across a list of bundles loaded lazily for each instance. A null id gives
 * an empty string; an unknown id or any failure gives the id itself.
 */
public abstract class AbstractMessage {
  /** active locale **/
  protected static Locale activeLocale = Locale.getDefault();

  /** resourceBundles property files **/
  protected List bundles = null;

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
   * Get localized message file. Issue find with locale then bundle
   * 
   * @return String key&localized value
   */
  public String getMessage(String msgId) {
    if (msgId == null) {
      return "";
    }
    try {
      if (bundles == null) {
        // Loaded once, with the locale active at the first lookup; a later setLocale does not
        // reload. If loading throws, bundles stays null and the next call tries again.
        bundles = loadResourceBundle(activeLocale);
      }
      if (bundles == null) {
        return "";
      }
      String msg;
      int size = bundles.size();
      ResourceBundle bundle;
      for (int i = 0; i < size; i++) {
        bundle = (ResourceBundle) bundles.get(i);

        try {
          msg = bundle.getString(msgId);
          if (msg != null) {
            return msg; 
          }
        } catch (MissingResourceException mre) {
          // do nothing because we can try the next bundle in the loop
        }
      }
      // No bundle holds the key, so the id itself is returned.
      return msgId;
    } catch (Throwable t) {
      t.printStackTrace();
      return msgId;
    }
  }

  /**
   * Load and return the defined resource bundle 
   * 
   * @param locale
   *            the Locale of resource bundle to load
   * @return the resource bundle as a List object for type safe
   * @throws ResourceReaderException
   */
  protected abstract List loadResourceBundle(Locale locale) throws ResourceReaderException;
}
