package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;
import java.util.Set;

/**
 * Maps each subquery of the query before QST to a query block after QST, walking the parent query
 * block's children and recording predicate mappings along the way.
 */
public class QBlockPredMapperImpl implements QBlockPredMapper {
	//class name for tracing purpose
	private static final String CLASS_NAME = QBlockPredMapperImpl.class.getName();
	
	//store the predicate mapping between predicates in query before query transformation and predicates in query after query transformation
	private PredicateMappingImpl procPredMapping;
	
	/**
	 * Check whether a query block after QST matches a subquery before QST.
	 * 
	 * @param sql0 the query before query rewrite
	 * @param expQB query block after QST
	 * @param qmSubq subquery before QST
	 * @param viewDegree query view degree
	 * @param isUsingMQT whether MQT has been used to rewrite the original query
	 * @param moreTabRefInParseInfo set of subquery table references missing in explain info currently
	 * @param moreTableRefInExplainInfo set of query block referenecs 
	 * @return true if it is determined the query block and the subquery match, otherwise false
	 * @throws QAParseTreeInfoMissingException  
	 */
	private boolean compareQueryBlock(SQL sql0, QueryBlock expQB, Subquery qmSubq,
			int viewDegree, boolean isUsingMQT, Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo) throws QAParseTreeInfoMissingException {

		final String METHOD_NAME = "compareQueryBlock(SQL, QueryBlock, Subquery, int, boolean, Set, Set)";
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to compare query block no." + expQB.getNo() + " after query transformation and subquery no." + qmSubq.getQBNO() + " before query transformation");
		}
		
		// Checks run in order: block type, block context, base tables, then predicates; the first
		// failing check ends the comparison with false.
		if ( !compareQueryBlockType(qmSubq, expQB) ){
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate not matching subquery no." + qmSubq.getQBNO() + " before QST and query block no." + expQB.getNo() + " after QST because of not matching query block type");
			}
			
