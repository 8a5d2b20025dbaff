package com.ibm.datatools.dsoe.wapc.zos.result;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonAnalysisInfo;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wcc.EventStatusType;

import java.io.InputStream;
import java.sql.Timestamp;

/**
 * The analysis info a comparison run hands its caller at once: the run's status (cancelled or
 * suspended by the caller, which the run checks between its steps) and the comparison result it
 * fills.
 */
public abstract class AbstractComparisonAnalysisInfo<R extends ComparisonResult> implements ComparisonAnalysisInfo {

	protected R result;

	private EventStatusType status = EventStatusType.FRESH;

	/** sets the session status of the result */
	protected abstract void setResultStatus(SessionStatus status);

	public EventStatusType getStatus() {
		return status;
	}

	public void setStatus(EventStatusType status) {
		this.status = status;
	}

	public void cancel() {
		status = EventStatusType.CANCELLING;
		if (result != null)
			setResultStatus(SessionStatus.CANCELLED);
	}

	public void suspend() {
		status = EventStatusType.SLEEPING;
		if (result != null)
			setResultStatus(SessionStatus.SUSPENDED);
	}

	public int getWorkloadId() {
		return result == null ? 0 : result.getWorkloadId();
	}

	public Timestamp getBeginTS() {
		return result == null ? null : result.getBeginTS();
	}

	public Timestamp getEndTS() {
		return result == null ? null : result.getEndTS();
	}

	public Object getDetail() {
		return result == null ? null : result.getDetail();
	}

	public InputStream toStream() throws DSOEException {
		return result.toStream();
	}

	public void fromStream(InputStream in) throws DSOEException {
		result.fromStream(in);
	}

	public String save(String path) throws DSOEException {
		return result.save(path);
	}

	public boolean load(String fileName) throws DSOEException {
		return result.load(fileName);
	}

	/** The result stays with the caller, who releases it. */
	public void release() {
	}
}
