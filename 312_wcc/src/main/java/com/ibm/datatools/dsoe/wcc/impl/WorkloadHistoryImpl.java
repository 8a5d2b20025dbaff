package com.ibm.datatools.dsoe.wcc.impl;

import java.sql.Timestamp;

import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.WorkloadHistory;

/**
 * One event of a workload's history, as read from its event table row (type code, begin and end
 * time, description, status code, owner).
 */
public class WorkloadHistoryImpl implements WorkloadHistory {
	private EventType type;
	private Timestamp beginTS;
	private Timestamp endTS;
	private String description;
	private EventStatusType status;
	private String owner;

	public WorkloadHistoryImpl(int type, Timestamp beginTS, Timestamp endTS, String description, String status,
			String owner) {
		this.type = EventType.getType(type);
		this.beginTS = beginTS;
		this.endTS = endTS;
		this.description = description;
		this.status = status == null ? null : EventStatusType.getStatus(status.trim());
		this.owner = owner;
	}

	public EventType getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}

	public EventStatusType getStatus() {
		return status;
	}

	public Timestamp getBeginTS() {
		return beginTS;
	}

	public Timestamp getEndTS() {
		return endTS;
	}

	public String getOwner() {
		return owner;
	}
}
