/*
 * Builds a unique node, marked as a merge, whose single child is the node taken from the top of
 * the plan parser. It then reads lines from the current one onward. A UniqueNode header sets the
 * snippet number and location. A basic cost line sets cost, rows, size and confidence. Any other
 * line is skipped. The scan ends at a header of another node kind, which is left current, or at
 * the end of input.
 */
package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.AegUniqueNode;
import com.ibm.datatools.aqt.aeg.model.Where;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UniqueNodeParser extends AbstractPlanNodeParser implements IPlanNodeParser {
    /**
     * For "5[2]: dbs UniqueNode" the groups are 5, 2 and dbs; only the first and third are used.
     */
    private static final Pattern UNIQUE_LINE1 = Pattern.compile("^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(spu|dbs)\\sUniqueNode.*$");
    
    public UniqueNodeParser(final PlanParser pp) {
        super(pp);
    }

    public AegNode parseNode() {
        final AegUniqueNode node = new AegUniqueNode();
        node.setIsMerge(true);

        final AegNode outer = pp.peekNode();
        pp.removeNodes(outer);
        node.setChild(outer);

        String line = pp.getCurrentLine();

        setNzNodeNo(node, line);

        // A null line means input ran out, so the node is returned with whatever was read so far.
        while(line != null)
        {
            //this is the new header for the next clause
            if (Pattern.matches("^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(spu|dbs).*$", line) &&
                    !Pattern.matches(".*UniqueNode.*", line)) {
                return node;
            }

            // we matched the unique node header line
            Matcher match1 = UNIQUE_LINE1.matcher(line);
            if( match1.find() ) {
                final int snippet = Integer.parseInt(match1.group(1));
                final String where = match1.group(3);

                node.setSnippetNumber(snippet);

                if( where.equals("spu") )
                    node.setWhere(Where.WORKER);
                else if( where.equals("dbs") )
                    node.setWhere(Where.COORDINATOR);

                line = pp.getNextLine();
                continue;
            }
            
            // we matched some kind of base cost line
            Matcher costMatcher = BASIC_COST_LINE.matcher(line);
            // Each matching cost line overwrites the previous values, so the last one read wins.
            // Rows and size arrive as text that PlanUtilities turns into numbers.
            if (costMatcher.find()) {
                final double minCost       = Double.parseDouble(costMatcher.group(1));
                final double maxCost       = Double.parseDouble(costMatcher.group(2));
                final String rowsMagnitude = costMatcher.group(3);
                final String sizeMagnitude = costMatcher.group(5);
                final int confidence       = Integer.parseInt(costMatcher.group(6));

                node.setMinCost(minCost);
                node.setMaxCost(maxCost);
                node.setRowCount(PlanUtilities.getFormattedRows(rowsMagnitude));
                node.setSize(PlanUtilities.getFormattedSizeInBytes(sizeMagnitude));
                node.setConfidence(confidence);

                line = pp.getNextLine();
                continue;
            }

            // Lines that are neither a header nor a cost line are passed over without changing the
            // node.
            line = pp.getNextLine();
        }

        return node;
    }
}