			return false;
		}
		else {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "same query block type");
			}
		}
		
		if (!compareQBlockContext(qmSubq, expQB)) {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate not matching subquery no." + qmSubq.getQBNO() + " before QST and query block no." + expQB.getNo() + " after QST because of not matching query block context");
			}
			
			return false;
		}
		else {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "same query block context");
			}
		}
		
		// A UNION/UNION ALL subquery is accepted on type and context alone; base tables and
		// predicates are not compared for it.
		if (qmSubq instanceof SubqueryCombined) {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true to indicate matching UNION/UNION ALL subquery no." + qmSubq.getQBNO() + " before QST and query block no." + expQB.getNo() + " after QST");
			}
			
			return true;
		}
		
		// When an MQT rewrote the query, the base tables of the subquery may not appear in the
		// explain information, so this check is skipped.
		if(!isUsingMQT){
			//the check is disabled if MQT has been used to rewrite the original query
			if ( !findBaseTablesInExplainInfo(qmSubq, expQB) ){
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate subquery no." + qmSubq.getQBNO() + " before QST is not matching with query block no." + expQB.getNo() + " after QST because of not matching base tables");
				}
				
				return false;
			}
		}
		
		if (isUsingMQT) {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "skip check whether all base tables in ParseInfo are found in ExplainInfo because MQT has been used to rewrite the original query");
			}
		}
		else {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "all base tables in ParseInfo are found in ExplainInfo");
			}
		}
		
		//at this stage, the query block and the subquery are already matching, then go to compare predicates
		if (comparePredicates(sql0, qmSubq, expQB, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo)) {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true to indicate subquery no." + qmSubq.getQBNO() + " before QST is matching with query block no." + expQB.getNo() + " after QST since all predicates matched");
			}
			
			return true;
		}
		else {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate subquery no." + qmSubq.getQBNO() + " before QST is not matching with query block no." + expQB.getNo() + " after QST because predicates are not matched");
			}
			
			return false;
		}
	}
	
	/**
	 * Locate the corresponding query block for the subquery under the parent query block.
	 * 
	 * @param sql0 the query before query rewrite
	 * @param qmSubquery subquery to be located for its query block after QST
	 * @param parentQBlock the parent query block after QST
	 * @param tmpQBMapping the mapping from subquery to its corresponding query block
	 * @param viewDegree query view degree
	 * @param isUsingMQT whether MQT has been used to rewrite the original query
	 * @param moreTabRefInParseInfo set of subquery table references missing in explain info currently
	 * @param moreTableRefInExplainInfo set of query block referenecs 
	 * 
	 * @return true if the query block is found under the parent query block, otherwise false
	 * @throws QAParseTreeInfoMissingException 
	 */
	private boolean findSubquery(SQL sql0, Subquery qmSubquery, QueryBlock parentQBlock,
			QueryBlockMappingImpl tmpQBMapping, int viewDegree, boolean isUsingMQT, Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo) throws QAParseTreeInfoMissingException {

		final String METHOD_NAME ="findSubquery(Subquery,QueryBlock,QueryBlockMappingImpl)";
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to find subquery no."+qmSubquery.getQBNO()+" before QST under the parent query block no."+parentQBlock.getNo()+" after QST");
		}
			
		//whether the subquery has been found under the current child query block
		boolean found = false;		
		boolean isMerged = false;
		QueryBlockIterator childQBItr = parentQBlock.getChildren().iterator();
		while( childQBItr.hasNext() ){
			// Reset for each child so a result from an earlier child does not carry over.
			found = false;
			QueryBlock childQB = childQBItr.next();
		
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "backup predicate mapping before comparing subquery no." + qmSubquery.getQBNO() + " before QST and child query block no." + childQB.getNo() + " after QST");
			}
			
			// Snapshot the predicate mapping before testing this child, so that any mappings
			// recorded while testing a child that turns out not to match can be thrown away when
			// the loop restores it below.
			PredicateMappingImpl bakPredMapping = new PredicateMappingImpl(procPredMapping.size());
			bakPredMapping.addMapping(procPredMapping);
			
			//only explore those query blocks that have not been mapped to any subquery yet
			if (tmpQBMapping.getSubqueryInQueryModel(childQB) != null
					|| tmpQBMapping.getSubqueryBelongTo(childQB) != null) {
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "child query block no."+childQB.getNo()+" is already matching");
				}
				continue;
			}
			else {
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "a child query block no."+childQB.getNo()+" after QST has not been matching yet");
				}
			}

			if ( compareQueryBlock(sql0, childQB, qmSubquery, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo) ) {
				found = true;
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching subquery no." + qmSubquery.getQBNO() + " before QST and query block no." + childQB.getNo() + " after QST");
				}
			}
			else {
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "not matching subquery no." + qmSubquery.getQBNO() + " before QST and query block no." + childQB.getNo() + " after QST");
				}
				
				// Only a basic subquery is tried as merged into this child block; a UNION/UNION
				// ALL subquery must match a block of its own.
				if (qmSubquery instanceof SubqueryBasic && isSubqueryMerged(sql0, (SubqueryBasic)qmSubquery, childQB, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo)) {
					found = true;
					isMerged = true;
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "subquery no." + qmSubquery.getQBNO() + " before QST is merged to query block no." + childQB.getNo() + " after QST");
					}
				}
			}
			
			if (found) {
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "going to find children subqueries after subquery no." + qmSubquery.getQBNO() + " before QST is found");
				}
				
				boolean children_found = true;		//bool variable to track if all children subqueries are matching within this node
				//if found, go on searching all children subqueries
				SubqueryIterator childSubqItr = qmSubquery.getChildSubqueries().iterator();
				// Child matches go into a separate mapping for this branch only. It is copied into
				// tmpQBMapping just when every child subquery is found, so a branch that fails
				// partway leaves no partial entries behind.
				QueryBlockMappingImpl tmpChildQBMapping = new QueryBlockMappingImpl(parentQBlock.getChildren().size());		//create a new Query Block Mapping Object to store mapping IN ONE BRANCH ONLY
				// Stop at the first child subquery that cannot be found, since this candidate
				// block then cannot match.
				while( childSubqItr.hasNext() && children_found ){
					Subquery childSubq = childSubqItr.next();
					// Recursion searches only under childQB, so each child subquery must be found
					// below the block its parent matched.
					if ( findSubquery(sql0, childSubq, childQB, tmpChildQBMapping, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo) ){
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "child subquery no." + childSubq.getQBNO() + " before QST is found under query block no." + childQB.getNo() + " after QST");
						}
						continue;
					}
					else{		//if at least one children subquery cannot be found under this node, then this node does not match
						children_found = false;
						found = false;
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "child subquery no." + childSubq.getQBNO() + " before QST is not found under query block no." + childQB.getNo() + " after QST");
						}
					}
				}//end of while(all children subqueries)
				
				//only if all children subqueries are found, then add current found subquery to temporary mapping
				if ( found ){
					tmpQBMapping.addQueryBlockMapping(tmpChildQBMapping);		//if all children subquery are identified, then apply temporary mapping to overall mapping
					// A merged subquery has no query block of its own, so only its children's
					// mappings are kept and childQB stays free for another subquery.
					if (!isMerged) {
						tmpQBMapping.addMapping(childQB, qmSubquery);				//if found, then add current mapping to the temporary structure
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add temporary mapping between subquery no." + qmSubquery.getQBNO() + " before QST and query block no." + childQB.getNo() + " after QST");
						}
					}
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true to indicate subquery no." + qmSubquery.getQBNO() + " before QST is found under parent query block no." + parentQBlock.getNo() + " after QST");
					}
					// The first child block that matches is taken, so the order of parentQBlock's
					// children decides the match when several would fit.
					return found;		//as soon as the suitable query block is found, then return
				}
			}
			
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "subquery no." + qmSubquery.getQBNO() + " before QST is not matching with query block no." + childQB.getNo() + " after QST, restoring predicate mapping ...");
			}
			
			//Restore already found predicate mapping if any
			procPredMapping = new PredicateMappingImpl(bakPredMapping.size());
			procPredMapping.addMapping(bakPredMapping);
			
		}//end of while(current subquery could not be matching to any query block)
		
		//if the current subquery cannot be found under current parent query block, return false
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate subquery no." + qmSubquery.getQBNO() + " is not found under the parent query block no." + parentQBlock.getNo() + " after QST");
		}
		
		// Reached only when no child block matched, so this always returns false.
		return found;
	}

}
