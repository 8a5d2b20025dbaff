/*
 * Supplies, for each table exported for a project, its name and a SELECT that picks that project's
 * rows. getExportTablesByProject fills in the schema and returns fresh objects each call. The
 * %columns% placeholder stays in the text for the caller to fill from the table's database
 * metadata, and the single ? parameter takes the project name.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.export;

public class ExportTable {

    /**
     * The caller replaces this with a comma-separated, table-qualified column list.
     */
    public final static String ColumnClause = "%columns%";
    private final static String Schema = "%schema%";

    private String tableName = null;
    private String query = null;

    public String getTableName() {
        return tableName;
    }

    public String getQuery() {
        return query;
    }

    /**
     * Entry i pairs exportTablesByProject[i] with exportQueriesByProject[i], so the two arrays
     * must keep the same length and order. String.replace substitutes every occurrence of the
     * schema placeholder, and a null metadataSchema makes it throw NullPointerException.
     */
    public static ExportTable[] getExportTablesByProject(String metadataSchema) {
        ExportTable items[] = new ExportTable[exportTablesByProject.length];

        for (int i = 0; i < exportTablesByProject.length; i++) {
            String query = exportQueriesByProject[i];
            while (query.contains("%schema%")) {
                query = query.replace("%schema%", metadataSchema);
            }
            items[i] = new ExportTable(exportTablesByProject[i], query);
        }
        return items;
    }

    private ExportTable(String tableName, String query) {
        this.tableName = tableName;
        this.query = query;
    }

    /**
     * Gives the tables in export order, the same order as TableNames.AllTablesV22.
     */
    private static String[] exportTablesByProject = new String[] {
            "APP_T",
            "PROJECT_T",
            "METADATASOURCE_T",
            "DBINFO_T",
            "STMT_T",
            "DEPTAB_T",
            "STACK_T",
            "SRCINFO_T",
            "METADATASOURCE_STMT_T",
            "SRC_STMT_T"
    };

    /**
     * Each query aliases its target table with the table's own name, as in APP_T APP_T, because
     * the caller writes every column as TABLE.COLUMN; a new query must do the same or the column
     * list will not resolve. Rows are selected by matching PROJECT_T.NAME to the parameter and
     * following PROJECT_KEY through METADATASOURCE_STMT_T, or through SRCINFO_T for the
     * source-statement table.
     */
    private static String[] exportQueriesByProject = new String[] {
            "select %columns% from %schema%.APP_T APP_T "
                    + " where APP_T.APP_KEY in ( select distinct MDSS.APP_KEY "
                    + " from %schema%.METADATASOURCE_STMT_T MDSS, %schema%.PROJECT_T PROJ "
                    + " where PROJ.NAME = ? "
                    + " and PROJ.PROJECT_KEY = MDSS.PROJECT_KEY)",

            "select %columns% from %schema%.PROJECT_T PROJECT_T where PROJECT_T.NAME = ? ",

            "select %columns% from %schema%.METADATASOURCE_T METADATASOURCE_T"
                    + " where METADATASOURCE_T.METADATASRC_KEY  in"
                    + " ( select distinct MDSS.METADATASRC_KEY "
                    + "  from %schema%.METADATASOURCE_STMT_T MDSS,"
                    + " %schema%.PROJECT_T PROJ "
                    + " where PROJ.NAME = ? "
                    + " and PROJ.PROJECT_KEY = MDSS.PROJECT_KEY)",

            "select %columns% from %schema%.DBINFO_T DBINFO_T "
                    + "where DBINFO_T.DBPKG_KEY in ( select distinct STMT.DBPKG_KEY "
                    + " from %schema%.STMT_T STMT, %schema%.METADATASOURCE_STMT_T MDSS,"
                    + " %schema%.PROJECT_T PROJ "
                    + " where PROJ.NAME = ? "
                    + " and PROJ.PROJECT_KEY = MDSS.PROJECT_KEY and MDSS.STMT_KEY = STMT.STMT_KEY)",

            "select %columns% from %schema%.STMT_T STMT_T"
                    + " where STMT_T.STMT_KEY in ( select distinct MDSS.STMT_KEY "
                    + " from %schema%.METADATASOURCE_STMT_T MDSS, %schema%.PROJECT_T PROJ "
                    + " where PROJ.NAME = ? "
                    + " and PROJ.PROJECT_KEY = MDSS.PROJECT_KEY)",

            "select %columns% from %schema%.DEPTAB_T DEPTAB_T"
                    + " where DEPTAB_T.STMT_KEY in ( select distinct MDSS.STMT_KEY "
                    + " from %schema%.METADATASOURCE_STMT_T MDSS, %schema%.PROJECT_T PROJ "
                    + " where PROJ.NAME = ? "
                    + " and PROJ.PROJECT_KEY = MDSS.PROJECT_KEY)",

            "select %columns% from %schema%.STACK_T STACK_T"
                    + " where STACK_T.METADATASRC_KEY  in ( select distinct MDSS.METADATASRC_KEY "
                    + "  from %schema%.METADATASOURCE_STMT_T MDSS, %schema%.PROJECT_T PROJ " + " where PROJ.NAME = ? "
                    + " and PROJ.PROJECT_KEY = MDSS.PROJECT_KEY)",

            "select %columns% from %schema%.SRCINFO_T SRCINFO_T, %schema%.PROJECT_T PROJ "
                    + " where PROJ.NAME = ? "
                    + " and PROJ.PROJECT_KEY = SRCINFO_T.PROJECT_KEY",

            "select %columns% from %schema%.METADATASOURCE_STMT_T METADATASOURCE_STMT_T, %schema%.PROJECT_T PROJ "
                    + " where PROJ.NAME = ? "
                    + " and PROJ.PROJECT_KEY = METADATASOURCE_STMT_T.PROJECT_KEY",

            // distinct: the join meets one SRCINFO row per frame of the stack
            "select distinct %columns% from %schema%.SRC_STMT_T SRC_STMT_T, %schema%.SRCINFO_T SRCINFO, %schema%.PROJECT_T PROJ "
                    + " where PROJ.NAME = ? "
                    + " and PROJ.PROJECT_KEY = SRCINFO.PROJECT_KEY and SRCINFO.STACK_ID = SRC_STMT_T.STACK_ID"
    };
}
