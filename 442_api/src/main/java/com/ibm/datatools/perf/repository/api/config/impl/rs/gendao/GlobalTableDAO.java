package com.ibm.datatools.perf.repository.api.config.impl.rs.gendao;

import java.sql.Connection;

/**
 * DAO to update and read particular global table fields, the ones related to DB monitoring. 
 *
 */
public interface GlobalTableDAO extends GlobalTableReader {

  /**
   * Saves the string-type parameter in the GLOBAL table only if it is not equal to the already existing value (if at all).
   * 
   * @param conn Connection to use.
   * @param instanceid Instance-id.
   * @param dbid Database-id.
   * @param tableAndSetting table/setting specification.
   * @param parameterValue Value of the parameter to set.
   * @throws PerformanceRepositoryDAOException Thrown if something goes wrong.
   */
  public void saveStringParameterIfDifferent(final Connection conn, final int instanceid, final int dbid, GlobalTableAndTableSettingSpecification tableAndSetting, final String parameterValue) throws PerformanceRepositoryDAOException;
  
  /**
   * Saves the int-type parameter in the GLOBAL table only if it is not equal to the already existing value (if at all).
   * 
   * @param conn Connection to use.
   * @param instanceid Instance-id.
   * @param dbid Database-id.
   * @param tableAndSetting table/setting specification.
   * @param parameterValue Value of the parameter to set. Set it to null to delete the current value (if any exists).
   * @throws PerformanceRepositoryDAOException Thrown if something goes wrong.
   */
  public void saveIntegerParameterIfDifferent(final Connection conn, final int instanceid, final int dbid, GlobalTableAndTableSettingSpecification tableAndSetting, final Integer parameterValue) throws PerformanceRepositoryDAOException;

  /**
   * Saves the yes/no-type parameter in the GLOBAL table only if it is not equal to the existing value (if at all).
   * 
   * @param conn Connection to use.
   * @param instanceid Instance-id.
   * @param dbid Database-id.
   * @param tableAndSetting table/setting specification.
   * @param parameterValue Value of the parameter to set.
   * @throws PerformanceRepositoryDAOException Thrown if something goes wrong.
   */
  public void saveYesNoParameterIfDifferent(final Connection conn, final int instanceid, final int dbid, final GlobalTableAndTableSettingSpecification tableAndSetting, final boolean parameterValue) throws PerformanceRepositoryDAOException;

  /**
   * Updates the yes/no-type parameter in the GLOBAL table for all databases in the specified repository database with a certain instance-id.<br>
   * Attention: That means that also global entries are updated, too!
   * 
   * @param conn Connection to use.
   * @param instanceid Instance-id.
   * @param tableAndSetting table/setting specification.
   * @param parameterValue Value of the parameter to set.
   * @throws PerformanceRepositoryDAOException Thrown if something goes wrong.
   */
  public void updateYesNoParameterForAllDatabasesInInstance(final Connection conn, final int instanceid, GlobalTableAndTableSettingSpecification tableAndSetting, final boolean parameterValue) throws PerformanceRepositoryDAOException;
  
  
  /**
   * Deletes all parameters of the specified type for the given database, regardless of the exact values of flags, etc.
   * 
   * @param conn Connection to use.
   * @param instanceid Instance-id.
   * @param dbid Database-id.
   * @param tableAndSetting table/setting specification.
   * @throws PerformanceRepositoryDAOException Thrown if something goes wrong.
   */
  public void deleteAllTableParameters(final Connection conn, final int instanceid, final int dbid, GlobalTableAndTableSettingSpecification tableAndSetting) throws PerformanceRepositoryDAOException;

  
}
