/*
 * Plain holder of five display strings describing a task, all public fields copied from the
 * constructor.
 */
package com.ibm.datatools.dsoe.wcc;

public class TutorialTask {
	public String type;
	public String owner;
	public String startTime;
	public String endTime;
	public String status;

	public TutorialTask(String type, String owner, String startTime,
			String endTime, String status) {
		this.type = type;
		this.owner = owner;
		this.startTime = startTime;
		this.endTime = endTime;
		this.status = status;
	}
}
