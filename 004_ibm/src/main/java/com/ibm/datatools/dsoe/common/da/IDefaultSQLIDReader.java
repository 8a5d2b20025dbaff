package com.ibm.datatools.dsoe.common.da;

/**
 * Gives the SQLID and schema a new z/OS connection of a connection profile starts with; null keeps
 * the connection's own.
 */
public interface IDefaultSQLIDReader
{
   String getDefaultSQLID(String profileName);

   String getDefaultSchema(String profileName);
}
