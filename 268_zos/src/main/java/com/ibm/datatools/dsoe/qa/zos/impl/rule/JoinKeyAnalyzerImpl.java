/*
 * Looks for equality join predicates whose two columns differ in numeric width or in nullability,
 * and warns with extra predicate text that could be added as local filtering. analyze groups the
 * explain query blocks by their matching query-model subquery and skips blocks that use a full or
 * left outer join. For each remaining block it maps every wider or nullable join column to its
 * join predicates. getExtraPredicate then builds the suggested text from the block's Boolean-term
 * local predicates, and generateWarning turns it into a message with source line numbers. All
 * steps read inherited analyzer fields once prepare has run.
 */
package com.ibm.datatools.dsoe.qa.zos.impl.rule;

import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAUnsupportedDB2VersionException;
import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinType;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSUnSupportedDB2Exception;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningsImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Uses prepare, getQBlockPredMapping, getActualChildren, compareTableRef, checkDistribution and a
 * no-argument generateWarning, none of which are declared here, so they come from the superclass
 * chain.
 */
public class JoinKeyAnalyzerImpl extends AbstractRuleAnalyzerImpl
{
	public JoinKeyAnalyzerImpl()
	{
		// CLASS_NAME is the class tag passed to every QRTraceLogger call in this analyzer.
		CLASS_NAME = JoinKeyAnalyzerImpl.class.getName();
	}
	
	/**
	 * Returns a non-null warnings object that is empty for a pruned query, for an unsupported DB2
	 * version, or when no query block mapping exists.
	 */
	@Override
	public QueryRewriteZOSWarnings analyze(Connection conn,ExplainInfo explainInfo,ParseInfo parseInfo,AnnotateInfoImpl queryAnnotationInfoImpl,QueryRewriteZOSAnalysisInfoImpl qrAnalysisInfoImpl)
	throws QueryRewriteZOSUnSupportedDB2Exception, QueryRewriteZOSExplainInfoMissingException, QueryRewriteZOSParseTreeInfoMissingException,
			OSCSQLException
	{
		final String METHOD_NAME = "analyze(Connection,ExplainInfo,ParseInfo,QueryAnnotationInfo,QueryRewriteAnalysisInfoImpl)";
		QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts join key analysis by ExplainInfo began at "+explainInfo.getBeginTime()+" with query no."+explainInfo.getNo()+" and ParseInfo began at "+parseInfo.getBeginTime()+" with explain timestamp "+explainInfo.getQuery().getExplainTime());
		if(QRTraceLogger.isTraceEnabled())
		{
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts join key analysis by ExplainInfo began at "+explainInfo.getBeginTime()+" with query no."+explainInfo.getNo()+" and ParseInfo began at "+parseInfo.getBeginTime()+" with explain timestamp "+explainInfo.getQuery().getExplainTime());
		}

		// prepare must run before the block below, which reads this.parseInfo, this.explainInfo
		// and this.qrInfoImpl.
		prepare(conn,explainInfo,parseInfo,queryAnnotationInfoImpl, qrAnalysisInfoImpl);			
		
		QueryRewriteZOSWarningsImpl warnings = new QueryRewriteZOSWarningsImpl();
		// A PRUNED query skips all analysis and goes straight to the final traces with no
		// warnings.
		if(explainInfo.getQuery().getType()!=QueryType.PRUNED)
		{
			this.parseInfo.getStatement();
			try
			{
				// An unsupported DB2 version reported by query annotation is traced and ends the
				// analysis early with the empty warnings object.
				this.getQBlockPredMapping();
			}
			catch(QAUnsupportedDB2VersionException usve)
			{
				QRTraceLogger.traceException(usve, CLASS_NAME, METHOD_NAME, "not supported DB2 version is found by Query Annotation");
				if(QRTraceLogger.isTraceEnabled())
				{
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns no warning for internal error occurs");
				}
				return warnings;
			}
			QueryBlockMapping qbMap = this.qrInfoImpl.getQueryBlockMapping();
			if(qbMap==null)
			{
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns no warning by nullable foreign key analysis without query block mapping");
				return warnings;				
			}
			QueryBlockIterator qbItr = this.explainInfo.getQuery().getQueryBlocks().iterator();
			// Raw map from a query-model Subquery to a LinkedList of explain QueryBlocks, so
			// several explain blocks can be analysed under one subquery.
			HashMap subqQBMap = new HashMap();
			while(qbItr.hasNext())
			{
				QueryBlock qBlock = qbItr.next();
				// Uses the block's own subquery first and otherwise the subquery it belongs to; a
				// block with neither is not analysed.
				Subquery matchingSubq = qbMap.getSubqueryInQueryModel(qBlock);
				matchingSubq = matchingSubq==null?qbMap.getSubqueryBelongTo(qBlock):matchingSubq;
				if(matchingSubq!=null)
				{
					if(QRTraceLogger.isTraceEnabled())
					{
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get matching subquery no."+matchingSubq.getQBNO()+" for query block no."+qBlock.getNo());
					}
					// Maps the subquery back to its own explain block, or else to the block it was
					// merged into, and then takes that block's subquery. Blocks whose subqueries
					// end up in the same explain block therefore share one map key.
					QueryBlock matchingQB = qbMap.getQueryBlockInExplainTable(matchingSubq);
					matchingQB = matchingQB == null?qbMap.getQueryBlockMergedTo(matchingSubq):matchingQB;
					matchingSubq = qbMap.getSubqueryInQueryModel(matchingQB);
					if(matchingSubq!=null&&matchingQB!=null)
					{
						if(QRTraceLogger.isTraceEnabled())
						{
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get matching query block no."+matchingQB.getNo()+" for subquery no."+matchingSubq.getQBNO());
						}
						if(subqQBMap.containsKey(matchingSubq))
						{
							LinkedList qbList = (LinkedList)subqQBMap.get(matchingSubq);
							qbList.add(qBlock);
							subqQBMap.put(matchingSubq, qbList);
							if(QRTraceLogger.isTraceEnabled())
							{
								QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "put a query block no."+qBlock.getNo()+" for a matching subquery no."+matchingSubq.getQBNO()+" which is already in the map");
							}
						}
						else
						{
							LinkedList qbList = new LinkedList();
							qbList.add(qBlock);
							subqQBMap.put(matchingSubq, qbList);
							if(QRTraceLogger.isTraceEnabled())
							{
								QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "put a new subquery no."+matchingSubq.getQBNO()+" and matching query block no."+qBlock.getNo());
							}
						}						
					}
				}
			}
			
