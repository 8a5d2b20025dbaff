/*
 * Schema in the remote catalog model that points back to its ECatRemoteDatabase and to a vendor
 * Schema, and lists remote tables either plainly or with deep loading.
 */
package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;

public interface ECatRemoteSchema extends Schema {
   ECatRemoteDatabase getRemoteDatabase();

   void setRemoteDatabase(ECatRemoteDatabase remoteDatabase);

   Schema getVendorSchema();

   void setVendorSchema(Schema vendorSchema);

   EList getRemoteTables();

   EList getTablesDeepLoad();
}
