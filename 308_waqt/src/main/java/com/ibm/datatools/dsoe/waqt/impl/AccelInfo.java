package com.ibm.datatools.dsoe.waqt.impl;

/**
 * An accelerator defined on a DB2 for z/OS subsystem: its name, whether it is a virtual one (no
 * hardware: the optimizer only models it), its status as DISPLAY ACCEL shows it and its blades
 * (0 when unknown).
 */
public class AccelInfo
{
	private final String name;

	private final boolean virtual;

	private DWAStatus status = DWAStatus.UNKNOWN;

	private int numberOfBlades;

	public AccelInfo(String name, boolean virtual)
	{
		this.name = name;
		this.virtual = virtual;
	}

	public String getName()
	{
		return name;
	}

	public boolean isVirtual()
	{
		return virtual;
	}

	public DWAStatus getStatus()
	{
		return status;
	}

	public void setStatus(DWAStatus status)
	{
		this.status = status;
	}

	public int getNumberOfBlades()
	{
		return numberOfBlades;
	}

	public String toString()
	{
		return name + (virtual ? " (virtual)" : "") + " " + status.toLocalizedString();
	}
}
