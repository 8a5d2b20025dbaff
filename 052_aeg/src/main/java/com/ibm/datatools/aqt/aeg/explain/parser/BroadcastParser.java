/*
 * Recognises "Broadcast" node lines and returns a broadcast node with its worker or coordinator
 * placement. The inherited loop still walks the node's deeper lines, but nothing is taken from
 * them.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.CopyRight;
import com.ibm.datatools.aqt.aeg.model.AegBroadcastNode;
import com.ibm.datatools.aqt.aeg.model.Where;

public class BroadcastParser extends AegNodeParser<AegBroadcastNode> {
    private static final String COPYRIGHT = CopyRight.MESSAGE;

    private static BroadcastParser cSingleton = null;

    private BroadcastParser() {
    }

    /**
     * Creates the one instance on first call.
     */
    public static BroadcastParser getIt() {
        if (cSingleton == null) {
            cSingleton = new BroadcastParser();
        }
        return cSingleton;
    }

    @Override
    protected AegBroadcastNode accept(String pLine, ParserContext pPContext) {
        AegBroadcastNode zResult = null;
        Where zWhere = super.isAegNodeType(pLine, "Broadcast");
        if (zWhere == null) {
            return null;
        }

        zResult = new AegBroadcastNode();
        zResult.setWhere(zWhere);
        return zResult;
    }

    /**
     * Empty, so estimate lines under a broadcast node are passed over and not recorded.
     */
    @Override
    protected void handleNextLines(String pLine, final AegBroadcastNode pResult,
            ParserContext pPContext) {
    }
}
