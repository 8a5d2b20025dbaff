/*
 * Hands out Db2 for z/OS implementations of the accelerator service interfaces, chosen by the
 * requested interface type. getInstance walks a fixed chain of isAssignableFrom checks. Some
 * services are built anew on each call from serviceParameters[0], while others are created lazily
 * once per provider and then shared. The shared objects live in instance fields guarded by
 * synchronized getters, and the DWA info and time zone utilities are built around the same shared
 * connection manager.
 */
package com.ibm.datatools.aqt.dbsupport.db2z;

import com.ibm.datatools.aqt.DatabaseServiceProvider;
import com.ibm.datatools.aqt.dbsupport.db2z.impl.DB2ATSUtility;
import com.ibm.datatools.aqt.dbsupport.db2z.impl.DB2ConnectionManager;
import com.ibm.datatools.aqt.dbsupport.db2z.impl.DB2DWAInfoUtility;
import com.ibm.datatools.aqt.dbsupport.db2z.impl.DB2ForeignKeyProvider;
import com.ibm.datatools.aqt.dbsupport.db2z.impl.DB2ListAcceleratorUtility;
import com.ibm.datatools.aqt.dbsupport.db2z.impl.DB2MigrationHelper;
import com.ibm.datatools.aqt.dbsupport.db2z.impl.DB2PartitionedTableUtil;
import com.ibm.datatools.aqt.dbsupport.db2z.impl.DB2StoredProcUtilities;
import com.ibm.datatools.aqt.dbsupport.db2z.impl.DB2TableAndStatisticsProvider;
import com.ibm.datatools.aqt.dbsupport.db2z.impl.DB2TimeZoneUtility;
import com.ibm.datatools.aqt.dbsupport.db2z.impl.DB2UnsupportedColumnsProvider;
import com.ibm.datatools.aqt.dbsupport.db2z.impl.DB2VirtualAcceleratorsManager;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.utilities.ATSUtility;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.DatabaseIdentifier;
import com.ibm.datatools.aqt.utilities.ListAcceleratorUtility;
import com.ibm.datatools.aqt.utilities.MigrationHelper;
import com.ibm.datatools.aqt.utilities.TableAndStatisticsProvider;
import com.ibm.datatools.aqt.utilities.TimeZoneUtility;
import com.ibm.datatools.aqt.utilities.UnsupportedColumnsProvider;
import com.ibm.datatools.aqt.utilities.VirtualAcceleratorsManager;
import com.ibm.datatools.aqt.utilities.partitioned_tables.PartitionedTableUtils;
import com.ibm.datatools.aqt.utilities.relationships.ForeignKeyProvider;

import java.sql.Connection;

public class DB2DatabaseServiceProvider implements DatabaseServiceProvider
{
  /**
   * Fixed at construction; the no-argument constructor supplies a DB2DatabaseIdentifier.
   */
  private final DatabaseIdentifier databaseIdentifier;

  /**
   * Lazily filled caches: each stays null until its getter first runs and then holds one instance
   * for the life of this provider.
   */
  private StoredProcUtilities storedProcedureUtilities = null;
  private DB2ConnectionManager connectionManager = null;
  private DB2ListAcceleratorUtility listAcceleratorUtility = null;
  private DB2ATSUtility atsUtility = null;
  private DB2DWAInfoUtility infoUtility = null;
  private DB2TimeZoneUtility timeZoneUtility = null;
  private DB2MigrationHelper migrationHelper = null;

  private static final String COPYRIGHT =
    "*************************************************************\n" + //$NON-NLS-1$
    "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
    "5697-DA6\n" + //$NON-NLS-1$
    "(C) Copyright Acme Ltd. 2010, 2016.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
    "Contract with Acme Ltd.\n" + //$NON-NLS-1$
    "*************************************************************"; //$NON-NLS-1$

  public DB2DatabaseServiceProvider() {
    this(new DB2DatabaseIdentifier());
  }

  /**
   * The identifier is stored as given, so a caller may pass a different implementation to change
   * how profiles and databases are matched.
   */
  public DB2DatabaseServiceProvider(DatabaseIdentifier databaseIdentifier) {
    this.databaseIdentifier = databaseIdentifier;
  }

  public DatabaseIdentifier getDatabaseIdentifier() {
    return this.databaseIdentifier;
  }

