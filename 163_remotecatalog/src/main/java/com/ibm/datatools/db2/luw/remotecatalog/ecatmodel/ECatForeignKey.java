package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;

/**
 * A representation of the model object ForeignKey
 */
public interface ECatForeignKey extends ForeignKey {
   /**
    * The vendor foreign key is the model object this remote catalog key stands beside; its own
    * features keep the inherited ids 0 to 19.
    */
   ForeignKey getVendorForeignKey();

   void setVendorForeignKey(ForeignKey vendorForeignKey);
}
