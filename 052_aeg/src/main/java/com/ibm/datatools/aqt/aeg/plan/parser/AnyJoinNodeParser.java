package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.model.AegDiskBasedHSJoinNode;
import com.ibm.datatools.aqt.aeg.model.AegHSJoinNode;
import com.ibm.datatools.aqt.aeg.model.AegJoinNode;
import com.ibm.datatools.aqt.aeg.model.AegMSJoinNode;
import com.ibm.datatools.aqt.aeg.model.AegNLJoinNode;
import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.Where;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnyJoinNodeParser extends AbstractPlanNodeParser implements IPlanNodeParser {

  private static final Pattern PATTERN_TABLEID = Pattern.compile("table\\s(\\d+)");

  private static final Pattern ANYJOINNODE_CONDITION_LINE = Pattern
      .compile("^\\s*--\\s\\((.*)\\)$");

  private JoinKeyword joinKeyword;

  private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Sample Vendor\n5697-DA6\n(C) Copyright Sample Vendor 2010, 2016.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Sample Vendor\n*************************************************************";

  /**
   * Creates an any join kind parser. The parse type depends on the keyword.
   *
   * @param pp
   *          the plan parser
   * @param jk
   *          the join keyword
   *
   */
  public AnyJoinNodeParser(PlanParser pp, JoinKeyword jk) {
    super(pp);
    this.joinKeyword = jk;
  }

  @Override
  public AegNode parseNode() {

    AegJoinNode node = null;

    // A keyword not listed here makes the parser return null without reading any line.
    if (joinKeyword.equals(JoinKeyword.HASHJOINNODE_HSJOIN)
        || joinKeyword.equals(JoinKeyword.EXISTSJOINNODE_HSJOIN)) {
      node = new AegHSJoinNode();
    } else if (joinKeyword.equals(JoinKeyword.HASHJOINNODEDISKBASED_HSJOINDISKBASED)) {
      node = new AegDiskBasedHSJoinNode();
    } else if (joinKeyword.equals(JoinKeyword.EXPRJOINNODE_NLJOIN)
        || joinKeyword.equals(JoinKeyword.CROSSPRODUCTNODE_NLJOIN)
        || joinKeyword.equals(JoinKeyword.EXISTSJOINNODE_NLJOIN)) {
      node = new AegNLJoinNode();
    } else if (joinKeyword.equals(JoinKeyword.MERGEJOINNODE_MSJOIN)) {
      node = new AegMSJoinNode();
    }
    if (node == null) {
      return null;
    }

    // get leftChild
    AegNode leftChild = pp.peekNode();
    pp.removeNodes(leftChild); // don't let subsequent nodes take the matched child node
    node.setLeftChild(leftChild);

    // the following lines name the right child, the join condition and the cost
    String currentLine = pp.getCurrentLine();
    setNzNodeNo(node, currentLine);
    while (currentLine != null) {

      // stop at the next node line that is not a join node
      if (Pattern.matches(BASIC_LINE1_STR, currentLine)
          && !Pattern.matches(".*JoinNode.*", currentLine)
          && !Pattern.matches(".*CrossProductNode.*", currentLine)) {
        break;
      }

      Matcher m = BASIC_LINE1.matcher(currentLine);
      if (m.find()) {
        int nsi = Integer.parseInt(m.group(1));
        String where = m.group(3);

        // set properties on this node
        node.setSnippetNumber(nsi);
        if (where.equals("spu")) {
          node.setWhere(Where.WORKER);
        } else if (where.equals("dbs")) {
          node.setWhere(Where.COORDINATOR);
        }
      }

      // A "table N" reference names the right child: first a node with that internal ID, else the
      // single temp table with that ID.
      m = PATTERN_TABLEID.matcher(currentLine);
      if (m.find()) {
        long tmpTableIdInt = Long.parseLong(m.group(1));
        AegNode rightChildrennode = pp.getNodeWithInternalID(tmpTableIdInt);

        // if no node has that internal ID, look through the temp tables with that ID
        if (rightChildrennode == null) {
          // get list of tempTables for that id
          List<TempTable> tempTablesList = pp.getTempTablesWithId(tmpTableIdInt);

          // With zero or several temp tables for the ID, the right child stays null and the temp
          // tables are kept.
          if (tempTablesList != null && tempTablesList.size() == 1) {
            // only take the single tempTable and remove them from the list
            TempTable tmpTable = tempTablesList.get(0);
            rightChildrennode = tmpTable.getPredecessorNode();
            // remove all TempTables with that numericId
            pp.removeTempTablesWithId(tmpTableIdInt);
          }
        } else {
          pp.removeNodeWithInternalID(tmpTableIdInt);
        }

        // set found node as right children
        // consume rightChildrennode
        pp.removeNodes(rightChildrennode); // don't let subsequent nodes take the matched child node
        node.setRightChild(rightChildrennode);

        currentLine = pp.getNextLine();
        continue;
      }

      else if (!joinKeyword.equals(JoinKeyword.CROSSPRODUCTNODE_NLJOIN)) {

        // AnyJoinNode: line 2:cond: no.col = no.col
        m = ANYJOINNODE_CONDITION_LINE.matcher(currentLine);
        if (m.find()) {
          String condition = m.group(1);
          condition = PlanUtilities.fixTableNames(condition);
          condition = PlanUtilities.fixReservedColumnNames(condition);
          node.setJoinCondition(condition);
          currentLine = pp.getNextLine();
          continue;
        }
      }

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
      currentLine = pp.getNextLine();
    }

    return node;
  }
}
