package com.ibm.datatools.dsoe.wtaa;

import java.sql.Timestamp;

/**
 * A table as an accelerator holds it (a row of SYSACCEL.SYSACCELERATEDTABLES): the table, its accelerator, its
 * name there, whether it is enabled for acceleration, who added it and when, when it was last refreshed, its
 * support level and archive state.
 */
public interface WTAAAcceleratedTable
{
	public String getCreator();

	public String getName();

	public String getAcceleratorName();

	public String getRemoteCreator();

	public String getRemoteName();

	public String getEnable();

	public boolean isEnabled();

	public String getCreatedBy();

	public Timestamp getCreatedTS();

	public Timestamp getAlteredTS();

	public Timestamp getRefresh_time();

	public short getSupportlevel();

	public String getArchive();
}
