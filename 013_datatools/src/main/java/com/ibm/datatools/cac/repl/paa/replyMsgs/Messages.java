/*
 * Looks up message text by key in a resource bundle that is loaded once, when the class is
 * initialized.
 */
package com.ibm.datatools.cac.repl.paa.replyMsgs;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
    private static final String BUNDLE_NAME = "com.ibm.datatools.cac.repl.paa.replyMsgs.messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
            .getBundle(BUNDLE_NAME);

    private Messages() {
    }

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // A missing key "X" comes back as "!X!", so the gap shows in the text rather than
            // throwing.
            return '!' + key + '!';
        }
    }
}
