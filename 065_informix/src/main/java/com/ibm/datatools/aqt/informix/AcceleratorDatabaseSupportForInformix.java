/*
 * Classifies a database model object by its runtime type and returns the matching
 * DatabaseIdentifier, with UNKNOWN for any other type.
 */
package com.ibm.datatools.aqt.informix;

import com.ibm.datatools.aqt.utilities.DatabaseIdentifier;
import com.ibm.datatools.aqt.utilities.extensionpoints.IAcceleratorDatabaseSupport;
import com.ibm.datatools.core.informix.load.catalog.InformixCatalogDatabase;
import com.ibm.db.models.informix.schema.InformixDatabase;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Implementation of IAcceleratorDatabaseSupport for Informix databases.
 * 
 */
public class AcceleratorDatabaseSupportForInformix implements
  IAcceleratorDatabaseSupport {

  @Override
  public DatabaseIdentifier identify(Database database) {
    // This test runs before the InformixDatabase test, so an object that is an instance of both
    // types gets DB2Z.
    if (database instanceof InformixCatalogDatabase) {
      return DatabaseIdentifier.DB2Z;
    } else if (database instanceof InformixDatabase) {
      return DatabaseIdentifier.INFORMIX;
    } else {
      return DatabaseIdentifier.UNKNOWN;
    }
  }
}
