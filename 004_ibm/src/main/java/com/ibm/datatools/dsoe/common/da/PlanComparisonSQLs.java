/*
 * Holds the SQL text for comparing the access-path costs of DB2 for z/OS packages, with integer
 * identifiers naming each statement. Catalog queries list the explainable statements of bound
 * packages from SYSIBM.SYSPACKAGE and SYSIBM.SYSPACKSTMT. An insert and a delete maintain rows in
 * DB2OSC.PLAN_CMPR_TBL, and plan queries join that table with DSN_STATEMNT_TABLE to read cost
 * estimates, in a layout with TOTAL_COST for version 9 or later and one without it. The statements
 * that read and set CURRENT SCHEMA and CURRENT SQLID matter because DSN_STATEMNT_TABLE is written
 * unqualified. Every member is a static constant, and nothing here executes SQL.
 */
package com.ibm.datatools.dsoe.common.da;

public class PlanComparisonSQLs
{
    /**
     * Values run from 0 to 16 with no gaps and no repeats. Several string constants carry a
     * trailing comment naming the identifier they match; for example, DB2_ZOS_SET_CURRENT_SCHEMA
     * is tagged SET_CURRENT_SCHEMA, which is 1.
     */
    public static final int    GET_CURRENT_SCHEMA                                = 0;
    public static final int    SET_CURRENT_SCHEMA                                = 1;

    /**
     * The CURRENT SQLID pair, 2 and 3, works like the schema pair: the get form reads the special
     * register, and the set form changes it through one parameter marker.
     */
    public static final int    GET_CURRENT_SQLID                                 = 2;
    public static final int    SET_CURRENT_SQLID                                 = 3;
    /**
     * Each of identifiers 4 to 9 names a plan query that has two string forms, one for version 9
     * or later and one for earlier versions, so picking the text needs the server version as well
     * as this number.
     */
    public static final int    QUERY_WITHOUT_PACKAGE_FILTER                      = 4;
    /**
     * Variants 5 to 8 differ from 4 only by one more predicate on PK.NAME, and so by one more
     * parameter, the package name or pattern, which is bound second after the collection ID.
     */
    public static final int    QUERY_WITH_EQUALITY_PACKAGE_FILTER                = 5;
    public static final int    QUERY_WITH_NOT_EQUALITY_PACKAGE_FILTER            = 6;
    public static final int    QUERY_WITH_LIKE_PACKAGE_FILTER                    = 7;
    public static final int    QUERY_WITH_NOT_LIKE_PACKAGE_FILTER                = 8;
    public static final int    QUERY_TO_GET_PREVIOUS_VERSION                     = 9;

    /**
     * Identifiers 10 to 14 repeat the filter pattern of 4 to 8 against the DB2 catalog instead of
     * the comparison table, and each has only one string form.
     */
    public static final int    QUERY_CATALOG_WITHOUT_PACKAGE_FILTER              = 10;
    public static final int    QUERY_CATALOG_WITH_EQUALITY_PACKAGE_FILTER        = 11;
    public static final int    QUERY_CATALOG_WITH_NOT_EQUALITY_PACKAGE_FILTER    = 12;
    public static final int    QUERY_CATALOG_WITH_LIKE_PACKAGE_FILTER            = 13;
    public static final int    QUERY_CATALOG_WITH_NOT_LIKE_PACKAGE_FILTER        = 14;

    /**
     * 15 and 16 maintain DB2OSC.PLAN_CMPR_TBL, the table that every plan query joins on.
     */
    public static final int    INSERT_ROW_INTO_PLAN_CMPR_TBL                     = 15;
    public static final int    DELETE_ROWS_FROM_PLAN_CMPR_TBL                    = 16;

    public static final String DB2_ZOS_EMPTY_QUERY                               = "";

    /**
     * SYSIBM.SYSDUMMY1 holds exactly one row, so this select returns the register value once.
     */
    public static final String DB2_ZOS_GET_CURRENT_SCHEMA                        = "SELECT CURRENT SCHEMA FROM SYSIBM.SYSDUMMY1";                                                                                                                                                                                                                                                                                    // GET_CURRENT_SCHEMA
    /**
     * The new schema is bound as the only parameter; it decides how unqualified names such as
     * DSN_STATEMNT_TABLE in the plan queries resolve, so it must run before them on the same
     * connection.
     */
    public static final String DB2_ZOS_SET_CURRENT_SCHEMA                        = "SET CURRENT SCHEMA = ?";                                                                                                                                                                                                                                                                                                         // SET_CURRENT_SCHEMA

