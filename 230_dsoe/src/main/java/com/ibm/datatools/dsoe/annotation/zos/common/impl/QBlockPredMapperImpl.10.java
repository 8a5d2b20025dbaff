package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.parse.zos.Delete;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.FMTable;
import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.Insert;
import com.ibm.datatools.dsoe.parse.zos.JoinTabRef;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.Update;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.list.FromItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefIterator;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefs;
import com.ibm.datatools.dsoe.parse.zos.util.QualifierUtil;
import java.util.LinkedList;
import java.util.Set;

/**
 * Compares the parsed form of a statement (subqueries, table references, WHERE, HAVING and ON
 * predicates) with the query blocks reported by explain after query transformation (QST), to
 * decide whether each parsed subquery still corresponds to a transformed query block.
 */
public class QBlockPredMapperImpl implements QBlockPredMapper
{
	
	private static final String CLASS_NAME = QBlockPredMapperImpl.class.getName();
	
	/**
	 * Splits table references into two result sets: parse-tree references with no matching explain
	 * table, and explain tables of the first query block with no matching parse-tree reference.
	 * Both sets are filled in place and are never cleared here.
	 */
	private void findTableUnExists(TabRefs tabRefs,
			QueryBlocks expQueryBlocks, Set moreTabRefInParseInfo,
			Set moreTableRefInExplainInfo)
	{
		String METHOD_NAME = "findTableUnExists(Set,Set)";
		
		// Keys have the form "queryBlockNo.tableNo.name", for example "2.3.T1" for table T1 with
		// table number 3 in query block 2. A list is used rather than a set, so a key that occurs
		// twice has to be matched twice.
		LinkedList listTab = new LinkedList();

		QueryBlockIterator qblockIter = expQueryBlocks.iterator();
		while (qblockIter.hasNext())
		{
			QueryBlock expQBlock = qblockIter.next();

			// collect table refs from plans
			Plans plans = expQBlock.getPlans();
			PlanIterator planItr = plans.iterator();
			while (planItr.hasNext())
			{
				Plan plan = planItr.next();
				TableRef tableRef = plan.getTableRef();
				if (tableRef == null)
					continue;
				String tname = tableRef.getTable().getName();
				// A name that is not ordinary is delimited here so that the key can be compared
				// with the internal name used on the parse side.
				if (!QualifierUtil.isOrdinary(tname))
					tname = QualifierUtil.getDelimited(tname);
				String fullname = new StringBuilder(String.valueOf(
						expQBlock.getNo())).append(".").append(
						tableRef.getTabNo()).append(".").append(tname)
						.toString();
				listTab.add(fullname);
				if (AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("base table ").append(fullname)
									.append(" found after query transformation")
									.toString());
				}
			}

		}

