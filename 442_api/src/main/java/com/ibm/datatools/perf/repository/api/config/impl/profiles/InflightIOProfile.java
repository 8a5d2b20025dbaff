package com.ibm.datatools.perf.repository.api.config.impl.profiles;

import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightIOProfile;

import java.io.Serializable;

/**
 * Profile for the inflight I/O data collection.
 * <p>
 * Besides activation, it controls whether table data collection is skipped and the detail level
 * of the tablespace snapshot data to gather.
 *
 */
public class InflightIOProfile extends AbstractMonitoringProfile implements IInflightIOProfile, Serializable 
{
	/**
	 * Changing this value makes previously serialized instances of this class fail to deserialize.
	 */
	private static final long serialVersionUID = -4789639044999271477L;
	private final static String COPYRIGHT = new String("Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	    	"5724-Y94\n" + //$NON-NLS-1$
	    	" Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
	    	"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
	        "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
	        "IBM Corp."); //$NON-NLS-1$

	/**
	 * The default value for whether this profile is active.
	 */
	private static final boolean DEFAULT_PROFILE_ACTIVATION = false;

	/**
	 * Default value for whether table data collection is skipped
	 */
	private static final boolean DEFAULT_TABLE_DATA_COLLECTION = false;

	/**
	 * Default value for the snapshot details of a tablespace to gather
	 */
	private static final TablespaceSnapshotDetailLevel DEFAULT_TABLESPACE_SNAPSHOT_DETAIL_LEVEL =
																	TablespaceSnapshotDetailLevel.ALL;
	/**
	 * Skip data collection of tables
	 */
	private boolean skipTableData = DEFAULT_TABLE_DATA_COLLECTION;
	
	/**
	 * The detail level of tablespace snapshot details to gather
	 */
	private TablespaceSnapshotDetailLevel tablespaceSnapshotDetailLevel = DEFAULT_TABLESPACE_SNAPSHOT_DETAIL_LEVEL;
	
	/**
	 * Create the profile, which by default is inactive.
	 */
	public InflightIOProfile(RSFeatureConfiguration fc)
	{
		super(fc);
		// This repeats the inherited default of false; it is kept explicit so the starting state
		// stays off even if that default changes.
		setActive(DEFAULT_PROFILE_ACTIVATION);
	}


	/**
	 * {@inheritDoc}
	 * @param skipTableData indicator for skipping table info collection
	 */
	public void setSkipTableData(boolean skipTableData)
	{
		// True means table data is skipped; the default false means tables are collected.
		this.skipTableData = skipTableData;
		
	}

	/**
	 * {@inheritDoc}
	 * @return <code>boolean</code> indicating whether table info collection should be skipped.
	 */
	public boolean getSkipTableData()
	{

		return skipTableData;
	}


	/**
	 * {@inheritDoc}
	 * @param detailLevel the detail level of tablespace snapshot details to gather
	 */
	public void setTablespaceSnapshotDetailLevel(TablespaceSnapshotDetailLevel detailLevel) 
	{
		// The level is stored without a null check, so null is returned as-is instead of the
		// default ALL.
		tablespaceSnapshotDetailLevel = detailLevel;
	}


	/**
	 * {@inheritDoc}
	 * @return detail level of tablespace snapshot details to gather
	 */
	public TablespaceSnapshotDetailLevel getTablespaceSnapshotDetailLevel() 
	{
		return tablespaceSnapshotDetailLevel;

	}
}
