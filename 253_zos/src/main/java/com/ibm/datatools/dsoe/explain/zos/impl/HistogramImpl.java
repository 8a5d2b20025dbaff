/*
 * Holds one histogram quantile statistic read from a result-set row: value range, cardinality,
 * frequency and statistics timestamp. loadData reads CARDF and FREQUENCYF, using 0.0 for null,
 * then the three quantile columns inside a try block. A read failure there is only traced and does
 * not stop the load. dispose clears the reference fields, and clone copies all fields into a
 * factory-generated instance.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.Histogram;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class HistogramImpl extends ExplainTableElement implements Histogram {
	
	private static final String className = HistogramImpl.class.getName();
	
	private int quantileNo;
	private String lowValue;
	private String highValue;
	private double cardf;
	private double frequency;
	private Timestamp statsTime;
	
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
		cardf = Double.parseDouble((data.getString("CARDF") != null) ? data.getString("CARDF") : "0.0");
		frequency = Double.parseDouble((data.getString("FREQUENCYF") != null) ? data.getString("FREQUENCYF") : "0.0");
		// Columns are read in order, so if LOWVALUE fails, highValue is already set but lowValue
		// and quantileNo keep their previous values. The exception is swallowed and the method
		// still returns true.
		try{
			highValue = data.getString("HIGHVALUE");
			lowValue = data.getString("LOWVALUE");
			quantileNo = data.getInt("QUANTILENO");
		}
		catch(SQLException e){

			if(EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e, className, methodName, "Can't get data from column HIGHVALUE, LOWVALUE, QUANTILENO. Maybe wrong ser file of SQLJ is bound.");
		}
		// STATSTIME is read outside the try block, so a failure here propagates to the caller.
		statsTime = Timestamp.valueOf(data.getString("STATSTIME"));
		return true;
	}

	public int getQuantileNo() {
		return quantileNo;
	}

	public String getLowValue() {
		return lowValue;
	}

	public String getHighValue() {
		return highValue;
	}

	public double getFrequency() {
		return frequency;
	}

	public double getCardinality() {
		return cardf;
	}

	public Timestamp getStatsTime() {
		return statsTime;
	}
	
	void dispose() {
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");
		lowValue = null;
		highValue = null;
		statsTime = null;
	}

	public Object clone() throws CloneNotSupportedException {
		HistogramImpl newObj = null;
		newObj = (HistogramImpl) EPElementFactory.generate(HistogramImpl.class.getName());
		// A Timestamp is mutable, so it is copied rather than shared; a null statsTime stays null
		// in the copy.
		if(statsTime != null)
			newObj.statsTime = (Timestamp) statsTime.clone();
		newObj.quantileNo = quantileNo;
		newObj.lowValue = lowValue;
		newObj.highValue = highValue;
		newObj.cardf = cardf;
		newObj.frequency = frequency;
		return newObj;
	}

	
}
