/*
 * Builds the base model for index assessment. It first maps each parsed subquery by its query
 * block number as a string. It then gathers the explain table references of type TABLE or MQT from
 * every plan of every query block. Each one becomes a TableRefImpl, with an index assessment for
 * each of its indexes whose key target count is zero. Finally it stores the table references and
 * the TableRefMapping in eiaInfo for the later workers.
 */
package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.MappingUtil;
import com.ibm.datatools.dsoe.eia.zos.util.EIALogTracer;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Indexes;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.list.Subqueries;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * WorkerBaseInfo will create table reference sets for Explain info.
 */

class WorkerBaseInfo extends Worker {
	private static final String className = WorkerBaseInfo.class.getName();

	/**
	 * process the information in (parseInfo, eiaInfo.epInfo) and update eiaInfo.
	 * 
	 * @param eiaInfo
	 * @return true if successful, otherwise false
	 */
	protected static boolean process(IndexAssessInfoImpl eiaInfo) {
		String methodName = "process(IndexAssessInfoImpl eiaInfo)";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.entryTraceOnly(className, methodName, "Start to process the SQL object.");
		}

		ExplainInfo epInfo = eiaInfo.getEpInfo();
		ParseInfo parseInfo = eiaInfo.getParseInfo();

		Subqueries qBlocksPs = parseInfo.getStatementAfter().getSubqueries();
		SubqueryIterator qbIterPs = qBlocksPs.iterator();

		// Keys are the QBNO as a string, so a repeated number keeps only the last subquery seen.
		HashMap<String, Subquery> qBnoQBMap = new HashMap<String, Subquery>(qBlocksPs.size());
		Subquery qBlock = null;
		String qbNo;

		// map query block no to query block object
		while (qbIterPs.hasNext()) {
			qBlock = qbIterPs.next();

			qbNo = String.valueOf(qBlock.getQBNO());
			qBnoQBMap.put(qbNo, qBlock);
		}

		// set query block map to the EIA info
		eiaInfo.setQBnoQBMap(qBnoQBMap);

		// create the table reference set
		QueryBlocks qBlocks = epInfo.getQuery().getQueryBlocks();
		QueryBlockIterator qbIterEp = qBlocks.iterator();

		// Two per query block is only a starting capacity, and the list grows past it when needed.
		ArrayList<TableRef> tabRefsEp = new ArrayList<TableRef>(qBlocks.size() * 2);

		while (qbIterEp.hasNext()) {
			PlanIterator planIter = qbIterEp.next().getPlans().iterator();

			while (planIter.hasNext()) {
				TableRef tabRefEp = planIter.next().getTableRef();
				// Plans that have no table reference are skipped.
				if (tabRefEp != null) {
					// References of any other table type are left out of the model entirely.
					if (TabTypeInAccessPath.TABLE.equals(tabRefEp.getTableType())
							|| TabTypeInAccessPath.MQT.equals(tabRefEp.getTableType())) {
						tabRefsEp.add(tabRefEp);
					}
				}
			}
		}

		// initialize
		TableRefImpl[] tabRefsEia = new TableRefImpl[tabRefsEp.size()];

		// Position i in tabRefsEia matches position i in tabRefsEp, so each new object is
		// initialized from the reference at the same index.
		for (int i = 0; i < tabRefsEia.length; i++) {
			tabRefsEia[i] = (TableRefImpl) EIAFactory.generate(TableRefImpl.class.getName());
			tabRefsEia[i].initialize(tabRefsEp.get(i));

			// initialize the detail information of the table reference
			Indexes indexesEp = tabRefsEp.get(i).getTable().getIndexes();
			IndexIterator indexIterEp = tabRefsEp.get(i).getTable().getIndexes().iterator();

			// Sized for every index of the table, including the ones the loop below skips.
			IndexAssessmentImpl[] ixAssessmentsInTabRef = new IndexAssessmentImpl[indexesEp.size()];
			int loc = 0;

			while (indexIterEp.hasNext()) {
				Index indexEp = indexIterEp.next();
				// An index with a non-zero key target count gets no assessment, so loc can end up
				// smaller than the array length.
				if (indexEp.getKeyTargetCount() != 0) {
					if (EIALogTracer.isTraceEnabled()) {
						EIALogTracer.traceOnly(className, methodName,
								"Ignores extended index: " + indexEp.getCreator() + '.'
										+ indexEp.getName());
					}

					continue;
				}

				IndexAssessmentImpl ixAssessement = (IndexAssessmentImpl) EIAFactory
						.generate(IndexAssessmentImpl.class.getName());
				ixAssessement.initialize(indexEp);

				ixAssessmentsInTabRef[loc++] = ixAssessement;
			}

			// For example, with 5 indexes of which 2 are skipped, loc is 3 and only the first 3
			// slots are copied, so the stored array has no trailing nulls.
			if (loc < ixAssessmentsInTabRef.length) {
				IndexAssessmentImpl[] newIxAssessmentsInTabRef = new IndexAssessmentImpl[loc];
				System.arraycopy(ixAssessmentsInTabRef, 0, newIxAssessmentsInTabRef, 0, loc);

				tabRefsEia[i].setAssessments(newIxAssessmentsInTabRef);
			} else {
				tabRefsEia[i].setAssessments(ixAssessmentsInTabRef);
			}
		}

		// set the built table reference set to the EIA info
		eiaInfo.setTableRefs(tabRefsEia);

		// The "AFTER" argument ties the mapping to the same after-statement whose subqueries were
		// mapped above.
		MappingUtil mapUtil = new MappingUtil();
		TableRefMapping tabRefMap = mapUtil.getTableRefMapping(eiaInfo.getParseInfo(),
				eiaInfo.getEpInfo(), "AFTER");

		eiaInfo.setTabRefMap(tabRefMap);

		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.exitTraceOnly(className, methodName, "End to processing the SQL object.");
		}

		// There is no failure path, so the result is always true.
		return true;
	}
}
