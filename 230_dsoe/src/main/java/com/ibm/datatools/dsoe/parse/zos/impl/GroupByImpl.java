/*
 * Builds the GROUP BY clause of a parsed query from its XML parse tree, then annotates it and lays
 * it out as formatted text. buildComponent must run first: it turns each recognized GROUP-ITEM
 * child into a group item object, keeps them in document order in groupItems, and builds an
 * optional HAVING clause. setAnnotation, formatModel and getDistinctColumns only walk the items
 * collected there, and do nothing beyond their setup when there are none. dispose releases the
 * items and the HAVING clause.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.GroupBy;
import com.ibm.datatools.dsoe.parse.zos.GroupItem;
import com.ibm.datatools.dsoe.parse.zos.GroupItemCase;
import com.ibm.datatools.dsoe.parse.zos.GroupItemCast;
import com.ibm.datatools.dsoe.parse.zos.GroupItemColumn;
import com.ibm.datatools.dsoe.parse.zos.GroupItemExpr;
import com.ibm.datatools.dsoe.parse.zos.GroupItemFunction;
import com.ibm.datatools.dsoe.parse.zos.GroupItemLiteral;
import com.ibm.datatools.dsoe.parse.zos.HavingClause;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.GroupItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.GroupItems;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.GroupItemsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

public class GroupByImpl extends AnnotationImpl implements GroupBy, BuildProcess, FormatInterface, SetAnnotationInterface {
  /**
   * Class name passed to every trace call in this class.
   */
  private static String CLASS_NAME = GroupByImpl.class.getName();

  /**
   * Created on the first recognized group item, so it stays null when the clause has no items;
   * every later method checks for null before iterating.
   */
  private GroupItems groupItems;
  private HavingClause havingClause; // null if the query contains no HAVING-CLAUSE

  /**
   * Children are disposed and their references cleared before this object is passed to
   * FormatObjectFactory.drop.
   */
  @Override
  public void dispose() {
    super.dispose();
    if (this.groupItems != null) {
      ((GroupItemsImpl) this.groupItems).dispose();
      this.groupItems = null;
    }
    if (this.havingClause != null) {
      ((HavingClauseImpl) this.havingClause).dispose();
      this.havingClause = null;
    }
    FormatObjectFactory.drop(this);
  }


  /**
   * Reads every child of the GROUP BY node and fails fast on any tag it does not recognize. Text
   * nodes and the text of each built item are appended to the inherited text field, so the clause
   * text follows the order of the XML.
   */
  @Override
  public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection con, int queryNo, Timestamp ts,
      HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash,
      HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
      String queryStage, IndexClass classIndex, Subquery subPredQuery, String fileName,
      StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash,
      HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit)
      throws DSOEException {

    String METHOD_NAME =
        "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

    if (FormatConst.isTraceEnabled()) {
      FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build GroupBy");
    }

    // Set to true whenever the statement type is anything other than "SELECT", including for a
    // null-safe literal comparison on stmtType, which must not be null.
    this.withinSelect = !stmtType.equals("SELECT");

    String tagName = "";

    for (Node curr = node.getFirstChild(); curr != null; curr = curr.getNextSibling()) {
      tagName = curr.getNodeName();

      if (tagName.equals("#text")) {
        // Trimmed text is followed by one blank, so adjacent tokens stay separated in the
        // accumulated text.
        text = text + curr.getNodeValue().trim() + " ";
      } else if (tagName.equals("GROUP-ITEM")) {
        // A GROUP-ITEM may hold several item nodes and text nodes; each item node becomes its own
        // group item.
        for (Node curr1 = curr.getFirstChild(); curr1 != null; curr1 = curr1.getNextSibling()) {

          String tname = curr1.getNodeName();

          if (tname.equals("#text")) {
            text = text + curr1.getNodeValue().trim() + " ";

          } else if (tname.equals("COLUMN")) {
            GroupItemColumn groupItemColumn =
                (GroupItemColumn) FormatObjectFactory.generate(GroupItemColumnImpl.class.getName());

            ((GroupItemColumnImpl) groupItemColumn).buildComponent(sqlObj, rootNode, curr1, con,
                queryNo, ts, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
                workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery,
                fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet,
                viewDegree, disableAutoCommit);
            // The item is built before its text is read, because getText returns what
            // buildComponent produced.
            text = text + groupItemColumn.getText();
            if (groupItems == null) {
              groupItems =
                  (GroupItems) FormatObjectFactory.generate(GroupItemsImpl.class.getName());
            }

            ((GroupItemsImpl) groupItems).add(groupItemColumn);

          }

          else if (tname.equals("CAST") || tname.equals("XMLCAST")) {
            GroupItemCast groupItemCast = (GroupItemCast) FormatObjectFactory.generate(GroupItemCastImpl.class.getName());
            ((GroupItemCastImpl) groupItemCast).buildComponent(sqlObj, rootNode, curr1, con, queryNo, ts,
                viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
                etnoTabRefHash, queryStage, classIndex, subPredQuery, fileName, xmlString, stmtType,
                paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
            text = text + groupItemCast.getText();
            if (groupItems == null){
              groupItems = (GroupItems) FormatObjectFactory.generate(GroupItemsImpl.class.getName());
            }
            ((GroupItemsImpl) groupItems).add(groupItemCast);
          }

          else if (tname.equals("CASE")) {
            GroupItemCase groupItemCase = (GroupItemCase) FormatObjectFactory.generate(GroupItemCaseImpl.class.getName());
            ((GroupItemCaseImpl) groupItemCase).buildComponent(sqlObj, rootNode, curr1,
                con, queryNo, ts, viewDefHash,
                tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage,
                classIndex, subPredQuery, fileName,
                xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
            text = text + groupItemCase.getText();
            if (groupItems == null){
              groupItems = (GroupItems) FormatObjectFactory.generate(GroupItemsImpl.class.getName());
            }
            ((GroupItemsImpl) groupItems).add(groupItemCase);
          }

          else if (tname.equals("FUNCTION") || tname.equals("UDF")) {
            GroupItemFunction groupItemFunction = (GroupItemFunction) FormatObjectFactory.generate(GroupItemFunctionImpl.class.getName());
            ((GroupItemFunctionImpl) groupItemFunction).buildComponent(sqlObj, rootNode, curr1, con, queryNo, ts,
                viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
                etnoTabRefHash, queryStage, classIndex, subPredQuery, fileName, xmlString, stmtType,
                paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
            text = text + groupItemFunction.getText();
            if (groupItems == null){
              groupItems = (GroupItems) FormatObjectFactory.generate(GroupItemsImpl.class.getName());
            }
            ((GroupItemsImpl) groupItems).add(groupItemFunction);
          }

          else if (tname.equals("LHS")) {
            // LHS starts an expression item; the item object reads the expression starting from
            // the LHS node.
            GroupItemExpr groupItemExpr = (GroupItemExpr) FormatObjectFactory.generate(GroupItemExprImpl.class.getName());
            ((GroupItemExprImpl) groupItemExpr).buildComponent(sqlObj, rootNode, curr1, con, queryNo, ts,
                viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
                etnoTabRefHash, queryStage, classIndex, subPredQuery, fileName, xmlString, stmtType,
                paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
            text = text + groupItemExpr.getText();
            if (groupItems == null){
              groupItems = (GroupItems) FormatObjectFactory.generate(GroupItemsImpl.class.getName());
            }
            ((GroupItemsImpl) groupItems).add(groupItemExpr);

            // skip subnode between LHS start tag and RHS start tag
            while (!curr1.getNodeName().equals("RHS")) {
              curr1 = curr1.getNextSibling();
            }
          }

          else if (tname.equals("LIT")) {

            GroupItemLiteral groupItemLiteral = (GroupItemLiteral) FormatObjectFactory.generate(GroupItemLiteralImpl.class.getName());
            ((GroupItemLiteralImpl) groupItemLiteral).buildComponent(sqlObj, rootNode, curr1, con, queryNo, ts,
                viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
                etnoTabRefHash, queryStage, classIndex, subPredQuery, fileName, xmlString, stmtType,
                paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
            text = text + groupItemLiteral.getText();
            if (groupItems == null){
              groupItems = (GroupItems) FormatObjectFactory.generate(GroupItemsImpl.class.getName());
            }
            ((GroupItemsImpl) groupItems).add(groupItemLiteral);
          }

          else {
            // The error token pairs the enclosing GROUP-ITEM tag with the unexpected child tag,
            // giving message 16010501 both names.
            String[] token = {curr.getNodeName(), tname};
            if (FormatConst.isTraceEnabled()) {
              FormatTraceLogger
                  .traceInfo(
                      CLASS_NAME,
                      METHOD_NAME,
                      new StringBuilder().append("XML tag<").append(token[0]).append(">")
                          .append("followed by ").append("XML tag<").append(token[1]).append(">")
                          .toString());
            }
            throw new MalformedException(null, new OSCMessage(
                "16010501", token));
          }
        }
      }

      else if (tagName.equals("HAVING-CLAUSE")) {
        // Only one HAVING clause is kept; its text is not appended to this clause's text.
        havingClause = (HavingClause)FormatObjectFactory.generate(HavingClauseImpl.class.getName());
        ((HavingClauseImpl)havingClause).buildComponent(sqlObj, rootNode, curr, con, queryNo, ts,
            viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
            etnoTabRefHash, queryStage, classIndex, subPredQuery, fileName, xmlString, stmtType,
            paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
      }

      else {
        // Here the token pairs the GROUP BY node's own tag with the unexpected child tag.
        String[] token = {node.getNodeName(), tagName};
        if (FormatConst.isTraceEnabled()) {
          FormatTraceLogger
              .traceInfo(
                  CLASS_NAME,
                  METHOD_NAME,
                  new StringBuilder().append("XML tag<").append(token[0]).append(">")
                      .append("followed by ").append("XML tag<").append(token[1]).append(">")
                      .toString());
        }
        throw new MalformedException(null, new OSCMessage(
            "16010501", token));
      }
    }

    // References to the lookup maps are kept on the inherited fields, so the same map objects stay
    // shared with the caller and other components.
    this.tabRefHash = tabRefHash;
    this.tnoQBNOHash = tnoQBNOHash;
    this.viewDefHash = viewDefHash;
    this.subqueryHash = subqueryHash;
    this.tabColHash = tabColHash;
    this.cteHash = cteHash;
    this.workfileHash = workfileHash;
    this.columnList = columnList;
    this.etnoTabRefHash = etnoTabRefHash;
    this.qblockHash = qblockHash;
    this.predicateSet = predicateSet;

    if (FormatConst.isTraceEnabled()) {
      FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build GroupBy");
    }
  }

  /**
   * Annotates each group item in order and merges the table references each item collected into
   * this clause's tabRefSet. The HAVING clause is not annotated here.
   */
  @Override
  public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
      PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues) {

    if (groupItems != null) {
      GroupItemIterator pIter = groupItems.iterator();

      while (pIter.hasNext()) {
        GroupItemImpl par = (GroupItemImpl) pIter.next();
        par.setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
        this.tabRefSet.addAll(par.tabRefSet);
      }
      return;
    }
  }


  /**
   * Writes the clause into textHash, which maps a line number to the text built so far on that
   * line. The first item follows "GROUP BY " on startLine; each later item goes on the line after
   * the previous item's last line, behind ", ". lines collects every line used, and endPosition
   * becomes the widest end position reported by any item.
   */
  @Override
  public void formatModel(int startPosition, int startLine, HashMap textHash,
      HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash,
      HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName, Properties parameters,
      boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred,
      boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage,
      boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash,
      int viewDegree , HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash,
		  HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {


	// Lines from an earlier formatting pass are discarded so a repeated call does not duplicate
	// them.
	lines.clear();
    this.startPosition = startPosition;
    this.endPosition = this.startPosition;
    this.startLine = startLine;
    // temp holds the last line used so far; starting one below startLine makes temp + 1 equal
    // startLine for the first item.
    int temp = startLine - 1;


    if (this.groupItems != null) {
      GroupItemIterator pIter = groupItems.iterator();

      // print "GROUP BY " first
      if (pIter.hasNext()) {
        String line = (String) textHash.get(new Integer(temp + 1));
        if (line == null) {
          line = new String();
        }

        // Pads only the part still missing up to startPosition, so text already on the line is
        // kept. For example, with startPosition 4 on an empty line this writes 4 blanks and "GROUP
        // BY ", and the 9-character keyword puts the first item at column 13.
        line += FormatUtil.getBlanks((this.startPosition - line.length()))
            + "GROUP BY ";
        textHash.put(new Integer(temp + 1), line);

        GroupItemImpl par = (GroupItemImpl) pIter.next();

        // The row-change, XMLEXISTS and top-level flags are passed as false for every group item.
        par.formatModel(startPosition + 9, temp + 1, textHash, annotationHash,
            subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName,
            parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp,
            annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
			dataSkewedColumnsHash, defaultValueColumnsHash);

        int tempEndPosition = par.getEndPosition();
        if (this.endPosition < tempEndPosition) {
          this.endPosition = tempEndPosition;
        }

        int length = par.getLines().size();

        // Each item must report at least one line; its last line decides where the next item
        // starts.
        temp = ((Integer) par.getLines().get(length - 1)).intValue();
        this.lines.addAll(par.getLines());
      }

      while (pIter.hasNext()) {
        String line = (String) textHash.get(new Integer(temp + 1));

        if (line == null) {
          line = new String();
        }

        // each following group item starts on a new line with ", " right below the first item
        line += FormatUtil.getBlanks((this.startPosition - line.length()) + 9) + ", ";
        textHash.put(new Integer(temp + 1), line);

        GroupItemImpl par = (GroupItemImpl) pIter.next();

        // par need to aligned with ", " the ", " starts from startPosition + 9
        par.formatModel(startPosition + 11, temp + 1, textHash, annotationHash,
            subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName,
            parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp,
            annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
			dataSkewedColumnsHash, defaultValueColumnsHash);

        int tempEndPosition = par.getEndPosition();
        if (this.endPosition < tempEndPosition) {
          this.endPosition = tempEndPosition;
        }

        int length = par.getLines().size();

        temp = ((Integer) par.getLines().get(length - 1)).intValue();
        this.lines.addAll(par.getLines());
      }

      // if there is more than one group item
      // add the end line of this clause to clauseEndLineHash
      if (groupItems.size() > 1)
      {
	    clauseEndLineHash.put(new Integer(startLine), this.lines.get(this.lines.size() - 1));
      }
    }
  }


  /**
   * Computed on the first call and cached in distinctColumns, so later calls return the same list
   * even if groupItems changes afterward.
   */
  public FMColumns getDistinctColumns() {
    if (distinctColumns == null) {
      distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());

      // Holds the keys of columns already added. A key is the table reference's TNO followed
      // directly by the column name, so TNO 1 with column C1 gives "1C1".
      HashSet hSet = new HashSet();

      if (this.groupItems != null) {
        GroupItemIterator pIter = groupItems.iterator();

        while (pIter.hasNext()) {
          GroupItem par = pIter.next();

          FMColumns cols = ((GroupItemImpl) par).getDistinctColumns();
          FMColumnIterator colIter = cols.iterator();

          while (colIter.hasNext()) {
            FMColumn col = colIter.next();

            // The first occurrence of a key wins, in the order of the group items and of each
            // item's own distinct columns.
            if (!hSet.contains(new StringBuilder().append(col.getTabRef().getTNO())
                .append(col.getName()).toString())) {
              ((FMColumnsImpl) distinctColumns).add(col);
              hSet.add(new StringBuilder().append(col.getTabRef().getTNO()).append(col.getName())
                  .toString());
            }
          }
        }
      }

    }

    return distinctColumns;
  }


  /**
   * Returns null when no group item was built.
   */
  @Override
  public GroupItems getGroupItems() {
    return groupItems;
  }


  /**
   * Null when the parsed node had no HAVING-CLAUSE child.
   */
  protected HavingClause getHavingClause() {
    return havingClause;
  }

}
