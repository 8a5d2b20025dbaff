package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.validation;

/**
 * The DB2 manage HADR abstract database validator.
 * HADR = High Availability Disaster Recovery
 */
public interface LUWManageHADRDatabaseValidator {
  
  /**
   * Validates the database instance name.
   *
   * @param value The database instance name
   * 
   * @return whether or not the database instance name is valid
   */
  public boolean validateInstanceName(String value);
  
  /**
   * Validates the start HADR boolean property.
   *
   * @param value The start HADR boolean attribute
   * 
   * @return whether or not start HADR boolean property is valid
   */
  public boolean validateStartHADR(boolean value);

  /**
   * Validates the stop HADR boolean property.
   *
   * @param value The Stop HADR boolean property
   * 
   * @return whether or not Stop HADR boolean property is valid
   */
  public boolean validateStopHADR(boolean value);

  /**
   * Validates the root object
   *
   * @return whether or not the root object is valid
   */  
  public boolean validate();
}
