/*
 * Builds an aggregation or group-by node from an aggregate node's lines in the plan read through
 * the PlanParser. The header line decides the node kind and where it runs. The node then takes the
 * parser's next pending node as its child and removes it, so no later node can claim it. The
 * following lines, up to the next header of a non-aggregate node, set the function, the grouping
 * column names and the cost figures.
 */
package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.model.AegAggregationNode;
import com.ibm.datatools.aqt.aeg.model.AegGroupByNode;
import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.AegRowCountAndSizeAndCostProviderNodeW1c;
import com.ibm.datatools.aqt.aeg.model.IAegCostProviderNode;
import com.ibm.datatools.aqt.aeg.model.IAegRowsAndSizeProviderNode;
import com.ibm.datatools.aqt.aeg.model.Where;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AggregateNodeParser extends AbstractPlanNodeParser implements IPlanNodeParser {

  /**
   * Groups: 1 is the snippet number, 2 the index, 3 spu or dbs, 4 the count of group fields.
   */
  private static final Pattern AGGR_LINE1 = Pattern
      .compile("^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(spu|dbs)\\sAggregateNode.*?(\\d+)\\sgroup\\sfields.*$");

  private static final Pattern AGGR_GROUP_FIELDS = Pattern.compile("^\\s*Group\\sfields:\\s(.*)$");

  private static final Pattern AGGR_FUNCTION = Pattern.compile("^\\s*(SUM|AVG|MAX|COUNT).*$");

  private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Sample Vendor\n5697-DA6\n(C) Copyright Sample Vendor 2010, 2016.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Sample Vendor\n*************************************************************";

  public AggregateNodeParser(PlanParser pp) {
    super(pp);
  }

  /**
   * Returns null when the current line is not an aggregate header. Otherwise it reads lines until
   * the next header of another node kind or the end of input, and leaves the parser on that line.
   */
  @Override
  public AegNode parseNode() {
    AegRowCountAndSizeAndCostProviderNodeW1c node = null;
    AegNode child = null;
    String currentLine = pp.getCurrentLine();

    Matcher m = AGGR_LINE1.matcher(currentLine);
    if (m.find()) {
      int nsi = Integer.parseInt(m.group(1));
      String where = m.group(3);
      int groupFieldsNumber = Integer.parseInt(m.group(4));
      // A count of zero means there is no grouping: "... 0 group fields" builds an aggregation
      // node, and any other count builds a group-by node.
      if (groupFieldsNumber == 0) {
        node = new AegAggregationNode();
        setNzNodeNo(node, currentLine);
        node.setIsMerge(true);
      } else {
        node = new AegGroupByNode();
        setNzNodeNo(node, currentLine);
        node.setIsMerge(true);
      }

      node.setSnippetNumber(nsi);
      if (where.equals("spu")) {
        node.setWhere(Where.WORKER);
      } else if (where.equals("dbs")) {
        node.setWhere(Where.COORDINATOR);
        // On the coordinator, row count and size are first copied from the pending node, skipping
        // negative values; a cost line found further down overrides them.
        child = pp.peekNode();
        if (child instanceof IAegRowsAndSizeProviderNode) {
          double rows = ((IAegRowsAndSizeProviderNode) child).getRowCount();
          if (rows >= 0)
            node.setRowCount(rows);
          double size = ((IAegRowsAndSizeProviderNode) child).getSize();
          if (size >= 0)
            node.setSize(size);
          if (child instanceof IAegCostProviderNode) {
            node.setMinCost(((IAegCostProviderNode) child).getMinCost());
            node.setMaxCost(((IAegCostProviderNode) child).getMaxCost());
            node.setConfidence(((IAegCostProviderNode) child).getConfidence());
          }
        }
      }
    } else {
      return null;
    }

    // get child node for aggregate from line 2
    currentLine = pp.getNextLine();
    // The child is taken only after the parser has moved to the second line, and it is consumed
    // here.
    child = pp.peekNode();
    pp.removeNodes(child); // don't let subsequent nodes take the matched child node
    node.setChild(child);

    // line3: Group fields
    while (currentLine != null) {

      // Further AggregateNode header lines do not end the loop, so they are read as part of this
      // node.
      if (Pattern.matches(BASIC_LINE1_STR, currentLine)
          && !Pattern.matches(".*AggregateNode.*", currentLine)) {
        break;
      }

      // Only the leading function word is kept, so "SUM(...)" gives SUM; group-by nodes ignore it.
      if ((m = AGGR_FUNCTION.matcher(currentLine)).find()) {
        String function = m.group(1);
        if (node instanceof AegAggregationNode) {
          ((AegAggregationNode) node).setAggregationExpression(function);
        } else if (node instanceof AegGroupByNode) {
          // group-by nodes keep no aggregation expression
        }
        currentLine = pp.getNextLine();
        continue;
      }

      // Group fields and aggregator
      if ((m = AGGR_GROUP_FIELDS.matcher(currentLine)).find()) {
        String groupFields = m.group(1);
        // there is real grouping involved
        if (node instanceof AegGroupByNode) {
          StringBuffer groupingColumns = new StringBuffer();

          // change groupfieldnumbers to columnnames

          String fields[] = groupFields.split(" ");
          // Each numeric field is a column index into the last project node. For example, "0 2"
          // with columns A, B, C builds "A,C,". Reading stops at the first non-numeric field.
          if (fields != null && fields.length != 0) {
            int i;
            for (i = 0; i < fields.length; i++) {
              try {
                int groupFieldNumber = Integer.parseInt(fields[i]);
                groupingColumns.append(pp.getLastProjectNodeColumnNameByIndex(groupFieldNumber)
                    + ",");
              } catch (NumberFormatException e) {
                // stop at the first non-numeric field
                break;
              }
            }
          }
          // Drops the trailing comma; when no field was numeric, no grouping columns are set.
          if (groupingColumns.length() != 0) {
            groupingColumns.setLength(groupingColumns.length() - 1);
            ((AegGroupByNode) node).setGroupingColumns(groupingColumns.toString());
          }
        }
        currentLine = pp.getNextLine();

        continue;
      }

      // The rows and size text is converted by PlanUtilities before it is stored.
      m = BASIC_COST_LINE.matcher(currentLine);
      if (m.find()) {
        double minCost = Double.parseDouble(m.group(1));
        double maxCost = Double.parseDouble(m.group(2));
        String rows = m.group(3);
        String size = m.group(5);
        int confidence = Integer.parseInt(m.group(6));

        node.setMinCost(minCost);
        node.setMaxCost(maxCost);
        node.setRowCount(PlanUtilities.getFormattedRows(rows));
        node.setSize(PlanUtilities.getFormattedSizeInBytes(size));
        node.setConfidence(confidence);
        currentLine = pp.getNextLine();
        continue;
      }
      // Any other line is skipped.
      currentLine = pp.getNextLine();
    } // while loop

    return node;
  }
}
