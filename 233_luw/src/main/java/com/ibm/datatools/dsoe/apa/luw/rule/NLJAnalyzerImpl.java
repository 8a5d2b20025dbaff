/*
 * Flags nested loop joins whose inner side contains a table scan and returns one warning for each
 * such join. analyze stores the explain data in the inherited explainInfo field and then calls
 * genInnerRScanWarnings, which reads only that field, so the assignment must come first. The
 * search runs only for statements that reference more than one table. Each NLJOIN operator is
 * checked on its own, and the join is skipped without a warning when it has other joins near it,
 * when its inner operator is missing or when the explain data raises an error. getMessageToken
 * overrides the base-class hook and resolves only the scanned table's name.
 */
package com.ibm.datatools.dsoe.apa.luw.rule;

import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarnings;
import com.ibm.datatools.dsoe.apa.common.exception.APAException;
import com.ibm.datatools.dsoe.apa.common.impl.AccessPathWarningsImpl;
import com.ibm.datatools.dsoe.apa.common.util.APATraceLogger;
import com.ibm.datatools.dsoe.apa.luw.APARuleLUWAnalyzer;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWAnalysisInforImpl;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;

/**
 * LUW Nested Loop Join Analyzer
 * 
 */
public class NLJAnalyzerImpl extends AbstractRuleLUWAnalyzerImpl implements APARuleLUWAnalyzer
{

    /**
     * Sets the inherited CLASS_NAME so that every trace entry from this analyzer carries this
     * class's name.
     */
    public NLJAnalyzerImpl()
    {
        CLASS_NAME = NLJAnalyzerImpl.class.getName();
    }

    /**
     * @param explainInfo
     * @param apaAnalysisInfoImpl
     * @return the warnings for relational scans on the inner side of nested loop joins
     * @throws APAException
     * 
     * @see com.ibm.datatools.dsoe.apa.luw.APARuleLUWAnalyzer#analyze(com.ibm.datatools.dsoe.explain.luw.ExplainInfo,
     *      com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWAnalysisInforImpl)
     */
    @Override
    public AccessPathWarnings analyze(ExplainInfo explainInfo, AccessPathLUWAnalysisInforImpl apaAnalysisInfoImpl)
            throws APAException
    {
        final String METHOD_NAME = "analyze(Connection,ExplainInfo,AccessPathAnalysisInfoImpl)";
        if (APATraceLogger.isTraceEnabled())
        {
            APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder("Starts analysis for Nested Loop Join by ExplainInfo began at ").append(explainInfo.getBeginTime()).append(" with query no.").append(explainInfo.getQueryNo()).toString());
        }
        AccessPathWarningsImpl warnings = new AccessPathWarningsImpl();

        // This must be set before genInnerRScanWarnings runs, because that method reads the
        // explain data only from this field and takes no parameter for it.
        this.explainInfo = explainInfo;

        // warnings is a new object and is returned even when no join qualifies, so callers get an
        // empty collection rather than null.
        warnings.add(genInnerRScanWarnings());

