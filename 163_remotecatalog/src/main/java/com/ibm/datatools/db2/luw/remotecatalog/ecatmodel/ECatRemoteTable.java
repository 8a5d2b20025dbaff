package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object Table
 */
public interface ECatRemoteTable extends BaseTable {
   /**
	* Get the remote Schema that contains this table
	*/
   ECatRemoteSchema getRemoteSchema();

   /**
    * Sets the schema that getRemoteSchema above returns.
    */
   void setRemoteSchema(ECatRemoteSchema remoteSchema);

   EList getRemoteColumns();

   BaseTable getVendorTable();

   void setVendorTable(BaseTable vendorTable);

   /**
    * Returns a list, because one remote table can have more than one nickname.
    */
   EList getNickname();

   void setTableType(String tableType);

   String getTableType();

   /**
    * Returns an int result; connectDb and schemaName are the values that getCreateNNStr receives.
    */
   int createNickname(String connectDb, String schemaName);

   /**
    * Builds the nickname statement as text for the same arguments that createNickname receives.
    */
   String getCreateNNStr(String connectDb, String schemaName);

   /**
    * Returns the constraints along with what is loaded below them.
    */
   EList getConstraintsDeepLoad();
}
