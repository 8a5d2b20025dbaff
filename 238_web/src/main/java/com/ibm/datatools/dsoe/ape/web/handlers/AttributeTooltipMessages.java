/*
 * Looks up localized attribute tooltip text in a resource bundle and keeps one loaded bundle per
 * locale in a shared map. A null locale means the default locale captured when the class loads. A
 * missing key falls back differently per method. Plain and percent-prefixed lookups defer to
 * PropMessages, the formatted lookup returns Utility.trimKey(key), and the default-message variant
 * returns that default.
 */
package com.ibm.datatools.dsoe.ape.web.handlers;

import com.ibm.datatools.dsoe.ape.web.util.Utility;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class AttributeTooltipMessages {

  private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.ape.web.handlers.attributeTooltip";


  private static Map<String, ResourceBundle> bundles = new Hashtable<String, ResourceBundle>();

  /**
   * Captured once at class load, so a later change of the JVM default locale is not seen here.
   */
  private static Locale defaultloc = Locale.getDefault();
 
  private AttributeTooltipMessages() {}

  private static ResourceBundle getBundle(Locale loc) {
    ResourceBundle bundle = null;
    Locale l = loc;
    if(loc == null) {
    	l = defaultloc;
    }
    
    // Bundles are cached by Locale.toString(), e.g. "en_US"; Hashtable synchronizes each get and
    // put.
    bundle = bundles.get(l.toString());
    if(bundle == null){
    	// If no bundle exists at all, getBundle throws MissingResourceException, which the public
    	// methods catch and turn into their fallbacks.
    	bundle = ResourceBundle.getBundle(BUNDLE_NAME, l); 
    	if (bundle != null)
    		bundles.put(l.toString(), bundle);
    	else
    		bundle = ResourceBundle.getBundle(BUNDLE_NAME, defaultloc);
    
    }
    return bundle;
  }

  public static String getString(String key, Locale loc) {
	  try {
	      return getBundle(loc).getString(key);
	    } catch (MissingResourceException e) {
	      return PropMessages.getMessage(key, loc);
	    }
  }

  public static String getString(String key, Object[] inserts, Locale loc) {
    try {
      // Inserts fill the pattern's placeholders, e.g. "{0} rows" with {5} gives "5 rows".
      return MessageFormat.format(getBundle(loc).getString(key), inserts);
    } catch (MissingResourceException e) {
      return Utility.trimKey(key);
    }
  }

  public static String getString(String key, String defmsg, Locale loc) {
    try {
      return getBundle(loc).getString(key);
    } catch (MissingResourceException ex) {
      return defmsg;
    }
  }

  public static String getMessage(String key, Locale loc) {
    if (Utility.isEmptyString(key))
      return ""; //$NON-NLS-1$

    // A leading percent sign is stripped before the lookup, but on a miss the original key, still
    // with its percent sign, goes to PropMessages.
    if (key.startsWith("%")) { //$NON-NLS-1$
      String k = key.substring(1, key.length());
      try {
        return getBundle(loc).getString(k);
      } catch (MissingResourceException e) {
        return PropMessages.getMessage(key, loc);
      }
    } else {
      return getString(key, loc);
    }
  }

}
