/*
 * Looks up localized strings for this package from one resource bundle, loaded when the class
 * initializes. A missing key returns the key wrapped in exclamation marks, e.g. "FOO" gives
 * "!FOO!", so untranslated text stands out in the UI.
 */
package com.ibm.datatools.server.xml.schema.nls;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * NLBundle Class
 */
public class ServerXMLSchemaMessages {
    private static String BUNDLE_NAME = "com.ibm.datatools.server.xml.schema.nls.ServerXMLSchemaMessages";
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
            .getBundle(BUNDLE_NAME);

    private ServerXMLSchemaMessages() {
    }

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }
    public static ResourceBundle getResourceBundle(){
    	return RESOURCE_BUNDLE;
    }
}
