/*
 * Recognises "Aggregate" and "Merge Aggs" node lines and creates an aggregation node flagged by
 * which form matched. It then reads the node's deeper lines: a projection block becomes the
 * aggregation expression, and any other line is tried as an estimate.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.CopyRight;
import com.ibm.datatools.aqt.aeg.model.AegAggregationNode;
import com.ibm.datatools.aqt.aeg.model.Where;

public class AggregateParser extends AegNodeWithEstParser<AegAggregationNode> {
    private static final String COPYRIGHT = CopyRight.MESSAGE;

    private static AggregateParser cSingleton = null;

    private AggregateParser() {
    }

    /**
     * Creates the one instance on first call; ExplainNodeParser takes it from here.
     */
    public static AggregateParser getIt() {
        if (cSingleton == null) {
            cSingleton = new AggregateParser();
        }
        return cSingleton;
    }

    @Override
    protected AegAggregationNode accept(String pLine, ParserContext pPContext) {
        AegAggregationNode zResult = null;
        boolean zIsMerge = false;
        Where zWhere = super.isAegNodeType(pLine, "Aggregate");
        if (zWhere == null) {
            zWhere = super.isAegNodeType(pLine, "Merge Aggs");
            // The flag is set before the second match is known, but a null zWhere returns below
            // before the flag is used.
            zIsMerge = true;
        }
        if (zWhere == null) {
            return null;
        }

        zResult = new AegAggregationNode();
        zResult.setWhere(zWhere);
        zResult.setIsMerge(zIsMerge);
        return zResult;
    }

    @Override
    protected void handleNextLines(String pLine, final AegAggregationNode pResult,
            ParserContext pPContext) {
        // Projections are tried first, and returning here keeps the estimate parser from also
        // being tried at this point.
        StringBuilder zRes = ProjectionsParser.getIt().parse(pPContext);
        if (zRes != null) {
            pResult.setAggregationExpression(zRes.toString());
            return;
        }
        super.handleNextLines(pLine, pResult, pPContext);
    }

}
