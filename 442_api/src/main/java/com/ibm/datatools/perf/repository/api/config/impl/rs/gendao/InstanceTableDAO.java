package com.ibm.datatools.perf.repository.api.config.impl.rs.gendao;

import java.sql.Connection;

/**
 * DAO to update and read particular instance table fields, the ones related to DB monitoring or important from the remote system point of view. 
 *
 */
public interface InstanceTableDAO extends InstanceTableReader {

  /**
   * Saves the integer-type parameter in the instance-level configuration only if it is not equal to the already existing value.
   * 
   * @param conn Connection to use.
   * @param schemaNameInstanceTables Name of the repository space to use.
   * @param tableAndSetting specification of which table and what exactly to use.
   * @param parameterValue Value of the parameter to set.
   * @throws PerformanceRepositoryDAOException Thrown if something goes wrong.
   */
  public void saveIntegerParameterIfDifferent(final Connection conn, final String schemaNameInstanceTables, final  TableAndSettingSpecification tableAndSetting, final int parameterValue) throws PerformanceRepositoryDAOException;

  /**
   * Saves the yes/no-type parameter in the instance-level configuration only if it is not equal to the already existing value.
   * 
   * @param conn Connection to use.
   * @param schemaNameInstanceTables Name of the repository space to use.
   * @param tableAndSetting specification of which table and what exactly to use.
   * @param parameterValue Value of the parameter to set.
   * @throws PerformanceRepositoryDAOException Thrown if something goes wrong.
   */
  public void saveYesNoParameterIfDifferent(final Connection conn, final String schemaNameInstanceTables, final  TableAndSettingSpecification tableAndSetting, final boolean parameterValue) throws PerformanceRepositoryDAOException;
  
  /**
   * Saves the string-type parameter in the instance-level configuration only if it is not equal to the already existing value.
   * 
   * @param conn Connection to use.
   * @param schemaNameInstanceTables Name of the repository space to use.
   * @param tableAndSetting specification of which table and what exactly to use.
   * @param parameterValue Value of the parameter to set. null sets a NULL value.
   * @throws PerformanceRepositoryDAOException Thrown if something goes wrong.
   */
  public void saveStringParameterIfDifferent(final Connection conn, final String schemaNameInstanceTables, final  TableAndSettingSpecification tableAndSetting, final String parameterValue) throws PerformanceRepositoryDAOException;
}
