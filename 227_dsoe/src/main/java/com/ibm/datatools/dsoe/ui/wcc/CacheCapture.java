package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.wcc.CaptureType;

import java.sql.Timestamp;
import java.util.List;

/**
 * Dynamic Cache Capture. 
 */
public class CacheCapture extends Capture
{	
	/**
	 * Timestamps stay null until they are set. toString prints "null" for them instead of failing.
	 */
	public Timestamp startTime = null;
	public Timestamp endTime = null;
	public Timestamp consolidationTime = null;
	public int interval = 0;
	public CaptureType type = CaptureType.ONE_TIME;
	/**
	 * On by default, unlike the other consolidation flag below.
	 */
	public boolean consolidateRuntimeInfo = true;

	//user id, password used by capture for a member
	public String userid = null;
	public String password = null;
	
	//Start trace and stop trace
	//Start trace before the dynamic cache capture begins.
	public boolean startTraceBeforeCapture = false;
	//Stop trace after the dynamic cache capture is complete
	public boolean stopTraceAfterCapture = false;
	
	//warm up time, Used for dynamic cache capture only.
	public int warmUpTime = 0;
	//list of member names, where each item specifies a member name or a group name.
	public List members = null;
	
	//Literal value: consolidate
	public boolean consolidateLiteralValue = false;

	
	//whether the capture uses the admin scheduler
	public boolean useAdminScheduler;
	
	/**
	 * Lines are separated with "\r\n". The member list, user id and password are not printed. The
	 * type field must be non-null, or this call throws.
	 */
	public String toString(){
		StringBuffer buffer = new StringBuffer();
		buffer.append(super.toString() + "\r\n");
		buffer.append("Start time: " + (startTime==null ? "null" : startTime.toString()) + "\r\n");
		buffer.append("end time: " + (endTime == null ? "null" : endTime.toString()) + "\r\n");		
		buffer.append("consolidation time: " + (consolidationTime == null ? "null" : consolidationTime.toString()) + "\r\n");
		buffer.append("Interval: " + interval + "\r\n");
		buffer.append("capture type: " + type.toString() + "\r\n");
		buffer.append("consolidate runtime information: " + consolidateRuntimeInfo + "\r\n");
		buffer.append("start trace before capture: " + startTraceBeforeCapture + "\r\n");
		buffer.append("stop trace after capture: " + stopTraceAfterCapture + "\r\n");
		buffer.append("warm up time: " + warmUpTime + "\r\n");
		buffer.append("consolidate literal value: " + consolidateLiteralValue);
		return buffer.toString();
	}

	/**
	 * Prints the default settings of a new capture.
	 */
	public static void main(String[] args)
	{
		CacheCapture capture = new CacheCapture();
		System.out.println(capture.toString());
	}
}
