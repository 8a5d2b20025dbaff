/*
 * Builds an in-memory workload model from DB2 explain tables and workload-capture tables reached
 * through one JDBC connection, then prints reports over that model. The get methods list explain
 * schemas, workloads and query numbers, and collectQueries, collectExplainInfo and
 * fillJoinPredicates load data for chosen numbers into a shared Workload. Every collector reaches
 * the model through getQuery, getBlock, getTable and getAQT, which look an entry up by a generated
 * key and create it when missing, so entries are never duplicated across collectors. fillIndexes
 * attaches indexes only to tables already in the model and matches them against existing joins, so
 * it belongs after the table and join collectors. Query numbers are spliced into SQL as numeric
 * in-lists and schema names as quoted identifiers; only workload names are bound as parameters.
 */
package com.ibm.datatools.aqt.advisor.model.util;

import com.ibm.datatools.aqt.advisor.model.AQT;
import com.ibm.datatools.aqt.advisor.model.Block;
import com.ibm.datatools.aqt.advisor.model.Join;
import com.ibm.datatools.aqt.advisor.model.ModelFactory;
import com.ibm.datatools.aqt.advisor.model.Predicate;
import com.ibm.datatools.aqt.advisor.model.Query;
import com.ibm.datatools.aqt.advisor.model.Table;
import com.ibm.datatools.aqt.advisor.model.UniqueIndex;
import com.ibm.datatools.aqt.advisor.model.Workload;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class AdvisorExplainUtility {
    /**
     * The connection is only borrowed: each method opens and closes its own statements on it, none
     * closes the connection, and fillJoinPredicates changes its isolation level only while its
     * query runs.
     */
    protected final Connection connection;


    public AdvisorExplainUtility(Connection conn) {
        this.connection = conn;
    }

    /**
     * Returns the creators that own both a PLAN_TABLE and a DSN_PREDICAT_TABLE, with trailing
     * blanks removed by rtrim; the intersect also removes duplicates, and an empty array means no
     * schema has both tables.
     */
    public String[] getExplainTableSchemas() throws SQLException {
        Statement stmt = null;
        ArrayList<String> schemas = new ArrayList<String>();
        try {
            stmt = connection.createStatement();
            ResultSet rs = stmt.executeQuery("select distinct rtrim(creator) from sysibm.systables where name = 'PLAN_TABLE' " + "intersect  " + "select distinct rtrim(creator) from sysibm.systables where name = 'DSN_PREDICAT_TABLE'");
            // Load the schemas that contain both a PLAN_TABLE and a DSN_PREDICAT_TABLE
            while (rs.next()) {
                schemas.add(rs.getString(1));
            }
        } finally {
            // Closing the statement also closes its result set, which is why no method here closes
            // its ResultSet separately.
            if (stmt != null)
                stmt.close();
        }
        String[] retval = new String[schemas.size()];
        retval = schemas.toArray(retval);
        return retval;
    }

    /**
     * Lists the distinct QUERYNO values of the given schema's PLAN_TABLE in ascending order, as
     * strings so they can be passed straight back into createInlist.
     */
    public String[] getQueries(String explainTableSchema) throws SQLException {

        ArrayList<String> queryNos = new ArrayList<String>();
        Statement stmt = null;

        try {
            // The schema is placed inside double quotes after escapeIdentifier doubles any
            // embedded quote, so a name such as My"S becomes "My""S" and stays one identifier.
            stmt = connection.createStatement();

            // Load the numbers of the queries that have an explain
            ResultSet rs = stmt.executeQuery("SELECT DISTINCT QUERYNO FROM \"" + escapeIdentifier(explainTableSchema) + "\".PLAN_TABLE ORDER BY QUERYNO");

            while (rs.next()) {
                queryNos.add(rs.getString(1));
            }
        } finally {
            if (stmt != null)
                stmt.close();
        }

        String[] retval = new String[queryNos.size()];
        retval = queryNos.toArray(retval);
        return retval;
    }

    /**
     * Fills the model for the given numbers in a fixed sequence; explainTableSchema names the
     * schema of the explain tables, while statement texts and runtime statistics come from the
     * fixed DB2OSC workload tables.
     */
    public void collectQueries(String queryNumbers[], String explainTableSchema, Workload model) throws SQLException {

        // Text and statistics are read by statement instance id, while the block counts below are
        // grouped by explain QUERYNO; both go through getQuery with the same number, so an
        // instance id and the equal query number land on one Query object.
        collectStatementText(queryNumbers, explainTableSchema, model);
        collectQueryStatistics(queryNumbers, explainTableSchema, model);
        collectNumberBlocks(queryNumbers, explainTableSchema, model);
        collectNumberOffloadedBlocks(queryNumbers, explainTableSchema, model);


        // These three steps add blocks, tables per block and column names;
        // collectReferencedTablesInLeafQueryBlocks also creates blocks itself through getBlock, so
        // a block absent from the leaf list still appears if it has qualifying tables.
        collectLeafQueryBlocks(queryNumbers, explainTableSchema, model);
        collectReferencedTablesInLeafQueryBlocks(queryNumbers, explainTableSchema, model);
        collectReferencedColumns(queryNumbers, explainTableSchema, model);
    }

    /**
     * Sets each listed instance's text and aggregate flag. The LEFT OUTER JOIN keeps instances
     * without a text row; their text arrives as null, setText is skipped and the flag is set to
     * false. COALESCE prefers STMT_TEXT and falls back to STMT_TEXT_LONG.
     */
    protected void collectStatementText(String queryNumbers[], String explainTableSchema, Workload model) throws SQLException {
        Statement stmt = null;
        ResultSet rs = null;

        // Case-insensitive; each alternative is a function name, optional spaces, then an opening
        // parenthesis, so "COUNT (*)" and "sum(x)" both match. There is no word boundary, so an
        // identifier ending in one of these names right before a parenthesis matches too.
        Pattern aggregatePattern = Pattern.compile("(?i)(sum *\\()|(avg *\\()|(count *\\()|(count_big *\\()|(min *\\()|(max *\\()|(stddev *\\()|(variance *\\()|(covariance *\\()");

        try {
            stmt = connection.createStatement();

            // Load the statement texts of the captured statement instances
            rs = stmt.executeQuery("SELECT  C.instid,  COALESCE(s.STMT_TEXT, s.STMT_TEXT_LONG) AS TEXT  FROM DB2OSC.DSN_WCC_STMT_INSTS C LEFT OUTER JOIN DB2OSC.DSN_WCC_STMT_TEXTS S ON C.stmt_text_id = s.stmt_text_id WHERE c.instid in " + createInlist(queryNumbers));

            while (rs.next()) {
                int number = rs.getInt(1);
                String text = rs.getString(2);

                // getQuery creates the Query when the number is not yet in the model, which lets
                // this be the first collector to run.
                Query q = getQuery(model, number);
                if (text != null) {
                    q.setText(text);

                    // search for occurrence of aggregate function in the statement text
                    if (aggregatePattern.matcher(text).find())
                        q.setAggregateQuery(true);
                    else
                        q.setAggregateQuery(false);
                } else
                    q.setAggregateQuery(false);
            }
        } finally {
            if (stmt != null)
                stmt.close();
        }
    }

    /**
     * Copies the five runtime statistic columns onto each Query; counts are read with getInt and
     * elapsed and CPU values with getFloat, whatever the column type. An instance without a
     * runtime row is left untouched.
     */
    protected void collectQueryStatistics(String queryNumbers[], String explainTableSchema, Workload model) throws SQLException {
        Statement stmt = null;
        ResultSet rs = null;

        try {
            stmt = connection.createStatement();

            // Load the runtime statistics of the queries
            rs = stmt.executeQuery("select INSTID, STAT_EXEC, STAT_EROW, STAT_PROW, STAT_ELAP, STAT_CPU  from DB2OSC.DSN_WCC_STMT_RUNTM where INSTID IN " + createInlist(queryNumbers));

            while (rs.next()) {
                int number = rs.getInt(1);

                Query q = getQuery(model, number);
                q.setSTAT_EXEC(rs.getInt(2));
                q.setSTAT_EROW(rs.getInt(3));
                q.setSTAT_PROW(rs.getInt(4));
                q.setSTAT_ELAP(rs.getFloat(5));
                q.setSTAT_CPU(rs.getFloat(6));
            }
        } finally {
            if (stmt != null)
                stmt.close();
        }
    }

    /**
     * Counts DSN_STRUCT_TABLE rows with QUERY_STAGE 'AFTER' per QUERYNO, joined to the workload
     * history by EXPLAIN_TIME so that only explains recorded for the listed instance ids count. A
     * query with no such rows returns no row and setNumBlocks is not called; the reports treat a
     * count of 0 as not explained.
     */
    protected void collectNumberBlocks(String queryNumbers[], String explainTableSchema, Workload model) throws SQLException {
        Statement stmt = null;
        ResultSet rs = null;

        try {
            stmt = connection.createStatement();

            // Count the query blocks of each query
            rs = stmt.executeQuery("SELECT A.QUERYNO,  COUNT(A.QBLOCKNO) AS NUM_BLOCKS " + "  FROM \"" + escapeIdentifier(explainTableSchema) + "\".DSN_STRUCT_TABLE AS A, " + "DB2OSC.DSN_WCC_EP_HISTORY AS B, " + "DB2OSC.DSN_WCC_STMT_INSTS AS C " + "  WHERE B.INSTID = C.INSTID " + "AND B.EXPLAIN_TIME = A.EXPLAIN_TIME " + "AND C.INSTID IN " + createInlist(queryNumbers) + "  AND A.QUERY_STAGE = 'AFTER' " + "GROUP BY A.QUERYNO ");

            while (rs.next()) {
                int queryNo = rs.getInt(1);
                int numBlocks = rs.getInt(2);

                Query q = getQuery(model, queryNo);
                q.setNumBlocks(numBlocks);
            }
        } finally {
            if (stmt != null)
                stmt.close();
        }
    }

    /**
     * Counts, per query, rows of a distinct set of PLAN_TABLE entries whose access type is 'A' and
     * creator is 'DSNAQT'. The DISTINCT is over query, block, creator and table name, so repeated
     * plan rows for the same table in one block are counted once.
     */
    protected void collectNumberOffloadedBlocks(String queryNumbers[], String explainTableSchema, Workload model) throws SQLException {
        Statement stmt = null;
        ResultSet rs = null;

        try {
            stmt = connection.createStatement();

            // Count the offloadable query blocks of each query
            rs = stmt.executeQuery("select queryno, count(qblockno) as numblocks "
                    + "from (select distinct queryno, qblockno, creator, tname "
                    + "from \"" + escapeIdentifier(explainTableSchema) + "\".plan_table "
                    + "where (accesstype = 'A' and creator = 'DSNAQT') "
                    + "and queryno in " + createInlist(queryNumbers) + " "
                    + ") blocks "
                    + "group by queryno");

            while (rs.next()) {
                int queryNo = rs.getInt(1);
                int numOffloadedBlocks = rs.getInt(2);

                Query q = getQuery(model, queryNo);
                q.setNumOffloadedBlocks(numOffloadedBlocks);
            }
        } finally {
            if (stmt != null)
                stmt.close();
        }
    }

    /**
     * Builds, per query, a text listing each DSN_QUERYINFO_TABLE row, and each row with reason
     * code 4 increments numBlocksBelowThreshold. Rows arrive ordered by query, block and reason,
     * so a change of queryno ends the previous query's rows. SQLSTATE 42704 is swallowed and
     * leaves the model as it was; any other SQLException propagates.
     */
    public void collectExplainInfo(String queryNumbers[], String explainTableSchema, Workload model) throws SQLException {
        Statement stmt = null;
        ResultSet rs = null;
        Query q = null;

        try {
            stmt = connection.createStatement();
            // Starting at -1 makes the first row, with any non-negative query number, open a new
            // query.
            int lastQueryNo = -1;
            int numBlocksBelowThreshold = 0;

            StringBuffer buf = new StringBuffer();

            rs = stmt.executeQuery("select queryno, qblockno, qiname1, qiname2, reason_code, qi_data from \"" + escapeIdentifier(explainTableSchema) + "\".dsn_queryinfo_table " + "where " + "queryno in " + createInlist(queryNumbers) + " order by queryno, qblockno, reason_code");

            while (rs.next()) {
                int queryNo = rs.getInt(1);

                // On a change of query the finished query's text and count are written back before
                // q is replaced; the last query has no following change, which is why the same
                // write follows the loop.
                if (queryNo != lastQueryNo) {
                    if (q != null) {
                        q.setExplainText(buf.toString());
                        q.setNumBlocksBelowThreshold(numBlocksBelowThreshold);
                    }

                    // Start the explain text buffer and define a new query;
                    q = getQuery(model, queryNo);
                    buf = new StringBuffer();
                    lastQueryNo = queryNo;
                    numBlocksBelowThreshold = 0;
                }

                int qblockNo = rs.getInt(2);
                String qiName1 = rs.getString(3);
                String qiName2 = rs.getString(4);
                int reasonCode = rs.getInt(5);
                if (reasonCode == 4)
                    numBlocksBelowThreshold++;

                String qiData = null;
                // When this read fails, qiData stays null, so the line is written without a
                // Description part and the loop carries on with the next row.
                try {
                    qiData = rs.getString(6);
                } catch (SQLException e) {
                    // ignore if column does not exist
                }

                q = getQuery(model, queryNo);

                // Each row adds one line; block 2, reason 4, names S and N and data X give a tab,
                // then Blockno: 2 Reason: 4 AQT: "S"."N"  Description: X (two spaces before
                // Description), then a newline.
                buf.append("\tBlockno: " + qblockNo);
                buf.append(" Reason: " + reasonCode);
                // Both names must be non-null and non-empty; only then is the pair shown and
                // registered through getAQT, whose return value is not needed because the call
                // itself adds the entry to the model.
                if (qiName1 != null && qiName2 != null && !qiName1.isEmpty() && !qiName2.isEmpty()) {
                    buf.append(" AQT: \"" + qiName1 + "\".\"" + qiName2 + "\" ");
                    getAQT(model, qiName1, qiName2);

                }

                if (qiData != null) {
                    buf.append(" Description: " + qiData);
                }

                buf.append("\n");
            }

            // Add last query
            if (q != null) {
                q.setExplainText(buf.toString());
                q.setNumBlocksBelowThreshold(numBlocksBelowThreshold);
            }
        } catch (SQLException e) {
            // ignore SQLExceptions caused by missing DSN_QUERYINFO_TABLE table
            if ("42704".equals(e.getSQLState())) {
                // ignore
            } else {
                throw e;
            }
        } finally {
            if (stmt != null)
                stmt.close();
        }
    }

    /**
     * Creates Block entries for query blocks that have a predicate with ADDED_PRED 'N' linking two
     * base-table entries (TABLE_TYPE 'T', non-zero tabnos). The result only drives getBlock;
     * tables are attached later by collectReferencedTablesInLeafQueryBlocks.
     */
    protected void collectLeafQueryBlocks(String[] queryNumbers, String schema, Workload model) throws SQLException {
        // Escaped once here, then placed inside double quotes at every use in the SQL.
        schema = escapeIdentifier(schema);
        Statement stmt = null;
        ResultSet rs = null;

        try {
            stmt = connection.createStatement();
            // Excluded are blocks in the cte subquery, blocks that are some row's PARENT_QBLOCKNO,
            // blocks holding a table named like DSNWFQB%, blocks whose number equals characters 9
            // and 10 of such a name cast to smallint, and blocks with an EQUAL predicate between
            // two entries of one table. The cte takes table pairs joined by a non-EQUAL predicate
            // and removes, with EXCEPT ALL, pairs also joined by an EQUAL predicate in either
            // orientation, so a block stays in it when two different tables are joined only by
            // non-EQUAL predicates.
            String queryBlockSql = "select distinct p.queryno, p.qblockno from " +
                "\"" + schema + "\".plan_table b, " +
                "\"" + schema + "\".dsn_predicat_table p, " +
                "\"" + schema + "\".plan_table c " +
                "where b.queryno in " + createInlist(queryNumbers) +
                "and b.table_type = 'T' and c.table_type = 'T' " +
                "and p.added_pred = 'N' " +
                "and p.queryno = b.queryno and p.qblockno = b.qblockno and p.lhs_tabno=b.tabno " +
                "and p.queryno = c.queryno and p.qblockno = c.qblockno and p.rhs_tabno=c.tabno " +
                "and p.lhs_tabno<>0 and p.rhs_tabno <>0 " +
                "and b.qblockno not in " +
                "(select cte.qblockno from (" +
                "SELECT DISTINCT P3.QUERYNO, P3.QBLOCKNO," +
                "\tRTRIM(b3.CREATOR) AS LCREATOR, RTRIM(b3.TNAME) AS LNAME," +
                "\tRTRIM(C3.CREATOR) AS RCREATOR, RTRIM(C3.TNAME) AS RNAME" +
                " FROM \"" + schema + "\".PLAN_TABLE B3, \"" + schema + "\".DSN_PREDICAT_TABLE P3, \"" + schema + "\".PLAN_TABLE C3 " +
                "\tWHERE" +
                " \tP3.QUERYNO =p.queryno AND " +
                " \tb3.TABLE_TYPE = 'T' AND C3.TABLE_TYPE = 'T' AND P3.ADDED_PRED = 'N'" +
                " \tAND RTRIM(P3.TYPE)<>'EQUAL'" +
                " \tAND P3.QUERYNO = b3.QUERYNO AND P3.QBLOCKNO = b3.QBLOCKNO AND P3.LHS_TABNO=b3.TABNO" +
                " \tAND P3.QUERYNO = C3.QUERYNO AND P3.QBLOCKNO = C3.QBLOCKNO AND P3.RHS_TABNO=C3.TABNO" +
                " \tAND P3.LHS_TABNO<>0 AND P3.RHS_TABNO <>0" +
                " \tAND NOT (b3.CREATOR = C3.CREATOR AND b3.TNAME = C3.TNAME)" +
                " \texcept all" +
                " (" +
                " SELECT DISTINCT P3.QUERYNO, P3.QBLOCKNO," +
                " RTRIM(b3.CREATOR) AS LCREATOR, RTRIM(b3.TNAME) AS LNAME," +
                " RTRIM(C3.CREATOR) AS RCREATOR, RTRIM(C3.TNAME) AS RNAME" +
                " FROM \"" + schema + "\".PLAN_TABLE B3, \"" + schema + "\".DSN_PREDICAT_TABLE P3, \"" + schema + "\".PLAN_TABLE C3" +
                " WHERE" +
                " P3.QUERYNO =p.queryno AND" +
                " b3.TABLE_TYPE = 'T' AND C3.TABLE_TYPE = 'T' AND P3.ADDED_PRED = 'N'" +
                " AND RTRIM(P3.TYPE)='EQUAL' AND P3.QUERYNO = b3.QUERYNO AND P3.QBLOCKNO = b3.QBLOCKNO AND P3.LHS_TABNO=b3.TABNO" +
                " AND P3.QUERYNO = C3.QUERYNO AND P3.QBLOCKNO = C3.QBLOCKNO AND P3.RHS_TABNO=C3.TABNO" +
                " AND P3.LHS_TABNO<>0 AND P3.RHS_TABNO <>0" +
                " AND NOT (b3.CREATOR = C3.CREATOR AND b3.TNAME = C3.TNAME)" +
                " union all" +
                " SELECT DISTINCT P3.QUERYNO, P3.QBLOCKNO," +
                " RTRIM(C3.CREATOR) AS RCREATOR, RTRIM(C3.TNAME) AS RNAME," +
                " RTRIM(b3.CREATOR) AS LCREATOR, RTRIM(b3.TNAME) AS LNAME" +
                " FROM \"" + schema + "\".PLAN_TABLE B3, \"" + schema + "\".DSN_PREDICAT_TABLE P3, \"" + schema + "\".PLAN_TABLE C3" +
                " WHERE" +
                " P3.QUERYNO =p.queryno AND" +
                " b3.TABLE_TYPE = 'T' AND C3.TABLE_TYPE = 'T' AND P3.ADDED_PRED = 'N'" +
                " AND RTRIM(P3.TYPE)='EQUAL'" +
                " AND P3.QUERYNO = b3.QUERYNO AND P3.QBLOCKNO = b3.QBLOCKNO AND P3.LHS_TABNO=b3.TABNO" +
                " AND P3.QUERYNO = C3.QUERYNO AND P3.QBLOCKNO = C3.QBLOCKNO AND P3.RHS_TABNO=C3.TABNO" +
                " AND P3.LHS_TABNO<>0 AND P3.RHS_TABNO <>0" +
                " AND NOT (b3.CREATOR = C3.CREATOR AND b3.TNAME = C3.TNAME)" +
                " ) ) as cte) " +
                "and b.qblockno not in " +
                "(select parent_qblockno from \"" + schema + "\".plan_table d where d.queryno=p.queryno) " +
                "and b.qblockno not in " +
                "(select d.qblockno from \"" + schema + "\".plan_table d where tname like 'DSNWFQB%' and d.queryno=p.queryno) " +
                "and b.qblockno not in " +
                "(select cast (substr(tname, 9,2) as smallint) as mqb from  \"" + schema + "\".plan_table d where d.tname like 'DSNWFQB%' and d.queryno = p.queryno) " +
                "and b.qblockno not in ( select p2.qblockno from \"" + schema + "\".plan_table b2, \"" + schema + "\".dsn_predicat_table p2, \"" + schema + "\".plan_table c2 where p2.queryno = p.queryno and p2.qblockno = p.qblockno and b2.table_type = 'T' and c2.table_type = 'T' and p2.added_pred = 'N' and rtrim(p2.TYPE)='EQUAL' and p2.queryno = b2.queryno and p2.qblockno = b2.qblockno and p2.lhs_tabno=b2.tabno and p2.queryno = c2.queryno and p2.qblockno = c2.qblockno and p2.rhs_tabno=c2.tabno and p2.lhs_tabno<>0 and p2.rhs_tabno <>0 and (b2.creator = c2.creator and b2.tname = c2.tname)) " +
                "order by p.queryno for fetch only";

            System.out.println(queryBlockSql);

            rs = stmt.executeQuery(queryBlockSql);

            // Rows are distinct (query, block) pairs; getBlock creates each block once and links
            // it to its Query, and a pair seen again only returns the existing block.
            while (rs.next()) {
                int queryNo = rs.getInt(1);
                int blockNo = rs.getInt(2);

                getBlock(model, queryNo, blockNo);
            }
        } finally {
            if (stmt != null)
                stmt.close();
        }
    }

    /**
     * Attaches tables of TABLE_TYPE 'T' or 'M' to their Query and Block and sets each table's
     * cardinality from SYSIBM.SYSTABLES.CARDF. Because of the inner join on creator and name, only
     * tables that also appear in SYSTABLES are returned.
     */
    protected void collectReferencedTablesInLeafQueryBlocks(String[] queryNumbers, String schema, Workload model) throws SQLException {
        schema = escapeIdentifier(schema);
        Statement stmt = null;
        ResultSet rs = null;

        try {
            stmt = connection.createStatement();
            // Block exclusions: parent blocks; blocks with a predicate whose LHS_QBNO or RHS_QBNO
            // is non-zero and differs from the block itself; the same cte and DSNWFQB exclusions
            // as collectLeafQueryBlocks; any block with a PLAN_TABLE row of a type other than 'T'
            // or 'M'; and blocks with an EQUAL predicate between two entries of one table.
            String tablesSql = "select distinct p.queryno, p.qblockno, p.creator, p.tname, s.cardf from " +
                "\"" + schema + "\".plan_table p, " +
                "sysibm.systables s where p.creator = s.creator and p.tname = s.name and queryno in " + createInlist(queryNumbers) +
                " and table_type in ('T', 'M') " +
                "and p.qblockno not in " +
                "(select parent_qblockno from \"" + schema + "\".plan_table d where d.queryno=p.queryno)" +
                "and not exists " +
                "( " +
                "select pr.qblockno from \"" + schema + "\".dsn_predicat_table pr " +
                " where pr.queryno = p.queryno and pr.qblockno = p.qblockno and ((pr.rhs_qbno <> 0 and pr.rhs_qbno <> pr.qblockno) or (pr.lhs_qbno <> 0 and pr.lhs_qbno <> pr.qblockno)) " +
                ") " +
                "and p.qblockno not in " +
                "(select cte.qblockno from (" +
                "SELECT DISTINCT P3.QUERYNO, P3.QBLOCKNO," +
                "\tRTRIM(b3.CREATOR) AS LCREATOR, RTRIM(b3.TNAME) AS LNAME," +
                "\tRTRIM(C3.CREATOR) AS RCREATOR, RTRIM(C3.TNAME) AS RNAME" +
                " FROM \"" + schema + "\".PLAN_TABLE B3, \"" + schema + "\".DSN_PREDICAT_TABLE P3, \"" + schema + "\".PLAN_TABLE C3 " +
                "\tWHERE" +
                " \tP3.QUERYNO =p.queryno AND " +
                " \tb3.TABLE_TYPE = 'T' AND C3.TABLE_TYPE = 'T' AND P3.ADDED_PRED = 'N'" +
                " \tAND RTRIM(P3.TYPE)<>'EQUAL'" +
                " \tAND P3.QUERYNO = b3.QUERYNO AND P3.QBLOCKNO = b3.QBLOCKNO AND P3.LHS_TABNO=b3.TABNO" +
                " \tAND P3.QUERYNO = C3.QUERYNO AND P3.QBLOCKNO = C3.QBLOCKNO AND P3.RHS_TABNO=C3.TABNO" +
                " \tAND P3.LHS_TABNO<>0 AND P3.RHS_TABNO <>0" +
                " \tAND NOT (b3.CREATOR = C3.CREATOR AND b3.TNAME = C3.TNAME)" +
                " \texcept all" +
                " (" +
                " SELECT DISTINCT P3.QUERYNO, P3.QBLOCKNO," +
                " RTRIM(b3.CREATOR) AS LCREATOR, RTRIM(b3.TNAME) AS LNAME," +
                " RTRIM(C3.CREATOR) AS RCREATOR, RTRIM(C3.TNAME) AS RNAME" +
                " FROM \"" + schema + "\".PLAN_TABLE B3, \"" + schema + "\".DSN_PREDICAT_TABLE P3, \"" + schema + "\".PLAN_TABLE C3" +
                " WHERE" +
                " P3.QUERYNO =p.queryno AND" +
                " b3.TABLE_TYPE = 'T' AND C3.TABLE_TYPE = 'T' AND P3.ADDED_PRED = 'N'" +
                " AND RTRIM(P3.TYPE)='EQUAL' AND P3.QUERYNO = b3.QUERYNO AND P3.QBLOCKNO = b3.QBLOCKNO AND P3.LHS_TABNO=b3.TABNO" +
                " AND P3.QUERYNO = C3.QUERYNO AND P3.QBLOCKNO = C3.QBLOCKNO AND P3.RHS_TABNO=C3.TABNO" +
                " AND P3.LHS_TABNO<>0 AND P3.RHS_TABNO <>0" +
                " AND NOT (b3.CREATOR = C3.CREATOR AND b3.TNAME = C3.TNAME)" +
                " union all" +
                " SELECT DISTINCT P3.QUERYNO, P3.QBLOCKNO," +
                " RTRIM(C3.CREATOR) AS RCREATOR, RTRIM(C3.TNAME) AS RNAME," +
                " RTRIM(b3.CREATOR) AS LCREATOR, RTRIM(b3.TNAME) AS LNAME" +
                " FROM \"" + schema + "\".PLAN_TABLE B3, \"" + schema + "\".DSN_PREDICAT_TABLE P3, \"" + schema + "\".PLAN_TABLE C3" +
                " WHERE" +
                " P3.QUERYNO =p.queryno AND" +
                " b3.TABLE_TYPE = 'T' AND C3.TABLE_TYPE = 'T' AND P3.ADDED_PRED = 'N'" +
                " AND RTRIM(P3.TYPE)='EQUAL'" +
                " AND P3.QUERYNO = b3.QUERYNO AND P3.QBLOCKNO = b3.QBLOCKNO AND P3.LHS_TABNO=b3.TABNO" +
                " AND P3.QUERYNO = C3.QUERYNO AND P3.QBLOCKNO = C3.QBLOCKNO AND P3.RHS_TABNO=C3.TABNO" +
                " AND P3.LHS_TABNO<>0 AND P3.RHS_TABNO <>0" +
                " AND NOT (b3.CREATOR = C3.CREATOR AND b3.TNAME = C3.TNAME)" +
                " ) ) as cte) " +
                "and p.qblockno not in " +
                "(select d.qblockno from \"" + schema + "\".plan_table d where table_type not in ('T','M') and d.queryno=p.queryno) " +
                "and p.qblockno not in " +
                "(select d.qblockno from \"" + schema + "\".plan_table d where tname like 'DSNWFQB%' and d.queryno=p.queryno) " +
                "and p.qblockno not in " +
                "(select cast (substr(tname, 9,2) as smallint) as mqb from  \"" + schema + "\".plan_table d where d.tname like 'DSNWFQB%' and d.queryno = p.queryno) " +
                "and p.qblockno not in ( select p2.qblockno from \"" + schema + "\".plan_table b2, \"" + schema + "\".dsn_predicat_table p2, \"" + schema + "\".plan_table c2 where p2.queryno = p.queryno and p2.qblockno = p.qblockno and b2.table_type = 'T' and c2.table_type = 'T' and p2.added_pred = 'N' and rtrim(p2.TYPE)='EQUAL' and p2.queryno = b2.queryno and p2.qblockno = b2.qblockno and p2.lhs_tabno=b2.tabno and p2.queryno = c2.queryno and p2.qblockno = c2.qblockno and p2.rhs_tabno=c2.tabno and p2.lhs_tabno<>0 and p2.rhs_tabno <>0 and (b2.creator = c2.creator and b2.tname = c2.tname)) " +
                "order by queryno, qblockno";

            System.out.println(tablesSql);

            rs = stmt.executeQuery(tablesSql);
            // Rows are ordered by query number, so the Query is fetched only when the number
            // changes and reused for the rest of its rows.
            int lastQueryNo = -1;
            Query query = null;

            while (rs.next()) {
                int queryNo = rs.getInt(1);
                int blockNo = rs.getInt(2);
                String tableSchema = rs.getString(3);
                String tableName = rs.getString(4);

                // Tables are created on first sight; the contains checks keep a table from
                // entering the same query or block twice, even though distinct rows repeat it
                // across blocks.
                Table table = getTable(model, tableSchema, tableName, true);
                if (queryNo != lastQueryNo) {
                    query = getQuery(model, queryNo);
                    lastQueryNo = queryNo;
                }
                if (!query.getTables().contains(table)) {
                    query.getTables().add(table);
                }

                // lastQueryNo equals queryNo at this point, because it was updated just above
                // whenever the number changed.
                Block block = getBlock(model, lastQueryNo, blockNo);
                // Cardinality belongs to the table, so it is rewritten on every row; all rows for
                // one creator and name join the same SYSTABLES row and carry the same CARDF.
                table.setCardinality(rs.getDouble(5));

                if (!block.getTables().contains(table)) {
                    block.getTables().add(table);
                }
            }
        } finally {
            if (stmt != null)
                stmt.close();
        }
    }

    /**
     * Adds each distinct creator.table.column string referenced in the SUMMARY rows of
     * DSN_QUERY_TABLE at stage 'AFTER' to model.getColumns(). XMLTABLE walks each parsed node_data
     * document, takes COL elements under COL-LIST of TABLE elements with TYPE "T", reads creator
     * and table name from attr elements two levels up and the column name from the COL's own attr.
     * Results are ordered by the combined string and echoed to standard output.
     */
    protected void collectReferencedColumns(String[] queryNumbers, String schema, Workload model) throws SQLException {
        schema = escapeIdentifier(schema);
        Statement stmt = null;
        ResultSet rs = null;

        try {
            stmt = connection.createStatement();

            // Extract the referenced columns from the XML node data of the query table
            String columnsSQL = "SELECT distinct rtrim(tbcreator)||'.'||rtrim(tbname)||'.'||rtrim(colname) FROM (SELECT xmlparse(\"" + schema + "\".dsn_query_table.node_data) AS NDATA, RAND() " + "\t      FROM \"" + schema + "\".dsn_query_table " + "\t      where queryno in " + createInlist(queryNumbers) + " and query_stage = 'AFTER' " + "and type = 'SUMMARY') T1, " + "XMLTABLE ('//TABLE[@TYPE=\"T\"]/COL-LIST/COL' " + "PASSING NDATA " + "COLUMNS " + "\"TBCREATOR\" VARCHAR(128) PATH './../../attr[@name=\"CREATOR\"]/attribute::VALUE', " + "\"TBNAME\" VARCHAR(128) PATH './../../attr[@name=\"NAME\"]/attribute::VALUE', " + "\"COLNAME\" VARCHAR(128) PATH 'attr[@name=\"NAME\"]/attribute::VALUE' " + ") X " + " order by 1";
            System.out.println(columnsSQL);

            System.out.println("Columns referenced by workload:");

            rs = stmt.executeQuery(columnsSQL);

            while (rs.next()) {
                String column = rs.getString(1);
                System.out.println("\t" + column);

                model.getColumns().add(column);
            }
        } finally {
            if (stmt != null)
                stmt.close();
        }
    }

    /**
     * Loads EQUAL join predicates between two different base tables and turns each run of
     * consecutive rows with the same query, block, left and right table and tabno into a Join
     * handed to mergeJoin. Dirty reads are enabled for the query, and the previous isolation level
     * is restored in finally even when the query fails. Blocks are excluded by the same parent,
     * cte and DSNWFQB rules as in collectLeafQueryBlocks.
     */
    public void fillJoinPredicates(String[] queryNumbers, String schema, Workload model) throws SQLException {
        schema = escapeIdentifier(schema);
        Statement stmt = null;
        ResultSet rs = null;

        // These hold the group key of the Join being built. The tabnos start at 0, which the SQL
        // excludes, and the query and block numbers at -1, so the first row always opens a new
        // group.
        String lastTableCreator = "";
        String lastTableName = "";
        String lastRightTableCreator = "";
        String lastRightTableName = "";

        int lastLeftTabno = 0;
        int lastRightTabno = 0;
        Table lastTableLeft = null;
        Table lastTableRight = null;
        int lastQueryNo = -1;
        int lastBlockNo = -1;

        Join join = null;
        Query q = null;
        Block b = null;

        int oldIsolation = 0;
        try {
            oldIsolation = connection.getTransactionIsolation();
            // we will be using dirty reads
            connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);

            stmt = connection.createStatement();
            // The ORDER BY lists every part of the group key before p.predno, which makes all rows
            // of one join adjacent and delivers their predicates in predicate-number order; the
            // change test in the loop depends on this order.
            String predicatesSql = "select distinct p.queryno, p.qblockno, p.predno, p.keyfield, p.join, rtrim(p.TYPE) as type, rtrim(b.creator) as lcreator, rtrim(b.tname) as lname," +
                "rtrim(p.LEFT_HAND_SIDE) as lcolumn, " +
                "rtrim(c.creator) as rcreator, rtrim(c.tname) as rname, " +
                "rtrim(p.RIGHT_HAND_SIDE) as rcolumn, b.join_type ," +
                "p.lhs_tabno, p.rhs_tabno " +
                "from \"" + schema + "\".plan_table b, " +
                "\"" + schema + "\".dsn_predicat_table p, " +
                "\"" + schema + "\".plan_table c " +
                "where p.queryno in " + createInlist(queryNumbers) +
                "and b.table_type = 'T' and c.table_type = 'T' " +
                "and p.added_pred = 'N' " +
                "and rtrim(p.TYPE)='EQUAL' " +
                "and p.queryno = b.queryno and p.qblockno = b.qblockno and p.lhs_tabno=b.tabno " +
                "and p.queryno = c.queryno and p.qblockno = c.qblockno and p.rhs_tabno=c.tabno " +
                "and p.lhs_tabno<>0 and p.rhs_tabno <>0 " +
                "and not (b.creator = c.creator and b.tname = c.tname) " +
                "and b.qblockno not in " +
                "(select parent_qblockno from \"" + schema + "\".plan_table d where d.queryno=p.queryno) " +
                "and b.qblockno not in " +
                "(select cte.qblockno from (" +
                "SELECT DISTINCT P3.QUERYNO, P3.QBLOCKNO," +
                "\tRTRIM(b3.CREATOR) AS LCREATOR, RTRIM(b3.TNAME) AS LNAME," +
                "\tRTRIM(C3.CREATOR) AS RCREATOR, RTRIM(C3.TNAME) AS RNAME" +
                " FROM \"" + schema + "\".PLAN_TABLE B3, \"" + schema + "\".DSN_PREDICAT_TABLE P3, \"" + schema + "\".PLAN_TABLE C3 " +
                "\tWHERE" +
                " \tP3.QUERYNO =p.queryno AND " +
                " \tb3.TABLE_TYPE = 'T' AND C3.TABLE_TYPE = 'T' AND P3.ADDED_PRED = 'N'" +
                " \tAND RTRIM(P3.TYPE)<>'EQUAL'" +
                " \tAND P3.QUERYNO = b3.QUERYNO AND P3.QBLOCKNO = b3.QBLOCKNO AND P3.LHS_TABNO=b3.TABNO" +
                " \tAND P3.QUERYNO = C3.QUERYNO AND P3.QBLOCKNO = C3.QBLOCKNO AND P3.RHS_TABNO=C3.TABNO" +
                " \tAND P3.LHS_TABNO<>0 AND P3.RHS_TABNO <>0" +
                " \tAND NOT (b3.CREATOR = C3.CREATOR AND b3.TNAME = C3.TNAME)" +
                " \texcept all" +
                " (" +
                " SELECT DISTINCT P3.QUERYNO, P3.QBLOCKNO," +
                " RTRIM(b3.CREATOR) AS LCREATOR, RTRIM(b3.TNAME) AS LNAME," +
                " RTRIM(C3.CREATOR) AS RCREATOR, RTRIM(C3.TNAME) AS RNAME" +
                " FROM \"" + schema + "\".PLAN_TABLE B3, \"" + schema + "\".DSN_PREDICAT_TABLE P3, \"" + schema + "\".PLAN_TABLE C3" +
                " WHERE" +
                " P3.QUERYNO =p.queryno AND" +
                " b3.TABLE_TYPE = 'T' AND C3.TABLE_TYPE = 'T' AND P3.ADDED_PRED = 'N'" +
                " AND RTRIM(P3.TYPE)='EQUAL' AND P3.QUERYNO = b3.QUERYNO AND P3.QBLOCKNO = b3.QBLOCKNO AND P3.LHS_TABNO=b3.TABNO" +
                " AND P3.QUERYNO = C3.QUERYNO AND P3.QBLOCKNO = C3.QBLOCKNO AND P3.RHS_TABNO=C3.TABNO" +
                " AND P3.LHS_TABNO<>0 AND P3.RHS_TABNO <>0" +
                " AND NOT (b3.CREATOR = C3.CREATOR AND b3.TNAME = C3.TNAME)" +
                " union all" +
                " SELECT DISTINCT P3.QUERYNO, P3.QBLOCKNO," +
                " RTRIM(C3.CREATOR) AS RCREATOR, RTRIM(C3.TNAME) AS RNAME," +
                " RTRIM(b3.CREATOR) AS LCREATOR, RTRIM(b3.TNAME) AS LNAME" +
                " FROM \"" + schema + "\".PLAN_TABLE B3, \"" + schema + "\".DSN_PREDICAT_TABLE P3, \"" + schema + "\".PLAN_TABLE C3" +
                " WHERE" +
                " P3.QUERYNO =p.queryno AND" +
                " b3.TABLE_TYPE = 'T' AND C3.TABLE_TYPE = 'T' AND P3.ADDED_PRED = 'N'" +
                " AND RTRIM(P3.TYPE)='EQUAL'" +
                " AND P3.QUERYNO = b3.QUERYNO AND P3.QBLOCKNO = b3.QBLOCKNO AND P3.LHS_TABNO=b3.TABNO" +
                " AND P3.QUERYNO = C3.QUERYNO AND P3.QBLOCKNO = C3.QBLOCKNO AND P3.RHS_TABNO=C3.TABNO" +
                " AND P3.LHS_TABNO<>0 AND P3.RHS_TABNO <>0" +
                " AND NOT (b3.CREATOR = C3.CREATOR AND b3.TNAME = C3.TNAME)" +
                " ) ) as cte) " +
                "and b.qblockno not in " +
                "(select d.qblockno from \"" + schema + "\".plan_table d where tname like 'DSNWFQB%' and d.queryno=p.queryno) " +
                "and b.qblockno not in " +
                "(select cast (substr(tname, 9,2) as smallint) as mqb from  \"" + schema + "\".plan_table d where d.tname like 'DSNWFQB%' and d.queryno = p.queryno) " +
                "order by p.queryno, p.qblockno, lcreator, lhs_tabno,lname, rcreator, rhs_tabno, rname, p.predno for fetch only";

            System.out.println(predicatesSql);

            rs = stmt.executeQuery(predicatesSql);
            while (rs.next()) {
                int queryNo = rs.getInt(1);
                int blockNo = rs.getInt(2);
                String leftTableCreator = rs.getString(7);
                String leftTableName = rs.getString(8);
                String rightTableCreator = rs.getString(10);
                String rightTableName = rs.getString(11);

                int leftTabno = rs.getInt(14);
                int rightTabno = rs.getInt(15);

                // A new group starts when any key part changes. Tabnos are part of the key, so two
                // different tabno pairs for the same two tables in one block give separate Join
                // objects, and mergeJoin then decides whether they coincide.
                if (queryNo != lastQueryNo || blockNo != lastBlockNo || !leftTableName.equals(lastTableName) || !rightTableName.equals(lastRightTableName) || !leftTableCreator.equals(lastTableCreator) || !rightTableCreator.equals(lastRightTableCreator) || leftTabno != lastLeftTabno || rightTabno != lastRightTabno) {
                    // The finished Join is merged before the new one is created; it always has at
                    // least one predicate, because addPredicate runs for every row, including a
                    // group's first row while the list is still empty.
                    if (join != null) {
                        mergeJoin(model, q, b, join);
                    }

                    // Block and query are refreshed only when their numbers change; getBlock is
                    // called with the new query number and creates the Query itself if needed.
                    if (queryNo != lastQueryNo || blockNo != lastBlockNo) {
                        b = getBlock(model, queryNo, blockNo);
                        lastBlockNo = blockNo;
                    }
                    if (queryNo != lastQueryNo) {
                        q = getQuery(model, queryNo);
                        lastQueryNo = queryNo;
                    }
                    lastTableLeft = getTable(model, leftTableCreator, leftTableName, true);
                    lastTableRight = getTable(model, rightTableCreator, rightTableName, true);

                    // Each new Join is marked as a runtime join and takes its type from the
                    // JOIN_TYPE of the left table's plan row.
                    join = ModelFactory.eINSTANCE.createJoin();
                    join.setRuntime(true);
                    join.setType(rs.getString(13));
                    lastTableCreator = leftTableCreator;
                    lastTableName = leftTableName;
                    lastRightTableCreator = rightTableCreator;
                    lastRightTableName = rightTableName;
                    lastLeftTabno = leftTabno;
                    lastRightTabno = rightTabno;
                }

                // add predicate to join
                addPredicate(join, lastTableLeft, lastTableRight, rs);
            }

            // Add last join
            if (join != null) {
                // The final group is never closed by a later row, so without this merge its Join
                // would not reach the model.
                mergeJoin(model, q, b, join);
            }
        } finally {
            if (stmt != null)
                stmt.close();
            // restore old isolation level
            connection.setTransactionIsolation(oldIsolation);
        }
    }

    /**
     * Reads every index in SYSIBM.SYSINDEXES with unique rule U, P, C, R, G or X, together with
     * its key columns, and builds one UniqueIndex per index, attached to its table when that table
     * is already in the model; then matches indexes to joins. Rows are ordered by table, index and
     * COLSEQ, so a change in any of the four names starts a new index and its columns are appended
     * in key order.
     */
    public void fillIndexes(Workload model) throws SQLException {
        Statement stmt = null;
        ResultSet rs = null;

        String lastTableName = "";
        String lastTableCreator = "";
        String lastIndexCreator = "";
        String lastIndexName = "";

        UniqueIndex index = null;
        try {
            stmt = connection.createStatement();
            String indexSql = "select distinct rtrim(i.tbcreator) as tbcreator, rtrim(i.tbname) as tbname, " + "i.creator, i.name, rtrim(k.colname) as colname, k.colseq, c.constname from sysibm.sysindexes i " + "inner join sysibm.syskeys k on i.name=k.ixname and i.creator = k.ixcreator " + "left outer join sysibm.SYSTABCONST c on c.ixname = i.name and c.ixowner = i.creator " + "where uniquerule in ('U','P', 'C', 'R', 'G', 'X') " + "order by tbcreator, tbname, i.creator, i.name, k.colseq;";

            rs = stmt.executeQuery(indexSql);
            while (rs.next()) {
                String tableCreator = rs.getString(1);
                String tableName = rs.getString(2);
                String indexCreator = rs.getString(3);
                String indexName = rs.getString(4);

                if (!tableCreator.equals(lastTableCreator) || !tableName.equals(lastTableName) || !indexCreator.equals(lastIndexCreator) || !indexName.equals(lastIndexName)) {

                    lastTableName = tableName;
                    lastTableCreator = tableCreator;
                    lastIndexCreator = indexCreator;
                    lastIndexName = indexName;

                    index = ModelFactory.eINSTANCE.createUniqueIndex();
                    index.setName(indexName);
                    // When SYSTABCONST has a row naming this index and owner, its CONSTNAME
                    // replaces the index name for display.
                    if (rs.getString(7) != null)
                        index.setName(rs.getString(7));
                    // create is false, so an index on a table outside the model is built but
                    // attached nowhere; its columns still go into that detached object, which is
                    // dropped when the next index starts.
                    Table table = getTable(model, tableCreator, tableName, false);
                    if (table != null) {
                        table.getIndexes().add(index);
                    }
                }
                if (index != null) {
                    index.getColumns().add(rs.getString(5));
                }
            }

        } finally {
            if (stmt != null)
                stmt.close();
        }

        // now that all unique indexes are loaded, match them to the joins
        mergeIndexesWithJoins(model);
    }

    /**
     * For each table and each of its unique indexes, marks a join as backed by the index when the
     * join's column set on this table's side equals the index columns. Example: index (A, B)
     * matches left-side predicates on B and A, in any order, but not A alone (size 1) or A, B and
     * C (size 3). A later matching index on the same table replaces an earlier one through the
     * setter.
     */
    protected void mergeIndexesWithJoins(Workload model) {
        // loop through all unique indexes. now we know the column sequence for the index
        for (Iterator<Map.Entry<String, Table>> it = model.getTables().iterator(); it.hasNext(); ) {
            Map.Entry<String, Table> entry = it.next();
            Table table = entry.getValue();

            for (UniqueIndex index : table.getIndexes()) {
                // loop through all join predicates for a table and check if the index is satisfied
                // check join predicates where the current table is the left table
                for (Join join : table.getJoinsLeft()) {
                    HashSet<String> joinColumns = new HashSet<String>();

                    // add all join columns to a set
                    for (Predicate pred : join.getPredicates()) {
                        // The HashSet drops repeated names, so two predicates on the same left
                        // column count once in the size comparison.
                        joinColumns.add(pred.getLeftSide());
                    }
                    // check if the set of join columns fulfills the index requirement
                    if (index.getColumns().size() == joinColumns.size()) {
                        boolean matchesAll = true;
                        for (String indexCol : index.getColumns()) {
                            boolean match = false;
                            for (String joinCol : joinColumns) {
                                if (indexCol.equals(joinCol)) match = true;
                            }

                            if (!match) matchesAll = false;
                        }

                        if (matchesAll) {
                            // tableLeft of join has a unique index
                            join.setLeftTableIndex(index);
                        }
                    }
                }

                // check join predicates where the current table is the right table
                for (Join join : table.getJoinsRight()) {
                    HashSet<String> joinColumns = new HashSet<String>();

                    // add all join columns to a set
                    for (Predicate pred : join.getPredicates()) {
                        // The same test mirrored: right-side columns are used because here the
                        // table is the join's right table.
                        joinColumns.add(pred.getRightSide());
                    }
                    // check if the set of join columns fulfills the index requirement
                    if (index.getColumns().size() == joinColumns.size()) {
                        boolean matchesAll = true;
                        for (String indexCol : index.getColumns()) {
                            boolean match = false;
                            for (String joinCol : joinColumns) {
                                if (indexCol.equals(joinCol)) match = true;
                            }

                            if (!match) matchesAll = false;
                        }

                        if (matchesAll) {
                            // tableRight of join has a unique index
                            join.setRightTableIndex(index);
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers join unless an equivalent join is already recorded on its left table. Tables come
     * from the first predicate, which fillJoinPredicates always supplies. An equivalent join has
     * the same predicate count and type, and either the same right table with equal right-side
     * columns position by position, or swapped tables with its left sides equal to the new right
     * sides; it then gains the block and query and the new object is discarded.
     */
    protected void mergeJoin(Workload model, Query query, Block block, Join join) {
        Table left = join.getPredicates().get(0).getLeftTable();
        Table right = join.getPredicates().get(0).getRightTable();

        // Both lists of the left table are searched, because an equivalent join may be stored with
        // the tables in either orientation.
        ArrayList<Join> candidateJoins = new ArrayList<Join>(left.getJoinsLeft());
        candidateJoins.addAll(left.getJoinsRight());
        for (Join existingJoin : candidateJoins) {
            // quick check: if both have the same join columns in the same order
            if (existingJoin.getPredicates().size() == join.getPredicates().size()) {
                // Columns are compared position by position, so equal columns in a different order
                // are not recognised as the same join; fillJoinPredicates supplies predicates in
                // predicate-number order.
                if (existingJoin.getRightTable() == right) {
                    boolean same = true;
                    for (int i = 0; i < existingJoin.getPredicates().size(); i++) {
                        if (!existingJoin.getPredicates().get(i).getRightSide().equals(join.getPredicates().get(i).getRightSide())) {
                            same = false;
                        }
                    }

                    // add query to existing join
                    if (same && existingJoin.getType().equals(join.getType())) {
                        // Tables are added to block and query here without a contains check,
                        // unlike in collectReferencedTablesInLeafQueryBlocks.
                        existingJoin.getBlocks().add(block);
                        block.getTables().add(left);
                        block.getTables().add(right);
                        existingJoin.getQueries().add(query);
                        query.getTables().add(left);
                        query.getTables().add(right);
                        return;
                    }
                }

                if (existingJoin.getLeftTable() == right && existingJoin.getRightTable() == left) {
                    boolean same = true;
                    for (int i = 0; i < existingJoin.getPredicates().size(); i++) {
                        if (!existingJoin.getPredicates().get(i).getLeftSide().equals(join.getPredicates().get(i).getRightSide())) {
                            same = false;
                        }
                    }

                    // add query to existing join
                    if (same && existingJoin.getType().equals(join.getType())) {
                        block.getTables().add(left);
                        block.getTables().add(right);
                        existingJoin.getBlocks().add(block);
                        query.getTables().add(left);
                        query.getTables().add(right);
                        existingJoin.getQueries().add(query);
                        return;
                    }
                }
            }
        }

        // No equivalent join was found, so the new one takes its tables and is registered with
        // block, query and model.
        join.setLeftTable(left);
        join.setRightTable(right);

        block.getJoins().add(join);
        block.getTables().add(left);
        block.getTables().add(right);
        query.getJoins().add(join);
        query.getTables().add(left);
        query.getTables().add(right);

        model.getJoins().add(join);
    }

    /**
     * Adds a predicate from the current row unless one with the same left and right column, the
     * same table objects and the same type already exists; rows differing only in PREDNO therefore
     * add nothing. Columns 3, 6, 9 and 12 are PREDNO, trimmed TYPE and the left and right column
     * names. Tables are compared with ==, which works because getTable returns one object per key.
     * A null join is ignored.
     */
    protected void addPredicate(Join join, Table lastTableLeft, Table lastTableRight, ResultSet rs) throws SQLException {
        if (join == null) return;

        for (Predicate predicate : join.getPredicates()) {
            if (predicate.getLeftSide().equals(rs.getString(9))
                    && predicate.getLeftTable() == lastTableLeft
                    && predicate.getRightSide().equals(rs.getString(12))
                    && predicate.getRightTable() == lastTableRight
                    && predicate.getType().equals(rs.getString(6))) {
                // predicate found
                return;
            }
        }

        Predicate predicate = ModelFactory.eINSTANCE.createPredicate();
        predicate.setNumber(rs.getInt(3));
        predicate.setLeftSide(rs.getString(9));
        predicate.setRightSide(rs.getString(12));
        predicate.setLeftTable(lastTableLeft);
        predicate.setRightTable(lastTableRight);
        predicate.setType(rs.getString(6));
        join.getPredicates().add(predicate);
    }

    /**
     * Turns numeric strings into a SQL in-list with a blank on each side so it can be glued
     * between keywords; e.g. "3" and " 7 " give " (3, 7) ". Each entry is trimmed and parsed with
     * Long.parseLong, so only a signed integer reaches the SQL, "007" becomes 7, and non-numeric
     * text throws NumberFormatException.
     */
    protected String createInlist(String[] queryNos) {
        StringBuffer inList = new StringBuffer();
        inList.append(" (");

        int i = 0;
        // The loop stops one short so the last element is written without a trailing comma by the
        // check below.
        for (; i < queryNos.length - 1; i++) {
            inList.append(Long.parseLong(queryNos[i].trim()));
            inList.append(", ");
        }

        if (i < queryNos.length) {
            inList.append(Long.parseLong(queryNos[i].trim()));
        }
        inList.append(") ");

        return inList.toString();
    }

    /**
     * Builds a quoted string in-list in the set's iteration order, doubling each single quote
     * inside a value, so S.N and O'K give " ('S.N', 'O''K') ". The final ", " is replaced by ") ".
     */
    protected String createInlist(Set<String> values) {
        StringBuffer inList = new StringBuffer();
        inList.append(" (");

        for (String val : values) {
            inList.append("'");
            inList.append(val == null ? null : val.replace("'", "''"));
            inList.append("', ");
        }

        // remove last , and append )
        inList.replace(inList.length() - 2, inList.length(), ") ");

        return inList.toString();
    }

    /**
     * Doubles embedded double quotes for use inside a delimited identifier; callers add the
     * surrounding quotes, and null passes through.
     */
    private static String escapeIdentifier(String identifier) {
        return identifier == null ? null : identifier.replace("\"", "\"\"");
    }

    /**
     * Keys queries by their decimal string, so the int 42 and the string "42" from a result set
     * name the same entry; a missing query is created and registered.
     */
    protected Query getQuery(Workload model, int number) {
        String key = Integer.toString(number);
        Query q = model.getQueries().get(key);
        if (q == null) {
            q = ModelFactory.eINSTANCE.createQuery();
            q.setNumber(key);
            model.getQueries().put(key, q);
        }
        return q;
    }

    /**
     * Block keys are query.block, e.g. 12 and 3 give "12.3"; a new block is linked to its Query,
     * created if needed, and stored in both the model's and the query's block maps under that key.
     */
    protected Block getBlock(Workload model, int queryNo, int blockNo) {

        String key = generateBlockKey(queryNo, blockNo);
        Block b = model.getBlocks().get(key);
        if (b == null) {
            b = ModelFactory.eINSTANCE.createBlock();
            b.setNumber(key);
            Query query = getQuery(model, queryNo);
            b.setQuery(query);
            model.getBlocks().put(key, b);
            query.getBlocks().put(key, b);
        }
        return b;
    }

    /**
     * With create false a missing table yields null, which callers must check; with create true
     * the table is created and stored under schema.name.
     */
    protected Table getTable(Workload model, String schema, String name, boolean create) {
        String key = generateTableKey(schema, name);

        Table t = model.getTables().get(key);
        if (t == null && create) {
            t = ModelFactory.eINSTANCE.createTable();
            t.setName(name);
            t.setSchema(schema);

            model.getTables().put(key, t);
        }
        return t;
    }

    /**
     * AQTs use the same schema.name key format as tables but a separate map; printAQTs relies on
     * this format because it matches the keys against rtrim(creator)||'.'||rtrim(name).
     */
    protected AQT getAQT(Workload model, String schema, String name) {
        String key = generateTableKey(schema, name);

        AQT a = model.getAQTs().get(key);
        if (a == null) {
            a = ModelFactory.eINSTANCE.createAQT();
            a.setName(name);
            a.setSchema(schema);

            model.getAQTs().put(key, a);
        }
        return a;
    }

    /**
     * Writes the report sections in this order; only printAQTs touches the database, which is why
     * this method declares SQLException.
     */
    public void print(Workload model, PrintStream out) throws SQLException {
        printQueries(model, out);
        printTables(model, out);
        printAQTs(model, out);
        printColumns(model, out);
        printSummary(model, out);
    }

    /**
     * Counts query categories and sums runtime statistics. sumSTAT_ELAP_ALL covers all queries;
     * the other sums cover only explained queries, those with numBlocks above 0. Fully offloadable
     * queries add their whole statistics; partly offloaded ones add statistics scaled by their
     * offloaded share, except elapsed time, which goes unscaled into its own sum. Each percentage
     * is printed only when its denominator is positive.
     */
    public void printSummary(Workload model, PrintStream out) {

        out.println("=========================================================");
        out.println("== Report Summary:                                     ==");
        out.println("=========================================================");

        out.println("Total number of workload queries:                " + model.getQueries().size());

        double sumSTAT_ELAP_ALL = 0.0;
        double sumSTAT_EROW_ALL = 0.0;
        double sumSTAT_EXEC_ALL = 0.0;
        double sumSTAT_PROW_ALL = 0.0;
        double sumSTAT_ELAP_EXPLAINED = 0.0;

        double sumSTAT_CPU_ALL = 0.0;

        double sumSTAT_EXEC_OFFLOADABLE = 0.0;
        double sumSTAT_EROW_OFFLOADABLE = 0.0;
        double sumSTAT_PROW_OFFLOADABLE = 0.0;
        double sumSTAT_ELAP_FULLY_OFFLOADED = 0.0;
        double sumSTAT_ELAP_PARTLY_OFFLOADED = 0.0;
        double sumSTAT_CPU_OFFLOADABLE = 0.0;

        int queriesWithAggregates = 0;
        int explainedQueries = 0;
        int explainedQueriesWithAggregates = 0;
        int queriesWithSingleBlock = 0;
        int queriesFullyOffloadable = 0;
        int queriesPartlyOffloadable = 0;
        int queriesWithoutOffloadedBlocks = 0;
        int queriesWithBlocksBelowThreshold = 0;
        int queriesAggregateAndOffload = 0;

        for (Iterator<Map.Entry<String, Query>> i = model.getQueries().iterator(); i.hasNext(); ) {
            Map.Entry<String, Query> q = i.next();
            Query query = q.getValue();

            sumSTAT_ELAP_ALL += query.getSTAT_ELAP();

            if (query.isAggregateQuery()) {
                queriesWithAggregates++;
            }

            if (query.getNumBlocks() > 0) {
                explainedQueries++;
                if (query.isAggregateQuery()) {
                    explainedQueriesWithAggregates++;
                }

                if (query.getNumBlocksBelowThreshold() > 0) {
                    queriesWithBlocksBelowThreshold++;
                }

                sumSTAT_EXEC_ALL += query.getSTAT_EXEC();
                sumSTAT_EROW_ALL += query.getSTAT_EROW();
                sumSTAT_PROW_ALL += query.getSTAT_PROW();
                sumSTAT_ELAP_EXPLAINED += query.getSTAT_ELAP();
                sumSTAT_CPU_ALL += query.getSTAT_CPU();

                // A single-block query has one block, or two blocks of which one is offloaded.
                if (query.getNumBlocks() == 1 || ((query.getNumBlocks() == 2) && (query.getNumOffloadedBlocks() == 1)))
                    queriesWithSingleBlock++;

                if (query.getNumOffloadedBlocks() > 0) {
                    queriesPartlyOffloadable++;
                    if (query.isAggregateQuery()) {
                        queriesAggregateAndOffload++;
                    }

                    // The extra one allows one block that is not offloaded; e.g. 3 blocks with 2
                    // offloaded give 2 + 1 >= 3 and count as fully offloadable.
                    if ((query.getNumOffloadedBlocks() + 1) >= query.getNumBlocks()) {
                        queriesFullyOffloadable++;
                        // sum up explain columns
                        sumSTAT_EXEC_OFFLOADABLE += query.getSTAT_EXEC();
                        sumSTAT_EROW_OFFLOADABLE += query.getSTAT_EROW();
                        sumSTAT_PROW_OFFLOADABLE += query.getSTAT_PROW();
                        sumSTAT_ELAP_FULLY_OFFLOADED += query.getSTAT_ELAP();
                        sumSTAT_CPU_OFFLOADABLE += query.getSTAT_CPU();
                    } else {
                        // calculate fraction of offloaded query block
                        double numBlocksToModify = (double) query.getNumOffloadedBlocks() / (double) query.getNumBlocks();
                        // sum up explain columns
                        sumSTAT_EXEC_OFFLOADABLE += query.getSTAT_EXEC() * numBlocksToModify;
                        sumSTAT_EROW_OFFLOADABLE += query.getSTAT_EROW() * numBlocksToModify;
                        sumSTAT_PROW_OFFLOADABLE += query.getSTAT_PROW() * numBlocksToModify;
                        sumSTAT_ELAP_PARTLY_OFFLOADED += query.getSTAT_ELAP();
                        sumSTAT_CPU_OFFLOADABLE += query.getSTAT_CPU() * numBlocksToModify;
                    }
                }
            }

            if (query.getNumOffloadedBlocks() == 0)
                queriesWithoutOffloadedBlocks++;
        }

        out.println("Sum STAT_ELAP for all workload queries           " + sumSTAT_ELAP_ALL + " seconds");
        out.println("Total number of queries with aggregate:          " + queriesWithAggregates);
        out.println("Total number of explained queries:               " + explainedQueries);
        out.println("Sum STAT_ELAP for all explained queries          " + sumSTAT_ELAP_EXPLAINED + " seconds");
        out.println("Total number of explained queries with aggregate " + explainedQueriesWithAggregates);
        out.println("Queries with only a single query block:          " + queriesWithSingleBlock);
        out.println("Queries with only offloadable query blocks:      " + queriesFullyOffloadable);
        out.println("Queries with one or more offloadable blocks:     " + queriesPartlyOffloadable);
        out.println("Queries with blocks with cost below threshold:   " + queriesWithBlocksBelowThreshold);
        out.println("Queries with offload and aggregate function:     " + queriesAggregateAndOffload);
        // e.g. 3 of 8 explained queries with offload print 38 %, since Math.round rounds 37.5 up.
        if (explainedQueries > 0)
            out.println("Percentage of explained queries with offload:    " + Math.round(((double) queriesPartlyOffloadable * 100.0) / (double) explainedQueries) + " %");

        if (sumSTAT_EXEC_ALL > 0.0)
            out.println("STAT_EXEC Percentage of offloadable queries:     " + Math.round((sumSTAT_EXEC_OFFLOADABLE * 100.0) / sumSTAT_EXEC_ALL) + " %");
        if (sumSTAT_EROW_ALL > 0.0)
            out.println("STAT_EROW Percentage of offloadable queries:     " + Math.round((sumSTAT_EROW_OFFLOADABLE * 100.0) / sumSTAT_EROW_ALL) + " %");
        if (sumSTAT_PROW_ALL > 0.0)
            out.println("STAT_PROW Percentage of offloadable queries:     " + Math.round((sumSTAT_PROW_OFFLOADABLE * 100.0) / sumSTAT_PROW_ALL) + " %");
        if (sumSTAT_ELAP_EXPLAINED > 0.0)
            out.println("STAT_ELAP Percentage of fully offloaded queries: " + Math.round((sumSTAT_ELAP_FULLY_OFFLOADED * 100.0) / sumSTAT_ELAP_EXPLAINED) + " %");
        if (sumSTAT_ELAP_EXPLAINED > 0.0)
            out.println("STAT_ELAP potential for partly offl. queries: " + Math.round((sumSTAT_ELAP_PARTLY_OFFLOADED * 100.0) / sumSTAT_ELAP_EXPLAINED) + " %");
        if (sumSTAT_CPU_ALL > 0.0)
            out.println("STAT_CPU  Percentage of offloadable queries:     " + Math.round((sumSTAT_CPU_OFFLOADABLE * 100.0) / sumSTAT_CPU_ALL) + " %");
    }

    /**
     * For each query prints block count, aggregate flag, statistics, referenced tables, the
     * DSN_QUERYINFO_TABLE text when present and the statement text; offload counts are printed
     * only for queries with blocks.
     */
    public void printQueries(Workload model, PrintStream out) {
        out.println("=================================");
        out.println("== Query Details:              ==");
        out.println("=================================");

        for (Iterator<Map.Entry<String, Query>> i = model.getQueries().iterator(); i.hasNext(); ) {
            Map.Entry<String, Query> q = i.next();
            Query query = q.getValue();

            out.print("Query ");
            out.print(query.getNumber());

            if (query.getNumBlocks() > 0) {
                out.print(" has ");
                out.print(query.getNumBlocks());
                out.print(" blocks ");
            } else {
                out.print(" has NO BLOCKS IN EXPLAIN TABLES ");
            }

            if (query.isAggregateQuery())
                out.print("and contains an aggregate function.\n");
            else
                out.print("and contains NO aggregate function.\n");

            out.println("STAT_EXEC: " + query.getSTAT_EXEC() + " STAT_EROW: " + query.getSTAT_EROW() + " STAT_PROW: " + query.getSTAT_PROW() + " STAT_ELAP: " + query.getSTAT_ELAP() + " STAT_CPU: " + query.getSTAT_CPU());

            if (query.getNumBlocks() > 0) {
                if (query.getNumOffloadedBlocks() > 0) {
                    out.print(" has ");
                    out.print(query.getNumOffloadedBlocks());
                    out.print(" offloadable blocks.\n");
                } else
                    out.print(" has NO OFFLOADED BLOCKS IN EXPLAIN TABLES.\n");
            }

            out.print("Referenced tables:\n");
            // The tables pass through a HashSet so each is printed once, which leaves their order
            // unspecified.
            HashSet<Table> printed = new HashSet<Table>();
            for (Table table : query.getTables()) {
                printed.add(table);
            }

            for (Table table : printed) {
                out.print("\t\"" + table.getSchema() + "\".\"" + table.getName() + "\" CARDF " + table.getCardinality() + "\n");
            }

            String explain = query.getExplainText();
            if (explain != null && !explain.equals("")) {
                out.print("Offload details (DSN_QUERYINFO_TABLE):\n");
                out.print(explain);
            }

            out.print("Statement text:\n\t");
            out.print(query.getText());
            out.print("\n\n");
        }
    }

    /**
     * For each table prints its key, its cardinality, the numbers of queries whose blocks
     * reference it, and then every join it takes part in on either side through printJoin.
     */
    public void printTables(Workload model, PrintStream out) {
        out.println("=================================");
        out.println("== Table Details:              ==");
        out.println("=================================");

        for (Iterator<Map.Entry<String, Table>> i = model.getTables().iterator(); i.hasNext(); ) {
            Map.Entry<String, Table> t = i.next();
            Table table = t.getValue();

            out.print("Table " + t.getKey() + " CARDF = " + table.getCardinality() + " referenced by queries: ");

            String lastQuery = null;
            for (Block block : table.getBlocks()) {
                String blockQueryNumber = block.getQuery().getNumber();
                // Only consecutive repeats are suppressed, so a query whose blocks are not
                // adjacent in the list is printed again.
                if (lastQuery != blockQueryNumber) {
                    out.print(blockQueryNumber + " ");
                    lastQuery = blockQueryNumber;
                }
            }

            out.println();
            for (Join join : table.getJoinsLeft()) {
                printJoin(join, out);
            }

            for (Join join : table.getJoinsRight()) {
                printJoin(join, out);
            }
        }
    }

    public void printColumns(Workload model, PrintStream out) {
        out.println("=================================");
        out.println("== Referenced Columns:         ==");
        out.println("=================================");

        for (String column : model.getColumns()) {
            out.println("\t" + column);
        }
    }

    /**
     * Prints, for each recorded AQT, a DROP TABLE line followed by its view text from
     * SYSIBM.SYSVIEWS. Rows arrive ordered by creator, name and SEQNO; text pieces are
     * concatenated and printed when the next view begins and after the last row. With no AQT
     * recorded nothing is printed, which also keeps createInlist away from an empty set.
     */
    public void printAQTs(Workload model, PrintStream out) throws SQLException {
        if (model.getAQTs().size() > 0) {
            out.println("=================================");
            out.println("== AQT Details:                ==");
            out.println("=================================");

            String aqtList = createInlist(model.getAQTs().keySet());
            Statement stmt = null;
            ResultSet rs = null;
            try {
                stmt = connection.createStatement();

                // Load the view definitions of the AQTs
                String viewsSQL = "select creator, name, seqno, text from sysibm.sysviews where rtrim(creator)||'.'||rtrim(name) in " + aqtList + " order by creator, name, seqno";
                System.out.println(viewsSQL);

                // Starting at Integer.MAX_VALUE makes the first row count as a new view. A
                // sequence number not greater than the previous one marks the next view: seqnos 1,
                // 2, 1 flush the first view at the third row.
                int seqno = Integer.MAX_VALUE;
                String creator = "";
                String name = "";
                String aqt = "";
                rs = stmt.executeQuery(viewsSQL);
                while (rs.next()) {
                    int newSeqno = rs.getInt(3);
                    // start new view
                    if (newSeqno <= seqno) {
                        // The flush still uses the previous view's creator and name, because they
                        // are overwritten only after it.
                        if (!aqt.isEmpty()) {
                            out.println("--AQT \"" + creator + "\".\"" + name + "\":\n\tDROP TABLE " + "\"" + creator + "\".\"" + name + "\";\n\t " + aqt + ";");
                            aqt = "";
                        }
                    }

                    seqno = newSeqno;
                    creator = rs.getString(1);
                    name = rs.getString(2);
                    String buf = rs.getString(4);
                    // Null text pieces are skipped; a view whose pieces are all null leaves aqt
                    // empty and is not printed.
                    if (buf != null) {
                        aqt += buf;
                    }
                }
                // output last view
                if (!aqt.isEmpty()) {
                    out.println("--AQT \"" + creator + "\".\"" + name + "\":\n\tDROP TABLE " + "\"" + creator + "\".\"" + name + "\";\n\t " + aqt + ";");
                }
            } finally {
                if (stmt != null) {
                    stmt.close();
                }
            }
        }
    }

    /**
     * Prints the join type, the query numbers referencing it, which sides have unique indexes, and
     * a SELECT sketch with the left table as T1 and the right as T2. A join with no index on
     * either side gets a warning line. Predicates are joined with AND, and one whose type is not
     * EQUAL is printed as an error line.
     */
    public void printJoin(Join join, PrintStream out) {
        out.println(" Join type: " + join.getType());

        out.print(" Referenced by queries: ");
        String lastQuery = null;
        // The same consecutive-only suppression as in printTables.
        for (Block block : join.getBlocks()) {
            String blockQueryNumber = block.getQuery().getNumber();
            if (lastQuery != blockQueryNumber) {
                out.print(blockQueryNumber + " ");
                lastQuery = blockQueryNumber;
            }
        }
        out.println("");

        // check if unique indexes were detected for this join
        // if no unique index was found this is a n:m join
        if (join.getLeftTableIndex() == null && join.getRightTableIndex() == null) {
            out.println("\tWARNING: n:m join without unique index");
        } else {
            if (join.getLeftTableIndex() != null) {
                out.println("\tUnique index " + join.getLeftTableIndex().getName() + " on " + join.getLeftTable().getSchema() + "." + join.getLeftTable().getName());
            }
            if (join.getRightTableIndex() != null) {
                out.println("\tUnique index " + join.getRightTableIndex().getName() + " on " + join.getRightTable().getSchema() + "." + join.getRightTable().getName());
            }
        }

        out.println("\tSELECT ... FROM " + join.getLeftTable().getSchema() + "." + join.getLeftTable().getName() + " T1, " + join.getRightTable().getSchema() + "." + join.getRightTable().getName() + " T2 WHERE");
        int i = 0;
        for (Predicate predicate : join.getPredicates()) {
            if (i != 0)
                out.println(" AND");
            if (predicate.getType().equals("EQUAL"))
                out.print("\t\tT1." + predicate.getLeftSide() + " = T2." + predicate.getRightSide());
            else {
                out.print("\t\tError: Invalid join predicate:" + "\t\tT1." + predicate.getLeftSide() + " " + predicate.getType() + " T2." + predicate.getRightSide());
            }
            i++;
        }
        out.println();
    }

    /**
     * Returns the names of workloads with at least one statement instance in the explain history.
     * Any SQLException, for example when the DB2OSC tables do not exist, is swallowed and yields
     * an empty array.
     */
    public String[] getWorkloads(String schema) throws SQLException {

        ArrayList<String> workloadNames = new ArrayList<String>();
        Statement stmt = null;
        ResultSet rs = null;

        try {
            stmt = connection.createStatement();
            // Load the names of the workloads that have explained statements
            rs = stmt.executeQuery("SELECT distinct NAME FROM DB2OSC.DSN_WCC_WORKLOADS W, " + "DB2OSC.DSN_WCC_EP_HISTORY B, " + "DB2OSC.DSN_WCC_STMT_INSTS C " + "WHERE W.wlid = C.wlid AND B.INSTID = C.INSTID");

            while (rs.next()) {
                workloadNames.add(rs.getString(1));
            }
        } catch (SQLException e) {
            // ignore
        } finally {
            if (stmt != null)
                stmt.close();
        }

        String[] retval = new String[workloadNames.size()];
        retval = workloadNames.toArray(retval);
        return retval;
    }

    /**
     * Returns the QUERYNO values in the schema's DSN_STRUCT_TABLE whose EXPLAIN_TIME matches the
     * history of an instance of the named workload. The name is bound as a parameter, while the
     * schema is spliced in quoted and escaped, since identifiers cannot be bound.
     */
    public String[] getExplainedQueriesForWorkload(String schema, String workload) throws SQLException {

        ArrayList<String> queryNos = new ArrayList<String>();
        PreparedStatement stmt = null;
        ResultSet rs = null;

        try {
            // Load the explained query numbers for the chosen workload
            stmt = connection.prepareStatement("SELECT distinct queryno FROM DB2OSC.DSN_WCC_WORKLOADS W, " + "DB2OSC.DSN_WCC_EP_HISTORY B, " + "DB2OSC.DSN_WCC_STMT_INSTS C, \"" + escapeIdentifier(schema) + "\".DSN_STRUCT_TABLE D " + "WHERE W.wlid = C.wlid AND B.INSTID = C.INSTID and B.EXPLAIN_TIME = D.EXPLAIN_TIME and w.name = ? order by queryno");
            stmt.setString(1, workload);
            rs = stmt.executeQuery();

            while (rs.next()) {
                queryNos.add(rs.getString(1));
            }
        } finally {
            if (stmt != null)
                stmt.close();
        }

        String[] retval = new String[queryNos.size()];
        retval = queryNos.toArray(retval);
        return retval;
    }

    /**
     * Returns each statement instance id of the named workload in ascending order, whether
     * explained or not.
     */
    public String[] getAllQueriesForWorkload(String schema, String workload) throws SQLException {

        ArrayList<String> queryNos = new ArrayList<String>();
        PreparedStatement stmt = null;
        ResultSet rs = null;

        try {
            // Load all statement instances of the chosen workload
            stmt = connection.prepareStatement("SELECT distinct instid FROM DB2OSC.DSN_WCC_WORKLOADS W, " + "DB2OSC.DSN_WCC_STMT_INSTS C " + "WHERE W.wlid = C.wlid  and w.name = ? order by instid");
            stmt.setString(1, workload);
            rs = stmt.executeQuery();

            while (rs.next()) {
                queryNos.add(rs.getString(1));
            }
        } finally {
            if (stmt != null)
                stmt.close();
        }

        String[] retval = new String[queryNos.size()];
        retval = queryNos.toArray(retval);
        return retval;
    }

    /**
     * Builds schema.name, e.g. S and T give "S.T"; a null part gives a null key.
     */
    public static String generateTableKey(String schema, String name) {
        if (schema == null || name == null)
            return null;
        else
            return schema + "." + name;
    }

    /**
     * Negative numbers yield a null key; otherwise the String overload gives the same key as for
     * the equal decimal strings.
     */
    public static String generateBlockKey(int queryNo, int blockNo) {
        if (queryNo < 0 || blockNo < 0)
            return null;
        else
            return generateBlockKey(String.valueOf(queryNo), String.valueOf(blockNo));
    }

    public static String generateBlockKey(String queryNo, String blockNo) {
        if (queryNo == null || blockNo == null)
            return null;
        else
            return queryNo + "." + blockNo;
    }

    /**
     * Removes tables that are alone in none of their blocks and have no joins. Candidates are
     * first gathered into a separate map, so the model's table map is not modified while it is
     * iterated.
     */
    public void pruneTables(String[] queryNos, String explainSchema, Workload model) {
        // a table is removed if it is never the only table in a query block
        // and takes part in no join

        HashMap<String, Table> tablesToRemove = new HashMap<String, Table>();

        // compile list of tables to be removed
        for (Iterator<Map.Entry<String, Table>> i = model.getTables().iterator(); i.hasNext(); ) {
            Map.Entry<String, Table> entry = i.next();
            Table table = entry.getValue();
            String key = entry.getKey();

            boolean onlyTableInBlock = false;
            // A table alone in at least one block is kept, even without joins.
            for (Block block : table.getBlocks()) {
                if (block.getTables().size() == 1)
                    onlyTableInBlock = true;
            }

            if (!onlyTableInBlock && table.getJoinsLeft().size() <= 0 && table.getJoinsRight().size() <= 0) {
                tablesToRemove.put(key, table);
            }
        }

        // remove tables
        System.out.println("Removing tables from the workload:");
        for (HashMap.Entry<String, Table> entry : tablesToRemove.entrySet()) {
            Table table = entry.getValue();
            // Iterates over a copy because the table's block list is changed inside the loop; a
            // block whose table list is empty at that point is removed from the model's and its
            // query's block maps by key.
            for (Block block : new ArrayList<Block>(table.getBlocks())) {
                table.getBlocks().remove(block);
                if (block.getTables().size() == 0) {
                    model.getBlocks().removeKey(block.getNumber());

                    block.getQuery().getBlocks().removeKey(block.getNumber());
                }
            }

            // A copy again, so removing the table from each query's table list cannot disturb this
            // iteration.
            for (Query query : new ArrayList<Query>(table.getQueries())) {
                query.getTables().remove(table);
            }

            String key = entry.getKey();

            // The counts are printed after the removals above, so they show what the table's own
            // lists still hold.
            System.out.println("\tRemoving table: " + key + " which still has " + table.getQueries().size() + " queries and " + table.getBlocks().size() + " blocks.");
            model.getTables().removeKey(entry.getKey());
        }
    }
}
