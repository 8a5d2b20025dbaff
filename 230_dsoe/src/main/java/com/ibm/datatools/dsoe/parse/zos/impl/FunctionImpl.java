/*
 * Models one function call, unary sign or labeled duration read from the XML parse tree of an SQL
 * statement, and turns it into annotated, formatted text. buildComponent walks the children of the
 * function's XML node once. It takes the name from the first text token and builds one parameter
 * object per argument tag. It also captures the data type, ORDER BY, PARTITION BY, aggregation
 * group and XMLTABLE columns, and appends every fragment to the inherited text. PLUS and MINUS
 * tags are collected and handed to the next argument built, which later consults them through
 * isNegative. setAnnotation and getDistinctColumns work over the built parameter list, and
 * formatModel lays the call out into a map of line number to text; formatModel reads name, so
 * buildComponent must have run first.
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
import com.ibm.datatools.dsoe.parse.zos.ItemCorr;
import com.ibm.datatools.dsoe.parse.zos.Literal;
import com.ibm.datatools.dsoe.parse.zos.OrderBy;
import com.ibm.datatools.dsoe.parse.zos.PartitionBy;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.XMLColumn;
import com.ibm.datatools.dsoe.parse.zos.dataType.DistinctType;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMColumnType;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.FunctionParameterIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FunctionParameters;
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
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

public class FunctionImpl extends AnnotationImpl implements Function, BuildProcess,
		FormatInterface, SetAnnotationInterface {

	/**
	 * Class label passed to every trace call in this class.
	 */
	private static String CLASS_NAME = FunctionImpl.class.getName();
	/**
	 * Arguments in the order their tags appear. Stays null until buildComponent meets the first
	 * argument tag or a DEFAULT token, so callers of getFunctionParameters must allow null.
	 */
	private FunctionParameters functionParameters;
	// is the function a duration like labeled duration
	private boolean isDuration;
	// it is not a system builtin function but a user defined function
	private boolean isUDF;
	// is it use * as variable, like COUNT(*)
	private boolean isAsterisk;
	// if the function is like XMLAGG((XMLELEMENT(NAME "Emp" ,C1 like
	// j asc))order by col5), the order by is a Orderby
	private OrderBy orderBy;
    
	// or the function has partition by, the partition by is a partitionBy
	//e.g. sum(col1, col2) over(partition by c1)
	private PartitionByImpl partitionBy;
	/**
	 * Built from a MAGGDEF child; formatModel lays it out only inside the PARTITION BY branch,
	 * indented to the first argument's column.
	 */
	private AggreGroupImpl aggreGroup;
	private String name;    // name of function
	// might be "+" or "-", e.g.: "- (+ (+ (- 5)))"
	ArrayList unaryOps;
	/**
	 * the cast/case will only set the type attribute. So, casted
	 * columns/literals could be got from "column" or "literal"
	 * 
	 */
	private FMColumnType dataType; //datatype e.g. integer, char, etc
	
	private XMLColumns xmlColumns;  //parameters colume for XMLTABLE function
	
	/**
	 * Releases the parameter list and ORDER BY through their own dispose, resets the flags and
	 * name, and empties the unary operator list. Because setUnaryOps shares the list, clearing it
	 * empties it for any other holder of the same list object.
	 */
	@Override
	public void dispose() {
		
        super.dispose();
		
		if (functionParameters != null) {
			((FunctionParametersImpl) functionParameters).dispose();
			functionParameters = null;
		}
		
		isAsterisk = false;
		isDuration = false;
		isUDF = false;
		
		name = null;
		
		dataType = null;
		
		if (orderBy != null) {
			((OrderByImpl)orderBy).dispose();
			orderBy = null;
		}
		
		// The list is null when setUnaryOps was never called, hence the check.
		if (unaryOps != null) {
			unaryOps.clear();
		}
		
		FormatObjectFactory.drop(this);
	}

	/**
	 * Builds this function from its XML node. Text children give the name and keywords; other
	 * children become parameters or clauses; every fragment is appended to text in document order.
	 * Tags outside the handled set raise MalformedException. The passed maps are forwarded to the
	 * child builders and then stored on this object.
	 */
	@Override
	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection con, int queryno,
			Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass classIndex, Subquery predSubquery, String fileName, StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {

		// Used only as the method label in trace output.
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build Function");

        // stop descending once the call stack gets too deep
        int maxLevel = Thread.currentThread().getStackTrace().length;
        // At 200 frames or more, none of the node's children are read and the else branch renders
        // the call as "..."; below that, nested functions, casts and expressions are built
        // normally.
        if (maxLevel < 200) {
        	// withinSelect becomes true exactly when the statement type is anything other than
        	// "SELECT"; the comparison is case-sensitive.
        	this.withinSelect = !stmtType.equals("SELECT");
            // Set by each text token: true only when the most recent text node is exactly PASSING.
            // It stays true across non-text siblings, so columns met before the next text node are
            // marked as following PASSING.
            boolean isAfterPassing = false;
            // This local list shadows the unaryOps field and collects PLUS/MINUS tags seen before
            // each argument. A fresh list is started after each argument takes its operators, so
            // each argument sees only the operators written before it.
            ArrayList unaryOps = new ArrayList();
            
            // A node tagged UDF marks a user-defined function; a UDF tag met among the children is
            // instead built as a nested function parameter below.
            if (node.getNodeName().equals("UDF"))
                    isUDF = true;
            
            // Children are read strictly in document order. The order matters because signs, the
            // PASSING marker and CORR all refer to neighbouring tags.
            for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                    String tagName = child.getNodeName();
                    if (tagName.equals("#text")) {
                            String temp = child.getNodeValue().trim();

                            if (temp.equals("PASSING"))
                            	isAfterPassing = true;
                            else
                            	isAfterPassing = false;
                            
                            // This test uses the name taken from an earlier text token, so it
                            // fires only for a later token ending in DEFAULT. The DEFAULT keyword
                            // is stored as a literal parameter so formatModel_XMLNAMESPACES can
                            // place the argument after it on the same line.
                            if ("XMLNAMESPACES".equals(name) && temp.endsWith("DEFAULT")) {
                                    Literal literal = (Literal)FormatObjectFactory.generate(LiteralImpl.class.getName());
                                    ((LiteralImpl)literal).setValue("DEFAULT");
                                    FunctionLiteral functionLiteral = (FunctionLiteral)FormatObjectFactory.generate(FunctionLiteralImpl.class.getName());
                                    ((FunctionLiteralImpl)functionLiteral).setLiteral(literal);
                                    
                                    // The parameter list is created lazily here and in every
                                    // argument branch, so a function with no argument tags keeps
                                    // it null and is formatted as NAME() or NAME(*).
                                    if (functionParameters == null)
                                    	functionParameters = (FunctionParameters)FormatObjectFactory.generate(FunctionParametersImpl.class.getName());
                                    
                                    ((FunctionParametersImpl)functionParameters).add(functionLiteral);
                            }
                            
                            // Each token is trimmed and followed by one blank, so text has a
                            // single space between tokens whatever the source spacing.
                            text += temp + " ";
                            // Only the first text token becomes the name; later tokens only add to
                            // text.
                            if (name == null) {
                                    name = temp;
                                    // Any asterisk in the first token, as in "COUNT(*)", sets
                                    // isAsterisk, which makes formatModel print NAME(*) when there
                                    // are no parameters.
                                    if (temp.indexOf('*') > -1)
                                            isAsterisk = true;
                                    
                                    //no matter it is like <#TEXT#>"MAX(" for a function, or
                                    //it is <#TEXT#>"+" for a unary operator, we want to use it as function/operator name
                                    int k;
                                    // Scans back from the end past any run of '(', '*' and ')'
                                    // characters, leaving k on the last other character. For
                                    // "COUNT(*)" (length 8), k stops at index 4, leaving COUNT;
                                    // for "+", it stops at 0, the last index.
                                    for (k = name.length() - 1; k >= 0; k--)
                                            if (name.charAt(k) != '(' && name.charAt(k) != '*' && name.charAt(k) != ')')
                                                    break;

                                    // XML names skip the trailing-bracket trim and are cut by
                                    // position instead, because their first token can carry more
                                    // than the name.
                                    if (name.startsWith ("XML")) {
                                    	// When the name token itself ends in DEFAULT, the test at
                                    	// the top of this block could not fire because name was
                                    	// still null, so the DEFAULT literal parameter is added
                                    	// here.
                                    	if (name.startsWith ("XMLNAMESPACES") && name.endsWith("DEFAULT")) {
                                            Literal literal = (Literal)FormatObjectFactory.generate(LiteralImpl.class.getName());
                                            ((LiteralImpl)literal).setValue("DEFAULT");
                                            FunctionLiteral functionLiteral = (FunctionLiteral)FormatObjectFactory.generate(FunctionLiteralImpl.class.getName());
                                            ((FunctionLiteralImpl)functionLiteral).setLiteral(literal);
                                            
                                            if (functionParameters == null)
                                            	functionParameters = (FunctionParameters)FormatObjectFactory.generate(FunctionParametersImpl.class.getName());
                                            
                                            ((FunctionParametersImpl)functionParameters).add(functionLiteral);
                                    		
                                    	}
                                    	// cut the name at the first blank, then at the first "("
                                    	int indexOfBlank = name.indexOf(32); // space
                                    	// Example: "XMLELEMENT(NAME" has no blank, so the cut at
                                    	// '(' leaves XMLELEMENT; "XMLNAMESPACES( DEFAULT" is cut
                                    	// at the blank to "XMLNAMESPACES(" and then at '(' to
                                    	// XMLNAMESPACES.
                                    	if (indexOfBlank > -1)
                                    		name = name.substring(0, indexOfBlank);
                                    	
                                    	int indexOfLeft = name.indexOf(40); // (left 
                                    	if (indexOfLeft > -1)
                                    		name = name.substring(0, indexOfLeft);
                                    	
                                    } else {
                                    
	                                    //it is a unary operator, like + addition, or - subtraction
	                                    if (k == name.length() - 1) {
	                                            // k still on the last index means the token ended in
	                                            // none of the bracket characters, as with "+".
	                                            // formatModel then writes no parentheses and prints
	                                            // the arguments before the name.
	                                            isDuration = true;
	                                            name = name.substring(0, k + 1).trim();
	                                    }
	                                    else //it is a function
	                                            name = name.substring(0, k + 1).trim();
                                    }
                                    
                                    // A name that QualifierUtil does not treat as ordinary is
                                    // replaced by its delimited form, so the name is stored ready
                                    // to print.
                                    if (!QualifierUtil.isOrdinary(name))
                                        name = QualifierUtil.getDelimited(name);
                            }
                    }
                    else if (tagName.equals("COLUMN")) {
                    	if (functionParameters == null)
                    		functionParameters = (FunctionParameters)FormatObjectFactory.generate(FunctionParametersImpl.class.getName());
                            
                    	// The column takes the pending signs and records whether it came right
                    	// after PASSING; formatModel uses that flag to skip the separator before
                    	// it.
                    	FunctionColumn functionColumn = (FunctionColumn)FormatObjectFactory.generate(FunctionColumnImpl.class.getName());
                        ((FunctionColumnImpl)functionColumn).buildComponent(sqlObj, rootNode, child, con, queryno, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);

                        FMColumn tempColumn = functionColumn.getColumn();
                        ((FMColumnImpl)tempColumn).setUnaryOps(unaryOps); //set the unary operators into column
                        // A new list rather than clear(), because the column keeps a reference to
                        // the old one and clearing it would erase the column's signs.
                        unaryOps = new ArrayList();
                        ((FMColumnImpl)tempColumn).setAfterPassing(isAfterPassing);

                        ((FunctionParametersImpl)functionParameters).add(functionColumn);
                        text += functionColumn.getText();
                    }
                    else if (tagName.equals("LHS")) {
                    	// An LHS child starts an expression argument. FunctionExprImpl is given
                    	// the LHS node, and the built expression receives the pending signs.
                    	if (functionParameters == null)
                    		functionParameters = (FunctionParameters)FormatObjectFactory.generate(FunctionParametersImpl.class.getName());
                            
                    	FunctionExpr functionExpr = (FunctionExpr) FormatObjectFactory.generate(FunctionExprImpl.class.getName());
                    	((FunctionExprImpl)functionExpr).buildComponent(sqlObj, rootNode, child, con, queryno, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);

                        Expression tempExpr = functionExpr.getExpression();
                        ((ExpressionImpl)tempExpr).setUnaryOps(unaryOps); //set the unary operators into expression
                        unaryOps = new ArrayList();

                        ((FunctionParametersImpl)functionParameters).add(functionExpr);
                        text += functionExpr.getText();

                        // The siblings up to and including RHS are not read again by this loop;
                        // the outer loop's advance then resumes after RHS.
                        for (child = child.getNextSibling(); child!= null; child = child.getNextSibling())
                        	if (child.getNodeName().equals("RHS"))
                        		break;
                    }
                    else if (tagName.equals("LIT")) {
                    	// A literal tag may carry a scalar subquery or, in the AFTER stage, a
                    	// function. Each case is wrapped in the matching parameter type, so
                    	// callers see a subquery or function argument instead of a literal.
                    	if (functionParameters == null)
                    		functionParameters = (FunctionParameters)FormatObjectFactory.generate(FunctionParametersImpl.class.getName());
                            
                    	FunctionLiteral functionLiteral = (FunctionLiteral)FormatObjectFactory.generate(FunctionLiteralImpl.class.getName());
                    	((FunctionLiteralImpl)functionLiteral).buildComponent(sqlObj, rootNode, child, con, queryno, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
                        text += functionLiteral.getText();
                        
                        // Scalar subquery: the subquery taken from the literal becomes the
                        // argument, keeps the literal's text and takes the pending signs.
                        if (((LiteralImpl)functionLiteral.getLiteral()).isScalarSubquery()) {
                            FunctionSubquery functionSubquery = (FunctionSubquery)FormatObjectFactory.generate(FunctionSubqueryImpl.class.getName());
                            Subquery tempSubquery = ((LiteralImpl)functionLiteral.getLiteral()).getScalarSubquery();
                            ((SubqueryImpl)tempSubquery).setUnaryOps(unaryOps); //set the unary operators into subquery(literal)
                            ((FunctionSubqueryImpl)functionSubquery).setSubquery(tempSubquery);
                            ((FunctionSubqueryImpl)functionSubquery).buildComponent(sqlObj, rootNode, child, con, queryno, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
                            
                            ((FunctionSubqueryImpl)functionSubquery).setText(functionLiteral.getText());
                            ((FunctionParametersImpl)functionParameters).add(functionSubquery);
                            functionLiteral = null;
                        }
                        else if (queryStage.equals("AFTER") && ((LiteralImpl)functionLiteral.getLiteral()).getFunction() != null) {
                            FunctionFunction functionFunc = (FunctionFunction)FormatObjectFactory.generate(FunctionFunctionImpl.class.getName());
                            Function tempFunc = ((LiteralImpl)functionLiteral.getLiteral()).getFunction();
                            ((FunctionImpl)tempFunc).setUnaryOps(unaryOps); //set the unary operators into function(literal)
                            ((FunctionFunctionImpl)functionFunc).setFunction(tempFunc);
                            ((FunctionFunctionImpl)functionFunc).buildComponent(sqlObj, rootNode, child.getFirstChild(), con, queryno, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);

                            ((FunctionFunctionImpl)functionFunc).setText(functionLiteral.getText());
                            ((FunctionParametersImpl)functionParameters).add(functionFunc);
                            functionLiteral = null;
                        }
                        else {
                            // Plain literal: it keeps its own wrapper and receives the signs.
                            Literal tempLiteral = functionLiteral.getLiteral();
                            ((LiteralImpl)tempLiteral).setUnaryOps(unaryOps); //set the unary operators into literal
                            ((FunctionParametersImpl)functionParameters).add(functionLiteral);
                        }
                        // Reset once after all three cases, since each case handed the list to its
                        // argument.
                        unaryOps = new ArrayList();
                    }
                    else if (tagName.equals("FUNCTION") || tagName.equals("UDF")) {
                    	if (functionParameters == null)
                    		functionParameters = (FunctionParameters)FormatObjectFactory.generate(FunctionParametersImpl.class.getName());
                            
                    	FunctionFunction functionFunction = (FunctionFunction) FormatObjectFactory.generate(FunctionFunctionImpl.class.getName());
                    	((FunctionFunctionImpl)functionFunction).buildComponent(sqlObj, rootNode, child, con, queryno, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);

                        Function tempFunction = functionFunction.getFunction();
                        ((FunctionImpl)tempFunction).setUnaryOps(unaryOps); //set the unary operators avaiable to the function
                        unaryOps = new ArrayList();

                        ((FunctionParametersImpl)functionParameters).add(functionFunction);
                        text += functionFunction.getText();
                    }
                    else if (tagName.equals("CAST") || tagName.equals("XMLCAST")) {
                    	if (functionParameters == null)
                    		functionParameters = (FunctionParameters)FormatObjectFactory.generate(FunctionParametersImpl.class.getName());
                            
                    	FunctionCast functionCast = (FunctionCast) FormatObjectFactory.generate(FunctionCastImpl.class.getName());
                    	((FunctionCastImpl)functionCast).buildComponent(sqlObj, rootNode, child, con, queryno, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);

                        Cast tempCast = functionCast.getCast();
                        ((CastImpl)tempCast).setUnaryOps(unaryOps); //set the unary operators into cast
                        unaryOps = new ArrayList();

                        ((FunctionParametersImpl)functionParameters).add(functionCast);
                        text += functionCast.getText();
                    }
                    else if (tagName.equals("TAB-REF")) {
                    	if (functionParameters == null)
                    		functionParameters = (FunctionParameters)FormatObjectFactory.generate(FunctionParametersImpl.class.getName());
                            
                    	FunctionTabRef functionTabRef = (FunctionTabRef)FormatObjectFactory.generate(FunctionTabRefImpl.class.getName());
                    	((FunctionTabRefImpl)functionTabRef).buildComponent(sqlObj, rootNode, child, con, queryno, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);

                        ((FunctionParametersImpl)functionParameters).add(functionTabRef);
                        text += functionTabRef.getText();
                    }
                    else if (tagName.equals("CASE")) {
                    	if (functionParameters == null)
                    		functionParameters = (FunctionParameters)FormatObjectFactory.generate(FunctionParametersImpl.class.getName());
                            
                    	FunctionCase functionCase = (FunctionCase)FormatObjectFactory.generate(FunctionCaseImpl.class.getName());
                    	((FunctionCaseImpl)functionCase).buildComponent(sqlObj, rootNode, child, con, queryno, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);

                        Case tempCase = functionCase.getCase();
                        ((CaseImpl)tempCase).setUnaryOps(unaryOps); //set the unary operators into case
                        unaryOps = new ArrayList();

                        ((FunctionParametersImpl)functionParameters).add(functionCase);
                        text += functionCase.getText();
                    }
                    else if (tagName.equals("CORR")) {
                    	ItemCorr itemCorr = (ItemCorr) FormatObjectFactory.generate(ItemCorrImpl.class.getName());
                    	if (functionParameters!=null){
                    		FunctionParameterIterator fiter = functionParameters.iterator();	
                    		FunctionParameter fpara = null;
                    		while(fiter.hasNext()){
                    			fpara = fiter.next();
                    		}
                    		// A column argument stores the built ItemCorr on its FMColumn. The
                    		// second test holds for any other non-null parameter, which keeps only
                    		// the correlation text.
                    		if (fpara instanceof FunctionColumn){
                    			((ItemCorrImpl)itemCorr).buildComponent(sqlObj, rootNode, child, con, queryno, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, null, queryStage, stmtType, tnoQBNOHash, qblockHash, predicateSet);
                    			((FMColumnImpl)((FunctionColumnImpl)fpara).getColumn()).setItemCorr(itemCorr);
                    			text += itemCorr.getText();
                    		} else if (fpara instanceof FunctionParameter){
                    			((ItemCorrImpl)itemCorr).buildComponent(sqlObj, rootNode, child, con, queryno, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, null, queryStage, stmtType, tnoQBNOHash, qblockHash, predicateSet);
                    			FunctionParameterImpl fpTmp = (FunctionParameterImpl)fpara;
                    			fpTmp.setCorr(itemCorr.getText());
                    			text += itemCorr.getText();
                    		}

                    	}
                    	
                    }
                    else if (tagName.equals("DATATYPE")) {
                            // Reads the type text from the first child. Any length or precision in
                            // parentheses is dropped before lookup, so "DECIMAL(5,2)" is looked up
                            // as DECIMAL.
                            String temp = child.getFirstChild().getNodeValue().trim();
                            int leftPar = temp.indexOf("(");
                            if (leftPar > -1)
                                    temp = temp.substring(0, leftPar);
                            dataType = FMColumnType.getType(temp);
                            
                            // A type name that FMColumnType does not recognise is kept as a
                            // DistinctType with that name instead of being rejected.
                            if (dataType == null)
                            	dataType = new DistinctType(temp);
                            
                            text += dataType.toString();
                    } else if (tagName.equals("ORDER-BY")) { 
                        // ORDER-BY is stored apart from the parameters, and a later ORDER-BY tag
                        // replaces an earlier one. formatModel prints it for XMLAGG and inside a
                        // PARTITION BY clause.
                        orderBy = (OrderBy) FormatObjectFactory.generate(OrderByImpl.class.getName());
                        ((OrderByImpl)orderBy).buildComponent(sqlObj, rootNode, child, con, queryno, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
            	        text += orderBy.getText();

                    } else if (tagName.equals("MINUS")) {
                    	 // Signs are only collected here. The next argument that accepts signs
                    	 // takes the whole list, so "- + C1" gives C1 the list ["-", "+"].
                    	 unaryOps.add("-");
                    	 text += "- ";
                    } else if (tagName.equals("PLUS")) {
                    	 unaryOps.add("+");
                    	 text += "+ ";
                    } else if (tagName.equals("PARTITION-BY")){
                    	// PARTITION-BY and MAGGDEF are kept apart from the parameters; formatModel
                    	// prints them after the argument list has been closed.
                    	partitionBy = (PartitionByImpl) FormatObjectFactory.generate(PartitionByImpl.class.getName());
                    	partitionBy.buildComponent(sqlObj, rootNode, child, con, queryno, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery,fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);

                    	text += partitionBy.getText();                    		
                    }                    
                    else if (tagName.equals("MAGGDEF"))
                    {
                        aggreGroup = (AggreGroupImpl) FormatObjectFactory.generate(AggreGroupImpl.class.getName());
                        aggreGroup.buildComponent (sqlObj, rootNode, child, con, queryno, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery,fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
                        
                        text += aggreGroup.getText(); 
                    }
                    else if (tagName.equals("XMLTABLE-COLS")) {
                    	
                		// One XMLColumns list gathers the column definitions of every
                		// XMLTABLE-COLS child. Inside, text tokens only extend text, each
                		// XMLCOL-DEF becomes an XMLColumn, and grandchildren with any other tag
                		// are skipped.
                		if (xmlColumns == null)
                			xmlColumns = (XMLColumns) FormatObjectFactory.generate(XMLColumnsImpl.class.getName());
                		
                		for (Node grand=child.getFirstChild(); grand!=null; grand=grand.getNextSibling()){
                			String grandtagName = grand.getNodeName();
                			if (grandtagName.equals("#text")){
                                String temp = grand.getNodeValue().trim();
                                text += temp + " ";
                			} else if (grandtagName.equals("XMLCOL-DEF")){
                                XMLColumn xmlColumn = (XMLColumn) FormatObjectFactory
    							.generate(XMLColumnImpl.class.getName());
		                        ((XMLColumnImpl) xmlColumn).buildComponent(sqlObj, rootNode, grand,
		        						con, queryno, timestamp, viewDefHash, tabRefHash,
		        						subqueryHash, tabColHash, cteHash, workfileHash, columnList,
		        						etnoTabRefHash, queryStage, classIndex, predSubquery,
		        						fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash,
		        						predicateSet, viewDegree, disableAutoCommit);
		                        ((XMLColumnsImpl) xmlColumns).add(xmlColumn);
	        					text += xmlColumn.getText();                    				
                			}
                					
                		}
                    } else {
                    	// Any other child tag is treated as malformed input. The parent and child
                    	// tag names become the message tokens, and building stops with an
                    	// exception, leaving whatever was already built on this object.
                    	String token[] = new String[2];
                        token[0] = node.getNodeName();
                        token[1] = tagName;
                        if (FormatConst.isTraceEnabled())
                            FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + //$NON-NLS-1$
                                             token[0] + ">" + //$NON-NLS-1$
                                             "followed by " + "XML tag<" + //$NON-NLS-1$
                                             token[1] + ">"); //$NON-NLS-1$
                        
                        throw new MalformedException(null, new OSCMessage("16010501", token));
                    }
            }
            
            // In the AFTER stage, a function with no text token gets an empty name, since
            // formatModel and setAnnotation call name.equals and would fail on null.
            if (queryStage.equals("AFTER") && name == null)
                    name = "";
        }
        else
        {
                // Depth limit reached: the node is left unread and no parameters exist.
                // formatModel therefore writes "...()", preceded by "-" if the parent passes an
                // odd number of minus signs.
                name = "...";
                text += "...";

                if (FormatConst.isTraceEnabled())
                        FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "hit recursive max level");
        }
        
        // Runs on both paths, so later calls on this object reach the same lookup maps the
        // builders used.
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
                FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build Function");
        
	}
	
    /**
     * Annotates each parameter and merges the table references it found into this function's
     * tabRefSet. The XMLAGG ORDER BY is annotated too, but only when there is at least one
     * parameter; a function without parameters adds nothing.
     */
    @Override
    public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
        QueryBlockMapping qbmap, PredicateMapping predmap,
        boolean setAnnotation, String queryStage, Properties saDefaultValues)
    {
      //set annotation for functionParameters including its contents
      //set annotation for orderby
      if (functionParameters!=null)
      {
          for (FunctionParameterIterator pIter = functionParameters.iterator(); pIter.hasNext(); )
          {
              FunctionParameterImpl par = (FunctionParameterImpl) pIter.next();
              
              par.setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
              
              tabRefSet.addAll(par.tabRefSet);
          }
          
          // Only XMLAGG's ORDER BY contributes table references here; an ORDER BY held together
          // with PARTITION BY is not annotated by this method.
          if (this.name.equals("XMLAGG") && orderBy != null)
          {
        	  ((OrderByImpl) orderBy).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
              tabRefSet.addAll(((OrderByImpl) orderBy).tabRefSet);
          }
      }
    }
    
    /**
     * Lays out XMLNAMESPACES. The name and first argument go on the start line. Each further
     * argument goes on a new line behind a leading comma aligned under the first argument, except
     * that the argument after a DEFAULT literal stays on DEFAULT's line. endPosition ends as the
     * widest column reached, and lines lists the lines written.
     */
    public void formatModel_XMLNAMESPACES(int startPosition, int startLine, HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName, Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred, boolean isTopSubquery, QueryStage annotionStage, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isBranch, HashMap colStatsHash, HashMap dataSkewedColumns, HashMap defaultValueColumns)

    {
    	this.startPosition = startPosition;
    	this.endPosition = startPosition;
    	this.startLine = startLine;
    	int temp = startLine - 1;  // used to avoid overwriting previous lines.
    	
    	// followDefault marks that the previous argument was the DEFAULT keyword; count numbers
    	// the arguments after the first, starting at 1.
    	boolean followDefault = false;
    	int count = 0;
    	
        if (functionParameters!=null)
        {
        	FunctionParameterIterator pIter = functionParameters.iterator();
        	if (pIter.hasNext())
        	{
        		// output the function name followed by the first parameter
        		String line = (String)textHash.get(new Integer(temp + 1));
        		if (line == null) 
        			line = new String();
        		
        		// Pads the current line text up to column startPosition before the name, so the
        		// call starts at startPosition when the line is shorter.
        		line += FormatUtil.getBlanks(startPosition - line.length()) + this.name
                    + "( ";
                
        		textHash.put(new Integer(temp + 1), line);
            
            	FunctionParameterImpl par = (FunctionParameterImpl) pIter.next();
            	// First argument column = startPosition + length of NAME + "( ", so with
            	// startPosition 10 it is 10 + 15 = 25. onlyOutputColumnName is forced to false for
            	// this argument only.
            	par.formatModel(
            			startPosition + ("" + this.name + "( ").length(), temp + 1, textHash,
                            annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
                            false, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, null,
                            annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isBranch,
                            colStatsHash, dataSkewedColumns, defaultValueColumns);
            	
            	// if 1st call FunctionLiteral with [DEFAULT]
            	if (par instanceof FunctionLiteral && ((FunctionLiteral)par).getLiteral().getValue().equals("DEFAULT")) {
            		followDefault = true;
            	}
            	int tempEndPosition = par.getEndPosition();
            	
                if (this.endPosition < tempEndPosition)
                	this.endPosition = tempEndPosition;
                
                // temp moves to the last line the argument wrote, so the next argument is placed
                // relative to where this one ended.
                int length = par.getLines().size();
                temp = ((Integer)par.getLines().get(length - 1)).intValue();
              
                this.lines.addAll(par.getLines());
            }
        	
        	// 2nd para ,  put leading comma for each line, each line one parameter.
        	while (pIter.hasNext()) {
        		// count is 1 for the second argument. It selects the offset without a comma, since
        		// a DEFAULT in first position is preceded by no comma.
        		count++;
        		String line = (String) textHash.get(new Integer(temp + 1));
        		if (line == null)
        			line = new String();
        		
        		FunctionParameterImpl par = (FunctionParameterImpl) pIter.next();
        		
        		// The value after DEFAULT is formatted on line temp, the last line DEFAULT was
        		// written on, instead of a new line. Only a blank is appended to the following
        		// line's text.
        		if (followDefault) {
        			line += " ";
        			textHash.put(new Integer(temp + 1), line);
        			if (count == 1) {
        				// With startPosition 10, "XMLNAMESPACES( DEFAULT " is 23 characters, so
        				// the value starts at 33.
        				par.formatModel(startPosition + ("" + this.name + "( " + "DEFAULT ").length(), 
                                temp, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, 
                                viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, 
                                sqlObject, contn, isTopPred, isTopSubquery, null, annotionStage, 
                                false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isBranch,
                                colStatsHash, dataSkewedColumns, defaultValueColumns);
        			} else {
        				// A DEFAULT that came after a comma adds ", DEFAULT " instead, so the
        				// value starts at 10 + 25 = 35 for startPosition 10.
        				par.formatModel(startPosition + (""+ this.name + "( "+", DEFAULT ").length(),
        						temp, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, 
        						viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, 
        						sqlObject, contn, isTopPred, isTopSubquery, null, annotionStage,
        						false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isBranch,
        						colStatsHash, dataSkewedColumns, defaultValueColumns);        				
        			}
        			// Only the one argument after DEFAULT is pulled up; the flag is cleared so the
        			// next argument gets its comma line again.
        			followDefault = false;
        		} else { 
	        		// A DEFAULT in a later position also pulls the following argument onto its
	        		// line.
	        		if (par instanceof FunctionLiteral && ((FunctionLiteral)par).getLiteral().getValue().equals("DEFAULT")) {
	            		followDefault = true;			
	        		}
	        		// The comma sits at the first argument's column and the argument two columns
	        		// to its right: for startPosition 10, the comma is at 25 and the argument at
	        		// 27.
	        		line += FormatUtil.getBlanks(startPosition + ("" + this.name + "( ").length() - line.length()) + ", ";
	        		textHash.put(new Integer(temp + 1), line);

	        		// each function parameter starts in a new line
	        		par.formatModel(startPosition + ("" + this.name + "( "+", ").length(),
	        				temp + 1, textHash, annotationHash,
	        				subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
	        				onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
	        				isTopPred, isTopSubquery, null, annotionStage, 
	        				false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isBranch,
	        				colStatsHash, dataSkewedColumns, defaultValueColumns);
        		}
        		
        		int tempEndPosition = par.getEndPosition();
        		if (this.endPosition < tempEndPosition)
        			this.endPosition = tempEndPosition;
        		
        		int length = par.getLines().size();
        		temp = ((Integer) par.getLines().get(length - 1)).intValue();

        	    this.lines.addAll(par.getLines());
        	}
        	
        	// close the parenthesis, on its own line when the function spans several lines
        	String line = (String) textHash.get(new Integer(temp));
        	if (line == null)
        		line = new String();
         	
        	// When getLineNumbers reports more than one line, the call spans lines, so the closing
        	// parenthesis goes on a new line at startPosition under the name. Otherwise " )" ends
        	// the single line.
        	if (getLineNumbers().length > 1) {
                textHash.put(new Integer(temp), line);
                temp++;
                line = FormatUtil.getBlanks(startPosition) + ")";
                lines.add(new Integer(temp));
        	} else {
        		line += " )";
        	}

        	// The closing line can be the widest one, so it also feeds endPosition.
        	if (this.endPosition < line.length())
                this.endPosition = line.length();

        	textHash.put(new Integer(temp), line);
        }
        else
		{
        	// With no parameters, the name is appended straight after the existing text, with no
        	// padding to startPosition, as NAME(*) or NAME().
        	String line = (String) textHash.get(new Integer(temp + 1));
			if (line == null)
				line = new String();
			
			if (isAsterisk)
				line = line + this.name + "(*)";
			else
				line = line + this.name + "()"; 
			
            if (this.endPosition < line.length())
                this.endPosition = line.length();
            
			textHash.put(new Integer(temp + 1), line);
            this.lines.add(new Integer(temp + 1));
        }
	}
	
	/**
	 * These are input parameters:
	 * @param clauseEndLineHash it is the HashTable of Clause EndLine, it use clause start line as key, clause end line as value.
	 */
	@Override
	public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash, HashMap clmnExtHash, 
			HashMap clmnHash, HashMap tabExtHash, HashMap tabHash, boolean inUpdate, boolean showTnoCNO,
			Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred,
			boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, 
			boolean isTopLevel, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch,
			HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) 

	{
		// lines is cleared first so a repeated call does not keep line numbers from an earlier
		// layout; XMLNAMESPACES then gets its own layout and returns.
		this.lines.clear();
		if (this.name.equals("XMLNAMESPACES")) {
	    	this.formatModel_XMLNAMESPACES(startPosition, startLine, textHash, annotationHash, clmnExtHash, 
	    			clmnHash, tabExtHash, tabHash, inUpdate, showTnoCNO, parameters, isForFormatter, sqlObject, contn,
	    			isTopPred, isTopSubquery, annotionStage, relevantRowHash, viewDegree, clauseEndLineHash, 
	    			isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
	    	return;
		}
		// The caller's inXMLExists value is ignored. Arguments are told they are inside XMLQUERY
		// only when this function's own name is XMLQUERY.
		inXMLExists = "XMLQUERY".equals(this.name);

		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;
		int temp = startLine - 1;  // avoid estimate the previous line
		
		// even alternates only for XMLATTRIBUTES. It flips before each argument after the first,
		// so the second, fourth and later even-numbered arguments are preceded by AS and the
		// others by a comma, giving XMLATTRIBUTES( C1 AS "A", C2 AS "B" ). Columns after PASSING
		// do not flip it.
		boolean even = false;
		if (functionParameters!=null)
		{
			FunctionParameterIterator pIter = functionParameters.iterator();
			if (pIter.hasNext())
			{
				// output the function name followed by the first parameter
				String line = (String) textHash.get(new Integer(temp + 1));
				if (line == null)
					line = new String();
				
				// A duration writes no name or parenthesis before its arguments; the name is added
				// after them at the end.
				if (!isDuration())
				{
					// An odd number of minus signs makes the call print as -NAME( , and every
					// column offset below adds one for the sign.
					if (isNegative())
						line += FormatUtil.getBlanks(startPosition - line.length()) + "-" + this.name
						+ "( ";
					else
						line += FormatUtil.getBlanks(startPosition - line.length()) + this.name
						+ "( ";
					
					// XMLELEMENT writes the NAME keyword itself, and its first argument, when a
					// literal, is flagged as an identifier. The flag is set to false for every
					// other first argument and for each later one.
					if(this.name.equals("XMLELEMENT"))
					{
						line += "NAME ";
					}
					
					textHash.put(new Integer(temp + 1), line);
				}

				FunctionParameterImpl par = (FunctionParameterImpl) pIter.next();
				if (par instanceof FunctionLiteralImpl)
					((FunctionLiteralImpl) par).setIdentifier(false);

				if (!isDuration())
				{
					if (isNegative())
					{
						if(this.name.equals("XMLELEMENT"))
						{
							if (par instanceof FunctionLiteralImpl)
								((FunctionLiteralImpl) par).setIdentifier(true);
							
							// "-XMLELEMENT( NAME " is 18 characters, so with startPosition 4 the
							// first argument starts at 22.
							par.formatModel(startPosition + ("-"+this.name + "( NAME ").length(), temp + 1, textHash,
									annotationHash, clmnExtHash, clmnHash, tabExtHash, tabHash,
									inUpdate, showTnoCNO, parameters, isForFormatter, sqlObject, contn,
									isTopPred, isTopSubquery, opp, annotionStage,
									false, inXMLExists, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
									colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
						}
						else
						{
							// With startPosition 4 and name SUBSTR, "-SUBSTR( " is 9 characters,
							// so the first argument starts at 13.
							par.formatModel(startPosition + ("-"+this.name + "( ").length(), temp + 1, textHash,
									annotationHash, clmnExtHash, clmnHash, tabExtHash, tabHash,
									inUpdate, showTnoCNO, parameters, isForFormatter, sqlObject, contn,
									isTopPred, isTopSubquery, opp, annotionStage,
									false, inXMLExists, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
									colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
						}
					}
					else
					{
						if(this.name.equals("XMLELEMENT"))
						{
							if (par instanceof FunctionLiteralImpl)
								((FunctionLiteralImpl) par).setIdentifier(true);
							
							par.formatModel(startPosition + (this.name + "( NAME ").length(), temp + 1, textHash,
									annotationHash, clmnExtHash, clmnHash, tabExtHash, tabHash,
									inUpdate, showTnoCNO, parameters, isForFormatter, sqlObject, contn,
									isTopPred, isTopSubquery, opp, annotionStage,
									false, inXMLExists, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
									colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
						}
						else
						{
							// Unsigned: with name SUBSTR, "SUBSTR( " puts the first argument at
							// startPosition + 8.
							par.formatModel(startPosition + (this.name + "( ").length(), temp + 1, textHash,
									annotationHash, clmnExtHash, clmnHash, tabExtHash, tabHash,
									inUpdate, showTnoCNO, parameters, isForFormatter, sqlObject, contn,
									isTopPred, isTopSubquery, opp, annotionStage,
									false, inXMLExists, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
									colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
						}
					}
				}
				else //must be a literal
				{
					// For a duration, the first argument starts at startPosition itself, since
					// nothing was written before it.
					par.formatModel(startPosition, temp + 1, textHash, annotationHash, clmnExtHash,
							clmnHash, tabExtHash, tabHash, inUpdate, showTnoCNO,
							parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp,
							annotionStage, false, inXMLExists, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, 
							colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
				}
				// endPosition tracks the widest column any part reaches; temp moves to the
				// argument's last line so the next argument starts on the line below.
				int tempEndPosition = par.getEndPosition();
				if (this.endPosition < tempEndPosition)
					this.endPosition = tempEndPosition;
				
				int length = par.getLines().size();
				temp = ((Integer) par.getLines().get(length - 1)).intValue();
                
	            this.lines.addAll(par.getLines());               
			}
			
			// Every later argument begins on the line after the previous argument's last line,
			// with its separator written first at the first argument's column.
			while (pIter.hasNext())
			{
				FunctionParameterImpl par = (FunctionParameterImpl) pIter.next();
				//have to add a comma after an output column in the parameter list, of course if it is not the last para
				if (par instanceof FunctionColumnImpl)
				{
					FunctionColumnImpl funCol = (FunctionColumnImpl) par;
					FMColumnImpl fmCol = (FMColumnImpl)funCol.getColumn();
					// A column that followed PASSING gets no separator and does not flip even, but
					// it is still placed at the separator offset on the next line.
					if (!fmCol.isAfterPassing())
					{
						if (this.name.equals("XMLATTRIBUTES"))
							even = !even;            		
						
						String line = (String) textHash.get(new Integer(temp + 1));
						if (line == null)
							line = new String();
						
						if (!isDuration())
						{
							if (isNegative())
							{
								if (even)
									line += FormatUtil.getBlanks(startPosition +
											("-"+this.name + "( ").length() - line.length()) + "AS ";
								else
									line += FormatUtil.getBlanks(startPosition +
											("-"+this.name + "( ").length() - line.length()) + ", ";
							}
							else
							{
								if (even)
									line += FormatUtil.getBlanks(startPosition +
											(this.name + "( ").length() - line.length()) + "AS ";
								else
									line += FormatUtil.getBlanks(startPosition +
											(this.name + "( ").length() - line.length()) + ", ";
							}
						}
						// For a duration nothing is added, yet the line is still stored, so an
						// absent line becomes an empty entry.
						textHash.put(new Integer(temp + 1), line);
					}
				}
				else
				{
					if (this.name.equals("XMLATTRIBUTES"))
						even = !even;            		
					
					String line = (String) textHash.get(new Integer(temp + 1));
					if (line == null)
						line = new String();
					
					if (!isDuration())
					{
						if (isNegative())
						{
							if (even)
								line += FormatUtil.getBlanks(startPosition +
										("-"+this.name + "( ").length() - line.length()) + "AS ";
							else
								line += FormatUtil.getBlanks(startPosition +
										("-"+this.name + "( ").length() - line.length()) + ", ";
						}
						else
						{
							if (even)
								line += FormatUtil.getBlanks(startPosition +
										(this.name + "( ").length() - line.length()) + "AS ";
							else
								line += FormatUtil.getBlanks(startPosition +
										(this.name + "( ").length() - line.length()) + ", ";
						}
					}
					textHash.put(new Integer(temp + 1), line);
				}
				
				if (par instanceof FunctionLiteralImpl)
					((FunctionLiteralImpl) par).setIdentifier(false);
				// Argument column = separator column + 2 for ", " or + 3 for "AS ". For example,
				// SUM at startPosition 4 puts the comma at 9 and the argument at 11.
				if (!isDuration())
				{
					if (isNegative())
					{
						if (even)
							par.formatModel(startPosition + ("-"+this.name + "( " + "AS ").length(),temp + 1, textHash,
									annotationHash, clmnExtHash, clmnHash, tabExtHash, tabHash,
									inUpdate, showTnoCNO, parameters, isForFormatter, sqlObject, contn,
									isTopPred, isTopSubquery, opp, annotionStage, false, inXMLExists, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
									colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
						else
							par.formatModel(startPosition + ("-"+this.name + "( " + ", ").length(),temp + 1, textHash,
									annotationHash, clmnExtHash, clmnHash, tabExtHash, tabHash,
									inUpdate, showTnoCNO, parameters, isForFormatter, sqlObject, contn,
									isTopPred, isTopSubquery, opp, annotionStage, false, inXMLExists, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
									colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
					}
					else
					{
						if (even)
							par.formatModel(startPosition + (this.name + "( " + "AS ").length(),temp + 1, textHash,
									annotationHash, clmnExtHash, clmnHash, tabExtHash, tabHash,
									inUpdate, showTnoCNO, parameters, isForFormatter, sqlObject, contn,
									isTopPred, isTopSubquery, opp, annotionStage, false, inXMLExists, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
									colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
						else
							par.formatModel(startPosition + (this.name + "( " + ", ").length(),temp + 1, textHash,
									annotationHash, clmnExtHash, clmnHash, tabExtHash, tabHash,
									inUpdate, showTnoCNO, parameters, isForFormatter, sqlObject, contn,
									isTopPred, isTopSubquery, opp, annotionStage, false, inXMLExists, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
									colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
					}
				}
				else //must a literal
				{
					// Duration arguments all start at startPosition, each on a new line.
					par.formatModel(startPosition, temp + 1, textHash, annotationHash, clmnExtHash,
							clmnHash, tabExtHash, tabHash, inUpdate, showTnoCNO,
							parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp,
							annotionStage, false, inXMLExists, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
							colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
				}
				int tempEndPosition = par.getEndPosition();
				if (this.endPosition < tempEndPosition)
					this.endPosition = tempEndPosition;
				
				int length = par.getLines().size();
				temp = ((Integer) par.getLines().get(length - 1)).intValue();
	            this.lines.addAll(par.getLines());               
			}
			
			// With PARTITION BY, the argument list is closed at once by appending ")" to its last
			// line. PARTITION BY then starts on the next line at startPosition, followed by ORDER
			// BY and the aggregation group indented to the first argument's column. A final ")"
			// closes that clause on whatever line the last part ended.
			if (this.partitionBy != null){
				String tempText = (String)textHash.get(temp);
				tempText += ")";
				textHash.put(temp, tempText);
				partitionBy.formatModel(startPosition, temp + 1, textHash, 
						annotationHash, clmnExtHash, clmnHash, tabExtHash, tabHash, inUpdate, showTnoCNO,
						parameters, isForFormatter, sqlObject, contn,
						isTopPred, isTopSubquery, opp, annotionStage, false,inXMLExists,false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
						colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
				int tempEndPosition = this.partitionBy.getEndPosition();
				if (this.endPosition < tempEndPosition)
					this.endPosition = tempEndPosition;
				
				int length = this.partitionBy.getLines().size();
				// An empty PARTITION BY layout leaves temp and lines unchanged.
				if (length>0){
					temp = ((Integer)this.partitionBy.getLines().get(length-1)).intValue();					
					this.lines.addAll(this.partitionBy.getLines());
				}

				if (this.orderBy != null){
					((OrderByImpl) this.orderBy).formatModel(startPosition + (this.name + "( ").length(), temp + 1, textHash,
							annotationHash, clmnExtHash, clmnHash, tabExtHash, tabHash,
							inUpdate, showTnoCNO, parameters, isForFormatter, sqlObject, contn,
							isTopPred, isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
							colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
					tempEndPosition = ((OrderByImpl) this.orderBy).getEndPosition();
					if (this.endPosition < tempEndPosition)
						this.endPosition = tempEndPosition;

					length = ((OrderByImpl) this.orderBy).getLines().size();
					temp = ((Integer) ((OrderByImpl) this.orderBy).getLines().get(length - 1)).intValue();
					this.lines.addAll(((OrderByImpl) this.orderBy).getLines());
				}

				if (this.aggreGroup != null){
					this.aggreGroup.formatModel(startPosition + (this.name + "( ").length(), temp + 1, textHash,
							annotationHash, clmnExtHash, clmnHash, tabExtHash, tabHash,
							inUpdate, showTnoCNO, parameters, isForFormatter, sqlObject, contn,
							isTopPred, isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
							colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
					tempEndPosition = aggreGroup.getEndPosition();
					if (this.endPosition < tempEndPosition)
						this.endPosition = tempEndPosition;

					length = aggreGroup.getLines().size();
					temp = ((Integer) aggreGroup.getLines().get(length - 1)).intValue();
					this.lines.addAll(aggreGroup.getLines());
				}	
				tempText = (String)textHash.get(temp);
				tempText += ")";
				textHash.put(temp, tempText);
			}
			
			// For XMLAGG, the ORDER BY is laid out on the line after the last argument, indented
			// to the first argument's column.
			if (this.name.equals("XMLAGG") && orderBy != null){
				((OrderByImpl) this.orderBy).formatModel(startPosition + (this.name + "( ").length(), temp + 1, textHash,
						annotationHash, clmnExtHash, clmnHash, tabExtHash, tabHash,
						inUpdate, showTnoCNO, parameters, isForFormatter, sqlObject, contn,
						isTopPred, isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
						colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
				int tempEndPosition = ((OrderByImpl) this.orderBy).getEndPosition();
				if (this.endPosition < tempEndPosition)
					this.endPosition = tempEndPosition;

				int length = ((OrderByImpl) this.orderBy).getLines().size();
				temp = ((Integer) ((OrderByImpl) this.orderBy).getLines().get(length - 1)).intValue();
	            this.lines.addAll(((OrderByImpl) this.orderBy).getLines());
			}       
			
			String line;
			if (!isDuration())
			{
				// Multi-line call: the span from start line to last line is recorded in
				// clauseEndLineHash before the closing line is added. ")" then goes on a new line
				// at startPosition + name length, which for an unsigned SUM at startPosition 4 is
				// column 7, under the opening parenthesis.
				if (getLineNumbers().length > 1)
				{
                    int index = this.lines.size();
                    int endLine = ((Integer)this.lines.get(index-1)).intValue();
                    clauseEndLineHash.put(new Integer(this.startLine), new Integer(endLine));
					temp++;                
					this.lines.add(new Integer(temp));
					line = (String) textHash.get(new Integer(temp));
					if (line == null)
						line = new String();
					line += FormatUtil.getBlanks(startPosition + this.name.length()) + ")";
				}
				else
				{
					line = (String) textHash.get(new Integer(temp));
					if (line==null)
						line = new String();
					// Single-line call: " )" is appended to the last line.
					line += " )";
				}
			}
			else
			{
				//must be a literal
				line = (String) textHash.get(new Integer(temp));
				if (line==null)
					line = new String();

				// A sign name goes in front of the whole line, which is trimmed first, so any
				// indentation before it is dropped: the line "   5" with name "-" becomes "- 5 ".
				if (this.name.equals("+") || this.name.equals("-"))
				{
					line = this.name + " " + line.trim() + " ";
				}
				else
				{
					// Other duration names follow the arguments after padding to endPosition and
					// one blank, giving "3 DAYS" when endPosition equals the length of the line
					// "3".
					line += FormatUtil.getBlanks(endPosition - line.length()) + " " + this.name;
				}
			}
			if (this.endPosition < line.length())
				this.endPosition = line.length();
			// With PARTITION BY, the parentheses were already written above, so the computed text
			// is discarded and line temp is stored as an empty string.
			if (this.partitionBy == null)
				textHash.put(new Integer(temp), line);
			else
				textHash.put(new Integer(temp), "");
		}
		else
		{
			// No parameters: the name plus "()" or "(*)", signed when negative, is appended to the
			// existing line without padding, and that single line is this call's only line.
			String line = (String) textHash.get(new Integer(temp + 1));
			if (line == null)
				line = new String();
			if (isNegative())
			{
				if (isAsterisk)
					line = line + "-" + this.name + "(*)";
				else
					line = line + "-" + this.name + "()";
			}
			else
			{
				if (isAsterisk)
					line = line + this.name + "(*)";
				else
					line = line + this.name + "()";
			}
			if (this.endPosition < line.length())
				this.endPosition = line.length();
			textHash.put(new Integer(temp + 1), line);
			this.lines.add(new Integer(temp + 1));
		}
	}
	
    /**
     * Built once and cached in distinctColumns. Parameters are visited in order, and a column is
     * kept only the first time its table number and name, joined into one string, are seen. For
     * example, TNO 2 and C1 give the key "2C1", so C1 of table 2 used twice appears once, while C1
     * of table 3 is kept as well. Later changes to the parameters do not affect the cached result.
     */
    @Override
    public FMColumns getDistinctColumns()
    {
          if (distinctColumns == null)
          {
                  distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());

                  HashSet hSet = new HashSet();
                  if (functionParameters != null)
                  {
                          for(FunctionParameterIterator pIter = functionParameters.iterator(); pIter.hasNext(); )
                          {
                                      FunctionParameter par = (FunctionParameter) pIter.next();
                                      FMColumns cols = ((FunctionParameterImpl) par).getDistinctColumns();
                                      for (FMColumnIterator colIter = cols.iterator(); colIter.hasNext(); )
                                      {
                                            FMColumn col = (FMColumn) colIter.next();
                                            if (!hSet.contains(col.getTabRef().getTNO() + col.getName()))
                                            {
                                                    ((FMColumnsImpl) distinctColumns).add(col);
                                                    hSet.add(col.getTabRef().getTNO() + col.getName());
                                            }
                                    }
                            }
                    }
          }
          return distinctColumns;
    }
     
     @Override
     public FunctionParameters getFunctionParameters()
     {
        // Null when no argument tag or DEFAULT token was built.
        return functionParameters;
     }
     
     @Override
     public String getName()
     {
       // "..." when the depth limit was hit; empty in the AFTER stage when no text token was
       // found.
       return name;
     }
     
     @Override
     public boolean isAsterisk()
     {
        return isAsterisk;
     }
     
     /**
      * True when the first text token ended in none of '(', '*' and ')', as with a sign.
      */
     @Override
     public boolean isDuration()
     {
        return isDuration;
     }

     /**
      * Each minus sign in the list from setUnaryOps flips the result, and plus signs are ignored,
      * so ["-", "+", "-"] gives false and ["-"] gives true. A function never given a list is not
      * negative.
      */
     @Override
     public boolean isNegative()
     {
    	boolean flag = false;
    	 
    	if (unaryOps == null) return flag;
    	
   	    Iterator it = unaryOps.iterator();
   	    while(it.hasNext()){
   	    	String op = (String)it.next();
   	    	if(op.equals("-")){
   	    		flag=!flag;
   	    	}
   	    }
		return flag;
     }
    
     @Override
     public boolean isUDF()
     {
     
        // True only when this function's own node was tagged UDF.
        return this.isUDF;
     
     }
     
     /**
      * Shares the caller's list rather than copying it.
      */
     protected void setUnaryOps(ArrayList unaryOps){
   	 
    	 // buildComponent hands over its list and then starts a new one, so a list handed over
    	 // from there is not extended afterwards; dispose clears whatever list is held.
    	 this.unaryOps = unaryOps;
    	 
     }
     
     @Override
     public OrderBy getOrderBy(){

    	 // Null unless an ORDER-BY child was read; the last one read wins.
    	 return this.orderBy;
     }
     
     @Override
     public PartitionBy getPartitionBy(){
    	 // Null unless a PARTITION-BY child was read.
    	 return partitionBy;
     }
}
