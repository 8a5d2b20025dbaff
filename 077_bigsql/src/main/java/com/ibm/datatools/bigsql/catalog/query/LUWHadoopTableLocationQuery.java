/*
 * Builds a catalog query for the LOCATION of Hadoop tables in SYSHADOOP.HCAT_TABLES, keyed by
 * schema and table name. setFilterValues takes those two names from a Table model object, and
 * constructOnDemandFilter turns them into column-equals-value conditions joined by AND. The
 * boolean constructor can restrict the filter to the schema condition alone.
 */
package com.ibm.datatools.bigsql.catalog.query;

import com.ibm.datatools.core.db2.luw.load.catalog.query.LUWCatalogQuery;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * Query for IBM Big Sql table directory names (location)
 */
public class LUWHadoopTableLocationQuery extends LUWCatalogQuery {
  private static final String BASE_QUERY =
      "SELECT TABSCHEMA, TABNAME, LOCATION";

  private static final String FROM_CLAUSE =
      " FROM SYSHADOOP.HCAT_TABLES";

  /**
   * Set only through the boolean constructor; when true, the filter omits its last column, so it
   * matches a whole schema.
   */
  private boolean useSchemaContainerQuery;

  public LUWHadoopTableLocationQuery() {
    super(BASE_QUERY + FROM_CLAUSE, new String[] { "TABSCHEMA", "TABNAME" }, new String[] { "TABSCHEMA", "TABNAME" });
  }

  public LUWHadoopTableLocationQuery(boolean onDemand) {
    this();
    useSchemaContainerQuery = onDemand;
  }

  /**
   * Filter values must be in the same order as filterColumns, schema then table, because
   * constructOnDemandFilter reads both arrays at the same index.
   */
  public void setFilterValues(EObject eObj) {
    if (eObj instanceof Table) {
      setFilterValues(new String[] {((Table)eObj).getSchema().getName(), ((Table)eObj).getName()});
    }
  }

  protected String constructOnDemandFilter() {
    if (!canBeOnDemand()) {
      return "";
    }

    StringBuilder onDemandBuilder = new StringBuilder();
    int numberOfFilterColumns = filterColumns.length;
    // Example: two filter columns with this flag set give a count of 1, so the result is just
    // TABSCHEMA= plus the quoted schema value.
    if (useSchemaContainerQuery) {
      // Notice that we exclude the TABNAME filter if this query is used
      // within a SchemaContainerQueries.
      numberOfFilterColumns = filterColumns.length - 1;
    }
    for (int i = 0; i < numberOfFilterColumns; i++) {
      String column = filterColumns[i];
      String value = filterValues[i];

      // Each condition is the column name, an equals sign and the quoted value; loading a table
      // named T in schema S yields TABSCHEMA= quoted S AND TABNAME= quoted T.
      onDemandBuilder.append(column + "= " + quoted(value));

      if (i < (numberOfFilterColumns - 1)) {
        onDemandBuilder.append(" AND ");
      }
    }

    return onDemandBuilder.toString();
  }
}