		TabRefIterator trItr = tabRefs.iterator();
		while (trItr.hasNext())
		{
			TabRef tabRef = trItr.next();
			String fullname = new StringBuilder(String.valueOf(tabRef
					.getParentQBNO())).append(".").append(tabRef.getTNO())
					.append(".").append(tabRef.getInternalName()).toString();
			// Each parse-side reference takes away one explain key. Whatever is left over in the
			// list afterwards exists only in the explain information.
			if (!listTab.contains(fullname))
			{
				moreTabRefInParseInfo.add(tabRef);
				continue;
			}
			// This removes only the first occurrence, so duplicate keys are paired off one by one.
			listTab.remove(fullname);

		}
		// Only the first query block is checked for leftover explain tables. This calls next()
		// without hasNext(), so it relies on expQueryBlocks holding at least one block.
		qblockIter = expQueryBlocks.iterator();
		QueryBlock expQBlock = qblockIter.next();
		Plans plans = expQBlock.getPlans();
		PlanIterator planItr = plans.iterator();
		while (planItr.hasNext())
		{
			Plan plan = planItr.next();
			TableRef tableRef = plan.getTableRef();
			if (tableRef == null)
				continue;
			String tname = tableRef.getTable().getName();
			if (!QualifierUtil.isOrdinary(tname))
				tname = QualifierUtil.getDelimited(tname);
			String fullname = new StringBuilder(String.valueOf(expQBlock
					.getNo())).append(".").append(tableRef.getTabNo()).append(
					".").append(tname).toString();
			if (listTab.contains(fullname))
			{
				moreTableRefInExplainInfo.add(tableRef);
			}

			if (AnnotateConst.isTraceEnabled())
			{
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("base table ").append(fullname)
								.append(" found after query transformation")
								.toString());
			}
		}

	}

	/**
	 * Returns true when every base table of the parsed subquery appears among the TABLE or MQT
	 * references in the plans of expQBlock. It throws when an INSERT, UPDATE or DELETE (or any
	 * other non-SELECT subquery) has no table reference.
	 */
	private boolean findBaseTablesInExplainInfo(Subquery qmSubquery,
			QueryBlock expQBlock) throws QAParseTreeInfoMissingException
	{
		String METHOD_NAME = "findBaseTablesInExplainInfo(Subquery,QueryBlock)";
		if (AnnotateConst.isTraceEnabled())
		{
			QATraceLogger
					.traceEntry(CLASS_NAME, METHOD_NAME,
							new StringBuilder(
									"Starts to find base tables in subquery no.")
									.append(qmSubquery.getQBNO()).append(
											" before QST within the query block no.").append(
											expQBlock.getNo()).append(
											" after QST").toString());
		}
		// collect base table names for the query block after QST
		LinkedList listBaseTab = new LinkedList();
		Plans plans = expQBlock.getPlans();
		PlanIterator planItr = plans.iterator();
		while (planItr.hasNext())
		{
			Plan plan = planItr.next();
			TableRef tableref = plan.getTableRef();
			if (tableref == null)
				continue;
			// Only TABLE and MQT entries count as base tables. Other access-path table types are
			// left out, so a table that appears only through them counts as missing.
			if (tableref.getTableType() == TabTypeInAccessPath.TABLE
					|| tableref.getTableType() == TabTypeInAccessPath.MQT)
			{
				String creator = tableref.getTable().getCreator();
				if (!QualifierUtil.isOrdinary(creator))
					creator = QualifierUtil.getDelimited(creator);
				String tname = tableref.getTable().getName();
				if (!QualifierUtil.isOrdinary(tname))
					tname = QualifierUtil.getDelimited(tname);
				// Keys here are "creator.name" with no block or table numbers, so the same table
				// used twice in a block yields a duplicate key, and contains() still matches it.
				String fullname = new StringBuilder(String.valueOf(creator))
						.append(".").append(tname).toString();
				listBaseTab.add(fullname);
				if (AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("base table ").append(fullname)
									.append(" found after query transformation")
									.toString());
				}
			}
		}
		// check that every base table of the subquery is found after QST
		if (qmSubquery instanceof SubqueryBasic)
		{
			SubqueryBasic basicSubq = (SubqueryBasic) qmSubquery;
			TabRefs tabrefs = basicSubq.getFromClause().getTabRefs();
			TabRefIterator trItr = tabrefs.iterator();
			while (trItr.hasNext())
			{
				TabRef tabref = trItr.next();
				// Views and MQTs are skipped on the parse side because they may be expanded or
				// replaced during transformation. Only plain parsed tables have to be found.
				if (tabref instanceof FMTable
						&& tabref.getType() != FMTableType.VIEW
						&& tabref.getType() != FMTableType.MQT)
				{
					FMTable fmtab = (FMTable) tabref;
					String fullname = new StringBuilder(String.valueOf(fmtab
							.getCreator())).append(".").append(
							fmtab.getInternalName()).toString();
					if (listBaseTab.contains(fullname))
					{
						if (AnnotateConst.isTraceEnabled())
						{
							QATraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											new StringBuilder("base table ")
													.append(fullname)
													.append(
															" before QST is found after QST")
													.toString());
						}
						continue;
					}
					// return false
					if (AnnotateConst.isTraceEnabled())
					{
						QATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"Returns false to indicate base table ")
												.append(fullname)
												.append(
														" in subquery no.")
												.append(
														qmSubquery.getQBNO())
												.append(
														" before QST is not found in query block no.")
												.append(
														expQBlock.getNo())
												.append(" after QST")
												.toString());
					}
					return false;
				}
			}
			// return true
			if (AnnotateConst.isTraceEnabled())
			{
				QATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns true to indicate all base tables in subquery no.")
										.append(
												qmSubquery.getQBNO())
										.append(
												" before QST are found in query block no.")
										.append(
												expQBlock.getNo()).append(
												" after QST").toString());
			}
			return true;
		} 
		else
		  if (qmSubquery instanceof SubqueryCombined)
		  {

			// for union/union all subqueries, no validation, return true.
			if (AnnotateConst.isTraceEnabled())
			{
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns true for UNION/UNION ALL subquery");
			}
			return true;

		  }
		   //other type subqueries
		else
		{
			TabRef tabRef = null;
			if (qmSubquery instanceof Insert)
			{
				tabRef = ((Insert) qmSubquery).getTabRef();
			}
			else if (qmSubquery instanceof Update)
			{
				tabRef = ((Update) qmSubquery).getTabRef();
			}
			else if (qmSubquery instanceof Delete)
			{
				tabRef = ((Delete) qmSubquery).getTabRef();
			}
			// A non-FMTable target has nothing to compare, so it is accepted. A missing target,
			// including subquery kinds other than INSERT, UPDATE or DELETE, is treated as missing
			// parse information.
			if (tabRef != null)
			{
				if (tabRef instanceof FMTable)
				{
					FMTable baseTab = (FMTable) tabRef;
					String fullname = new StringBuilder(String.valueOf(baseTab
							.getCreator())).append(".").append(
							baseTab.getInternalName()).toString();
					if (listBaseTab.contains(fullname))
					{
						// return true
						if (AnnotateConst.isTraceEnabled())
						{
							QATraceLogger
									.traceExit(
											CLASS_NAME,
											METHOD_NAME,
											new StringBuilder(
													"Returns true to indicate base table ")
													.append(fullname)
													.append(
															" before QST is found after QST")
													.toString());
						}
						return true;
					}
					else
					{
						// return false
						if (AnnotateConst.isTraceEnabled())
						{
							QATraceLogger
									.traceExit(
											CLASS_NAME,
											METHOD_NAME,
											new StringBuilder(
													"Returns false to indicate base table ")
													.append(fullname)
													.append(
															" in subquery no.")
													.append(
															qmSubquery.getQBNO())
													.append(" before QST is not found in query block no.")
													.append(expQBlock.getNo())
													.append(" after QST")
													.toString());
						}
						return false;
					}
				}
				else
				{
					// return true
					if (AnnotateConst.isTraceEnabled())
					{
						QATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"Returns true for no base table found in subquery no.")
												.append(
														qmSubquery.getQBNO())
												.append(" before QST")
												.toString());
					}
					return true;
				}
			}
			else
			{
				if (AnnotateConst.isLogEnabled()
						|| AnnotateConst.isTraceEnabled())
				{
					QATraceLogger
							.logError(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"Cannot get table reference in subquery no.")
											.append(
													qmSubquery.getQBNO())
											.append(
													" before query transformation: ")
											.append(qmSubquery.getText())
											.toString());
				}

				if (AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"error caught, throwing exception ... ");
				}

				// Callers must handle this exception. The error is only logged when logging or
				// tracing is enabled.
				throw new QAParseTreeInfoMissingException(null);
			}
		}

	}

	/**
	 * Checks that the WHERE, HAVING and ON predicates of the parsed subquery can all be found
	 * among the root predicates of expQBlock together with the query blocks that transformation
	 * created from it. With no new blocks, it defers to the overload that takes a single block.
	 */
	private boolean comparePredicates(SQL sql, SubqueryBasic qmSubq,
			QueryBlock expQBlock, QueryBlock[] expNewQBs, int viewDegree,
			boolean isUsingMQT, 
			Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo)
			throws QAParseTreeInfoMissingException
	{

		String METHOD_NAME = "comparePredicates(SubqueryBasic,QueryBlock,QueryBlock[])";
		if (AnnotateConst.isTraceEnabled())
		{
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder(
							"Starts to compare predicates in original subquery no.")
							.append(qmSubq.getQBNO()).append(
									" before QST with query block no.").append(
									expQBlock.getNo()).append(" and ").append(
									expNewQBs.length).append(
									" new query blocks after QST").toString());
		}
		// if no new query blocks
		if (expNewQBs.length == 0)
		{
			return comparePredicates(sql, qmSubq, expQBlock, viewDegree,
					isUsingMQT,  moreTabRefInParseInfo,
					moreTableRefInExplainInfo);
		}

		// get WHERE root predicates from the new query blocks and the original one
		Predicate[] expWhereRoots = null;
		LinkedList rootList = new LinkedList();
		// The loop runs one step past expNewQBs so that expQBlock is visited last, after the new
		// blocks. For example, with 2 new blocks, i = 0 and 1 select them and i = 2 selects
		// expQBlock.
		for (int i = 0; i < expNewQBs.length + 1; i++)
		{
			QueryBlock qblock = i < expNewQBs.length ? expNewQBs[i] : expQBlock;
			Predicate rootPred = qblock.getWhereRootPredicate();
			if (rootPred != null)
			{
				rootList.add(rootPred);
				if (AnnotateConst.isTraceEnabled())
				{
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("root predicate no.").append(
									rootPred.getNo()).append(
									" in WHERE clause after QST in query block no.").append(
									qblock.getNo()).append(" is found: ")
									.append(rootPred.getText()).toString());
				}
			}
		}
		// expWhereRoots is built even when the subquery has no WHERE clause, because the ON
		// comparison below also uses it.
		expWhereRoots = new Predicate[rootList.size()];
		expWhereRoots = (Predicate[]) rootList.toArray(expWhereRoots);

		// comparing predicates in WHERE clause
		if (AnnotateConst.isTraceEnabled())
		{
			QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"comparing predicates in WHERE clause...");
		}
		// A subquery with no WHERE clause skips this check completely, even if the transformed
		// blocks do have WHERE predicates.
		if(qmSubq.getWhereClause()!=null){		
		FMPredicate qmWhereRoot = qmSubq.getWhereClause().getRootPredicate();
		if (AnnotateConst.isTraceEnabled())
		{
			QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder(
							"root predicate in WHERE clause before QST is found: ")
							.append(qmWhereRoot.getText()).toString());
		}
		// The parsed subquery has WHERE predicates but no block has any after transformation, so
		// they cannot have been kept.
		if (expWhereRoots.length <= 0)
		{
			if (AnnotateConst.isTraceEnabled())
			{
				QATraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Returns false because no predicate is found in WHERE clause after QST");
			}
			return false;
		}
		else
		{
			boolean foundWhere = findPredicates(sql, qmWhereRoot,
					expWhereRoots, viewDegree,isUsingMQT, moreTabRefInParseInfo,
					moreTableRefInExplainInfo);
			if (!foundWhere)
			{
				if (AnnotateConst.isTraceEnabled())
				{
					QATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"Returns false because predicates in WHERE clause before QST cannot be matched: ")
											.append(qmWhereRoot.getText())
											.toString());
				}
				return false;
			}
			else
			{
				if (AnnotateConst.isTraceEnabled())
				{
					QATraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"all predicates under root predicate in WHERE clause before QST: ")
											.append(qmWhereRoot.getText())
											.append(
													" are found under root predicates in WHERE clause after QST")
											.toString());
				}
			}
		}
		}

		// comparing predicates in HAVING clause
		if (AnnotateConst.isTraceEnabled())
		{
			QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"comparing predicates in HAVING clause...");
		}
		if (qmSubq.getHavingClause() != null)
		{
			FMPredicate qmHavingRoot = qmSubq.getHavingClause()
					.getRootPredicate();
			if (AnnotateConst.isTraceEnabled())
			{
				QATraceLogger
						.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"predicate in HAVING clause before QST is found: ")
										.append(qmHavingRoot.getText())
										.toString());
			}
			// For HAVING, both HAVING and WHERE roots of every block are candidates. For each
			// block, the HAVING root is added before the WHERE root.
			rootList = new LinkedList();
			for (int i = 0; i < expNewQBs.length + 1; i++)
			{
				QueryBlock qblock = i < expNewQBs.length ? expNewQBs[i]
						: expQBlock;

				Predicate rootPred = qblock.getHavingRootPredicate();
				if (rootPred != null)
				{
					rootList.add(rootPred);
					if (AnnotateConst.isTraceEnabled())
					{
						QATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"root predicate in HAVING clause after QST in query block no.")
												.append(qblock.getNo())
												.append(" is found: ").append(
														rootPred.getText())
												.toString());
					}
				}

				// HAVING predicates may have been pushed into the WHERE clause
				rootPred = qblock.getWhereRootPredicate();
				if (rootPred != null)
				{
					rootList.add(rootPred);
					if (AnnotateConst.isTraceEnabled())
					{
						QATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"root predicate in WHERE clause after QST in query block no.")
												.append(qblock.getNo())
												.append(" is found: ").append(
														rootPred.getText())
												.toString());
					}
				}

			}
			// Reached only when neither HAVING nor WHERE roots exist in any block after
			// transformation.
			if (rootList.isEmpty())
			{
				if (AnnotateConst.isTraceEnabled())
				{
					QATraceLogger
							.traceExit(CLASS_NAME, METHOD_NAME,
									"Returns false because no predicate is found in HAVING or WHERE clause after QST");
				}
				return false;
			}
			else
			{
				Predicate[] expRoots = new Predicate[rootList.size()];
				expRoots = (Predicate[]) rootList.toArray(expRoots);
				boolean foundHaving = findPredicates(sql, qmHavingRoot, expRoots,
						viewDegree,isUsingMQT, moreTabRefInParseInfo,
						moreTableRefInExplainInfo);
				if (!foundHaving)
				{
					if (AnnotateConst.isTraceEnabled())
					{
						QATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"Returns false because predicates in HAVING clause before QST cannot be matched: ")
												.append(qmHavingRoot.getText())
												.toString());
					}
					return false;
				}
				else
				{
					if (AnnotateConst.isTraceEnabled())
					{
						QATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"all predicates under root predicate in WHERE clause before QST: ")
												.append(qmHavingRoot.getText())
												.append(
														" are found under root predicates in WHERE clause after QST")
												.toString());
					}
				}
			}
		}

		// comparing predicates in ON clause
		if (AnnotateConst.isTraceEnabled())
		{
			QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"comparing predicates in ON clause...");
		}
		// ON roots are gathered from all blocks, with zero or more per block. The list may end up
		// empty, and compareOnPredicates still receives the WHERE roots as an extra place to look.
		rootList = new LinkedList();
		for (int i = 0; i < expNewQBs.length + 1; i++)
		{
			QueryBlock qblock = i < expNewQBs.length ? expNewQBs[i] : expQBlock;
			PredicateIterator rootItr = qblock.getOnRootPredicates().iterator();
			while (rootItr.hasNext())
			{
				Predicate rootPred = rootItr.next();
				rootList.add(rootPred);
				if (AnnotateConst.isTraceEnabled())
				{
					QATraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"a root predicate in ON clause in query block no.")
											.append(qblock.getNo())
											.append(" after QST is found: ")
											.append(rootPred.getText())
											.toString());
				}
			}
		}
		Predicate[] expOnRoots = new Predicate[rootList.size()];
		expOnRoots = (Predicate[]) rootList.toArray(expOnRoots);
		FromItemIterator fromItr = qmSubq.getFromClause().getFromItems()
				.iterator();
		while (fromItr.hasNext())
		{
			FromItem fromItem = fromItr.next();
			// Only join items have ON clauses. Plain table references in the FROM clause are
			// skipped, and the first join whose predicates fail to match makes the whole
			// comparison return false.
			if (fromItem instanceof JoinTabRef)
			{
				boolean foundOn = compareOnPredicates(sql, (JoinTabRef) fromItem,
						expOnRoots, expWhereRoots, viewDegree,isUsingMQT,
						moreTabRefInParseInfo, moreTableRefInExplainInfo);
				if (!foundOn)
				{
					if (AnnotateConst.isTraceEnabled())
					{
						QATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"Returns false for not matching predicates in ON clauses for join tables ")
												.append(fromItem.getText())
												.toString());
					}
					return false;
				}
				else
				{
					if (AnnotateConst.isTraceEnabled())
					{
						QATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"matching predicates in ON clauses for join tables ")
												.append(fromItem.getText())
												.toString());
					}
				}
			}
		}
		if (AnnotateConst.isTraceEnabled())
		{
			QATraceLogger
					.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Returns true to indicate predicates in original subquery no.")
									.append(
											qmSubq.getQBNO())
									.append(
											" before QST are found in query block no.")
									.append(
											expQBlock.getNo()).append(" and ")
									.append(expNewQBs.length).append(
											" new query blocks after QST")
									.toString());
		}
		// Reached only when every present clause has been matched. A subquery with no WHERE
		// clause, no HAVING clause and no joins returns true without comparing anything.
		return true;
	}

}
