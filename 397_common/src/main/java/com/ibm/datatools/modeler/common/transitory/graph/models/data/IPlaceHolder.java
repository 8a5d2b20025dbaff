/*
 * Stands in for a referenced element described by database name, schema name, a byte element type
 * and a String array of column names.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IPlaceHolder extends IAbstractDataModelElement {

   /**
    * Property-name strings. REFERENCED_ELEMENT_TYPE maps to "elementType", which matches
    * getElementType and setElementType rather than the constant's own name.
    */
   public interface Shape extends IAbstractDataModelElement.Shape {
      String DATABASE_NAME = "databaseName";
      String SCHEMA_NAME = "schemaName";
      String REFERENCED_ELEMENT_TYPE = "elementType";
   }
   String getDatabaseName();

   void setDatabaseName(String databaseName);

   String getSchemaName();

   void setSchemaName(String schemaName);

   byte getElementType();

   void setElementType(byte elementType);

   String[] getColumnList();

   void setColumnList(String[] columnList);
}
