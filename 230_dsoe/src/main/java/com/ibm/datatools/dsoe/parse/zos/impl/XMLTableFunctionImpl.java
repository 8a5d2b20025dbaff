/*
 * Models an XMLTABLE table reference in a parsed SQL statement and writes it back out as formatted
 * text. buildComponent walks the children of one DOM node. Each operand tag becomes a typed
 * function parameter, XMLTABLE-COLS children become XML column definitions, and every piece of
 * text is appended to the inherited text field. formatModel then lays the parameters, the COLUMNS
 * clause and the AS correlation part onto numbered lines in textHash, tracking the widest end
 * position. setAnnotation and getDistinctColumns read the parameters built earlier, so
 * buildComponent must run before formatModel, setAnnotation or getDistinctColumns.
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
import com.ibm.datatools.dsoe.parse.zos.Literal;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.XMLColumn;
import com.ibm.datatools.dsoe.parse.zos.XMLTableFunction;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.FunctionParameterIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FunctionParameters;
import com.ibm.datatools.dsoe.parse.zos.list.XMLColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.XMLColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FunctionParametersImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.XMLColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.QualifierUtil;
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

/**
 * Table reference for an XMLTABLE call. It keeps its operands in the order they appear and
 * remembers where the PASSING keyword fell, so the formatter can put PASSING back before the right
 * operand.
 */
public class XMLTableFunctionImpl extends TabRefImpl implements XMLTableFunction
{
	/**
	 * Class label passed to FormatTraceLogger on trace entry, info and exit.
	 */
	private static String CLASS_NAME = XMLTableFunctionImpl.class.getName();

	/**
	 * Column definitions from the XMLTABLE-COLS child. The list stays null until buildComponent
	 * sees that tag, and dispose sets it back to null.
	 */
	private XMLColumns xmlColumns;

	/**
	 * Operands in DOM order, created on the first operand tag. It stays null when the call has no
	 * operands.
	 */
	private FunctionParameters functionParameters;

	// the paramters that before PASSING
	private int passingNumber;

	public XMLTableFunctionImpl()
	{
		super();
	}

	/**
	 * Returns the stored name unchanged, delimiters included, unlike getName.
	 */
	public String getInternalName()
	{
		return name;
	}

	/**
	 * Needs a non-null name, which buildComponent sets. A name with a double quote at both ends
	 * goes through QualifierUtil.getUnDelimited; any other name, including one quoted at only one
	 * end, is returned as is.
	 */
	public String getName()
	{
		String tempName = name;
		if (name.startsWith("\"") && name.endsWith("\""))
		{
			tempName = QualifierUtil.getUnDelimited(name);
		}
		return tempName;
	}

	/**
	 * Disposes the owned lists, resets the PASSING index and finally hands this object back to
	 * FormatObjectFactory. After this, both getters return null.
	 */
	public void dispose()
	{
		super.dispose();
		if (functionParameters != null)
		{
			((FunctionParametersImpl) functionParameters).dispose();
			functionParameters = null;
		}

		passingNumber = 0;

		if (xmlColumns != null)
		{
			((XMLColumnsImpl) xmlColumns).dispose();
			xmlColumns = null;
		}

		FormatObjectFactory.drop(this);
	}

