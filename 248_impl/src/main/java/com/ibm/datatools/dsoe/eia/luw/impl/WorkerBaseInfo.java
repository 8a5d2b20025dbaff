/*
 * Builds the per-table index assessment structure for one explained SQL statement. process reads
 * the explain info held by an IndexAssessInfoImpl and gets its unique tables. It wraps each table
 * in a TableRefImpl created through EIAFactory and attaches one IndexAssessmentImpl per regular,
 * clustered, XVIL or XVIP index of that table. The resulting array of table references is stored
 * back on the same info object, and the method returns true on every path.
 */
package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.eia.luw.util.EIALogTracer;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.IndexType;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;
import com.ibm.datatools.dsoe.explain.luw.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Indexes;

import java.util.ArrayList;
import java.util.Iterator;

class WorkerBaseInfo extends Worker {
	
	private static final String className = WorkerBaseInfo.class.getName();
	
	protected static boolean process(IndexAssessInfoImpl eiaInfo) {
		
		String methodName = "process(IndexAssessInfoImpl eiaInfo)";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.entryTraceOnly(className, methodName,
					"Start to process the SQL object.");
		}
		
		ExplainInfo epInfo = eiaInfo.getEpInfo();
		epInfo.getExplainStatement();
		
		//Get the ArrayList of unique table objects from epInfo
		
		ArrayList<Table> tables = new ArrayList<Table>();
		// If getUniqueTables throws, the exception is only logged and the empty list assigned
		// above is kept, so no table references are built and an empty array is stored.
		try {
			tables = ExplainHelper.getUniqueTables(epInfo);
		} catch (ExplainInfoException e) {
			if (EIALogTracer.isTraceEnabled() || EIALogTracer.isLogEnabled()) {
				EIALogTracer.exceptionLogTrace(e, className,
						methodName, "No unique base table found.");
			}
		}
		Iterator<Table> tableItor = tables.iterator();
		Table tableEp = null;
		// Sized to the table count; i advances once per table, so every slot is filled.
		TableRefImpl[] tabRefsEia = new TableRefImpl[tables.size()];
		
		IndexAssessmentImpl ixAssessement = null;
		IndexAssessmentImpl[] ixAssessmentsInTabRef = null;
		IndexAssessmentImpl[] newIxAssessmentsInTabRef = null;
		Index indexEp = null;
		IndexType indexType;
		IndexIterator indexIterEp = null;
		Indexes indexesEp = null;
		int loc = 0;
		int i = 0;
		
		while (tableItor.hasNext()) {
			tableEp = tableItor.next();
			tabRefsEia[i] = (TableRefImpl) EIAFactory
					.generate(TableRefImpl.class.getName());
			tabRefsEia[i].initialize(tableEp);
			
			//Create the indexAssessment List in the TableRefImpl
			//indexesEp is the indexes of this sourceTable
			indexesEp = tableEp.getIndexes();
			indexIterEp = indexesEp.iterator();
			// Sized for all indexes of the table; skipped index types leave trailing slots unused,
			// and loc counts the filled ones.
			ixAssessmentsInTabRef = new IndexAssessmentImpl[indexesEp.size()];
			loc = 0;
			while (indexIterEp.hasNext()) {
				indexEp = indexIterEp.next();
				indexType = indexEp.getType();
				// Filter out the extended index
				if (!(indexType.equals(IndexType.REG)
						|| indexType.equals(IndexType.CLUS)
						|| indexType.equals(IndexType.XVIL) || indexType
						.equals(IndexType.XVIP))) {
					if (EIALogTracer.isTraceEnabled()) {
						EIALogTracer
								.traceOnly(className, methodName,
										"Ignores extended index: "
												+ indexEp.getSchema() + "."
												+ indexEp.getName());
					}
					continue;
				}
				ixAssessement = (IndexAssessmentImpl) EIAFactory
						.generate(IndexAssessmentImpl.class.getName());
				ixAssessement.initialize(indexEp);
				ixAssessmentsInTabRef[loc++] = ixAssessement;
			}
			
			// Trims to the filled count, e.g. 5 indexes with 2 skipped give loc 3 and a 3-element
			// array, so no null entries reach the table reference.
			if(loc < ixAssessmentsInTabRef.length){
				newIxAssessmentsInTabRef = new IndexAssessmentImpl[loc];
				System.arraycopy(ixAssessmentsInTabRef, 0, newIxAssessmentsInTabRef, 0, loc);
				((TableRefImpl) tabRefsEia[i]).setAssessments(newIxAssessmentsInTabRef);
			}else{
				((TableRefImpl) tabRefsEia[i]).setAssessments(ixAssessmentsInTabRef);
			}
			i++;	
		}
		
		
		// Sets the table references on the info object that was passed in.
		eiaInfo.setTableRefs(tabRefsEia);
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.exitTraceOnly(className, methodName,
					"End to processing the SQL object.");
		}
		
		return true;
	}

}
