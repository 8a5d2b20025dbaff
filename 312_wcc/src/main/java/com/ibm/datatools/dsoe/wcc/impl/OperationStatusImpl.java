/*
 * Mutable state of one operation: its EventStatusType, a cancel flag, a query count, and the
 * exceptions collected while it runs.
 */
package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.OperationStatus;

import java.util.ArrayList;
import java.util.List;

public class OperationStatusImpl implements OperationStatus {

	public OperationStatusImpl(EventStatusType status) {
		this.status = status;
	}

	/**
	 * Cancelling sets the flag permanently, because nothing clears it. A later setStatus can still
	 * replace CANCELLING, and isCancelled stays true afterwards.
	 */
	public void cancel() {
		this.cancelled = true;
		this.status = EventStatusType.CANCELLING;
	}

	public EventStatusType getStatus() {
		return this.status;
	}

	public void setStatus(EventStatusType status) {
		this.status = status;
	}

	public boolean isCancelled() {
		return this.cancelled;
	}

	/**
	 * Also replaces the status with EventStatusType.getStatus of the count's decimal text; for
	 * example, 12 looks up "12".
	 */
	public void setQueryCount(int init) {
		this.numberOfSQL = init;
		this.status = EventStatusType.getStatus(String.valueOf(this.numberOfSQL));
	}

	public int getQueryCount() {
		return this.numberOfSQL;
	}

	/**
	 * Returns the live list, so CaptureSourceThread's add calls change this status directly.
	 */
	public List getExceptions() {
		return this.exceptions;
	}

	public void addException(DSOEException ex) {
		this.exceptions.add(ex);
	}

	private boolean cancelled = false;

	private EventStatusType status = null;
	private int numberOfSQL;
	private List exceptions = new ArrayList();
}
