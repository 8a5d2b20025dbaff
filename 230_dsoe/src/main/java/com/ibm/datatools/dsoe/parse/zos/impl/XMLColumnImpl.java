/*
 * Models one XML table column read from a parsed DOM node and writes it back as a single formatted
 * line. buildComponent walks the node's children, filling the name, type, length, XPath and
 * default fields and appending each piece to the inherited text string; any unexpected child tag
 * aborts the build with a MalformedException. It then stores the caller's shared lookup maps on
 * the instance. formatModel reads only the fields set by buildComponent, so it must run after a
 * successful build. dispose clears everything and hands the instance to FormatObjectFactory.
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
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.XMLColumn;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMColumnType;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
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

public class XMLColumnImpl extends AnnotationImpl implements XMLColumn,
    BuildProcess, FormatInterface, SetAnnotationInterface {
  /**
   * Class name passed to every trace call so log entries identify this type.
   */
  private static String CLASS_NAME = XMLColumnImpl.class.getName();

  private FMColumnType columnType;
  /**
   * Raw LENGTH attribute text; stays null when the attribute is absent, and formatModel then
   * prints no parentheses.
   */
  private String length;
  private String defaultValue;
  private String name;
  /**
   * XPath text with the leading keyword and one separator character removed by buildComponent.
   */
  private String xpath;


  /**
   * Reads only the TYPE and LENGTH attributes, trimmed; any other attribute is ignored, and a
   * missing one leaves its field unchanged.
   */
  private void buildAttribute(NamedNodeMap attrs, Connection connection,
      int queryNo, Timestamp startTime, HashMap viewDefHash, TabRefHashMap tabRefHash,
      HashMap subqueryHash) {
    for (int i = 0; i < attrs.getLength(); i++) {
      Node current = attrs.item(i);
      if ("TYPE".equals(current.getNodeName()))
        columnType = FMColumnType.getType(current.getNodeValue().trim());
      else if ("LENGTH".equals(current.getNodeName()))
        length = current.getNodeValue().trim();
    }
  }


  public void buildComponent(SQL sqlObj, Node root, Node node, Connection connection, int queryNo,
      Timestamp startTime, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
      HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
      List caseSimpleContentList, HashMap etnoTabRefHash, String predLevel,
      IndexClass indexClass, Subquery sfi, String controlChar, StringBuffer tempsString,
      String stmtType, Properties formatPrBean, HashMap tnoQBNOHash, HashMap qBlockHashList,
      HashSet ancestorTnoSet, int viewLevelOfThisPred, StringBuffer cstrBfr) throws DSOEException {

    String METHOD_NAME =
        "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

    if (FormatConst.isTraceEnabled())
      FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build XMLColumn");

    // stmtType is dereferenced here, so callers must pass a non-null statement type.
    withinSelect = (!stmtType.equals("SELECT"));

    String s = "";
    for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
      s = n.getNodeName();
      // Text nodes are trimmed and appended with a trailing space, so the text string grows as one
      // space-separated sequence of tokens.
      if (s.equals("#text")) {
        text += n.getNodeValue().trim() + " ";
        continue;
      }
      // The column name is the value of the tag's first child, so an XMLCOL with no child node
      // fails with a NullPointerException.
      if (s.equals("XMLCOL")) {
        NamedNodeMap attrs = n.getAttributes();
        if (attrs != null)
          buildAttribute(attrs, connection, queryNo, startTime, viewDefHash, tabRefHash,
              subqueryHash);
        name = n.getFirstChild().getNodeValue().trim();
        text += name + " ";
        continue;
      }
      if (s.equals("XPATH")) {
        xpath = n.getFirstChild().getNodeValue().trim();
        text += xpath + " ";
        // Offset 6 skips "XPATH" (five characters) plus one separator; for "XPATH '/a/b'" indexOf
        // gives 0 and the result is "'/a/b'". The text string keeps the full value, which is
        // appended before this step.
        xpath = xpath.substring(xpath.indexOf("XPATH") + 6);
        continue;
      }
      if (s.equals("XMLDEFAULT")) {
        // The value is read from the second child of the XMLDEFAULT node, which must exist and
        // itself have a child.
        defaultValue =
            n.getFirstChild().getNextSibling().getFirstChild().getNodeValue().trim();
        text += "DEFAULT " + defaultValue + " ";
        continue;
      } else {
        String one = node.getNodeName();
        Object two = s;
        String arr[] = {
            one, (String) two
        };

        if (FormatConst.isTraceEnabled())
          FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + arr[0] + ">"
              + "followed by " + "XML tag<" + arr[1] + ">");

        // The message arguments are the parent tag name and the unexpected child tag name, in that
        // order.
        throw new MalformedException(null, new OSCMessage("16010501", arr));
      }
    }

    // Shared maps are kept only after every child parsed cleanly; some go to differently named
    // inherited fields, such as ancestorTnoSet into predicateSet.
    this.tabRefHash = tabRefHash;
    this.tnoQBNOHash = tnoQBNOHash;
    this.viewDefHash = viewDefHash;
    this.subqueryHash = subqueryHash;
    this.tabColHash = tabColHash;
    this.cteHash = cteHash;
    this.workfileHash = workfileHash;
    this.columnList = caseSimpleContentList;
    this.etnoTabRefHash = etnoTabRefHash;
    this.qblockHash = qBlockHashList;
    this.predicateSet = ancestorTnoSet;

    if (FormatConst.isTraceEnabled())
      FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build XMLColumn");
  }

  /**
   * After this call the fields are null and the instance belongs to FormatObjectFactory, so
   * callers must not keep using it.
   */
  @Override
  public void dispose() {

    super.dispose();

    columnType = null;
    defaultValue = null;
    length = null;
    name = null;
    xpath = null;

    FormatObjectFactory.drop(this);
  }

  public void formatModel(int startCol, int originalStartLine, HashMap formattedStmtHash,
      HashMap positionHash, HashMap lastLineOfSubqueryHash, HashMap tnoQBNOHash,
      HashMap caseSimpleContentHash, HashMap subqueryHash, boolean outputFormatCsCl,
      boolean isInGroupBy, Properties formatProperties, boolean desAnnotation,
      SQL sqlObj, Connection connection, boolean simplePredicate, boolean singleSubquery,
      PredicateBasicOperator bop, QueryStage qs, boolean isViewScan, boolean outputFullFmColumn,
      boolean withinView, HashMap cteHash, int parallelDegree, HashMap mappedCteErdHash,
      boolean outputColumnCEXPR, HashMap colStats, HashMap dataSkewedColumns,
      HashMap defaultValueColumns) {
    // Clears the line numbers from any earlier formatting pass, so only the line written below is
    // recorded.
    this.lines.clear();

    this.startPosition = startCol;
    this.startLine = originalStartLine;

    int startLine, currentLine;
    startLine = currentLine = originalStartLine;

    // The decrement and the +1 cancel out, so the key read is originalStartLine itself.
    currentLine--;
    String currentText = (String) formattedStmtHash.get(currentLine + 1);

    if (currentText == null) {
      currentText = new String();
    }
    // Pads the existing line out to startCol; for example, existing text "SELECT" (6 characters)
    // with startCol 10 adds 4 blanks.
    currentText += FormatUtil.getBlanks(startCol - currentText.length());

    // With name C1, length 20, no default and xpath '/a', this yields "C1 <type> (20) PATH '/a'"
    // with the type's string form in place of <type> and no space before the parenthesis; a null
    // default drops the DEFAULT clause.
    currentText = currentText + name + " " + columnType
        + ((length != null) ? ("(" + length + ")") : "")
        + ((defaultValue == null) ? "" : (" DEFAULT " + defaultValue)) + " PATH " + xpath;

    formattedStmtHash.put(currentLine + 1, currentText);
    // The whole column fits on one line, so only the start line is recorded.
    lines.add(startLine);

  }

  public String getDefault() {
    return defaultValue;
  }

  public String getName() {
    return name;
  }

  public FMColumnType getType() {
    return columnType;
  }

  public String getXPath() {
    return xpath;
  }

  /**
   * Returns at once without using any argument; an XML column takes no annotation from these
   * mappings.
   */
  public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
      PredicateMapping predmap, boolean isOld, String msg, Properties defaultValueProps) {
    return;
  }


}
