package com.ibm.datatools.dsoe.annotation.zos.common.impl;
import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.parse.zos.CommonTableExpr;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefIterator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Set;

/**
 * Maps query blocks of the parsed query model (before QST) to query blocks in the explain table
 * (after QST), recursing through subqueries and keeping the lists of predicates and subqueries
 * that could not be matched.
 */
public class QBlockPredMapperImpl implements QBlockPredMapper
{
	/**
	 * Keyed by Integer subquery number; each value is an Object[2] pair whose slot 0 holds the
	 * Subquery before QST (or null) and slot 1 the QueryBlock after QST (or null).
	 */
	private HashMap qblockNoMap;	

	//indicate all not matching predicates between a query block in query model after QST and its corresponding one before QST.
	//it is used to guide the following comparison of its child query blocks
	private LinkedList notMatchingPredList = new LinkedList();
	
	//indicate all not matching subquery no.s under a parent query block in query model.
	//it is used to to exclude those tables in query model which belongs to the not matching subqueries from subsequent comparison at tables level
	private LinkedList notMatchingSubquery = new LinkedList();
	


	private static final String CLASS_NAME = QBlockPredMapperImpl.class.getName();
	
	
	/**
	 * Returns true when the subquery and every non-generated child are matched, merged into a
	 * parent block, or explained by union distribution. Each match is recorded in tmpQBMapping,
	 * and unmatched subquery numbers are added to notMatchingSubquery. Recursive, so
	 * notMatchingPredList is shared state across levels.
	 */
	private boolean matchSubquery(SQL sql, Subquery qmSubquery, QueryBlockMappingImpl tmpQBMapping, int viewDegree, boolean isUsingMQT, Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo) throws QAParseTreeInfoMissingException
	{
		String METHOD_NAME = "matchSubquery(SQL, Subquery, QueryBlockMappingImpl, int, boolean, Set, Set)"; 

		if(AnnotateConst.isTraceEnabled())
		{
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Starts to match subquery no.").append(qmSubquery.getQBNO()).append(" and its children before QST").toString());
		}
		
		Integer key = new Integer(qmSubquery.getQBNO());
		// Assumes every subquery number has an entry in qblockNoMap; a missing key makes qbPair
		// null and the next line throws NullPointerException.
		Object [] qbPair = (Object[])qblockNoMap.get(key);
		QueryBlock expQB = (QueryBlock)qbPair[1];
		
		
		/*
		 * check if there is same query block with the subquery existing in
		 * explain table after QST
		 */
		boolean isUnionDistribution = false;
		if(expQB != null)
		{
			if(AnnotateConst.isTraceEnabled())
			{
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("query block with same no.").append(expQB.getNo()).append(" after QST is found").toString());
			}
			// Cleared before each comparison so the predicate scan further down sees only this
			// block's unmatched predicates, not those left by a sibling or child call.
			this.notMatchingPredList.clear();
			if(compareQueryBlock(sql, expQB, qmSubquery, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
			{				
				tmpQBMapping.addMapping(expQB, qmSubquery);
				if(AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("matching query block no.").append(qmSubquery.getQBNO()).toString());
				}
			}
			else
			{
				boolean matching = false;
				//subquery no.s before QST is matching or partially matching subquery blocks existing after QST
				if(qmSubquery instanceof SubqueryBasic)
				{
					// A same-numbered block that differs may have had outer-joined tables split
					// into new child blocks after QST; those blocks are then compared together
					// with expQB.
					boolean isOuterJoin = findOuterJoinInChildSubqueries(qmSubquery);
					if(isOuterJoin)
					{
						if(AnnotateConst.isTraceEnabled())
						{
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "outer joined tables are found");
						}						
						/*
						 * if the transformed query has new query blocks for outer joined tables,
						 * continue to compare the current query block with these new query blocks
						 */						
						QueryBlock[]expNewQBs =getOuterJoinChildQueryBlocks(expQB);
						// With no new child blocks there is nothing extra to compare, so the code
						// falls through to the union distribution check.
						if(expNewQBs.length > 0 )
						{
							if(this.comparePredicates(sql, (SubqueryBasic)qmSubquery, expQB, expNewQBs, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
							{
								matching = true;
								tmpQBMapping.addMapping(expQB, qmSubquery);
								// The new child blocks are tied to this subquery as belonging to
								// it, not mapped as its own blocks, so they are not matched a
								// second time.
								for(int i=0; i < expNewQBs.length; i++)
									tmpQBMapping.addSubqueryBelongToMapping(expNewQBs[i], qmSubquery);
								
								if(AnnotateConst.isTraceEnabled())
								{
									QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("subquery no.").append(qmSubquery.getQBNO()).append(" before QST is found in query block no.").append(expQB.getNo()).append(" and new child query blocks").toString());  
								}
							}
						}
					}
					
				}

				// Union distribution is the last fallback; if it also fails, the subquery counts
				// as missing after QST.
				if(!matching)
				{
					isUnionDistribution = matchUnionDistribution(qmSubquery, tmpQBMapping, sql, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo);
					if(isUnionDistribution)
					{
						if(AnnotateConst.isTraceEnabled())
						{
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("union distribution is detected under subquery no.").append(qmSubquery.getQBNO()).toString());
						}				
					}
					else
					{
						//subquery not found after QST
						if(AnnotateConst.isTraceEnabled())
						{
							QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Returns false to indicate subquery no.").append(qmSubquery.getQBNO()).append(" is not found").toString());
						}
						return false;
					}
								
				}

			}

		}
		else
		{
			if(AnnotateConst.isTraceEnabled())
			{
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("query block with same no.").append(qmSubquery.getQBNO()).append( " is not found after QST").toString());
			}
			//query block with same subquery no. not found in explain table,
			//subquery or its children are missing after QST

