package com.ibm.datatools.opmintg.ui.scratchpad.dialogs;

/**
 * This class is used to pair the sql statement with its annotation
 */

public class SQLAnnotation {
  
  protected String sqlStatement;
  protected String annotation;
  
  public SQLAnnotation(String sqlstmt) {
    this.sqlStatement = sqlstmt;
  }
  
  public String getSQLStatement() {
    return sqlStatement;
  }
  
  public void setAnnotation(String annotation) {
    this.annotation = annotation;
  }
  
  public String getAnnotation() {
    return annotation;
  }

}
