package com.ibm.datatools.dsoe.wtaa.impl;

/**
 * An accelerator of the subsystem (a row of SYSACCEL.SYSACCELERATORS): its name, its location, and whether the
 * DISPLAY ACCEL command shows it started.
 */
public class WTAAAcceleratorImpl
{
	private String acceleratorName;
	private String location;
	private boolean isStarted = false;

	public String getAcceleratorName()
	{
		return acceleratorName;
	}

	public void setAcceleratorName(String acceleratorName)
	{
		this.acceleratorName = acceleratorName;
	}

	public String getLocation()
	{
		return location;
	}

	public boolean isStarted()
	{
		return isStarted;
	}

	public void setLocation(String location)
	{
		this.location = location;
	}

	public void setIsStarted(boolean isStarted)
	{
		this.isStarted = isStarted;
	}
}
