// Stand-in for com.ibm.db2pm.hostconnection.counter.TODCounter of the product maker's performance monitor libraries: a
// time of day counter whose value is an elapsed time in milliseconds (host type 6, time).
package com.ibm.db2pm.hostconnection.counter;

public class TODCounter extends Counter {

	public static final int HOST_TYPE_TIME = 6;

	public TODCounter(long elapsedMillis) {
		super(HOST_TYPE_TIME, Long.valueOf(elapsedMillis));
	}

	/** The elapsed time in milliseconds. */
	public long getElapsedTime() {
		return ((Long) getValueAsObject()).longValue();
	}
}
