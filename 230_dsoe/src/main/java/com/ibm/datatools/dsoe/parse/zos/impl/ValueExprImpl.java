/*
 * Builds one value-expression node from a DOM element of parsed SQL, keeping the result as one of
 * seven operand kinds: case, cast, column, expression, function, literal or scalar subquery.
 * buildComponent walks the element, creates the operand through FormatObjectFactory, gathers any
 * leading plus or minus signs, builds the node's text and stores the caller's shared lookup maps
 * in inherited fields. setAnnotation and formatModel then pass their work to the first non-null
 * operand, in a fixed order, and copy its table references, lines and end position back. dispose
 * releases every operand and then drops this node through the factory.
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
import com.ibm.datatools.dsoe.parse.zos.Literal;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.ValueExpr;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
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

/**
 * The operand fields below start null and are filled by buildComponent; their null or non-null
 * state is what every later dispatch tests.
 */
public class ValueExprImpl extends AnnotationImpl implements ValueExpr, FormatInterface, SetAnnotationInterface {
    
    /**
     * Used only as the class label in trace entry, info and exit messages.
     */
    private static String CLASS_NAME = ValueExprImpl.class.getName();
    /**
     * At most one operand is set when the node is not a searched case, because the build loop
     * stops after the first operand; in the searched-case walk several could be filled, and each
     * method then picks one by its own order.
     */
    private Case fmcase;
    private Cast cast;
    private FMColumn column;
    private Expression expression;
    private Function function;
    private Literal literal;
    private Subquery subquery;

    /* (non-Javadoc)
     * @see com.ibm.datatools.dsoe.parse.zos.impl.AnnotationImpl#dispose()
     */
    @Override
    public void dispose() {
        // The parent class is released first, then each operand is disposed and cleared so that a
        // second call skips them.
        super.dispose();
        if (this.cast != null) {
            ((CastImpl) this.cast).dispose();
            this.cast = null;
        }
        if (this.column != null) {
            ((FMColumnImpl) this.column).dispose();
            this.column = null;
        }
        if (this.expression != null) {
            ((ExpressionImpl) this.expression).dispose();
            this.expression = null;
        }
        if (this.fmcase != null) {
            ((CaseImpl) this.fmcase).dispose();
            this.fmcase = null;
        }
        if (this.function != null) {
            ((FunctionImpl) this.function).dispose();
            this.function = null;
        }
        if (this.literal != null) {
            ((LiteralImpl) this.literal).dispose();
            this.literal = null;
        }
        if (this.subquery != null) {
            ((SubqueryImpl) this.subquery).dispose();
            this.subquery = null;
        }
        
        // Runs after all operands are released, so the node is dropped through the same factory
        // that generate() uses to create its parts.
        FormatObjectFactory.drop(this);
    }

