package com.ibm.datatools.db2.routines.deploy.filesystem;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogSchema;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * The source DB2 LUW database of a deploy (its schemas of SYSCAT.SCHEMATA), as the iSeries one reads its own:
 * it loads its schemas from the catalog on first access.
 */
public class LUWCatalogDatabaseDeploy extends ISeriesCatalogDatabaseDeploy
{

  public LUWCatalogDatabaseDeploy(Connection connection, ConnectionInfo conInfo)
  {
    super(connection, conInfo);
  }

  protected String getSchemaQuery()
  {
    return "SELECT SCHEMANAME FROM SYSCAT.SCHEMATA";
  }

  protected String getSchemaColumn()
  {
    return "SCHEMANAME";
  }

  protected Schema createSchema()
  {
    return new LUWCatalogSchema();
  }

}
