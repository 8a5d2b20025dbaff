/*
 * Wraps an index analysis result so that, once a workload index analysis is attached through
 * setWiaInfo, timing, status, session id and cancellation come from or go to that workload
 * analysis instead of the inherited fields. While none is attached, each of those calls falls back
 * to the superclass. The static getStatus maps workload event states onto SQL info states. Saving
 * first reloads the inherited data from the workload analysis's XML unless mock data are set, and
 * dispose releases both objects through the object factory.
 */
package com.ibm.datatools.dsoe.ia.zos.merge;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.ia.zos.IndexAnalysisInfo;
import com.ibm.datatools.dsoe.ia.zos.impl.IndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAObjectFactory;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoImpl;

import java.sql.Timestamp;

public class MergedIndexAnalysisInfoImpl extends IndexAnalysisInfoImpl
		implements IndexAnalysisInfo {
	private static final String className = IndexAnalysisInfoImpl.class
			.getName();
	/**
	 * While null, every delegating method below uses the inherited state instead.
	 */
	protected WorkloadIndexAnalysisInfo workloadWiaInfo;

	public MergedIndexAnalysisInfoImpl() {
		super();
		
	}

	public Timestamp getBeginTime() {
		if (workloadWiaInfo == null) {
			return super.getBeginTime();
		}
		return workloadWiaInfo.getBeginTS();

	}

	public Timestamp getEndTime() {
		if (workloadWiaInfo == null) {
			return super.getEndTime();
		}
		return workloadWiaInfo.getEndTS();
	}

	public SQLInfoStatus getStatus() {
		if (workloadWiaInfo == null) {
			return super.getStatus();
		}
		return getStatus(workloadWiaInfo.getStatus());

	}

	/**
	 * SCHEDULED, RUNNING, SLEEPING and FRESH all give STARTED, FINISHED gives COMPLETED and ABEND
	 * gives FAILED. Any other value throws, and a null argument fails on the first equals call.
	 */
	public static SQLInfoStatus getStatus(EventStatusType wiaStatus) {
		if (wiaStatus.equals(EventStatusType.SCHEDULED)) {
			return SQLInfoStatus.STARTED;
		} else if (wiaStatus.equals(EventStatusType.FINISHED)) {
			return SQLInfoStatus.COMPLETED;
		} else if (wiaStatus.equals(EventStatusType.CANCELLED)) {
			return SQLInfoStatus.CANCELLED;
		} else if (wiaStatus.equals(EventStatusType.ABEND)) {
			return SQLInfoStatus.FAILED;
		} else if (wiaStatus.equals(EventStatusType.RUNNING)) {
			return SQLInfoStatus.STARTED;
		} else if (wiaStatus.equals(EventStatusType.SLEEPING)) {
			return SQLInfoStatus.STARTED;
		} else if (wiaStatus.equals(EventStatusType.FRESH)) {
			return SQLInfoStatus.STARTED;
		} else if (wiaStatus.equals(EventStatusType.CANCELLING)) {
			return SQLInfoStatus.CANCELING;
		} 
		else
		throw new UnsupportedOperationException();
	}

	public synchronized void forceCancel() {
		if (workloadWiaInfo == null) {
			super.forceCancel();
		} else {
			workloadWiaInfo.cancel();
		}
	}

	public boolean isCanceling() {
		// Goes through getStatus, so with a workload analysis attached this reflects its live
		// event state, for example CANCELLING gives true.
		if (SQLInfoStatus.CANCELING == this.getStatus()) {
			return true;
		}
		return false;
	}

	public boolean dispose() {
		String methodName = "dispose()";
		// Inherited state is disposed first, then the attached workload analysis; both are dropped
		// from the factory, and the method returns true in every case.
		super.dispose();
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName,
					"Starts to dispose the IndexAnalysisInfo.");

		if (workloadWiaInfo != null) {
			workloadWiaInfo.dispose();
			WIAObjectFactory.drop(workloadWiaInfo);
		}
		workloadWiaInfo = null;
		WIAObjectFactory.drop(this);
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName,
					"Finished to dispose the IndexAnalysisInfo.");
		return true;
	}

	/**
	 * Clearing the mock data lets resetInfoData reload from this workload analysis. The inherited
	 * status is copied once here, so it matches the state at the moment of attaching.
	 */
	public void setWiaInfo(WorkloadIndexAnalysisInfo wiaInfo) {
		workloadWiaInfo = wiaInfo;
		mockWiaInfo = null;
		if (wiaInfo != null) {
			this.status = getStatus(wiaInfo.getStatus());
		}
	}

	/**
	 * Returns the session id of the workload analysis if one is set,
	 * otherwise the inherited session id.
	 */
	public int getSessionID() {
		if (workloadWiaInfo == null) {
			return super.getSessionID();
		}
		return workloadWiaInfo.getSessionID();
	}

	public synchronized void resetInfoData() throws DSOEException {
		/**
		 * Reloads the info data from the WorkloadIndexAnalysisInfo, unless
		 * mock data is set.
		 */
		if (workloadWiaInfo == null || this.mockWiaInfo != null)
			// if not a workload analysis.
			return;

		// The cast requires the implementation class, which supplies toXML; the XML declaration is
		// prepended before the inherited loader parses the text.
		String xml = new StringBuilder(
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
				.append(((WorkloadIndexAnalysisInfoImpl) workloadWiaInfo)
						.toXML()).toString();
		this.loadFromXMLString(xml);
	}

	public String save(String filePath) throws DSOEException {
		// Refreshing first makes the saved file hold the workload analysis's current results, not
		// what was loaded earlier.
		this.resetInfoData();
		return super.save(filePath);

	}
}
