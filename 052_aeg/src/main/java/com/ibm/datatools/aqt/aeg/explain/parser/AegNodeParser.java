/*
 * Base for parsers of bracketed plan-node lines. isAegNodeType checks a line's node type and reads
 * from its leading word where the node runs. setEstimated copies the parsed estimate figures onto
 * a node.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.CopyRight;
import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.IAegCostProviderNode;
import com.ibm.datatools.aqt.aeg.model.IAegRowsAndSizeProviderNode;
import com.ibm.datatools.aqt.aeg.model.Where;

public abstract class AegNodeParser<T extends AegNode> extends AbstractParser<T> implements IAegNodeParser<T> {
    private static final String COPYRIGHT = CopyRight.MESSAGE;

    /**
     * Example: "[SPU Sequential Scan ..." with type "Sequential Scan" gives WORKER, and a "Host"
     * or "HOST" prefix gives COORDINATOR. A matching type with another prefix is printed to
     * standard error and gives null, or fails the assertion when assertions are enabled.
     */
    protected Where isAegNodeType(final String pLine, final String pType) {
        if ((pLine == null) || (pLine.length() == 0) || (pLine.charAt(0) != '[')) {
            return null;
        }
        // The type must begin right after the first space, so only the single word between '[' and
        // that space decides where the node runs.
        int zPos = pLine.indexOf(' ');
        if (zPos < 0) {
            return null;
        }
        zPos = zPos + 1;
        if (!pLine.startsWith(pType, zPos)) {
            return null; // not this type of node
        }
        if (pLine.startsWith("SPU", 1)) {
            return Where.WORKER;
        }
        if (pLine.startsWith("Host", 1) || pLine.startsWith("HOST", 1)) {
            return Where.COORDINATOR;
        }
        System.err.println(pLine);
        assert (false);
        return null;
    }

    protected static void _setRowCountAndSize(IAegRowsAndSizeProviderNode pNode, EstimatedParser.Result pResult) {
    }

    protected static void _setCost(IAegCostProviderNode pNode, EstimatedParser.Result pResult) {
    }

    protected static void setEstimated(IAegCostProviderNode pNode, EstimatedParser.Result pResult) {
        pNode.setRowCount(pResult.mRows);
        // Size is rows times width; for example, 1000 rows of width 8 give 8000.
        pNode.setSize(pResult.mRows * pResult.mWidth);
        pNode.setMinCost(pResult.mMinCost);
        pNode.setMaxCost(pResult.mMaxCost);
        pNode.setConfidence(pResult.mConf);
    }
}