  /**
   * Returns null when no branch matches. A branch is taken when desiredService is the listed type
   * or one of its supertypes, and the first match wins, so the order of the tests matters: a
   * request for Object.class matches the first test and gets a new DB2TableAndStatisticsProvider.
   */
  @SuppressWarnings("unchecked")
  public <T> T getInstance(
    Class<T> desiredService, Object[] serviceParameters)
  {
    T result = null;
    if (desiredService.isAssignableFrom(TableAndStatisticsProvider.class))
    {
      // Built fresh on every request; serviceParameters must hold a DatabaseCache at index 0,
      // otherwise the array access or the cast throws.
      result = (T) new DB2TableAndStatisticsProvider(
        (DatabaseCache) serviceParameters[0]);
    }
    else if (desiredService.isAssignableFrom(StoredProcUtilities.class))
    {
      // The same object is returned on every request to this provider.
      result = (T) getSingletonInstanceOfStoredProcedureUtilities();
    }
    else if (desiredService.isAssignableFrom(ConnectionManager.class))
    {
      result = (T) getSingletonInstanceOfConnectionManager();
    }
    else if (desiredService.isAssignableFrom(ForeignKeyProvider.class))
    {
      result = (T) new DB2ForeignKeyProvider(
        (DatabaseCache) serviceParameters[0]);
    }
    else if (desiredService.isAssignableFrom(VirtualAcceleratorsManager.class))
    {
      // Expects a java.sql.Connection at index 0 rather than a DatabaseCache.
      result = (T) new DB2VirtualAcceleratorsManager(
        (Connection) serviceParameters[0]);
    }
    else if (desiredService.isAssignableFrom(ListAcceleratorUtility.class))
    {
      result = (T) getSingletonInstanceOfListAcceleratorUtility();
    }
    else if (desiredService.isAssignableFrom(DWAInfoUtility.class))
    {
      result = (T) getSingletonInstanceOfDWAInfoUtility();
    }
    else if (desiredService.isAssignableFrom(TimeZoneUtility.class))
    {
      result = (T) getSingletonInstanceOfTimeZoneUtility();
    }
    else if (desiredService.isAssignableFrom(ATSUtility.class))
    {
      result = (T) getSingletonInstanceOfATSUtility();
    }
    else if (desiredService.isAssignableFrom(PartitionedTableUtils.class))
    {
      // Taken from the class's own static getInstance; this provider keeps no reference to it.
      result = (T) DB2PartitionedTableUtil.getInstance();
    }
    else if (desiredService.isAssignableFrom(UnsupportedColumnsProvider.class))
    {
      result = (T) new DB2UnsupportedColumnsProvider(
        (DatabaseCache) serviceParameters[0]);
    }
    else if (desiredService.isAssignableFrom(MigrationHelper.class))
    {
      result = (T) getSingletonInstanceOfMigrationHelper();
    }
    return result;
  }

  /**
   * All lazy getters synchronize on this provider, so two threads never create two copies of the
   * same service. The lock is reentrant, which lets the DWA info and time zone getters call the
   * connection manager getter while already holding it.
   */
  private synchronized StoredProcUtilities getSingletonInstanceOfStoredProcedureUtilities()
  {
    if (this.storedProcedureUtilities == null) {
      this.storedProcedureUtilities = new DB2StoredProcUtilities();
    }
    
    return this.storedProcedureUtilities;
  }

  private synchronized DB2ConnectionManager getSingletonInstanceOfConnectionManager()
  {
    if (this.connectionManager == null) {
      this.connectionManager = new DB2ConnectionManager();
    }
    
    return this.connectionManager;
  }

  private synchronized DB2ListAcceleratorUtility getSingletonInstanceOfListAcceleratorUtility()
  {
    if (this.listAcceleratorUtility == null) {
      this.listAcceleratorUtility = new DB2ListAcceleratorUtility();
    }

    return this.listAcceleratorUtility;
  }

  private synchronized DB2ATSUtility getSingletonInstanceOfATSUtility()
  {
    if (this.atsUtility == null) {
      this.atsUtility = new DB2ATSUtility();
    }

    return this.atsUtility;
  }

  private synchronized DB2DWAInfoUtility getSingletonInstanceOfDWAInfoUtility()
  {
    if (this.infoUtility == null) {
      // Shares the provider's single connection manager, creating it first if nobody has asked for
      // it yet.
      this.infoUtility =
        new DB2DWAInfoUtility(getSingletonInstanceOfConnectionManager());
    }

    return this.infoUtility;
  }

  private synchronized DB2TimeZoneUtility getSingletonInstanceOfTimeZoneUtility()
  {
    if (this.timeZoneUtility == null) {
      // Uses the same connection manager instance as the DWA info utility and ConnectionManager
      // requests.
      this.timeZoneUtility =
        new DB2TimeZoneUtility(getSingletonInstanceOfConnectionManager());
    }

    return this.timeZoneUtility;
  }
  
  private synchronized DB2MigrationHelper getSingletonInstanceOfMigrationHelper()
  {
    if (this.migrationHelper == null)
    {
      this.migrationHelper = new DB2MigrationHelper();
    }

    return this.migrationHelper;
  }
}
