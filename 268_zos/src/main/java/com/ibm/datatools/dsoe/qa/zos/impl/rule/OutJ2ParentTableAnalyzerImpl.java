/*
 * Finds pairs of base tables in one query where a catalog referential constraint links a table
 * reached by an inner join or no join (dependent) to a table on the inner side of a left outer
 * join (parent), and every constraint column pair is joined by a predicate between the two, and
 * emits one rule warning per such pair. analyze groups explain query blocks by their parse-tree
 * subquery, sorts each group's table references by join type, and passes every new pair to
 * generateWarning. That method reads constraint columns through getDependentColumns and getColumn,
 * checks them against getJoinPredicate, and locates the warning with getLineNumbers and the
 * recursive getTabRef.
 */
package com.ibm.datatools.dsoe.qa.zos.impl.rule;

import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAUnsupportedDB2VersionException;
import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.QueryAdvisorStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinType;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSUnSupportedDB2Exception;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSMessageID;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningsImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Rule analyzer with one public entry point, analyze; the private helpers below read inherited
 * fields (qrInfoImpl, connection, rule) and are reached only through analyze after its call to
 * prepare.
 */
public class OutJ2ParentTableAnalyzerImpl extends AbstractRuleAnalyzerImpl {

    {
        // Instance initializer sets the inherited CLASS_NAME, which every trace call in this class
        // passes as its class label.
        CLASS_NAME = OutJ2ParentTableAnalyzerImpl.class.getName();
    }

    /**
     * Returns an empty list when conn is null, when the query type is PRUNED, when the annotation
     * layer reports an unsupported DB2 version, or when there is no query block mapping; otherwise
     * each warning comes from generateWarning for a pair of table numbers not warned before.
     * Catalog failures surface as OSCSQLException from getDependentColumns, and the parse-tree and
     * explain exceptions declared by the helpers propagate unchanged.
     */
    @Override
    public QueryRewriteZOSWarnings analyze(Connection conn, ExplainInfo explainInfo,
            ParseInfo parseInfo, AnnotateInfoImpl queryAnnotationInfoImpl,
            QueryRewriteZOSAnalysisInfoImpl qrAnalysisInfoImpl)
            throws QueryRewriteZOSUnSupportedDB2Exception,
            QueryRewriteZOSExplainInfoMissingException,
            QueryRewriteZOSParseTreeInfoMissingException, OSCSQLException {
        final String METHOD_NAME = "analyze(Connection,ExplainInfo,ParseInfo,QueryAnnotationInfo,QueryRewriteAnalysisInfoImpl)";
        // The one list returned on every path; it starts empty and is filled only in the pair loop
        // below.
        QueryRewriteZOSWarningsImpl warnings = new QueryRewriteZOSWarningsImpl();

        // Without a connection nothing is analyzed: the method returns before prepare runs or any
        // explain or parse data is read, so the constraint lookup is never attempted.
        if (conn == null) {
            if (QRTraceLogger.isTraceEnabled()) {
                QRTraceLogger
                        .traceEntry(CLASS_NAME, METHOD_NAME, "Starts outer join to parent table analysis");

                QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "No connection. Empty warning list returned.");

                QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                        "End outer join to parent table analysis");
            }

