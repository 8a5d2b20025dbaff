/*
 * Holds the workload characteristic info as its domain object, plus five summary collections:
 * statement types, table references, table access, joins and sorts. Each setter stores its
 * collection and sets the model status from that collection alone. It then fires a property
 * change, keyed by one of the static name constants, with the old and new values so listeners can
 * refresh the matching table. The project context and the current workload are not stored here;
 * they are looked up by class name in a Context the caller passes in.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wce;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.impl.BusinessModel;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wce.common.api.SummaryEntry;
import com.ibm.datatools.dsoe.wce.common.api.TableReferenceConsolidation;
import com.ibm.datatools.dsoe.wce.common.api.WorkloadCharacteristicInfo;
import com.ibm.datatools.dsoe.wce.zos.info.SummaryEntryZOS_StmtType;

import java.util.Collection;

/**
 * Business Model of workload characteristic review
 * <p>
 * 
 */
public class WCEBusinessModel extends BusinessModel<WorkloadCharacteristicInfo> {

	/**
	 * Property names passed to firePropertyChange; listeners tell the five summary sections apart
	 * by these strings.
	 */
	public static String STMT_TYPE_DATA = "stmtTypeData";

	public static String TABLE_REFERENCE_DATA = "tableReferenceData";

	public static String TABLE_ACCESS_DATA = "tableAccessData";

	public static String JOIN_DATA = "joinData";

	public static String SORT_DATA = "sortData";

	public static String STMT_DETAILS_DATA = "stmtDetailsData";
	
	

	/*
	 * model
	 */
	private WorkloadCharacteristicInfo domainObj;

	/**
	 * Holds the reference the setter was given as it is, so later changes to that collection by
	 * the caller show up here.
	 */
	private Collection<SummaryEntryZOS_StmtType> stmtTypes;
	
	private Collection<TableReferenceConsolidation> tableReferences;
	
	private Collection<SummaryEntry> tableAccess;
	
	private Collection<SummaryEntry> joins;
	
	private Collection<SummaryEntry> sorts;

	
	
	/**
	 * get offline project context
	 * 
	 * @param context
	 * @return
	 */
	public IContext getProjectContext(Context context) {
		// A missing context yields null instead of an exception, and getCurrentWorkload does the
		// same.
		if (context == null)
			return null;
		// Uses the same key that WCEReviewRoot.setWCEInfo uses when it puts the project context.
		return (IContext) context.find(IContext.class.getName());
	}

	/**
	 * get current workload
	 * 
	 * @param context
	 * @return
	 */
	public Workload getCurrentWorkload(Context context) {
		if (context == null)
			return null;
		return (Workload) context.find(Workload.class.getName());
	}

	/**
	 * get Workload Characteristic info
	 * 
	 * @return
	 */
	public WorkloadCharacteristicInfo getWCEInfo() {
		return (WorkloadCharacteristicInfo) this.getDomainObj();
	}
	

	


	/**
	 * set Workload Characteristic info
	 * 
	 * @param wcei
	 */
	public void setWCEInfo(WorkloadCharacteristicInfo wcei) {
		// Goes through setDomainObj so that this class's override, and anything that extends it,
		// is applied.
		setDomainObj(wcei);
	}

	/**
	 * set domain object
	 * 
	 * @param model
	 */
	@Override
	public void setDomainObj(WorkloadCharacteristicInfo model) {
		super.setDomainObj(model);
	}


	
	public void setStmtTypesData(Collection<SummaryEntryZOS_StmtType> data) {
		Collection<SummaryEntryZOS_StmtType> oldTables = this.stmtTypes;
		this.stmtTypes = data;
		// Status reflects only the most recent setter call. For example, setting three statement
		// types gives STATUS_VIEW, but a later setSortsData with an empty list resets it to
		// STATUS_INIT. A null list also gives STATUS_INIT.
		if (data != null && data.size() != 0) {
			this.setStatus(STATUS_VIEW);
		} else {
			this.setStatus(STATUS_INIT);
		}
		// Fires after both the field and the status change, so listeners reading the model see the
		// new values.
		firePropertyChange(STMT_TYPE_DATA, oldTables, data);
	}

	public Collection<SummaryEntryZOS_StmtType> getStmtTypesData() {
		return stmtTypes;
	}
	
	
	
	public void setTableReferenceData(Collection<TableReferenceConsolidation> data) {
		Collection<TableReferenceConsolidation> oldTables = this.tableReferences;
		this.tableReferences = data;
		if (data != null && data.size() != 0) {
			this.setStatus(STATUS_VIEW);
		} else {
			this.setStatus(STATUS_INIT);
		}
		firePropertyChange(TABLE_REFERENCE_DATA, oldTables, data);
	}

	public Collection<TableReferenceConsolidation> getTableReferenceData() {
		return tableReferences;
	}
	
	

	public void setTableAccessData(Collection<SummaryEntry> data) {
		Collection<SummaryEntry> oldTables = this.tableAccess;
		this.tableAccess = data;
		if (data != null && data.size() != 0) {
			this.setStatus(STATUS_VIEW);
		} else {
			this.setStatus(STATUS_INIT);
		}
		firePropertyChange(TABLE_ACCESS_DATA, oldTables, data);
	}

	public Collection<SummaryEntry> getTableAccessData() {
		return tableAccess;
	}
	
	public void setJoinsData(Collection<SummaryEntry> data) {
		Collection<SummaryEntry> oldTables = this.joins;
		this.joins = data;
		if (data != null && data.size() != 0) {
			this.setStatus(STATUS_VIEW);
		} else {
			this.setStatus(STATUS_INIT);
		}
		firePropertyChange(JOIN_DATA, oldTables, data);
	}

	public Collection<SummaryEntry> getJoinsData() {
		return joins;
	}
	
	
	public void setSortsData(Collection<SummaryEntry> data) {
		Collection<SummaryEntry> oldTables = this.sorts;
		this.sorts = data;
		if (data != null && data.size() != 0) {
			this.setStatus(STATUS_VIEW);
		} else {
			this.setStatus(STATUS_INIT);
		}
		firePropertyChange(SORT_DATA, oldTables, data);
	}

	public Collection<SummaryEntry> getSortsData() {
		return sorts;
	}
	

}