    public static final String DB2_ZOS_GET_CURRENT_SQLID                         = "SELECT CURRENT SQLID FROM SYSIBM.SYSDUMMY1";                                                                                                                                                                                                                                                                                     // GET_CURRENT_SQLID
    public static final String DB2_ZOS_SET_CURRENT_SQLID                         = "SET CURRENT SQLID = ?";                                                                                                                                                                                                                                                                                                          // SET_CURRENT_SQLID

    /**
     * Joins each comparison-table row to the statement-table row with the same collection, program
     * name and query number, and requires EXPLAIN_TIME to equal the BINDTIME stored in the
     * comparison table, so a statement explained at any other time is left out. The collection ID
     * is the only parameter, so all packages in that collection come back. WITH UR reads at
     * uncommitted-read isolation: the query does not wait on locks but can see rows not yet
     * committed.
     */
    public static final String DB2_ZOS_VERSION_9_OR_LATER_QUERY_WITHOUT_PACKAGE_FILTER          = "SELECT "
            + "PK.COLLID ," //1
            + "PK.NAME ," //2
            + "PK.VERSION ," //3
            + "PK.RELBOUND," //4
            + "PK.QUERYNO ," //5
            + "DST.STMT_TYPE ," //6
            + "DST.EXPLAIN_TIME ," //7
            + "DST.PROCMS ," //8
            + "DST.PROCSU ," //9
            + "DST.TOTAL_COST ," //10
            + "DST.COST_CATEGORY ," //11
            + "DST.REASON ," //12
            + "DST.GROUP_MEMBER " //13
            + "FROM " + "DB2OSC.PLAN_CMPR_TBL AS PK ," + "DSN_STATEMNT_TABLE AS DST " + "WHERE "
            + "PK.COLLID = ? AND "
            + "   DST.COLLID = PK.COLLID AND "
            + "   DST.PROGNAME = PK.NAME AND "
            + "   DST.QUERYNO = PK.QUERYNO AND "
            + "   DST.EXPLAIN_TIME = PK.BINDTIME "
            + "WITH UR ";

    /**
     * Two parameters are bound in order, the collection ID and then the exact package name, so
     * only that package's statements are returned.
     */
    public static final String DB2_ZOS_VERSION_9_OR_LATER_QUERY_WITH_EQUALITY_PACKAGE_FILTER   = "SELECT "
            + "PK.COLLID ," //1
            + "PK.NAME ," //2
            + "PK.VERSION ," //3
            + "PK.RELBOUND," //4
            + "PK.QUERYNO ," //5
            + "DST.STMT_TYPE ," //6
            + "DST.EXPLAIN_TIME ," //7
            + "DST.PROCMS ," //8
            + "DST.PROCSU ," //9
            + "DST.TOTAL_COST ," //10
            + "DST.COST_CATEGORY ," //11
            + "DST.REASON ," //12
            + "DST.GROUP_MEMBER " //13
            + "FROM " + "DB2OSC.PLAN_CMPR_TBL AS PK ," + "DSN_STATEMNT_TABLE AS DST " + "WHERE "
            + "PK.COLLID = ? AND "
            + "   PK.NAME = ? AND "
            + "   DST.COLLID = PK.COLLID AND "
            + "   DST.PROGNAME = PK.NAME AND "
            + "   DST.QUERYNO = PK.QUERYNO AND "
            + "   DST.EXPLAIN_TIME = PK.BINDTIME "
            + "WITH UR ";

