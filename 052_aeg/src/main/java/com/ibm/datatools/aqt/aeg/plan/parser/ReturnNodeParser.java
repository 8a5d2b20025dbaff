package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.AegQueryNode;
import com.ibm.datatools.aqt.aeg.model.AegReturnNode;
import com.ibm.datatools.aqt.aeg.model.Where;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a ReturnNode line into a worker return node for "spu" or a query node for "dbs", and
 * returns null for any other line.
 */
public class ReturnNodeParser extends AbstractPlanNodeParser implements IPlanNodeParser
{

    private static final Pattern RETURN_LINE1 = Pattern.compile("^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(spu|dbs)\\sReturnNode.*$");

    public ReturnNodeParser(PlanParser pp)
    {
        super(pp);
    }

    @Override
    public AegNode parseNode()
    {
        String currentLine = pp.getCurrentLine();
        // 3[0]: dbs ReturnNode outputVirtualTable=0 topSort=0
        // 9[54]: spu ReturnNode - CountInfo: rowCount=0, unknownRows=no, from CDA table 0: rows=0
        Matcher matcher=RETURN_LINE1.matcher(currentLine);
        
        int nodeNo = -1;
        
        if (matcher.find()) 
        {
            nodeNo = Integer.parseInt(matcher.group(1));
            String where = matcher.group(3);
            if (where.equals("spu")) 
            {
                // Worker plan
                // ReturnNode is the top node (or for compounded plans the top node for a stream)
                // but in some compounded plans we have a dbs return followed by a spu return
                // skip the spu return node
                AegNode topNode = pp.peekNode();
                // Returning null leaves the coordinator node on the stack, so a spu return that
                // follows a dbs return adds no node.
                if (Where.COORDINATOR == topNode.getWhere())
                {
                    return null;
                }
                AegReturnNode node = new AegReturnNode();
                setNzNodeNo(node, currentLine);
                node.setWhere(Where.WORKER);
                
                // The child is removed from the stack before it is attached, so it is not found
                // again as a separate root.
                pp.removeNodes(topNode);
                node.setChild(topNode);
                node.setSnippetNumber(nodeNo);

                // Rows and size come from a limit node attached to the child, when there is one;
                // otherwise they stay unset.
                LimitNode limit=pp.getLimitNode(topNode);
                if(limit!=null)
                {
                    node.setRowCount(limit.getRows());
                    node.setSize(limit.getSize());
                }
                return node;
            } 
            else if (where.equals("dbs")) 
            {
                // Coordinator plan
                // ReturnNode is the top node (or for compounded plans the top node for a stream)
                // dbs ReturnNode outputVirtualTable=8 topSort=0
                // in Coordinator plans the ReturnNode represents the QueryNode
                AegQueryNode node = new AegQueryNode();
                setNzNodeNo(node, currentLine);
                node.setWhere(Where.COORDINATOR);
                
                AegNode child = pp.peekNode();
                pp.removeNodes(child);
                node.setChild(child);
                node.setSnippetNumber(nodeNo);

                LimitNode limit=pp.getLimitNode(child);
                if(limit!=null)
                {
                    node.setRowCount(limit.getRows());
                    node.setSize(limit.getSize());
                }
                return node;
            }
        }
        // A line that does not match the pattern yields no node.
        return null;
    }
}
