package com.ibm.datatools.aqt.acceleditor.jobs;

/**
 * SQL text and plan enumerator
 */
public enum SQLTextAndPlanEnum {
	/**
	 * Each constant holds the progress monitor text shown while that part of a query is retrieved.
	 */
	SQL_TEXT		(Messages.SQLTextAndPlanEnum_RetrievingSQLTextProgressMsg),
	PLAN			(Messages.SQLTextAndPlanEnum_RetrievingPlanProgressMsg),
	DB2EXFMT		(Messages.SQLTextAndPlanEnum_RetrievingExplainDetails);

	/**
	 * @param progressMsg - message to be displayed in the progress monitor
	 */
	private SQLTextAndPlanEnum(String progressMsg) {
		this.progressMsg = progressMsg;
	}

	private String progressMsg;
	
	/**
	 * @return progress message
	 */
	public String getProgressMsg() {
		return progressMsg;
	}
}