			Subquery parentSubq = null;
			QueryBlock parntQB = null;
			// A CTE's top subquery has no enclosing parent subquery, so its parent is found by
			// searching for the subquery whose FROM clause references a CTE with this top subquery
			// number. parntQB is then taken directly from that pair.
			if(qmSubquery.getQBlockType() == QBlockType.CTE)
			{
				if(AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("subquery no.").append(qmSubquery.getQBNO()).append(" is CTE with query block type ").append(qmSubquery.getQBlockType()).toString());
				}
				//find its identified parent subquery based on top subquery no.
				Iterator qbsItr = qblockNoMap.values().iterator();
				boolean found = false;
				// Stops at the first match; qbPair is reused here, so after the loop it no longer
				// refers to this subquery's own pair.
				while(qbsItr.hasNext() && !found)
				{
					qbPair = (Object[])qbsItr.next();
					if( qbPair[0] != null)
					{
						parentSubq = (Subquery)qbPair[0];
						if(parentSubq instanceof SubqueryBasic)
						{
							TabRefIterator tabItr = ((SubqueryBasic)parentSubq).getFromClause().getTabRefs().iterator();
							while(tabItr.hasNext() && !found)
							{
								TabRef tabRef = (TabRef)tabItr.next();
								if(tabRef instanceof CommonTableExpr)
								{
									if(qmSubquery.getQBNO() == ((CommonTableExpr)tabRef).getTopSubquery().getQBNO())
									{
										parntQB = (QueryBlock)qbPair[1];
										found = true;
										if(AnnotateConst.isTraceEnabled())
										{
											QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("parent subquery no.").append(parentSubq.getQBNO()).append(" containing CTE with top subquery no.").append(qmSubquery.getQBNO()).append(" before QST is found").toString());
										}												
									}									
								}								
							}
						}
					}
				}
			}
			else
				parentSubq = qmSubquery.getParentSubquery();
			
			// With no parent (a top subquery, or a CTE whose referencing subquery was not found),
			// only union distribution can account for the missing block.
			if(parentSubq == null)
			{
				// if not matching because of union distribution, returns true
				isUnionDistribution = matchUnionDistribution(qmSubquery, tmpQBMapping, sql, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo);
				if(isUnionDistribution)
				{
					if(AnnotateConst.isTraceEnabled())
					{
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("union distribution is detected under subquery no.").append(qmSubquery.getQBNO()).toString());
					}				
				}
				else
				{
				//no mapping can be found between explain table and query model
				if(AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false because top subquery before QST is missing after QST and union distribution is not detected");
				}
				return false;
				}
			}
			else
			{
				// Cleared here as well because the merge and outer-join comparisons below may fill
				// it for this subquery.
				this.notMatchingPredList.clear();
				
				//parent subquery is inspected for comparison

				if(qmSubquery instanceof SubqueryBasic)
				{
					// find its ancestors
					while (parntQB == null && parentSubq != null)
					{			 
						parntQB = tmpQBMapping.getQueryBlockInExplainTable(parentSubq);
						parentSubq = parentSubq.getParentSubquery(); 
					}
	
					// check if there is a query block after QST matching this
					// parent
					// query block can be a block with same subquery no as this
					// parent subquery or a new block split off from this parent
					// subquery or this parent subquery getting merged
					// If no at all, subquery is missing.
	
					if(parntQB == null || tmpQBMapping.getSubqueryInQueryModel(parntQB) == null )
					{
						//subquery is missing or partially matchnig
						if(AnnotateConst.isTraceEnabled())
						{
							QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Returns false because no matching parent subquery can be found for subquery no.").append(qmSubquery.getQBNO()).toString());
						}
						return false;
					}
					else
					{
						if(AnnotateConst.isTraceEnabled())
						{
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("existing parent query block no.").append(parntQB.getNo()).append(" is found after QST").toString());
						}
						SubqueryBasic basicSubq = (SubqueryBasic)qmSubquery;
						// If the parent block after QST has absorbed this subquery, the subquery
						// maps to the parent as merged rather than to a block of its own.
						if(isSubqueryMerged(sql, basicSubq, parntQB, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
						{
							tmpQBMapping.addMergedSubqueryMapping(basicSubq, parntQB );
							
							if(AnnotateConst.isTraceEnabled())
							{
								QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("subquery no.").append(qmSubquery.getQBNO()).append( " is merged to query block no.").append(parntQB.getNo()).toString());
							}
						}
						else
						{
							//subquery is not merged to its parent
							boolean isMerge = false;
							// The bare block below has no condition and only groups code; the
							// outer-join check always runs when the subquery was not merged.
							boolean isOuterJoin = findOuterJoinInChildSubqueries(basicSubq); 
							{
								if(isOuterJoin)
								{
									if(AnnotateConst.isTraceEnabled())
									{
										QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "outer joined tables are found");
									}									
									/*
									 * it is possible that explain table has new
									 * query blocks for these child query blocks
									 * of top subquery where subquery's parent
									 * query block can be matching with one of
									 * these child query block, try to find the
									 * matching child subquery and continue the
									 * comparison.
									 */									
									QueryBlock []expNewQBs = getOuterJoinChildQueryBlocks(parntQB);
									if(expNewQBs.length > 0)
									{
										if(comparePredicates(sql, basicSubq, parntQB, expNewQBs, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
										{
											isMerge = true;
											tmpQBMapping.addMergedSubqueryMapping(qmSubquery, parntQB);
											for(int i=0; i < expNewQBs.length; i++)
												tmpQBMapping.addSubqueryBelongToMapping(expNewQBs[i], qmSubquery);
											
											if(AnnotateConst.isTraceEnabled())
											{
												QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("subquery no.").append(qmSubquery.getQBNO()).append( " is merged to query block no.").append(parntQB.getNo()).append(" and its new child query blocks").toString());
											}
										}
									}
								}
							}
							if(!isMerge)
							{
								isUnionDistribution = matchUnionDistribution(qmSubquery, tmpQBMapping, sql, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo);
								if(isUnionDistribution)
								{
									if(AnnotateConst.isTraceEnabled())
									{
										QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("union distribution is detected under subquery no.").append(qmSubquery.getQBNO()).toString());
									}				
								}
								else
								{
									if(AnnotateConst.isTraceEnabled())
									{
										QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Returns false because subquery no.").append(qmSubquery.getQBNO()).append(" is missing after QST and cannot be matching with any query block after QST").toString());
									}
									return false;
								}
							}								
						}
					}				
				}
			}			
		}	
					


		//record all predicates existing between query model before QST and its corresponding query block after QST which cannot be matching one another via comparison,
		//check if there are subqueries and there are unmatched subqueries in this chain
		ListIterator listItr = this.notMatchingPredList.listIterator();
		while(listItr.hasNext())
		{
			//look into each unmatched predicate and add the subquery No. to unmatched subquery list
			PredicateBasic notMatchPred = (PredicateBasic)listItr.next();

			if(AnnotateConst.isTraceEnabled())
			{
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("not matching subquery before QST: ").append(notMatchPred.getText()).toString());
			}

			// The left-hand side can be null, so it is null-checked; the right-hand side is read
			// without a check and must be non-null.
			if(notMatchPred.getLHS() != null && notMatchPred.getLHS().isSubquery())
			{

				Subquery notMatchSubq = notMatchPred.getLHS().getSubquery();
				if(!this.notMatchingSubquery.contains(new Integer(notMatchSubq.getQBNO())))
				{
					this.notMatchingSubquery.add(new Integer(notMatchSubq.getQBNO()));
					
					if(AnnotateConst.isTraceEnabled())
					{
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("not matching subquery no.").append(notMatchSubq.getQBNO()).toString());
					}				
				}
			}

			if(notMatchPred.getRHS().isSubquery())
			{
				Subquery notMatchSubq = notMatchPred.getRHS().getSubquery();
				if(!this.notMatchingSubquery.contains(new Integer(notMatchSubq.getQBNO())))
				{
					this.notMatchingSubquery.add(new Integer(notMatchSubq.getQBNO()));
					if(AnnotateConst.isTraceEnabled())
					{
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("not matching subquery no.").append(notMatchSubq.getQBNO()).toString());
					}				
				}
			}			
		}
		
		//all predicates between this query block before QST and the one after QST are comparable
		if(isUnionDistribution)
		{
			if(AnnotateConst.isTraceEnabled())
			{
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Returns true for union distribution found under subquery no.").append(qmSubquery.getQBNO()).toString());
			}
			return true;
		}
		else if(qmSubquery.getChildSubqueries() != null)
		{
			if(AnnotateConst.isTraceEnabled())
			{
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("starts to match children of subquery no.").append(qmSubquery.getQBNO()).toString());
			}
		
			SubqueryIterator subqItr = qmSubquery.getChildSubqueries().iterator();
			boolean notMatchingChild = false;
	
			boolean pruned = false;
			// pruneAll stays true only while no UNION or UNION ALL child has matched. Together
			// with pruned, it detects the case where every union branch is missing.
			boolean pruneAll = true;
			while(subqItr.hasNext())
			{
				Subquery childSubq = (Subquery)subqItr.next();
				if(AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("going to match child subquery no.").append(childSubq.getQBNO()).toString());
				}
				
				// Generated subqueries have no counterpart to match before QST, so they are
				// neither matched nor recorded as missing.
				if(childSubq.isGenerated())
				{
					if(AnnotateConst.isTraceEnabled())
					{
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("The subquery no.").append(childSubq.getQBNO()).append(" is generated. skip it").toString());
					}				
					continue;
				}

				if(matchSubquery(sql, childSubq, tmpQBMapping, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
				{
					if(childSubq.getContext() == QBlockContext.UNION ||
					   childSubq.getContext() == QBlockContext.UNION_ALL)
						pruneAll = false;
					
					// A child may have been added earlier from an unmatched predicate; once it
					// matches, it is removed again. remove(Object) is used here, not remove(int).
					this.notMatchingSubquery.remove(new Integer(childSubq.getQBNO()) );
					if(AnnotateConst.isTraceEnabled())
					{
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("child subquery no.").append(childSubq.getQBNO()).append(" is totally matching or merged").toString());
					}				
				}
				else
				{
					
					// Assumes the child number is in qblockNoMap; otherwise qbPair is null and
					// qbPair[1] throws.
					qbPair = (Object[])qblockNoMap.get(new Integer(childSubq.getQBNO()));
					if((childSubq.getContext() == QBlockContext.UNION||
					    childSubq.getContext() == QBlockContext.UNION_ALL) &&
					    qbPair[1] == null)
					{
						/*
						 * sometimes, not child subqueries but union subquery under these subqueries
						 */												
						if(AnnotateConst.isTraceEnabled())
						{
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("not matching union branch subquery no.").append(childSubq.getQBNO()).toString());
						}
						pruned = true;
					}
					else
					{
					
						// When an MQT is used, blocks may legitimately disappear, so missing
						// children are not recorded and do not fail the parent.
						if(isUsingMQT)
						{
							/*
							 * assumption: not record in this case
							 * missing subquery blocks when mqt is used.
							 */
							
						}
						else
						{
							//mark this parent subquery not matching even all predicates are matching each other 
							notMatchingChild = true;							
							this.notMatchingSubquery.add(new Integer(childSubq.getQBNO()));
							
							if(AnnotateConst.isTraceEnabled())
							{
								QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("child subquery no.").append(childSubq.getQBNO()).append( " is not found after QST").toString());
							}									
						}
					}
					
				}
				if(AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("finish matching child subquery no.").append(childSubq.getQBNO()).toString());
				}
			}
			if(AnnotateConst.isTraceEnabled())
			{
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("fininsh matching all children of subquery no.").append(qmSubquery.getQBNO()).toString());
			}
			// Any missing non-union child makes the parent fail even if its predicates all match.
			// A parent with children still fails if every union branch was pruned and none
			// matched.
			if(!notMatchingChild)
			{
				//union branches were pruned and none of them is matching
				if(pruned && pruneAll)
				{
					if(AnnotateConst.isTraceEnabled())
					{
						QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Returns false to indicate not matching subquery no.").append(qmSubquery.getQBNO()).append(" before QST since all union branch subquery under it are not matching").toString());
					}
					return false;	
				}				
				if(AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Returns true to indicate matching subquery no.").append(qmSubquery.getQBNO()).append(" after all children are matching").toString());
				}
				return true;
			}
		}
		// Reached when getChildSubqueries() is null, or when a non-union child was missing without
		// an MQT; both return false.
		if(AnnotateConst.isTraceEnabled())
		{
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Returns false to indicate not matching subquery no.").append(qmSubquery.getQBNO()).toString());
		}
		return false;
	
	}


}
