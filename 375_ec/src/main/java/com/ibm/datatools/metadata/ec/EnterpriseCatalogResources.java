/*
 * Holds localized message strings as public static fields; when the class first loads, Eclipse NLS
 * reads the bundle named below and assigns each field the message whose key matches that field's
 * name.
 */
package com.ibm.datatools.metadata.ec;

import org.eclipse.osgi.util.NLS;

public final class EnterpriseCatalogResources extends NLS {

    /**
     * Base name of the properties bundle that NLS loads; it must match that file's location on the
     * class path.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.metadata.ec.EnterpriseCatalogResources"; //$NON-NLS-1$

    public static String ODBCDataSourceConfigurationFactory_1;

    public static String COM_IBM_DATATOOLS_METADATA_EC_NO_ODBC_DSN_MATCH;

    public static String COM_IBM_DATATOOLS_METADATA_EC_MORE_THAN_ONE_ODBC_DSN_MATCH;

    public static String COM_IBM_DATATOOLS_METADATA_EC_NO_BRIDGE;

    public static String LocalAdapter_0;

    public static String EnterpriseCatalogImpl_25;

    public static String DataTypeMapper_11;

    public static String DataTypeMapper_12;

    public static String DataTypeMapper_0;

    public static String COM_IBM_DATATOOLS_METADATA_EC_OLD_DB2_OR_INVALID_DSN;

    public static String COM_IBM_DATATOOLS_METADATA_EC_INVALID_ODBC_AUTHENTICATION;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, EnterpriseCatalogResources.class);
    }

    /**
     * Only the static fields are used, so instances are never needed.
     */
    private EnterpriseCatalogResources() {
        // prevent instantiation
    }
}