    /**
     * Same as the equality form but with <>, so the named package is dropped and every other
     * package in the collection is returned; the parameter order does not change.
     */
    public static final String DB2_ZOS_VERSION_9_OR_LATER_QUERY_WITH_NOT_EQUALITY_PACKAGE_FILTER    = "SELECT "
            + "PK.COLLID ," //1
            + "PK.NAME ," //2
            + "PK.VERSION ," //3
            + "PK.RELBOUND," //4
            + "PK.QUERYNO ," //5
            + "DST.STMT_TYPE ," //6
            + "DST.EXPLAIN_TIME ," //7
            + "DST.PROCMS ," //8
            + "DST.PROCSU ," //9
            + "DST.TOTAL_COST ," //10
            + "DST.COST_CATEGORY ," //11
            + "DST.REASON ," //12
            + "DST.GROUP_MEMBER " //13
            + "FROM " + "DB2OSC.PLAN_CMPR_TBL AS PK ," + "DSN_STATEMNT_TABLE AS DST " + "WHERE "
            + "PK.COLLID = ? AND "
            + "   PK.NAME <> ? AND "
            + "   DST.COLLID = PK.COLLID AND "
            + "   DST.PROGNAME = PK.NAME AND "
            + "   DST.QUERYNO = PK.QUERYNO AND "
            + "   DST.EXPLAIN_TIME = PK.BINDTIME "
            + "WITH UR ";

    /**
     * The second parameter is a LIKE pattern, where % matches any run of characters and _ matches
     * one character; for example, PAY% keeps packages PAYROLL and PAY1 in the collection.
     */
    public static final String DB2_ZOS_VERSION_9_OR_LATER_QUERY_WITH_LIKE_PACKAGE_FILTER      = "SELECT "
            + "PK.COLLID ," //1
            + "PK.NAME ," //2
            + "PK.VERSION ," //3
            + "PK.RELBOUND," //4
            + "PK.QUERYNO ," //5
            + "DST.STMT_TYPE ," //6
            + "DST.EXPLAIN_TIME ," //7
            + "DST.PROCMS ," //8
            + "DST.PROCSU ," //9
            + "DST.TOTAL_COST ," //10
            + "DST.COST_CATEGORY ," //11
            + "DST.REASON ," //12
            + "DST.GROUP_MEMBER " //13
            + "FROM " + "DB2OSC.PLAN_CMPR_TBL AS PK ," + "DSN_STATEMNT_TABLE AS DST " + "WHERE "
            + "PK.COLLID = ? AND "
            + "   PK.NAME LIKE ? AND "
            + "   DST.COLLID = PK.COLLID AND "
            + "   DST.PROGNAME = PK.NAME AND "
            + "   DST.QUERYNO = PK.QUERYNO AND "
            + "   DST.EXPLAIN_TIME = PK.BINDTIME "
            + "WITH UR ";

    /**
     * NOT LIKE keeps exactly the packages that the same pattern in the LIKE form would drop, with
     * the same two parameters.
     */
    public static final String DB2_ZOS_VERSION_9_OR_LATER_QUERY_WITH_NOT_LIKE_PACKAGE_FILTER  = "SELECT "
            + "PK.COLLID ," //1
            + "PK.NAME ," //2
            + "PK.VERSION ," //3
            + "PK.RELBOUND," //4
            + "PK.QUERYNO ," //5
            + "DST.STMT_TYPE ," //6
            + "DST.EXPLAIN_TIME ," //7
            + "DST.PROCMS ," //8
            + "DST.PROCSU ," //9
            + "DST.TOTAL_COST ," //10
            + "DST.COST_CATEGORY ," //11
            + "DST.REASON ," //12
            + "DST.GROUP_MEMBER " //13
            + "FROM " + "DB2OSC.PLAN_CMPR_TBL AS PK ," + "DSN_STATEMNT_TABLE AS DST " + "WHERE "
            + "PK.COLLID = ? AND "
            + "   PK.NAME NOT LIKE ? AND "
            + "   DST.COLLID = PK.COLLID AND "
            + "   DST.PROGNAME = PK.NAME AND "
            + "   DST.QUERYNO = PK.QUERYNO AND "
            + "   DST.EXPLAIN_TIME = PK.BINDTIME "
            + "WITH UR ";

