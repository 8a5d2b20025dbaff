/*
 * Holds the texts of the factory's error messages. The static initializer fills each public static
 * String field from the bundle named by BUNDLE_NAME, matching a field to the key of the same name.
 */
package com.ibm.datatools.aqt.aqtdefs.impl;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the factory's errors, from messages.properties beside this class.
 */
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.aqtdefs.impl.messages"; //$NON-NLS-1$
    public static String AqtDefsFactoryImpl_Apostrophe;
    public static String AqtDefsFactoryImpl_Class;
    public static String AqtDefsFactoryImpl_DataType;
    public static String AqtDefsFactoryImpl_NotValidClassifier;
    public static String AqtDefsFactoryImpl_NotValidEnumerator;
    public static String AqtDefsFactoryImpl_Value;
    static {
        // The bundle values are assigned by field name, so renaming a field without renaming its
        // key leaves that text unfilled.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
