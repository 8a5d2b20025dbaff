/*
 * Models one assignment in an UPDATE SET clause: a target column, or a parenthesized group of
 * columns, set equal to a source that is either a subquery or a value list. buildComponent walks
 * the XML children of the parse node once. It creates the target FMColumnImpl objects and the
 * source, and builds the clause text as it goes. setAnnotation then passes the annotation mappings
 * down to those children and gathers their table references. formatModel lays the assignment out
 * into a shared map from line number to line text. getDistinctColumns and dispose also work only
 * on what buildComponent stored, so that method has to run first.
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
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.UpdateAssign;
import com.ibm.datatools.dsoe.parse.zos.UpdateList;
import com.ibm.datatools.dsoe.parse.zos.UpdateSource;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

public class UpdateAssignImpl extends AnnotationImpl implements UpdateAssign, BuildProcess, FormatInterface, SetAnnotationInterface {
  
  /**
   * Used only as the class name in trace entry, info and exit calls.
   */
  private static String CLASS_NAME = UpdateAssignImpl.class.getName(); //$NON-NLS-1$
  
  /**
   * Target columns on the left of the "=". Stays null until the first COLUMN child is seen, so
   * every reader checks for null.
   */
  private FMColumns columns;
  
  /**
   * Right-hand side of the assignment: an UpdateQueryImpl for SUBQUERY or UNION nodes, or an
   * UpdateListImpl for value nodes. Null if neither appeared.
   */
  private UpdateSource updateSource;
  
  
  /**
   * {@inheritDoc}
   */
  public void dispose(){
    // The parent is disposed first, then the owned columns and source. Each field is nulled after
    // disposal so a second call skips it.
    super.dispose();
    if(columns!=null){
      ((FMColumnsImpl)columns).dispose();
      columns = null;
    }
    if(updateSource!=null){
      ((UpdateSourceImpl)updateSource).dispose();
      updateSource = null;
    }
    // Runs last, after the children have been released.
    FormatObjectFactory.drop(this);
    
  }
  
  /**
   * {@inheritDoc}
   */
  public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection,
      int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
      HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
      List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass classIndex,
      Subquery subPredQuery, String fileName, StringBuffer xmlString, String stmtType,
      Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
      int viewDegree, StringBuffer disableAutoCommit)
      throws DSOEException {
    String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException"; //$NON-NLS-1$
    if(FormatConst.isTraceEnabled())
      FormatTraceLogger.traceEntry(CLASS_NAME,METHOD_NAME,"Began to build UpdateAssign"); //$NON-NLS-1$
    
    // stmtType must be non-null because equals is called on it. withinSelect becomes false only
    // for "SELECT" and true for every other statement type.
    if((stmtType).equals("SELECT")){ //$NON-NLS-1$
	    withinSelect = false;
	  }else{
	    withinSelect = true;
	  }
    
    String tagName = ""; //$NON-NLS-1$
    // Collects unary signs from MINUS and PLUS children. They are handed to the UpdateListImpl
    // built for the value that follows them.
    ArrayList unaryOps = new ArrayList();
    Node child = node.getFirstChild();
    while(child != null){
      tagName = child.getNodeName();
      if(tagName.equals("#text")){ //$NON-NLS-1$
        // Each text node is trimmed and followed by one space, so the joined text always has
        // single-space separators.
        text += child.getNodeValue().trim() + " "; //$NON-NLS-1$
      }
      else if(tagName.equals("COLUMN")){ //$NON-NLS-1$
        // Each target column is built with the same context maps as this assignment, and its text
        // is appended in document order.
        FMColumn column = (FMColumn) FormatObjectFactory
            .generate(FMColumnImpl.class.getName());
        ((FMColumnImpl)column).buildComponent(sqlObj, rootNode, child, connection, queryNo, timestamp, viewDefHash,
            tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, 
            classIndex, subPredQuery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet,
            viewDegree, disableAutoCommit);
        text += column.getText();
        // The column collection is created lazily here, which is why columns is null when the node
        // has no COLUMN children.
        if (this.columns == null) {
          this.columns = (FMColumns) FormatObjectFactory
              .generate(FMColumnsImpl.class.getName());
        }
        ((FMColumnsImpl) this.columns).add(column);
      }
      else if (tagName.equals("SUBQUERY") || tagName.equals("UNION")) {
        // A subquery source replaces any earlier source; only the last SUBQUERY or UNION child is
        // kept.
        this.updateSource = (UpdateSource) FormatObjectFactory
            .generate(UpdateQueryImpl.class.getName());
        ((UpdateQueryImpl)updateSource).buildComponent(sqlObj, rootNode, child, connection, queryNo, timestamp, viewDefHash,
              tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, 
              classIndex, subPredQuery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet,
              viewDegree, disableAutoCommit);
        text += updateSource.getText();
      }
      else if (tagName.equals("LHS") || tagName.equals("LIT") || tagName.equals("FUNCTION") || tagName.equals("CAST") || tagName.equals("XMLCAST") || tagName.equals("CASE") || tagName.equals("UDF")) {
        // A value-type child starts the update list. The list builder receives the collected unary
        // signs and treats the rest of the node as its own.
        this.updateSource = (UpdateSource) FormatObjectFactory
            .generate(UpdateListImpl.class.getName());
        ((UpdateListImpl)this.updateSource).buildComponent(sqlObj, rootNode, child, connection, queryNo, timestamp, viewDefHash,
            tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, 
            classIndex, subPredQuery, fileName, xmlString, stmtType, unaryOps, paras, tnoQBNOHash, qblockHash, predicateSet,
            viewDegree, disableAutoCommit);
        // A fresh list replaces the one handed to the update list.
        unaryOps = new ArrayList();
        
        text += this.updateSource.getText();
        // the update list consumes all remaining siblings
        while(child != null){
          child = child.getNextSibling();
        }
      }
      else if(tagName.equals("MINUS")){ //$NON-NLS-1$
        unaryOps.add("-"); //$NON-NLS-1$
        text += "- "; //$NON-NLS-1$
      }
      else if(tagName.equals("PLUS")){ //$NON-NLS-1$
        unaryOps.add("+"); //$NON-NLS-1$
        text += "+ "; //$NON-NLS-1$
      }
      else{
        // Builds the message arguments: the parent node name and the unexpected tag. For example,
        // a DEFAULT child under an assignment node gives the arguments (assignment node name,
        // "DEFAULT").
        String[] token = new String[2];
        token[0] = node.getNodeName();
        token[1] = tagName;
        if(FormatConst.isTraceEnabled())
          FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
              + "followed by " + "XML tag<" + token[1] + ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        throw new MalformedException(null, new OSCMessage(
            "16010501", token)); //$NON-NLS-1$
      }
      // Guards the advance because the update-list branch already left child at null.
      if (child != null) {
        child = child.getNextSibling();
      }
    }
    // Keeps references to the caller's lookup maps in inherited fields for later phases;
    // assignment shares the same map objects and does not copy them.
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
    if(FormatConst.isTraceEnabled())
      FormatTraceLogger.traceExit(CLASS_NAME,METHOD_NAME,"Began to build UpdateAssign"); //$NON-NLS-1$
  }
  
  /**
   * {@inheritDoc}
   */
  public void setAnnotation(TableRefMapping tmap,
      ColumnMapping cmap, QueryBlockMapping qbmap, PredicateMapping predmap, boolean setAnnotation, String queryStage,
      Properties saDefaultValues) {
    // Each column is annotated before its table references are merged, so tabRefSet receives the
    // refs the column just resolved.
    if(this.columns != null){
      FMColumnIterator pIter = this.columns.iterator();
      while(pIter.hasNext()){
        FMColumnImpl column = (FMColumnImpl)pIter.next();
	    	column.setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
	    	tabRefSet.addAll(column.tabRefSet);
	    }
    }
    // The source is annotated after the columns. Its table references are merged into the same
    // set, which ends up as the union of both sides.
    if(this.updateSource != null){
      ((UpdateSourceImpl)this.updateSource).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);

      // Only a value-list source gets its quotes removed against the target columns, and only
      // after its own annotation. The argument may be null when there are no target columns.
      if(this.updateSource instanceof UpdateList){
        ((UpdateListImpl)this.updateSource).removeQuotes(this.columns);
      }
      tabRefSet.addAll(((UpdateSourceImpl)this.updateSource).tabRefSet);
    }
  }
  
  /**
   * {@inheritDoc}
   */
  public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash,
      HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, HashMap viewName, 
      boolean inUpdate, boolean onlyOutputColumnName, Properties parameters,
	    boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred,
	    boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage, boolean inRowChange,
			boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash,
			boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash){
    
    // Resets the line list so repeated formatting does not pile up stale line numbers. endPosition
    // starts at startPosition and grows to the widest child end position.
    lines.clear();
    this.startPosition = startPosition;
    this.endPosition = startPosition;//initialize the value of endPosition
    this.startLine = startLine;
    // From here on startLine holds the line before the current one, so startLine + 1 is always the
    // line being written.
    startLine--;//initialize the value of startLine - 1
    
    if(columns != null){
      FMColumnIterator pIter = this.columns.iterator();
      if(pIter.hasNext()){
        String line = (String)textHash.get(new Integer(startLine + 1));
        if(line == null){
          line = new String();
        }
        // With several columns the group is wrapped as "( c1 , c2 )". A single column gets no
        // parentheses.
        if(columns.size() > 1){
          // Pads the existing text out to startPosition before the "(". The padding is computed
          // from the current line length, so text already on the line is kept.
          line += FormatUtil.getBlanks(startPosition - line.length()) + "( "; //$NON-NLS-1$
        }
        textHash.put(new Integer(startLine + 1), line);
        
	    	FMColumnImpl column = (FMColumnImpl)pIter.next();
		    if(columns.size() > 1){
		      column.formatModel(startPosition + 2, startLine + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
		          true, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false, 
		          false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash,
		          defaultValueColumnsHash);
		    }
		    else{
		      column.formatModel(startPosition, startLine + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, 
		          true, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, 
		          false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, 
		          dataSkewedColumnsHash, defaultValueColumnsHash);
		    }
		    int tempEndPosition = column.getEndPosition();
		    if(endPosition < tempEndPosition){
		      endPosition = tempEndPosition;
		    }
		    int length = column.getLines().size();
		    // The next piece starts one line below the last line the column used; that last line
		    // number is read from the end of the column's line list.
		    startLine = ((Integer)(column.getLines().get(length - 1))).intValue();
		    lines.addAll(column.getLines());
	    }
	    
	    while(pIter.hasNext()){
	      String line = (String)textHash.get(new Integer(startLine + 1));
	      if(line == null){
	        line = new String();
	      }
	      if(columns.size() > 1){
	        line += FormatUtil.getBlanks(startPosition + 2 - line.length()) + ", "; //$NON-NLS-1$
	      }
	      else{
	        line += FormatUtil.getBlanks(startPosition - line.length()) + ", "; //$NON-NLS-1$
	      }
        textHash.put(new Integer(startLine + 1), line);
        
	    	FMColumnImpl column = (FMColumnImpl)pIter.next();
		    if(columns.size() > 1){
		      column.formatModel(startPosition + 4, startLine + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
		          true, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false, 
		          false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash,
		          defaultValueColumnsHash);
		    }
		    else{
		      column.formatModel(startPosition + 2, startLine + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
		          true, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false, 
		          false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash,
		          defaultValueColumnsHash);
		    }
		    int tempEndPosition = column.getEndPosition();
		    if(endPosition < tempEndPosition){
		      endPosition = tempEndPosition;
		    }
		    int length = column.getLines().size();
		    startLine = ((Integer)(column.getLines().get(length - 1))).intValue();
		    lines.addAll(column.getLines());
	    }
	    
	  	if(columns.size() > 1){
	  	  startLine += 1;
        lines.add(new Integer(startLine));
	  	  String line = (String)textHash.get(new Integer(startLine));
	  	  if(line == null){
	  	    line = new String();
	  	  }
	  	  line += FormatUtil.getBlanks(startPosition) + ")";//$NON-NLS-1$
	  	  textHash.put(new Integer(startLine), line);
	  	}
    }
    
    String line = (String)textHash.get(new Integer(startLine + 1));
    if(line == null){
      line = new String();
    }
    line += FormatUtil.getBlanks(startPosition - line.length()) + "= ";   //$NON-NLS-1$
    textHash.put(new Integer(startLine + 1), line);
    
    if(this.updateSource != null){
      ((UpdateSourceImpl)updateSource).formatModel(startPosition + 2, startLine + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, 
	        onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage,
	        false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash,
	        defaultValueColumnsHash);
      int tempEndPosition = ((UpdateSourceImpl)updateSource).getEndPosition();
      if(endPosition < tempEndPosition){
        endPosition = tempEndPosition;
      }
      // Leaves startLine at the source's last line and adds its line numbers, so lines covers the
      // whole assignment.
      int length = ((UpdateSourceImpl)updateSource).getLines().size();
      startLine = ((Integer)(((UpdateSourceImpl)updateSource).getLines().get(length - 1))).intValue();
      lines.addAll(((UpdateSourceImpl)updateSource).getLines());
    }
  }
  
  /**
   * {@inheritDoc}
   */
  public FMColumns getColumns() {
    return this.columns;
  }
  
  /**
   * Built once and cached; later changes to columns or the source are not reflected. Target
   * columns come first, then the source's distinct columns, and the first occurrence of each key
   * wins.
   */
  public FMColumns getDistinctColumns() {
    if (this.distinctColumns == null) {
      this.distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
      HashSet hSet = new HashSet();
      if (this.columns != null) {
        FMColumnIterator colIter = this.columns.iterator();
        while(colIter.hasNext()) {
          FMColumn col = colIter.next();
          // The key is the table number's text followed by the column name, for example TNO 3 and
          // name "SALARY" give "3SALARY". Each column must have a table reference, since
          // getTabRef().getTNO() is called without a null check.
          if (!hSet.contains(String.valueOf(col.getTabRef().getTNO()) + col.getName())) {
            ((FMColumnsImpl)this.distinctColumns).add(col);
            hSet.add(String.valueOf(col.getTabRef().getTNO()) + col.getName());
          }
        }
      }
      if (this.updateSource != null) {
        // Uses the source's own deduplicated list, then filters it again against the keys already
        // taken from the target columns.
        FMColumns cols = ((UpdateSourceImpl)updateSource).getDistinctColumns();
        FMColumnIterator colIter = cols.iterator();
        while (colIter.hasNext()) {
          FMColumn col = colIter.next();
          if (!hSet.contains(String.valueOf(col.getTabRef().getTNO()) + col.getName())) {
            ((FMColumnsImpl)this.distinctColumns).add(col);
            hSet.add(String.valueOf(col.getTabRef().getTNO()) + col.getName());
          }
        }
      }
    }
    return this.distinctColumns;
  }

  public UpdateSource getUpdateSource(){
    return this.updateSource;
  }
}