    /**
     * Unlike the other plan queries, the explain time is not tied to PK.BINDTIME: the subquery
     * takes the latest EXPLAIN_TIME for the given collection and program that is strictly earlier
     * than the given time. Five parameters bind in order: collection and name for PK, then
     * collection, program name and the time bound for the subquery. With explains at T1 < T2 < T3,
     * the same names bound twice and a bound of T3, rows from T2 come back; if there is no earlier
     * explain, MAX yields NULL, the equality is never true, and no rows are returned.
     */
    public static final String DB2_ZOS_VERSION_9_OR_LATER_QUERY_TO_GET_PREVIOUS_VERSION        = "SELECT "
            + "PK.COLLID ," //1
            + "PK.NAME ," //2
            + "PK.VERSION ," //3
            + "PK.RELBOUND," //4
            + "PK.QUERYNO ," //5
            + "DST.STMT_TYPE ," //6
            + "DST.EXPLAIN_TIME ," //7
            + "DST.PROCMS ," //8
            + "DST.PROCSU ," //9
            + "DST.TOTAL_COST ," //10
            + "DST.COST_CATEGORY ," //11
            + "DST.REASON ," //12
            + "DST.GROUP_MEMBER " //13
            + "FROM " + "DB2OSC.PLAN_CMPR_TBL AS PK ," + "DSN_STATEMNT_TABLE AS DST " + "WHERE "
            + "PK.COLLID = ? AND "
            + "   PK.NAME = ? AND "
            + "   DST.COLLID = PK.COLLID AND "
            + "   DST.PROGNAME = PK.NAME AND "
            + "   DST.QUERYNO = PK.QUERYNO AND "
            + "   DST.EXPLAIN_TIME = "
            + "( SELECT MAX(B.EXPLAIN_TIME) " + "FROM DSN_STATEMNT_TABLE AS B " + "WHERE "
            + "B.COLLID = ? AND " + "B.PROGNAME = ? AND " + "B.EXPLAIN_TIME < ? " + ") "
            + "WITH UR ";

    /**
     * Same join and single collection parameter as the version 9 or later form, but without
     * TOTAL_COST, so there are 12 columns: COST_CATEGORY moves from 11 to 10, REASON from 12 to 11
     * and GROUP_MEMBER from 13 to 12. Reading results by position must follow the layout of the
     * query that was chosen.
     */
    public static final String DB2_ZOS_PRE_VERSION_9_QUERY_WITHOUT_PACKAGE_FILTER             = "SELECT "
            + "PK.COLLID ," //1
            + "PK.NAME ," //2
            + "PK.VERSION ," //3
            + "PK.RELBOUND," //4
            + "PK.QUERYNO ," //5
            + "DST.STMT_TYPE ," //6
            + "DST.EXPLAIN_TIME ," //7
            + "DST.PROCMS ," //8
            + "DST.PROCSU ," //9
            + "DST.COST_CATEGORY ," //10
            + "DST.REASON ," //11
            + "DST.GROUP_MEMBER " //12
            + "FROM " + "DB2OSC.PLAN_CMPR_TBL AS PK ," + "DSN_STATEMNT_TABLE AS DST " + "WHERE "
            + "PK.COLLID = ? AND "
            + "   DST.COLLID = PK.COLLID AND "
            + "   DST.PROGNAME = PK.NAME AND "
            + "   DST.QUERYNO = PK.QUERYNO AND "
            + "   DST.EXPLAIN_TIME = PK.BINDTIME "
            + "WITH UR ";

    /**
     * Exact-name form in the 12-column layout; the parameters are the collection ID and then the
     * package name.
     */
    public static final String DB2_ZOS_PRE_VERSION_9_QUERY_WITH_EQUALITY_PACKAGE_FILTER       = "SELECT "
            + "PK.COLLID ," //1
            + "PK.NAME ," //2
            + "PK.VERSION ," //3
            + "PK.RELBOUND," //4
            + "PK.QUERYNO ," //5
            + "DST.STMT_TYPE ," //6
            + "DST.EXPLAIN_TIME ," //7
            + "DST.PROCMS ," //8
            + "DST.PROCSU ," //9
            + "DST.COST_CATEGORY ," //10
            + "DST.REASON ," //11
            + "DST.GROUP_MEMBER " //12
            + "FROM " + "DB2OSC.PLAN_CMPR_TBL AS PK ," + "DSN_STATEMNT_TABLE AS DST " + "WHERE "
            + "PK.COLLID = ? AND "
            + "   PK.NAME = ? AND "
            + "   DST.COLLID = PK.COLLID AND "
            + "   DST.PROGNAME = PK.NAME AND "
            + "   DST.QUERYNO = PK.QUERYNO AND "
            + "   DST.EXPLAIN_TIME = PK.BINDTIME "
            + "WITH UR ";

