package com.ibm.datatools.perf.repository.api.config.impl.rs.gendao;

import java.sql.SQLException;
import java.util.Arrays;

/**
 * Exception that indicates that something went wrong while working with 
 * the repository through a DAO (whereas specific error details like entity-not-found are taken into account in subclasses).
 *
 */
public class PerformanceRepositoryDAOException extends Exception {
    
  /**
   * serial version UID.
   */
  private static final long serialVersionUID = -8584756011193677939L;
  private final String sqlCommandDescription;
  
  /**
   * Constructor.
   * 
   * @param sqlText SQL command the error occurred with.
   * @param sqlParams The parameters of the SQL command
   * @param causedBy The cause of this exception.
   */
  public PerformanceRepositoryDAOException(final String sqlText, final Object[] sqlParams, final SQLException causedBy) {
    // Arrays.toString accepts a null array and prints "null", so sqlParams may be null. Example
    // message: "SQL command=select X from T where ID=? with args=[5]".
    super(
        new StringBuilder().append("SQL command=").append(sqlText).append(" with args=").append(Arrays.toString(sqlParams)).toString(),
        causedBy);
    // Unlike the message, the description ends with the cause's toString, e.g. "... with args=[5]
    // caused: java.sql.SQLException: ...". A null cause prints as "null".
    sqlCommandDescription = new StringBuilder().append(sqlText).append(" with args=").append(Arrays.toString(sqlParams)).append(" caused: ").append(causedBy).toString();
  }

  /**
   * Constructor.
   * 
   * @param message Message
   * @param sqlText SQL command the error occurred with.
   * @param sqlParams The parameters of the SQL command
   */
  public PerformanceRepositoryDAOException(final String message, final String sqlText, final Object[] sqlParams) {
    super(
        new StringBuilder().append(message).append(". SQL command=").append(sqlText).append(" with args=").append(Arrays.toString(sqlParams)).toString());
    // There is no cause here, so the description has no " caused:" part and leaves out the
    // message.
    sqlCommandDescription = new StringBuilder().append(sqlText).append(" with args=").append(Arrays.toString(sqlParams)).toString();
  }
  
  /**
   * Constructor.
   * 
   * @param message Message
   * @param sqlText SQL command the error occurred with, or where to find the details.
   */
  public PerformanceRepositoryDAOException(final String message, final String sqlText) {
    this(message, sqlText, null);
  }

  /**
   * Returns the description of the SQL command, its arguments and also the cause.
   * 
   * @return The description of the SQL command, its arguments and also the cause.
   */
  public String getSqlCommandDescription() {
    return sqlCommandDescription;
  }
  
  
}
