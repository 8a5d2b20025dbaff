/*
 * Holds one histogram entry: its low and high values as strings, a cardinality, a frequency and a
 * statistics timestamp. The setters fill the fields and the TAMHistogram getters return them
 * unchanged. No check ties the fields together, so lowValue is not compared with highValue.
 */
package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMHistogram;

import java.sql.Timestamp;

public abstract class TAMHistogramCommon implements TAMHistogram
{
	private String lowValue;
	private String highValue;
	/**
	 * Both doubles start at 0.0, and the strings and timestamp start at null until their setters
	 * run.
	 */
	private double cardinality;
	private double frequency;
	private Timestamp statsTime;

	@Override
	public String getLowValue()
	{
		return lowValue;
	}
	
	@Override
	public String getHighValue()
	{
		return highValue;
	}
	
	@Override
	public double getCardinality()
	{
		return cardinality;
	}
	
	@Override
	public double getFrequency()
	{
		return frequency;
	}
	
	@Override
	public Timestamp getStatsTime()
	{
		return statsTime;
	}


	//setters below
	public void setFrequency(double frequency)
	{
		this.frequency = frequency;
	}

	public void setStatsTime(Timestamp statsTime)
	{
		this.statsTime = statsTime;
	}

	public void setLowValue(String lowValue)
	{
		this.lowValue = lowValue;
	}

	public void setHighValue(String highValue)
	{
		this.highValue = highValue;
	}

	public void setCardinality(double cardinality)
	{
		this.cardinality = cardinality;
	}

}
