/*
 * Decides whether the XML storage section applies to a selection. It returns true only for a
 * Column whose data type is an XMLDataType and whose database has vendor "Oracle", compared
 * ignoring case, with a version that OracleUtil.getVersionAsFloat turns into 9.0 or more. Example:
 * "ORACLE" at 10.2 passes, while 8.1 or any other vendor fails.
 */
package com.ibm.datatools.oracle.ui.properties.xmlstorage;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.datatools.oracle.util.OracleUtil;

import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class OracleXMLColumnStorageSectionFilter extends DataToolsFilter {
    public boolean select(Object toTest) {
        if ((toTest instanceof Column)) {          
          Column col = (Column)toTest;          
          if (col.getDataType() instanceof XMLDataType) {
              Database db = getDatabase(((Column)toTest).getTable().getSchema());              
              String vendor = db.getVendor();
              String version = db.getVersion();
              
              if (vendor.compareToIgnoreCase("Oracle") == 0) {
                  if (OracleUtil.getVersionAsFloat(version) >= 9.0f) {
                      return true;
                  }
              }
          }
        }
        return false;
    }
    
    /**
     * Reaches the database through the catalog when the schema has one, and through the schema
     * directly when it does not; a null schema yields null.
     */
    protected Database getDatabase(Schema schema) {
        Database database = null;
        if (schema != null) {
            if (schema.getCatalog() == null) {
                database = schema.getDatabase();
            } else {
                database = schema.getCatalog().getDatabase();
            }
        }
        return database;
    }
}
