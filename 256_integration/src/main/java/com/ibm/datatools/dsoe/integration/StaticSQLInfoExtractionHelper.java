/*
 * Finds static SQL statements in the Db2 catalog, for either a package statement or a plan
 * statement. Each public method first runs a catalog query through a DynamicSQLExecutor to learn
 * the statement's QUERYNO. It turns that number into filter conditions and asks
 * SQLCollectionGenerator for the matching SQL objects. It then keeps only those whose NAME and
 * STMTNO attributes match the inputs, and in the package case STMT_ID when one is given. Both
 * methods return an empty list when nothing matches and null when any Throwable is raised, and
 * both release the executor in a finally block.
 */
package com.ibm.datatools.dsoe.integration;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLCollectionGenerator;
import com.ibm.datatools.dsoe.common.input.SQLIterator;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class StaticSQLInfoExtractionHelper {

    /**
     * Source name for all IntUtil trace calls in this class.
     */
    private static String className = StaticSQLInfoExtractionHelper.class.getName();

    // doubles single quotes so the value can be embedded in a SQL string literal
    private static String escapeLiteral(String value) {
        // For example, a'b becomes a''b. A null input returns null, which string concatenation
        // then writes as the text null between the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Package variant: looks up the statement by collection, package name, statement number and
     * consistency token, then returns the matching SQL objects. When stmt_id is positive, at most
     * one SQL is returned. When stmt_id is zero or negative, every non-null SQL from the package
     * filter is returned. A null contoken fails in toUpperCase before the query is built, and that
     * failure is returned as null.
     */
    @SuppressWarnings("unchecked")
    static public List<SQL> extractStaticInfo(Connection con, String collid, String name, String contoken,
            Integer stmtno, int stmt_id) {
        String methodName = "static public StaticSQLInfo extractStaticInfo(Connection con, String collid, String name, String contoken,"
            + "Integer stmtno)";
        if (IntUtil.isTraceEnabled()) {
            IntUtil.entryTraceOnly(className, methodName, "Enter the method.");
            IntUtil.traceOnly(className, methodName, "collid=" + collid);
            IntUtil.traceOnly(className, methodName, "name=" + name);
            IntUtil.traceOnly(className, methodName, "contoken=" + contoken);
            IntUtil.traceOnly(className, methodName, "stmtno=" + stmtno);
            IntUtil.traceOnly(className, methodName, "stmt_id=" + stmt_id);
        }

        DynamicSQLExecutor executor = null;
        try {
            String qualifier = "SYSIBM"; // assume IBM default qualifier
            // Upper-cased so it compares equal to the text that HEX(CONTOKEN) yields, which uses
            // upper-case hex digits.
            String token = contoken.toUpperCase();

            // lookup SYSPACKSTMT to find original QUERYNO value
            String query = null;
            // Joins each statement row to its package row on collection, location, token, name and
            // version, and only rows with an empty LOCATION qualify. stmtno is concatenated
            // unquoted, as a number.
            query = "SELECT A.QUERYNO, C.CREATOR, C.OWNER,C.VERSION FROM " + "\"" + qualifier + "\"" + ".SYSPACKSTMT A"
                + " ," + "\"" + qualifier + "\"" + ".SYSPACKAGE C WHERE  "
                + " A.COLLID = C.COLLID AND A.LOCATION = '' AND A.LOCATION = C.LOCATION AND A.CONTOKEN = C.CONTOKEN AND "
                + " A.NAME = C.NAME AND A.VERSION = C.VERSION AND A.COLLID=" + "'" + escapeLiteral(collid) + "'" + " AND A.NAME="
                + "'" + escapeLiteral(name) + "'" + " AND STMTNO =" + stmtno + " AND HEX(A.CONTOKEN)=" + "'" + escapeLiteral(token) + "'"
                + " AND HEX(C.CONTOKEN)=" + "'" + escapeLiteral(token) + "'" + " ORDER BY SEQNO";

            // The finally block releases this executor on every path, including the null return
            // after a failure.
            executor = SQLExecutorFactory.newDynamicSQLExecutor(con);

            executor.setSQLStatement(query);
            if (IntUtil.isTraceEnabled()) {
                IntUtil.traceOnly(className, methodName, "The query is " + query);
            }

            ResultSet rs = executor.executeQuery();
            List<SQL> sqlList = new ArrayList<SQL>();
            // Only the first row in SEQNO order is used, even if the query returns several.
            if (rs.next()) {
                // found the package.
                List<Condition> planConditions = generateConditionWithResultSet(rs, stmtno, collid, name);
                // The package filter narrows the SQL to one collection, package, version and query
                // number; postFilterSQLs then checks NAME, STMTNO and STMT_ID.
                Filter filter = FilterManager.createFilter(FilterType.PACKAGE, planConditions);
                SQLCollection sets = SQLCollectionGenerator.create(con, filter);
                SQLIterator sqls = sets.iterator();
                // A null iterator leaves the list empty rather than failing.
                if (sqls != null)
                    sqlList.addAll(postFilterSQLs(name, stmtno, stmt_id, sqls));
            }

            if (sqlList.size() == 0) {
                if (IntUtil.isTraceEnabled()) {
                    IntUtil.exitTraceOnly(className, methodName, "No static SQL is found for the given conditions.");
                }
            }
            return sqlList;
        } catch (Throwable e) {
            if (IntUtil.isTraceEnabled()) {
                IntUtil.exceptionTraceOnly(e, className, methodName, "Failed to find static SQL info: " + e.getMessage());
            }
            return null;
        } finally {
            if (executor != null)
                SQLExecutorFactory.releaseSQLExecutor(executor);
        }
    }

    /**
     * Walks the iterator and keeps matching SQL objects; with stmt_id 0 or less, every non-null
     * entry is kept. Otherwise an entry needs STMT_ID equal to stmt_id, NAME equal to pkaName and
     * STMTNO equal to stmtno. The first such entry is added and the walk stops, so the list holds
     * at most one element. For example, with stmt_id 7 and stmtno 12, an entry with STMT_ID 7 and
     * STMTNO 13 is skipped, and a null STMT_ID or a null stmtno matches nothing.
     */
    private static List<SQL> postFilterSQLs(String pkaName, Integer stmtno, int stmt_id, SQLIterator sqls) {
        List<SQL> sqlList = new ArrayList<SQL>();

        String methodName = "postFilterSQLs(String pkaName, Integer stmtno,int stmt_id, String methodName, List<SQL> sqlList, SQLIterator sqls)";
        while (sqls.hasNext()) {
            SQL sql_ = sqls.next();
            if (sql_ != null) {
                if (stmt_id <= 0) {
                    // do not use STMT_ID
                    sqlList.add(sql_);
                    continue;
                }

                Integer stmt_id_ = (Integer)sql_.getAttr("STMT_ID");
                if (stmt_id_ != null) {
                    if (stmt_id_.intValue() == stmt_id) {
                        String name_ = (String)sql_.getAttr("NAME");
                        Integer stmtno_ = (Integer)sql_.getAttr("STMTNO");
                        if (pkaName != null && pkaName.equals(name_) && stmtno_ != null && stmtno != null) {
                            if (stmtno_.intValue() == stmtno.intValue()) {
                                if (IntUtil.isTraceEnabled()) {
                                    IntUtil.exitTraceOnly(className, methodName, "Succeeded to find the static SQL.");
                                }
                                sqlList.add(sql_);
                                break;
                            }
                        }

                    }
                }

            }

        }
        return sqlList;
    }

    /**
     * Builds the four package-filter conditions from the current result-set row. A QUERYNO of -1
     * is replaced by the caller's stmtno, so with stmtno 42 the last condition becomes QUERYNO =
     * 42. Values are joined onto empty strings, so a null collid or version becomes the text null.
     * On SQLException the result set is closed and null is returned.
     */
    private static List<Condition> generateConditionWithResultSet(ResultSet rs, Integer stmtno, String collid,
            String pkgName) {
        String methodName = "generateConditionWithResultSet(ResultSet rs, Integer stmtno, String collid, String name)";
        try {
            int queryno = rs.getInt("QUERYNO");
            if (queryno == -1)
                queryno = stmtno.intValue();
            String version = rs.getString("VERSION");
            List<Condition> planConditions = new ArrayList<Condition>();
            Condition cond1 = new Condition("SYSIBM.SYSPACKAGE.COLLID", "=", "" + collid);
            planConditions.add(cond1);
            Condition cond2 = new Condition("SYSIBM.SYSPACKAGE.NAME", "=", "" + pkgName);
            planConditions.add(cond2);
            Condition cond3 = new Condition("SYSIBM.SYSPACKAGE.VERSION", "=", "" + version);
            planConditions.add(cond3);
            Condition cond4 = new Condition("SYSIBM.SYSPACKSTMT.QUERYNO", "=", "" + queryno);
            planConditions.add(cond4);
            return planConditions;
        } catch (SQLException sqle) {
            if (rs != null)
                try {
                    rs.close();
                } catch (SQLException e) {

                }
            if (IntUtil.isTraceEnabled()) {
                IntUtil.exceptionTraceOnly(sqle, className, methodName,
                    "Failed to find static SQL info: " + sqle.getMessage());
            }
            return null;
        }
    }

    /**
     * Plan variant: looks up the statement in SYSSTMT joined to its plan. For every returned row,
     * it builds a plan filter from the plan name and QUERYNO and adds each SQL whose NAME and
     * STMTNO equal the inputs. Unlike the package variant, it reads all rows and does not stop at
     * the first match, so several rows and several SQL objects can contribute entries.
     */
    @SuppressWarnings("unchecked")
    static public List<SQL> extractStaticInfo(Connection con, String name, String plname, Integer stmtno) {
        String methodName = "static public StaticSQLInfo extractStaticInfo(Connection con,String name,String plname,Integer stmtno)";
        List<SQL> sqlList = new ArrayList<SQL>();
        if (IntUtil.isTraceEnabled()) {
            IntUtil.entryTraceOnly(className, methodName, "Enter the method.");
            IntUtil.traceOnly(className, methodName, "name=" + name);
            IntUtil.traceOnly(className, methodName, "plname=" + plname);
            IntUtil.traceOnly(className, methodName, "stmtno=" + stmtno);
        }

        DynamicSQLExecutor executor = null;
        try {
            String qualifier = "SYSIBM"; // assume IBM default qualifier

            // lookup SYSSTMT to find original QUERYNO value
            String query = "SELECT A.QUERYNO,C.CREATOR,A.PLNAME, A.NAME FROM "
                + "\""
                + qualifier
                + "\""
                + ".SYSSTMT A, "
                + "\""
                + qualifier
                + "\""
                + ".SYSPLAN C WHERE "
                + "A.PLNAME = C.NAME AND A.PLCREATOR = C.CREATOR AND A.PLNAME="
                + "'"
                + escapeLiteral(plname)
                + "'"
                + "AND A.NAME="
                + "'"
                + escapeLiteral(name) + "'" + " AND A.STMTNO=" + stmtno + " ORDER BY SEQNO";

            IntUtil.traceOnly(className, methodName, "The query is " + query);

            executor = SQLExecutorFactory.newDynamicSQLExecutor(con);

            executor.setSQLStatement(query);

            ResultSet rs = executor.executeQuery();

            // Each row is handled on its own; as in the package variant, a QUERYNO of -1 falls
            // back to the requested stmtno.
            while (rs.next()) {
                int queryno = rs.getInt("QUERYNO");
                if (queryno == -1)
                    queryno = stmtno.intValue();
                // found the desired plan.
                List<Condition> planConditions = new ArrayList<Condition>();
                // Only the plan name and query number go into the plan filter; the statement name
                // is checked afterwards against each SQL's NAME attribute.
                Condition cond1 = new Condition("SYSIBM.SYSPLAN.NAME", "=", "" + plname);
                planConditions.add(cond1);
                Condition cond2 = new Condition("SYSIBM.SYSSTMT.QUERYNO", "=", "" + queryno);
                planConditions.add(cond2);
                Filter filter = FilterManager.createFilter(FilterType.PLAN, planConditions);
                SQLCollection sets = SQLCollectionGenerator.create(con, filter);
                SQLIterator sqls = sets.iterator();
                if (sqls != null) {
                    while (sqls.hasNext()) {
                        SQL sql_ = sqls.next();
                        if (sql_ != null) {
                            String name_ = (String)sql_.getAttr("NAME");
                            Integer stmtno_ = (Integer)sql_.getAttr("STMTNO");
                            // A null name or a null stmtno matches nothing, so the list stays
                            // empty.
                            if (name != null && name.equals(name_)) {
                                if (stmtno_ != null && stmtno != null) {
                                    if (stmtno_.intValue() == stmtno.intValue()) {
                                        if (IntUtil.isTraceEnabled()) {
                                            IntUtil.exitTraceOnly(className, methodName,
                                                "Succeeded to find the static SQL.");
                                        }
                                        sqlList.add(sql_);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (sqlList.size() == 0) {
                if (IntUtil.isTraceEnabled()) {
                    IntUtil.exitTraceOnly(className, methodName, "No static SQL is found for the given conditions.");
                }
            }
            return sqlList;
        } catch (Throwable e) {
            if (IntUtil.isTraceEnabled()) {
                IntUtil.exceptionTraceOnly(e, className, methodName, "Failed to find static SQL info: " + e.getMessage());
            }
            // Same contract as the package variant: null means the lookup failed, while an empty
            // list means it ran and found no match.
            return null;
        } finally {
            if (executor != null)
                SQLExecutorFactory.releaseSQLExecutor(executor);
        }
    }
}
