/*
 * Builds a redistribution node from one plan line. It takes the node most recently pushed on the
 * parser's stack as its child, and reads the snippet number, location and link number from the
 * line. It registers the node under that link number, so the scan-by-id parser later finds it
 * already present and skips it. The listed key indexes become a comma-joined string of column
 * names, looked up by index through the parser.
 */
package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.AegRedistNode;
import com.ibm.datatools.aqt.aeg.model.Where;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RedistributeParser extends AbstractPlanNodeParser implements IPlanNodeParser
{

    // 1[19]: spu DownloadTableNode distribute into link 2, numDistKeys=1, hasDupElim=no, attrs=[ 85508  ], types=[ 1 ], lens=[ 8  ], keys=[ 1  ]
    // 1[19]: spu DownloadTableNode distribute into link 1, numDistKeys=1, hasDupElim=no, keyHashed=yes, keys=[ 1  ]
    private static final Pattern REDISTRIBUTE_LINE = Pattern
            .compile("^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(spu|dbs)\\sDownloadTableNode\\sdistribute\\sinto\\slink\\s(\\d+),\\snumDistKeys=(\\d+).*keys=\\[\\s([\\d+\\s]*)\\]$");
    
    public RedistributeParser(PlanParser pp)
    {
        super(pp);
    }

    @Override
    public AegNode parseNode()
    {
        String currentLine = pp.getCurrentLine();
        AegRedistNode node=new AegRedistNode();
        
        setNzNodeNo(node, currentLine);
        
        // The child is removed from the stack and attached before the line is matched, so it is
        // attached even when the header does not match.
        AegNode child = pp.peekNode();
        pp.removeNodes(child);
        node.setChild(child);

        int nodeNo = -1;
        long internalId=-1;
        StringBuffer distKeysBuffer;
        String where = null;
        String key_attrs=null;
        Matcher matcher=REDISTRIBUTE_LINE.matcher(currentLine);
        
        // Without a match the node is returned with no snippet number, location or keys.
        if(matcher.find())
        {
            nodeNo = Integer.parseInt(matcher.group(1));
            where = matcher.group(3);
            if ("spu".equals(where)) 
            {
                node.setWhere(Where.WORKER);
            } 
            else if ("dbs".equals(where)) 
            {
                node.setWhere(Where.COORDINATOR);
            }
            // Group 4 is the number after "distribute into link"; it serves as the internal id for
            // registration.
            internalId = Long.parseLong(matcher.group(4));
            key_attrs=matcher.group(6);
            node.setSnippetNumber(nodeNo);
            pp.registerNodeWithInternalID(internalId, node);
            if (key_attrs != null && !key_attrs.isEmpty()) 
            {
                // Example: "keys=[ 1  ]" captures "1  ", which splits into "1", "" and "". The
                // empty pieces are skipped below.
                String[] keyIndexes = key_attrs.split(" ");
                // map each key index to the column name of the last projection
                distKeysBuffer = new StringBuffer();
                for (int i = 0; i < keyIndexes.length; i++) 
                {
                    if (keyIndexes[i] != null && !keyIndexes[i].isEmpty()) 
                    {
                        try {
                            int keyID = Integer.parseInt(keyIndexes[i]);
                            String palette_col=pp.getLastProjectNodeColumnNameByIndex(keyID);
                            // Indexes that resolve to no column name are dropped without notice.
                            if(palette_col!=null)
                                distKeysBuffer.append(palette_col).append(',');
                        } catch (NumberFormatException nfe) {
                            // ignore keys that are not numeric
                        }
                    }
                }
                // remove last comma
                if (distKeysBuffer.length() > 0) 
                {
                    // Example: "A,B," becomes "A,B".
                    distKeysBuffer.setLength(distKeysBuffer.length() - 1);
                }
                // If no key resolved, the keys are set to an empty string.
                node.setDistributionKeys(distKeysBuffer.toString());
            }
        }
        return node;
    }
}
