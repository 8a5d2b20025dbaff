/*
 * Builds a catalog query that reads every column of Hadoop tables from SYSHADOOP.HCAT_COLUMNS,
 * with its type, comment and PARTITION value, keyed by schema and table name. A Table given to
 * setFilterValues fills the schema and table values, and constructOnDemandFilter joins them into
 * an AND-ed equality filter. When built with true, the filter matches on schema only.
 */
package com.ibm.datatools.bigsql.catalog.query;

import com.ibm.datatools.core.db2.luw.load.catalog.query.LUWCatalogQuery;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * Query for IBM Big Sql table partition columns
 */
public class LUWHadoopTablePartitionColumnsQuery extends LUWCatalogQuery {
  private static final String BASE_QUERY =
      "SELECT TABSCHEMA, TABNAME, COL_NAME, COL_TYPE, COL_COMMENT, PARTITION";

  private static final String FROM_CLAUSE =
      " FROM SYSHADOOP.HCAT_COLUMNS";

  /**
   * Assigned only by the boolean constructor; when true, one fewer filter column is used, so the
   * rows cover all tables of the schema.
   */
  private boolean useSchemaContainerQuery;

  public LUWHadoopTablePartitionColumnsQuery() {
    super(BASE_QUERY + FROM_CLAUSE, new String[] { "TABSCHEMA", "TABNAME" }, new String[] { "TABSCHEMA", "TABNAME" });
  }

  public LUWHadoopTablePartitionColumnsQuery(boolean onDemand) {
    this();
    useSchemaContainerQuery = onDemand;
  }

  /**
   * The array order, schema then table, has to follow filterColumns, since both arrays are read
   * with the same index; non-Table objects are ignored.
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
    // Example: filterColumns holds TABSCHEMA and TABNAME, so the loop runs once and the output is
    // TABSCHEMA= followed by the quoted schema, with no AND.
    if (useSchemaContainerQuery) {
      // The TABNAME filter is left out when used within schema container queries.
      numberOfFilterColumns = filterColumns.length - 1;
    }
    for (int i = 0; i < numberOfFilterColumns; i++) {
      String column = filterColumns[i];
      String value = filterValues[i];

      onDemandBuilder.append(column + "= " + quoted(value));

      // The AND goes only between conditions, never after the last one.
      if (i < (numberOfFilterColumns - 1)) {
        onDemandBuilder.append(" AND ");
      }
    }

    return onDemandBuilder.toString();
  }
}