    public static final String DB2_ZOS_PRE_VERSION_9_QUERY_WITH_NOT_EQUALITY_PACKAGE_FILTER   = "SELECT "
            + "PK.COLLID ," //1
            + "PK.NAME ," //2
            + "PK.VERSION ," //3
            + "PK.RELBOUND," //4
            + "PK.QUERYNO ," //5
            + "DST.STMT_TYPE ," //6
            + "DST.EXPLAIN_TIME ," //7
            + "DST.PROCMS ," //8
            + "DST.PROCSU ," //9
            + "DST.COST_CATEGORY ," //10
            + "DST.REASON ," //11
            + "DST.GROUP_MEMBER " //12
            + "FROM " + "DB2OSC.PLAN_CMPR_TBL AS PK ," + "DSN_STATEMNT_TABLE AS DST " + "WHERE "
            + "PK.COLLID = ? AND "
            + "   PK.NAME <> ? AND "
            + "   DST.COLLID = PK.COLLID AND "
            + "   DST.PROGNAME = PK.NAME AND "
            + "   DST.QUERYNO = PK.QUERYNO AND "
            + "   DST.EXPLAIN_TIME = PK.BINDTIME "
            + "WITH UR ";

    /**
     * LIKE-pattern form in the 12-column layout, with the same wildcard rules as the version 9 or
     * later LIKE query.
     */
    public static final String DB2_ZOS_PRE_VERSION_9_QUERY_WITH_LIKE_PACKAGE_FILTER         = "SELECT "
            + "PK.COLLID ," //1
            + "PK.NAME ," //2
            + "PK.VERSION ," //3
            + "PK.RELBOUND," //4
            + "PK.QUERYNO ," //5
            + "DST.STMT_TYPE ," //6
            + "DST.EXPLAIN_TIME ," //7
            + "DST.PROCMS ," //8
            + "DST.PROCSU ," //9
            + "DST.COST_CATEGORY ," //10
            + "DST.REASON ," //11
            + "DST.GROUP_MEMBER " //12
            + "FROM " + "DB2OSC.PLAN_CMPR_TBL AS PK ," + "DSN_STATEMNT_TABLE AS DST " + "WHERE "
            + "PK.COLLID = ? AND "
            + "   PK.NAME LIKE ? AND "
            + "   DST.COLLID = PK.COLLID AND "
            + "   DST.PROGNAME = PK.NAME AND "
            + "   DST.QUERYNO = PK.QUERYNO AND "
            + "   DST.EXPLAIN_TIME = PK.BINDTIME "
            + "WITH UR ";

    public static final String DB2_ZOS_PRE_VERSION_9_QUERY_WITH_NOT_LIKE_PACKAGE_FILTER     = "SELECT "
            + "PK.COLLID ," //1
            + "PK.NAME ," //2
            + "PK.VERSION ," //3
            + "PK.RELBOUND," //4
            + "PK.QUERYNO ," //5
            + "DST.STMT_TYPE ," //6
            + "DST.EXPLAIN_TIME ," //7
            + "DST.PROCMS ," //8
            + "DST.PROCSU ," //9
            + "DST.COST_CATEGORY ," //10
            + "DST.REASON ," //11
            + "DST.GROUP_MEMBER " //12
            + "FROM " + "DB2OSC.PLAN_CMPR_TBL AS PK ," + "DSN_STATEMNT_TABLE AS DST " + "WHERE "
            + "PK.COLLID = ? AND "
            + "   PK.NAME NOT LIKE ? AND "
            + "   DST.COLLID = PK.COLLID AND "
            + "   DST.PROGNAME = PK.NAME AND "
            + "   DST.QUERYNO = PK.QUERYNO AND "
            + "   DST.EXPLAIN_TIME = PK.BINDTIME "
            + "WITH UR ";

