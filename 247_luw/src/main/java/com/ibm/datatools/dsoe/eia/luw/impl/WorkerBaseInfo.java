/*
 * Builds the table references for a statement by making one TableRefImpl for each unique table in
 * the explain info. Each table gets an index assessment for every index of type REG, CLUS, XVIL or
 * XVIP. The finished array is stored with setTableRefs, and the local and join workers, which
 * Worker.process runs next, read it from there.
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

class WorkerBaseInfo extends Worker
{
	private static final String className = WorkerBaseInfo.class.getName();
	
	/**
	 * Builds a table reference with index assessments for each unique table
	 * of the statement and sets them on the given info object.
	 * 
	 * @param eiaInfo
	 */
	protected static boolean process(IndexAssessInfoImpl eiaInfo){
		String methodName = "process(IndexAssessInfoImpl eiaInfo)";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.entryTraceOnly(className, methodName, //$NON-NLS-1$ 
				"Start to process the SQL" +  //$NON-NLS-1$
				" object.");//$NON-NLS-1$
		}
		
		ExplainInfo epInfo = eiaInfo.getEpInfo();
		epInfo.getExplainStatement();
		
		// If getUniqueTables throws, tables stays this empty list, so an empty table-reference
		// array is still set rather than nothing.
		ArrayList<Table> tables = new ArrayList<Table>();
		try {
			tables = ExplainHelper.getUniqueTables(epInfo);
		}
		catch(ExplainInfoException e) {
			if (EIALogTracer.isTraceEnabled() || EIALogTracer.isLogEnabled()) {
				EIALogTracer.exceptionLogTrace(e,className, methodName,
						"No unique base table found.");
			}
		}

		Iterator tableItor = tables.iterator();
		
		// Sized to the table count, and every slot is filled because i advances once per table.
		TableRefImpl[] tabRefsEia = new TableRefImpl[tables.size()];
		IndexAssessmentImpl ixAssessement = null;
		IndexAssessmentImpl[] ixAssessmentsInTabRef = (IndexAssessmentImpl[])null;
		
		Table tableEp = null;
		Indexes indexesEp = null;
		Index indexEp = null;
		IndexIterator indexIterEp = null;
		
		int loc = 0;
		int i = 0;
		while( tableItor.hasNext() ){
			tableEp = (Table)tableItor.next();
			tabRefsEia[i] = (TableRefImpl)EIAFactory.generate( TableRefImpl.class.getName() );
			tabRefsEia[i].initialize(tableEp);
			
			indexesEp = tableEp.getIndexes();
			indexIterEp = indexesEp.iterator();
			// Sized for all of the table's indexes, while loc counts only the slots actually
			// filled; skipped index types leave trailing null slots.
			ixAssessmentsInTabRef = new IndexAssessmentImpl[indexesEp.size()];
			loc = 0;
			while( indexIterEp.hasNext() ) {
				indexEp = (Index)indexIterEp.next();
				//only process standard index
				IndexType indexType = indexEp.getType();
				// Any other index type gets no assessment and is only traced.
				if( !( indexType.equals( IndexType.REG ) ||
							indexType.equals( IndexType.CLUS ) ||
							indexType.equals( IndexType.XVIL ) ||
							indexType.equals( IndexType.XVIP ) ) ){
					if (EIALogTracer.isTraceEnabled()) {
						EIALogTracer.traceOnly(className, methodName, //$NON-NLS-1$ 
								"Ignores extended index: " + indexEp.getSchema() + "." + indexEp.getName() );//$NON-NLS-1$
					}
					continue;
				}
				ixAssessement = (IndexAssessmentImpl)EIAFactory.generate( IndexAssessmentImpl.class.getName() );
				ixAssessement.initialize(indexEp);
				ixAssessmentsInTabRef[loc++] = ixAssessement;
			}
			// Trims the trailing null slots. For example, 3 indexes with one skipped give loc 2,
			// so a 2-element copy is stored. When nothing is skipped, the original array is stored
			// as is.
			if( loc < ixAssessmentsInTabRef.length ) {
				IndexAssessmentImpl[] newIxAssessmentsInTabRef = new IndexAssessmentImpl[loc];
				System.arraycopy(ixAssessmentsInTabRef, 0, newIxAssessmentsInTabRef, 0, loc);
				tabRefsEia[i].setAssessments( newIxAssessmentsInTabRef );
			}else
			{
				tabRefsEia[i].setAssessments( ixAssessmentsInTabRef );
			}	
			i++;
		}
		
		eiaInfo.setTableRefs( tabRefsEia );
		
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.exitTraceOnly(className, methodName, //$NON-NLS-1$ 
					"End to processing the SQL" +  //$NON-NLS-1$
					" object.");//$NON-NLS-1$
		}
		return true;
	}
}