	/**
	 * Builds the model from node's children in a single pass. Every child builder gets the same
	 * shared maps and context, so column and table lookups stay consistent across operands.
	 * Pending unary signs, the last operand and the PASSING position are local state carried from
	 * one child to the next. An unknown child tag stops the build with MalformedException.
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection, int queryNo, Timestamp version,
			HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass indexClass,
			Subquery outerSubquery, String currentStatement, StringBuffer unexpectedWord, String type, Properties querySysPara,
			HashMap pureTnoQBNoHash, HashMap qblockHash, HashSet predicateSet, int predId, StringBuffer xmlns) throws DSOEException
	{

		// Used only as the method label in trace calls.
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
		{
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build XMLTableFunction");
		}
		// withinSelect ends up false only when type is exactly "SELECT". type must not be null.
		if (type.equals("SELECT"))
		{
			withinSelect = false;
		}
		else
		{
			withinSelect = true;
		}
		// The table type is fixed to XMLTABLE whatever the children contain.
		this.type = FMTableType.XMLTABLE;
		// Each parameter built below takes the PLUS and MINUS signs seen since the previous
		// parameter; a new list then collects the signs for the next one.
		ArrayList unaryOps = new ArrayList();

		// the last paramter that is involved in text generation
		FunctionParameter lastPara = null;

		// The LHS branch moves child forward inside the body, so this loop's getNextSibling then
		// steps past the RHS node it stopped on.
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
		{
			String tagName = child.getNodeName();

			// Text nodes carry keywords and punctuation. They are trimmed and appended to the text
			// with one trailing space.
			if (tagName.equals("#text"))
			{
				String temp = child.getNodeValue().trim();

				// if passingNumber equals zero
				// it means the parameter does not reach PASSING yet
				if (passingNumber == 0)
				{
					// The first text node containing PASSING fixes passingNumber at the operand
					// count so far. For example, with one literal before "PASSING", passingNumber
					// becomes 1. While it is still 0, each later PASSING text repeats the check.
					if (temp.indexOf("PASSING") > -1)
					{
						// calc the number of paramters before PASSING
						passingNumber = (functionParameters == null ? 0 : functionParameters.size());
					}
				}

				// XMLTABLE function name
				if (temp.startsWith("XMLTABLE") && name == null)
				{
					name = "XMLTABLE";
				}

				this.text += temp + " ";
			}
			else if (tagName.equals("COLUMN"))
			{
				//column name
				if (functionParameters == null)
				{
					functionParameters = (FunctionParameters) FormatObjectFactory.generate(FunctionParametersImpl.class.getName());
				}
				// A column operand is built from its own subtree, and its FMColumn then receives
				// the signs collected so far.
				FunctionColumn functionColumn = (FunctionColumn) FormatObjectFactory.generate(FunctionColumnImpl.class.getName());
				((FunctionColumnImpl) functionColumn).buildComponent(sqlObj, rootNode, child, connection, queryNo, version,
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
						queryStage, indexClass, outerSubquery, currentStatement, unexpectedWord, type, querySysPara,
						pureTnoQBNoHash, qblockHash, predicateSet, predId, xmlns);

				FMColumn tempColumn = functionColumn.getColumn();
				((FMColumnImpl) tempColumn).setUnaryOps(unaryOps);
				// The sign list object itself is handed to the operand, so a fresh list is needed.
				// Clearing the old one would also clear the operand's signs.
				unaryOps = new ArrayList();

				((FunctionParametersImpl) functionParameters).add(functionColumn);
				// Remembered so that a CORR tag coming right after can attach its correlation name
				// to this operand.
				lastPara = functionColumn;
				this.text += functionColumn.getText();
			}
			else if (tagName.equals("LHS"))
			{
				//expr
				if (functionParameters == null)
				{
					functionParameters = (FunctionParameters) FormatObjectFactory.generate(FunctionParametersImpl.class.getName());
				}
				// An expression operand is built from the LHS node. The builder gets only the LHS
				// node, and the loop below moves past the rest.
				FunctionExpr functionExpr = (FunctionExpr) FormatObjectFactory.generate(FunctionExprImpl.class.getName());
				((FunctionExprImpl) functionExpr).buildComponent(sqlObj, rootNode, child, connection, queryNo, version, viewDefHash,
						tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage,
						indexClass, outerSubquery, currentStatement, unexpectedWord, type, querySysPara, pureTnoQBNoHash,
						qblockHash, predicateSet, predId, xmlns);

				Expression tempExpr = functionExpr.getExpression();
				((ExpressionImpl) tempExpr).setUnaryOps(unaryOps);
				unaryOps = new ArrayList();

				((FunctionParametersImpl) functionParameters).add(functionExpr);
				lastPara = functionExpr;
				this.text += functionExpr.getText();

				// move pointer to RHS
				while (!child.getNodeName().equals("RHS"))
				{
					child = child.getNextSibling();
				}
			}
			else if (tagName.equals("LIT"))
			{
				// literal    	
				if (functionParameters == null)
				{
					functionParameters = (FunctionParameters) FormatObjectFactory.generate(FunctionParametersImpl.class.getName());
				}
				FunctionLiteral functionLiteral = (FunctionLiteral) FormatObjectFactory.generate(FunctionLiteralImpl.class.getName());
				((FunctionLiteralImpl) functionLiteral).buildComponent(sqlObj, rootNode, child, connection, queryNo, version,
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
						queryStage, indexClass, outerSubquery, currentStatement, unexpectedWord, type, querySysPara,
						pureTnoQBNoHash, qblockHash, predicateSet, predId, xmlns);
				this.text += functionLiteral.getText();
				// A literal that holds a scalar subquery is stored as a FunctionSubquery carrying
				// the literal's text and the pending signs. The literal wrapper itself is not
				// added.
				if (((LiteralImpl) functionLiteral.getLiteral()).isScalarSubquery())
				{
					FunctionSubquery functionSubquery = (FunctionSubquery) FormatObjectFactory
							.generate(FunctionSubqueryImpl.class.getName());
					Subquery tempSubquery = ((LiteralImpl) functionLiteral.getLiteral()).getScalarSubquery();
					((SubqueryImpl) tempSubquery).setUnaryOps(unaryOps);
					unaryOps = new ArrayList();
					((FunctionSubqueryImpl) functionSubquery).setSubquery(tempSubquery);
					((FunctionSubqueryImpl) functionSubquery).buildComponent(sqlObj, rootNode, child, connection, queryNo, version,
							viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
							queryStage, indexClass, outerSubquery, currentStatement, unexpectedWord, type, querySysPara,
							pureTnoQBNoHash, qblockHash, predicateSet, predId, xmlns);
					((FunctionSubqueryImpl) functionSubquery).setText(functionLiteral.getText());
					((FunctionParametersImpl) functionParameters).add(functionSubquery);

					lastPara = functionSubquery;
					functionLiteral = null;
				}
				else
				{
					// In the AFTER stage, a literal that holds a function is stored as a
					// FunctionFunction built from the literal node's first child, again with the
					// literal's text.
					if (queryStage.equals("AFTER") && ((LiteralImpl) functionLiteral.getLiteral()).getFunction() != null)
					{
						FunctionFunction functionFunc = (FunctionFunction) FormatObjectFactory.generate(FunctionFunctionImpl.class
								.getName());
						Function tempFunc = ((LiteralImpl) functionLiteral.getLiteral()).getFunction();
						((FunctionImpl) tempFunc).setUnaryOps(unaryOps);
						unaryOps = new ArrayList();

						((FunctionFunctionImpl) functionFunc).setFunction(tempFunc);

						((FunctionFunctionImpl) functionFunc).buildComponent(sqlObj, rootNode, child.getFirstChild(), connection,
								queryNo, version, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
								columnList, etnoTabRefHash, queryStage, indexClass, outerSubquery, currentStatement, unexpectedWord,
								type, querySysPara, pureTnoQBNoHash, qblockHash, predicateSet, predId, xmlns);
						((FunctionFunctionImpl) functionFunc).setText(functionLiteral.getText());
						((FunctionParametersImpl) functionParameters).add(functionFunc);
						lastPara = functionFunc;
						functionLiteral = null;
					}
					else
					{
						// Otherwise the plain literal is kept as the operand and takes the pending
						// signs.
						Literal tempLiteral = functionLiteral.getLiteral();
						((LiteralImpl) tempLiteral).setUnaryOps(unaryOps);
						unaryOps = new ArrayList();

						// not function type so far
						((FunctionParametersImpl) functionParameters).add(functionLiteral);
						lastPara = functionLiteral;
					}
				}
			}
			else if (tagName.equals("FUNCTION") || tagName.equals("UDF"))
			{
				//function
				if (functionParameters == null)
				{
					functionParameters = (FunctionParameters) FormatObjectFactory.generate(FunctionParametersImpl.class.getName());
				}
				// FUNCTION and UDF tags share one path. The built function takes the pending
				// signs.
				FunctionFunction functionFunction = (FunctionFunction) FormatObjectFactory.generate(FunctionFunctionImpl.class
						.getName());
				((FunctionFunctionImpl) functionFunction).buildComponent(sqlObj, rootNode, child, connection, queryNo, version,
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
						queryStage, indexClass, outerSubquery, currentStatement, unexpectedWord, type, querySysPara,
						pureTnoQBNoHash, qblockHash, predicateSet, predId, xmlns);
				Function tempFunction = functionFunction.getFunction();
				((FunctionImpl) tempFunction).setUnaryOps(unaryOps);
				unaryOps = new ArrayList();

				((FunctionParametersImpl) functionParameters).add(functionFunction);
				lastPara = functionFunction;
				this.text += functionFunction.getText();
			}
			else if (tagName.equals("CAST") || tagName.equals("XMLCAST"))
			{
				// CAST or XMLCAST
				if (functionParameters == null)
				{
					functionParameters = (FunctionParameters) FormatObjectFactory.generate(FunctionParametersImpl.class.getName());
				}
				// CAST and XMLCAST share one path. The cast takes the pending signs.
				FunctionCast functionCast = (FunctionCast) FormatObjectFactory.generate(FunctionCastImpl.class.getName());
				((FunctionCastImpl) functionCast).buildComponent(sqlObj, rootNode, child, connection, queryNo, version, viewDefHash,
						tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage,
						indexClass, outerSubquery, currentStatement, unexpectedWord, type, querySysPara, pureTnoQBNoHash,
						qblockHash, predicateSet, predId, xmlns);
				Cast tempCast = functionCast.getCast();
				((CastImpl) tempCast).setUnaryOps(unaryOps);
				unaryOps = new ArrayList();

				((FunctionParametersImpl) functionParameters).add(functionCast);
				lastPara = functionCast;
				this.text += functionCast.getText();
			}
			else if (tagName.equals("TAB-REF"))
			{
				//table name
				if (functionParameters == null)
				{
					functionParameters = (FunctionParameters) FormatObjectFactory.generate(FunctionParametersImpl.class.getName());
				}
				// Unlike the other operands, a table reference gets no unary signs. Signs seen
				// before it stay in the list and go to the next operand that takes them.
				FunctionTabRef functionTabRef = (FunctionTabRef) FormatObjectFactory.generate(FunctionTabRefImpl.class.getName());
				((FunctionTabRefImpl) functionTabRef).buildComponent(sqlObj, rootNode, child, connection, queryNo, version,
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
						queryStage, indexClass, outerSubquery, currentStatement, unexpectedWord, type, querySysPara,
						pureTnoQBNoHash, qblockHash, predicateSet, predId, xmlns);
				((FunctionParametersImpl) functionParameters).add(functionTabRef);
				lastPara = functionTabRef;
				this.text += functionTabRef.getText();
			}
			else if (tagName.equals("CASE"))
			{
				// if there is a new CASE type
				// in XMLTable function call
				if (functionParameters == null)
				{
					functionParameters = (FunctionParameters) FormatObjectFactory.generate(FunctionParametersImpl.class.getName());
				}
				// A CASE operand takes the pending signs like the others.
				FunctionCase functionCase = (FunctionCase) FormatObjectFactory.generate(FunctionCaseImpl.class.getName());
				((FunctionCaseImpl) functionCase).buildComponent(sqlObj, rootNode, child, connection, queryNo, version, viewDefHash,
						tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage,
						indexClass, outerSubquery, currentStatement, unexpectedWord, type, querySysPara, pureTnoQBNoHash,
						qblockHash, predicateSet, predId, xmlns);

				Case tempCase = functionCase.getCase();
				((CaseImpl) tempCase).setUnaryOps(unaryOps);
				unaryOps = new ArrayList();

				((FunctionParametersImpl) functionParameters).add(functionCase);
				lastPara = functionCase;
				this.text += functionCase.getText();
			}
			else if (tagName.equals("CORR"))
			{
				//correlation 
				String corr = child.getFirstChild().getNodeValue().trim();
				this.text += corr + " ";
				((FunctionParameterImpl) lastPara).setCorr(corr);
			}
			else if (tagName.equals("XMLTABLE-COLS"))
			{
				//XMLTABLE COLUMNS
				if (xmlColumns == null)
				{
					xmlColumns = (XMLColumns) FormatObjectFactory.generate(XMLColumnsImpl.class.getName());
				}
				// Only text and XMLCOL-DEF grandchildren are handled. Any other grandchild tag is
				// skipped silently, unlike the outer loop, which throws.
				for (Node grand = child.getFirstChild(); grand != null; grand = grand.getNextSibling())
				{
					String grandtagName = grand.getNodeName();
					if (grandtagName.equals("#text"))
					{
						String temp = grand.getNodeValue().trim();
						this.text += temp + " ";
					}
					else if (grandtagName.equals("XMLCOL-DEF"))
					{
						XMLColumn xmlColumn = (XMLColumn) FormatObjectFactory.generate(XMLColumnImpl.class.getName());
						((XMLColumnImpl) xmlColumn).buildComponent(sqlObj, rootNode, grand, connection, queryNo, version, viewDefHash,
								tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage,
								indexClass, outerSubquery, currentStatement, unexpectedWord, type, querySysPara, pureTnoQBNoHash,
								qblockHash, predicateSet, predId, xmlns);
						((XMLColumnsImpl) xmlColumns).add(xmlColumn);
						this.text += xmlColumn.getText();
					}
				}
			}
			else if (tagName.equals("MINUS"))
			{
				// Signs are only recorded here. They attach to the next operand built, in the
				// order they were seen.
				unaryOps.add("-");
				this.text += "- ";
			}
			else if (tagName.equals("PLUS"))
			{
				unaryOps.add("+");
				this.text += "+ ";
			}
			else
			{
				// throw exception, infeasible XML tag here
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;

				if (FormatConst.isTraceEnabled())
				{
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" + "followed by " + "XML tag<"
							+ token[1] + ">");
				}
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
		}

		// In the AFTER stage a call with no XMLTABLE text still gets a non-null name, so getName
		// and formatModel can use it.
		if (queryStage.equals("AFTER") && name == null)
		{
			name = "";
		}

		// The shared maps are kept in inherited fields. buildComponent is the only method in this
		// class that sets them.
		this.tabRefHash = tabRefHash;
		this.tnoQBNOHash = pureTnoQBNoHash;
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
		{
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build Function");
		}
	}

	/**
	 * Passes the annotation call on to each operand in order and merges each operand's
	 * table-reference set into this object's set. It does nothing when there are no operands.
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean setAnnotation, String queryStage, Properties saDefaultValues)
	{

		if (functionParameters != null)
		{
			FunctionParameterIterator pIter = functionParameters.iterator();
			while (pIter.hasNext())
			{
				FunctionParameterImpl par = (FunctionParameterImpl) pIter.next();
				par.setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
				this.tabRefSet.addAll(par.tabRefSet);
			}
		}
	}

	/**
	 * Writes this reference into textHash, keyed by line number. It appends to any text already on
	 * a line and records every line it touches in lines. temp always holds the last line used so
	 * far, and each child's last line becomes the new temp. endPosition ends as the largest end
	 * position among startPosition, every child and the final closing line.
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash,
			HashMap typeHash, HashMap nameHash, HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred, boolean isTopSubquery,
			PredicateBasicOperator opp, QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel,
			HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash,
			HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash)
	{

		// For example, correlation X with tno 3 prints as "X(3)" when this reference is a
		// duplicate, and as "X" otherwise. tabCorr must be set.
		String tempName;
		if (isDuplicate())
		{
			tempName = tabCorr.getName() + "(" + tno + ")";
		}
		else
		{
			tempName = tabCorr.getName();
		}

		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;

		int nameLine = startLine;
		// One line above startLine, so the first write at temp + 1 lands on startLine.
		int temp = startLine - 1;

		String line = null;

		// Starts at -1 so the first operand gets index 0, matching passingNumber's count of
		// operands before PASSING.
		int count = -1;

		if (functionParameters != null)
		{
			FunctionParameterIterator pIter = functionParameters.iterator();
			if (pIter.hasNext())
			{
				count++;

				line = (String) textHash.get(new Integer(temp + 1));

				if (line == null)
				{
					line = new String();
				}

				// The line is padded out to startPosition, then the name and "( " are added. With
				// startPosition 4 and an empty line, this gives "    XMLTABLE( ".
				line += FormatUtil.getBlanks(startPosition - line.length()) + name + "( ";

				textHash.put(new Integer(temp + 1), line);

				FunctionParameterImpl par = (FunctionParameterImpl) pIter.next();
				// The first operand starts right after the name and "( ". For XMLTABLE at position
				// 4 that is 4 + 10 = 14. It is always formatted with onlyOutputColumnName false.
				par.formatModel(startPosition + new String(name + "( ").length(), temp + 1, textHash, annotationHash,
						subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, false, parameters, isForFormatter, sqlObject,
						contn, isTopPred, isTopSubquery, null, annotionStage, false, false, false, relevantRowHash, viewDegree,
						clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

				int tempEndPosition = par.getEndPosition();
				if (endPosition < tempEndPosition)
				{
					endPosition = tempEndPosition;
				}

				// update
				int length = par.getLines().size();
				// The operand's last line becomes temp. Each operand must report at least one
				// line, or get(length - 1) fails.
				temp = ((Integer) par.getLines().get(length - 1)).intValue();
				lines.addAll(par.getLines());
			}
			while (pIter.hasNext())
			{
				count++;

				// Later operands continue on the last used line rather than starting a new one.
				line = (String) textHash.get(new Integer(temp));

				if (line == null)
				{
					line = new String();
				}

				// count is the 0-based index of the parameter being written, and index 0 was
				// already written after "XMLTABLE( ". For example, with passingNumber 1 and
				// parameters [xpath, col], col has count 1, so the output is "XMLTABLE( xpath
				// PASSING col". Only the parameter with count == passingNumber gets " PASSING "; the
				// rest get ", ".
				if (count == passingNumber)
				{
					line += " PASSING ";
				}
				else
				{
					line += ", ";
				}

				textHash.put(new Integer(temp), line);

				FunctionParameterImpl par = (FunctionParameterImpl) pIter.next();
				// Each later operand starts at the current length of the line it continues.
				par.formatModel(line.length(), temp, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName,
						inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, null,
						annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
						colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

				int tempEndPosition = par.getEndPosition();
				if (endPosition < tempEndPosition)
				{
					endPosition = tempEndPosition;
				}

				// update
				int length = par.getLines().size();
				temp = ((Integer) par.getLines().get(length - 1)).intValue();
				lines.addAll(par.getLines());
			}
		}

		if (this.xmlColumns != null)
		{
			boolean flag = true;
			// A single column with name '', no type and path '.' is treated as the default, and
			// the whole COLUMNS clause is left out.
			if (this.xmlColumns.size() == 1)
			{
				XMLColumnIterator xmlColumnIter = this.xmlColumns.iterator();
				XMLColumn xmlCol = xmlColumnIter.next();
				if (xmlCol.getName().equals("''") && xmlCol.getType() == null && xmlCol.getXPath().equals("'.'"))
				{
					flag = false;
				}
			}
			if (flag)
			{

				XMLColumnIterator pIter = this.xmlColumns.iterator();
				if (pIter.hasNext())
				{
					line = (String) textHash.get(new Integer(temp + 1));

					if (line == null)
					{
						line = new String();
					}

					// COLUMNS goes on a new line at startPosition + 10. "COLUMNS " is 8
					// characters, so the first column starts at startPosition + 18.
					line += FormatUtil.getBlanks(startPosition - line.length() + 10) + "COLUMNS ";

					textHash.put(new Integer(temp + 1), line);

					XMLColumnImpl par = (XMLColumnImpl) pIter.next();

					par.formatModel(startPosition + 18, temp + 1, textHash, annotationHash,
							subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, parameters,
							isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false, false,
							relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash,
							defaultValueColumnsHash);

					int tempEndPosition = par.getEndPosition();
					if (endPosition < tempEndPosition)
					{
						endPosition = tempEndPosition;
					}

					// update
					int length = par.getLines().size();
					temp = ((Integer) par.getLines().get(length - 1)).intValue();
					lines.addAll(par.getLines());
				}
				while (pIter.hasNext())
				{
					line = (String) textHash.get(new Integer(temp + 1));

					if (line == null)
					{
						line = new String();
					}

					// Each further column goes on its own line. The comma is at startPosition +
					// 18, under the first column, and the column starts two places later at
					// startPosition + 20.
					line += FormatUtil.getBlanks(startPosition + 18 - line.length()) + ", ";

					textHash.put(new Integer(temp + 1), line);

					XMLColumnImpl par = (XMLColumnImpl) pIter.next();

					par.formatModel(startPosition + 20, temp + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash,
							viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred,
							isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash,
							isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

					int tempEndPosition = par.getEndPosition();
					if (endPosition < tempEndPosition)
					{
						endPosition = tempEndPosition;
					}

					// update
					int length = par.getLines().size();
					temp = ((Integer) par.getLines().get(length - 1)).intValue();
					lines.addAll(par.getLines());
				}
			}
		}
		// If the output already spans several lines, the closing parenthesis goes on a new line
		// indented startPosition + 8 blanks. Otherwise " )" is appended to the last line.
		if (getLineNumbers().length > 1)
		{
			temp++;
			lines.add(new Integer(temp));
			line = (String) textHash.get(new Integer(temp));
			if (line == null)
			{
				line = new String();
			}
			line += FormatUtil.getBlanks(startPosition + 8) + ")";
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
		textHash.put(new Integer(temp), line);

		temp++;
		line = (String) textHash.get(new Integer(temp));
		if (line == null)
		{
			line = new String();
		}
		// The AS clause starts a new line at startPosition. Its line is later recorded in
		// relevantRows.
		line += FormatUtil.getBlanks(startPosition - line.length()) + "AS " + tempName;
		textHash.put(new Integer(temp), line);

		nameLine = temp;
		lines.add(new Integer(temp));

		// The correlation column list, if any, follows the AS clause on the same line.
		FMColumns colsInXMLTable = ((TabCorrImpl) this.tabCorr).getColumns();

		if (colsInXMLTable != null)
		{
			FMColumnIterator pIter = colsInXMLTable.iterator();
			if (pIter.hasNext())
			{
				line = (String) textHash.get(new Integer(temp));
				if (line == null)
				{
					line = new String();
				}
				line += " ";
				textHash.put(new Integer(temp), line);
				FMColumnImpl column = (FMColumnImpl) pIter.next();
				// With tempName X, "AS X " is 5 characters, so the first column starts at
				// startPosition + 5, after a single blank added to the line.
				column.formatModel(new String("AS " + tempName + " ").length() + startPosition, temp, textHash, annotationHash,
						subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter,
						sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash,
						viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

				int tempEndPosition = column.getEndPosition();
				if (endPosition < tempEndPosition)
				{
					endPosition = tempEndPosition;
				}

				// updating
				int length = column.getLines().size();
				temp = ((Integer) column.getLines().get(length - 1)).intValue();
				lines.addAll(column.getLines());

				while (pIter.hasNext())
				{
					line = (String) textHash.get(new Integer(temp + 1));
					if (line == null)
					{
						line = new String();
					}
					// Each further column goes on a new line. The comma is aligned with the first
					// column, and the column follows it. With tempName X that is startPosition +
					// 7.
					line += FormatUtil.getBlanks(startPosition - line.length() + new String("AS " + tempName + " ").length()) + ", ";
					textHash.put(new Integer(temp + 1), line);
					column = (FMColumnImpl) pIter.next();
					column.formatModel(
							startPosition + new String("AS " + tempName + " , ").length(),
							temp + 1,
							textHash,
							annotationHash,
							subqueryEndLineHash,
							typeHash,
							nameHash,
							viewName,
							inUpdate,
							onlyOutputColumnName,
							parameters,
							isForFormatter,
							sqlObject,
							contn,
							isTopPred,
							isTopSubquery,
							opp,
							annotionStage,
							false,
							false,
							false,
							relevantRowHash,
							viewDegree,
							clauseEndLineHash,
							isTopOrBranch,
							colStatsHash,
							dataSkewedColumnsHash,
							defaultValueColumnsHash);

					tempEndPosition = column.getEndPosition();
					if (endPosition < tempEndPosition)
					{
						endPosition = tempEndPosition;
					}

					// updating
					length = column.getLines().size();
					temp = ((Integer) column.getLines().get(length - 1)).intValue();
					lines.addAll(column.getLines());
				}

				// Several columns close on a new line at startPosition plus the length of "AS "
				// and the name. A single column closes with " )" on its own line.
				if (colsInXMLTable.size() > 1)
				{
					temp++;
					lines.add(new Integer(temp));
					line = (String) textHash.get(new Integer(temp));
					if (line == null)
					{
						line = new String();
					}
					line += FormatUtil.getBlanks(startPosition + new String("AS " + tempName).length()) + ")";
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
				// The closing line's length can be the widest point, so endPosition is widened to
				// cover it.
				if (endPosition < line.length())
				{
					endPosition = line.length();
				}

				textHash.put(new Integer(temp), line);
			}
		}

		// Only the AS line is marked relevant, not the operand or column lines.
		relevantRows.add(new Integer(nameLine));
	}

	/**
	 * Computed once and cached, so operands changed afterwards are not reflected. Columns from all
	 * operands are merged, keeping the first column seen for each key made of the table number
	 * followed by the column name. For example, table 2 and column C give the key "2C".
	 */
	public FMColumns getDistinctColumns()
	{
		if (this.distinctColumns == null)
		{
			this.distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
			HashSet hSet = new HashSet();
			if (functionParameters != null)
			{
				FunctionParameterIterator pIter = functionParameters.iterator();
				while (pIter.hasNext())
				{
					FunctionParameter par = pIter.next();
					FMColumns cols = ((FunctionParameterImpl) par).getDistinctColumns();
					FMColumnIterator colIter = cols.iterator();
					while (colIter.hasNext())
					{
						FMColumn col = colIter.next();
						if (!hSet.contains("" + col.getTabRef().getTNO() + col.getName()))
						{
							((FMColumnsImpl) distinctColumns).add(col);
							hSet.add("" + col.getTabRef().getTNO() + col.getName());
						}
					}
				}
			}
		}
		return this.distinctColumns;
	}

	/**
	 * Null when the call had no operand tags.
	 */
	public FunctionParameters getFunctionParameters()
	{
		return this.functionParameters;
	}

	/**
	 * Returns the XMLTABLE column definitions, or null when no XMLTABLE-COLS tag was seen.
	 */
	public XMLColumns getColumns()
	{
		return this.xmlColumns;
	}
}