    /**
     * Reads the DOM node and fills exactly the operand field that matches its element name,
     * appending the text of each piece to this.text; all other arguments are passed unchanged to
     * the child's own buildComponent. Unknown element names throw MalformedException.
     */
    public void buildComponent(SQL sqlObj,  Node rootNode, Node node, Connection connection,
        int queryNo, Timestamp createTS, HashMap viewDefHash, TabRefHashMap tabRefHash,
        HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
        List columnList, HashMap etnoTabRefHash, String queryStage, boolean isCaseSearched,
        IndexClass classIndex, Subquery predSubquery, String schema, StringBuffer xmlVersion,
        String queryType, Properties props, HashMap tnoQBNOHash, HashMap queryBlockHash,
        HashSet predicateHash, int numEstabCols, StringBuffer general) throws DSOEException
    {
        // Only a label for the trace calls; its text is not checked against the real parameter
        // list.
        String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String, boolean) throws OSCException";
        if (FormatConst.isTraceEnabled()) {
            FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build ValueExpr");
        }
        // Set to true for every query type except the exact string "SELECT".
        this.withinSelect = !queryType.equals("SELECT");
        Node childNode;
        // Without a searched case, node is itself the operand (or a leading sign); with a searched
        // case, node is a parent and the walk starts at its first child.
        if (!isCaseSearched)
            childNode = node; 
        else {
            childNode = node.getFirstChild();
        } 
        String str;
        // Collects the signs seen before the operand, in order; the same list object is handed to
        // whichever operand is built, e.g. MINUS then COLUMN gives ["-"] on the column.
        ArrayList unaryOps = new ArrayList();
        while (childNode != null) {
            str = childNode.getNodeName();
            // Whitespace-only and other text nodes add their trimmed value plus one space, so "  =
            // " adds "= ".
            if (str.equals("#text")) {
                this.text += childNode.getNodeValue().trim() + " ";
                
            } else {
                // ROW-CHANGE gets the RowChangeExprImpl subtype, and LHS gets a plain
                // ExpressionImpl; both are then built and typed as ExpressionImpl.
                if (str.equals("LHS") || str.equals("ROW-CHANGE")) {
                    if(str.equals("ROW-CHANGE")){
                        this.expression = (Expression) FormatObjectFactory.generate(RowChangeExprImpl.class
                            .getName());
                    }
                    else
                    {
                        this.expression = (Expression) FormatObjectFactory.generate(ExpressionImpl.class
                                .getName());                       
                    }

                    ((ExpressionImpl) this.expression).buildComponent( sqlObj, rootNode, childNode, connection, queryNo,
                        createTS, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, 
                        workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
                        predSubquery, schema, xmlVersion, queryType, props, tnoQBNOHash,
                        queryBlockHash, predicateHash, numEstabCols, general);
                    ((ExpressionImpl) this.expression).setUnaryOps(unaryOps);
                    this.text += this.expression.getText();
                    
                    // Only after an LHS, the cursor moves forward over siblings until it reaches
                    // the RHS element; RHS itself is not handled here, since the next-sibling step
                    // at the end of the loop moves past it in a searched case.
                    while (str.equals("LHS") && !"RHS".equals(childNode.getNodeName())) {
                        childNode = childNode.getNextSibling();
                    } 
                } else if (str.equals("CAST") || str.equals("XMLCAST")) { // cast --------------------------------------
                    // CAST and XMLCAST both map to CastImpl.
                    this.cast = (Cast) FormatObjectFactory.generate(CastImpl.class.getName());
                    ((CastImpl) this.cast).buildComponent( sqlObj, rootNode, childNode, connection, queryNo, 
                        createTS, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
                        workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, 
                        predSubquery, schema, xmlVersion, queryType, props, tnoQBNOHash, 
                        queryBlockHash, predicateHash, numEstabCols, general);
                    ((CastImpl) this.cast).setUnaryOps(unaryOps);
                    this.text += this.cast.getText();
                    
                } else if (str.equals("CASE")) { // case -----------
                    // Leading text children are skipped so that the first element child decides
                    // the kind of CASE.
                    Node tmpNode = childNode.getFirstChild();
                    while (tmpNode != null && tmpNode.getNodeName().equals("#text")) {
                        tmpNode = tmpNode.getNextSibling();
                    }
                    
                    // A first element of WHEN means the searched form (CASE WHEN ...); anything
                    // else, such as a leading operand, means the simple form.
                    if (tmpNode.getNodeName().equals("WHEN")) {
                        this.fmcase = (Case) FormatObjectFactory.generate(CaseSearchImpl.class.getName());
                    } else {
                        this.fmcase = (Case) FormatObjectFactory.generate(CaseSimpleImpl.class.getName());
                    }
                    
                    ((CaseImpl) this.fmcase).buildComponent( sqlObj, rootNode, childNode, connection, queryNo,
                        createTS, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, 
                        workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
                        predSubquery, schema, xmlVersion, queryType, props, tnoQBNOHash, 
                        queryBlockHash, predicateHash, numEstabCols, general);
                    ((CaseImpl)this.fmcase).setUnaryOps(unaryOps);
                    this.text += this.fmcase.getText();
                    
                } else if(str.equals("FUNCTION") || str.equals("UDF")) {
                    
                    // FormatUtil decides from the node whether it is a rank function, which then
                    // gets the RankFunctionImpl subtype.
                    if(!FormatUtil.isRankFunction(childNode))
                        this.function = (Function) FormatObjectFactory.generate(FunctionImpl.class.getName());
                    else{
                        this.function = (Function) FormatObjectFactory.generate(RankFunctionImpl.class.getName());                    	
                    }
                    ((FunctionImpl) this.function).buildComponent( sqlObj, rootNode, childNode, connection, queryNo,
                        createTS, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, 
                        workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
                        predSubquery, schema, xmlVersion, queryType, props, tnoQBNOHash,
                        queryBlockHash, predicateHash, numEstabCols, general);
                    ((FunctionImpl) this.function).setUnaryOps(unaryOps);
                    this.text += this.function.getText();                
                    
                } else if (str.equals("LIT") ) {
                    this.literal = (Literal) FormatObjectFactory.generate(LiteralImpl.class.getName());
                    ((LiteralImpl) this.literal).buildComponent( sqlObj, rootNode, childNode, connection, queryNo, 
                        createTS, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, 
                        workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, 
                        predSubquery, schema, xmlVersion, queryType, props, tnoQBNOHash, 
                        queryBlockHash, predicateHash, numEstabCols, general);
                    // The literal's text is appended before any replacement below, so the node
                    // text is the same whichever object ends up stored.
                    this.text += this.literal.getText();
                    // A literal that wraps a scalar subquery is replaced by that subquery, which
                    // is marked scalar and given the signs; clearing literal makes isLiteral false
                    // and routes annotation and formatting to the subquery.
                    if (((LiteralImpl) this.literal).isScalarSubquery()) {
                        this.subquery = ((LiteralImpl) this.literal).getScalarSubquery();
                        ((SubqueryImpl) this.subquery).setScalar(true);
                        ((SubqueryImpl) this.subquery).setUnaryOps(unaryOps);
                        this.literal = null;
                        
                    } else {
                        ((LiteralImpl) this.literal).setUnaryOps(unaryOps);
                        
                        // In the AFTER stage a literal that carries a function is replaced by that
                        // function, or failing that by its cast; the function is checked first, so
                        // a literal with both keeps only the function.
                        if (queryStage.equals("AFTER") && this.literal != null) {
                            if (((LiteralImpl)this.literal).getFunction() != null) {
                                this.function = ((LiteralImpl)this.literal).getFunction();
                                ((FunctionImpl)this.function).setUnaryOps(unaryOps);
                                this.literal = null;
                            } else if (((LiteralImpl)this.literal).getCast() != null) {
                                this.cast = ((LiteralImpl)this.literal).getCast();
                                ((CastImpl)this.cast).setUnaryOps(unaryOps);
                                this.literal = null;
                            }
                        }
                    }
                    
                } else if (str.equals("COLUMN") ) {
                    // The column is built and given the signs; isColumn later reports it only if
                    // it has a table reference.
                    this.column = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
                    ((FMColumnImpl) this.column).buildComponent( sqlObj, rootNode, childNode, connection, queryNo, 
                        createTS, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, 
                        workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, 
                        schema, xmlVersion, queryType, props, tnoQBNOHash, queryBlockHash, predicateHash, 
                        numEstabCols, general);
                    ((FMColumnImpl) this.column).setUnaryOps(unaryOps);
                    this.text += this.column.getText();
                    
                } else if (str.equals("MINUS")) {
                    // A sign adds its symbol to the list and "- " to the text, and the walk goes
                    // on to the next sibling in search of the operand.
                    unaryOps.add("-");
                    this.text += "- ";
                    
                } else if (str.equals("PLUS")) {
                    unaryOps.add("+");
                    this.text += "+ ";
                    
                } else {
                    // token[0] is the name of the node passed in and token[1] the unexpected tag;
                    // both are filled into message 16010501 for the exception.
                    String[] token = new String[2];
                    token[0] = node.getNodeName();
                    token[1] = str;
                    if (FormatConst.isTraceEnabled()) {
                        FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">"
                            + "followed by " + "XML tag<" + token[1] + ">");
                    }
                    throw new MalformedException(null, new OSCMessage("16010501", token));
                }
            } // end of else
            
