/*
 * Looks up message texts by key in a resource bundle and fills in their arguments with
 * MessageFormat, returning a readable error text instead of throwing when the key is blank or
 * missing or the lookup fails. The default bundle and locale are held in static fields. The
 * getText and shorter getMessage overloads fill in those defaults and pass the call on to the
 * four-argument getMessage.
 */
package com.ibm.datatools.dsoe.apg.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class DataResource {

  private static final String defaultbundle = "com.ibm.datatools.visualexplain.data.datamsg";

  /**
   * The locale is read once, when the class loads, so later changes to the JVM default locale are
   * not seen here.
   */
  private static java.util.Locale defaultloc = Locale.getDefault();

  private static ResourceBundle msgs;

  public static ResourceBundle getResourceBundle() {
    // the bundle is loaded once, for the default locale
    if (DataResource.msgs == null) {
      DataResource.msgs = ResourceBundle.getBundle(DataResource.defaultbundle,
        DataResource.defaultloc);
    }
    return DataResource.msgs;
  }

  public static String getText(String textkey) {
    return DataResource.getMessage(textkey, null);
  }

  public static String getMessage(String msgkey, String[] args) {
    return DataResource.getMessage(msgkey, args, defaultbundle);
  }

  public static String getMessage(String msgkey, String[] args, String bundlename) {
    return DataResource.getMessage(msgkey, args, bundlename, defaultloc);
  }

  public static String getMessage(String msgkey, String[] args, String bundlename, Locale loc) {

    // A null key, an empty key, or the literal text "null" in any case is rejected before any
    // lookup; for example, getText("NULL") returns "no messagekey".
    if (msgkey == null || msgkey.equalsIgnoreCase("null") || msgkey.length() == 0) {
      return "no messagekey"; // no message
    }
    String msgbuf = null;
    String message = null;
    try {
      message = null;
      // Only the default name and locale pair reuses the cached bundle; any other pair is loaded
      // through ResourceBundle.getBundle on every call.
      ResourceBundle bundle = (DataResource.defaultbundle.equals(bundlename) && DataResource.defaultloc.equals(loc))
          ? DataResource.getResourceBundle() : ResourceBundle.getBundle(bundlename, loc);
      if (bundle == null) {
        return msgkey + ": " + DataResource.defaultbundle + " not found";
      }

      message = bundle.getString(msgkey);

      // With no arguments the raw text is returned without going through MessageFormat, so quotes
      // and braces in it stay exactly as stored.
      if (args == null || args.length == 0) {
        return message;
      }
      msgbuf = MessageFormat.format(message, args);
      return msgbuf;
    } catch (MissingResourceException m) {

      return msgkey + ": no message found for the key";
    } catch (java.lang.IllegalArgumentException a) {
      // When the stored text is not a valid MessageFormat pattern, the text is returned without
      // its arguments filled in.
      return message;
    } catch (Exception x) {

      return msgkey + ": failure for resource bundle logmsg";
    }

  }

}
