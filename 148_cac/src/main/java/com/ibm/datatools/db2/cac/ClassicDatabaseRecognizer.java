/*
 * Recognizes a Classic Integration connection by its JDBC driver name and picks the matching
 * database definition from the registry. Any failure while reading metadata yields null, meaning
 * not recognized.
 */
package com.ibm.datatools.db2.cac;

import java.sql.Connection;
import java.sql.DatabaseMetaData;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.IDatabaseRecognizer;

public class ClassicDatabaseRecognizer implements IDatabaseRecognizer
{
  private static final String PRODUCT = "Classic Integration"; //$NON-NLS-1$
  
  public DatabaseDefinition recognize(Connection connection) 
  {
    try 
    {
      DatabaseMetaData metaData = connection.getMetaData();
      if(!metaData.getDriverName().contains("Classic JDBC Driver"))
      	return null;
      int major = metaData.getDatabaseMajorVersion();
      int minor = metaData.getDatabaseMinorVersion();
      // Major and minor are joined with no separator, so version 9.1 gives "V91" and 10.1 gives
      // "V101".
      String version = new StringBuilder("V").append(Integer.toString(major)).append(Integer.toString(minor)).toString(); //$NON-NLS-1$
      // A major version of zero falls back to the fixed V9 definition.
      if(major == 0)
        return DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(PRODUCT, "V9"); //$NON-NLS-1$
      return DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(PRODUCT, version);
    } 
    catch (Exception e) 
    {
      return null;
    }
  }

}