            // outside a searched case only leading unary signs are skipped before the operand
            if (isCaseSearched || str.equals("MINUS") || str.equals("PLUS")) {
                childNode = childNode.getNextSibling();
            } else {
                // Siblings after the operand belong to the caller and are not read here.
                break;
            }
        } // end of while
        
        //shared vals into AnnotationImpl
        this.tabRefHash = tabRefHash;
        // The caller's maps and sets are stored by reference, so this node and every other node
        // built with them share the same objects.
        this.tnoQBNOHash = tnoQBNOHash;
        this.viewDefHash = viewDefHash;
        this.subqueryHash = subqueryHash;
        this.tabColHash = tabColHash;
        this.cteHash = cteHash;
        this.workfileHash = workfileHash;
        this.columnList = columnList;
        this.etnoTabRefHash = etnoTabRefHash;
        this.qblockHash = queryBlockHash;
        this.predicateSet = predicateHash;
        
        if (FormatConst.isTraceEnabled()) {
            FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build ValueExpr");
        }
    }

    /**
     * Annotates only the first non-null operand in the order case, cast, column, expression,
     * function, literal, subquery, then adds that operand's table references to this node's
     * tabRefSet; with no operand set, nothing changes.
     */
    @Override
    public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qmap,
            PredicateMapping prelmap, boolean isWithin, String predpart, Properties saDefaultVals) {
        if (fmcase != null) { // case
            ((CaseImpl) this.fmcase).setAnnotation(tmap, cmap, qmap, prelmap, isWithin, predpart, saDefaultVals);
            this.tabRefSet.addAll(((CaseImpl) this.fmcase).tabRefSet);
        } else if (this.cast != null) { // cast
            ((CastImpl) this.cast).setAnnotation(tmap, cmap, qmap, prelmap, isWithin, predpart, saDefaultVals);
            this.tabRefSet.addAll(((CastImpl) this.cast).tabRefSet);
        } else if (this.column != null) { // column
            ((FMColumnImpl) this.column).setAnnotation(tmap, cmap, qmap, prelmap, isWithin, predpart, saDefaultVals);
            this.tabRefSet.addAll(((FMColumnImpl) this.column).tabRefSet);
        } else if (this.expression != null) { // expression
            ((ExpressionImpl) this.expression).setAnnotation(tmap, cmap, qmap, prelmap, isWithin, predpart, saDefaultVals);
            this.tabRefSet.addAll(((ExpressionImpl) this.expression).tabRefSet);
        } else if (this.function != null) { // function
            ((FunctionImpl) this.function).setAnnotation(tmap, cmap, qmap, prelmap, isWithin, predpart, saDefaultVals);
            this.tabRefSet.addAll(((FunctionImpl) this.function).tabRefSet);
        } else if (this.literal != null) { // literal
            ((LiteralImpl) this.literal).setAnnotation(tmap, cmap, qmap, prelmap, isWithin, predpart, saDefaultVals);
            this.tabRefSet.addAll(((LiteralImpl) this.literal).tabRefSet);
        } 
        else if (this.subquery != null) { 
            ((SubqueryImpl) this.subquery).setAnnotation(tmap, cmap, qmap, prelmap, isWithin, predpart, saDefaultVals);
            this.tabRefSet.addAll(((SubqueryImpl) this.subquery).tabRefSet);
        }
    }

    @Override
    public void formatModel( int pos, int lineNo, HashMap textHash, 
        HashMap annotationHash, HashMap spTabHash, HashMap typeHash, HashMap nameHash, 
        HashMap viewName, boolean hasUpdate, boolean showColumnValue, Properties props, 
        boolean isOutputMode, SQL sqlObject, Connection connection, boolean isTopPredicate, 
        boolean isTopSubquery, PredicateBasicOperator oper, QueryStage stage,
        boolean isScalarSubqery, boolean hasSubquery, boolean isView, HashMap relevantRowHash, 
        int numEstablishedCols, HashMap clauseNewLinePosition, boolean isTopBranch, 
        HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
        
        // Old lines are cleared so that repeated calls do not pile up output; start and end both
        // begin at pos, and endPosition only moves forward to the child's end.
        this.lines.clear();
        this.startPosition = pos;
        this.endPosition = pos;
        this.startLine = lineNo;
        
        int thispos = pos;
        // Lowered by one here and raised by one at each call, so the child receives the caller's
        // lineNo unchanged.
        int thisLineNo = lineNo - 1;
        
        // The same operand order as setAnnotation; each child gets false for its scalar-subquery,
        // has-subquery and view flags, whatever the caller was given.
        if (fmcase != null) { // case
            ((CaseImpl) fmcase).formatModel( thispos, thisLineNo + 1, textHash, annotationHash, 
                spTabHash, typeHash, nameHash, viewName, hasUpdate, showColumnValue, props, 
                isOutputMode, sqlObject, connection, isTopPredicate, isTopSubquery, oper, stage,
                false, false, false, relevantRowHash, numEstablishedCols, clauseNewLinePosition, 
                isTopBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
            
            int endpos = ((CaseImpl) this.fmcase).getEndPosition();
            // Keeps the larger end: from pos 10 a child ending at 25 gives 25, while a child
            // reporting 8 leaves 10.
            if (this.endPosition < endpos) this.endPosition = endpos;
            // The child's finished lines become this node's lines, since this node adds no layout
            // of its own.
            this.lines.addAll(((CaseImpl) this.fmcase).getLines());
        } else if (cast != null) { // cast
            ((CastImpl) cast).formatModel( thispos, thisLineNo + 1, textHash, annotationHash, 
                spTabHash, typeHash, nameHash, viewName, hasUpdate, showColumnValue, props,
                isOutputMode, sqlObject, connection, isTopPredicate, isTopSubquery, oper, stage,
                false, false, false, relevantRowHash, numEstablishedCols, clauseNewLinePosition,
                isTopBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
            
            int endpos = ((CastImpl) this.cast).getEndPosition();
            if (this.endPosition < endpos) this.endPosition = endpos;
            this.lines.addAll(((CastImpl) this.cast).getLines());
        } else if (column != null) { // column
            ((FMColumnImpl) column).formatModel( thispos, thisLineNo + 1, textHash, annotationHash, 
                spTabHash, typeHash, nameHash, viewName, hasUpdate, showColumnValue, props,
                isOutputMode, sqlObject, connection, isTopPredicate, isTopSubquery, oper, stage,
                false, false, false, relevantRowHash, numEstablishedCols, clauseNewLinePosition,
                isTopBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
            
            int endpos = ((FMColumnImpl) this.column).getEndPosition();
            if (this.endPosition < endpos) this.endPosition = endpos;
            this.lines.addAll(((FMColumnImpl) this.column).getLines());
        } else if (expression != null) { // expression
            ((ExpressionImpl) expression).formatModel( thispos, thisLineNo + 1, textHash, annotationHash,
                spTabHash, typeHash, nameHash, viewName, hasUpdate, showColumnValue, props,
                isOutputMode, sqlObject, connection, isTopPredicate, isTopSubquery, oper, stage,
                false, false, false, relevantRowHash, numEstablishedCols, clauseNewLinePosition,
                isTopBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
            
            int endpos = ((ExpressionImpl) this.expression).getEndPosition();
            if (this.endPosition < endpos) this.endPosition = endpos;
            this.lines.addAll(((ExpressionImpl) this.expression).getLines());
        } else if (function != null) { // function 
            ((FunctionImpl) function).formatModel( thispos, thisLineNo + 1, textHash, annotationHash, spTabHash,
                typeHash, nameHash, viewName, hasUpdate, showColumnValue, props, 
                isOutputMode, sqlObject, connection, isTopPredicate, isTopSubquery, oper, stage, 
                false, false, false, relevantRowHash, numEstablishedCols, clauseNewLinePosition,
                isTopBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
            
            int endpos = ((FunctionImpl) this.function).getEndPosition();
            if (this.endPosition < endpos) this.endPosition = endpos;
            this.lines.addAll(((FunctionImpl) this.function).getLines());
            
        } else if (literal != null) { // literal 
            ((LiteralImpl) literal).formatModel( thispos, thisLineNo + 1, textHash, annotationHash, 
                spTabHash, typeHash, nameHash, viewName, hasUpdate, showColumnValue, props, 
                isOutputMode, sqlObject, connection, isTopPredicate, isTopSubquery, oper, stage, 
                false, false, false, relevantRowHash, numEstablishedCols, clauseNewLinePosition,
                isTopBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
            
            int endpos = ((LiteralImpl) this.literal).getEndPosition();
            if (this.endPosition < endpos) this.endPosition = endpos;
            this.lines.addAll(((LiteralImpl) this.literal).getLines());
        } else if (subquery != null) {
            ((SubqueryImpl) subquery).formatModel( thispos, thisLineNo + 1, textHash, annotationHash, 
                spTabHash, typeHash, nameHash, viewName, hasUpdate, showColumnValue, props, 
                isOutputMode, sqlObject, connection, isTopPredicate, isTopSubquery, oper, stage,
                false, false, false, relevantRowHash, numEstablishedCols, clauseNewLinePosition,
                isTopBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
            
            int endpos = ((SubqueryImpl) this.subquery).getEndPosition();
            if (this.endPosition < endpos) this.endPosition = endpos;
            this.lines.addAll(((SubqueryImpl) this.subquery).getLines());
        }
    }

    @Override
    public Case getCase() {
        return this.fmcase;
    }

    @Override
    public Cast getCast() {
        return this.cast;
    }

    @Override
    public FMColumn getColumn() {
        return this.column;
    }

	/**
	 * Computed once and cached in distinctColumns; later changes to the operands are not seen. The
	 * order here is cast, expression, case, column, function, literal, subquery, which differs
	 * from setAnnotation and formatModel.
	 */
	public FMColumns getDistinctColumns() {
		if (this.distinctColumns == null) {
			// Starts as an empty collection; for cast, expression, case, function and subquery it
			// is replaced by the child's own collection, so the two share one object.
			this.distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());

			// A literal, a column without a table reference, or no operand at all leaves the empty
			// collection in place.
			if (this.isCast()) {
				this.distinctColumns = ((CastImpl) this.getCast()).getDistinctColumns();
			} else if (this.isExpression()) {
				this.distinctColumns = ((ExpressionImpl) this.getExpression()).getDistinctColumns();
			} else if (this.isCase()) {
				this.distinctColumns = ((CaseImpl) this.getCase()).getDistinctColumns();
			} else if (this.isColumn()) {
				((FMColumnsImpl) this.distinctColumns).add(this.column);
			} else if (this.isFunction()) {
				this.distinctColumns = ((FunctionImpl) this.getFunction()).getDistinctColumns();
			} else if (this.isLiteral()) {
				// do nothing
			} else if (this.isSubquery()) {
				this.distinctColumns = ((SubqueryImpl) this.getSubquery()).getDistinctColumns();
			}
		}

		return this.distinctColumns;
	}

    @Override
    public Expression getExpression() {
        return this.expression;
    }

    @Override
    public Function getFunction() {
        return this.function;
    }

    @Override
    public Literal getLiteral() {
        return this.literal;
    }

    @Override
    public Subquery getSubquery() {
        return this.subquery;
    }

    @Override
    public boolean isCase() {
        return (this.fmcase != null) ? true : false;
    }

    @Override
    public boolean isCast() {
        return (this.cast != null) ? true : false;
    }

    @Override
    public boolean isColumn() {
        // True only when a column exists and has a table reference, so getColumn can return a
        // column while isColumn is false, and getDistinctColumns then leaves that column out.
        boolean ret = false;
        if (this.column != null) { // column
            if (this.column.getTabRef() != null ) {
                ret = true;
            }
        } else { // others
            ret = false;
        }
        return ret;
    }

    @Override
    public boolean isExpression() {
        return (this.expression != null) ? true : false;
    }

    @Override
    public boolean isFunction() {
        return (this.function != null) ? true : false;
    }

    @Override
    public boolean isLiteral() {
        return (this.literal != null) ? true : false;
    }

    @Override
    public boolean isSubquery() {
        return (this.subquery != null) ? true : false;
    }
}
