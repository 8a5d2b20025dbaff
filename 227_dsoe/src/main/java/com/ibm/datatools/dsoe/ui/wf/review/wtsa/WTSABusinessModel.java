/*
 * Holds the WTSA analysis result as the domain object, together with the table and statement
 * collections shown in the review panel. It turns selections and data changes into view statuses,
 * which are the same constants the WTSAActionFactory enabled-status arrays use. A table counts as
 * recommended for conversion when its current organization is 1 and its recommended organization
 * is 2. setTablesData and setSelectedData read the tables of getWtsaInfo, so setWtsaInfo must be
 * called before either.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.dsoe.common.ui.impl.BusinessModel;
import com.ibm.datatools.dsoe.wtsa.luw.WTSAStatement;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.WorkloadWTSAAnalysisInfo;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * 
 * the business model for the WTSA review panel
 * 
 */
public class WTSABusinessModel extends BusinessModel<WorkloadWTSAAnalysisInfo> {

	/**
	 * Property Key used to set the table data.
	 */
	public static String TABLE_DATA = "tableData";

	/**
	 * 
	 * Property Key used to set the statement data.
	 */
	public static String STMT_DATA = "stmtData";

	private WorkloadWTSAAnalysisInfo domainObj;
	
	private Collection<WTSATable> tables;
	
	private Collection<WTSAStatement> stmts;

	public void setSelectedData(ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection ss = (IStructuredSelection) selection;

			// The base class receives the whole selection as an array before any status is
			// derived.
			super.setSelectedData(ss.toArray());
			
			// Only the first selected element is inspected, and only when it is a WTSATable. Other
			// selections leave the status as the base class set it.
			if (!ss.isEmpty() && ss.toArray()[0] instanceof WTSATable) {
				WTSATable table = (WTSATable)ss.toArray()[0];
				// organization 1 -> 2 marks a table recommended for conversion
				if (table.getCurrentOrganization() == 1 
						&& table.getRecommendOrganization() == 2){
					setStatus(WTSAReviewSummaryView.STATUS_SELECT_CONVERTED);
				}else{
					// The selected table is not a candidate, so the whole workload is scanned. For
					// example, with tables organized (1,1) and (1,2), selecting the first gives
					// STATUS_SELECT_NOT_CONVERTED_WITH_RECOMMENDATION. If no table is a candidate,
					// no status is set here.
					Iterator<WTSATable> iterator = this.getWtsaInfo().getTables().iterator();
					while (iterator.hasNext()){
						table = iterator.next();
						if (table.getCurrentOrganization() == 1 
								&& table.getRecommendOrganization() == 2){
							setStatus(WTSAReviewSummaryView.STATUS_SELECT_NOT_CONVERTED_WITH_RECOMMENDATION);
							break;
						}
					}
				}
			}
		}
	}

	public WorkloadWTSAAnalysisInfo getWtsaInfo() {
		return getDomainObj();
	}

	public void setWtsaInfo(WorkloadWTSAAnalysisInfo wtsaInfo) {
		setDomainObj(wtsaInfo);
	}

	public void setTablesData(Collection<WTSATable> tables) {
		// The candidate check covers every table of the analysis result, not the collection passed
		// in.
		boolean isConverted = false;
		Iterator<WTSATable> iterator = this.getWtsaInfo().getTables().iterator();
		while (iterator.hasNext()){
			WTSATable table = iterator.next();
			if (table.getCurrentOrganization() == 1 
			&& table.getRecommendOrganization() == 2){
				isConverted = true;
				break;
			}
		}
		
		Collection<WTSATable> oldTables = this.tables;
		this.tables = tables;
		
		// A null or empty collection maps to an init status and a non-empty one to a view status,
		// each in its recommendation variant when any candidate exists. For example, an empty list
		// with one (1,2) table gives STATUS_INIT_WITH_RECOMMENDATION.
		if (tables == null || tables.size() == 0) {
			if (isConverted){
				this.setStatus(WTSAReviewSummaryView.STATUS_INIT_WITH_RECOMMENDATION);
			}else{
				this.setStatus(STATUS_INIT);
			}
		} else {
			if (isConverted){
				this.setStatus(WTSAReviewSummaryView.STATUS_CONVERT);
			}else{
				this.setStatus(STATUS_VIEW);
			}
		}
		// The status is set before the event fires, so listeners already see the new status.
		this.firePropertyChange(TABLE_DATA, oldTables, tables);
	}
	
	public Collection<WTSATable> getTablesData() {
		return this.tables;
	}

	public void setSTMTsData(Collection<WTSAStatement> stmts) {
		Collection<WTSAStatement> oldSTMTs = this.stmts;
		this.stmts = stmts;
		
		// Statement data sets only the plain init or view status and ignores conversion
		// recommendations.
		if (stmts == null || stmts.size() == 0) {
			this.setStatus(STATUS_INIT);
		} else {
			this.setStatus(STATUS_VIEW);
		}
		this.firePropertyChange(STMT_DATA, oldSTMTs, stmts);
	}
	
	public Collection<WTSAStatement> getSTMTsData() {
		return this.stmts;
	}

	
}
