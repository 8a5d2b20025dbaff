package com.ibm.datatools.adm.explorer.ui;

/**
 * Constants specific to the UI of the Administration Explorer.
 * <p>
 * <b>This interface is not intended to be implemented or extended.</b><br>
 * <b>All fields are intended to be read-only.</b>
 * </p>
 */
public interface IAdminExplorerUIConstants {
    public static final String IBM_COPYRIGHT = "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * IconManager's platform:/plugin/ icon folder URL spells out this same ID, so changing it
     * means changing that URL too.
     */
    public static final String ADMIN_EXPLORER_PLUGIN_ID = "com.ibm.datatools.adm.explorer.ui"; //$NON-NLS-1$

    public static final String ADMIN_EXPLORER_HELP_ID = "com.ibm.datatools.adm.admin_explorer"; //$NON-NLS-1$

    /**
     * Category IDs are built from the plug-in ID, so renaming the plug-in ID renames these
     * categories as well.
     */
    public static final String CATEGORY_ID_ALL_DATABASES = ADMIN_EXPLORER_PLUGIN_ID
            + ".systems";//$NON-NLS-1$
    
    public static final String CATEGORY_ID_WORKING_SETS = ADMIN_EXPLORER_PLUGIN_ID
            + ".workingsets";//$NON-NLS-1$
    
    /**
     * This ID sits in the DTP connectivity namespace rather than this plug-in's, so it is not
     * derived from ADMIN_EXPLORER_PLUGIN_ID.
     */
    public static final String CATEGORY_ID_DATABASE_CONNECTIONS = "org.eclipse.datatools.connectivity.db.category";//$NON-NLS-1$
    
    public static final String MANAGED_CONNECTION_TYPE_JAVA_SQL = "java.sql.Connection";//$NON-NLS-1$
    
    /**
     * These two IDs use the db2.luw UI namespace, not this plug-in's, and are likewise written out
     * in full.
     */
    public static final String SYSTEM_PROFILE_DRIVER_TEMPLATE_ID = "com.ibm.datatools.adm.explorer.db2.luw.ui.systems.driverTemplate";//$NON-NLS-1$
    
    public static final String SYSTEM_PROFILE_PROVIDER_ID = "com.ibm.datatools.adm.explorer.db2.luw.ui.systems.connection.profile";//$NON-NLS-1$

    public static final String INSTANCE_PROP_ID = "com.ibm.dbtools.cme.db.instance"; //$NON-NLS-1$
    
    public static final String DATABASE_PROP_ID = "org.eclipse.datatools.connectivity.db.databaseName"; //$NON-NLS-1$
    
    public static final String VENDOR_DB2_LUW = "DB2 UDB";//$NON-NLS-1$
    public static final String VENDOR_DB2_ZSERIES = "DB2 UDB zSeries";//$NON-NLS-1$
    public static final String VENDOR_DB2_GENERIC = "DB2 ALIAS"; //$NON-NLS-1$
    public static final String VERSION_DEFAULT = "V1.0"; //$NON-NLS-1$
}
