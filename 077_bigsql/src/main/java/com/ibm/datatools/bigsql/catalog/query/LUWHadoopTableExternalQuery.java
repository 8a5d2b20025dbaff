/*
 * Builds a catalog query that reads schema name, table name and TABLE_TYPE from
 * SYSHADOOP.HCAT_TABLES, and can narrow it to one table or to one schema. A Table passed to
 * setFilterValues supplies the schema and table names. constructOnDemandFilter joins them into an
 * equality filter, and the boolean constructor decides whether the table-name condition is
 * dropped.
 */
package com.ibm.datatools.bigsql.catalog.query;

import com.ibm.datatools.core.db2.luw.load.catalog.query.LUWCatalogQuery;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * Query IBM Big Sql table external definition
 */
public class LUWHadoopTableExternalQuery extends LUWCatalogQuery {
  private static final String BASE_QUERY =
      "SELECT TABSCHEMA, TABNAME, TABLE_TYPE";

  private static final String FROM_CLAUSE =
      " FROM SYSHADOOP.HCAT_TABLES";

  /**
   * Set only by the boolean constructor; when true, the last filter column is left out of the
   * on-demand filter.
   */
  private boolean useSchemaContainerQuery;

  public LUWHadoopTableExternalQuery() {
    super(BASE_QUERY + FROM_CLAUSE, new String[] { "TABSCHEMA", "TABNAME" }, new String[] { "TABSCHEMA", "TABNAME" });
  }

  public LUWHadoopTableExternalQuery(boolean onDemand) {
    this();
    useSchemaContainerQuery = onDemand;
  }

  /**
   * Values go schema first, then table name, because constructOnDemandFilter pairs filterValues
   * with filterColumns by index; any object that is not a Table leaves the values unchanged.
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
    // Example: with columns TABSCHEMA and TABNAME and values S and T, the count drops from 2 to 1,
    // so only TABSCHEMA= followed by quoted S is produced, with no AND.
    if (useSchemaContainerQuery) {
      // Notice that we exclude the TABNAME filter if this query is used
      // within a SchemaContainerQueries.
      numberOfFilterColumns = filterColumns.length - 1;
    }
    for (int i = 0; i < numberOfFilterColumns; i++) {
      String column = filterColumns[i];
      String value = filterValues[i];

      onDemandBuilder.append(column + "= " + quoted(value));

      // The separator goes only between pairs, so no trailing AND is left.
      if (i < (numberOfFilterColumns - 1)) {
        onDemandBuilder.append(" AND ");
      }
    }

    return onDemandBuilder.toString();
  }
}
