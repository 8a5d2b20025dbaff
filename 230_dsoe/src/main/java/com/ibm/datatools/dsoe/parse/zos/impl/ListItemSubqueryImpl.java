/*
 * Represents a subquery used as a list item. Both build methods record only the SELECT flag and
 * references to the caller's shared maps and collections; setSubquery is the only method here that
 * assigns the subquery. Once a subquery is set, setAnnotation and formatModel forward to it and
 * fold its table references, end column and line numbers into this item. formatModel may also add
 * an AS correlation suffix to the subquery's last line in the caller's textHash. dispose releases
 * the subquery before returning this object to FormatObjectFactory.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.ListItemSubquery;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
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

import org.w3c.dom.Node;

public class ListItemSubqueryImpl extends ListItemImpl implements ListItemSubquery
{
  private static String CLASS_NAME = ListItemSubqueryImpl.class.getName();
  /**
   * Null until setSubquery is called; annotation and formatting skip their work while it is null.
   */
  private Subquery subquery;

  public void dispose()
  {
    // Releases superclass state, then the owned subquery, and drops this object only after both.
    super.dispose();
    if (this.subquery != null) {
      ((SubqueryImpl)this.subquery).dispose();
      this.subquery = null;
    }
    FormatObjectFactory.drop(this);
  }

  public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection, int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass classIndex, Subquery subPredQuery, String fileName, StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash,HashMap qblockHash,HashSet predicateSet,int viewDegree, StringBuffer disableAutoCommit)
    throws DSOEException
  {
    String METHOD_NAME = "public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection, int, Timestamp, HashMap, TabRefHashMap, HashMap, HashMap, HashMap, WorkfileHashMap, List, HashMap, String, IndexClass, Subquery, String, StringBuffer, String, Properties, int) throws OSCException";

    if (FormatConst.isTraceEnabled()) {
      FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Begin to build ListItemSubquery");
    }

    // True for any stmtType other than exactly "SELECT"; a null stmtType throws
    // NullPointerException.
    this.withinSelect = (!stmtType.equals("SELECT"));

    // Stored by reference, so later changes the caller makes to these maps are visible here.
    this.tabRefHash = tabRefHash;
    this.tnoQBNOHash=tnoQBNOHash;
    this.viewDefHash = viewDefHash;
    this.subqueryHash = subqueryHash;
    this.tabColHash = tabColHash;
    this.cteHash = cteHash;
    this.workfileHash = workfileHash;
    this.columnList = columnList;
    this.etnoTabRefHash = etnoTabRefHash;
    this.qblockHash=qblockHash;
	this.predicateSet=predicateSet;

    if (FormatConst.isTraceEnabled()) {
      FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Finishe to build ListItemSubquery");
    }
  }

  public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap, PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues) {
    // With no subquery, the annotation is skipped and tabRefSet stays as it was.
    if (this.subquery != null) {
      ((SubqueryImpl)this.subquery).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage,saDefaultValues);
      // The subquery's table references are merged only after it has been annotated.
      this.tabRefSet.addAll(((SubqueryImpl)this.subquery).tabRefSet);
    }
  }

  public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName, Properties parameters, boolean isForFormatter, SQL sqlObj, Connection connection, boolean isTopPred, boolean isTopSubquery, 
    PredicateBasicOperator opp, QueryStage annotationStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel,
    HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash)
  {
    // Resets lines so a second format pass starts clean; an item with no subquery keeps
    // endPosition equal to startPosition.
    this.lines.clear();
    this.startPosition = startPosition;
    this.endPosition = startPosition;
    this.startLine = startLine;
    // temp + 1 equals startLine; temp is later overwritten with the subquery's last line number.
    int temp = startLine - 1;

    // inRowChange, inXMLExists and isTopLevel are always forwarded as false, whatever this call
    // received.
    if (this.subquery != null) {
      ((SubqueryImpl)this.subquery).formatModel(startPosition, temp + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObj, connection, isTopPred, isTopSubquery, opp, annotationStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

      int tempEndPosition = ((SubqueryImpl)this.subquery).getEndPosition();
      // Keeps the rightmost column reached, either this item's start or the subquery's end.
      if (this.endPosition < tempEndPosition) {
        this.endPosition = tempEndPosition;
      }

      if (this.itemCorr != null) {
        // append the correlation name to the last line of the subquery
        int length = ((SubqueryImpl)this.subquery).getLines().size();
        // Requires the subquery to have written at least one line; with an empty list, get(-1)
        // throws IndexOutOfBoundsException.
        temp = ((Integer)((SubqueryImpl)this.subquery).getLines().get(length - 1)).intValue();
        String line = (String)textHash.get(new Integer(temp));
        if (line == null) {
          line = new String();
        }
        // Pads to endPosition and then adds the suffix; for example, a 12-character line with
        // endPosition 30 gets 18 blanks and " AS T1", giving length 36.
        line = line + FormatUtil.getBlanks(this.endPosition - line.length()) + " AS " + this.itemCorr.getName().trim();
        // In that example endPosition becomes 36, so the suffix counts toward this item's width.
        if (this.endPosition < line.length()) {
          this.endPosition = line.length();
        }
        textHash.put(new Integer(temp), line);
      }
      // Copies the subquery's line numbers after the suffix is written, so callers see the line
      // that holds the AS name as part of this item.
      this.lines.addAll(((SubqueryImpl)this.subquery).getLines());
    }
  }

  public FMColumns getDistinctColumns() {
    // Lazily creates an empty column list through the factory; each later call returns the same
    // instance.
    if (this.distinctColumns == null) {
      this.distinctColumns = ((FMColumns)FormatObjectFactory.generate(FMColumnsImpl.class.getName()));
    }
    return this.distinctColumns;
  }

  public Subquery getSubquery() {
    return this.subquery;
  }

  protected void setSubquery(Subquery subquery) {
    this.subquery = subquery;
  }

  protected void setupInCTEorTabExpr(Node rootNode, Node node, Connection connection, int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, FMColumn columnInCTE, boolean isCTE, String queryStage, IndexClass classIndex, Subquery subPredQuery, String fileName, StringBuffer xmlString, String stmtType, HashMap tnoQBNOHash, HashMap qblockHash,HashSet predicateSet)
    throws DSOEException
  {
    // Records the same flag and shared references as buildComponent; the column, isCTE and file
    // arguments are not kept here.
    this.withinSelect = (!stmtType.equals("SELECT"));

    this.tabRefHash = tabRefHash;
    this.tnoQBNOHash = tnoQBNOHash;
    this.viewDefHash = viewDefHash;
    this.subqueryHash = subqueryHash;
    this.tabColHash = tabColHash;
    this.cteHash = cteHash;
    this.workfileHash = workfileHash;
    this.columnList = columnList;
    this.etnoTabRefHash = etnoTabRefHash;
    this.qblockHash=qblockHash;
	this.predicateSet=predicateSet;
	
  }
}
