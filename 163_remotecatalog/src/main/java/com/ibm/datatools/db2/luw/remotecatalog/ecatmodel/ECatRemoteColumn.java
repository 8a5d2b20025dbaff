/*
 * Column in the remote catalog model that links back to its owning ECatRemoteTable and to a vendor
 * Column, and carries an integer number.
 */
package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel;

import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * A representation of the model object Column
 */
public interface ECatRemoteColumn extends Column {

   ECatRemoteTable getRemoteTable();

   void setRemoteTable(ECatRemoteTable remoteTable);

   Column getVendorColumn();

   void setVendorColumn(Column vendorColumn);

   void setNumber(int num);

   int getNumber();

}
