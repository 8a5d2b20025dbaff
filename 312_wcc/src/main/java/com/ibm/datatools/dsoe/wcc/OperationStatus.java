package com.ibm.datatools.dsoe.wcc;

import java.util.List;

/**
 * This class represents the processing status related to task.
 */
public interface OperationStatus {

	/**
	 * This method is used to cancel the execution of the operation
	 */
	void cancel();

	/**
	 * The <code>getStatus</code> method is used to get the current status of an operation
	 * 
	 * @return the <code>EventStatusType</code>
	 */
	EventStatusType getStatus();

	/**
	 * The <code>getExceptions</code> method is used to get the exceptions lists about an operation.
	 * 
	 * @return a <code>List</code> includes the exceptions
	 */
	public List getExceptions();
}
