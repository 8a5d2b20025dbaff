package com.ibm.datatools.dsoe.parse.luw.api;

import com.ibm.datatools.dsoe.common.input.SQLInfo;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

/**
 * 
 * This interface is to store the parse information for the parse component. It is an implementation
 * of SQLInfo interface
 * 
 *
 */
public interface ParseInfo extends SQLInfo
{
  /**
   * 
   * The method is used to retrieve a <code>QueryStatement<code> object, because it is a required parameter
   * for the <code>ParseService.create</code> method. It takes effect in the <code>ParseService.create</code>
   * and  <code>ParseService.getParseResult</code>.
   * 
   * @return A QueryStatement object. It is null when an user hasn't given a <code>SQLInfo</code>.
   */
  public QueryStatement getParseResult();


  /**
   * 
   * The method is used to tells the user whether the data object used by parse service 
   * needs to be refreshed from the database. It takes effect in the <code>ParseService.create</code> method.
   * If it returns <code>false</code> and parse service is unable to find a data object in the local repository, it will 
   * try to find the data object from the database.
   * 
   * @return a boolean to tell whether the DB info should be refreshed in the   <code>ParseService.create</code>
   */
  public boolean isRefreshDB();


  /**
   * 
   * The method is used to get the default schema to help parse service resolve unqualified object names. It takes effect in the  
   * <code>ParseService.create</code> method. If it returns null, the statement schema will be used as the default schema.
   * @return a string to tell the defult schema should be used in <code>ParseService.create</code>
   */
  public String getDefaultSchema();
}
