package com.ibm.datatools.dsoe.wcc;

/**
 * This class represents the monitor status, <br>
 * which represents the current final status from 6 possible statuses. <br>
 * The <code>toString</code> method can be called to get the value.
 * Possible values can be:
 * <li><code>1</code> Start Pending <li><code>2</code> Starting <li><code>3</code> Started<li><code>4</code>
 * Stop Pending <li><code>5</code> Stopping <li><code>6</code> Stopped<br>
 * 
 * @see MonitorStatusType#getType(int)
 */
public class MonitorStatusType {
	/**
	 * @param monitorStatusType
	 *            the value int of the status.
	 */
	private MonitorStatusType(int monitorStatusType) {
		this.monitorStatusType = monitorStatusType;

	}

	/**
	 * @return int value which represents this monitor status.
	 */
	public Integer toInt() {
		// Codes 1 to 3 form the start sequence and 4 to 6 the stop sequence.
		return new Integer(this.monitorStatusType);
	}

	/**
	 * The method should be used to build a monitor status given its int value<br>
	 * <br>
	 * 
	 * @param monitorStatusType
	 *            int value which represents this monitor status.
	 * @return monitor status type specified by its value; unknown values give <code>STOPPED</code>.
	 * @see MonitorStatusType
	 */
	public final static MonitorStatusType getType(int monitorStatusType) {
		// An unrecognised code, such as 0 or 7, is treated as STOPPED instead of null, so a bad
		// value looks like a stopped monitor.
		switch (monitorStatusType) {
		case 1:
			return START_PENDING;
		case 2:
			return STARTING;
		case 3:
			return STARTED;
		case 4:
			return STOP_PENDING;
		case 5:
			return STOPPING;
		case 6:
			return STOPPED;
		default:
			return MonitorStatusType.STOPPED;
		}
	}

	/**
	 * Get a string representation of the input.
	 */
	public final String toString() {
		String status = null;
		// The "Unknown" default only covers values that getType never produces, since every
		// instance comes from codes 1 to 6.
		switch (monitorStatusType) {
		case 1:
			status = "START PENDING";
			break;
		case 2:
			status = "STARTING";
			break;
		case 3:
			status = "STARTED";
			break;
		case 4:
			status = "STOP PENDING";
			break;
		case 5:
			status = "STOPPING";
			break;
		case 6:
			status = "STOPPED";
			break;
		default:
			status = "Unknown";
			break;
		}
		return status;
	}

	/**
	 * 1. Start Pending 2. Starting 3. Started
	 * 
	 */
	public final static MonitorStatusType START_PENDING = new MonitorStatusType(1);

	public final static MonitorStatusType STARTING = new MonitorStatusType(2);

	public final static MonitorStatusType STARTED = new MonitorStatusType(3);

	/**
	 * 4. Stop Pending 5. Stopping 6. Stopped
	 * 
	 */
	public final static MonitorStatusType STOP_PENDING = new MonitorStatusType(4);

	public final static MonitorStatusType STOPPING = new MonitorStatusType(5);

	public final static MonitorStatusType STOPPED = new MonitorStatusType(6);

	/**
	 * Monitor status.
	 */
	private final int monitorStatusType;
}
