package com.ibm.datatools.visualexplain.data.util;

/**
 * Holds the index DDL for the explain tables as static strings. Each inner array groups the
 * statements for one table and runs as plain SQL text. Some entries, such as those on the
 * auxiliary tables, name only the table and give no column list. Trailing blanks in several
 * strings are part of the text.
 */
public class ExplainTable_zos_v11 {

    /**
     * Spliced into the PLAN_TABLE hint index statement when the class is initialised. It must stay
     * declared above createIndex_zA1, because static fields initialise in textual order. If it
     * came after, the statement would read "null" instead. Changing this field afterwards does not
     * alter the statement already built. Only the first statement uses it; the others take the
     * database defaults for storage.
     */
    private static String stogroup = "@SYSDEFLT@";

    /**
     * SQL statements that create the indexes on the explain tables, one group of
     * statements per table.
     */
    private static String[][] createIndex_zA1 = {
        {" CREATE INDEX PLAN_TABLE_HINT_IX" + " ON PLAN_TABLE" + " ( QUERYNO, APPLNAME, PROGNAME, VERSION, COLLID, OPTHINT )"
                + "     USING STOGROUP " + stogroup + " PRIQTY 12 ERASE NO BUFFERPOOL BP0 CLOSE NO "}, //$NON-NLS-1$

        {" CREATE INDEX DSN_STATEMENT_CACHE_IDX1" + " ON DSN_STATEMENT_CACHE_TABLE" + " (STMT_ID ASC) ", //$NON-NLS-1$
                " CREATE INDEX DSN_STATEMENT_CACHE_IDX2" + " ON DSN_STATEMENT_CACHE_TABLE" + " (STMT_TOKEN ASC) ",
                " CREATE INDEX DSN_STATEMENT_CACHE_IDX3" + " ON DSN_STATEMENT_CACHE_TABLE" + " ( EXPLAIN_TS DESC ) "},

        {" CREATE INDEX DSN_STATEMENT_CACHE_AUXINX" + " ON DSN_STATEMENT_CACHE_AUX " //$NON-NLS-1$
                },

        {" CREATE INDEX DSN_PREDICAT_TABLE_IDX1" + " ON DSN_PREDICAT_TABLE ( QUERYNO ,EXPLAIN_TIME ) "}, //$NON-NLS-1$

        {" CREATE INDEX DSN_STRUCT_TABLE_IDX1" + " ON DSN_STRUCT_TABLE ( QUERYNO ,EXPLAIN_TIME ) "}, //$NON-NLS-1$

        {" CREATE INDEX DSN_PGROUP_TABLE_IDX1" + " ON DSN_PGROUP_TABLE ( QUERYNO ,EXPLAIN_TIME ) "}, //$NON-NLS-1$

        {" CREATE INDEX DSN_PTASK_TABLE_IDX1" + " ON DSN_PTASK_TABLE ( QUERYNO ,EXPLAIN_TIME ) "}, //$NON-NLS-1$

        {" CREATE INDEX DSN_FILTER_TABLE_IDX1" + " ON DSN_FILTER_TABLE ( QUERYNO ,EXPLAIN_TIME ) "}, //$NON-NLS-1$

        {" CREATE INDEX DSN_DETCOST_TABLE_IDX1" + " ON DSN_DETCOST_TABLE ( QUERYNO ,EXPLAIN_TIME ) "}, //$NON-NLS-1$

        {" CREATE INDEX DSN_SORT_TABLE_IDX1" + " ON DSN_SORT_TABLE ( QUERYNO ,EXPLAIN_TIME ) "}, //$NON-NLS-1$

        {" CREATE INDEX DSN_SORTKEY_TABLE_IDX1" + " ON DSN_SORTKEY_TABLE ( QUERYNO ,EXPLAIN_TIME ) "}, //$NON-NLS-1$

        {" CREATE INDEX DSN_PGRANGE_TABLE_IDX1" + " ON DSN_PGRANGE_TABLE ( QUERYNO ,EXPLAIN_TIME ) "}, //$NON-NLS-1$

        {" CREATE INDEX DSN_VIEWREF_TABLE_IDX1" + " ON DSN_VIEWREF_TABLE ( QUERYNO ,EXPLAIN_TIME ) "}, //$NON-NLS-1$

        {" CREATE INDEX DSN_QUERY_TABLE_IDX1" + " ON DSN_QUERY_TABLE (" + " QUERYNO ,EXPLAIN_TIME ) ", //$NON-NLS-1$
                " CREATE INDEX DSN_QUERY_TABLE_IDX2" + " ON DSN_QUERY_TABLE (" + " QUERYNO ,TYPE ,QUERY_STAGE ,"
                        + "EXPLAIN_TIME ,SEQNO ) ",
                " CREATE UNIQUE INDEX DSN_QUERY_TABLE_IDX3" + " ON DSN_QUERY_TABLE ( QUERY_ROWID ) "},

        {" CREATE TYPE 2 INDEX DSN_QUERY_AUXINX" + " ON DSN_QUERY_AUX " //$NON-NLS-1$
                },

        {" CREATE UNIQUE INDEX DSN_USERQUERY_TABLE_IX1" + " ON DSN_USERQUERY_TABLE (QUERYNO ASC ) "}, //$NON-NLS-1$

        {" CREATE TYPE 2 INDEX DSN_USERQUERY_TABLE_AUXINX" + " ON DSN_USERQUERY_TABLE_AUX "}, //$NON-NLS-1$

        {" CREATE INDEX DSN_VIRTUAL_INDEXES_IDX1" + " ON DSN_VIRTUAL_INDEXES (" + " TBCREATOR ,TBNAME ) "}, //$NON-NLS-1$

        {"CREATE INDEX DSN_QUERYINFO_AUXINX" + " ON DSN_QUERYINFO_AUX" + "             "},

        {"CREATE INDEX DSN_QUERYINFO_AUXINX2" + " ON DSN_QUERYINFO_AUX2" + "           "},

        {"CREATE INDEX DSN_PREDICATE_SELECTIVITY_IX01" + " ON DSN_PREDICATE_SELECTIVITY " + "(QUERYNO ASC)"}

    };

}
