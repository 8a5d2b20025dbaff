/*
 * Builds a union-all node from a stream-append section of a plan listing. The node currently on
 * top of the plan parser becomes the first child. Each StreamAppendNode header line then names a
 * temp table id, and for that id's temp tables whose append flag is 1, the predecessor nodes are
 * detached from the parser and added as further children. Row counts and sizes of children that
 * provide them are summed onto the union node. Scanning stops at the first header line of a
 * different node kind.
 */
package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.AegUnionAllNode;
import com.ibm.datatools.aqt.aeg.model.IAegRowsAndSizeProviderNode;
import com.ibm.datatools.aqt.aeg.model.Where;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StreamAppendNodeParser extends AbstractPlanNodeParser implements IPlanNodeParser {
    /**
     * Captures snippet number, location and temp table id; for "3[1]: spu StreamAppendNode
     * tblid=17" the groups are 3, 1, spu and 17.
     */
    private static final Pattern STREAM_APPEND_NODE = Pattern.compile("^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(spu|dbs)\\sStreamAppendNode\\s*tblid=(\\d+).*$");

    public StreamAppendNodeParser(final PlanParser pp) {
        super(pp);
    }

    public AegNode parseNode() {
        final AegUnionAllNode node = new AegUnionAllNode();
        double rowCounter = 0D;
        double sizeCounter = 0D;
        // These flags stop a total of 0 from being written when no child reported a value, leaving
        // the union node's count or size unset.
        boolean isRowCounterSet = false;
        boolean isSizeCounterSet = false;
        
        final AegNode child1 = pp.peekNode();
        pp.removeNodes(child1);
        node.addChild(child1);
        
        if( child1 instanceof IAegRowsAndSizeProviderNode ) {
        	double rows = ((IAegRowsAndSizeProviderNode)child1).getRowCount();
        	// Negative counts are skipped, so children with 100, 50 and -1 rows give 150.
        	if( rows >= 0 ) {
        		rowCounter += rows;
        		isRowCounterSet = true;
        	}
        	
        	double size = ((IAegRowsAndSizeProviderNode)child1).getSize();
        	if( size >= 0 ) {
        		sizeCounter += size;
        		isSizeCounterSet = true;
        	}
        }
        
        String line = pp.getCurrentLine();
        
        setNzNodeNo(node, line);

        while (line != null) {
            // A header of any other node kind ends this section; returning without getNextLine
            // leaves that line current for the next parser.
            if (Pattern.matches("^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(spu|dbs).*$", line) &&
                    !Pattern.matches(".*StreamAppendNode.*", line)) {
                return node;
            } 
            
            Matcher matcher = STREAM_APPEND_NODE.matcher(line);
            if (matcher.find()) {
                final int snippet = Integer.parseInt(matcher.group(1));
                final String where = matcher.group(3);
                final long tableId = Long.parseLong(matcher.group(4));

                node.setSnippetNumber(snippet);
                if (where.equals("spu")) node.setWhere(Where.WORKER);
                else if (where.equals("dbs")) node.setWhere(Where.COORDINATOR);

                final List<TempTable> tempTables = pp.getTempTablesWithId(tableId);

                // With no temp-table list for the id, the whole parse returns null rather than a
                // partial node.
                if (tempTables == null) return null;

                for (TempTable tempTable : tempTables) {
                    if (tempTable.getAppend() == 1) {
                        AegNode tivoliNode = tempTable.getPredecessorNode();
                        pp.removeNodes(tivoliNode);
                        node.addChild(tivoliNode);
                        
                        if( tivoliNode instanceof IAegRowsAndSizeProviderNode ) {
                        	double rows = ((IAegRowsAndSizeProviderNode)tivoliNode).getRowCount();
                        	if( rows >= 0 ) {
                        		rowCounter += rows;
                        		isRowCounterSet = true;
                        	}
                        	
                        	double size = ((IAegRowsAndSizeProviderNode)tivoliNode).getSize();
                        	if( size >= 0 ) {
                        		sizeCounter += size;
                        		isSizeCounterSet = true;
                        	}
                        }
                    }
                }
                
                // Totals are rewritten after each header line, since the counters keep
                // accumulating across all of them.
                if( isRowCounterSet ) {
                	node.setRowCount(rowCounter);
                }
                
                if( isSizeCounterSet ) {
                	node.setSize(sizeCounter);
                }

                // Drops the consumed temp-table entries from the parser once their nodes are
                // attached.
                pp.removeTempTablesWithId(tableId);
                
                line = pp.getNextLine();
            } else {
                line = pp.getNextLine();
            }
        }

        return node;
    }
}
