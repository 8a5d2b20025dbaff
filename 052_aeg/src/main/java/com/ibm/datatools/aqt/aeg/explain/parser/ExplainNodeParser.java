/*
 * Top-level parser for one numbered plan section. accept takes an unindented line such as "Node
 * 3." and returns its number. Each deeper line is then offered to the node parsers in turn. A
 * parsed node is tagged with the section number and stored in the context, and it gets a child
 * either from putNode's return value or by removing the node stored under the previous number.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.CopyRight;
import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.AegNodeW1c;

public class ExplainNodeParser extends AbstractParser<Integer> {
    private static final String COPYRIGHT = CopyRight.MESSAGE;
    private static ExplainNodeParser cSingleton = null;

    /**
     * Each call tries every parser in this order against whatever line is current. A parser that
     * consumes a node leaves the following line for the parsers after it, so one call can yield
     * several nodes.
     */
    private AegNodeParser<? extends AegNode>[] mParsers = new AegNodeParser<?>[] {
        AggregateParser.getIt(),
        GroupParser.getIt(),
        SequentialScanParser.getIt(),
        SortParser.getIt(),
        BroadcastParser.getIt(),
        DistributeParser.getIt(),
        HashJoinParser.getIt(),
        ReturnParser.getIt(),
        SubQueryParser.getIt(),
        UnionAllParser.getIt(),
        UniqueParser.getIt(),
        LimitParser.getIt(),
        ResultParser.getIt()
    };

    private ExplainNodeParser() {
    }

    /**
     * Creates the one instance on first call, which also fetches every node parser instance.
     */
    public static ExplainNodeParser getIt() {
        if (cSingleton == null) {
            cSingleton = new ExplainNodeParser();
        }
        return cSingleton;
    }

    @Override
    protected Integer accept(String pLine, ParserContext pPContext) {
        // Example: "Node 12." gives 12. Text between "Node " and the first '.' that is not an
        // integer makes valueOf throw NumberFormatException.
        if ((pLine != null) && (pPContext.getCurrentIndent() == 0)
                && pLine.startsWith("Node ")
                && pLine.endsWith(".")) {
            int zPos = pLine.indexOf(".");
            Integer zNodeNo = Integer.valueOf(pLine.substring("Node ".length(), zPos));
            return zNodeNo;
        }
        return null;
    }

    @Override
    protected void handleNextLines(String pLine, final Integer pNodeNo,
            ParserContext pPContext) {
        for (AegNodeParser<? extends AegNode> zParser : mParsers) {
            AegNode zNode = zParser.parse(pPContext);
            if (zNode != null) {
                zNode.setNzNodeNo(pNodeNo);
                AegNode zChild;
                // A non-null node returned by putNode is attached as the new node's single child.
                if ((zChild = pPContext.putNode(pNodeNo, zNode)) != null) {
                    ((AegNodeW1c)zNode).setChild(zChild);
                } else if ((zNode instanceof AegNodeW1c)
                        && (zNode.getChildCount() == 0)) {
                    // try the previous node as child
                    zChild = pPContext.removeNode(pNodeNo - 1);
                    if (zChild != null) {
                        ((AegNodeW1c)zNode).setChild(zChild);
                    }
                }
            }
        }
    }
}
