/*
 * Holds one column-value frequency statistic read from a result-set row. loadData fills the value,
 * frequency and statistics timestamp, and dispose clears the reference fields. clone copies every
 * field into an instance obtained from EPElementFactory. isValueValid is never set by loadData; it
 * stays false until setIsValueValid is called.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.Frequency;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class FrequencyImpl extends ExplainTableElement implements Frequency {
	
	private static final String className = FrequencyImpl.class.getName();
	
	private String value;
	private boolean isValueValid = false;
	private double frequency;
	private Timestamp statsTime;
	
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		// A null FREQUENCYF becomes 0.0 instead of reaching parseDouble; a non-numeric string
		// still throws NumberFormatException.
		frequency = Double.parseDouble((data.getString("FREQUENCYF") != null) ? data.getString("FREQUENCYF") : "0.0");
		// STATSTIME has no null fallback, so Timestamp.valueOf throws on a null or malformed
		// value.
		statsTime = Timestamp.valueOf(data.getString("STATSTIME"));
		value = data.getString("COLVALUE");
		return true;
	}

	public String getValue() {
		return value;
	}

	public double getFrequency() {
		return frequency;
	}

	public Timestamp getStatsTime() {
		return statsTime;
	}
	
	void dispose() {
		value = null;
		statsTime = null;
	}


	public Object clone() throws CloneNotSupportedException {
		FrequencyImpl newObj = null;
		newObj = (FrequencyImpl) EPElementFactory.generate(FrequencyImpl.class.getName());
		if(statsTime != null)
			newObj.statsTime = (Timestamp) statsTime.clone();
		newObj.value = value;
		newObj.isValueValid = isValueValid;
		newObj.frequency = frequency;
		return newObj;
	}

	public boolean isValueValid() {
		return isValueValid;
	}

	void setIsValueValid(boolean isValueValid) {
		this.isValueValid = isValueValid;
	}

	

}