			Iterator keySubqItr = subqQBMap.keySet().iterator();
			// Reset for each block, so an outer join in one block never suppresses warnings for
			// another.
			boolean outerJoin = false;
			while(keySubqItr.hasNext())
			{
				Subquery matchingSubq = (Subquery)keySubqItr.next();
				LinkedList qbList = (LinkedList)subqQBMap.get(matchingSubq);
				QueryBlock []qbs =new QueryBlock[qbList.size()];
				qbs = (QueryBlock[])qbList.toArray(qbs);		
				for(int i=0;i<qbs.length;i++)
				{
					outerJoin = false;
					PlanIterator planItr = qbs[i].getPlans().iterator();
					while(planItr.hasNext())
					{
						Plan plan = planItr.next();
						// Any full or left outer join plan marks the whole block, and its join
						// predicates are not checked.
						if(plan.getJoinType()==JoinType.FULL_OUTER_JOIN||plan.getJoinType()==JoinType.LEFT_OUT_JOIN)
						{
							outerJoin = true;
							break;
						}
					}
					if(outerJoin==false)
					{					
						// Per-block map from a join column to its distinct join predicates. One
						// predicate can be listed under two keys, for example when one side is the
						// wider numeric column and the other side is the nullable one.
						HashMap joinPredicateMapping = new HashMap();
						Predicate []jps = this.getJoinPredicates(qbs[i]);
						if(jps!=null)
						{
							for(int j=0;j<jps.length;j++)
							{
								// Example: for T1.A (BIGINT) = T2.B (INTEGER), the key is T1.A;
								// null means the types are equal or the left side is not one of
								// the four numeric types.
								Column c = this.getBiggerNumericalColumn(jps[j]);
								if(c!=null)
								{
									if(joinPredicateMapping.containsKey(c))
									{
										LinkedList predList = (LinkedList)joinPredicateMapping.get(c);
										if(!predList.contains(jps[j]))
										{
											predList.add(jps[j]);
										}
									}
									else
									{
										LinkedList predList = new LinkedList();
										predList.add(jps[j]);
										joinPredicateMapping.put(c, predList);
									}
								}						
								// A column is added only when exactly one side of the predicate is
								// nullable; that nullable side becomes the key.
								c = getNullableColumn(jps[j]);
								if(c!=null)
								{
									if(joinPredicateMapping.containsKey(c))
									{
										LinkedList predList = (LinkedList)joinPredicateMapping.get(c);
										if(!predList.contains(jps[j]))
										{
											predList.add(jps[j]);
										}
									}
									else
									{
										LinkedList predList = new LinkedList();
										predList.add(jps[j]);
										joinPredicateMapping.put(c, predList);
									}
								}
							}					
							if(joinPredicateMapping.size()>0)
							{
								// Local candidates are fetched once per block and shared by every
								// column key; null means there are none.
								Predicate []lps = this.getLocalPredicateCandidates(qbs[i]);
								Iterator columnItr = joinPredicateMapping.keySet().iterator();
								while(columnItr.hasNext())
								{
									Column c = (Column)columnItr.next();
									LinkedList ll = (LinkedList)joinPredicateMapping.get(c);
									Predicate []ps = new Predicate[ll.size()];
									ps = (Predicate[])ll.toArray(ps);
									// A null result means the existing local predicates already
									// cover the case, or a literal could not be parsed, so no
									// warning is produced.
									String extraPredText = this.getExtraPredicate(c,ps,lps);							
									if(extraPredText!=null)
									{
										generateWarning(warnings,c,ps,qbs[i],matchingSubq,extraPredText);
									}
								}
							}
						}
					}
				}
			}			
		}
		
		if(QRTraceLogger.isTraceEnabled())
		{
			QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append(warnings.size()).append(" warnings are generated by nullable FK analysis successfully").toString());
		}
		if(QRTraceLogger.isTraceEnabled())
		{
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finishes nullable FK analysis by ExplainInfo began at "+explainInfo.getBeginTime()+" with query no."+explainInfo.getNo()+" and ParseInfo began at "+parseInfo.getBeginTime()+" with explain timestamp "+explainInfo.getQuery().getExplainTime());
		}
		if(QRTraceLogger.isTraceEnabled())
		{		
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finishes nullable FK analysis by ExplainInfo began at "+explainInfo.getBeginTime()+" with query no."+explainInfo.getNo()+" and ParseInfo began at "+parseInfo.getBeginTime()+" with explain timestamp "+explainInfo.getQuery().getExplainTime());
		}
		return warnings;		
	}
	
	/**
	 * Builds one warning for a column and its join predicates and appends it to warnings.
	 */
	private void generateWarning(QueryRewriteZOSWarningsImpl warnings, Column column,Predicate []preds,QueryBlock block, Subquery matchingSubq,String extraPredText)
	{
		final String METHOD_NAME = "generateWarning(QueryRewriteWarningsImpl,Column, Predicate[], QueryBlock,Subquery, String)";
		if(QRTraceLogger.isTraceEnabled())
		{
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to generate the warning to join key dismatching on column "+column.getName()+" in query block no."+matchingSubq.getQBNO());
		}
		
		final QueryRewriteZOSWarningImpl warning = generateWarning();
		
		// A severity chosen by the user overrides the rule default unless it is SYSDEFAULT.
		if(rule.getUserSpecifiedSeverity()!=QueryRewriteZOSWarningSeverity.SYSDEFAULT)
		{
			warning.setWarningSeverity(rule.getUserSpecifiedSeverity());
		}
		else
		{
			warning.setWarningSeverity(rule.getWarningSeverity());
		}		
		
		// Message tokens, in order: the column name, the CREATOR.NAME of the column's table, and
		// the suggested predicate text.
		final String [] tokens = {column.getName(),new StringBuilder().append(column.getTable().getCreator()).append(".").append(column.getTable().getName()).toString(),extraPredText};		
		
		// The message ID is looked up with the rule's own warning severity, not the user-specified
		// one set above.
		final OSCMessage msg = new OSCMessage(rule.getMessageID(rule.getWarningSeverity()).toString(),tokens);
		warning.setMessage(msg);	

		final PredicateMapping pm = this.qrInfoImpl.getPredicateMapping();
		
		LinkedList lineNumbers = new LinkedList();
		// Without a predicate mapping, or when no predicate has query-model line numbers, the
		// warning gets an empty line-number array.
		if(pm != null)
		{
			for(int i=0;i<preds.length;i++)
			{
				FMPredicate fmp = pm.getPredInQueryModel(preds[i]);
				if(fmp!=null)
				{
					// Line numbers are collected in predicate order and are not de-duplicated, so
					// two predicates on one line add that line twice.
					int []lns = fmp.getLineNumbers();
					if(lns!=null)
					{
						for(int j = 0;j<lns.length;j++)
						{
							lineNumbers.add(Integer.valueOf(lns[j]));
						}
					}
				}
			}
		}
		int [] lineNumbersArray = new int[lineNumbers.size()];
		for(int i=0;i<lineNumbersArray.length;i++)
		{
			lineNumbersArray[i] = ((Integer)lineNumbers.get(i)).intValue();
		}
		warning.setLineNumbers(lineNumbersArray);
				
		warnings.add(warning);
		
		if(QRTraceLogger.isTraceEnabled())
		{
			QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,  "generate a predicate localization warning for joined tables with severity "+warning.getWarningSeverity().toString()+" and message tokens: "+tokens[0]+" , "+tokens[1]+" , "+tokens[2]);
		}		
	}		
	
	/**
	 * Finds the parse-tree table reference for an explain table reference, returning null if none
	 * matches. It searches, in this order, the FROM clause of a SubqueryBasic, then child
	 * subqueries merged into qBlock, then the parent of the union containing qBlock.
	 */
	private TabRef getTabRef(QueryBlock qBlock,Subquery subquery,TableRef tableRef) throws QueryRewriteZOSParseTreeInfoMissingException, QueryRewriteZOSExplainInfoMissingException, OSCSQLException
	{
		final String METHOD_NAME = "getTabRef(Subquery,Table)";
		if(QRTraceLogger.isTraceEnabled())
		{
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to find correponding base table in subquery no."+subquery.getQBNO()+" in ParseInfo for table reference no."+tableRef.getTabNo()+" in ExplainInfo");
		}
		if (subquery instanceof SubqueryBasic){
			final TabRefIterator tabItr = ((SubqueryBasic)subquery).getFromClause().getTabRefs().iterator();
			TabRef tabRef;
			while(tabItr.hasNext())	
			{
				tabRef = tabItr.next();
				// compareTableRef decides the match, and checkDistribution(qBlock) supplies its
				// third argument.
				if(compareTableRef(tabRef,tableRef, checkDistribution(qBlock)))
				{
					if(QRTraceLogger.isTraceEnabled())
					{
						QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Returns correponding table reference "+tabRef.getText()+" in subquery no."+subquery.getQBNO());
					}					
					return tabRef;
				}						
			}
		}
		
		final QueryBlockMapping qbMap = this.qrInfoImpl.getQueryBlockMapping();
		final SubqueryIterator subqItr = subquery.getChildSubqueries().iterator();
		while(subqItr.hasNext())
		{
			final Subquery childSubq = subqItr.next();
			// Only child subqueries with no explain block of their own are searched. When qBlock
			// is not null, the child must also have been merged into that block, compared by block
			// number.
			if(qbMap.getQueryBlockInExplainTable(childSubq)==null&&(qBlock==null||qbMap.getQueryBlockMergedTo(childSubq).getNo()==qBlock.getNo()))
			{
				if(QRTraceLogger.isTraceEnabled())
				{
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "child subquery no."+childSubq.getQBNO()+" before QST is merged to query block no."+qBlock.getNo()+" after QST");
				}
				final TabRef qmTable = this.getTabRef(qBlock,childSubq,tableRef);
				if(qmTable!=null)
				{
					if(QRTraceLogger.isTraceEnabled())
					{
						QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Returns correponding table reference "+qmTable.getText()+" in child subquery no."+childSubq.getQBNO()+" before QST");
					}
					return qmTable;
				}
			}
		}
		if(qBlock!=null)
		{
			// A UNION or UNION ALL branch is searched through the subquery that owns the union.
			// The recursion passes a null block, so that level accepts any merged child subquery.
			if (qBlock.getContext() == QBlockContext.UNION || qBlock.getContext() == QBlockContext.UNION_ALL)
			{
				if(QRTraceLogger.isTraceEnabled())
				{
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "query block no."+qBlock.getNo()+" after QST is a branch of union query block");
				}
				final Subquery matchingUnion = qbMap.getSubqueryInQueryModel(qBlock.getParent());
				if(matchingUnion!=null&&matchingUnion.getParentSubquery()!=null){
					if(QRTraceLogger.isTraceEnabled())
					{
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get matching union subquery no."+matchingUnion.getQBNO()+" and parent subquery no."+matchingUnion.getParentSubquery().getQBNO()+" before QST");
					}
					final TabRef qmTable = this.getTabRef(null, matchingUnion.getParentSubquery(), tableRef);
					if(qmTable!=null)
					{
						if(QRTraceLogger.isTraceEnabled())
						{
							QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Returns correponding table reference "+qmTable.getText()+" before QST in query block no."+qBlock.getNo()+" after QST");
						}
						return qmTable;
					}					
				}
			}
		}
		if(QRTraceLogger.isTraceEnabled())
		{
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "cannot find correponding base table in subquery no."+subquery.getQBNO()+" for table reference no."+tableRef.getTabNo());
		}		
		return null;
	}
	
	/**
	 * Returns the equality predicates joining two different table numbers that also have a
	 * query-model counterpart, or null when there are none.
	 */
	private Predicate[] getJoinPredicates(QueryBlock qBlock)throws QueryRewriteZOSExplainInfoMissingException
	{
		final String METHOD_NAME = "getJoinPredicates(QueryBlock)";
		if(QRTraceLogger.isTraceEnabled())
		{
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to get join predicates in query block no."+qBlock.getNo());
		}		
		final PredicateMapping pm = this.qrInfoImpl.getPredicateMapping();
		Predicate []joinPreds = (Predicate[])null;
		Predicate []preds = (Predicate[])null;
		int count = 0;
		final LinkedList ll = new LinkedList();
		final Predicate rootPred = qBlock.getWhereRootPredicate() ;
		// With no WHERE clause the result is null, and analyze then skips the block.
		if(rootPred == null)
			return joinPreds;
		// A single-predicate WHERE is checked directly; predicates flagged by getAdded are ignored
		// in both branches.
		if(rootPred.getType() == PredicateType.SIMPLE && rootPred.getAdded() == false)
		{
			if(rootPred.getLeftColumn()!=null&&rootPred.getRightColumn()!=null)
			{
				if(rootPred.getOperator()==PredicateOperator.EQUAL)
				{
					if(rootPred.getLeftTable().getTabNo()!=rootPred.getRightTable().getTabNo())
					{
						// A predicate without a query-model counterpart is still counted for the
						// trace but not returned, so no warning can point to source lines it
						// lacks.
						if(pm.getPredInQueryModel(rootPred)!=null)
						{
							ll.add(rootPred);
						}			
						count++;							
					}
				}
			}
		}
		else if(rootPred.getType() == PredicateType.AND) 
		{
			// Only the direct AND children returned by getActualChildren are examined; other root
			// types give a null result.
			preds = this.getActualChildren(qBlock.getWhereRootPredicate());
			for(int j=0;j<preds.length;j++)
			{
				if(preds[j].getAdded() == false)
				{
					if(preds[j].getLeftColumn()!=null&&preds[j].getRightColumn()!=null)
					{
						if(preds[j].getOperator()==PredicateOperator.EQUAL)
						{
							if(preds[j].getLeftTable().getTabNo()!=preds[j].getRightTable().getTabNo())
							{
								if(pm.getPredInQueryModel(preds[j])!=null)
								{
									ll.add(preds[j]);
								}
								count++;
							}
						}
					}
				}
			}
			if(QRTraceLogger.isTraceEnabled())
			{
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append(count).append(" join predicates are found in query block no.").append(qBlock.getNo()).toString());
			}			
		}
		// An empty list becomes null rather than an empty array; analyze tests for null.
		if(ll.size()>0)
		{
			joinPreds = new Predicate[ll.size()];		
			joinPreds = (Predicate[])ll.toArray(joinPreds);		
		}
		if(QRTraceLogger.isTraceEnabled())
		{
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Finish getting join predicates in query block no."+qBlock.getNo());
		}
		return joinPreds;
	}
	
	/**
	 * Returns SIMPLE, non-join, Boolean-term predicates not flagged by getAdded, or null when
	 * there are none.
	 */
	private Predicate[] getLocalPredicateCandidates(QueryBlock qBlock)
	{
		final String METHOD_NAME = "getLocalPredicates(QueryBlock)";
		Predicate [] preds = (Predicate[])null;
		if(QRTraceLogger.isTraceEnabled())
		{
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to get Boolean-term local predicates in query block no."+qBlock.getNo());
		}		
		LinkedList ll = new LinkedList();
		int count = 0;
		// analyze calls this only after getJoinPredicates returned predicates, which needs a
		// non-null WHERE root, so rootPred is not null here.
		Predicate rootPred = qBlock.getWhereRootPredicate();
		if(rootPred.getType() == PredicateType.SIMPLE)
		{
			if(rootPred.getType() == PredicateType.SIMPLE && rootPred.getAdded() == false)
			{
				if(!rootPred.getJoin())
				{
					if(rootPred.getBooleanTerm())
					{
						ll.add(rootPred);
						count++;						
					}
				}
			}
		}
		else if(rootPred.getType() == PredicateType.AND)
		{
			Predicate []childPreds = getActualChildren(qBlock.getWhereRootPredicate());
			for(int i=0;i<childPreds.length;i++)
			{
				if(childPreds[i].getType() == PredicateType.SIMPLE && childPreds[i].getAdded() == false)
				{
					if(!childPreds[i].getJoin())
					{
						if(childPreds[i].getBooleanTerm())
						{
							ll.add(childPreds[i]);
							count++;
						}
					}
				}
			}
		}
		if(ll.size()>0)
		{
			preds = new Predicate [ll.size()];
			preds = (Predicate[])ll.toArray(preds);			
		}
		if(QRTraceLogger.isTraceEnabled())
		{
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Returns ").append(count).append(" Boolean-term local predicates in query block no.").append(qBlock.getNo()).toString());
		}		
		return preds;		
	}

	/**
	 * Returns the side with the wider numeric type, ranked FLOAT, BIGINT, INTEGER, SMALLINT, or
	 * null when the types match, when a column is missing, or when the left type is outside these
	 * four.
	 */
	private  Column getBiggerNumericalColumn(Predicate p)
	{
		if(p.getLeftColumn()!=null&&p.getRightColumn()!=null)
		{
			ColumnType lt = p.getLeftColumn().getType();
			ColumnType rt = p.getRightColumn().getType();
			// Example: left INTEGER, right SMALLINT passes the FLOAT and BIGINT tests and returns
			// the left column. With left SMALLINT and a right type outside the four, no branch
			// matches and only the trace runs.
			if((lt==ColumnType.BIGINT||lt==ColumnType.FLOAT||lt==ColumnType.INTEGER||lt==ColumnType.SMALLINT))
			{
				if(lt!=rt)
				{
					if(lt==ColumnType.FLOAT)
					{
						return p.getLeftColumn();
					}
					else if(rt==ColumnType.FLOAT)
					{
						return p.getRightColumn();
					}
					else if(lt==ColumnType.BIGINT)
					{
						return p.getLeftColumn();
					}
					else if(rt==ColumnType.BIGINT)
					{
						return p.getRightColumn();
					}
					else if(lt==ColumnType.INTEGER)
					{
						return p.getLeftColumn();
					}
					else if(rt==ColumnType.INTEGER)
					{
						return p.getRightColumn();
					}		
					else
					{
						if(QRTraceLogger.isTraceEnabled())
						{
							QRTraceLogger.traceInfo(CLASS_NAME, "getBiggerNumericalColumn(Predicate)", "Faild to get the column with bigger numerical type.");
						}
					}
				}				
			}
		}

		return null;
	}
	
	/**
	 * Returns the nullable column when exactly one side is nullable; both nullable or both not
	 * nullable gives null.
	 */
	private  Column getNullableColumn(Predicate p)
	{
		if(p.getLeftColumn()!=null&&p.getRightColumn()!=null)
		{
			if(p.getLeftColumn().getNullable()!=p.getRightColumn().getNullable())
			{
				return p.getLeftColumn().getNullable()?p.getLeftColumn():p.getRightColumn();
			}
		}
		return null;
	}	
	
	/**
	 * Builds the extra predicate text for join column c, or returns null when no warning is
	 * needed. If c is wider than its narrowest numeric partner, it suggests range bounds on c.
	 * Otherwise it suggests IS NOT NULL, unless a local predicate already uses c.
	 */
	private String getExtraPredicate(Column c,Predicate []jps,Predicate []lps)
	{
		final String METHOD_NAME = "getExtraPredicate(Column, Predicate[],boolean)";
		String extraPredicate = null;
		if(QRTraceLogger.isTraceEnabled())
		{
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to validate the local filtering on column "+c.getName());
		}
		
		// FLOAT is the widest type, so it only lowers to the narrowest numeric partner type. A
		// partner outside the four numeric types compares as -99 and leaves it unchanged.
		ColumnType smallestColumnType = ColumnType.FLOAT;
		Column []jcs = new Column[jps.length];
		for(int j=0;j<jps.length;j++)
		{
			Predicate jp = jps[j];
			Column jc = jp.getLeftColumn()==c?jp.getRightColumn():jp.getLeftColumn();
			jcs[j] = jc;
			if(this.compareColumnType(smallestColumnType, jc.getType())>0)
			{
				smallestColumnType = jc.getType(); 
			}
		}
		
		// Because c can be FLOAT, BIGINT or INTEGER here, smallestColumnType is then BIGINT,
		// INTEGER or SMALLINT, so getUpLowLimit returns a non-null pair.
		if(this.compareColumnType(c.getType(), smallestColumnType)>0)
		{
			boolean uplimited = false;
			boolean lowlimited = false;
			// Index 0 is the lowest and index 1 the highest value of the narrow type. For INTEGER
			// that is -2147483648 and 2147483647.
			long [] limitvalues = this.getUpLowLimit(smallestColumnType);
			if(lps!=null)
			{
				for(int i=0;i<lps.length;i++)
				{
					// Once both bounds are known, the remaining local predicates are skipped.
					if(!lowlimited||!uplimited)
					{
						Predicate lp = lps[i];
						int m=0;
						// m stays 0, so a local predicate counts when it uses c or the partner
						// column at index 0.
						if(m<jcs.length&&(lp.getLeftColumn()!=null&&(lp.getLeftColumn()==c||lp.getLeftColumn()==jcs[m])
								||lp.getRightColumn()!=null&&(lp.getRightColumn()==c||lp.getRightColumn()==jcs[m])))
						{
							if(QRTraceLogger.isTraceEnabled())
							{
								QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "The Boolean-term local predicate "+lp.getText()+" is on the join column "+c.getName()+". Checking the limitation");
							}
							
							String lits []=lp.getLiterals();
							if(lits!=null)
							{
								try
								{
									// An equality literal inside the narrow range limits both
									// sides; a literal outside it limits neither.
									if(lp.getOperator()==PredicateOperator.EQUAL)
									{
										long longLits0 = getLongValue(lits[0]);
										
										if(longLits0<=limitvalues[1]&&longLits0>=limitvalues[0])
										{
											uplimited = lowlimited = true;
										}
									}
									else if(lp.getOperator()==PredicateOperator.RANGE)
									{
										long longLits0 = getLongValue(lits[0]);
										
										if(longLits0>=limitvalues[0]&&longLits0<=limitvalues[1])					
										{								
											// The bound direction comes from the predicate text.
											// Text containing ">" counts as a lower bound;
											// anything else counts as an upper bound.
											if(lp.getText().contains(">"))
											{
												lowlimited = true;
											}
											else
											{
												uplimited = true;
											}
										}
									}
									else if(lp.getOperator()==PredicateOperator.BETWEEN)
									{
										// Each BETWEEN literal is checked on its own: the first
										// against the low limit, the second against the high
										// limit.
										if(getLongValue(lits[0])>=limitvalues[0])
										{
											lowlimited = true;
										}
										if(getLongValue(lits[1])<=limitvalues[1])
										{
											uplimited = true;
										}							
									}
									else if(lp.getOperator()==PredicateOperator.IN)
									{
										// A single IN literal inside the narrow range is enough to
										// mark both bounds.
										for(int k=0;k<lits.length;k++)
										{
											if(getLongValue(lits[k])<=limitvalues[1]&&getLongValue(lits[k])>=limitvalues[0])
											{
												uplimited = lowlimited = true;
												break;
											}
										}
									}							
								}
								catch(NumberFormatException nfe)
								{
									if(QRTraceLogger.isTraceEnabled())
									{
										QRTraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME, "Fail to parse the literal value to Long in predicate "+lp.getText()+". No warning generated.");
	
									}
									// Any literal that cannot be parsed cancels the warning for
									// this column, even if other predicates already set a bound.
									return null;
								}
							}
						}
					}
				}
			}
			String p1=null;
			String p2=null;
			// Example: c BIGINT joined to an INTEGER column with only a local c>5 (RANGE with ">")
			// gives lowlimited true, so the text is c<=2147483647.
			if(!lowlimited)
			{
				p1 = c.getName()+">="+limitvalues[0];
			}
			if(!uplimited)
			{
				p2 = c.getName()+"<="+limitvalues[1];
			}			
			if(p1!=null&&p2!=null)
			{
				extraPredicate = p1+" AND "+p2;
			}
			else
			{
				// When both bounds are already covered, p1 and p2 are null and so is the result.
				extraPredicate = p1!=null?p1:p2;
			}
		}
		else
		{
			// In this branch c's type is not wider than all its partners, which includes every key
			// added only for nullability.
			boolean hasLocalP = false;
			if(lps!=null)
			{
				for(int i=0;i<lps.length;i++)
				{
					Predicate lp = lps[i];
					if(lp.getLeftColumn()==c||lp.getRightColumn()==c)
					{
						if(QRTraceLogger.isTraceEnabled())
						{
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "There is Boolean-term Local predicate on the nullable column. No warning generated");
						}
						hasLocalP = true;
						break;
					}
				}
			}
			// Example: a nullable key column named X with no local predicate on it gives "X IS NOT
			// NULL".
			if(!hasLocalP)
			{
				extraPredicate = c.getName()+" IS NOT NULL";
			}
		}
		if(QRTraceLogger.isTraceEnabled())
		{
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Ends to validate the local filtering on column "+c.getName());
		}
		return extraPredicate;
	}
	
	/**
	 * Returns 1 if ct1 is wider, -1 if narrower and 0 if equal, using the order FLOAT, BIGINT,
	 * INTEGER, SMALLINT. Returns -99 when either type is outside these four.
	 */
	private int compareColumnType(ColumnType ct1, ColumnType ct2)
	{
		int result = 0;
		if(!(ct1==ColumnType.BIGINT||ct1==ColumnType.FLOAT||ct1==ColumnType.INTEGER||ct1==ColumnType.SMALLINT)||
		   !(ct2==ColumnType.BIGINT||ct2==ColumnType.FLOAT||ct2==ColumnType.INTEGER||ct2==ColumnType.SMALLINT))
		{
			result = -99;
			return result;
		}
		// Example: INTEGER against SMALLINT fails the FLOAT and BIGINT tests, then hits
		// ct1==INTEGER and returns 1.
		if(ct1==ColumnType.FLOAT&&ct2!=ColumnType.FLOAT)
		{
			return 1;
		}
		else if(ct1!=ColumnType.FLOAT&&ct2==ColumnType.FLOAT)
		{
			return -1;
		}
		else if(ct1==ColumnType.BIGINT&&ct2!=ColumnType.BIGINT)
		{
			return 1;
		}
		else if(ct1!=ColumnType.BIGINT&&ct2==ColumnType.BIGINT)
		{
			return -1;
		}
		else if(ct1==ColumnType.INTEGER&&ct2!=ColumnType.INTEGER)
		{
			return 1;
		}
		else if(ct1!=ColumnType.INTEGER&&ct2==ColumnType.INTEGER)
		{
			return -1;
		}
		else 
			return 0;
	}
	
	/**
	 * Returns {min, max} of the Java primitive of the same width. FLOAT and any other type give
	 * null.
	 */
	private long []getUpLowLimit(ColumnType ct)
	{
		if(ct==ColumnType.BIGINT)
		{
			return new long []{Long.MIN_VALUE,Long.MAX_VALUE};
		}
		else if(ct==ColumnType.INTEGER)
		{
			return new long []{Integer.MIN_VALUE,Integer.MAX_VALUE};
		}
		else if(ct==ColumnType.SMALLINT)
		{
			return new long []{Short.MIN_VALUE,Short.MAX_VALUE};
		}
		else
			return null;
	}

	/**
	 * Converts a predicate literal to long; NumberFormatException from Float.valueOf or
	 * Long.valueOf reaches getExtraPredicate, which then returns null.
	 */
	private static long getLongValue(String lits)
	{
		float value = 0;
		// literal values may come in exponent form such as 2.0E+2; convert them to long
		int Epos = lits.indexOf("E");
		// An "E" at index 0 is not treated as an exponent; the whole string goes to Float.valueOf.
		if(Epos>0)
		{
			String base = lits.substring(0, Epos);
			// Takes the signed exponent after "E", so "2.0E+2" gives base 2.0 and exponent 2,
			// and the loop below yields 200. A literal with no "E" is parsed
			// directly by Float.valueOf.
			String extend = lits.substring(Epos+1);
			float baseNumber = Float.valueOf(base).floatValue();
			long times;
			if(extend.length()>0)
			{
				// A signed exponent such as "+2" or "-3" is accepted here; an "E" with nothing
				// after it counts as exponent 0.
				times = Long.valueOf(extend).longValue();
			}
			else
			{
				times = 0;
			}
			if(times>0)
			{
				value = baseNumber;
				for(int i=0;i<times;i++)
				{
					value = value*10;
				}
			}
			else
			{
				value = baseNumber;
				// A negative exponent divides instead, so "5.0E-1" gives 0.5, which the final cast
				// truncates to 0.
				for(long i=times;i<0;i++)
				{
					value = value/10;
				}
			}	
		}
		else
		{
			value = Float.valueOf(lits).floatValue();
		}
		// The cast drops any fraction, and the value carries float precision, so large literals
		// near the BIGINT limits may not map exactly.
		return (long)value;
	}
}
