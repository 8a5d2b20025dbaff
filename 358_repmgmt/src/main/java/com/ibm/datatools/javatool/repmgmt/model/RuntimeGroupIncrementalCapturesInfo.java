/*
 * Holds the incremental capture list of a runtime group along with the repository and SQL
 * management node it belongs to, and caches the latest update time across that list. setIcDataInfo
 * recomputes the cached maximum whenever the list is replaced, and RepmgmtPropertySource reads
 * getCount and getLatestUpdateTimestamp for display.
 */
package com.ibm.datatools.javatool.repmgmt.model;

import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;
import com.ibm.pdq.runtime.internal.repository.api.IncrementalSavedDataInfo;

import java.util.List;

/**
 * Class to store information of incremental captures with a runtime group
 *  
 */
public class RuntimeGroupIncrementalCapturesInfo {

	protected RepositoryConnectionProfile repository;

	protected RuntimeGroupNode runtimeGroupNode;

	protected long latestUpdateTimestamp = 0;

	protected List<IncrementalSavedDataInfo> icDataInfo;

	protected SQLManagementNode sqlMgmt;

	protected boolean setAsDefault = false;

	public RuntimeGroupIncrementalCapturesInfo(RepositoryConnectionProfile repository) {
		super();
		this.repository = repository;

		// The management node is looked up from the plugin for the repository; setRepository
		// repeats the lookup so the two stay in step.
		this.sqlMgmt = RepMgmtPlugin.getDefault()
				.getSQLManagementNodeForRepository(repository);

	}

	public RuntimeGroupIncrementalCapturesInfo(SQLManagementNode sqlMgmt,
			RuntimeGroupNode runtimeGroupNode) {
		super();
		// Here the repository is taken from the given node, so sqlMgmt must not be null.
		this.repository = sqlMgmt.getRepository();
		this.runtimeGroupNode = runtimeGroupNode;
		this.sqlMgmt = sqlMgmt;
	}

	public RepositoryConnectionProfile getRepository() {
		return repository;
	}

	public void setRepository(RepositoryConnectionProfile repository) {
		this.repository = repository;
		this.sqlMgmt = RepMgmtPlugin.getDefault()
				.getSQLManagementNodeForRepository(repository);
	}

	public SQLManagementNode getSQLManagement() {
		return this.sqlMgmt;
	}

	public long getLatestUpdateTimestamp() {
		return latestUpdateTimestamp;
	}

	public List<IncrementalSavedDataInfo> getIcDataInfo() {
		return icDataInfo;
	}

	public void setIcDataInfo(List<IncrementalSavedDataInfo> icDataInfo) {
		this.icDataInfo = icDataInfo;
		// Reset before the scan so a replaced list never keeps an older maximum; update times 5,
		// 12 and 9 leave 12, and an empty list leaves 0.
		this.latestUpdateTimestamp = 0;
		for (IncrementalSavedDataInfo ic : icDataInfo) {
			if (ic.getUpdateTime() > latestUpdateTimestamp) {
				latestUpdateTimestamp = ic.getUpdateTime();
			}
		}
	}

	public int getCount() {
		// no capture data loaded yet counts as none
		return this.icDataInfo == null ? 0 : this.icDataInfo.size();
	}

	public boolean isSetAsDefault() {
		return setAsDefault;
	}

	public void setSetAsDefault(boolean setAsDefault) {
		this.setAsDefault = setAsDefault;
	}
}
