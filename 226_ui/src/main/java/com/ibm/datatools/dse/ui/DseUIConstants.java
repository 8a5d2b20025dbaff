package com.ibm.datatools.dse.ui;

/**
 * <p>
 * Constants used by the DSE UI plugin to access connection information.
 * 
 */
public interface DseUIConstants {
    String IBM_COPYRIGHT =  "Licensed Materials - Property of "+ 
    										"IBM " +  
    										"5724-X85" + " "+ //$NON-NLS-1$
    										"\u00A9 Copyright IBM Corp. 2005, 2010. "+
    										"All Rights Reserved. "+
    										"US Government Users Restricted Rights - "+
    										"Use, duplication or disclosure restricted by "+ 
    										"GSA ADP Schedule Contract with IBM Corp."; 
  
    /**
     * <p>
     * Identifies the working sets used for connections.
     */
    static final String ConnectionWorkingSetID = "com.ibm.datatools.dse.ui.workingset.ConnectionWorkingSetPage"; //$NON-NLS-1$

    /**
     * <p>
     * Identifies the property (Connection URL attribute) containing the user name required to
     * access the database.
     */
    static final String USERNAME_PROPERTY = "org.eclipse.datatools.connectivity.db.username"; //$NON-NLS-1$

    /**
     * <p>
     * Identifies the property (Connection URL attribute) containing the password required to access
     * the database.
     */
    static final String PASSWORD_PROPERTY = "org.eclipse.datatools.connectivity.db.password"; //$NON-NLS-1$

    /**
     * <p>
     * Identifies the property (Connection URL attribute) containing the URL required to access the
     * database.
     */
    static final String URL_PROPERTY = "org.eclipse.datatools.connectivity.db.URL"; //$NON-NLS-1$
    
    /**
     * <p>
     * Identifies the property (Connection URL attribute) containing the vendor required to access the
     * database.
     */
    static final String VENDOR_PROPERTY = "org.eclipse.datatools.connectivity.db.vendor"; //$NON-NLS-1$

    /**
     * <p>
     * Identifies the property (Connection URL attribute) containing the version information required to
     * access the database.
     */
    static final String VERSION_PROPERTY = "org.eclipse.datatools.connectivity.db.version"; //$NON-NLS-1$

    /**
     * <p>
     * Identifies the property (Connection URL attribute) containing the database name required to
     * access the database.
     */
    static final String DATABASE_NAME_PROPERTY = "org.eclipse.datatools.connectivity.db.databaseName"; //$NON-NLS-1$

    /**
     * <p>
     * Identifies the property (Connection URL attribute) containing the JDBC driver class name used
     * to access the database.
     */
    static final String DRIVERCLASS_PROPERTY = "org.eclipse.datatools.connectivity.db.driverClass"; //$NON-NLS-1$

    /**
     * <p>
     * Identifies the property (Connection URL attribute) containing the definition type identifier
     * used to access the database.
     */
    static final String DRIVER_DEFNTYPE_PROPERTY = "org.eclipse.datatools.connectivity.drivers.defnType"; //$NON-NLS-1$

    /**
     * <p>
     * Identifies the property (Connection URL attribute) containing the driver definition
     * identifier used to access the database.
     */
    static final String DRIVER_DEFID_PROPERTY = "org.eclipse.datatools.connectivity.driverDefinitionID"; //$NON-NLS-1$

    /**
     * <p>
     * Identifies the property (Connection URL attribute) containing the flag to indicate whether or
     * not to save the password information used to access the database.
     */
    static final String SAVE_PASSWORD_PROPERTY = "org.eclipse.datatools.connectivity.db.savePWD"; //$NON-NLS-1$

    /**
     * <p>
     * Identifies the property containing the database instance name.
     */
    static final String INSTANCE_PROPERTY = "com.ibm.dbtools.cme.db.instance"; //$NON-NLS-1$

    /**
     * <p>
     * Identifies the colon character used to parse connection information.
     */
    static final String COLON = ":"; //$NON-NLS-1$

    /**
     * <p>
     * Identifies the break between the protocol and host in a URL.
     */
    static final String HOSTNAME_BREAK = "://"; //$NON-NLS-1$

    static final String OLE_HELP_ID = "com.ibm.datatools.adm.object_list"; //$NON-NLS-1$
}
