package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.AegTBScanNode;
import com.ibm.datatools.aqt.aeg.model.AegTableNode;
import com.ibm.datatools.aqt.aeg.model.Where;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses a ScanNode on a named table and the cost and RestrictNode lines that follow it, until
 * another node header begins.
 */
public class ScanNodeParser extends AbstractPlanNodeParser implements IPlanNodeParser 
{
    // header line of a ScanNode on a named table: node number, snippet, location, three name parts, object id and the rest
    private static final Pattern SCANNODE_LINE1 = Pattern.compile("^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(spu|dbs)\\sScanNode\\stable\\s\"([^.]+)\\.([^.]+)\\.([^\"]+)\"\\s(\\d+)(.*)$");
        
    private static final Pattern SCANNODE_COST_LINE = Pattern.compile("^\\s*--\\sCost=(\\d+\\.\\d+)\\.\\.(\\d+\\.\\d+)\\sRows=([\\d\\.KMBT,]+|Infinity)\\sWidth=(\\d+)\\sSize=([\\d\\.KBMGT,]+|Infinity)\\sConf=(\\d+)(.*)\\{(.*)\\}$");

    private static final Pattern SCANNODE_JIT_EXTENTS_PATTERN =  
            Pattern.compile("\\[BT:\\sMaxExt=(\\d+)\\sTotalExt=(\\d+)\\]\\s\\(JIT\\-Stats\\)");

    private static final Pattern SCANNODE_JIT_PAGES_PATTERN =  
            Pattern.compile("\\[BT:\\sMaxPages=(\\d+)\\sTotalPages=(\\d+)\\]\\s\\(JIT\\-Stats\\)");

    // 349[117]: spu RestrictNode (non-NULL)
    private static final Pattern RESTRICTNODE_LINE=Pattern.compile("^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(spu|dbs)\\sRestrictNode\\s\\((non-NULL|NULL)\\).*$");
    // --  (("DCL_NO" = '3'))
    private static final Pattern RESTRICTNODE_NONNULL_PREDICATES_LINE=Pattern.compile("^\\s*--\\s\\((.*)\\)$");

    public ScanNodeParser(PlanParser pp)
    {
        super(pp);
    }

