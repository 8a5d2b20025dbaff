/*
 * Warns when a SELECT statement limits its result with FETCH FIRST n ROWS ONLY but has no OPTIMIZE
 * FOR clause. analyze hands the parsed statement to processFetchFirstOnlyRule, which asks
 * checkFetchFirstOnlyRule for a verdict. The check records the row limit in a RewriteInfo so the
 * caller can put it into the message. Any runtime failure is traced and rethrown as a
 * QueryRewriteLUWException.
 */
package com.ibm.datatools.dsoe.qa.luw.impl.ruleAnalyzer;

import com.ibm.datatools.dsoe.annotation.util.AnnotationHelper;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.luw.api.ParseInfo;
import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRule;
import com.ibm.datatools.dsoe.qa.common.util.QRTracer;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarning;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarnings;
import com.ibm.datatools.dsoe.qa.common.warning.impl.QueryRewriteWarningImpl;
import com.ibm.datatools.dsoe.qa.common.warning.impl.QueryRewriteWarningsImpl;
import com.ibm.datatools.dsoe.qa.luw.exception.QueryRewriteLUWException;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWAnalysisInfo;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWMessageID;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWRuleAnalyzer;
import com.ibm.db.models.sql.query.db2.DB2RowExpression;
import com.ibm.db.models.sql.query.db2.DB2RowExpressionOptimizeFor;
import com.ibm.db.models.sql.query.db2.DB2SelectStatement;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QueryExpressionBody;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionRoot;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

public class FetchFirstOnlyLUWAnalyzer implements QueryRewriteLUWRuleAnalyzer {

    private static final String CLASS_NAME = FetchFirstOnlyLUWAnalyzer.class.getName();

    private QueryRewriteRule rule;

    @Override
    public void setQueryRewriteRule(QueryRewriteRule rule) {
        // Unlike the per-class rule of other analyzers, this rule is per instance; it is passed to
        // generateWarning for each warning, so it must be set before analyze runs.
        this.rule = rule;
    }

    @Override
    public QueryRewriteWarnings analyze(ParseInfo parseInfo, QueryRewriteLUWAnalysisInfo qrAnalysisInfoImpl) throws QueryRewriteLUWException {

        final String METHOD_NAME = "analyze";
        QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

        QueryRewriteWarningsImpl warnings = new QueryRewriteWarningsImpl();

        // With no parse result nothing is checked and the returned collection stays empty.
        QueryStatement dsQuery = parseInfo.getParseResult();

        try {
            if (dsQuery != null) {
                // Adds at most one entry per statement; when the rule does not hit, the value
                // added is null.
                warnings.add(processFetchFirstOnlyRule(dsQuery));
            }
        } catch (RuntimeException re) {
            QRTracer.traceException(re, CLASS_NAME, METHOD_NAME, "Runtime error has occurred in RULE-->Fetch first only.");
            throw new QueryRewriteLUWException(re);
        }

        QRTracer.traceExit(CLASS_NAME, METHOD_NAME, ">>> Rule process is done > FetchFirstOnlyLUWAnalyzer >>>");
        return warnings;
    }

