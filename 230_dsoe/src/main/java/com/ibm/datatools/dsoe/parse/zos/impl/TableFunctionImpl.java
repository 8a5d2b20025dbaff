/*
 * Represents a TABLE(function) reference in the FROM clause, built from parsed XML and written
 * back out as formatted SQL text. buildComponent reads the TNO and TYPE attributes and the UDF,
 * TAB-REF, COLUMN and CARD child elements, collecting the source text as it goes. It then
 * registers the object in tabRefHash under its table number and query block number and keeps the
 * shared maps for the lookups in TabRefImpl. setAnnotation gathers the table references of the
 * function and its columns. formatModel writes TABLE( function ), the cardinality, the alias and
 * the column list into textHash by line number, recording the lines used and the furthest end
 * column. dispose releases the function and columns after the base cleanup.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.Function;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.TableFunction;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.QualifierUtil;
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

public class TableFunctionImpl extends TabRefImpl implements TableFunction
{
  private static String CLASS_NAME = TableFunctionImpl.class.getName();

  /**
   * Raw text of the CARD element, written after the function call by formatModel; it stays null
   * when no CARD child is present.
   */
  private String cardinality;

  private Function function;

  /**
   * Created when the first COLUMN child is met, so it stays null for a reference without a column
   * list.
   */
  private FMColumns columns;

  public TableFunctionImpl()
  {
  }

  public void dispose()
  {
	  // Base cleanup runs first, then the column list and function built by this object are
	  // disposed.
	  super.dispose();
	  cardinality = null;

	  if (this.columns != null)
	  {
		  ((FMColumnsImpl)columns).dispose();
		  this.columns = null; 
	  }

	  if (this.function != null)
	  {
		  ((FunctionImpl)function).dispose();
		  this.function = null;     
	  }
	  
	  FormatObjectFactory.drop(this);
  }
  
  public Function getFunction()
  {
    return function;
  }

  private void buildAttribute(NamedNodeMap attrs, Connection connection, int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash)
  {
    // Only TNO and TYPE are read and any other attribute is ignored; a non-numeric TNO makes
    // Integer.parseInt throw NumberFormatException.
    int nitems = attrs.getLength();
    Node current;
    for (int i = 0; i < nitems; i++)
    {
      current = attrs.item(i);
      if ("TNO".equals(current.getNodeName()))
      {
        tno = Integer.parseInt(current.getNodeValue().trim());
      } else if ("TYPE".equals(current.getNodeName()))
      {
        type = FMTableType.getType(current.getNodeValue().trim());
      }

    }
  }
  
  public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection, int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
      HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass classIndex,
      Subquery predSubquery, String fileName, StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
      int viewDegree, StringBuffer disableAutoCommit) throws DSOEException
  {
    String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
    if (FormatConst.isTraceEnabled())
      FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build FMTable");

        
    // withinSelect becomes true for every statement type other than "SELECT". The flag then drives
    // equals, the tabColHash key and the block that getParentQBNO picks.
    withinSelect = !stmtType.equals("SELECT");
    
    NamedNodeMap attrs = node.getAttributes();
    // Attributes on the element itself set TNO and TYPE first; a TAB-REF child can set them again,
    // and its values win because it is read later.
    if (attrs != null)
      buildAttribute(attrs, connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash);
    
    String tagName = "";
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
    {
      tagName = child.getNodeName();

      // Each child appends to text in document order, so the collected text follows the source.
      if (tagName.equals("#text"))
      {
        String fullName = child.getNodeValue().trim();
        text += fullName + " ";
      } else if (tagName.equals("UDF"))
      {
        // The UDF child is built with the same shared maps and becomes the function written inside
        // TABLE( ).
        function = (Function) FormatObjectFactory.generate(FunctionImpl.class.getName());
        ((FunctionImpl) function).buildComponent(sqlObj, rootNode, child, connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
            columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree,
            disableAutoCommit);
        text += function.getText();
      } 
      else if (tagName.equals("TAB-REF"))
      {
        attrs = child.getAttributes();
        if (attrs != null)
          buildAttribute(attrs, connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash);
        // The name splits at its first dot: "S.F" gives creator S and name F. Without a dot the
        // creator keeps its earlier value. A part that is not an ordinary identifier is stored in
        // delimited form.
        name = child.getFirstChild().getNodeValue();
        name = XMLUtil.removeDelimeter(name);
        int dotIndex = name.indexOf('.');
        if (dotIndex > -1)
        {
          creator = name.substring(0, dotIndex);
          name = name.substring(dotIndex + 1);
        }
        if (!QualifierUtil.isOrdinary(creator))
          creator = QualifierUtil.getDelimited(creator);
        if (!QualifierUtil.isOrdinary(name))
          name = QualifierUtil.getDelimited(name);
        text += child.getFirstChild().getNodeValue();
      } 
      else if (tagName.equals("COLUMN"))
      {
        if (columns == null)
          columns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
        // Each COLUMN child is built in full and appended in the order it appears.
        FMColumn tempColumn = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
        ((FMColumnImpl) tempColumn).buildComponent(sqlObj, rootNode, child, connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
            columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree,
            disableAutoCommit);
        ((FMColumnsImpl) columns).add(tempColumn);
        text += tempColumn.getText();
      } 
      else if (tagName.equals("CARD"))
      {
        // Only the text of the CARD element's first child is kept.
        cardinality = child.getFirstChild().getNodeValue();
        text += cardinality;
      }
      else
      {
        // Any other child tag is rejected with a MalformedException carrying the parent and child
        // tag names.
        String[] token = new String[2];
        token[0] = node.getNodeName();
        token[1] = tagName;
        if (FormatConst.isTraceEnabled())
          FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" + "followed by " + "XML tag<" + token[1] + ">");
        throw new MalformedException(null, new OSCMessage("16010501", token));
      }
    }
    
    // The query block number comes from predSubquery, which is dereferenced here and so must be
    // non-null.
    setXMLQBNO(predSubquery.getQBNO());
    
    // tabRefHash has two levels, mapping table number to a map from query block number to
    // reference. A second reference with the same tno and xmlQBNO replaces the first.
    HashMap tHash = (HashMap) tabRefHash.get(new Integer(tno));
	if (tHash == null)
	  tHash = new HashMap();
	tHash.put(new Integer(xmlQBNO), this);
	tabRefHash.put(new Integer(tno), tHash);
	
    // These are the same assignments setup makes, so getAllAccessedColumns and getParentQBNO can
    // work on an object built here.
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
		
    if (FormatConst.isTraceEnabled())
      FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build FMTable");
  }

  public String getCreator()
  {
    return creator;
  }

  public FMColumns getDistinctColumns()
  {
    // Created empty on the first call and the same list is returned afterwards.
    if (distinctColumns == null)
      distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
    return distinctColumns;
  }

  public String getInternalName()
  {
    return name;
  }

  public String getName()
  {
    String tempName = name;
    // Quotes are stripped only when the name both starts and ends with one; getInternalName
    // returns the stored form unchanged.
    if (name.startsWith("\"") && name.endsWith("\""))
      tempName = QualifierUtil.getUnDelimited(name);
    return tempName;
  }

  public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap, PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues)
  {
    // Adds itself first, then annotates the function and each column with setAnnotation false and
    // merges their collected table references into its own set.
    tabRefSet.add(this);
    if (function != null)
    {
      ((FunctionImpl) function).setAnnotation(tmap, cmap, qbmap, predmap, false, queryStage, saDefaultValues);
      tabRefSet.addAll(((FunctionImpl) function).tabRefSet);
    }

    if (columns != null)
    {
      FMColumnIterator pIter = columns.iterator();
      while (pIter.hasNext())
      {
        FMColumnImpl column = (FMColumnImpl) pIter.next();
        column.setAnnotation(tmap, cmap, qbmap, predmap, false, queryStage, saDefaultValues);
        tabRefSet.addAll(column.tabRefSet);
      }
    }
  }

  public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, HashMap viewName,
      boolean inUpdate, boolean onlyOutputColumnName, Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred, boolean isTopSubquery,
      PredicateBasicOperator opp, QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash,
      boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash)
  {
    // lines is cleared so that formatting again does not pile up line numbers from an earlier run.
    lines.clear();
    // A duplicate without a correlation is shown with its table number: name F with tno 3 gives
    // F(3).
    String tempName = (isDuplicate() && (tabCorr == null)) ? (name + "(" + tno + ")") : name;

    String line = "";
    this.startPosition = startPosition;
    this.endPosition = startPosition;
    this.startLine = startLine;
    int temp = startLine - 1;
    if (function != null)
    {
      line = (String) textHash.get(new Integer(temp + 1));
      if (line == null)
      {
        line = new String();
      }
      // Blanks fill from the current end of the line up to startPosition before TABLE( is written.
      line += FormatUtil.getBlanks(startPosition - line.length()) + "TABLE( ";
      textHash.put(new Integer(temp + 1), line);
      // the function text starts right after "TABLE( "
      ((FunctionImpl) function).formatModel(startPosition + 7, temp + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName,
          inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash,
          viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
      // endPosition keeps the largest end column seen so far, across the function, the closing
      // line and every column.
      int tempEndPosition = ((FunctionImpl) function).getEndPosition();
      if (endPosition < tempEndPosition)
      {
        endPosition = tempEndPosition;
      }
      this.lines.addAll(((FunctionImpl) function).getLines());
    }
    
    // The cardinality and closing parenthesis go on the last line the function produced, taken
    // from the end of its line list.
    int length = ((FunctionImpl) function).getLines().size();
    temp = ((Integer)((FunctionImpl) function).getLines().get(length-1)).intValue();
    line = (String) textHash.get(new Integer(temp));
    if (line == null)
    {
      line = new String();
    }
    if (cardinality != null)
      line += cardinality;
    // When more than one line is reported, the parenthesis moves to a new line after startPosition
    // + 5 blanks and that line is recorded; otherwise " )" ends the current line.
    if (getLineNumbers().length > 1)
    {
      textHash.put(new Integer(temp), line);
      temp++;
      lines.add(new Integer(temp));
      line = (String) textHash.get(new Integer(temp));
      if (line == null)
      {
        line = new String();
      }
      line += FormatUtil.getBlanks(startPosition + 5) + ")";
    }
    else
    {
      line += " )";
    }

    // The alias is added when a name is known, using the decorated form chosen at the start.
    if (tempName != null)
    {
      line += " AS " + tempName;
    }
    if (endPosition < line.length())
    {
      endPosition = line.length();
    }
    textHash.put(new Integer(temp), line);
    
    // columnStartPosition is the line length after the alias, which is where "( " of the column
    // list begins.
    int columnStartPosition = line.length();
    
    if (columns != null)
    {
      FMColumnIterator pIter = columns.iterator();
      if (pIter.hasNext())
      {
        line = (String) textHash.get(new Integer(temp));
        if (line == null)
        {
          line = new String();
        }
        line += "( ";
        textHash.put(new Integer(temp), line);
        FMColumnImpl column = (FMColumnImpl) pIter.next();
        column.formatModel(columnStartPosition + 2, temp, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName,
            parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash,
            isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
        int tempEndPosition = column.getEndPosition();
        if (endPosition < tempEndPosition)
        {
          endPosition = tempEndPosition;
        }
        length = column.getLines().size();
        // Each later column is written on the line after the previous column's last line, so
        // multi-line columns stay stacked.
        temp = ((Integer)column.getLines().get(length-1)).intValue();
        this.lines.addAll(column.getLines());
        while (pIter.hasNext())
        {
          line = (String) textHash.get(new Integer(temp + 1));
          if (line == null)
          {
            line = new String();
          }
          // The line is padded to columnStartPosition + 1 before " , ", putting the comma at
          // columnStartPosition + 2 and the column at columnStartPosition + 4; with 20 that gives
          // 22 and 24.
          line += FormatUtil.getBlanks(columnStartPosition + 1 - line.length()) + " , ";
          textHash.put(new Integer(temp + 1), line);
          column = (FMColumnImpl) pIter.next();
          column.formatModel(columnStartPosition + 1 + " , ".length(), temp + 1, textHash, annotationHash, subqueryEndLineHash,
              typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false,
              false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
          tempEndPosition = column.getEndPosition();
          if (endPosition < tempEndPosition)
          {
            endPosition = tempEndPosition;
          }
          length = column.getLines().size();
          temp = ((Integer)column.getLines().get(length-1)).intValue();
          this.lines.addAll(column.getLines());
        }
        // Several columns close with ")" on a new recorded line after columnStartPosition blanks;
        // a single column closes with " )" on its own last line.
        if (columns.size() > 1)
        {
          temp++;
          lines.add(new Integer(temp));
          line = (String) textHash.get(new Integer(temp));
          if (line == null)
          {
            line = new String();
          }
          line += FormatUtil.getBlanks(columnStartPosition) + ")";

        } 
        else
        {
          line = (String) textHash.get(new Integer(temp));
          if (line == null)
          {
            line = new String();
          }
          line += " )";
        }
        if (endPosition < line.length())
        {
          endPosition = line.length();
        }
        textHash.put(new Integer(temp), line);
      }
    }
    // relevantRows is a set, so formatting again from the same start line adds no new entry.
    relevantRows.add(new Integer(startLine));
  }

  public String getCardinality()
  {
    return cardinality;
  }

  public FMColumns getColumns()
  {
    return columns;
  }
}
