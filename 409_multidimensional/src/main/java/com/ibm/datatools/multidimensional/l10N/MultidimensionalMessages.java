/*
 * Holds localized messages: NLS fills each public static String field from the bundle of the same
 * name when the class first loads, and callers append the file path.
 */
package com.ibm.datatools.multidimensional.l10N;

import org.eclipse.osgi.util.NLS;

public final class MultidimensionalMessages extends NLS {
    private static final String BUNDLE_NAME = "com.ibm.datatools.multidimensional.l10N.MultidimensionalMessages"; //$NON-NLS-1$
    public static String CognosModel_InvalidFile;
    public static String CubingModel_InvalidFile;
    public static String MultidimensionalModel_InvalidFile;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, MultidimensionalMessages.class);
    }

    private MultidimensionalMessages() {}
}
