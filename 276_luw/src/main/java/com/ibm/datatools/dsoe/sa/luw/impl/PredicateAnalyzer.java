/*
 * Walks every operator of an explained statement, takes each parsed predicate's search condition,
 * and sorts it by shape: local literal, local, simple join, LIKE, IN, or an OR/AND that is split
 * and handled recursively. Each handler resolves the columns involved through
 * buildTableAndReferences, which links a new CSColumnRef into the CSExplainStatement through a
 * shared CSTable, CSTableRef and CSColumn, then sets the reference's join flag and an integer kind
 * code. After all predicates, the tables of the statement's referenced indexes are added and
 * flagged as having indexes in the access path. Volatile tables and XML columns are left out
 * unless SAParameters enables them.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.ParsedPredicate;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.luw.constants.RefObjectType;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.explain.luw.list.IndexIterator;
import com.ibm.datatools.dsoe.modelhelper.luw.ExpressionHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.UnknownObjectException;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.PredicateInValueList;
import org.eclipse.datatools.modelbase.sql.query.PredicateLike;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionSimple;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionVariable;

public class PredicateAnalyzer {
	/**
	 * Used as the class name in every Tracer call in this class.
	 */
	private static String className = PredicateAnalyzer.class.getName();
	
	/**
	 * Analyze search condition from the query text. Get all the predicate information and put them in the
	 * critical data structures. 
	 * 
	 * @param csExpStmt Critical data structure
	 * @param parameters execution parameters
	 * @throws ExplainException
	 * @throws UnknownObjectException 
	 */
	public void analyze(CSExplainStatement csExpStmt, SAParameters parameters) throws ExplainException, UnknownObjectException {
		if (Tracer.isEnabled())
		    Tracer.entry(7, className, "analyze", "Begin to analyze Explainer for interesting predicates and indexes");		
		// The explain statement supplies both inputs used below: the operators with their
		// predicates, and the referenced indexes.
		ExplainStatement expStmt = csExpStmt.getExplainInfo().getExplainStatement();		
		
		//Get operators in Explainer
		ExplainOperators expOprs = expStmt.getExplainOperators();		
		
		// Every operator is visited in turn. If the same predicate is returned by more than one
		// operator, it is processed once per operator, and each pass adds new column references.
		ExplainOperatorIterator expOprIter = expOprs.iterator();
		while(expOprIter.hasNext()) {			
			ExplainOperator expOpr = expOprIter.next();
			if (Tracer.isEnabled())
			{
				String message = new StringBuilder("Operator ").append(expOpr.getID()).append("Type: ").append(expOpr.getType().toString()).toString();			
			    Tracer.trace(7, className, "analyze", message);
			}
			ExplainPredicates expPreds = expOpr.getExplainPredicates();
			ExplainPredicateIterator expPredIter = expPreds.iterator();
			while(expPredIter.hasNext()) {
				ExplainPredicate expPred = expPredIter.next();
				ParsedPredicate parPred = expPred.getParsedPredicate();
				// Predicates with no parsed form, no search condition, or flagged unknown are
				// skipped, so processPredicate is never handed a null condition from here.
				if (parPred == null 
						|| parPred.getSearchCondition() == null
						|| parPred.isUnknownPredicate())
					continue;
				processPredicate(csExpStmt, parameters, parPred.getSearchCondition());
			}
		}
		
		//get reference index information
		IndexIterator idxitr = expStmt.getExplainRefIndexes().iterator();
		while(idxitr.hasNext()) {
			Table table = idxitr.next().getTable();
			// Same volatile-table filter that buildTableAndReferences applies to predicate
			// columns.
			if(!parameters.isVolatileTableEnabled()&&table.getVolatile()){
				continue;
			}
			CSTable cstable = csExpStmt.addTable(table);
			cstable.setIndexesFoundInAccessPath(true);
		}
		if (Tracer.isEnabled())
		    Tracer.exit(7, className, "analyze", "Exit after analyzing Explainer for interesting predicates and indexes");		
	}
	
	/**
	 * Process a predicate
	 * 
	 * @param csExpStmt Critical data structure
	 * @param parameters execution parameters
	 * @param searchCondition search condition to be analyzed
	 * @throws ExplainException
	 * @throws UnknownObjectException 
	 */		
	public void processPredicate(CSExplainStatement csExpStmt, SAParameters parameters, QuerySearchCondition searchCondition) throws ExplainException, UnknownObjectException {
		if (Tracer.isEnabled()) {
		    Tracer.entry(7, className, "processPredicate", "Begin to analyze the search condition");
		    Tracer.trace(7, className, "processPredicate", new StringBuilder("search condition=").append(searchCondition.getSQL()).toString());			
		}
		// The tests run in this order and only the first one that matches is handled, so a
		// condition accepted as local literal is never seen by the later tests. A condition that
		// matches none of them is ignored without any error.
		if(PredicateHelper.isLocalLiteralPredicate(searchCondition)){//local literal predicate
			processLocalLiteralPredicate(csExpStmt, parameters, searchCondition);
		}else if(PredicateHelper.isLocalPredicate(searchCondition)){//local predicate
			processLocalPredicate(csExpStmt, parameters, searchCondition);
		}else if(PredicateHelper.isSimpleJoin(searchCondition)){//simple join predicate
			processSimpleJoin(csExpStmt, parameters, searchCondition);
		}else if(PredicateHelper.isLIKEOrNOTLIKE(searchCondition)){//LIKE predicate
			processLikePredicate(csExpStmt, parameters, searchCondition);
		}else if(PredicateHelper.isINOrNOTIN(searchCondition)){//IN list predicate
			processInPredicate(csExpStmt, parameters, searchCondition);
		}else if(PredicateHelper.isOR(searchCondition)){//OR predicate			
			// Each OR branch is processed recursively, so columns in every branch are recorded
			// even though only one branch has to hold; nested AND/OR inside a branch are split
			// again by the recursive call.
			List<QuerySearchCondition> predicateList = PredicateHelper.getPredicatesBreakDownOR(searchCondition);
			Iterator<QuerySearchCondition> iter = predicateList.iterator();
			while(iter.hasNext()){
				QuerySearchCondition scond = iter.next();
				// Null entries from the breakdown list are skipped rather than passed to the
				// recursive call.
				if(scond!=null){
					processPredicate(csExpStmt,parameters,scond);
				}
			}
		}else if(PredicateHelper.isAND(searchCondition)){//AND predicate
			// Each AND conjunct goes through the same dispatch, so a condition like a = 1 AND b
			// LIKE 'x%' records a under the literal rules and b under the LIKE rules.
			List<QuerySearchCondition> predicateList = PredicateHelper.getPredicatesBreakDownAND(searchCondition);
			Iterator<QuerySearchCondition> iter = predicateList.iterator();
			while(iter.hasNext()){
				QuerySearchCondition scond = iter.next();
				
				if(scond!=null){
					processPredicate(csExpStmt,parameters,scond);
				}
			}
		}
		if (Tracer.isEnabled())
		    Tracer.exit(7, className, "processPredicate", "Exit after analyzing the search condition");		
	}	
	
	
	/**
	 * Process a local literal predicate. 
	 * 
	 * @param csExpStmt Critical data structure
	 * @param parameters execution parameters
	 * @param searchCondition search condition to be analyzed
	 * @throws ExplainException 
	 */	
	public void processLocalLiteralPredicate(CSExplainStatement csExpStmt, SAParameters parameters, QuerySearchCondition searchCondition) throws ExplainException {
		if (Tracer.isEnabled())
		    Tracer.entry(7, className, "processLocalLiteralPredicate", "Begin to analyze local literal predicate");		
		QueryValueExpression columnExprLHS = null;
	    QueryValueExpression columnExprRHS = null;
	    // Set to the side opposite the column, whose literal is stored and whose type chooses
	    // between the literal and marker kinds.
	    QueryValueExpression columnExpr = null;//the expression which probably contains literal or host variable
 	    ValueExpressionColumn column = null;
	    
		// The cast relies on the helper tests in processPredicate having accepted a Predicate; any
		// other condition type would throw ClassCastException here.
		columnExprLHS = PredicateHelper.getLHSExpression((Predicate)searchCondition);
		columnExprRHS = PredicateHelper.getRHSExpression((Predicate)searchCondition);
		
	    //get the column
	    if(ExpressionHelper.isColumnReference(columnExprLHS)){
	    	column = ExpressionHelper.getColumnReference(columnExprLHS);
	    	columnExpr = columnExprRHS;
	    }else if(ExpressionHelper.isColumnReference(columnExprRHS)){
	    	column = ExpressionHelper.getColumnReference(columnExprRHS);
	    	columnExpr = columnExprLHS;
	    }
	    if(column!=null){
	    	//build reference among column, table and CSExplainStatement
	    	CSColumnRef cscolref = buildTableAndReferences(csExpStmt, parameters, column, searchCondition.getSQL());
	    	
	    	//set column literal predicate
	    	if(cscolref!=null){
	    		cscolref.setJoinColumn(false);
	    		// The literal is stored before the kind is chosen, so it is set even for IS NULL
	    		// and IS NOT NULL predicates.
	    		cscolref.setLiteral(ExpressionHelper.getLiteral(columnExpr));
	    		// IS NULL (kind 6) and IS NOT NULL (kind 7) are tested before comparison. A
	    		// predicate that is none of the three keeps whatever kind the reference already
	    		// had.
	    		if(PredicateHelper.isISNULL(searchCondition)){
	    			cscolref.setKind(6);//kind of accessing paths
	    			if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processLocalLiteralPredicate", new StringBuilder("its COL_IS_NULL,col=").append(cscolref.getColname()).toString());				
	    		}else if(PredicateHelper.isISNOTNULL(searchCondition)){
	    			cscolref.setKind(7);//kind of accessing paths
	    			if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processLocalLiteralPredicate", new StringBuilder("its COL_IS_NOT_NULL,col=").append(cscolref.getColname()).toString());				
	    		}else if(PredicateHelper.isComparison(searchCondition)){
		    		// Operator value 0 gives the EQ kind and 1 gives the NOT EQ kind, as the trace
		    		// labels show; any other value gives the general OP kind. For example col = 5
		    		// gives kind 1, col <> 5 gives kind 2, and col > 5 gives kind 5.
		    		int operator = PredicateHelper.getComparisonOperator(searchCondition).getValue();
		    		if(ExpressionHelper.isLiteral(columnExpr)){//literal
			    		if(operator==0){
			    			cscolref.setKind(1);//kind of accessing paths
			    			if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processLocalLiteralPredicate", new StringBuilder("its COL_EQ_LIT,col=").append(cscolref.getColname()).toString());				
			    		}else if(operator==1){
			    			cscolref.setKind(2);//kind of accessing paths
			    			if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processLocalLiteralPredicate", new StringBuilder("its COL_NOT_EQ_LIT,col=").append(cscolref.getColname()).toString());				
			    		}else{
			    			cscolref.setKind(5);				
			    			if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processLocalLiteralPredicate", new StringBuilder("its COL_OP_LIT,col=").append(cscolref.getColname()).toString());				
			    		}
		    		}else{//marker
			    		if(operator==0){
			    			cscolref.setKind(101);//kind of accessing paths
			    			if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processLocalLiteralPredicate", new StringBuilder("its COL_EQ_MARKER,col=").append(cscolref.getColname()).toString());				
			    		}else if(operator==1){
			    			cscolref.setKind(102);//kind of accessing paths
			    			if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processLocalLiteralPredicate", new StringBuilder("its COL_NOT_EQ_MARKER,col=").append(cscolref.getColname()).toString());				
			    		}else{
			    			cscolref.setKind(105);				
			    			if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processLocalLiteralPredicate", new StringBuilder("its COL_OP_MARKER,col=").append(cscolref.getColname()).toString());				
			    		}		    			
		    		}
	    		}	    		
    	    }//if(cscolref!=null)
	    }//if(column!=null)
		if (Tracer.isEnabled())
		    Tracer.exit(7, className, "processLocalLiteralPredicate", "Exit after analyzing local literal predicate");		
	}
	
	/**
	 * Process a local predicate. It doesn't contain literal or marker.
	 * 
	 * @param csExpStmt Critical data structure
	 * @param parameters execution parameters
	 * @param searchCondition search condition to be analyzed
	 * @throws ExplainException 
	 */		
	public void processLocalPredicate(CSExplainStatement csExpStmt, SAParameters parameters, QuerySearchCondition searchCondition) throws ExplainException {
		if (Tracer.isEnabled())
		    Tracer.entry(7, className, "processLocalPredicate", "Begin to analyze local predicate");		
	
		QueryValueExpression columnExprLHS = null;
	    QueryValueExpression columnExprRHS = null;
	    QueryValueExpression columnExpr = null;//the expression which probably contains literal, host variable or function
	    ValueExpressionColumn column = null;
				
		//handle the case like col = INTERNAL_FUNCTION(literal)
		if(PredicateHelper.isLocalWithIgornableFunctionPredicate(searchCondition)){
			columnExprLHS = PredicateHelper.getLHSExpression((Predicate)searchCondition);
			columnExprRHS = PredicateHelper.getRHSExpression((Predicate)searchCondition);
		    //get the column
		    if(ExpressionHelper.isColumnReference(columnExprLHS)){
		    	column = ExpressionHelper.getColumnReference(columnExprLHS);
		    	columnExpr = columnExprRHS;
		    }else if(ExpressionHelper.isColumnReference(columnExprRHS)){
		    	column = ExpressionHelper.getColumnReference(columnExprRHS);
		    	columnExpr = columnExprLHS;
		    }
		    if(column!=null){
		    	CSColumnRef cscolref = buildTableAndReferences(csExpStmt, parameters, column, searchCondition.getSQL());
		    	if(cscolref!=null){
		    		cscolref.setJoinColumn(false);
		    		//get the internal function parameter
		    		cscolref.setLiteral(PredicateHelper.getLiteralParmFromInternalFunction(columnExpr));
		    		if(PredicateHelper.isComparison(searchCondition)){
			    		int operator = PredicateHelper.getComparisonOperator(searchCondition).getValue();
			    		// Literal and host-variable arguments both get the literal kinds 1, 2 and
			    		// 5, unlike the marker kinds 101 to 105 used in
			    		// processLocalLiteralPredicate. Any other argument type leaves the kind
			    		// unset.
			    		if(ExpressionHelper.isInternalFunction(columnExpr)==ExpressionHelper.InternalFunctionArgumentType.LITERAL||
			    				ExpressionHelper.isInternalFunction(columnExpr)==ExpressionHelper.InternalFunctionArgumentType.HOST_VARIABLE){//literal
				    		if(operator==0){
				    			cscolref.setKind(1);//kind of accessing paths
				    			if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processLocalPredicate", new StringBuilder("its COL_EQ_LIT,col=").append(cscolref.getColname()).toString());				
				    		}else if(operator==1){
				    			cscolref.setKind(2);//kind of accessing paths
				    			if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processLocalPredicate", new StringBuilder("its COL_NOT_EQ_LIT,col=").append(cscolref.getColname()).toString());				
				    		}else{
				    			cscolref.setKind(5);				
				    			if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processLocalPredicate", new StringBuilder("its COL_OP_LIT,col=").append(cscolref.getColname()).toString());				
				    		}
			    		}		    		
		    		}
		    	}
		    }
		}else{		
			//handle the cols on both
			columnExprLHS = PredicateHelper.getLHSExpression((Predicate)searchCondition);
			// Here both sides may be columns of one table, or a column may face a non-column
			// function such as CURRENT DATE.
			columnExprRHS = PredicateHelper.getRHSExpression((Predicate)searchCondition);
			
			// Both references get kind 114 for equality or 115 for any other comparison. If only
			// one side resolves, that side is still linked into csExpStmt by its
			// buildTableAndReferences call but gets no join flag or kind.
			if(ExpressionHelper.isColumnReference(columnExprLHS)&&ExpressionHelper.isColumnReference(columnExprRHS)){
				ValueExpressionColumn columnLHS = ExpressionHelper.getColumnReference(columnExprLHS);
				ValueExpressionColumn columnRHS = ExpressionHelper.getColumnReference(columnExprRHS);
	
				CSColumnRef cscolrefLHS = buildTableAndReferences(csExpStmt, parameters, columnLHS,searchCondition.getSQL());
				CSColumnRef cscolrefRHS = buildTableAndReferences(csExpStmt, parameters, columnRHS,searchCondition.getSQL());
	
				if(cscolrefLHS!=null&&cscolrefRHS!=null){
					cscolrefLHS.setJoinColumn(false);
					cscolrefRHS.setJoinColumn(false);
	
					if(PredicateHelper.isComparison(searchCondition)){
			    		if(PredicateHelper.getComparisonOperator(searchCondition).getValue()==0){
			    			cscolrefLHS.setKind(114);//kind of accessing paths
			    			cscolrefRHS.setKind(114);//kind of accessing paths
			    			if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processLocalPredicate", new StringBuilder("its COL_EQ_COL,col1=").append(cscolrefLHS.getColname()).append(",col2=").append(cscolrefRHS.getColname()).toString());				
			    		}else{
			    			cscolrefLHS.setKind(115);	
			    			cscolrefRHS.setKind(115);			    			
			    			if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processLocalPredicate", new StringBuilder("its COL_OP_COL,col1=").append(cscolrefLHS.getColname()).append(",col2=").append(cscolrefRHS.getColname()).toString());			
			    		}		    		
					}
				}
			}else if(ExpressionHelper.isColumnReference(columnExprLHS)&&columnExprRHS instanceof ValueExpressionFunction){
				//handle the case like: col=CURRENT DATE
			    if(PredicateHelper.isComparison(searchCondition)&&PredicateHelper.getComparisonOperator(searchCondition).getValue()==0){
			    	ValueExpressionColumn columnLHS = ExpressionHelper.getColumnReference(columnExprLHS);
					CSColumnRef cscolrefLHS = buildTableAndReferences(csExpStmt, parameters, columnLHS,searchCondition.getSQL());
					if(cscolrefLHS!=null){
						cscolrefLHS.setJoinColumn(false);
						cscolrefLHS.setKind(106);
						if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processLocalPredicate", new StringBuilder("its COL_EQ_NONCOLEXP,col=").append(cscolrefLHS.getColname()).toString());				
					}
			    }				    	
			}else if(ExpressionHelper.isColumnReference(columnExprRHS)&&columnExprLHS instanceof ValueExpressionFunction){
				//handle the case like: CURRENT DATE=col
				if (PredicateHelper.isComparison(searchCondition) && PredicateHelper.getComparisonOperator(searchCondition).getValue() == 0) {
					ValueExpressionColumn columnRHS = ExpressionHelper.getColumnReference(columnExprRHS);
					CSColumnRef cscolrefRHS = buildTableAndReferences(csExpStmt, parameters, columnRHS,
							searchCondition.getSQL());
					if(cscolrefRHS!=null){
						cscolrefRHS.setJoinColumn(false);
						cscolrefRHS.setKind(106);
						if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processLocalPredicate", new StringBuilder("its NONCOLEXP_EQ_COL,col=").append(cscolrefRHS.getColname()).toString());				
				}
				}				
			}
		}//end of the case like col = INTERNAL_FUNCTION(literal)
		if (Tracer.isEnabled())
		    Tracer.exit(7, className, "processLocalPredicate", "Exit after analyzing local predicate");		
	}
	
	/**
	 * Process LIKE predicate
	 * 
	 * @param csExpStmt Critical data structure
	 * @param parameters execution parameters
	 * @param searchCondition search condition to be analyzed
	 * @throws ExplainException 
	 */		
	public void processLikePredicate(CSExplainStatement csExpStmt, SAParameters parameters, QuerySearchCondition searchCondition) throws ExplainException {
		if (Tracer.isEnabled())
		    Tracer.entry(7, className, "processLikePredicate", "Begin to analyze the LIKE predicate");		
		// The condition is cast to Predicate here and later to PredicateLike, relying on the
		// isLIKEOrNOTLIKE test made by the caller.
		Predicate predicate = (Predicate)searchCondition;
		QueryValueExpression columnExprLHS = null;
		QueryValueExpression valueExprRHS = null;
		ValueExpressionColumn columnLHS = null;
	    String value = null;
	    
		columnExprLHS = PredicateHelper.getLHSExpression(predicate);
	    // Only a column on the left is handled, and only when the pattern is a
	    // ValueExpressionSimple; other pattern expressions record nothing.
	    if(ExpressionHelper.isColumnReference(columnExprLHS)){
	    	columnLHS = ExpressionHelper.getColumnReference(columnExprLHS);
	    	valueExprRHS =((PredicateLike)predicate).getPatternValueExpr();
	    	if(valueExprRHS instanceof ValueExpressionSimple){
	    		value = ((ValueExpressionSimple)valueExprRHS).getValue();
	    		CSColumnRef cscolref = buildTableAndReferences(csExpStmt, parameters, columnLHS ,searchCondition.getSQL());	    	    		
	    		if(cscolref!=null){
	    			cscolref.setJoinColumn(false);
	    			// Surrounding single quotes are removed before the leading-percent test. For
	    			// example the pattern '%ABC' becomes %ABC and gets kind 110, while 'ABC%'
	    			// becomes ABC% and gets kind 111.
	    			if(value.startsWith("'")&&value.endsWith("'")){
	    				value = value.substring(1,value.length()-1);
	    			}
	    			if(value.startsWith("%")){
	    				cscolref.setKind(110);//like value expression discrimination
	    				if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processLikePredicate", new StringBuilder("its COL_LIKE_START_WITH_PERCENT_PATTERN,col=").append(cscolref.getColname()).toString());				
	    			}else{
	    				cscolref.setKind(111);//like value expression discrimination	
	    				if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processLikePredicate", new StringBuilder("its COL_LIKE_NOT_START_WITH_PERCENT_PATTERN,col=").append(cscolref.getColname()).toString());				
	    			}
	    		}
	    	}
	    }
		if (Tracer.isEnabled())
		    Tracer.exit(7, className, "processLikePredicate", "Exit after analyzing the LIKE predicate");		
	}
	
	/**
	 * Process IN predicate
	 * 
	 * @param csExpStmt Critical data structure
	 * @param parameters execution parameters
	 * @param searchCondition search condition to be analyzed
	 * @throws ExplainException 
	 */	
	public void processInPredicate(CSExplainStatement csExpStmt, SAParameters parameters, QuerySearchCondition searchCondition) throws ExplainException {
		if (Tracer.isEnabled())
		    Tracer.entry(7, className, "processInPredicate", "Begin to analyze the IN predicate");		
		Predicate predicate = (Predicate)searchCondition;
		// Only the value-list form of IN is handled; any other IN predicate passes through with
		// nothing recorded.
		if(predicate instanceof PredicateInValueList){
			QueryValueExpression columnExprLHS = null;
			
			columnExprLHS = PredicateHelper.getLHSExpression(predicate);
		    if(ExpressionHelper.isColumnReference(columnExprLHS)){
		    	ValueExpressionColumn columnLHS = ExpressionHelper.getColumnReference(columnExprLHS);
		    	
		    	// One bit per kind of list member: literal 1, marker or host variable 2, function
		    	// 4; 0 marks a list that is not recorded.
		    	int LITERAL_LIST_FLAG = 1;
		    	int MARKER_HOST_LIST_FLAG = 1 << 1;
		    	int FUNCTION_LIST_FLAG = 1 << 2;
		    	int UNINTERRESTING_LIST_FLAG = 0;
		    	int flag = UNINTERRESTING_LIST_FLAG;
		    	
		    	// Each member ORs in its bit. Any other expression type resets the flag to 0 and
		    	// stops the loop, so the whole list is dropped. An empty list also leaves the flag
		    	// at 0.
		    	Iterator<QueryValueExpression> it  = ((PredicateInValueList)predicate).getValueExprList().iterator();
		    	while(it.hasNext()){
		    		QueryValueExpression valueExpr = it.next();
		    		if(valueExpr instanceof ValueExpressionSimple){
			    		flag|=LITERAL_LIST_FLAG;
		    		}else if(valueExpr instanceof ValueExpressionVariable){
		    			flag|=MARKER_HOST_LIST_FLAG;
		    		}else if(valueExpr instanceof ValueExpressionFunction){
		    			flag|=FUNCTION_LIST_FLAG;
		    		}else{
		    			flag = UNINTERRESTING_LIST_FLAG;
		    			break;
		    		}
		    	}
		    	if(flag!=UNINTERRESTING_LIST_FLAG){
					//build reference among column, table and CSExplainStatement
					CSColumnRef cscolref = buildTableAndReferences(csExpStmt, parameters, columnLHS , searchCondition.getSQL());
		
					//set column IN list predicate flag
					if(cscolref!=null){
						cscolref.setJoinColumn(false);
						// Function takes priority over marker, and marker over literal. For
						// example (1, 2, ?) gives flag 3 and kind 103, (1, CURRENT DATE) gives
						// flag 5 and kind 108, and (1, 2) gives flag 1 and kind 3.
						if((flag&FUNCTION_LIST_FLAG)==FUNCTION_LIST_FLAG){
							cscolref.setKind(108);
							if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processInPredicate", new StringBuilder("its COL_IN_NONCOLEXP,col=").append(cscolref.getColname()).toString());				
						}else if((flag&MARKER_HOST_LIST_FLAG)==MARKER_HOST_LIST_FLAG){
							cscolref.setKind(103);//kind of accessing paths
							if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processInPredicate", new StringBuilder("its COL_IN_MARKER,col=").append(cscolref.getColname()).toString());				
						}else{
							cscolref.setKind(3);//kind of accessing paths
							if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processInPredicate", new StringBuilder("its COL_IN_LIT,col=").append(cscolref.getColname()).toString());				
						}
					}
		    	}
		    }
		}
		
		if (Tracer.isEnabled())
		    Tracer.exit(7, className, "processInPredicate", "Exit after analyzing the IN predicate");		
	}	
	
	/**
	 * Process a simple join predicate. 
	 * 
	 * @param csExpStmt Critical data structure
	 * @param parameters execution parameters
	 * @param searchCondition search condition to be analyzed
	 * @throws ExplainException 
	 */		
	public void processSimpleJoin(CSExplainStatement csExpStmt, SAParameters parameters, QuerySearchCondition searchCondition) throws ExplainException {
		if (Tracer.isEnabled())
		    Tracer.entry(7, className, "processSimpleJoin", "Begin to analyze the join predicate");		
		QueryValueExpression columnExprLHS = null;
		QueryValueExpression columnExprRHS = null;
		ValueExpressionColumn columnLHS = null;
		ValueExpressionColumn columnRHS = null;
	    
	    //get the columns
		columnExprLHS = PredicateHelper.getLHSExpression((Predicate)searchCondition);
		columnExprRHS = PredicateHelper.getRHSExpression((Predicate)searchCondition);
	    
		// Both sides must be plain column references; other join shapes record nothing.
		if(ExpressionHelper.isColumnReference(columnExprLHS)&&ExpressionHelper.isColumnReference(columnExprRHS)){
	    	columnLHS = ExpressionHelper.getColumnReference(columnExprLHS);
	    	columnRHS = ExpressionHelper.getColumnReference(columnExprRHS);
			CSColumnRef cscolrefLHS = buildTableAndReferences(csExpStmt, parameters, columnLHS ,searchCondition.getSQL());
			CSColumnRef cscolrefRHS = buildTableAndReferences(csExpStmt, parameters, columnRHS ,searchCondition.getSQL());
			
			// Both references must resolve. The join flag is set before the comparison test, so a
			// non-comparison join still marks both columns as join columns but gives them no kind.
			// Equality gives kind 8 and any other operator kind 116.
			if(cscolrefLHS!=null&&cscolrefRHS!=null){
				cscolrefLHS.setJoinColumn(true);
				cscolrefRHS.setJoinColumn(true);
				if(PredicateHelper.isComparison(searchCondition)){
		    		if(PredicateHelper.getComparisonOperator(searchCondition).getValue()==0){
		    			cscolrefLHS.setKind(8);//kind of accessing paths
		    			cscolrefRHS.setKind(8);//kind of accessing paths
		    			if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processSimpleJoin", new StringBuilder("its T1_COL_EQ_T2_COL,col1=").append(cscolrefLHS.getColname()).append(",col2=").append(cscolrefRHS.getColname()).toString());				
		    		}else{
		    			cscolrefLHS.setKind(116);	
		    			cscolrefRHS.setKind(116);			    			
		    			if (Tracer.isEnabled()) 	Tracer.trace(7, className, "processSimpleJoin", new StringBuilder("its T1_COL_OP_T2_COL,col1=").append(cscolrefLHS.getColname()).append(",col2=").append(cscolrefRHS.getColname()).toString());			
		    		}		    		
				}
			}
	    }
		if (Tracer.isEnabled())
		    Tracer.exit(7, className, "processSimpleJoin", "Exit after analyzing the join predicate");		
	}	
	
	/**
	 * Build the data structure among column, table and CSExplainStatement described by three parameters.
	 * 
	 * @param csExpStmt Critical data structure
	 * @param parameters execution parameters
	 * @param column the column in the predicate
	 * @param sqlText the predicate which contains the column
	 * @throws ExplainException 
	 */		
    public CSColumnRef buildTableAndReferences(CSExplainStatement csExpStmt, SAParameters parameters, ValueExpressionColumn column, String sqlText) throws ExplainException {
		if (Tracer.isEnabled())
		    Tracer.entry(7, className, "buildTableAndReferences", new StringBuilder("Begin to build critical data structure for column:").append(ExpressionHelper.getFullyQualifiedColumnName(column)).toString());		
		CSColumnRef cscolref = null;
		// Resolves the column against the explain objects of csExpStmt. A null or non-matching
		// object skips all the building below and returns null without changing csExpStmt.
		ExplainObject expObj = ExplainHelper.getExplainObject(column, csExpStmt.getExplainInfo());
        //check if it's base table, to avoid temporal table, etc.; volatile tables are skipped unless enabled
        if(expObj!=null && (expObj.getType()==RefObjectType.TABLE || expObj.getType()==RefObjectType.CR_TABLE || expObj.getType()==RefObjectType.COLUMN_ORGANIZED)
        		&& (parameters.isVolatileTableEnabled()||!expObj.getReferencedTable().getVolatile())){
        		if (Tracer.isEnabled()) 	Tracer.trace(7, className, "buildTableAndReferences", "Found information of the column in Explainer!!");				
				Table table = expObj.getReferencedTable();
				// The column is looked up by name in the resolved table. An XML column returns
				// null before anything is added, so when XML is disabled it leaves no table, table
				// reference or column entry behind.
				Column col = table.getColumn(column.getName());	
				if(!parameters.isXMLEnabled()&&col.getType().equals(ColumnType.XML)){
					if (Tracer.isEnabled())
					    Tracer.exit(7, className, "buildTableAndReferences", new StringBuilder("Exit after not building critical data structure for XML column:").append(ExpressionHelper.getFullyQualifiedColumnName(column)).toString());
					return null;
				}
				// Each call makes a new reference carrying the predicate SQL text, so a column
				// used in three predicates ends up with three references under one CSColumn.
				cscolref = new CSColumnRef(column.getName(), sqlText);
				
				//set table reference
				CSTable cstable = csExpStmt.addTable(table);    			 
    			// Table references are keyed by correlation name plus schema.name, so a table
    			// joined to itself under two correlation names gets two CSTableRef objects that
    			// both point to the same CSTable. String.valueOf turns a null schema into the text
    			// null.
    			String corr = column.getTableInDatabase().getTableCorrelation().getName();
    			String fullTabName = new StringBuilder(String.valueOf(expObj.getSchema())).append(".").append(expObj.getName()).toString();
    			CSTableRef cstabref = csExpStmt.getCSTableRef(corr,fullTabName);   
    			// A table reference is created and registered only on first sight; later calls
    			// reuse it and just append the new interesting column.
    			if(cstabref==null){
    				cstabref = new CSTableRef(corr,fullTabName);
    				cstabref.setReferencedTable(cstable);						
    				csExpStmt.addToCSTableRefList(cstabref);
    			}
    			cstabref.addInterestingColumn(cscolref);
    			
    			//set column reference
    			CSColumn cscol = cstable.getCSColumn(cscolref.getColname());
    			if(cscol==null){
    				cscol = new CSColumn(cscolref.getColname());	    				
		        	cscol.setCardinality(col.getCardinality());
					cscol.setHasDefault(col.hasDefault());
					cscol.setIsNullable(col.getNullable());
					cscol.setFreqStatsAvailable(col.getFrequencies().size()>0);
					cscol.setFrequencies(col.getFrequencies());
					cscol.setHistStatsAvailable(col.getHistograms().size()>0);
					cscol.setHistograms(col.getHistograms());
					cscol.setNumNulls(col.getNumNulls());
					cstable.addToCSColumnList(cscol);
    			}
    			// The link runs both ways: the reference points to its CSColumn, and the column
    			// lists every reference made to it.
    			cscolref.setReferencedColumn(cscol);
    			cscol.addToCSColumnRefList(cscolref);
    			
    			//set "isQualifying" in cscolgroup
				for(CSColGroup cg:cstable.getColgroups()){
					if(cg.isColumnInGroup(cscolref.getColname())){
						cg.setQualifying(true);
					}
				}
        }			
		
		if (Tracer.isEnabled())
		    Tracer.exit(7, className, "buildTableAndReferences", new StringBuilder("Exit after building critical data structure for column:").append(ExpressionHelper.getFullyQualifiedColumnName(column)).toString());		
		
		// Null means the column was filtered out. Otherwise the reference is fully linked, and the
		// caller sets its join flag and kind.
		return cscolref;		
    }
}
