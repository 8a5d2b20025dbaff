package com.ibm.datatools.perf.repository.api.config.impl.rs.gendao;

import java.sql.SQLException;

/**
 * Exception that indicates that an entity has not been found for the intended SQL command.
 *
 */
public class EntityNotFoundPerformanceRepositoryDAOException extends PerformanceRepositoryDAOException {

  /**
   * serial version UID.
   */
  private static final long serialVersionUID = 6254480865822336909L;

  /**
   * Constructor.
   * 
   * @param sqlText The SQL command the error occurred
   * @param sqlParams The parameters of the SQL command
   * @param causedBy The cause of this exception.
   */
  public EntityNotFoundPerformanceRepositoryDAOException(final String sqlText, final Object[] sqlParams, final SQLException causedBy) {
    // Adds no state of its own. The subclass type alone tells the not-found case apart when
    // callers catch PerformanceRepositoryDAOException.
    super(sqlText, sqlParams, causedBy);
  }
  
  /**
   * Constructor.
   * 
   * @param message Message
   * @param sqlText The SQL command the error occurred
   * @param sqlParams The parameters of the SQL command
   */
  public EntityNotFoundPerformanceRepositoryDAOException(final String message, final String sqlText, final Object[] sqlParams) {
    // For cases with no SQLException to wrap. The message is placed in front of the SQL text and
    // arguments.
    super(message, sqlText, sqlParams);
  }
  
}