    @Override
    public AegNode parseNode() 
    {
        // create some objects to parse the complex structure
        AegTBScanNode node = new AegTBScanNode();
        // create the AegTableNode as copy of this node
        AegTableNode tableNode = new AegTableNode();
        // there is always a dependency between ScanNode(parent) and TableNode(child)
        node.setChild(tableNode);

        // the current line is the headline of the node
        String currentLine = pp.getCurrentLine();
        setNzNodeNo(node,currentLine);
        // Both nodes get the same node number, so the table node is marked as belonging to this
        // scan.
        setNzNodeNo(tableNode, currentLine);

        while (currentLine != null)
        {
            // only parse as long as it is a dependend line of this ScanNode otherwise it will go back to searching mode for parsable nodes
            // (xxx)[XXX] but not ScanNode || RestrictNode?
            if (Pattern.matches("^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(spu|dbs).*$", currentLine) && 
                    !Pattern.matches(".*ScanNode.*", currentLine) && 
                    !Pattern.matches(".*RestrictNode.*", currentLine) ) 
            {
                // stop parsing if a new node is detected (-> node) and return the node
                break;
            }

            // the matcher will be used to extract information using substrings
            // reset the same matcher every line 
            Matcher matcher = SCANNODE_LINE1.matcher(currentLine);
            Matcher matcher2 = null;
            Matcher matcher3 = null;
            if (matcher.find()) 
            {
                // The pattern has eight groups, so this check always holds whenever the line
                // matches.
                final int groupCount = matcher.groupCount();

                String warning = null;
                int nodeNo = Integer.parseInt(matcher.group(1));
                String where = matcher.group(3);
                // Only the last name part is kept as the table name; the first two name parts are
                // ignored.
                String table = matcher.group(6);
                if (groupCount >= 8) 
                {
                    warning = matcher.group(8);
                    // A scan whose trailing text contains "NewStuff" is still returned, but is
                    // marked so the plan parser can drop it later.
                    if (null != warning && !warning.isEmpty() && warning.contains("NewStuff"))
                    {
                        // mark this node for later removal
                        pp.addToRemoveLater(node);
                    }
                }
                // assign the same nodeNo to both nodes 
                node.setSnippetNumber(nodeNo);
                tableNode.setSnippetNumber(nodeNo);
                tableNode.setNzTableName(table);
                
                if (where.equals("spu")) 
                {
                    node.setWhere(Where.WORKER);
                } 
                else if (where.equals("dbs")) 
                {
                    node.setWhere(Where.COORDINATOR);
                }
            } 
            else 
            {
                // Cost Line (Basic) for the Basic and Full Mode (Minimum requirement)
                matcher2 = SCANNODE_COST_LINE.matcher(currentLine);
                // next regexp try
                if (matcher2.find()) 
                {
                    // extract informations from the 8 groups 
                    double minCost = Double.parseDouble(matcher2.group(1));
                    double maxCost = Double.parseDouble(matcher2.group(2));
                    String rows = matcher2.group(3);
                    String size = matcher2.group(5);
                    int confidence = Integer.parseInt(matcher2.group(6));
                    String warnings = matcher2.group(7);
                    // The braces hold the distribution keys, for example "(A),(B)", which becomes
                    // the two keys A and B.
                    String distributionKeys = matcher2.group(8);

                    // convert to NPS specific format and set in model
                    node.setMinCost(minCost);
                    node.setMaxCost(maxCost);
                    node.setRowCount(PlanUtilities.getFormattedRows(rows));
                    node.setSize(PlanUtilities.getFormattedSizeInBytes(size));
                    node.setConfidence(confidence);
                    if (distributionKeys != null && distributionKeys.length() > 0) 
                    {
                        // separator is comma, remove the parentheses
                        String distkeys = distributionKeys.replaceAll("\\(", "");
                        distkeys = distkeys.replaceAll("\\)", "");
                        // clean up reserved column names
                        distkeys = PlanUtilities.fixReservedColumnNames(distkeys);
                        ((AegTableNode) node.getChild()).setDistributionKeys(distkeys.split(","));
                    }
                    if(warnings!=null && !warnings.trim().isEmpty())
                    {
                        matcher3 = SCANNODE_JIT_EXTENTS_PATTERN.matcher(warnings);
                        if (matcher3.find()) 
                        {
                            final double maxDiscBlocksRead = Double.parseDouble(matcher3.group(1));
                            final double totalDiscBlocksRead = Double.parseDouble(matcher3.group(2));
                        
                            // Extent counts become bytes at 3 MB each, so MaxExt=2 gives 6291456
                            // bytes.
                            final long extentsize = 3 * 1024 * 1024; // 3 MB per extent
                            node.setMaxBytesReadFromDiskPerNode(maxDiscBlocksRead * extentsize);
                            node.setTotalBytesReadFromDisk(totalDiscBlocksRead * extentsize);
                        }
                        // If both the extents and the pages forms appear, the pages values are
                        // read last and overwrite the extent values.
                        matcher3 = SCANNODE_JIT_PAGES_PATTERN.matcher(warnings);
                        if (matcher3.find()) 
                        {
                            final double disc_pages_read = Double.parseDouble(matcher3.group(1));
                            final double total_disc_pages_read = Double.parseDouble(matcher3.group(2));

                            // Page counts become bytes at 128 KB each, so MaxPages=10 gives
                            // 1310720 bytes.
                            final long extentsize = 128 * 1024; // 128 KB per page
                            node.setMaxBytesReadFromDiskPerNode(disc_pages_read * extentsize);
                            node.setTotalBytesReadFromDisk(total_disc_pages_read * extentsize);
                        }
                    }
                } 
                else
                {
                    // check for restrict node begin                                                                    
                    matcher = RESTRICTNODE_LINE.matcher(currentLine);
                    if (matcher.find())
                    {
                        String flag = matcher.group(4);
                        if(flag.equalsIgnoreCase("NULL"))
                            // no predicates
                            node.setPredicates(null);
                        else if(flag.equalsIgnoreCase("non-NULL"))
                        {
                            // grab next line for predicates
                            currentLine=pp.getNextLine();
                            // Fails if the predicates line is missing and the next line is null.
                            matcher=RESTRICTNODE_NONNULL_PREDICATES_LINE.matcher(currentLine);
                            if (matcher.find())
                            {
                                currentLine = matcher.group(1);
                                node.setPredicates(PlanUtilities.fixReservedColumnNames(currentLine));
                            }
                        }
                    }
                    // check for restrict node end
                }
            }
            // fetch next line (this avoid increasing the linecounters twice)
            currentLine = pp.getNextLine();
        }
        return node;
    }
}
