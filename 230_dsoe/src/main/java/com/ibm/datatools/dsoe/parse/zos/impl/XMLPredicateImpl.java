/*
 * Builds the XMLEXISTS or NOT XMLEXISTS predicate model from one XML node of a parsed statement,
 * then lays it out as formatted SQL text. buildComponent walks the node's children in order: text
 * nodes give the function name and the running text, and element children become function
 * parameters, plus an optional correlation item. Each parameter element is built by its own
 * wrapper class, which receives the same shared hash maps, index counter and predicate set.
 * formatModel writes the name, the parameters separated by commas and a closing parenthesis into
 * line-keyed maps, and setAnnotation and getDistinctColumns gather results from the same parameter
 * list.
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
import com.ibm.datatools.dsoe.parse.zos.Case;
import com.ibm.datatools.dsoe.parse.zos.Cast;
import com.ibm.datatools.dsoe.parse.zos.Expression;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.Function;
import com.ibm.datatools.dsoe.parse.zos.FunctionCase;
import com.ibm.datatools.dsoe.parse.zos.FunctionCast;
import com.ibm.datatools.dsoe.parse.zos.FunctionColumn;
import com.ibm.datatools.dsoe.parse.zos.FunctionExpr;
import com.ibm.datatools.dsoe.parse.zos.FunctionFunction;
import com.ibm.datatools.dsoe.parse.zos.FunctionLiteral;
import com.ibm.datatools.dsoe.parse.zos.FunctionParameter;
import com.ibm.datatools.dsoe.parse.zos.FunctionSubquery;
import com.ibm.datatools.dsoe.parse.zos.FunctionTabRef;
import com.ibm.datatools.dsoe.parse.zos.ItemCorr;
import com.ibm.datatools.dsoe.parse.zos.Literal;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.XMLPredicate;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.FunctionParameterIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FunctionParameters;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FunctionParametersImpl;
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

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * 
 * The implementation class of XMLPredicate
 */
public class XMLPredicateImpl extends PredicateBasicImpl implements XMLPredicate {

  /**
   * Class name passed to every trace entry, info and exit call in this class.
   */
  private static String CLASS_NAME = XMLPredicateImpl.class.getName();
  /**
   * Parameter list in document order, created by the first child that adds a parameter; it stays
   * null when the node has no parameter children, and formatModel then writes no function text.
   */
  private FunctionParameters functionParameters;
  /**
   * Function name taken from the first text child, with arguments and trailing brackets cut off;
   * formatModel prints it before "( ".
   */
  private String name;
  /**
   * Correlation item built from a CORR child; it is kept apart from the parameters and is
   * formatted after the last one.
   */
  private ItemCorr itemCorr;

  /**
   * Dispose method
   */
  @Override
  public void dispose() {
    // The superclass state is released first, then each owned child is disposed and its reference
    // cleared, so a second dispose call skips work already done.
    super.dispose();
    if (functionParameters != null) {
      ((FunctionParametersImpl) functionParameters).dispose();
      functionParameters = null;
    }
    if (itemCorr != null) {
      ((ItemCorrImpl) itemCorr).dispose();
      itemCorr = null;
    }
    name = null;
    // Hands this object back to FormatObjectFactory, the factory whose generate() creates these
    // objects; the object should not be used after this call.
    FormatObjectFactory.drop(this);
  }

