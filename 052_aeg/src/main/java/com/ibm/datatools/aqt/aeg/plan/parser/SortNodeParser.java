package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.AegSortNode;
import com.ibm.datatools.aqt.aeg.model.Where;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 
 * 2[19]: spu SortNode 
 * --   Cost=20645.95...52235.73 limitRows=1125000
 * --   keys=[ (VAR(T1.COL1 flags 0x200 proj=o)) (VAR(T2.COL2 flags 0x200 proj=o)) ]
 * 133[1]: spu SortNode merge tie=no passthrough=no
 *  --   Cost=51669.89...76158.96 Rows=3806 Width=13654 Size=50MB {Large Row}
 */
public class SortNodeParser extends AbstractPlanNodeParser implements IPlanNodeParser 
{
    /**
     * Parses a SortNode header and its cost line into a sort node that wraps the most recent node
     * on the stack.
     */
    private static final Pattern SORT_LINE1 = Pattern.compile("^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(spu|dbs)\\sSortNode.*$");

    public SortNodeParser(PlanParser pp) 
    {
        super(pp);
    }

    @Override
    public AegNode parseNode() 
    {
        // create objects
        AegSortNode node = new AegSortNode();

        // the child is the most recent node on the stack
        AegNode child = pp.peekNode();
        // remove the child node from the stack and set it to the Sort node
        pp.removeNodes(child);
        node.setChild(child);

        // the current line is the headline of the node
        String currentLine = pp.getCurrentLine();
        setNzNodeNo(node,currentLine);
        // A sort is marked as a merge only if the header says "merge".
        node.setIsMerge(currentLine != null && Pattern.matches(".*\\sSortNode\\s+merge\\b.*", currentLine));
        
        while (currentLine != null) 
        {
            // only parse as long as it is a dependent line of this SortNode
            if (Pattern.matches("^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(spu|dbs).*$", currentLine)) 
            {
                // Another SortNode header counts as part of this node, so its node number and
                // location overwrite the first one's.
                if(Pattern.matches(".*SortNode.*", currentLine))
                {
                    // continue, same node type
                }
                else
                {
                    // stop parsing if a new node is detected (-> node) and return the node
                    break;
                }
            }
            
            // the matcher will be used to extract information using substrings
            Matcher matcher = SORT_LINE1.matcher(currentLine);
            if (matcher.find()) 
            {
                int nodeNo = Integer.parseInt(matcher.group(1));
                String where = matcher.group(3);
                node.setSnippetNumber(nodeNo);

                if (where.equals("spu")) 
                {
                    node.setWhere(Where.WORKER);
                } 
                else if (where.equals("dbs")) 
                {
                    node.setWhere(Where.COORDINATOR);
                }
                
                // fetch next line
                currentLine = pp.getNextLine();
                continue;
            }
            
            // BASIC_COST_LINE is inherited; a later matching cost line overwrites the earlier
            // values.
            Matcher costCPUIO = BASIC_COST_LINE.matcher(currentLine);
            if (costCPUIO.find()) 
            {
                // Cost Line (Basic) for the Full Mode 
                double minCost = Double.parseDouble(costCPUIO.group(1));
                double maxCost = Double.parseDouble(costCPUIO.group(2));
                String rows = costCPUIO.group(3);
                String size = costCPUIO.group(5);
                // A confidence that is not numeric throws NumberFormatException out of parseNode.
                int confidence = Integer.parseInt(costCPUIO.group(6));
                
                // convert to NPS specific format and set in model
                node.setMinCost(minCost);
                node.setMaxCost(maxCost);
                node.setRowCount(PlanUtilities.getFormattedRows(rows));
                node.setSize(PlanUtilities.getFormattedSizeInBytes(size));
                node.setConfidence(confidence);
                
                // fetch next line
                currentLine = pp.getNextLine();
                continue;
            }
            // fetch next line
            currentLine = pp.getNextLine();
        }
        return node;
    }
}
