package com.ibm.datatools.db2.routines.deploy.filesystem;

import org.eclipse.datatools.connectivity.sqm.core.rte.jdbc.JDBCSchema;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * The source Cloudscape (Derby) database of a deploy (its schemas of SYS.SYSSCHEMAS, their objects read through
 * the JDBC metadata), as the iSeries one reads its own: it loads its schemas from the catalog on first access.
 */
public class CloudscapeCatalogDatabaseDeploy extends ISeriesCatalogDatabaseDeploy
{

  public CloudscapeCatalogDatabaseDeploy(Connection connection, ConnectionInfo conInfo)
  {
    super(connection, conInfo);
  }

  protected String getSchemaQuery()
  {
    return "SELECT SCHEMANAME FROM SYS.SYSSCHEMAS";
  }

  protected String getSchemaColumn()
  {
    return "SCHEMANAME";
  }

  protected Schema createSchema()
  {
    return new JDBCSchema();
  }

}
