/*
 * Holds one tutorial task's type, owner, start time, end time and status as public strings set by
 * the constructor.
 */
package com.ibm.datatools.dsoe.wcc;

/**
 *  The class to store tutorial status info
 *
 */
public class TutorialTask {
	
	public String type;
	public String owner;		
	public String startTime;
	public String endTime;
	public String status;
	
	public TutorialTask (String type, String owner, String startTime, String endTime, String status) {
		this.type = type;
		this.owner = owner;
		this.startTime = startTime;
		this.endTime   = endTime;
		this.status    = status;
	}

}