    private QueryRewriteWarning processFetchFirstOnlyRule(QueryStatement query) {
        final String METHOD_NAME = "doDistinctAggFuncRule";
        QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
        QueryRewriteWarningImpl warning = null;

        // Carries the row limit out of the check, starting at -1, which stands for no stored
        // limit.
        RewriteInfo rewriteInfo = new RewriteInfo();

        if (checkFetchFirstOnlyRule(query, rewriteInfo)) {
            QRTracer.traceWarning(
                    CLASS_NAME,
                    METHOD_NAME,
                    "  >>>>>   WARNING  <<<<<<<<\r\n" + "  >>>>>RULE-->Fetch first only\r\n" + "  >>" + query.getSourceInfo().getSourceSnippet()
                            + "  \r\n" + ">  >>>>>   WARNING  <<<<<<<<\r\n");

            int rowLimit = rewriteInfo.getRowFetchLimit();

            // -1 is the RewriteInfo default, meaning the check stored no limit; that case is
            // traced as an error and no warning is built.
            if (rowLimit != -1) {
                QRTracer.traceWarning(
                        CLASS_NAME,
                        METHOD_NAME,
                        "Add the OPTIMIZE FOR " + rowLimit + " ROWS clause to the query. " + "Consider specifying OPTIMIZE FOR " + rowLimit
                                + " ROWS clause with FETCH FIRST " + rowLimit + "ROWS ONLY clause to have optimal performance.");
                // Example: FETCH FIRST 10 ROWS ONLY without OPTIMIZE FOR yields rowLimit 10, and
                // "10" fills the message placeholder.
                OSCMessage msg = new OSCMessage(QueryRewriteLUWMessageID.FETCH_FIRST.toString(), new String[] { String.valueOf(rowLimit) });

                QueryExpressionBody select = getQueryExpressionBody(query);
                int startNo = -1;
                int endNo = -1;

                // Line numbers span the query expression body rather than the whole statement.
                startNo = AnnotationHelper.getStartLineNumber(select);
                endNo = AnnotationHelper.getEndLineNumber(select);

                warning = QRRoutine.generateWarning(rule, msg, new int[] { startNo, endNo });
            } else {
                QRTracer.traceError(CLASS_NAME, METHOD_NAME, new StringBuilder(
                        "No warning will be generated due to invalid token(s).\nrow limit = ").append(rowLimit).toString());
            }
        }

        QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
        return warning;
    }

    private boolean checkFetchFirstOnlyRule(QueryStatement query, RewriteInfo info) {
        final String METHOD_NAME = "checkStarInSelect(QuerySelect, RewriteInfo)";
        QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

        boolean foundFetch = false;
        boolean foundOptimize = false;
        boolean ruleHit = false;
        int rowFetchLimit = -1;

        QueryExpressionBody select = getQueryExpressionBody(query);

        if (select != null) {
            QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "SELECT = \n" + select.getSourceInfo().getSourceSnippet());
            // A limit of zero or less counts as no FETCH FIRST clause.
            rowFetchLimit = select.getRowFetchLimit();
            if (rowFetchLimit > 0) {
                foundFetch = true;
            }
        }

        // look for an OPTIMIZE FOR clause among the row expressions of the statement
        searchRowExprListAndOut: do {
            // The do-while(false) only provides a labeled block, so the first OPTIMIZE FOR found
            // breaks out of both the iterator loop and the block; statements other than
            // DB2SelectStatement never count as optimized.
            if (query instanceof DB2SelectStatement) {
                List<?> rowExprList = ((DB2SelectStatement) query).getRowExprList();
                if (rowExprList != null && rowExprList.size() > 0) {
                    Iterator<?> rowExprListIter = rowExprList.iterator();
                    while (rowExprListIter.hasNext()) {
                        DB2RowExpression rowExpr = (DB2RowExpression) rowExprListIter.next();
                        if (rowExpr instanceof DB2RowExpressionOptimizeFor) {
                            foundOptimize = true;
                            break searchRowExprListAndOut;
                        }
                    }
                }
            }

        } while (false);

        // The OPTIMIZE FOR row count is not compared with the limit. FETCH FIRST 5 ROWS ONLY with
        // OPTIMIZE FOR 100 ROWS finds both clauses and does not hit, while FETCH FIRST 5 alone
        // hits and stores 5.
        if (foundFetch && !foundOptimize) {
            ruleHit = true;
            info.setRowFetchLimit(rowFetchLimit);
        }

        QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
        return ruleHit;
    }

    private QueryExpressionBody getQueryExpressionBody(QueryStatement query) {
        QueryExpressionBody foundSelect = null;
        // Only a QuerySelectStatement yields a body; other statement kinds, or a missing root,
        // return null, so the check finds no FETCH FIRST.
        if (query instanceof QuerySelectStatement) {
            QueryExpressionRoot selectRoot = ((QuerySelectStatement) query).getQueryExpr();
            if (selectRoot != null) {
                QueryExpressionBody select = selectRoot.getQuery();
                if (select != null) {
                    foundSelect = select;
                }
            }
        }
        return foundSelect;
    }

    /**
     * Mutable holder passed into the check so it can return the row limit alongside its boolean
     * verdict.
     */
    private class RewriteInfo {
        int rowFetchLimit = -1;

        public int getRowFetchLimit() {
            return rowFetchLimit;
        }

        public void setRowFetchLimit(int rowFetchLimit) {
            this.rowFetchLimit = rowFetchLimit;
        }
    }
}
