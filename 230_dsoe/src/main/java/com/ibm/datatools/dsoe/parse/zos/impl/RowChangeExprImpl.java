/*
 * Models a ROW CHANGE TIMESTAMP or ROW CHANGE TOKEN expression read from a parsed XML tree.
 * buildComponent walks the node's children: text tokens set the timestamp flag and build the text,
 * a TAB-REF child becomes the table designator, and the shared lookup maps are stored afterwards.
 * setAnnotation and getDistinctColumns delegate to that table designator. formatModel writes the
 * keyword prefix into the shared line map and then formats the designator just after it. dispose
 * releases the designator and hands this object to FormatObjectFactory.drop.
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
import com.ibm.datatools.dsoe.parse.zos.RowChangeExpr;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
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

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class RowChangeExprImpl extends ExpressionImpl implements
    RowChangeExpr, BuildProcess, FormatInterface,
    SetAnnotationInterface {
  private static String CLASS_NAME = RowChangeExprImpl.class.getName();

  /**
   * Built only for a TAB-REF whose TYPE is T, V, M or L; otherwise it stays null, so every method
   * here checks for null before using it.
   */
  private TabRef tabRef; // TABLE-DESIGNATOR
  /**
   * Decided by the last text token that mentions TIMESTAMP or TOKEN; formatModel uses it to choose
   * which keyword phrase to write.
   */
  private boolean isTimestamp;// indicate if it is timestamp


  @Override
  public void dispose() {
    super.dispose();
    isTimestamp = false;
    if (tabRef != null) {
      ((TabRefImpl) tabRef).dispose();
      tabRef = null;
    }
    FormatObjectFactory.drop(this);
  }

  @Override
  public TabRef getTableDesignator() {
    return tabRef;
  }

  @Override
  public boolean isTimestamp() {
    return isTimestamp;
  }

  @Override
  public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection conn, int qbno,
      Timestamp statsTime, HashMap viewDefHash, TabRefHashMap tabRefHash,
      HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
      List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass IndexClass,
      Subquery subPredQuery, String xmlFilePath, StringBuffer disableIXBuffer, String querytype,
      Properties parameters, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
      int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {

    final String METHOD_NAME =
        "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap,"
            + " String) throws OSCException";

    if (FormatConst.isTraceEnabled()) {
      FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build Expression");
    }
    // set for every statement type other than SELECT
    withinSelect = !querytype.equals("SELECT");

    NamedNodeMap tempattrs = null;
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
      String tagName = child.getNodeName();

      if (tagName.equals("#text")) {
        // all tokens
        String temp = child.getNodeValue().trim();
        this.text += temp + " ";
        // TIMESTAMP is tested first, so a token containing both words counts as a timestamp. A
        // token with neither word leaves the flag unchanged, so the last matching token wins.
        if (temp.toUpperCase().indexOf("TIMESTAMP") > -1) {
          isTimestamp = true;
        } else if (temp.toUpperCase().indexOf("TOKEN") > -1) {
          isTimestamp = false;
        }
      } else if (tagName.equals("TAB-REF")) {
        tempattrs = child.getAttributes();
        // Defaults to a table, so a TAB-REF with no TYPE attribute is still built as an
        // FMTableImpl.
        String type = "T";
        if (tempattrs != null) {
          for (int j = 0; j < tempattrs.getLength(); j++) {
            Node current = tempattrs.item(j);
            if ("TYPE".equals(current.getNodeName())) {
              type = current.getNodeValue().trim();
            }
          }
        }

        // Any other TYPE value is skipped silently: tabRef stays null and nothing is appended to
        // the text.
        if (type.equals("T") || type.equals("V") || type.equals("M") || type.equals("L")) {
          tabRef = (TabRef) FormatObjectFactory.generate(FMTableImpl.class.getName());
          ((FMTableImpl) tabRef).buildComponent(sqlObj, rootNode, child, conn, qbno, statsTime,
              viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
              etnoTabRefHash, queryStage, IndexClass, subPredQuery, xmlFilePath, disableIXBuffer,
              querytype, parameters, tnoQBNOHash, qblockHash, predicateSet, viewDegree,
              disableAutoCommit);
          // The designator's text follows the keyword tokens already appended, giving the full
          // expression text in document order.
          this.text += tabRef.getText();
        }
      } else {
        // Only text and TAB-REF children are allowed. The parent and child tag names are paired
        // here for the malformed-XML message.
        String[] token = {node.getNodeName(), tagName};
        if (FormatConst.isTraceEnabled()) {
          FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
              "XML tag<" + token[0] + ">" + "followed by " + "XML tag<" + token[1] + ">");
        }
        throw new MalformedException(null, new OSCMessage("16010501", token));
      }
    }

    // These assignments run only after the loop finishes, so a MalformedException leaves the maps
    // unset on this object.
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
      FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build Expression");
    }

  }

  @Override
  public void setAnnotation(TableRefMapping tmap,
      ColumnMapping cmap,
      QueryBlockMapping qbmap,
      PredicateMapping predmap, boolean setAnnotation,
      String anvQueryID, Properties parameters) {
    // call the same interface of the child node
    if (tabRef != null) {
      ((TabRefImpl) tabRef).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, anvQueryID,
          parameters);
      // After the child is annotated, its table references are copied into this expression's own
      // set so callers can collect them from here.
      tabRefSet.addAll(((TabRefImpl) tabRef).tabRefSet);
    }
  }

  @Override
  public void formatModel(int beginPosition, int lineNumber, HashMap textHash,
      HashMap annotationHash, HashMap endLineNoSubqueryHash, HashMap annotatedTnoViDRoHash,
      HashMap annotatedColumnViDRoHash, HashMap tnoFromClauseLineNumberHash, boolean bIsUpdateSQL,
      boolean bColumns, Properties analysisParameters, boolean isForFormatter, SQL sqlObject,
      Connection conn, boolean isTopLevelPredicate, boolean isTopLevelSubquery,
      PredicateBasicOperator parentOP, QueryStage qs, boolean fromRowChange,
      boolean fromXMLExists, boolean isTopLevel, HashMap relevantTabRefHash, int itemNum,
      HashMap nameClauseLineHash, boolean parentIs, HashMap outputClmsStatsHash,
      HashMap dataRangeClmsStatsHash, HashMap missingClmsStatsHash) {
    // clear the lines from the last time call the format
    this.lines.clear();

    // record begin position
    this.startPosition = beginPosition;
    this.endPosition = this.startPosition;
    this.startLine = lineNumber;
    // temp holds lineNumber - 1, so temp + 1 is the key of the current line in textHash.
    int temp = lineNumber - 1;

    String line = (String) textHash.get(new Integer(temp + 1));

    // A line not yet in the map starts out empty, so the padding below counts from column zero.
    if (line == null) {
      line = new String();
    }
    // ROW CHANGE TIMESTAMP FOR / ROW CHANGE TOKEN FOR, followed by the table designator
    if (isTimestamp) {
      // Pads with blanks from the line's current length up to beginPosition. For example, a line
      // of length 10 with beginPosition 14 gets 4 blanks before the keyword.
      line +=
          FormatUtil.getBlanks(beginPosition - line.length())
              + "ROW CHANGE TIMESTAMP FOR ";
    } else {
      line +=
          FormatUtil.getBlanks(beginPosition - line.length())
              + "ROW CHANGE TOKEN FOR ";
    }

    // The line is written back before the designator is formatted, because the designator reads
    // and appends to this same line.
    textHash.put(new Integer(temp + 1), line);

    // The offsets 25 and 21 are the lengths of "ROW CHANGE TIMESTAMP FOR " and "ROW CHANGE TOKEN
    // FOR ", so the designator starts right after the keyword. fromRowChange is passed as true,
    // and fromXMLExists and isTopLevel as false.
    if (tabRef != null) {
      ((TabRefImpl) tabRef).formatModel(
          beginPosition + (isTimestamp ? 25 : 21), temp + 1, textHash, annotationHash,
          endLineNoSubqueryHash, annotatedTnoViDRoHash, annotatedColumnViDRoHash,
          tnoFromClauseLineNumberHash, bIsUpdateSQL, bColumns, analysisParameters, isForFormatter,
          sqlObject, conn, isTopLevelPredicate, isTopLevelSubquery, parentOP, qs, true, false,
          false, relevantTabRefHash, itemNum, nameClauseLineHash, parentIs, outputClmsStatsHash,
          dataRangeClmsStatsHash, missingClmsStatsHash);

      // adjust endPosition
      int tempEndPosition = ((TabRefImpl) tabRef).getEndPosition();
      // endPosition starts equal to startPosition, so it only moves forward to where the
      // designator ends.
      if (this.endPosition < tempEndPosition) {
        this.endPosition = tempEndPosition;
      }
      // Reads the last line number the designator used; this requires its line list to be
      // non-empty.
      int length = ((TabRefImpl) tabRef).getLines().size();
      temp = ((Integer) (((TabRefImpl) tabRef).getLines().get(length - 1))).intValue();
      // This expression's lines are exactly the designator's lines, since the list was cleared at
      // entry and the keyword line itself is not added.
      this.lines.addAll(((TabRefImpl) tabRef).getLines());
    }
  }

  @Override
  public FMColumns getDistinctColumns() {
    // Built once and cached: later calls return the same collection without looking at tabRef
    // again.
    if (distinctColumns == null) {
      distinctColumns =
          (FMColumns) FormatObjectFactory
              .generate(FMColumnsImpl.class.getName());

      HashSet hSet = new HashSet();
      if (tabRef != null) {
        FMColumns cols =
            ((TabRefImpl) tabRef).getDistinctColumns();
        FMColumnIterator cIter = cols.iterator();
        while (cIter.hasNext()) {
          FMColumn col = cIter.next();
          // The key for removing duplicates joins TNO and column name. For example, TNO 2 and
          // column C1 give "2C1", so a second C1 column from table 2 is skipped.
          if (!hSet.contains(col.getTabRef().getTNO() + col.getName())) {
            ((FMColumnsImpl) distinctColumns).add(col);
            hSet.add(col.getTabRef().getTNO() + col.getName());
          }
        }
      }
    }
    return distinctColumns;
  }
}
