/*
 * Recognises "Hash Join", "Merge Join" and "Nested Loop" node lines and creates the matching join
 * node subtype. The left and right inputs come from the first two quoted "Node n" references on
 * the line and are removed from the context. Deeper lines are tried first as estimates and then as
 * restrictions, which become the join condition.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.CopyRight;
import com.ibm.datatools.aqt.aeg.model.AegHSJoinNode;
import com.ibm.datatools.aqt.aeg.model.AegJoinNode;
import com.ibm.datatools.aqt.aeg.model.AegMSJoinNode;
import com.ibm.datatools.aqt.aeg.model.AegNLJoinNode;
import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.Where;

public class HashJoinParser extends AegNodeParser<AegJoinNode> {
    private static final String COPYRIGHT = CopyRight.MESSAGE;

    private static HashJoinParser cSingleton = null;

    private HashJoinParser() {
    }

    public static HashJoinParser getIt() {
        if (cSingleton == null) {
            cSingleton = new HashJoinParser();
        }
        return cSingleton;
    }

    @Override
    protected AegJoinNode accept(final String pLine, ParserContext pPContext) {
        AegJoinNode zResult = null;
        Where zWhere;
        // Each test reassigns zWhere, so zWhere is null after three misses and the null zResult is
        // never used.
        if ((zWhere = super.isAegNodeType(pLine, "Hash Join")) != null) {
            zResult = new AegHSJoinNode();
        } else if ((zWhere = super.isAegNodeType(pLine, "Merge Join")) != null) {
            zResult = new AegMSJoinNode();
        } else if ((zWhere = super.isAegNodeType(pLine, "Nested Loop")) != null) {
            zResult = new AegNLJoinNode();
        }
        if (zWhere == null) {
            return null;
        }
        zResult.setWhere(zWhere);
        // getNodes returns null when the line names no "\"Node " input; the children then stay
        // unset.
        AegNode[] zNodes = this.getNodes(pLine, pPContext);
        if (zNodes != null) {
            zResult.setLeftChild(zNodes[0]);
            zResult.setRightChild(zNodes[1]);
        }
        return zResult;
    }

    @Override
    protected void handleNextLines(String pLine, final AegJoinNode pResult,
            ParserContext pPContext) {
        EstimatedParser.Result zEst;
        if ((zEst = EstimatedParser.getIt().parse(pPContext)) != null) {
            setEstimated(pResult, zEst);
            return;
        }
        StringBuilder zRes;
        if (
        (zRes = RestrictionsParser.getIt().parse(pPContext)) != null) {
            pResult.setJoinCondition(zRes.toString());
            return;
        }
    }

    /**
     * Example: a line naming "Node 2" and then "Node 5" in quotes takes node 2 as the left input
     * and node 5 as the right, removing both through removeNode, the same call ExplainNodeParser
     * uses to claim a previous node as a child.
     */
    protected AegNode[] getNodes(final String pLine, ParserContext pPContext) {
        int zPos0, zPos1, zPos2;
        String zLine;
        if ((zPos0 = pLine.indexOf((zLine = "\"Node "))) < 0) {
            return null;
        }
        zPos1 = pLine.indexOf('\"', zPos0 + 1);
        // The number runs from just after "Node " to the closing quote, so "Node 12" gives 12.
        AegNode zLeft = pPContext.removeNode(Integer.valueOf(pLine.substring(zPos0 + zLine.length(), zPos1)));

        // The second reference is searched only after the first one's closing quote.
        zPos0 = pLine.indexOf(zLine, zPos1 + 1);
        zPos2 = pLine.indexOf('\"', zPos0 + 1);
        AegNode zRight = pPContext.removeNode(Integer.valueOf(pLine.substring(zPos0 + zLine.length(), zPos2)));

        return new AegNode[] { zLeft, zRight };
    }
}
