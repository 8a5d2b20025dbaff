/*
 * Holds one session record with workload name, start time, current SQL id, phase progress and
 * status, plus a counter shared across all sessions.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.sql.Timestamp;

public class IADBSession extends IADBElement{
	/**
	 * Class-wide, so every session draws from one sequence.
	 */
	private static int sequence = 0; 
	private int id;
	private String workload_name;
	private Timestamp start_time;
	private String current_sqlid;
	private String success_phase;
	private String current_phase;
	private String status;

	@Override
	void dispose() {
		this.id = 0;
		this.workload_name = null;
		this.start_time = null;
		this.current_sqlid = null;
		this.success_phase = null;
		this.current_phase = null;
		this.status = null;
		IADAFactory.drop(this);
	}

	public static void reSetSequence(int newSequence) {
		sequence = newSequence;
	}

	/**
	 * Increments and returns the counter, wrapping from Integer.MAX_VALUE to 1. After
	 * reSetSequence(5), the next value is 6.
	 */
	public static int getNextSequence() {
		if (sequence < Integer.MAX_VALUE) {
			sequence++;
		} else {
			sequence = 1;
		}
		return sequence;
	}


	public String getCurrent_phase() {
		return current_phase;
	}

	public void setCurrent_phase(String current_phase) {
		this.current_phase = current_phase;
	}

	public String getCurrent_sqlid() {
		return current_sqlid;
	}

	public void setCurrent_sqlid(String current_sqlid) {
		this.current_sqlid = current_sqlid;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Timestamp getStart_time() {
		return start_time;
	}

	public void setStart_time(Timestamp start_time) {
		this.start_time = start_time;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSuccess_phase() {
		return success_phase;
	}

	public void setSuccess_phase(String success_phase) {
		this.success_phase = success_phase;
	}

	public String getWorkload_name() {
		return workload_name;
	}

	public void setWorkload_name(String workload_name) {
		this.workload_name = workload_name;
	}
}
