package com.ibm.datatools.dsoe.ui.wcc.lazy;

/**
 * Contains related information of lazy loading.
 * 
 *
 */
public class LazyWorkloadInfo {
	//statement number information
	private int stmtNo;
	
	//updating priority. The smaller the value of field priority is, the higher its priority is.
	private int priority;
	
	/**
	 * Set only by setStmtNo and never cleared, so it tells whether any count has been stored,
	 * including a count of zero.
	 */
	private boolean isSTMTNoUpdated;
	
	//Workload or Task.
	private Object updatingObject;

	/**
	 * Whether STMT_NO has been updated or not.
	 * 
	 * @return
	 */
	public boolean isSTMTNoUpdated() {
		return isSTMTNoUpdated;
	}

	public Object getUpdatingObject() {
		return updatingObject;
	}

	public void setUpdatingObject(Object workload) {
		this.updatingObject = workload;
	}

	synchronized public int getStmtNo() {
		return stmtNo;
	}

	/**
	 * Also marks the count as updated, so a stored value of zero is told apart from the initial
	 * default.
	 */
	synchronized public void setStmtNo(int stmtNo) {
		this.stmtNo = stmtNo;
		this.isSTMTNoUpdated=true;
	}

	
	synchronized public int getPriority() {
		return priority;
	}

	synchronized public void setPriority(int priority) {
		this.priority = priority;
	}

}
