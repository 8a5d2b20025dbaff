/*
 * Recognises "Distribute on" node lines and creates a redistribution node with its placement. The
 * text between the first pair of braces becomes the distribution keys. Deeper lines are passed
 * over because handleNextLines is empty.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.CopyRight;
import com.ibm.datatools.aqt.aeg.model.AegRedistNode;
import com.ibm.datatools.aqt.aeg.model.Where;

public class DistributeParser extends AegNodeParser<AegRedistNode> {
    private static final String COPYRIGHT = CopyRight.MESSAGE;

    private static DistributeParser cSingleton = null;

    private DistributeParser() {
    }

    public static DistributeParser getIt() {
        if (cSingleton == null) {
            cSingleton = new DistributeParser();
        }
        return cSingleton;
    }

    @Override
    protected AegRedistNode accept(String pLine, ParserContext pPContext) {
        AegRedistNode zResult = null;
        Where zWhere = super.isAegNodeType(pLine, "Distribute on");
        if (zWhere == null) {
            return null;
        }

        zResult = new AegRedistNode();
        zResult.setWhere(zWhere);
        // Expects a "{...}" pair on the line; without one the keys stay unset.
        int zStart = pLine.indexOf('{');
        // Example: "[SPU Distribute on {(t.a),(t.b)}" gives the keys "(t.a),(t.b)". An empty "{}"
        // gives an empty string, whereas GroupParser leaves its columns unset in that case.
        int zEnd = zStart < 0 ? -1 : pLine.indexOf('}', zStart + 1);
        if (zEnd >= 0) {
            zResult.setDistributionKeys(pLine.substring(zStart + 1, zEnd));
        }
        return zResult;
    }

    @Override
    protected void handleNextLines(String pLine, final AegRedistNode pResult,
            ParserContext pPContext) {
    }
}
