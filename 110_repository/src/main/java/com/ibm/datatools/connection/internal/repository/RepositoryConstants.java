/*
 * Defines the shared string keys for repository connections: a category identifier, a connection
 * factory identifier, the property names for a connection's general configuration, the settings
 * for its JDBC profile, optional driver and Kerberos properties, and a delegated credential entry.
 */
package com.ibm.datatools.connection.internal.repository;

public interface RepositoryConstants {
  
  public static final String REPOSITORY_CATEGORY_ID = "com.ibm.datatools.connection.repository.category"; //$NON-NLS-1$
  public static final String CONNECTION_FACTORY_ID = "com.ibm.datatools.connection.repository.Connection"; //$NON-NLS-1$
  /**
   * Every field here is a compile-time constant, so its value is inlined into each class that uses
   * it; changing a key means recompiling those classes, and the old string stays in any stored
   * data.
   */
  public static final String NAME_CONFIGURATION_PROPERTY = "name"; //$NON-NLS-1$
  public static final String DATABASE_CONFIGURATION_PROPERTY = "database"; //$NON-NLS-1$
  public static final String VENDOR_CONFIGURATION_PROPERTY = "vendor"; //$NON-NLS-1$
  public static final String VERSION_CONFIGURATION_PROPERTY = "version"; //$NON-NLS-1$
  public static final String DBVERSION_CONFIGURATION_PROPERTY = "dbversion"; //$NON-NLS-1$
  public static final String OS_CONFIGURATION_PROPERTY = "os"; //$NON-NLS-1$
  public static final String JDBC_PROFILE_ID = "JDBC"; //$NON-NLS-1$
  /**
   * Keys from here through the driver template key are read together with the JDBC profile
   * identifier above.
   */
  public static final String JDBC_PROFILE_PORT_CONFIGURATION_PROPERTY = "port"; //$NON-NLS-1$
  public static final String JDBC_PROFILE_SERVER_CONFIGURATION_PROPERTY = "server"; //$NON-NLS-1$
  public static final String JDBC_PROFILE_INFORMIX_SERVER_CONFIGURATION_PROPERTY = "informixserver"; //$NON-NLS-1$
  public static final String JDBC_PROFILE_PDM_URI_PROPERTY = "pdmuri"; //$NON-NLS-1$
  public static final String JDBC_PROFILE_DRIVER_TEMPLATE_ID_PROPERTY = "drivertemplateid"; //$NON-NLS-1$
  public static final String JDBC_OPTIONAL_DRIVER_PROPERTIES = "connectionProperties";
  public static final String JDBC_KERBEROS_PROPERTIES = "properties";
  public static final String JDBC_KERBEROS_SERVER_PRINCIPAL = "kerberosServerPrincipal";
  public static final String DELEGATED_CREDENTIAL_PROPERTY_NAME = "gssCredential"; //$NON-NLS-1$
  
}
