package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel;

import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;

/**
 * A representation of the model object PrimaryKey
 */
public interface ECatPrimaryKey extends PrimaryKey {
   /**
    * Links this key to the vendor primary key it mirrors; it is feature id 14 of this class.
    */
   PrimaryKey getVendorPrimaryKey();

   void setVendorPrimaryKey(PrimaryKey vendorPrimaryKey);
}
