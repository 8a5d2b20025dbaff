/*
 * A plain holder for one stored value, its frequency and the time its statistics were taken; the
 * setters fill it and the TAMFrequency getters return the same values unchanged.
 */
package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMFrequency;

import java.sql.Timestamp;

public abstract class TAMFrequencyCommon implements TAMFrequency
{
	private String value;
	/**
	 * Stays 0.0 until setFrequency is called, while value and statsTime stay null.
	 */
	private double frequency;
	private Timestamp statsTime;

	@Override
	public String getValue()
	{
		return value;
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
	
	public void setValue(String value)
	{
		this.value = value;
	}

	public void setFrequency(double frequency)
	{
		this.frequency = frequency;
	}

	public void setStatsTime(Timestamp statsTime)
	{
		this.statsTime = statsTime;
	}
}
