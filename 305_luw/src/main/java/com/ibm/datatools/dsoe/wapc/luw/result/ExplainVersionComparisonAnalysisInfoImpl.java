/*
 * Wraps an ExplainVersionComparisonResultImpl and passes most calls through to it, while keeping
 * its own EventStatusType. When no result is attached, the getters return fallbacks: workload id
 * 0, the current time, and a new empty VersionGroupImpl. cancel and suspend change both the local
 * status and the wrapped result's SessionStatus.
 */
package com.ibm.datatools.dsoe.wapc.luw.result;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadExplainVersionComparisonAnalysisInfo;
import com.ibm.datatools.dsoe.wapc.common.result.VersionGroupImpl;
import com.ibm.datatools.dsoe.wcc.EventStatusType;

import java.io.InputStream;
import java.sql.Timestamp;
import java.util.Properties;

/**
 * Workload Explain Version Comparison Analysis info
 * 
 *
 */
public class ExplainVersionComparisonAnalysisInfoImpl implements
		WorkloadExplainVersionComparisonAnalysisInfo {
	private ExplainVersionComparisonResultImpl evcri;
	private EventStatusType status;

	public ExplainVersionComparisonAnalysisInfoImpl() {
		// Only the no-arg constructor sets FRESH. The wrapping constructor leaves status null
		// until setStatus, cancel or suspend runs.
		status = EventStatusType.FRESH;
	}

	public ExplainVersionComparisonAnalysisInfoImpl(
			ExplainVersionComparisonResultImpl pcri) {
		this.evcri = pcri;

	}

	public void setExplainVersionComparisonResult(
			ExplainVersionComparisonResultImpl pcri) {
		this.evcri = pcri;

	}

	public int getWorkloadId() {
		if (evcri == null)
			return 0;
		else
			return evcri.getWorkloadId();
	}

	@Override
	public void cancel() {
		// The local status becomes CANCELLING, while the wrapped result is marked CANCELLED
		// directly.
		this.status = EventStatusType.CANCELLING;
		if (this.evcri != null) {
			this.evcri.setStatus(SessionStatus.CANCELLED);
		}

	}

	/**
	 * fromStream, load, save and toStream use evcri without a null check, so a result must be
	 * attached first or they throw NullPointerException.
	 */
	@Override
	public void fromStream(InputStream stream) throws DSOEException {
		evcri.fromStream(stream);
	}

	@Override
	public Timestamp getBeginTS() {
		// The fallback is a fresh timestamp on each call, so two calls on an empty wrapper return
		// different times.
		if (evcri == null)
			return new Timestamp(System.currentTimeMillis());
		else
			return evcri.getBeginTS();
	}

	@Override
	public Object getDetail() {
		if (evcri == null)
			return new VersionGroupImpl();
		else
			return evcri.getDetail();
	}

	@Override
	public Timestamp getEndTS() {
		if (evcri == null)
			return new Timestamp(System.currentTimeMillis());
		else
			return evcri.getEndTS();
	}

	@Override
	public EventStatusType getStatus() {
		return this.status;
	}

	public void setStatus(EventStatusType status) {
		this.status = status;
	}

	@Override
	public boolean load(String fileName) throws DSOEException {
		return evcri.load(fileName);
	}

	@Override
	public String save(String path) throws DSOEException {
		return evcri.save(path);
	}

	@Override
	public InputStream toStream() throws DSOEException {
		return evcri.toStream();
	}

	@Override
	public void release() {
	}

	public void suspend() {
		this.status = EventStatusType.SLEEPING;
		if (this.evcri != null) {
			this.evcri.setStatus(SessionStatus.SUSPENDED);
		}

	}

	public void setParameters(Properties props) {

	}

	public Properties getParameters() {
		return null;
	}

}
