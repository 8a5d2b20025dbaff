package com.ibm.datatools.dsoe.wcc;

import java.sql.Timestamp;

/**
 * Workload history record
 * 
 */
public interface WorkloadHistory {
	/**
	 * Gets the type of a workload history event.
	 * 
	 * @return the workload history event type.
	 */
	EventType getType();

	/**
	 * Gets the detailed description of a workload history event.
	 * 
	 * @return the detailed description of a workload history event.
	 */
	String getDescription();

	/**
	 * Gets the result of a workload history event.
	 * 
	 * @return the result of a workload history event.
	 */
    EventStatusType getStatus();

	/**
	 * Gets the begin timestamp of a workload history event.
	 * 
	 * @return the begin timestamp of a workload history event.
	 */
	Timestamp getBeginTS();

	/**
	 * Gets the end timestamp of a workload history event.
	 * 
	 * @return the end timestamp of a workload history event.
	 */
	Timestamp getEndTS();

	/**
	 * Gets the owner of this operation.
	 * 
	 * @return the name of the owner of the task.
	 */
	String getOwner();
}
