package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.AegTBScanNode;
import com.ibm.datatools.aqt.aeg.model.AegTableNode;
import com.ibm.datatools.aqt.aeg.model.AegUnionAllNode;
import com.ibm.datatools.aqt.aeg.model.IAegRowsAndSizeProviderNode;
import com.ibm.datatools.aqt.aeg.model.Where;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses a ScanNode that names its input by internal id; the matching temp tables become the
 * children of a union node.
 */
public class ScanNodeWithIdParser extends AbstractPlanNodeParser implements IPlanNodeParser
{
    // 11[39]: spu ScanNode table 3620: objid=3620, lat=72, rowctr=1, scanetr=2253, rmperc=24, limc=131070021, sargable=1, multiBatch=0, forTempTable, hasToPush
    private static final Pattern SCANNODEID_LINE1 = Pattern.compile("^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(spu|dbs)\\sScanNode\\stable\\s(\\d+).*$");

    public ScanNodeWithIdParser(PlanParser pp) 
    {
        super(pp);
    }

    @Override
    public AegNode parseNode()
    {
        // use a UnionAllNode to represent these complexer scan nodes
        AegUnionAllNode node = new AegUnionAllNode();

        // the current line is the headline of the node
        String currentLine = pp.getCurrentLine();
        setNzNodeNo(node,currentLine);
        
        while (currentLine != null) 
        {
            // only parse as long as it is a dependent line of this ScanNode
            if (Pattern.matches("^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(spu|dbs).*$", currentLine)) 
            {
                if(Pattern.matches(".*ScanNode.*", currentLine))
                {
                    // continue, same node type
                }
                else
                {
                    // stop parsing if a new node is detected (-> node) and return the node
                    break;
                }
            }
            Matcher matcher = SCANNODEID_LINE1.matcher(currentLine);
            if (matcher.find()) {
                int nodeNo = Integer.parseInt(matcher.group(1));
                String where = matcher.group(3);
                long internalId = Long.parseLong(matcher.group(4));
                node.setSnippetNumber(nodeNo);
                if (where.equals("spu"))
                {
                    node.setWhere(Where.WORKER);
                }
                else if (where.equals("dbs"))
                {
                    node.setWhere(Where.COORDINATOR);
                }
                List<TempTable> tempTables = pp.getTempTablesWithId(internalId);
                // Temp tables with this id take priority over a node registered under the same id.
                if (tempTables != null)
                {
                    // the TempTables found so far represent the children nodes
                    double totalSum = 0;  // the rows must be summed up
                    double sizeSum = 0; // the sizes must be summed up
                    int nots=0;
                    int notr=0;
                    for (TempTable tempTable : tempTables)
                    {
                        // Only temp tables with append=1 become children; temp tables without the
                        // flag add nothing and are still removed below.
                        if (1 == tempTable.getAppend()) 
                        {
                            // UnionAll represents one or more TempTables, each represents a child node
                            AegNode temptableNode = tempTable.getPredecessorNode();
                            pp.removeNodes(temptableNode);
                            node.addChild(temptableNode);
                            // for the unionall we have to sum up rows and size
                            if(temptableNode instanceof IAegRowsAndSizeProviderNode)
                            {
                                double rowCount=((IAegRowsAndSizeProviderNode)temptableNode).getRowCount();
                                // Negative values mean unknown and are left out, so rows 10, -1
                                // and 5 give 15.
                                if(rowCount>=0)
                                {
                                    totalSum+=rowCount;
                                    nots++;
                                }
                                double rowSize=((IAegRowsAndSizeProviderNode)temptableNode).getSize();
                                if(rowSize>=0)
                                {
                                    sizeSum+=rowSize;
                                    notr++;
                                }
                            }
                        }
                    }
                    // only set the values if at least one child provided them
                    if(nots>0)
                        node.setRowCount(totalSum);
                    if(notr>0)
                        node.setSize(sizeSum);

                    // clean up (remove entry for further lookups)
                    pp.removeTempTablesWithId(internalId);
                }
                else
                {
                    AegNode foundNode = pp.getNodeWithInternalID(internalId);
                    if (foundNode == null)
                    {
                        // neither temp tables nor a registered node for this id: scan of a virtual table
                        AegTBScanNode tableNode=new AegTBScanNode();
                        AegTableNode subTableNode = new AegTableNode();
                        setNzNodeNo(tableNode, currentLine);
                        setNzNodeNo(subTableNode, currentLine);
                        tableNode.setChild(subTableNode);
                        tableNode.setSnippetNumber(nodeNo);
                        subTableNode.setSnippetNumber(nodeNo);
                        // The table name is made from the numeric id, so id 3620 becomes
                        // "_vt_3620".
                        String table = "_vt_" + matcher.group(4);
                        subTableNode.setNzTableName(table);

                        // consume all lines to ensure that we read the next valid node
                        for(;currentLine!=null;currentLine = pp.getNextLine())
                            if (Pattern.matches("^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(spu|dbs)\\s.*", currentLine)) 
                            {
                                if(Pattern.matches(".*ScanNode.*", currentLine)
                                        || Pattern.matches(".*RestrictNode.*", currentLine))
                                {
                                    // continue, same node type
                                }
                                else
                                {
                                    // stop parsing if a new node is detected and return the node
                                    break;
                                }
                            }
                        return tableNode;
                    }
                    else
                    {
                        // node already registered under this internalId
                        return null;
                    }
                }
            }
            // fetch next line
            currentLine = pp.getNextLine();
        }
        
        // A union with no children, for example when no temp table had append=1, adds no node.
        if (node.getChildCount() == 0)
            return null;
        else
            return node;
    }
}
