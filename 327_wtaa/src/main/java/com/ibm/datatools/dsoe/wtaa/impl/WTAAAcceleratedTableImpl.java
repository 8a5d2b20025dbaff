/*
 * Holds one accelerator catalog entry for a table as plain get/set pairs, plus a link to the
 * subsystem's accelerator object. The static finder picks, from a table's list of such entries,
 * the one on a named accelerator. WTAAInfoImpl writes the accelerator name, the names, the enable
 * values and the archive value of each entry into its XML, and on read links the entry to the
 * run's accelerator of that name.
 */
package com.ibm.datatools.dsoe.wtaa.impl;

import com.ibm.datatools.dsoe.wtaa.WTAAAcceleratedTable;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * A table as an accelerator holds it, read from the accelerator catalog.
 */
public class WTAAAcceleratedTableImpl implements WTAAAcceleratedTable
{
	private String creator;
	private String name;
	private String acceleratorName;
	private String remoteCreator;
	private String remoteName;
	private String enable;
	/**
	 * Kept apart from enable: nothing here derives one from the other, so a caller that fills the
	 * entry sets both; false until set.
	 */
	private boolean isEnabled = false;
	private String createdBy;
	private Timestamp createdTS;
	private Timestamp alteredTS;
	private Timestamp refresh_time;
	private short supportlevel;
	private String archive;
	/**
	 * Set only from outside; WTAAInfoImpl.readTable passes the run's accelerators map entry for
	 * the name, which is null when that map has no such key.
	 */
	private WTAAAcceleratorImpl accelerator;

	/**
	 * @return the entry of the list on the given accelerator, or null
	 */
	public static WTAAAcceleratedTableImpl findMatchingAcceleratedTable(String acceleratorName,
			ArrayList<WTAAAcceleratedTableImpl> acceleratedTables)
	{
		// A null name or list gives null rather than an exception, so callers test only the
		// result.
		if (acceleratorName == null || acceleratedTables == null)
			return null;
		// Linear scan, first match wins; the comparison is case-sensitive, and an entry whose
		// accelerator name is null never matches, since equals(null) is false.
		for (WTAAAcceleratedTableImpl table : acceleratedTables)
			if (acceleratorName.equals(table.getAcceleratorName()))
				return table;
		return null;
	}

	public String getCreator()
	{
		return creator;
	}

	public void setCreator(String creator)
	{
		this.creator = creator;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getAcceleratorName()
	{
		return acceleratorName;
	}

	public void setAcceleratorName(String acceleratorName)
	{
		this.acceleratorName = acceleratorName;
	}

	public String getRemoteCreator()
	{
		return remoteCreator;
	}

	public void setRemoteCreator(String remoteCreator)
	{
		this.remoteCreator = remoteCreator;
	}

	public String getRemoteName()
	{
		return remoteName;
	}

	public void setRemoteName(String remoteName)
	{
		this.remoteName = remoteName;
	}

	public String getEnable()
	{
		return enable;
	}

	public void setEnable(String enable)
	{
		this.enable = enable;
	}

	public boolean isEnabled()
	{
		return isEnabled;
	}

	public void setIsEnabled(boolean isEnabled)
	{
		this.isEnabled = isEnabled;
	}

	public String getCreatedBy()
	{
		return createdBy;
	}

	public void setCreatedBy(String createdBy)
	{
		this.createdBy = createdBy;
	}

	public Timestamp getCreatedTS()
	{
		return createdTS;
	}

	public void setCreatedTS(Timestamp createdTS)
	{
		this.createdTS = createdTS;
	}

	public Timestamp getAlteredTS()
	{
		return alteredTS;
	}

	public void setAlteredTS(Timestamp alteredTS)
	{
		this.alteredTS = alteredTS;
	}

	public Timestamp getRefresh_time()
	{
		return refresh_time;
	}

	public void setrefresh_time(Timestamp refresh_time)
	{
		this.refresh_time = refresh_time;
	}

	public short getSupportlevel()
	{
		return supportlevel;
	}

	public void setSupportlevel(short supportlevel)
	{
		this.supportlevel = supportlevel;
	}

	public String getArchive()
	{
		return archive;
	}

	public void setArchive(String archive)
	{
		this.archive = archive;
	}

	/** the accelerator of the subsystem this table is on */
	public void setAccelerator(WTAAAcceleratorImpl accelerator)
	{
		this.accelerator = accelerator;
	}
}
