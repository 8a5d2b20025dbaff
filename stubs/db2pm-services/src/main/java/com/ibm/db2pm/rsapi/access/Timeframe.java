// Stand-in for com.ibm.db2pm.rsapi.access.Timeframe of the product maker's performance monitor libraries: the start
// and end of a span of repository data.
package com.ibm.db2pm.rsapi.access;

import java.util.Calendar;

public class Timeframe {

	private final Calendar startTime;
	private final Calendar endTime;

	public Timeframe(Calendar startTime, Calendar endTime) {
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public Calendar getStartTime() {
		return startTime;
	}

	public Calendar getEndTime() {
		return endTime;
	}
}
