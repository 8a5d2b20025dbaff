/*
 * Unique constraint in the remote catalog model that adds a get and set pair for a vendor
 * UniqueConstraint.
 */
package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel;

import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;

public interface ECatUniqueConstraint extends UniqueConstraint {
   UniqueConstraint getVendorUniqueConstraint();

   void setVendorUniqueConstraint(UniqueConstraint vendorUniqueConstraint);
}
