package com.ibm.datatools.opmintg.ui.widgets;

import java.util.Calendar;

/**
 * Internal class pairing a minute value with a time.
 * 
 */
class MinuteData {

	protected Integer min;
	protected Calendar opmTime;

	/**
	 * Both values are stored exactly as given, and either one may be null.
	 */
	protected MinuteData(Integer min, Calendar opmTime) {
		this.min = min;
		this.opmTime = opmTime;
	}

	protected Integer getMinute() {
		return min;
	}

	protected Calendar getOpmTime() {
		return opmTime;
	}
}