    /**
     * Same five-parameter lookup of the previous explain as the version 9 or later form, and
     * likewise no rows when no earlier explain exists, but in the 12-column layout without
     * TOTAL_COST.
     */
    public static final String DB2_ZOS_PRE_VERSION_9_QUERY_TO_GET_PREVIOUS_VERSION           = "SELECT "
            + "PK.COLLID ," //1
            + "PK.NAME ," //2
            + "PK.VERSION ," //3
            + "PK.RELBOUND," //4
            + "PK.QUERYNO ," //5
            + "DST.STMT_TYPE ," //6
            + "DST.EXPLAIN_TIME ," //7
            + "DST.PROCMS ," //8
            + "DST.PROCSU ," //9
            + "DST.COST_CATEGORY ," //10
            + "DST.REASON ," //11
            + "DST.GROUP_MEMBER " //12
            + "FROM " + "DB2OSC.PLAN_CMPR_TBL AS PK ," + "DSN_STATEMNT_TABLE AS DST " + "WHERE "
            + "PK.COLLID = ? AND "
            + "   PK.NAME = ? AND "
            + "   DST.COLLID = PK.COLLID AND "
            + "   DST.PROGNAME = PK.NAME AND "
            + "   DST.QUERYNO = PK.QUERYNO AND "
            + "   DST.EXPLAIN_TIME = "
            + "( SELECT MAX(B.EXPLAIN_TIME) " + "FROM DSN_STATEMNT_TABLE AS B " + "WHERE "
            + "B.COLLID = ? AND " + "B.PROGNAME = ? AND " + "B.EXPLAIN_TIME < ? " + ") "
            + "WITH UR ";

    /**
     * Reads bound packages from the catalog instead of the comparison table, one row per
     * explainable statement of each package version, joined on location, collection, name and
     * version. Only rows with a blank LOCATION qualify, and the package must have EXPLAIN 'Y', a
     * VALID code of A, H or Y, and OPERATIVE 'Y'. The six columns end with BINDTIME and QUERYNO,
     * and the collection ID is the only parameter.
     */
    public static final String DB2_ZOS_QUERY_CATALOG_WITHOUT_PACKAGE_FILTER                  = "SELECT "
            + "PK.COLLID ," //1
            + "PK.NAME ," //2
            + "PK.VERSION ," //3
            + "PK.RELBOUND," //4
            + "PK.BINDTIME," //5
            + "PKST.QUERYNO " //6
            + "FROM " + "SYSIBM.SYSPACKAGE AS PK ," + "SYSIBM.SYSPACKSTMT AS PKST " + "WHERE "
            + "PK.LOCATION = ' ' AND "
            + "   PK.COLLID = ? AND "
            + "   PK.EXPLAIN = 'Y' AND "
            + "   PK.VALID IN ('A', 'H', 'Y') AND "
            + "   PK.OPERATIVE = 'Y' AND "
            + "   PKST.LOCATION = PK.LOCATION AND "
            + "   PKST.COLLID = PK.COLLID AND "
            + "   PKST.NAME = PK.NAME AND "
            + "   PKST.VERSION = PK.VERSION AND "
            + "   PKST.EXPLAINABLE = 'Y' "
            + "WITH UR ";

    /**
     * Adds an exact PK.NAME match as the second parameter; the other predicates and the six-column
     * layout stay the same.
     */
    public static final String DB2_ZOS_QUERY_CATALOG_WITH_EQUALITY_PACKAGE_FILTER            = "SELECT "
            + "PK.COLLID ," //1
            + "PK.NAME ," //2
            + "PK.VERSION ," //3
            + "PK.RELBOUND," //4
            + "PK.BINDTIME," //5
            + "PKST.QUERYNO " //6
            + "FROM " + "SYSIBM.SYSPACKAGE AS PK ," + "SYSIBM.SYSPACKSTMT AS PKST " + "WHERE "
            + "PK.LOCATION = ' ' AND "
            + "   PK.COLLID = ? AND "
            + "   PK.NAME = ? AND "
            + "   PK.EXPLAIN = 'Y' AND "
            + "   PK.VALID IN ('A', 'H', 'Y') AND "
            + "   PK.OPERATIVE = 'Y' AND "
            + "   PKST.LOCATION = PK.LOCATION AND "
            + "   PKST.COLLID = PK.COLLID AND "
            + "   PKST.NAME = PK.NAME AND "
            + "   PKST.VERSION = PK.VERSION AND "
            + "   PKST.EXPLAINABLE = 'Y' "
            + "WITH UR ";

