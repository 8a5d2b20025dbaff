/*
 * Looks up user-visible strings from the strategy package's resource bundle, which is loaded once
 * when the class is initialized. A missing key comes back wrapped in exclamation marks, so "Foo"
 * yields "!Foo!" instead of an exception.
 */
package com.ibm.datatools.xtools.compare.ui.internal.strategy;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Externalized strings management class.
 */
public class Messages {
    private static final String BUNDLE_NAME = "com.ibm.datatools.xtools.compare.ui.internal.strategy.messages";//$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
            .getBundle(BUNDLE_NAME);

    private Messages() {
    }

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }
}