            return warnings;
        } else {
            if (QRTraceLogger.isTraceEnabled()) {
                QRTraceLogger
                        .traceEntry(
                                CLASS_NAME,
                                METHOD_NAME,
                                (new StringBuilder())
                                        .append("Starts outer join to parent table analysis by ExplainInfo began at ")
                                        .append(explainInfo.getBeginTime()).append(" with query no.").append(explainInfo.getNo())
                                        .append(" and ParseInfo began at ").append(parseInfo.getBeginTime())
                                        .append(" with explain timestamp ")
                                        .append(explainInfo.getQuery().getExplainTime()).toString());
            }
        }

        if (QRTraceLogger.isTraceEnabled()) {
            QRTraceLogger
                    .traceEntry(
                            CLASS_NAME,
                            METHOD_NAME,
                            (new StringBuilder())
                                    .append("Starts outer join to parent table analysis by ExplainInfo began at ")
                                    .append(explainInfo.getBeginTime()).append(" with query no.").append(explainInfo.getNo())
                                    .append(" and ParseInfo began at ").append(parseInfo.getBeginTime())
                                    .append(" with explain timestamp ")
                                    .append(explainInfo.getQuery().getExplainTime()).toString());
        }

        // prepare receives all five inputs before anything reads this.explainInfo, this.parseInfo,
        // qrInfoImpl, connection or rule in this method or in the helpers it calls.
        prepare(conn, explainInfo, parseInfo, queryAnnotationInfoImpl, qrAnalysisInfoImpl);

        // For a PRUNED query the whole analysis is skipped and the still empty list falls through
        // to the closing traces and the return.
        if (explainInfo.getQuery().getType() != QueryType.PRUNED) {

            this.parseInfo.getStatement();

            // get query block mapping from analysis info
            try {
                // Called before the query block mapping is read from qrInfoImpl; an unsupported
                // DB2 version reported by the annotation layer ends the analysis with no warnings
                // rather than an exception.
                this.getQBlockPredMapping();
            } catch (QAUnsupportedDB2VersionException usve) {

                QRTraceLogger.traceException(usve, CLASS_NAME, METHOD_NAME,
                        "not supported DB2 version is found by Query Annotation");

                if (QRTraceLogger.isTraceEnabled()) {
                    QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                            "Returns no warning for internal error occurs");
                }

                return warnings;
            }

            // The mapping relates explain query blocks to parse-tree subqueries in both
            // directions; every later step, including getTabRef, depends on it.
            QueryBlockMapping qbMap = qrInfoImpl.getQueryBlockMapping();
            // A missing mapping means no block can be related to SQL text, so the empty list is
            // returned.
            if (qbMap == null) {
                QRTraceLogger
                        .traceExit(CLASS_NAME, METHOD_NAME,
                                "Returns no warning by outer join to parent table analysis without query block mapping");
                return warnings;
            }

            // Walks every query block of the explained query to build the groups used by the
            // second phase.
            QueryBlockIterator qbItr = this.explainInfo.getQuery().getQueryBlocks()
                    .iterator();

            // Raw map from a parse-tree Subquery to a LinkedList of the explain QueryBlocks that
            // resolve to it; keys are compared by Subquery's equals and hashCode, and values must
            // be cast back on read.
            HashMap subqQBMap = new HashMap();
            while (qbItr.hasNext()) {
                QueryBlock qBlock = qbItr.next();

                // get the matching subquery for each query block
                Subquery matchingSubq = qbMap.getSubqueryInQueryModel(qBlock);
                if (matchingSubq == null) {
                    matchingSubq = qbMap.getSubqueryBelongTo(qBlock);
                }
                if (matchingSubq != null) {
                    if (QRTraceLogger.isTraceEnabled()) {
                        QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, (new StringBuilder())
                                .append("get matching subquery no.").append(matchingSubq.getQBNO())
                                .append(" for query block no.").append(qBlock.getNo()).toString());
                    }
                } else {
                    // Blocks with no subquery contribute no plans or predicates to any group.
                    continue;
                }

                // get matching query block
                // allocate query blocks in one matching subquery
                QueryBlock matchingQB = qbMap.getQueryBlockInExplainTable(matchingSubq);
                if (matchingQB == null) {
                    matchingQB = qbMap.getQueryBlockMergedTo(matchingSubq);
                }

                // Maps the representative block back to a subquery so every block that resolves to
                // the same representative shares one key. Example: if blocks 2 and 3 both resolve
                // to block 2, whose subquery is S, both are filed under S.
                matchingSubq = qbMap.getSubqueryInQueryModel(matchingQB);
                // Either lookup failing drops this block from the grouping.
                if (matchingSubq == null || matchingQB == null) {
                    continue;
                } else {
                    if (QRTraceLogger.isTraceEnabled()) {
                        QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, (new StringBuilder())
                                .append("get matching query block no.").append(matchingQB.getNo())
                                .append(" for subquery no.").append(matchingSubq.getQBNO()).toString());
                    }
                }

                // A later block for an existing key is appended; the put stores the same list
                // object that was just changed in place.
                if (subqQBMap.containsKey(matchingSubq)) {
                    LinkedList qbList = (LinkedList) subqQBMap.get(matchingSubq);
                    qbList.add(qBlock);

                    subqQBMap.put(matchingSubq, qbList);
                    if (QRTraceLogger.isTraceEnabled()) {
                        QRTraceLogger.traceInfo(
                                CLASS_NAME,
                                METHOD_NAME,
                                (new StringBuilder())
                                        .append("put a query block no.")
                                        .append(qBlock.getNo())
                                        .append(" for a matching subquery no.")
                                        .append(matchingSubq.getQBNO()).append(" which is already in the map")
                                        .toString());
                    }

                } else {
                    // First block for this subquery starts a new one-element list.
                    LinkedList qbList = new LinkedList();
                    qbList.add(qBlock);
                    subqQBMap.put(matchingSubq, qbList);
                    if (QRTraceLogger.isTraceEnabled()) {
                        QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, (new StringBuilder())
                                .append("put a new subquery no.").append(matchingSubq.getQBNO())
                                .append(" and matching query block no.").append(qBlock.getNo()).toString());
                    }
                }

            }

            // Second phase over the groups; HashMap key order is unspecified, so the order
            // warnings are added, and which group first claims a table-number pair, follows hash
            // order.
            Iterator keySubqItr = subqQBMap.keySet().iterator();
            // Holds TableRef[2] elements {inner-or-no-join ref, outer-join ref} for every pair
            // that already produced a warning, across all groups, so each table-number pair is
            // warned at most once per analysis.
            LinkedList tabRefPairList = new LinkedList();
            // A do-while(true) with a break at the top behaves as while(hasNext()).
            do {
                if (!keySubqItr.hasNext()) {
                    break;
                }
                Subquery matchingSubq = (Subquery) keySubqItr.next();
                LinkedList qbList = (LinkedList) subqQBMap.get(matchingSubq);
                // All blocks of the group go to the helpers together, so plans, predicates and
                // line numbers are gathered from every block of one subquery.
                QueryBlock qbs[] = new QueryBlock[qbList.size()];
                qbs = (QueryBlock[]) qbList.toArray(qbs);

                // left side
                LinkedList lojTabRefList = new LinkedList();
                // Table references whose plan has join type INNER_OR_NOJOIN; plans with any other
                // join type land in neither list.
                LinkedList otherTabRefList = new LinkedList();

                // Scans the plans of every block in the group.
                for (int i = 0; i < qbs.length; i++) {
                    PlanIterator planItr = qbs[i].getPlans()
                            .iterator();
                    do {
                        if (!planItr.hasNext()) {
                            break;
                        }
                        Plan plan = planItr.next();
                        // Plans without a table reference are skipped.
                        if (plan.getTableRef() != null) {
                            TableRef tableRef = plan.getTableRef();
                            if (tableRef != null) {
                                Table table = tableRef.getTable();
                                // Only table references whose table is of type TABLE are kept; a
                                // continue inside this do-while jumps to the constant true
                                // condition, so the loop simply moves on to the next plan.
                                if (table == null || table.getType() != TableType.TABLE) {
                                    continue;
                                }
                                // contains relies on TableRef.equals to keep each reference once
                                // per list; each list is deduplicated separately, so a reference
                                // seen under both join types can end up in both.
                                if (plan.getJoinType() == JoinType.LEFT_OUT_JOIN
                                        && !lojTabRefList.contains(tableRef)) {
                                    lojTabRefList.add(tableRef);
                                    if (QRTraceLogger.isTraceEnabled()) {
                                        QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                                (new StringBuilder())
                                                        .append("get base table ")
                                                        .append(table.getCreator()).append(".")
                                                        .append(table.getName())
                                                        .append(" in the inner side of an outer join")
                                                        .toString());
                                    }
                                } else if (plan.getJoinType() == JoinType.INNER_OR_NOJOIN
                                        && !otherTabRefList.contains(tableRef)) {
                                    otherTabRefList.add(tableRef);
                                    if (QRTraceLogger.isTraceEnabled()) {
                                        QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, (new StringBuilder()).append("get base table ")
                                                .append(table.getCreator()).append(".")
                                                .append(table.getName())
                                                .append(" in the inner join or no join").toString());
                                    }
                                }
                            }
                        }
                    } while (true);
                }

                // A group with no outer-join inner table cannot yield a pair and produces no
                // warning.
                if (lojTabRefList.isEmpty()) {
                    continue;
                }
                // ltRefs supplies the first table of each pair (checked as dependent), rtRefs the
                // second (checked as parent).
                TableRef ltRefs[] = new TableRef[otherTabRefList.size()];
                ltRefs = (TableRef[]) otherTabRefList.toArray(ltRefs);
                TableRef rtRefs[] = new TableRef[lojTabRefList.size()];
                rtRefs = (TableRef[]) lojTabRefList.toArray(rtRefs);

                // Tries the full cross product. Example: ltRefs with table numbers 1 and 2 and
                // rtRefs with number 3 give the pairs (1,3) and (2,3).
                for (int l = 0; l < ltRefs.length; l++) {
                    for (int r = 0; r < rtRefs.length; r++) {
                        // The search restarts from the front of the shared list for each pair and
                        // matches table numbers in order, so a recorded (1,3) does not block
                        // (3,1).
                        ListIterator tabRefPairItr = tabRefPairList.listIterator();
                        boolean found = false;
                        do {
                            // Stops at the end of the list or right after the first match.
                            if (!tabRefPairItr.hasNext() || found) {
                                break;
                            }
                            TableRef tabRefPair[] = (TableRef[]) tabRefPairItr.next();
                            if (tabRefPair[0].getTabNo() == ltRefs[l].getTabNo()
                                    && tabRefPair[1].getTabNo() == rtRefs[r].getTabNo()) {
                                found = true;
                                QRTraceLogger.traceInfo(
                                        CLASS_NAME,
                                        METHOD_NAME,
                                        (new StringBuilder())
                                                .append("a warning is already generated for table reference no.")
                                                .append(tabRefPair[0].getTabNo()).append(" and table reference no.")
                                                .append(tabRefPair[1].getTabNo()).toString());
                            }
                        } while (true);
                        // A pair warned earlier, possibly from another group with the same table
                        // numbers, is not checked again.
                        if (found) {
                            continue;
                        }
                        // generateWarning returns null when the pair does not qualify; only pairs
                        // that got a warning are recorded, so a pair rejected here can still be
                        // tried in a later group.
                        QueryRewriteZOSWarningImpl warning = generateWarning(qbs, matchingSubq,
                                ltRefs[l], rtRefs[r]);
                        if (warning != null) {
                            TableRef tabRefPair[] = new TableRef[2];
                            tabRefPair[0] = ltRefs[l];
                            tabRefPair[1] = rtRefs[r];
                            tabRefPairList.add(tabRefPair);
                            warnings.add(warning);
                        }
                    }

                }
            } while (true);
        }

        // Closing traces run on every path that reaches this point, including the PRUNED case with
        // an empty list.
        if (QRTraceLogger.isTraceEnabled()) {
            QRTraceLogger
                    .traceInfo(
                            CLASS_NAME,
                            METHOD_NAME,
                            (new StringBuilder())
                                    .append(warnings.size())
                                    .append(" warnings are generated by outer join to parent table analysis successfully")
                                    .toString());
        }
        if (QRTraceLogger.isTraceEnabled()) {
            QRTraceLogger
                    .traceExit(
                            CLASS_NAME,
                            METHOD_NAME,
                            (new StringBuilder())
                                    .append("Finishes  outer join to parent table  analysis by ExplainInfo began at ")
                                    .append(explainInfo.getBeginTime()).append(" with query no.").append(explainInfo.getNo())
                                    .append(" and ParseInfo began at ").append(parseInfo.getBeginTime())
                                    .append(" with explain timestamp ")
                                    .append(explainInfo.getQuery().getExplainTime()).toString());
        }

        if (QRTraceLogger.isTraceEnabled()) {
            QRTraceLogger
                    .traceExit(
                            CLASS_NAME,
                            METHOD_NAME,
                            (new StringBuilder())
                                    .append("Finishes outer join to parent table analysis by ExplainInfo began at ")
                                    .append(explainInfo.getBeginTime()).append(" with query no.").append(explainInfo.getNo())
                                    .append(" and ParseInfo began at ").append(parseInfo.getBeginTime())
                                    .append(" with explain timestamp ")
                                    .append(explainInfo.getQuery().getExplainTime()).toString());
        }

        // The list may be empty; warnings appear in the order their pairs were accepted.
        return warnings;

    }

    /**
     * Returns one row per constraint column pair where t1 is the dependent table and t2 the
     * parent, each row holding {t1 column, t2 column}; returns a zero-length array when there is
     * none. Database failures are reported as OSCSQLException, and the executor is released in
     * every case once obtained.
     */
    private Column[][] getDependentColumns(Table t1, Table t2) throws OSCSQLException {

        final String METHOD_NAME = "getDependentColumns(Table,Table)";
        if (QRTraceLogger.isTraceEnabled()) {
            QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    (new StringBuilder())
                            .append("Starts to find referetial constraint columns between table ")
                            .append(t1.getCreator()).append(".").append(t1.getName())
                            .append(" and table ").append(t2.getCreator()).append(".")
                            .append(t2.getName()).toString());
        }

        // This text appears in the exception traces; it joins the catalog relationship, foreign
        // key, index and key tables so that each foreign key column is paired with the parent key
        // column at the same COLSEQ, using either the index named in the relationship or an index
        // with UNIQUERULE 'P'.
        String sql = "SELECT R.CREATOR AS DCREATOR, R.TBNAME AS DTBNAME, F.COLNO AS DCOLNO,  R.REFTBCREATOR AS PCREATOR, R.REFTBNAME AS PTBNAME, K.COLNO AS PCOLNO   FROM SYSIBM.SYSRELS R, SYSIBM.SYSFOREIGNKEYS F, SYSIBM.SYSINDEXES I, SYSIBM.SYSKEYS K   WHERE R.CREATOR = F.CREATOR AND R.TBNAME = F.TBNAME   AND R.RELNAME = F.RELNAME AND I.TBCREATOR = R.REFTBCREATOR   AND I.TBNAME = R.REFTBNAME AND I.CREATOR = K.IXCREATOR   AND I.NAME = K.IXNAME AND F.COLSEQ = K.COLSEQ   AND ( (R.IXOWNER = I.CREATOR AND R.IXNAME = I.NAME)    OR (R.IXNAME='' AND I.UNIQUERULE = 'P') )   AND ( (R.CREATOR = ? AND R.TBNAME = ? AND R.REFTBCREATOR = ? AND R.REFTBNAME = ?)   OR (R.CREATOR = ? AND R.TBNAME = ? AND R.REFTBCREATOR = ? AND R.REFTBNAME = ?) );";

        // Four VARCHAR parameters bound in order: t1 creator, t1 name, t2 creator, t2 name.
        ParaType paraTypes[] = {
                ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR
        };
        Object paras[] = {
                t1.getCreator(), t1.getName(), t2.getCreator(), t2.getName()
        };
        StaticSQLExecutor sqlExec = null;
        try {
            // The executor is created on this.connection through the factory and handed back in
            // the finally block whether the lookup succeeds or fails.
            sqlExec = SQLExecutorFactory.newStaticSQLExecutor(this.connection,
                    QueryAdvisorStaticSQLExecutorImpl.class.getName());
            // Collects int[2] pairs {parent column number, dependent column number} for rows that
            // qualify.
            LinkedList colPairList = new LinkedList();
            // Runs statement number 1 of the static executor with the four parameters above.
            ResultSet rs = sqlExec.executeQuery(1, paraTypes, paras);
            while (rs.next()) {
                // Names are trimmed so the equals comparisons with the names of t1 and t2 below
                // are not defeated by trailing blanks.
                String depTbCreator = rs.getString("DCREATOR").trim();
                String depTbName = rs.getString("DTBNAME").trim();
                String parTbCreator = rs.getString("PCREATOR").trim();
                String parTbName = rs.getString("PTBNAME").trim();
                int depColNo = rs.getInt("DCOLNO");
                int parColNo = rs.getInt("PCOLNO");

                if (QRTraceLogger.isTraceEnabled()) {
                    QRTraceLogger
                            .traceInfo(
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    (new StringBuilder())
                                            .append("get referential constraint between column no.")
                                            .append(depColNo).append(" in dependent table ")
                                            .append(depTbCreator).append(".").append(depTbName)
                                            .append(" and column no.").append(parColNo)
                                            .append(" in parent table ").append(parTbCreator)
                                            .append(".").append(parTbName).toString());
                }
                // The pair stays {0,0} unless the row has t1 as dependent and t2 as parent.
                // Example: dependent t1 column 4 with parent t2 column 1 gives {1,4} and is kept;
                // a row with t2 as dependent stays {0,0}.
                int colNoPair[] = new int[2];
                if (depTbCreator.equals(t1.getCreator()) && depTbName.equals(t1.getName())
                        && parTbCreator.equals(t2.getCreator())
                        && parTbName.equals(t2.getName())) {
                    colNoPair[0] = parColNo;
                    colNoPair[1] = depColNo;
                }
                // Dropping pairs with a zero entry keeps only rows in the t1-dependent, t2-parent
                // direction.
                if (colNoPair[0] > 0 && colNoPair[1] > 0) {
                    colPairList.add(colNoPair);
                    if (QRTraceLogger.isTraceEnabled()) {
                        QRTraceLogger
                                .traceInfo(
                                        CLASS_NAME,
                                        METHOD_NAME,
                                        (new StringBuilder())
                                                .append("get referential constraint between column no.")
                                                .append(colNoPair[0]).append(" in table ")
                                                .append(t1.getCreator()).append(".")
                                                .append(t1.getName()).append(" and column no.")
                                                .append(colNoPair[1]).append(" in table ")
                                                .append(t2.getCreator()).append(".")
                                                .append(t2.getName()).toString());
                    }

                }
            }
            // The result set is closed after the last row and before the column objects are looked
            // up.
            rs.close();
            // A zero-length result lets callers test riCols.length instead of checking for null.
            if (colPairList.isEmpty()) {
                if (QRTraceLogger.isTraceEnabled()) {
                    QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, (new StringBuilder())
                            .append("Returns no referential constraint columns between table ")
                            .append(t1.getCreator()).append(".").append(t1.getName())
                            .append(" and table ").append(t2.getCreator()).append(".")
                            .append(t2.getName()).toString());
                }
                return (new Column[0][0]);
            }
            ListIterator pairItr = colPairList.listIterator();
            // One row per collected pair; each row holds two Column slots.
            Column colPair[][] = new Column[colPairList.size()][2];
            int i = 0;
            do {
                if (!pairItr.hasNext()) {
                    break;
                }
                int colNoPair[] = (int[]) pairItr.next();

                // The parent number is looked up in t2 and the dependent number in t1, then stored
                // swapped, so each row is {t1 column, t2 column}; getColumn returns null for a
                // number that is not among the table's columns, leaving null in that slot.
                Column pCol = getColumn(t2, colNoPair[0]);
                Column cCol = getColumn(t1, colNoPair[1]);
                colPair[i][0] = cCol;
                colPair[i][1] = pCol;
                // i counts the rows filled and ends equal to colPairList.size().
                i++;
                if (QRTraceLogger.isTraceEnabled()) {
                    QRTraceLogger.traceInfo(
                            CLASS_NAME,
                            METHOD_NAME,
                            (new StringBuilder())
                                    .append("get referential constraint between column ")
                                    .append(pCol.getName()).append(" in table ")
                                    .append(t1.getCreator()).append(".").append(t1.getName())
                                    .append(" and column ").append(cCol.getName())
                                    .append(" in table ").append(t2.getCreator()).append(".")
                                    .append(t2.getName()).toString());
                }
            } while (true);
            if (QRTraceLogger.isTraceEnabled()) {
                QRTraceLogger
                        .traceExit(
                                CLASS_NAME,
                                METHOD_NAME,
                                (new StringBuilder())
                                        .append("Returns ")
                                        .append(i)
                                        .append(" referential constraint columns between table ")
                                        .append(t1.getCreator()).append(".").append(t1.getName())
                                        .append(" and table ").append(t2.getCreator()).append(".")
                                        .append(t2.getName()).toString());
            }
            return colPair;
        } catch (ConnectionFailException confe) {
            if (QRTraceLogger.isTraceEnabled()) {
                QRTraceLogger.traceException(
                        confe,
                        CLASS_NAME,
                        METHOD_NAME,
                        (new StringBuilder()).append("Failed when connecting DB2: ")
                                .append(confe.getMessage()).toString());
            }
            OSCMessage msg = new OSCMessage(
                    QueryRewriteZOSMessageID.DATABASE_ACCESS_ERROR.toString());
            if (QRTraceLogger.isTraceEnabled()) {
                QRTraceLogger
                        .traceExit(
                                CLASS_NAME,
                                METHOD_NAME,
                                (new StringBuilder()).append("Throws exception ")
                                        .append(OSCSQLException.class.getName())
                                        .append(" with message ").append(msg.getResourceID())
                                        .toString());
            }
            throw new OSCSQLException(confe, msg);
        } catch (OSCSQLException sqle) {
            if (QRTraceLogger.isTraceEnabled()) {
                QRTraceLogger
                        .traceException(
                                sqle,
                                CLASS_NAME,
                                METHOD_NAME,
                                (new StringBuilder())
                                        .append("Error occurs with SQLCODE: ")
                                        .append(sqle.getSqlCode())
                                        .append(", SQLSTATE: ")
                                        .append(sqle.getSqlState())
                                        .append(", error message: ")
                                        .append(sqle.getMessages())
                                        .append(" when executing SQL: ").append(sql).toString());
            }
            throw sqle;
        } catch (SQLException sqle) {
            if (QRTraceLogger.isTraceEnabled()) {
                QRTraceLogger
                        .traceException(
                                sqle,
                                CLASS_NAME,
                                METHOD_NAME,
                                (new StringBuilder())
                                        .append("Error occurs with SQLCODE: ")
                                        .append(sqle.getErrorCode()).append(", SQLSTATE: ")
                                        .append(sqle.getSQLState()).append(", error message: ")
                                        .append(sqle.getMessage()).append(" when executing SQL: ")
                                        .append(sql).toString());

            }
            OSCMessage msg = new OSCMessage(
                    QueryRewriteZOSMessageID.DATABASE_ACCESS_ERROR.toString());
            if (QRTraceLogger.isTraceEnabled()) {
                QRTraceLogger
                        .traceExit(
                                CLASS_NAME,
                                METHOD_NAME,
                                (new StringBuilder()).append("Throws exception ")
                                        .append(OSCSQLException.class.getName())
                                        .append(" with message ").append(msg.getResourceID())
                                        .toString());
            }
            throw new OSCSQLException(sqle, msg);
        } catch (StaticSQLExecutorException ssee) {
            if (QRTraceLogger.isTraceEnabled()) {
                QRTraceLogger.traceException(ssee, CLASS_NAME, METHOD_NAME,
                        (new StringBuilder()).append("Failed when getting static SQL executor: ")
                                .append(ssee.getMessage()).toString());
            }
            OSCMessage msg = new OSCMessage(
                    QueryRewriteZOSMessageID.DATABASE_ACCESS_ERROR.toString());
            if (QRTraceLogger.isTraceEnabled()) {
                QRTraceLogger
                        .traceExit(
                                CLASS_NAME,
                                METHOD_NAME,
                                (new StringBuilder()).append("Throws exception ")
                                        .append(OSCSQLException.class.getName())
                                        .append(" with message ").append(msg.getResourceID())
                                        .toString());
            }
            throw new OSCSQLException(ssee, msg);
        } finally {
            // sqlExec is null only when creating the executor failed, and then there is nothing to
            // release.
            if (sqlExec != null) {
                SQLExecutorFactory.releaseSQLExecutor(sqlExec);
            }
        }
    }

    /**
     * Finds the parse-tree TabRef matching the explain tableRef, searching first the FROM clause
     * of subquery, then recursively its child subqueries merged into qBlock, then, for a union
     * branch, the parent subquery of the union; returns null if none matches. qBlock may be null,
     * which switches off the merge filter.
     */
    private TabRef getTabRef(QueryBlock qBlock, Subquery subquery, TableRef tableRef)
            throws QueryRewriteZOSParseTreeInfoMissingException,
            QueryRewriteZOSExplainInfoMissingException, OSCSQLException {

        final String METHOD_NAME = "getTabRef(Subquery,Table)";
        if (QRTraceLogger.isTraceEnabled()) {
            QRTraceLogger
                    .traceEntry(
                            CLASS_NAME,
                            METHOD_NAME,
                            (new StringBuilder())
                                    .append("Starts to find correponding base table in subquery no.")
                                    .append(subquery.getQBNO()).append(" in ParseInfo for table reference no.")
                                    .append(tableRef.getTabNo()).append(" in ExplainInfo")
                                    .toString());
        }

        // Only a SubqueryBasic has a FROM clause to search directly; the first TabRef that
        // compareTableRef accepts is returned.
        if (subquery instanceof SubqueryBasic) {
            TabRefIterator tabItr = ((SubqueryBasic) subquery)
                    .getFromClause().getTabRefs().iterator();
            do {
                if (!tabItr.hasNext()) {
                    break;
                }
                TabRef tabRef = tabItr.next();
                // checkDistribution(qBlock) is computed for each candidate and passed to the
                // comparison; in the union fallback it is called with a null block.
                if (compareTableRef(tabRef, tableRef,
                        checkDistribution(qBlock))) {
                    if (QRTraceLogger.isTraceEnabled()) {
                        QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, (new StringBuilder())
                                .append("Returns correponding table reference ")
                                .append(tabRef.getText()).append(" in subquery no.")
                                .append(subquery.getQBNO()).toString());
                    }
                    return tabRef;
                }
            } while (true);
        }

        // analyze reaches the helpers only after getQueryBlockMapping returned a non-null mapping.
        QueryBlockMapping qbMap = qrInfoImpl.getQueryBlockMapping();
        // check child subqueries before QST
        SubqueryIterator subqItr = subquery
                .getChildSubqueries().iterator();
        do {
            if (!subqItr.hasNext()) {
                break;
            }
            Subquery childSubq = subqItr.next();
            // A child subquery with its own block in the explain table forms its own group in
            // analyze, so it is not searched from here.
            if (qbMap.getQueryBlockInExplainTable(childSubq) != null) {
                continue;
            }
            // only child subqueries merged into the given query block
            if (qBlock != null
                    && qbMap.getQueryBlockMergedTo(childSubq).getNo() != qBlock.getNo()) {
                continue;
            }
            if (QRTraceLogger.isTraceEnabled() && qBlock != null) {
                QRTraceLogger.traceInfo(
                        CLASS_NAME,
                        METHOD_NAME,
                        (new StringBuilder())
                                .append("child subquery no.")
                                .append(childSubq.getQBNO())
                                .append(" before QST is merged to query block no.")
                                .append(qBlock.getNo()).append(" after QST").toString());
            }
            // Recurses with the same block, so the search descends through nested merged
            // subqueries until one yields a match.
            TabRef qmTable = getTabRef(qBlock, childSubq, tableRef);
            if (qmTable != null) {
                if (QRTraceLogger.isTraceEnabled()) {
                    QRTraceLogger
                            .traceEntry(
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    (new StringBuilder())
                                            .append("Returns correponding table reference ")
                                            .append(qmTable.getText())
                                            .append(" in child subquery no.")
                                            .append(childSubq.getQBNO()).append(" before QST")
                                            .toString());
                }
                return qmTable;
            }
        } while (true);

        // union context
        if (qBlock != null) {
            // Fallback for a branch of UNION or UNION ALL: the table may appear in the subquery
            // that encloses the union.
            if (qBlock.getContext() == QBlockContext.UNION
                    || qBlock.getContext() == QBlockContext.UNION_ALL) {

                if (QRTraceLogger.isTraceEnabled()) {
                    QRTraceLogger
                            .traceInfo(
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    (new StringBuilder())
                                            .append("query block no.")
                                            .append(qBlock.getNo())
                                            .append(" after QST is a branch of union query block")
                                            .toString());
                }

                // The union's subquery is found through the branch's parent block, and the search
                // moves to that subquery's parent.
                Subquery matchingUnion = qbMap.getSubqueryInQueryModel(qBlock.getParent());
                if (matchingUnion != null && matchingUnion.getParentSubquery() != null) {
                    if (QRTraceLogger.isTraceEnabled()) {
                        QRTraceLogger
                                .traceInfo(
                                        CLASS_NAME,
                                        METHOD_NAME,
                                        (new StringBuilder())
                                                .append("get matching union subquery no.")
                                                .append(matchingUnion.getQBNO())
                                                .append(" and parent subquery no.")
                                                .append(matchingUnion.getParentSubquery().getQBNO())
                                                .append(" before QST").toString());
                    }

                    // Passed a null block so the merge filter does not exclude children of the
                    // enclosing subquery.
                    TabRef qmTable = getTabRef(null, matchingUnion.getParentSubquery(), tableRef);
                    if (qmTable != null) {
                        if (QRTraceLogger.isTraceEnabled()) {
                            QRTraceLogger
                                    .traceEntry(
                                            CLASS_NAME,
                                            METHOD_NAME,
                                            (new StringBuilder())
                                                    .append("Returns correponding table reference ")
                                                    .append(qmTable.getText())
                                                    .append(" before QST in query block no.")
                                                    .append(qBlock.getNo())
                                                    .append(" after QST").toString());
                        }
                        return qmTable;
                    }
                }
            }

        }
        if (QRTraceLogger.isTraceEnabled()) {
            QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, (new StringBuilder())
                    .append("cannot find correponding base table in subquery no.")
                    .append(subquery.getQBNO()).append(" for table reference no.")
                    .append(tableRef.getTabNo()).toString());
        }
        // Null tells getLineNumbers this reference has no counterpart in the parse tree.
        return null;

    }

    /**
     * Returns the source line numbers for a warning about the two references, preferring the lines
     * of both tables, then of whichever one was found, then of the subquery's FROM clause, then of
     * the subquery itself.
     */
    private int[] getLineNumbers(QueryBlock qblocks[], Subquery subquery, TableRef tableRef1, TableRef tableRef2) throws QueryRewriteZOSParseTreeInfoMissingException, QueryRewriteZOSExplainInfoMissingException, OSCSQLException {
        final String METHOD_NAME = "getLineNumbers(Subquery,Table,Table)";
        if (QRTraceLogger.isTraceEnabled()) {
            QRTraceLogger
                    .traceEntry(
                            CLASS_NAME,
                            METHOD_NAME,
                            (new StringBuilder())
                                    .append("Starts to generate line numbers for RI warning in subquery no.")
                                    .append(subquery.getQBNO()).append(" for table reference no.")
                                    .append(tableRef1.getTabNo()).append(" and table reference no.")
                                    .append(tableRef2.getTabNo()).toString());
        }
        TabRef qmT1 = null;
        TabRef qmT2 = null;
        // Each reference is resolved against the blocks in order until it is found; a later block
        // never replaces an earlier match.
        for (int i = 0; i < qblocks.length; i++) {
            if (qmT1 == null) {
                qmT1 = getTabRef(qblocks[i], subquery, tableRef1);
            }
            if (qmT2 == null) {
                qmT2 = getTabRef(qblocks[i], subquery, tableRef2);
            }
        }

        if (qmT1 != null && qmT2 != null) {
            int ln1[] = qmT1.getLineNumbers();
            int ln2[] = qmT2.getLineNumbers();
            // Concatenates the two arrays with tableRef1's lines first. Example: lines {3,4} and
            // {7} give {3,4,7}; a line shared by both tables appears twice.
            int ln[] = new int[ln1.length + ln2.length];
            for (int i = 0; i < ln.length; i++) {
                if (i < ln1.length) {
                    ln[i] = ln1[i];
                } else {
                    ln[i] = ln2[i - ln1.length];
                }
            }

            if (QRTraceLogger.isTraceEnabled()) {
                QRTraceLogger
                        .traceExit(
                                CLASS_NAME,
                                METHOD_NAME,
                                (new StringBuilder())
                                        .append("get line numbers for table reference no.")
                                        .append(tableRef1.getTabNo())
                                        .append(" and table reference no.")
                                        .append(tableRef2.getTabNo())
                                        .toString());
            }
            return ln;
        } else if (qmT1 != null && qmT2 == null) {        // TableRef2 doesn't exist before QST

            if (QRTraceLogger.isTraceEnabled()) {
                QRTraceLogger
                        .traceExit(
                                CLASS_NAME,
                                METHOD_NAME,
                                (new StringBuilder())
                                        .append("get line numbers for table reference no.")
                                        .append(tableRef1.getTabNo())
                                        .toString());
            }
            return qmT1.getLineNumbers();
        } else if (qmT1 == null && qmT2 != null) { // table1 doesn't exist before QST

            if (QRTraceLogger.isTraceEnabled()) {
                QRTraceLogger
                        .traceExit(
                                CLASS_NAME,
                                METHOD_NAME,
                                (new StringBuilder())
                                        .append("get line numbers for table reference no.")
                                        .append(tableRef2.getTabNo())
                                        .toString());
            }
            return qmT2.getLineNumbers();
        } else if (subquery instanceof SubqueryBasic) { // both table1 and table2 don't exist. get
                                                        // from FROM clause 
            if (QRTraceLogger.isTraceEnabled()) {
                QRTraceLogger
                        .traceExit(
                                CLASS_NAME,
                                METHOD_NAME,
                                (new StringBuilder())
                                        .append("get line numbers for FROM clause in subquery no.")
                                        .append(subquery.getQBNO())
                                        .toString());
            }
            return ((SubqueryBasic) subquery).getFromClause().getLineNumbers();
        } else {                                    // get from the subquery itself
            if (QRTraceLogger.isTraceEnabled()) {
                QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, (new StringBuilder())
                        .append("get line numbers for subquery no.").append(subquery.getQBNO())
                        .toString());
            }
            // Last resort for a subquery without a FROM clause: the lines of the whole subquery.
            return subquery.getLineNumbers();
        }

    }

    /**
     * Linear scan of the table's columns for the given column number; returns the first column
     * with that number or null when none matches.
     */
    private Column getColumn(Table table, int colNo) {

        final String METHOD_NAME = "getColumn(Table,int)";
        if (QRTraceLogger.isTraceEnabled()) {
            QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, (new StringBuilder())
                    .append("Starts to find column no.").append(colNo).append(" in table ")
                    .append(table.getCreator()).append(".").append(table.getName()).toString());
        }

        ColumnIterator colItr = table.getColumns()
                .iterator();
        do {
            if (!colItr.hasNext()) {
                break;
            }
            Column col = colItr.next();
            if (col.getNo() == colNo) {
                if (QRTraceLogger.isTraceEnabled()) {
                    QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, (new StringBuilder())
                            .append("Returns column ").append(col.getName()).append(" in table ")
                            .append(table.getCreator()).append(".").append(table.getName())
                            .toString());
                }
                return col;
            }
        } while (true);

        if (QRTraceLogger.isTraceEnabled()) {
            QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, (new StringBuilder())
                    .append("column no.").append(colNo).append(" is not found in table ")
                    .append(table.getCreator()).append(".").append(table.getName()).toString());
        }
        return null;
    }

    /**
     * Returns a warning for the pair when the catalog has a constraint with tabRef1's table as
     * dependent and tabRef2's as parent and every constraint column pair is matched by a join
     * predicate between the two references in the given blocks; otherwise returns null. Database
     * errors from the constraint lookup propagate as OSCSQLException.
     */
    private QueryRewriteZOSWarningImpl generateWarning(QueryBlock qblocks[], Subquery subquery,
            TableRef tabRef1, TableRef tabRef2) throws OSCSQLException,
            QueryRewriteZOSParseTreeInfoMissingException,
            QueryRewriteZOSExplainInfoMissingException {

        final String METHOD_NAME = "generateWarning(QueryBlock,Subquery,Table,Table)";
        if (QRTraceLogger.isTraceEnabled()) {
            QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, (new StringBuilder())
                    .append("Starts to generate OUTJ2Parent warning for table reference no.")
                    .append(tabRef1.getTabNo()).append(" and table reference no.")
                    .append(tabRef2.getTabNo()).append(" in ").append(qblocks.length)
                    .append(" query blocks matching with subquery no.").append(subquery.getQBNO())
                    .toString());
        }

        // Constraints are looked up on the base tables, while predicates are matched on the table
        // references.
        Table baseTab1 = tabRef1.getTable();
        Table baseTab2 = tabRef2.getTable();
        if (QRTraceLogger.isTraceEnabled()) {
            QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, (new StringBuilder())
                    .append("get base table ").append(baseTab1.getCreator()).append(".")
                    .append(baseTab1.getName()).append(" and base table ")
                    .append(baseTab2.getCreator()).append(".").append(baseTab2.getName())
                    .toString());
        }

        // Rows are {tabRef1 column, tabRef2 column}; from analyze, tabRef1 comes from the
        // inner-join-or-no-join list and tabRef2 from the outer-join list.
        Column riCols[][] = getDependentColumns(baseTab1, baseTab2);
        if (riCols.length > 0) {
            // Starts false so that a failed predicate lookup or an unmatched column pair leaves
            // the pair without a warning.
            boolean found = false;

            try {
                // Predicates are gathered once for all blocks of the group and reused for every
                // constraint column pair.
                Predicate joinPreds[] = getJoinPredicate(qblocks, tabRef1, tabRef2);
                // found is reset for each column pair and the loop breaks at the first unmatched
                // pair, so found ends true only when every pair has a matching predicate.
                for (int i = 0; i < riCols.length; i++) {
                    found = false;
                    if (QRTraceLogger.isTraceEnabled()) {
                        QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, (new StringBuilder())
                                .append("checking jon predicate for RI columns: ")
                                .append(riCols[i][0].getName()).append(" and ")
                                .append(riCols[i][1].getName()).toString());
                    }

                    for (int j = 0; j < joinPreds.length && !found; j++) {
                        Column lcol = joinPreds[j].getLeftColumn();
                        Column rcol = joinPreds[j].getRightColumn();
                        // Skips a predicate when either side has no column, or when the names
                        // match in neither orientation; only names are compared because
                        // getJoinPredicate already limits the predicates to these two references.
                        // Example: constraint pair (CUSTID, ID) matches a predicate with left
                        // CUSTID and right ID, and also one with left ID and right CUSTID.
                        if (lcol == null || rcol == null
                                || (!riCols[i][0].getName().equals(lcol.getName())
                                        || !riCols[i][1].getName().equals(rcol.getName()))
                                && (!riCols[i][0].getName().equals(rcol.getName())
                                        || !riCols[i][1].getName().equals(lcol.getName()))) {
                            continue;
                        }
                        found = true;
                        if (QRTraceLogger.isTraceEnabled()) {
                            QRTraceLogger.traceInfo(
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    (new StringBuilder())
                                            .append("find RI join predicate: ")
                                            .append(joinPreds[j].getText())
                                            .toString());
                        }
                    }

                    if (!found) {
                        break;
                    }
                }

            } catch (QueryRewriteZOSExplainInfoMissingException e) {
                if (QRTraceLogger.isTraceEnabled()) {
                    QRTraceLogger
                            .traceInfo(CLASS_NAME, METHOD_NAME,
                                    "cannot get join predicates because of column name ambiguity found in workfile after QST");
                }
            }

            if (found) {

                // Message tokens name each table by its correlation name when it has one,
                // otherwise as creator.name.
                String tokens[] = {
                        tabRef1.getCorrelationName() != null ? tabRef1.getCorrelationName()
                                : (new StringBuilder()).append(tabRef1.getTable().getCreator())
                                        .append(".").append(tabRef1.getTable().getName()).toString(),

                        tabRef2.getCorrelationName() != null ? tabRef2.getCorrelationName()
                                : (new StringBuilder()).append(tabRef2.getTable().getCreator())
                                        .append(".").append(tabRef2.getTable().getName()).toString()
                };

                // The no-argument generateWarning builds the empty warning that the following
                // steps fill with severity, message and line numbers.
                QueryRewriteZOSWarningImpl warning = generateWarning();

                // set severity of the warning
                if (this.rule.getUserSpecifiedSeverity() != QueryRewriteZOSWarningSeverity.SYSDEFAULT) {
                    warning.setWarningSeverity(this.rule.getUserSpecifiedSeverity());
                } else {
                    warning.setWarningSeverity(this.rule.getWarningSeverity());
                }

                // get correct message
                OSCMessage msg = new OSCMessage(this.rule.getMessageID(
                        warning.getWarningSeverity()).toString(), tokens);
                warning.setMessage(msg);
                // Line numbers are resolved last, only for pairs that qualified, since they need
                // the recursive parse-tree search.
                warning.setLineNumbers(getLineNumbers(qblocks, subquery, tabRef1, tabRef2));

                if (QRTraceLogger.isTraceEnabled()) {
                    QRTraceLogger
                            .traceExit(
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    (new StringBuilder())
                                            .append("Returns a OUTJ2Parent warning for table reference no.")
                                            .append(tabRef1.getTabNo()).append(": ")
                                            .append(baseTab1.getCreator()).append(".")
                                            .append(baseTab1.getName())
                                            .append(" and table reference no.")
                                            .append(tabRef2.getTabNo()).append(": ")
                                            .append(baseTab2.getCreator()).append(".")
                                            .append(baseTab2.getName()).append(" in ")
                                            .append(qblocks.length).append(" query blocks with tokens: ")
                                            .append(tokens[0]).append(", ").append(tokens[1]).toString());
                }
                return warning;
            }
        }

        if (QRTraceLogger.isTraceEnabled()) {
            QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, (new StringBuilder())
                    .append("Returns no OUTJ2Parent warning for table reference no.")
                    .append(tabRef1.getTabNo()).append(": ").append(baseTab1.getCreator())
                    .append(".").append(baseTab1.getName()).append(" and table reference no.")
                    .append(tabRef2.getTabNo()).append(": ").append(baseTab2.getCreator())
                    .append(".").append(baseTab2.getName()).append(" in ").append(qblocks.length)
                    .append(" query blocks matching with subquery no.").append(subquery.getQBNO())
                    .toString());
        }

        // Null means no constraint in this direction or at least one constraint column pair
        // without a join predicate.
        return null;

    }

    /**
     * Collects the predicates, from every given block, that compare a column of one of the two
     * references with a column of the other, in either order; returns an empty array when there is
     * none.
     */
    private Predicate[] getJoinPredicate(QueryBlock qblocks[], TableRef tabRef1, TableRef tabRef2) throws QueryRewriteZOSExplainInfoMissingException {
        final String METHOD_NAME = "getJoinPredicate(QueryBlock,Table,Table)";
        if (QRTraceLogger.isTraceEnabled()) {
            QRTraceLogger
                    .traceExit(
                            CLASS_NAME,
                            METHOD_NAME,
                            (new StringBuilder())
                                    .append("Starts to find join predicates between table referece no.")
                                    .append(tabRef1.getTabNo()).append(" and table reference no.")
                                    .append(tabRef2.getTabNo()).append(" in ")
                                    .append(qblocks.length).append(" query blocks")
                                    .toString());
        }
        LinkedList predList = new LinkedList();
        for (int i = 0; i < qblocks.length; i++) {
            PredicateIterator predItr = qblocks[i]
                    .getPredicates().iterator();
            do {
                if (!predItr.hasNext()) {
                    break;
                }
                Predicate pred = predItr.next();
                Column lhsCol = pred.getLeftColumn();
                Column rhsCol = pred.getRightColumn();
                TableRef lht = pred.getLeftTable();
                TableRef rht = pred.getRightTable();
                TableRef tmpTableRef = null;
                // Only column-to-column predicates with a table reference on both sides can join
                // the two tables; others are ignored.
                if (lhsCol != null && rhsCol != null && lht != null && rht != null) {
                    // The left side decides which reference the right side must be. Example: with
                    // table numbers 1 and 3, a predicate with left 3 and right 1 is kept, while
                    // left 1 and right 1 is not.
                    if (lht.getTabNo() == tabRef1.getTabNo()) {
                        tmpTableRef = tabRef2;
                        if (QRTraceLogger.isTraceEnabled()) {
                            QRTraceLogger.traceInfo(
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    (new StringBuilder())
                                            .append("find matching left table reference no.")
                                            .append(lht.getTabNo()).toString());
                        }
                    }
                    if (lht.getTabNo() == tabRef2.getTabNo()) {
                        tmpTableRef = tabRef1;
                        if (QRTraceLogger.isTraceEnabled()) {
                            QRTraceLogger.traceInfo(
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    (new StringBuilder())
                                            .append("find matching left table reference no.")
                                            .append(lht.getTabNo()).toString());
                        }
                    }
                    // Predicates whose left side belongs to neither reference are skipped.
                    if (tmpTableRef == null) {
                        continue;
                    }
                    // Kept only when the right side is the other reference of the pair.
                    if (rht.getTabNo() == tmpTableRef.getTabNo()) {
                        if (QRTraceLogger.isTraceEnabled()) {
                            QRTraceLogger.traceInfo(
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    (new StringBuilder())
                                            .append("find matching right table reference no.")
                                            .append(rht.getTabNo()).toString());
                        }
                        predList.add(pred);
                        if (QRTraceLogger.isTraceEnabled()) {
                            QRTraceLogger.traceInfo(
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    (new StringBuilder())
                                            .append("find join predicate no.")
                                            .append(pred.getNo())
                                            .append(" in query block no.")
                                            .append(qblocks[i].getNo()).append(": ")
                                            .append(pred.getText()).toString());
                        }

                    }
                }
            } while (true);
        }

        // The list is copied into a sized array for the caller's indexed loops.
        Predicate preds[] = new Predicate[predList.size()];
        preds = (Predicate[]) predList.toArray(preds);
        if (QRTraceLogger.isTraceEnabled()) {
            QRTraceLogger
                    .traceExit(
                            CLASS_NAME,
                            METHOD_NAME,
                            (new StringBuilder())
                                    .append("Returns ")
                                    .append(preds.length)
                                    .append(" join predicates between table reference no.")
                                    .append(tabRef1.getTabNo()).append(" and table reference no.")
                                    .append(tabRef2.getTabNo()).append(" in ")
                                    .append(qblocks.length).append(" query blocks")
                                    .toString());
        }
        return preds;

    }

}
