package com.ibm.datatools.dsoe.wtsa.luw.impl;

/**
 * Table Space Info implements class for DB2 LUW.
 * 
 */
public class TableSpaceInfo {

	/**
	 * Plain holder pairing a table space name with its size.
	 */
	String tbspName = null;
	/**
	 * -1 means the size has not been given; only the constructor or the setter sets a real value.
	 */
	int tbspSize = -1;

	public TableSpaceInfo(String tbspName, int tbspSize) {
		this.tbspName = tbspName;
		this.tbspSize = tbspSize;
	}

	/**
	 * @return the tbspName
	 */
	public String getTbspName() {
		return tbspName;
	}

	/**
	 * @param tbspName
	 *            the tbspName to set
	 */
	public void setTbspName(String tbspName) {
		this.tbspName = tbspName;
	}

	/**
	 * @return the tbspSize
	 */
	public int getTbspSize() {
		return tbspSize;
	}

	/**
	 * @param tbspSize
	 *            the tbspSize to set
	 */
	public void setTbspSize(int tbspSize) {
		this.tbspSize = tbspSize;
	}

}
