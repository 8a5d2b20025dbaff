/*
 * Per-SQL index analysis result that delegates nearly all data to a WorkloadIndexAnalysisInfo held
 * in mockWiaInfo, attached by setWiaInfo, load or loadFromXMLString. Status is recomputed from
 * that object's EventStatusType whenever getStatus runs and is cached in the inherited status
 * field. While nothing is attached, object getters return null and numeric ones return -1. dispose
 * tears down the attached object and drops both it and this one through WIAObjectFactory.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendations;
import com.ibm.datatools.dsoe.ia.zos.IATables;
import com.ibm.datatools.dsoe.ia.zos.IndexAnalysisInfo;
import com.ibm.datatools.dsoe.ia.zos.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Timestamp;

public class IndexAnalysisInfoImpl extends SQLInfoImpl implements
		IndexAnalysisInfo {

	private static final String className = IndexAnalysisInfoImpl.class
			.getName();

	/**
	 * Source of timestamps, status, recommendations and metrics; null until attached and again
	 * after dispose.
	 */
	protected WorkloadIndexAnalysisInfo mockWiaInfo;

	private String sqlText;

	public IndexAnalysisInfoImpl() {
	}

	public Timestamp getBeginTime() {
		if (mockWiaInfo != null)
			return mockWiaInfo.getBeginTS();

		return null;
	}

	public Timestamp getEndTime() {
		if (mockWiaInfo != null)
			return mockWiaInfo.getEndTS();
		return null;
	}

	/**
	 * Refreshes the cached status when workload info is attached; otherwise returns whatever was
	 * last stored, which is null after dispose.
	 */
	public SQLInfoStatus getStatus() {
		if (mockWiaInfo != null) {
			this.status = this.getStatus(mockWiaInfo.getStatus());
		}

		return this.status;
	}

	/**
	 * Several advisor states collapse into one: SCHEDULED, RUNNING, SLEEPING and FRESH all give
	 * STARTED. EventStatusType does not override equals, so only its shared constants match;
	 * EventStatusType.getStatus("X") builds a new object that matches none and this throws
	 * UnsupportedOperationException. A null argument throws NullPointerException.
	 */
	public static SQLInfoStatus getStatus(EventStatusType wiaStatus) {
		if (wiaStatus.equals(EventStatusType.SCHEDULED))
			return SQLInfoStatus.STARTED;
		else if (wiaStatus.equals(EventStatusType.FINISHED))
			return SQLInfoStatus.COMPLETED;
		else if (wiaStatus.equals(EventStatusType.CANCELLED))
			return SQLInfoStatus.CANCELLED;
		else if (wiaStatus.equals(EventStatusType.ABEND))
			return SQLInfoStatus.FAILED;
		else if (wiaStatus.equals(EventStatusType.RUNNING))
			return SQLInfoStatus.STARTED;
		else if (wiaStatus.equals(EventStatusType.SLEEPING))
			return SQLInfoStatus.STARTED;
		else if (wiaStatus.equals(EventStatusType.FRESH))
			return SQLInfoStatus.STARTED;
		else if (wiaStatus.equals(EventStatusType.CANCELLING))
			return SQLInfoStatus.CANCELING;
		else
			throw new UnsupportedOperationException();
	}

	/**
	 * Fixed values, independent of the analysis result.
	 */
	public HealthStatus getHealthStatus() {
		return HealthStatus.NA;
	}

	public RecommendationPriority getPriority() {
		return RecommendationPriority.LOW;
	}

	/**
	 * No-op while no workload info is attached.
	 */
	public synchronized void forceCancel() {
		if (this.mockWiaInfo != null)
			this.mockWiaInfo.cancel();
	}

	/**
	 * Goes through getStatus, so the answer reflects the current advisor state.
	 */
	public boolean isCanceling() {
		if (SQLInfoStatus.CANCELING == this.getStatus()) {
			return true;
		}
		return false;
	}

	public String save(String filePath) throws DSOEException {
		String methodName = "save(String fileName)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceEntry(className, methodName,
							"Starts to save the Index Assessment info to a file...");

		// Only a COMPLETED analysis is saved; any other status returns null without writing.
		if (getStatus() != SQLInfoStatus.COMPLETED) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(className, methodName,
						"Cannot save XML with not COMPLETED SQLInfo, status: "
								+ status);
			return null;
		}

		try {
			if (mockWiaInfo != null)
				return this.mockWiaInfo.save(filePath);
			else {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(className, methodName,
							"Cannot save XML, wia info doesn't load into qia info "
									+ status);
				return null;
			}

		} catch (Throwable e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName,
						"Cannot save XML");
			if (e instanceof DSOEException)
				throw (DSOEException) e;
			if (e instanceof RuntimeException)
				throw (RuntimeException) e;
			if (e instanceof Error)
				throw (Error) e;
			return null;
		}
	}

	public boolean load(String fileName) throws DSOEException {
		String methodName = "load(String fileName)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName,
					"Starts to load Index Assessment Info from file :"
							+ fileName);
		// An already attached object is reused and reloaded; a new one is created only when none
		// exists.
		if (this.mockWiaInfo == null)
			this.mockWiaInfo = (WorkloadIndexAnalysisInfoImpl) WIAObjectFactory
					.generate(WorkloadIndexAnalysisInfoImpl.class.getName());
		this.mockWiaInfo.load(fileName);
		this.status = this.getStatus(this.mockWiaInfo.getStatus());

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName,
					"Succeds to load Index Assessment Info from file :"
							+ fileName);
		return true;
	}

	/**
	 * Parses into a local object and assigns the field only after parsing and status mapping
	 * succeed, so a failure keeps the earlier mockWiaInfo, though status has already been set to
	 * STARTED.
	 */
	public boolean loadFromXMLString(String xml) throws DSOEException {
		String methodName = "loadFromXMLString(String xml)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName,
					"Starts to load Index Assessment Info from XML.");
		this.status = SQLInfoStatus.STARTED;
		WorkloadIndexAnalysisInfoImpl localWiaInfo = (WorkloadIndexAnalysisInfoImpl) WIAObjectFactory
				.generate(WorkloadIndexAnalysisInfoImpl.class.getName());

		localWiaInfo.loadFromXML(xml);

		SQLInfoStatus localStatus = getStatus(localWiaInfo.getStatus());

		this.mockWiaInfo = localWiaInfo;
		this.status = localStatus;

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName,
					"Succeds to load Index Assessment Info from xml.");
		return true;
	}

	/**
	 * Clears the inherited fields, disposes and drops the attached workload info, then drops this
	 * object; it returns true on every path.
	 */
	public boolean dispose() {
		String methodName = "dispose()";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName,
					"Starts to dispose the IndexAnalysisInfo.");

		this.beginTime = null;
		this.endTime = null;
		this.status = null;
		this.status = null;
		this.healthStatus = null;

		if (this.mockWiaInfo != null) {
			this.mockWiaInfo.dispose();
			WIAObjectFactory.drop(this.mockWiaInfo);
		}

		this.mockWiaInfo = null;

		WIAObjectFactory.drop(this);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName,
					"Finished to dispose the IndexAnalysisInfo.");
		return true;

	}

	public OSCMessage[] getProcessWarningMessages() {
		if (this.mockWiaInfo != null)
			return this.mockWiaInfo.getProcessWarningMessages();
		return null;
	}

	public IAIndexRecommendations getIndexRecommendations() {
		if (this.mockWiaInfo != null)
			return this.mockWiaInfo.getIndexRecommendations();
		return null;
	}

	public IATables getTables() {
		if (this.mockWiaInfo != null)
			return this.mockWiaInfo.getTables();
		return null;
	}

	public String getSqlText() {
		return sqlText;
	}

	public void setSqlText(String sqlText) {
		this.sqlText = sqlText;
	}

	/**
	 * Null is accepted; the cached status is then left as it was.
	 */
	public void setWiaInfo(WorkloadIndexAnalysisInfo wiaInfo) {
		this.mockWiaInfo = wiaInfo;
		if (wiaInfo != null) {
			this.status = this.getStatus(wiaInfo.getStatus());
		}
	}

	/**
	 * -1 when nothing is attached; IndexAdvisorThread disposes the IADB handle only for ids above
	 * zero.
	 */
	public int getSessionID() {
		if (this.mockWiaInfo != null)
			return this.mockWiaInfo.getSessionID();
		return -1;
	}

	/**
	 * Like the other metric getters, returns -1 as a marker when no workload info is attached.
	 */
	public double getPerformanceImprovement() {
		if (this.mockWiaInfo != null)
			return this.mockWiaInfo.getPerformanceImprovement();
		return -1;
	}

	public double getCPUCostImprovement() {
		if (this.mockWiaInfo != null)
			return this.mockWiaInfo.getCPUCostImprovement();
		return -1;
	}

	public double getEstimatedDASDUsage() {
		if (this.mockWiaInfo != null)
			return this.mockWiaInfo.getEstimatedDASDUsage();
		return -1;
	}

}
