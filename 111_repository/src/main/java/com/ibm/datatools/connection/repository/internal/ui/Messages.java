/*
 * Looks up this package's UI strings in one resource bundle, which is loaded when the class is
 * initialized, and returns the key wrapped in exclamation marks when the bundle has no entry for
 * it.
 */
package com.ibm.datatools.connection.repository.internal.ui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

    private static final String BUNDLE_NAME = "com.ibm.datatools.connection.repository.internal.ui.messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private Messages() {
    }

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        }
        catch (MissingResourceException e) {
            // A missing key such as Foo.Bar comes back as !Foo.Bar!, so the absent entry shows up
            // in the UI instead of throwing at the caller.
            return '!' + key + '!';
        }
    }
}