        if (APATraceLogger.isTraceEnabled())
        {
            APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("Finishes analysis for Nested Loop Join by ExplainInfo began at ").append(explainInfo.getBeginTime()).append(" with query no.").append(explainInfo.getQueryNo()).toString());
        }
        return warnings;
    }

    // ///////////////Generate warnings for relational scans on the inner side of nested loop joins

    private AccessPathWarnings genInnerRScanWarnings()
    {
        final String METHOD_NAME = "genInnerRScanWarnings()";
        if (APATraceLogger.isTraceEnabled())
        {
            APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder("Starts to generate warnings for NLJ inner table relational scan in query no.").append(this.explainInfo.getQueryNo()).append(" explained on ").append(this.explainInfo.getEndTime()).toString());
        }
        AccessPathWarningsImpl warnings = new AccessPathWarningsImpl();

        ExplainStatement statement = this.explainInfo.getExplainStatement();
        ExplainOperators operators = statement.getExplainOperators();
        ExplainOperatorIterator opItr = operators.iterator();
        ExplainOperator operator;
        ExplainOperator innerOperator;
        // A statement that references at most one table is not examined at all, and the method
        // then returns an empty collection.
        if(statement.getExplainRefTables().size() > 1){
	        while (opItr.hasNext())
	        {
	            operator = opItr.next();
	            // Only nested loop joins are checked; every other operator type passes through the
	            // loop untouched.
	            if (operator.getType().equals(OperatorType.NLJOIN))
	            {
	
	                // skip this join when other join operators are found near it
	                try
	                {
	
	                    // A join is kept only when this helper reports no nearest joins for it
	                    // under these flag settings. Any hit, or an ExplainInfoException, moves
	                    // the loop on to the next operator without a warning.
	                    if (ExplainHelper.getNearestJoinOperators(operator, true, false,false).size() != 0)
	                        continue;
	                }
	                catch (ExplainInfoException e)
	                {
	                    // The message is built here only to supply its resource ID to the trace,
	                    // so the failure shows up only in the trace log, and only when tracing is
	                    // on.
	                    String[] tokens = new String[] { this.rule.getID().toString() };
	                    OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN.toString(), tokens);
	                    if (APATraceLogger.isTraceEnabled())
	                    {
	                        APATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("Throws exception ").append(ExplainInfoException.class.getName()).append(" with message ").append(msg.getResourceID()).toString());
	                    }
	                    continue;
	                }
	                // Without an inner operator there is no inner side to search, so the join is
	                // skipped and only a trace line records it.
	                innerOperator = operator.getInnerExpOperator();
	                if (innerOperator == null)
	                {
	                    String[] tokens = new String[] { this.rule.getID().toString() };
	                    OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN.toString(), tokens);
	                    if (APATraceLogger.isTraceEnabled())
	                    {
	                        APATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "No valid inner operator is found.");
	                    }
	                    continue;
	                }
	                try
	                {
	                    // The inner subtree is searched in preorder and only the one operator
	                    // returned is used, so at most one table scan is reported per join even if
	                    // the inner side holds several.
	                    ExplainOperator rscanOperator = ExplainHelper.preorderSearchForOperator(innerOperator, OperatorType.TBSCAN);
	                    if (rscanOperator != null)
	                    {
	                        // The warning is raised only when the scan's table can be resolved; a
	                        // scan whose table lookup returns null is dropped silently.
	                        Table table = ExplainHelper.getTableForTableScan(rscanOperator);
	                        if (table != null)
	                        {
	                            // Both the join and the scan are attached to the warning, with the
	                            // join first.
	                            ExplainOperator[] warningOperators = new ExplainOperator[2];
	                            warningOperators[0] = operator;
	                            warningOperators[1] = rscanOperator;
	                            String[] tokens = new String[2];
	                            // Token 0 is the schema-qualified table name, so schema S and
	                            // table T give "S.T". Token 1 carries the join's operator ID, not
	                            // the scan's, for example "(Operator ID = 5)" for join 5.
	                            tokens[0] = new StringBuilder(String.valueOf(table.getSchema())).append(".").append(table.getName()).toString();
	                            tokens[1] = new StringBuilder("(Operator ID = ").append(operator.getID()).append(")").toString();
	                            // The tokens are built here rather than through getMessageToken,
	                            // because that override does not produce an operator ID token.
	                            warnings.add(issueWarning(warningOperators, null, tokens));
	
	                        }
	                    }
	                }
	                catch (ExplainInfoException e)
	                {
	                    // An error during the search or the table lookup only costs this join its
	                    // warning; the loop carries on with the next operator.
	                    String[] tokens = new String[] { this.rule.getID().toString() };
	                    OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN.toString(), tokens);
	                    if (APATraceLogger.isTraceEnabled())
	                    {
	                        APATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("Throws exception ").append(ExplainInfoException.class.getName()).append(" with message ").append(msg.getResourceID()).toString());
	                    }
	                }
	            }
	        }
        }

        if (APATraceLogger.isTraceEnabled())
        {
            APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("Finishes generating warnings for NLJ inner table relational scan in query no.").append(this.explainInfo.getQueryNo()).append(" explained on ").append(this.explainInfo.getEndTime()).toString());
        }
        return warnings;
    }

    /**
     * Fills only token 0, the schema-qualified name of the table read by the given scan operator.
     * Token 1 always stays null, and token 0 also stays null when the lookup fails or finds no
     * table.
     */
    @Override
    protected String[] getMessageToken(ExplainOperator operator)
    {
        String[] tokens = new String[2];
        Table table = null;
        try
        {
            // A lookup failure is swallowed and leaves table null, so the caller still receives
            // the two-element array.
            table = ExplainHelper.getTableForTableScan(operator);
        }
        catch (ExplainInfoException e)
        {

        }
        if (table != null)
        {
            tokens[0] = new StringBuilder(String.valueOf(table.getSchema())).append('.').append(table.getName()).toString();
        }
        return tokens;
    }

}
