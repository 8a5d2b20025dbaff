/*
 * Pairs a minute count with a Calendar time; the getters return the stored objects themselves.
 */
package com.ibm.datatools.javatool.plus.ui.widgets;

import java.util.Calendar;

class MinuteData {
	protected Integer min;
	protected Calendar opmTime;
	
	MinuteData(Integer min, Calendar opmTime) {
		this.min = min;
		this.opmTime = opmTime;		
	}
	
	public Integer getMinute() {
		return min;
	}
	
	public Calendar getOpmTime() {
		return opmTime;
	}
	
}
