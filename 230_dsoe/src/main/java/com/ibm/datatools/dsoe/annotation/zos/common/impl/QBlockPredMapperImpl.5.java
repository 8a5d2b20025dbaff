package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.CommonTableExpr;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.JoinTabRef;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.list.FromItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefIterator;
import java.util.HashMap;
import java.util.LinkedList;

public class QBlockPredMapperImpl implements QBlockPredMapper {

	/**
	 * Maps a query block number, as an Integer key, to a two-element Object array: slot 0 holds
	 * the parse subquery before QST and slot 1 the query block after QST, each null where no match
	 * exists. Callers here assume every number they look up is present.
	 */
	private HashMap qblockNoMap;

	private static final String CLASS_NAME = QBlockPredMapperImpl.class.getName();

	/**
	 * Validates if matching subquery blocks for two predicates before QST and after QST
	 * are found for a PredicateBasic.
	 * 
	 * @param expPred - predicate after QST
	 * @param qmPred - original predicate
	 * 
	 * @return true if the matching is success.
	 */
	private boolean validatePredicateMapping(Predicate expPred, FMPredicate qmPred)
	{
		// Both getLeftQueryBlock and getRightQueryBlock may return null, so every use of the
		// blocks below is guarded.
		String METHOD_NAME = "validatePredicateMapping(Predicate,FMPredicate)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to check mapping between predicate before QST: " + qmPred.getText() + " and predicate no." + expPred.getNo() + " after QST: " + expPred.getText());
		if(qmPred instanceof PredicateBasic){
			PredicateBasic subqPred = (PredicateBasic)qmPred;
			QueryBlock expLeftQB = expPred.getLeftQueryBlock();
			QueryBlock expRightQB = expPred.getRightQueryBlock();
			// The subquery sides are checked only when the predicate after QST has a query block
			// on some side with no table there, that is, a side that is a subquery. Predicates
			// without such a side, and predicates that are not PredicateBasic, always return true.
			if((expLeftQB!=null && expPred.getLeftTable()==null) || (expRightQB!=null && expPred.getRightTable()==null)){
				if(null!=subqPred.getLHS()&&subqPred.getLHS().isSubquery()){
					Subquery predSubq = subqPred.getLHS().getSubquery();
					// A subquery on either side of the original predicate may match the left or
					// the right block after QST, since QST can reverse the two sides; the left
					// block is tried first.
					if(expLeftQB!=null && validateMatchingQBInPred(predSubq, expLeftQB)){
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching subquery no." + predSubq.getQBNO() + " with left query block no." + expLeftQB.getNo() + " in LHS of predicate before QST: " + qmPred.getText());
					}else if(expRightQB!=null&&validateMatchingQBInPred(predSubq, expRightQB)){
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching subquery no." + predSubq.getQBNO() + " with right query block no." + expRightQB.getNo() + " in LHS of predicate before QST: " + qmPred.getText());
					}else{
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false because matching query block is not found for subquery no." + predSubq.getQBNO() + " in LHS of predicate before QST: " + qmPred.getText());
						return false;
					}
				}
				// Both sides are checked separately, so a predicate with subqueries on both sides
				// needs a match for each; the two may match the same block.
				if(null!=subqPred.getRHS()&&subqPred.getRHS().isSubquery()){
					Subquery predSubq = subqPred.getRHS().getSubquery();
					if(expLeftQB!=null && validateMatchingQBInPred(predSubq, expLeftQB)){
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching subquery no." + predSubq.getQBNO() + " with left query block no." + expLeftQB.getNo() + " in RHS of predicate before QST: " + qmPred.getText());
					}else if(expRightQB!=null&&validateMatchingQBInPred(predSubq, expRightQB)){
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching subquery no." + predSubq.getQBNO() + " with right query block no." + expRightQB.getNo() + " in RHS of predicate before QST: " + qmPred.getText());
					}else{
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false because matching query block is not found for subquery no." + predSubq.getQBNO() + " in RHS of predicate before QST: " + qmPred.getText());
						return false;
					}
				}
			}
		}
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true for matching predicate before QST: " + qmPred.getText() + " and predicate no." + expPred.getNo() + " after QST: " + expPred.getText());		
		return true;
	}	
	
	/**
	 * Retrieves the new child query blocks generated by QST belonging to a parent query block.
	 * 
	 * @param expParentQB - parent query block
	 * 
	 * @return array of new child query blocks
	 */
	private QueryBlock[] getOuterJoinChildQueryBlocks(QueryBlock expParentQB)
	{
		String METHOD_NAME = "getOuterJoinChildQueryBlocks(QueryBlock)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to find new child query blocks created after QST under parent query block no." + expParentQB.getNo());
		// Only direct children of the parent are examined; deeper descendants are not searched.
		QueryBlockIterator qbItr = expParentQB.getChildren().iterator();
		QueryBlock expNewQB;
		Object[] qbPair;
		LinkedList expNewQBList = new LinkedList();
		while(qbItr.hasNext()){
			expNewQB = qbItr.next();
			// Every child number is assumed to be a key in qblockNoMap; a missing entry makes
			// qbPair null and throws here. Slot 0 holds the parse subquery matched to the block,
			// so a null there marks a block created by QST.
			qbPair = (Object[])qblockNoMap.get(new Integer(expNewQB.getNo()));
			// Only new blocks in context UNKNOWN or TABLE_EXP are taken; a new block in any other
			// context is not treated as an outer join child. With no match the array returned is
			// empty, not null.
			if(qbPair[0]==null&&
					(expNewQB.getContext()==QBlockContext.UNKNOWN||
					expNewQB.getContext()==QBlockContext.TABLE_EXP)){
				expNewQBList.add(expNewQB);
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "new child query block no." + expNewQB.getNo() + " is found after QST");
			}
			
		}
		QueryBlock[] expNewQBs = new QueryBlock[expNewQBList.size()];
		expNewQBs = (QueryBlock[])expNewQBList.toArray(expNewQBs);
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + expNewQBs.length + " new child query blocks under parent query block no." + expParentQB.getNo());		
		return expNewQBs;			
	}
	
	/**
	 * Checks if the from clause of the parse subquery holds an outer joined table reference.
	 * 
	 * @param subquery - parse subquery
	 * @return true if outer joined table references are found in this subquery
	 */
	private boolean findOuterJoin(Subquery subquery)
	{
		String METHOD_NAME = "findOuterJoin(Subquery)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to find outer joined tables before QST in subquery no." + subquery.getQBNO());
		// Only a basic subquery that was not generated is checked; any other subquery returns
		// false without looking further.
		if(subquery instanceof SubqueryBasic && !subquery.isGenerated()){
			SubqueryBasic sbasic = (SubqueryBasic)subquery;
			FromItemIterator fromItr = sbasic.getFromClause().getFromItems().iterator();
			FromItem fromItem;
			while(fromItr.hasNext()){
				fromItem = fromItr.next();
				// Any JoinTabRef in the from items counts as an outer join, and the first one
				// found ends the search.
				if(fromItem instanceof JoinTabRef){
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "outer joined table reference is found before QST: " + fromItem.getText());
					return true;
				}
			}
		}
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate whether outer joined tables before QST are found in subquery no." + subquery.getQBNO());	
		return false;		
	}
	
	/**
	 * Checks if the parse subquery, its child subqueries that have no query block after QST (merged)
	 * or the CTEs it references hold outer joined table references.
	 * 
	 * @param subquery - parse subquery
	 * @return true if outer joined table references are found in this subquery, its merged child subqueries or its CTEs
	 */
	private boolean findOuterJoinInChildSubqueries(Subquery subquery)
	{
		String METHOD_NAME = "findOuterJoinInChildSubqueries(Subquery)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to find outer joined tables before QST in subquery no." + subquery.getQBNO() + " and its merged child subqueries");
		if(findOuterJoin(subquery)){
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true to indicate outer joined tables are found in subquery itself no." + subquery.getQBNO());			
			return true;
		}
		SubqueryIterator subqItr = subquery.getChildSubqueries().iterator();
		Subquery childSubq;
		Object[] qbPair;
		while(subqItr.hasNext()){
			childSubq = subqItr.next();
			// Slot 1 of the pair holds the query block after QST, so a null there means the child
			// subquery has no block of its own after QST and is treated as merged into its parent.
			// As above, a child whose number is not a key in the map throws.
			qbPair = (Object[])qblockNoMap.get(new Integer(childSubq.getQBNO()));
			if(qbPair[1]==null){
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "corresponding query block is missing after QST for subquery before QST no." + childSubq.getQBNO());
				// Recursion goes down only through merged children, because an outer join inside a
				// child that keeps its own block belongs to that block, not to this one.
				if(findOuterJoinInChildSubqueries(childSubq)){
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true for outer joined tables found in a merged child subquery before QST no." + childSubq.getQBNO());
					return true;
				}
			}
		}
		// Combined subqueries and generated subqueries have no from clause to read here, so for
		// them only the merged children are searched.
		if(subquery instanceof SubqueryBasic && !subquery.isGenerated()){
			SubqueryBasic sbasic = (SubqueryBasic)subquery;
			TabRefIterator tabRefItr = sbasic.getFromClause().getTabRefs().iterator();
			TabRef tabRef;
			CommonTableExpr cte;
			while(tabRefItr.hasNext()){
				tabRef = tabRefItr.next();
				if(tabRef instanceof CommonTableExpr){
					cte = (CommonTableExpr)tabRef;
					// A CTE referenced in the from clause is searched through its top subquery
					// with the same rules, so an outer join defined inside the CTE counts for this
					// subquery.
					if(findOuterJoinInChildSubqueries(cte.getTopSubquery())){
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true for outer joined tables found in CTE: " + cte.getText());
						return true;
					}					
				}
			}
		}
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate whether outer joined tables are found in subquery no." + subquery.getQBNO() + " itself and its merged child subqueries before QST");				
		return false;
	}
	
	/**
	 * Compares the query block types between a parse query block (subquery) before QST and
	 * explain's query block after QST.
	 * 
	 * @param qmSubq - subquery before QST
	 * @param expQB - query block after QST
	 * @return true if the query block types are same or compatible
	 */
	private boolean compareQueryBlockType(Subquery qmSubq, QueryBlock expQB)
	{
		String METHOD_NAME = "compareQueryBlockType(Subquery,QueryBlock)";
		QBlockType expQBType = expQB.getType();
		QBlockType qmQBType = qmSubq.getQBlockType();
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to compare query block type " + qmQBType.toString() + " before QST and " + expQBType.toString() + " after QST");
		// Different types still match in the listed cases: correlated and non-correlated
		// subqueries are interchangeable, a CTE can turn into a table expression, a combined CTE
		// into a UNION or UNIONA block, and a table expression into a SELECT. Each pair holds only
		// in the direction written, so for example TABLEX before and CTE after returns false.
		if(expQBType != qmQBType){
			if(((qmQBType == QBlockType.NCOSUB)||(qmQBType == QBlockType.CORSUB))&&
					((expQBType == QBlockType.CORSUB)||(expQBType == QBlockType.NCOSUB))){
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true for correlated subquery with query block type before QST" + qmQBType.toString() 
							+ " and after QST " + expQBType.toString());
				return true;
			}

			if((qmQBType==QBlockType.CTE) && (expQBType==QBlockType.TABLEX) ){
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true for CTE with query block type before QST " + qmQBType.toString() + 
							" and after QST " + expQBType.toString());		
				return true;
			}
			
			// Only a SubqueryCombined CTE can match a union block; a basic CTE compared with UNION
			// returns false.
			if((qmQBType==QBlockType.CTE) && (qmSubq instanceof SubqueryCombined) 
					&& ((expQBType==QBlockType.UNION)||(expQBType==QBlockType.UNIONA))){
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true for union CTE before QST and after QST: " + expQBType.toString());		
				return true;
			}
			
			// a table expression before QST may appear as a select block after QST
			if((qmQBType==QBlockType.TABLEX) && (expQBType==QBlockType.SELECT) ){
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true for query block type before QST " + qmQBType.toString() + 
							" and after QST " + expQBType.toString());		
				return true;
			}

			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate different query block type before QST " + qmQBType.toString() + 
						" and after QST " + expQBType.toString());		
			return false;
		}
		//each CTE has a cte no in its query block and in its subquery,
		//here check if they are the same CTE by their cte no
		if((qmQBType==QBlockType.CTE)&&(expQBType==QBlockType.CTE)){
			// Reached only when both types are equal, so two CTE blocks of the same type but with
			// different CTE numbers still fail.
			if(expQB.getCTENo()!=qmSubq.getCTENo()){
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false for differnt CTE no before QST " + qmSubq.getCTENo() + 
							" and after QST " + expQB.getCTENo() + " for query block type CTE");	
				return false;
			}
		}
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true to indicate same query block type " + expQBType.toString());		
		
		return true;
	}	

	/**
	 * Compares the query block context between a parse query block (subquery) before QST and
	 * explain's query block after QST.
	 * 
	 * @param qmSubq - subquery before QST
	 * @param expQB - query block after QST
	 * @return true if the query block contexts are same, either of them is unknown, or the subquery is a CTE
	 */
	private boolean compareQBlockContext(Subquery qmSubq, QueryBlock expQB)
	{
		String METHOD_NAME = "compareQBlockContext(Subquery,QueryBlock)";
		QBlockContext qmQBContext = qmSubq.getContext();
		QBlockContext expQBContext = expQB.getContext();
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to compare query block context " + qmQBContext.toString() + " before QST and " + expQBContext.toString() + " after QST");
		// A CTE subquery passes whatever its context, and UNKNOWN on either side acts as a
		// wildcard; only two known contexts that differ return false.
		if((qmSubq.getQBlockType()!=QBlockType.CTE)&&
				expQBContext != QBlockContext.UNKNOWN && 
				qmQBContext != QBlockContext.UNKNOWN && 
				expQBContext != qmQBContext){
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate different query block context " + qmQBContext.toString() + " in ParseInfo from " + expQBContext.toString() + " in ExplainInfo");		
			return false;
		}
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true to indicate matching query block context " + qmQBContext.toString() + " in ParseInfo and " + expQBContext.toString() + " in ExplainInfo");		
		return true;
	}	}
