package com.ibm.datatools.adm.db2.luw.link.constructor;

import com.ibm.dbtools.common.link.constructor.IDocumentationLinkConstructor;

/**
 * Documentation links of a DB2 for Linux, UNIX and Windows version, with the help pages of its configuration
 * parameters.
 */
public interface ILUWDocumentationLinkConstructor extends IDocumentationLinkConstructor
{
  /**
   * The address of the help page of the configuration parameter.
   */
  public String getConfigurationParameterHelpURL(String parameterName);
}