  /**
   * get all distinct columns in this function
   * 
   * @return FMColumns
   */
  @Override
  public FMColumns getDistinctColumns() {
    // Built once on the first call and cached in the inherited field, so parameters added later
    // are not reflected in the result. With no parameters the result is an empty list.
    if (distinctColumns == null) {
      distinctColumns =
          (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
      // Holds the keys of columns already added, so a column met in several parameters is listed
      // once in first-seen order.
      HashSet hSet = new HashSet();
      if (functionParameters != null) {
        FunctionParameterIterator pIter = functionParameters.iterator();
        while (pIter.hasNext()) {
          FunctionParameter par = pIter.next();
          FMColumns cols = ((FunctionParameterImpl) par).getDistinctColumns();
          FMColumnIterator colIter = cols.iterator();
          while (colIter.hasNext()) {
            FMColumn col = colIter.next();
            // The key joins the table reference's TNO and the column name, for example TNO 2 and
            // column "C1" give "2C1", so the same column name under different table references
            // counts as different columns.
            if (!hSet.contains(col.getTabRef().getTNO()+col.getName())) {
              ((FMColumnsImpl) distinctColumns).add(col);
              hSet.add(col.getTabRef().getTNO()+col.getName());
            }
          }
        }
      }
    }
    return distinctColumns;
  }

  /**
   * build attributes of this function
   * 
   * @param rootNode Node
   * @param node Node
   * @param connection
   * @param queryNo
   * @param timestamp
   * @param viewDefHash
   * @param tabRefHash
   * @param subqueryHash
   * @param tabColHash
   * @param cteHash
   * @param columnList
   * @param etnoTabRefHash
   * @param parent
   * @param queryStage
   * @param predSubquery
   * @param fileName
   * @param xmlString
   * @param stmtType
   * @param tnoQBNOHash
   * @param qblockHash
   * @param predicateSet
   * @throws DSOEException
   */
  @Override
  public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection,
      int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
      HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList,
      HashMap etnoTabRefHash, FMPredicate parent, String queryStage, IndexClass classIndex,
      Subquery predSubquery, String fileName, StringBuffer xmlString, String stmtType, Properties paras,
      HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit)
      throws DSOEException {
    // Only used as the method label in trace output.
    final String METHOD_NAME =
        "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
    if (FormatConst.isTraceEnabled()) {
      FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build Function"); //$NON-NLS-1$
    }
    /** parse attributes in the xml document */
    NamedNodeMap attrs = node.getAttributes();
    if (attrs != null) {
      // Attributes of the node are parsed before any child, so values set from them exist while
      // the children are built.
      buildAttribute(attrs, connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash,
          tnoQBNOHash, qblockHash);
    }
    // True whenever the statement type is anything other than "SELECT", for example "UPDATE";
    // stmtType must not be null.
    super.withinSelect = !stmtType.equals("SELECT");//$NON-NLS-1$
    // collect predicate
    classIndex.increase(true);
    // The shared counter is advanced before it is read, so each predicate built with the same
    // classIndex gets its own number.
    uniqueNumber = classIndex.getIndex(true);
    // Registers this predicate in the set shared by the whole statement; the same set is passed to
    // every child builder below.
    predicateSet.add(this);
    this.predSubquery = predSubquery;
    // The operator comes only from the first child, which must be a text node: for an element
    // child the DOM returns a null node value and trim() throws a NullPointerException. Text such
    // as "NOT XMLEXISTS('$d/a' PASSING" gives NOT_XMLEXISTS, and any other text gives XMLEXISTS.
    if (node.getFirstChild().getNodeValue().trim().startsWith("NOT XMLEXISTS")) {
      op = PredicateBasicOperator.NOT_XMLEXISTS;
    } else {
      op = PredicateBasicOperator.XMLEXISTS;
    }
    /** collect items of this function from the child nodes */
    ArrayList unaryOps = new ArrayList();
    // Children are handled in document order, because parameter order, the accumulated text and
    // the pending sign list all depend on that order.
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
      String tagName = child.getNodeName();
      if (tagName.equals("#text")) {//$NON-NLS-1$
        String temp = child.getNodeValue().trim();
        // add "PASSING" as a literal parameter
        if (("XMLEXISTS".equals(name) || "NOT XMLEXISTS".equals(name)) && temp.endsWith("PASSING")
            && queryStage.equals("BEFORE")) {
          Literal literal = (Literal) FormatObjectFactory.generate(LiteralImpl.class.getName());
          ((LiteralImpl) literal).setValue("PASSING");
          FunctionLiteral functionLiteral =
              (FunctionLiteral) FormatObjectFactory.generate(FunctionLiteralImpl.class.getName());
          ((FunctionLiteralImpl) functionLiteral).setLiteral(literal);
          if (functionParameters == null) {
            functionParameters =
                (FunctionParameters) FormatObjectFactory.generate(FunctionParametersImpl.class
                    .getName());
          }
          ((FunctionParametersImpl) functionParameters).add(functionLiteral);
        }
        // Each text node adds its trimmed value and one space to the running text; element
        // children add their own getText() results.
        text = text + temp + " ";
        // Only the first text child sets the name; later text nodes change the running text only.
        if (name == null) {
          name = temp;
          // Scans back over trailing '(', '*' and ')' characters: for "COUNT(*)" the scan stops at
          // the 'T', k is 4, and the else branch below keeps "COUNT".
          int k;
          for (k = name.length() - 1; k >= 0
              && (name.charAt(k) == '(' || name.charAt(k) == '*' || name.charAt(k) == ')'); k--) {
            ;
          }
          // Names starting with "XML" are cut at the first blank and then at the first '(':
          // "XMLEXISTS('$d/a' PASSING" becomes "XMLEXISTS('$d/a'" and then "XMLEXISTS". Text
          // beginning "NOT XMLEXISTS(" does not start with "XML", so it takes the else branch and
          // keeps "NOT XMLEXISTS".
          if (name.startsWith("XML")) {
            if (name.startsWith("XMLEXISTS") || name.startsWith("NOT XMLEXISTS")
                && name.endsWith("PASSING")) {
            }
            int indexOfBlank = name.indexOf(' ');
            if (indexOfBlank > -1) {
              name = name.substring(0, indexOfBlank);
            }
            int indexOfLeft = name.indexOf('(');
            if (indexOfLeft > -1) {
              name = name.substring(0, indexOfLeft);
            }
          } else {
            // Both branches keep the text up to k and trim it; when nothing trailing was stripped,
            // k is the last index and the whole trimmed name is kept.
            if (k == name.length() - 1) {
              name = name.substring(0, k + 1).trim();
            } else {
              name = name.substring(0, k + 1).trim();
            }
          }
        }
      } else if (tagName.equals("COLUMN")) { //$NON-NLS-1$
        // The same create-on-first-use step opens every branch that adds a parameter, so the list
        // exists only if at least one parameter is added.
        if (functionParameters == null) {
          functionParameters =
              (FunctionParameters) FormatObjectFactory.generate(FunctionParametersImpl.class
                  .getName());
        }
        // The column builder receives the same shared maps, counter and predicate set as this
        // predicate, so columns register in the statement-wide structures.
        FunctionColumn functionColumn =
            (FunctionColumn) FormatObjectFactory.generate(FunctionColumnImpl.class.getName());
        ((FunctionColumnImpl) functionColumn).buildComponent(sqlObj, rootNode, child, connection, queryNo, timestamp, viewDefHash, tabRefHash,
                subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName,
                xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
        // Each parameter takes the signs recorded before it, and a new list then collects the
        // signs for the next parameter.
        FMColumn tempColumn = functionColumn.getColumn();
        ((FMColumnImpl) tempColumn).setUnaryOps(unaryOps);
        unaryOps = new ArrayList();
        ((FunctionParametersImpl) functionParameters).add(functionColumn);
        text = text + functionColumn.getText();

      } else if (tagName.equals("LHS")) {
        if (functionParameters == null) {
          functionParameters =
              (FunctionParameters) FormatObjectFactory.generate(FunctionParametersImpl.class
                  .getName());
        }
        // An LHS child becomes one expression parameter, which then takes the pending signs.
        FunctionExpr functionExpr =
            (FunctionExpr) FormatObjectFactory.generate(FunctionExprImpl.class.getName());
        ((FunctionExprImpl) functionExpr).buildComponent(sqlObj, rootNode, child, connection,
            queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
            columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType, paras, tnoQBNOHash,
            qblockHash, predicateSet, viewDegree, disableAutoCommit);
        Expression tempExpr = functionExpr.getExpression();
        ((ExpressionImpl) tempExpr).setUnaryOps(unaryOps);
        unaryOps = new ArrayList();
        ((FunctionParametersImpl) functionParameters).add(functionExpr);
        text = text + functionExpr.getText();
        // Skips forward through the siblings until the RHS node, and the for loop then moves past
        // it, so the RHS is never handled as a separate parameter here. If no RHS sibling follows,
        // child becomes null and getNodeName() throws a NullPointerException.
        while (true) {
          if (child.getNodeName().equals("RHS")) {
            break;
          }
          child = child.getNextSibling();
        }
      } else if (tagName.equals("LIT")) { //$NON-NLS-1$
        if (functionParameters == null) {
          functionParameters =
              (FunctionParameters) FormatObjectFactory.generate(FunctionParametersImpl.class
                  .getName());
        }
        FunctionLiteral functionLiteral =
            (FunctionLiteral) FormatObjectFactory.generate(FunctionLiteralImpl.class.getName());
        ((FunctionLiteralImpl) functionLiteral).buildComponent(sqlObj, rootNode, child,
            connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash,
            cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString,
            stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
        // The literal's text is added before its type is checked, so all three cases below add the
        // same text.
        text = text + functionLiteral.getText();
        // handle scalar subquery
        if (((LiteralImpl) functionLiteral.getLiteral()).isScalarSubquery()) {
          FunctionSubquery functionSubquery =
              (FunctionSubquery) FormatObjectFactory.generate(FunctionSubqueryImpl.class.getName());
          Subquery tempSubquery = ((LiteralImpl) functionLiteral.getLiteral()).getScalarSubquery();
          ((SubqueryImpl) tempSubquery).setUnaryOps(unaryOps);
          unaryOps = new ArrayList();
          ((FunctionSubqueryImpl) functionSubquery).setSubquery(tempSubquery);
          ((FunctionSubqueryImpl) functionSubquery).buildComponent(sqlObj, rootNode, child, connection, queryNo,
                  timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
                  columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType, paras,
                  tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
          ((FunctionSubqueryImpl) functionSubquery).setText(functionLiteral.getText());
          ((FunctionParametersImpl) functionParameters).add(functionSubquery);
          // Clears the local reference only; the wrapper was never added to the parameter list.
          functionLiteral = null;
        } else if (queryStage.equals("AFTER")
            && ((LiteralImpl) functionLiteral.getLiteral()).getFunction() != null) {
          FunctionFunction functionFunc =
              (FunctionFunction) FormatObjectFactory.generate(FunctionFunctionImpl.class.getName());
          Function tempFunc = ((LiteralImpl) functionLiteral.getLiteral()).getFunction();
          ((FunctionImpl) tempFunc).setUnaryOps(unaryOps);
          unaryOps = new ArrayList();
          ((FunctionFunctionImpl) functionFunc).setFunction(tempFunc);
          ((FunctionFunctionImpl) functionFunc).buildComponent(sqlObj, rootNode, child.getFirstChild(), connection, queryNo,
                  timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
                  columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType, paras,
                  tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
          ((FunctionFunctionImpl) functionFunc).setText(functionLiteral.getText());
          ((FunctionParametersImpl) functionParameters).add(functionFunc);
          functionLiteral = null;
        } else {
          // Plain literal: the pending signs move onto the literal and the wrapper is added as a
          // parameter.
          Literal tempLiteral = functionLiteral.getLiteral();
          ((LiteralImpl) tempLiteral).setUnaryOps(unaryOps);
          unaryOps = new ArrayList();
          ((FunctionParametersImpl) functionParameters).add(functionLiteral);
        }
      } else if (tagName.equals("FUNCTION") || tagName.equals("UDF")) { //$NON-NLS-1$//$NON-NLS-2$
        if (functionParameters == null) {
          functionParameters =
              (FunctionParameters) FormatObjectFactory.generate(FunctionParametersImpl.class
                  .getName());
        }
        FunctionFunction functionFunction =
            (FunctionFunction) FormatObjectFactory.generate(FunctionFunctionImpl.class.getName());
        ((FunctionFunctionImpl) functionFunction).buildComponent(sqlObj, rootNode, child, connection,
            queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
            columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType, paras, tnoQBNOHash,
            qblockHash, predicateSet, viewDegree, disableAutoCommit);
        Function tempFunction = functionFunction.getFunction();
        ((FunctionImpl) tempFunction).setUnaryOps(unaryOps);
        unaryOps = new ArrayList();
        ((FunctionParametersImpl) functionParameters).add(functionFunction);
        text = text + functionFunction.getText();
      } else if (tagName.equals("CORR")) { //$NON-NLS-1$
        // A later CORR child replaces an earlier one; the correlation item is built with a null
        // parent argument and a shorter argument list than the parameter builders get.
        itemCorr = (ItemCorr) FormatObjectFactory.generate(ItemCorrImpl.class.getName());
        ((ItemCorrImpl) itemCorr).buildComponent(sqlObj, rootNode, child, connection, queryNo, timestamp, viewDefHash, tabRefHash,
            subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, null, queryStage, stmtType, tnoQBNOHash,
            qblockHash, predicateSet);
        text = text + itemCorr.getText();
      } else if (tagName.equals("MINUS")) { //$NON-NLS-1$
        // A sign adds no parameter. It waits in the pending list until the next parameter takes
        // it, and its text is added now.
        unaryOps.add("-");
        text = text + "- ";
      } else if (tagName.equals("PLUS")) { //$NON-NLS-1$
        unaryOps.add("+");
        text = text + "+ ";
      } else if (tagName.equals("CAST") || tagName.equals("XMLCAST")) { //$NON-NLS-1$ //$NON-NLS-2$
        if (functionParameters == null) {
          functionParameters =
              (FunctionParameters) FormatObjectFactory.generate(FunctionParametersImpl.class
                  .getName());
        }
        FunctionCast functionCast =
            (FunctionCast) FormatObjectFactory.generate(FunctionCastImpl.class.getName());

        ((FunctionCastImpl) functionCast).buildComponent(sqlObj, rootNode, child,
            connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash,
            cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString,
            stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
        Cast tempCast = functionCast.getCast();
        ((CastImpl) tempCast).setUnaryOps(unaryOps);
        unaryOps = new ArrayList();
        ((FunctionParametersImpl) functionParameters).add(functionCast);
        text = text + functionCast.getText();
      } else if (tagName.equals("CASE")) { //$NON-NLS-1$
        if (functionParameters == null) {
          functionParameters =
              (FunctionParameters) FormatObjectFactory.generate(FunctionParametersImpl.class
                  .getName());
        }
        FunctionCase functionCase =
            (FunctionCase) FormatObjectFactory.generate(FunctionCaseImpl.class.getName());
        ((FunctionCaseImpl) functionCase).buildComponent(sqlObj, rootNode, child, connection, queryNo, timestamp, viewDefHash, tabRefHash,
            subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName,
            xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
        Case tempCase = functionCase.getCase();
        ((CaseImpl) tempCase).setUnaryOps(unaryOps);
        unaryOps = new ArrayList();
        ((FunctionParametersImpl) functionParameters).add(functionCase);
        text = text + functionCase.getText();
      } else if (tagName.equals("TAB-REF")) {//$NON-NLS-1$
        if (functionParameters == null) {
          functionParameters =
              (FunctionParameters) FormatObjectFactory.generate(FunctionParametersImpl.class
                  .getName());
        }
        FunctionTabRef functionTabRef =
            (FunctionTabRef) FormatObjectFactory.generate(FunctionTabRefImpl.class.getName());
        ((FunctionTabRefImpl) functionTabRef).buildComponent(sqlObj, rootNode, child, connection, queryNo, timestamp, viewDefHash,
            tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery,
            fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
        ((FunctionParametersImpl) functionParameters).add(functionTabRef);
        text = text + functionTabRef.getText();
      } else {
        // Any other tag stops the build. The message token holds the parent tag and the unexpected
        // child tag, and the trace line records the same pair when tracing is on.
        String[] token = new String[2];
        token[0] = node.getNodeName();
        token[1] = tagName;
        if (FormatConst.isTraceEnabled()) {
          // Log this type of exception while in debugging mode
          FormatTraceLogger
              .traceInfo(
                  CLASS_NAME,
                  METHOD_NAME,
                  new StringBuilder("XML tag<").append(token[0]).append(">")//$NON-NLS-1$//$NON-NLS-2$
                      .append("followed by ")//$NON-NLS-1$
                      .append("XML tag<")//$NON-NLS-1$
                      .append(token[1]).append(">").toString());//$NON-NLS-1$
        }
        throw new MalformedException(null, new OSCMessage("16010501", token));
      }
    }
    // In the AFTER stage a missing name becomes empty, so formatModel's string joins write "( "
    // instead of the word "null".
    if (queryStage.equals("AFTER") && name == null) {
      name = "";
    }
    // The shared maps are kept on this object, so later calls on the inherited members work
    // against the same statement-wide structures used during the build.
    parentPredicate = parent;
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
      FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build Function");//$NON-NLS-1$
    }
  }

  /**
   * format function to a new line.
   * 
   * @param startPosition
   * @param startLine
   * @param textHash
   * @param annotationHash
   * @param subqueryEndLineHash
   * @param typeHash
   * @param nameHash
   * @param viewName
   * @param inUpdate
   * @param onlyOutputColumnName
   * @param parameters
   * @param isForFormatter
   * @param sqlObject
   * @param contn
   * @param isTopPred
   * @param isTopSubquery
   * @param opp
   * @param annotionStage
   * @param inRowChange
   * @param inXMLExists
   */
  @Override
  public void formatModel(int startPosition, int startLine, HashMap textHash,
      HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash,
      HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName, Properties parameters,
      boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred,
      boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage,
      boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash,
      int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
    // Line numbers from an earlier call are dropped, so lines lists only the lines written by this
    // call.
    lines.clear();
    if (!isForFormatter) {
      // Outside formatter-only mode, this predicate's annotation is appended to any annotation
      // already kept for startLine, so several items on one line keep all their notes.
      String annotationLine = this.generateAnnotation(parameters);
      String oldAnno = (String) annotationHash.get(new Integer(startLine));
      if (oldAnno != null) {
        annotationHash.put(new Integer(startLine), oldAnno + annotationLine);
      } else {
        annotationHash.put(new Integer(startLine), annotationLine);
      }
    }
    this.startPosition = startPosition;
    // The end position starts at the start column and only grows as parts are written; it ends up
    // as the widest column reached.
    this.endPosition = startPosition;
    this.startLine = startLine;
    // Line cursor set one before the start line, so the first parameter writes on startLine.
    int temp = startLine - 1;
    // The inherited sign list decides the prefix: an empty, null or even-length list, such as
    // ["-", "-"], writes no prefix, and an odd-length list such as ["-"] writes "NOT " before the
    // name. The two branches are otherwise the same.
    if(unaryOps==null || unaryOps.size()%2==0){
      if (functionParameters != null) {
        FunctionParameterIterator pIter = functionParameters.iterator();
        FunctionParameterImpl par = null;
        if (pIter.hasNext()) { // first FunctionParameter
          String line = (String) textHash.get(new Integer(temp + 1));
          if (line == null) {
            line = new String();
          }
          // Pads the start line with blanks up to the start column, then writes the name. For name
          // "XMLEXISTS" at column 4 the written part "XMLEXISTS( " is 11 characters long, so the
          // first parameter starts at column 15.
          line =
              line + FormatUtil.getBlanks(startPosition - line.length()) + this.name
                  + "( ";
          textHash.put(new Integer(temp + 1), line);
          par = (FunctionParameterImpl) pIter.next();
          // Children are formatted with inRowChange false, inXMLExists true and isTopLevel false,
          // whatever this call received.
          par.formatModel(startPosition + (this.name + "( ").length(), temp + 1, textHash,
              annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
              onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred,
              isTopSubquery, opp, annotionStage, false, true, false, relevantRowHash, viewDegree, clauseEndLineHash,
              isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
          int tempEndPosition = par.getEndPosition();
          if (this.endPosition < tempEndPosition) {
            this.endPosition = tempEndPosition;
          }
          int length = par.getLines().size();
          // The cursor moves to the last line the parameter wrote, so the next part goes on the
          // line after it. Each parameter must report at least one line.
          temp = ((Integer) par.getLines().get(length - 1)).intValue();
          lines.addAll(par.getLines());
        }
        while (pIter.hasNext()) {
          String line = (String) textHash.get(new Integer(temp + 1));
          if (line == null) {
            line = new String();
          }
          // Each further parameter starts a new line with ", " at the column where the first
          // parameter began; in the example above ", " is at column 15 and the parameter at column
          // 17.
          line =
              line
                  + FormatUtil.getBlanks(startPosition + (this.name + "( ").length() - line.length())
                  + ", ";
          textHash.put(new Integer(temp + 1), line);
          par = (FunctionParameterImpl) pIter.next();
          par.formatModel(startPosition + (this.name + "( " + ", ").length(), temp + 1, textHash,
              annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
              onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred,
              isTopSubquery, opp, annotionStage, false, true, false, relevantRowHash, viewDegree, clauseEndLineHash,
              isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
          int tempEndPosition = par.getEndPosition();
          if (this.endPosition < tempEndPosition) {
            this.endPosition = tempEndPosition;
          }
          int length = par.getLines().size();
          temp = ((Integer) par.getLines().get(length - 1)).intValue();
          lines.addAll(par.getLines());
        }
        // Output AS variable
        if (this.itemCorr != null) {
          ((ItemCorrImpl) itemCorr).formatModel(par.getEndPosition(), temp, textHash,
              annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
              onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred,
              isTopSubquery, opp, annotionStage, false, true, false, relevantRowHash, viewDegree, clauseEndLineHash,
              isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
          int tempEndPosition = ((ItemCorrImpl) itemCorr).getEndPosition();
          if (this.endPosition < tempEndPosition) {
            this.endPosition = tempEndPosition;
          }
          int length = ((ItemCorrImpl) itemCorr).getLines().size();
          temp = ((Integer) ((ItemCorrImpl) itemCorr).getLines().get(length - 1)).intValue();
          lines.addAll(((ItemCorrImpl) itemCorr).getLines());
        }
        // The closing " )" goes at the end of the last line written, and the end position grows to
        // that line's length if it is longer.
        String line = (String) textHash.get(new Integer(temp));
        if (line == null) {
          line = new String();
        }
        line = line + " )";
        if (this.endPosition < line.length()) {
          this.endPosition = line.length();
        }
        textHash.put(new Integer(temp), line);
      }
      
    }else{
      if (functionParameters != null) {
        FunctionParameterIterator pIter = functionParameters.iterator();
        FunctionParameterImpl par = null;
        if (pIter.hasNext()) { // first FunctionParameter
          String line = (String) textHash.get(new Integer(temp + 1));
          if (line == null) {
            line = new String();
          }
          // Same layout as above with "NOT " before the name: for "XMLEXISTS" at column 4 the
          // first parameter starts at column 19 ("NOT XMLEXISTS( " is 15 characters), and the
          // commas line up at column 19.
          line =
              line + FormatUtil.getBlanks(startPosition - line.length()) + "NOT " + this.name
                  + "( ";
          textHash.put(new Integer(temp + 1), line);
          par = (FunctionParameterImpl) pIter.next();
          par.formatModel(startPosition + ("NOT " + this.name + "( ").length(), temp + 1, textHash,
              annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
              onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred,
              isTopSubquery, opp, annotionStage, false, true, false, relevantRowHash, viewDegree, clauseEndLineHash,
              isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
          int tempEndPosition = par.getEndPosition();
          if (this.endPosition < tempEndPosition) {
            this.endPosition = tempEndPosition;
          }
          int length = par.getLines().size();
          temp = ((Integer) par.getLines().get(length - 1)).intValue();
          lines.addAll(par.getLines());
        }
        while (pIter.hasNext()) {
          String line = (String) textHash.get(new Integer(temp + 1));
          if (line == null) {
            line = new String();
          }
          line =
              line
                  + FormatUtil.getBlanks(startPosition + ("NOT " + this.name + "( ").length() - line.length())
                  + ", ";
          textHash.put(new Integer(temp + 1), line);
          par = (FunctionParameterImpl) pIter.next();
          par.formatModel(startPosition + ("NOT " + this.name + "( " + ", ").length(), temp + 1, textHash,
              annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
              onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred,
              isTopSubquery, opp, annotionStage, false, true, false, relevantRowHash, viewDegree, clauseEndLineHash,
              isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
          int tempEndPosition = par.getEndPosition();
          if (this.endPosition < tempEndPosition) {
            this.endPosition = tempEndPosition;
          }
          int length = par.getLines().size();
          temp = ((Integer) par.getLines().get(length - 1)).intValue();
          lines.addAll(par.getLines());
        }
        // Output AS variable
        if (this.itemCorr != null) {
          ((ItemCorrImpl) itemCorr).formatModel(par.getEndPosition(), temp, textHash,
              annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
              onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred,
              isTopSubquery, opp, annotionStage, false, true, false, relevantRowHash, viewDegree, clauseEndLineHash,
              isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
          int tempEndPosition = ((ItemCorrImpl) itemCorr).getEndPosition();
          if (this.endPosition < tempEndPosition) {
            this.endPosition = tempEndPosition;
          }
          int length = ((ItemCorrImpl) itemCorr).getLines().size();
          temp = ((Integer) ((ItemCorrImpl) itemCorr).getLines().get(length - 1)).intValue();
          lines.addAll(((ItemCorrImpl) itemCorr).getLines());
        }
        // Closes the call on its last line, as in the branch without "NOT ".
        String line = (String) textHash.get(new Integer(temp));
        if (line == null) {
          line = new String();
        }
        line = line + " )";
        if (this.endPosition < line.length()) {
          this.endPosition = line.length();
        }
        textHash.put(new Integer(temp), line);
      }
    }
  }

  /**
   * set format model annotation
   * 
   * @param tmap
   * @param cmap
   * @param qbmap
   * @param predmap
   * @param setAnnotation
   */
  @Override
  public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
      PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues) {
    /** is add annotation */
    isAddAnnotation = isAddAnnotation && setAnnotation;
    // isAddAnnotation is ANDed with the flag, so once it turns false it stays false in later
    // calls; the superclass runs before the parameters.
    super.setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
    if (functionParameters != null) {
      FunctionParameterIterator pIter = functionParameters.iterator();
      while (pIter.hasNext()) {
        FunctionParameterImpl par = (FunctionParameterImpl) pIter.next();
        // Every parameter gets the same mappings and flag, and its table references are merged
        // into this predicate's set, so the set covers all parameters.
        par.setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
        this.tabRefSet.addAll(par.tabRefSet);
      }
    }
  }

  /**
   * get parameters of this function
   * 
   * @return FunctionParameters
   */
  @Override
  public FunctionParameters getFunctionParameters() {
    // Returns the list itself, or null when no parameter child was found.
    return functionParameters;
  }
}
