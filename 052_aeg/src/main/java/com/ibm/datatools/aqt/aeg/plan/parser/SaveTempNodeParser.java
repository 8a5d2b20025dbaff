package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.model.AegNode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers the temp table that the node on top of the stack writes to; it never creates a node of
 * its own.
 */
public class SaveTempNodeParser extends AbstractPlanNodeParser implements IPlanNodeParser
{
    private static final Pattern SAVETEMPNODE_TEMPTABLE_LINE = Pattern.compile("(?:^|\\s)as\\stemptable\\s(\\d+).*$");
    private static final Pattern SAVETEMPNODE_TEMPTABLE_LINE_WITH_APPEND = Pattern.compile("^\\s*as\\stemptable\\s(\\d+)\\sappend=(0|1).*$");

    public SaveTempNodeParser(PlanParser pp)
    {
        super(pp);
    }

    @Override
    public AegNode parseNode()
    {
        // format spread over 2 rows:
        // 9[0]: spu SaveTempNode "DB"."SCHEMA"."TABLE".. with builtCounts = false
        // as temptable 28 append=0, final temptable, no dedupe, broadcasted
        //        
        // format in 1 row:
        // 6[94394]: spu SaveTempNode as temptable 789168288, hasBuiltCounts: no
        
        // get the current line directly
        String currentLine = pp.getCurrentLine();

        // Reads forward until an "as temptable" line is found or another node header begins,
        // because the temp table id can sit on the header line or on the line after it.
        while (currentLine != null)
        {
            // if the next new node starts, stop
            if (Pattern.matches("^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(spu|dbs).*$", currentLine) && 
                    !Pattern.matches(".*SaveTempNode.*", currentLine) ) 
            {
                // SaveTempNode headers are let through, since the one-line format carries the temp
                // table id on the header itself.
                return null;
            }

            Matcher matcher = SAVETEMPNODE_TEMPTABLE_LINE.matcher(currentLine);
            if (matcher.find()) 
            {
                // extract informations
                long internalId = Long.parseLong(matcher.group(1));
                // -1 marks that no append flag was given; ScanNodeWithIdParser only merges temp
                // tables whose flag is 1.
                byte append = -1;
                // check if there is a append sub keyword for as temptable 
                Matcher subMatcher = SAVETEMPNODE_TEMPTABLE_LINE_WITH_APPEND.matcher(currentLine);
                if (subMatcher.find()) 
                {
                    // append is a flag but stored as a byte
                    append = Byte.parseByte(subMatcher.group(2));
                }
                // The stack top is stored as the temp table's producer but is not removed; a later
                // ScanNode with the same id takes it.
                TempTable tempTable = new TempTable(internalId, pp.peekNode(), append);
                pp.registerTempTable(tempTable);
                // fetch next line
                currentLine = pp.getNextLine();
            } 
            else
            {
                // fetch next line to check if it will match
                currentLine = pp.getNextLine();
            }
        }
        // Also reached when the lines run out.
        return null;
    }
}