    public static final String DB2_ZOS_QUERY_CATALOG_WITH_NOT_EQUALITY_PACKAGE_FILTER        = "SELECT "
            + "PK.COLLID ," //1
            + "PK.NAME ," //2
            + "PK.VERSION ," //3
            + "PK.RELBOUND," //4
            + "PK.BINDTIME," //5
            + "PKST.QUERYNO " //6
            + "FROM " + "SYSIBM.SYSPACKAGE AS PK ," + "SYSIBM.SYSPACKSTMT AS PKST " + "WHERE "
            + "PK.LOCATION = ' ' AND "
            + "   PK.COLLID = ? AND "
            + "   PK.NAME <> ? AND "
            + "   PK.EXPLAIN = 'Y' AND "
            + "   PK.VALID IN ('A', 'H', 'Y') AND "
            + "   PK.OPERATIVE = 'Y' AND "
            + "   PKST.LOCATION = PK.LOCATION AND "
            + "   PKST.COLLID = PK.COLLID AND "
            + "   PKST.NAME = PK.NAME AND "
            + "   PKST.VERSION = PK.VERSION AND "
            + "   PKST.EXPLAINABLE = 'Y' "
            + "WITH UR ";

    /**
     * The second parameter is a LIKE pattern on the package name; the catalog predicates are the
     * same as in the unfiltered form.
     */
    public static final String DB2_ZOS_QUERY_CATALOG_WITH_LIKE_PACKAGE_FILTER                = "SELECT "
            + "PK.COLLID ," //1
            + "PK.NAME ," //2
            + "PK.VERSION ," //3
            + "PK.RELBOUND," //4
            + "PK.BINDTIME," //5
            + "PKST.QUERYNO " //6
            + "FROM " + "SYSIBM.SYSPACKAGE AS PK ," + "SYSIBM.SYSPACKSTMT AS PKST " + "WHERE "
            + "PK.LOCATION = ' ' AND "
            + "   PK.COLLID = ? AND "
            + "   PK.NAME LIKE ? AND "
            + "   PK.EXPLAIN = 'Y' AND "
            + "   PK.VALID IN ('A', 'H', 'Y') AND "
            + "   PK.OPERATIVE = 'Y' AND "
            + "   PKST.LOCATION = PK.LOCATION AND "
            + "   PKST.COLLID = PK.COLLID AND "
            + "   PKST.NAME = PK.NAME AND "
            + "   PKST.VERSION = PK.VERSION AND "
            + "   PKST.EXPLAINABLE = 'Y' "
            + "WITH UR ";

    public static final String DB2_ZOS_QUERY_CATALOG_WITH_NOT_LIKE_PACKAGE_FILTER            = "SELECT "
            + "PK.COLLID ," //1
            + "PK.NAME ," //2
            + "PK.VERSION ," //3
            + "PK.RELBOUND," //4
            + "PK.BINDTIME," //5
            + "PKST.QUERYNO " //6
            + "FROM " + "SYSIBM.SYSPACKAGE AS PK ," + "SYSIBM.SYSPACKSTMT AS PKST " + "WHERE "
            + "PK.LOCATION = ' ' AND "
            + "   PK.COLLID = ? AND "
            + "   PK.NAME NOT LIKE ? AND "
            + "   PK.EXPLAIN = 'Y' AND "
            + "   PK.VALID IN ('A', 'H', 'Y') AND "
            + "   PK.OPERATIVE = 'Y' AND "
            + "   PKST.LOCATION = PK.LOCATION AND "
            + "   PKST.COLLID = PK.COLLID AND "
            + "   PKST.NAME = PK.NAME AND "
            + "   PKST.VERSION = PK.VERSION AND "
            + "   PKST.EXPLAINABLE = 'Y' "
            + "WITH UR ";

    /**
     * With no column list, the six values bind in the table's own column order, and their count
     * must equal the table's column count or the insert fails. Six markers match the six columns a
     * catalog query returns, and the plan queries later join on the COLLID, NAME, QUERYNO and
     * BINDTIME stored here.
     */
    public static final String DB2_ZOS_INSERT_ROW_INTO_PLAN_CMPR_TBL                         = "INSERT INTO DB2OSC.PLAN_CMPR_TBL "
                                                                                                     + "VALUES(?,?,?,?,?,?)";

    /**
     * With no WHERE clause every row is removed, so running it before a round of inserts leaves
     * only the new rows for the plan queries to join.
     */
    public static final String DB2_ZOS_DELETE_ROWS_FROM_PLAN_CMPR_TBL                        = "DELETE FROM DB2OSC.PLAN_CMPR_TBL";
}
