package com.ibm.datatools.db2.luw.remotecatalog.loading;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatRemoteDatabaseImpl;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatRemoteSchemaImpl;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatRemoteTableImpl;
import com.ibm.datatools.db2.luw.remotecatalog.loadingframework.ICatalogFeatureLoader;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogImpl;
import com.ibm.datatools.metadata.ec.metadataAdapters.QueryFilter;
import com.ibm.datatools.metadata.ec.metadataAdapters.ResultSetVector;
import com.ibm.datatools.metadata.ec.util.DBUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Fills in remote columns below a database, schema or table, then marks every table reached as
 * having its columns loaded.
 */
public class EcatColumnsLoader implements ICatalogFeatureLoader {

  /**
   * Loads the columns below the target if needed and then marks the target and its descendants as
   * having their columns loaded.
   */
  public void load(Connection connection, SQLObject target, boolean deepLoad) throws SQLException {

    // Determine the filters from the target type
    ECatRemoteDatabase targetDB = null;
    ECatRemoteSchema targetSchema = null;
    ECatRemoteTable targetTable = null;
    QueryFilter schemaFilter = null;
    QueryFilter tableFilter = null;
    String tableTypeFilter = null;
    boolean needsToLoadColumns = true;
    // The target type decides how narrow the query is: a database uses default filters, a schema
    // filters by schema name, and a table filters by schema, table name and table type.
    if (target instanceof ECatRemoteDatabase) {
      targetDB = (ECatRemoteDatabase) target;
      schemaFilter = null;
      tableFilter = null;
      needsToLoadColumns = EcatLoadingAuthorizer.needsToLoadColumns(targetDB);
      // Force load of child schemas of the targetDB
      ((ECatRemoteDatabaseImpl) targetDB).basicGetSchemas();
    } else if (target instanceof ECatRemoteSchema) {
      targetSchema = (ECatRemoteSchema) target;
      targetDB = (ECatRemoteDatabase) targetSchema.getDatabase();
      // The name is wrapped in single quotes to form the right-hand operand of the equality
      // filter.
      schemaFilter = new QueryFilter("=", "'" + targetSchema.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$
      tableFilter = null;
      needsToLoadColumns = EcatLoadingAuthorizer.needsToLoadColumns(targetSchema);
      // Force load of child tables of the targetSchema
      ((ECatRemoteSchemaImpl) targetSchema).basicGetTables();
    } else if (target instanceof ECatRemoteTable) {
      targetTable = (ECatRemoteTable) target;
      targetSchema = (ECatRemoteSchema) targetTable.getSchema();
      targetDB = (ECatRemoteDatabase) targetSchema.getDatabase();
      schemaFilter = new QueryFilter("=", "'" + targetSchema.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$
      tableFilter = new QueryFilter("=", "'" + targetTable.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      tableTypeFilter = targetTable.getTableType();
      needsToLoadColumns = EcatLoadingAuthorizer.needsToLoadColumns(targetTable);
      // Force load of child columns of the targetTable
      ((ECatRemoteTableImpl) targetTable).basicGetColumns();
    } else {
      // Only databases, schemas and tables can be loaded; any other target fails here before any
      // query runs.
      throw new IllegalArgumentException("Invalid target type: " + target.getClass().getName());
    }

    // When nothing needs loading, no query runs and the loaded flags are left untouched.
    if (needsToLoadColumns) {
      // The connection info supplies the default filters and, when schemas are not supported,
      // the user name used as schema name.
      ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(
          ((ECatRemoteDatabaseImpl) targetDB).getCatalogDatabase());

      // Now populate the Columns for this schema/table.
      String serverName = targetDB.getLUWServer().getName();
      String serverType = targetDB.getLUWServer().getServerType();
      String serverVersion = targetDB.getLUWServer().getServerVersion();
      EnterpriseCatalogImpl ecat = new EnterpriseCatalogImpl();
      boolean schemaSupported = ecat.schemaSupported(connection, serverType, serverName, serverVersion);
      // Without schema support any schema filter is dropped, including one built from the target
      // schema.
      if (schemaSupported) {
        if (schemaFilter == null)
          schemaFilter = Util.getFilterFromConnectionInfo(connectionInfo, targetDB);
      } else
        schemaFilter = null;
      // For a database target no table filter is set, because there is no single schema to derive
      // one from.
      if (tableFilter == null && targetSchema != null)
        tableFilter = Util.getFilterFromConnectionInfo(connectionInfo, targetSchema);

      // The result can hold several result sets, and each one is read in turn.
      ResultSetVector rsvColumns = ecat.getColumns(connection, serverType, serverName, schemaFilter, tableFilter, tableTypeFilter, null,
          false);

      // Used to look up schemas, tables, columns on this target
      SQLObjectNameComparator nameComparator = new SQLObjectNameComparator();
      ColumnNumberComparator columnNumberComparator = new ColumnNumberComparator();

      Iterator iter = rsvColumns.iterator();
      try {
      while (iter.hasNext()) {
        ResultSet rs = (ResultSet) iter.next();
        try {
          while (rs.next()) {
            String columnName = rs.getString("COLUMN_NAME"); //$NON-NLS-1$
            String typeName = rs.getString("DATA_TYPE"); //$NON-NLS-1$
            int columnSize = rs.getInt("COLUMN_SIZE"); //$NON-NLS-1$
            int columnScale = rs.getInt("COLUMN_SCALE"); //$NON-NLS-1$
            String schemaName = rs.getString("TABLE_SCHEMA"); //$NON-NLS-1$
            String tableName = rs.getString("TABLE_NAME"); //$NON-NLS-1$
            String nullable = rs.getString("NULLABLE"); //$NON-NLS-1$
            String dataDefault = rs.getString("DATA_DEFAULT"); //$NON-NLS-1$
            int columnNumber = rs.getInt("COLUMN_NUMBER"); //$NON-NLS-1$

            // For databases that have no schemas set the schemaName to the
            // current connections user name. Otherwise SQLObjectFinder.findSchema() returns null and
            // nothing is added. In this case any schema information in the result set of
            // ecat.getColumns() is ignored.
            if (!schemaSupported) {
              // Rows are matched to the schema named after the connection user, since the reported
              // schema is ignored here.
              schemaName = connectionInfo.getUserName();
            }

            // Lookups do not create a schema or table, so rows for objects missing from the model
            // are skipped; only the column lookup creates a column.
            ECatRemoteSchema currentSchema = SQLObjectFinder.findSchema(targetDB, nameComparator, schemaName, false);
            if (currentSchema != null) {
              ECatRemoteTable currentTable = SQLObjectFinder.findTable(currentSchema, nameComparator, tableName, false, null);
              if (currentTable != null) {
                SQLObjectFinder.findColumn(currentTable, columnNumberComparator, columnName, true, typeName, columnSize, columnScale, nullable,
                    dataDefault, columnNumber);
              }
            }
          } // End while loop over current Columns.
        }
        finally {
          // Each result set is closed even when reading a row throws.
          DBUtil.closeResultSet(rs, true);
        }
      } // End while loop over ResultSets
      } finally {
        // Result sets not yet read are closed when reading an earlier one throws.
        while (iter.hasNext()) {
          DBUtil.closeResultSet((ResultSet) iter.next(), true);
        }
      }

      // This is reached only after every result set was read without an exception, so a failed
      // load never marks anything as loaded.
      setColumnsLoaded(target);
    }
  }

  /**
   * Recursively loop over the target and set columnsLoaded = true and descendents.
   */
  private void setColumnsLoaded(SQLObject target) {
    if (target instanceof ECatRemoteDatabase) {
      Iterator iter = ((ECatRemoteDatabaseImpl) target).basicGetSchemas().iterator();
      while (iter.hasNext()) {
        setColumnsLoaded((SQLObject) iter.next());
      }
    } else if (target instanceof ECatRemoteSchema) {
      Iterator iter = ((ECatRemoteSchemaImpl) target).basicGetTables().iterator();
      while (iter.hasNext()) {
        setColumnsLoaded((SQLObject) iter.next());
      }
    } else if (target instanceof ECatRemoteTable) {
      // The columns are fetched before the flag is set, so the table has its child list before it
      // counts as loaded.
      ECatRemoteTableImpl table = (ECatRemoteTableImpl) target;
      table.basicGetColumns();
      table.setColumnsLoaded(true);
    }
  }

}
