/*
 * Wraps one row of a shared SQLXVariable vector for a table editor, caching the input value and
 * type name and writing edits back to the variable.
 */
package com.ibm.datatools.sqlxeditor.execute;

import com.ibm.datatools.sqlxeditor.util.SQLXVariable;

import java.util.Vector;

public class ParameterElement{
  Object aParm;
  Vector<SQLXVariable> parmMarkers;
  Object parmValue;
  String value="";
  int row;
  String typeName="";
  
  public ParameterElement(Vector<SQLXVariable> parmMarkers, int row){
      this.parmMarkers = parmMarkers;
      this.row = row;
      value = parmMarkers.get(row).getValueIN();
      typeName = parmMarkers.get(row).getDataTypeName();
  }
      
  public void setValue(String v) {
    value = v;
    // Writing through keeps the variable's IN value, later used to bind the statement, in step
    // with the table.
    parmMarkers.get(row).setValueIN(v);
  }
  
  public String getValue() {
    return value;
  }

  public void setTypeName(String v) {
    typeName = v;
    parmMarkers.get(row).setDataTypeName(v);
  }
    
  public String getTypeName() {
    return typeName;
  }
  
  public int getRow(){
    return row;
  }
  public String getColumnText(int columnIndex){
    if (columnIndex == 0){
      return parmMarkers.get(row).getName();
    }
    else if (columnIndex == 1){
      return parmMarkers.get(row).getDataTypeName();      
    }
    else if (columnIndex == 2){
      // Column 2 re-reads the IN value and refreshes the cache; any other index gives an empty
      // string.
      value = parmMarkers.get(row).getValueIN();
      return value;
    }
    return "";
  }
}
