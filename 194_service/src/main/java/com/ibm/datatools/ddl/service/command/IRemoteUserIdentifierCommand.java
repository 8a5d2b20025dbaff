package com.ibm.datatools.ddl.service.command;

/**
 * Command interface, which marks that this change command contains UserId/password
 */
public interface IRemoteUserIdentifierCommand {
  /**
   * A fixed string of asterisks that can be shown in place of a real password.
   */
  public static final String MASK_PASSWORD = "********";
  
  public void setPassword(String value); 
  public void setUserId(String value);

  /**
   * Returns status: this command has UserId/password and
   * does not contain cached UserId/password values 
   * @return true if this command is allowed to execute
   */
  public boolean isAuthorized();
  /**
   * Set the command authorized or not authorized for work
   */
  public void authorize(boolean authorized);
  /**
   * Returns type of sensitive data: UserId, Password, etc.
   */
  public String getSensitiveKeyword();
  /**
   * Returns remote object address which this command works with: Example: "\\\\System_Name\\USER_NAME\\DD_NAME"
   */
  public String getSQLObjectName();
  /**
   * Returns remote object type: table, stored procedure etc.
   */
  public int getSQLObjectType();
}
