/*
 * Immutable record of one stored metadata file, holding its repository key, source name and import
 * time, all set once in the constructor.
 */
package com.ibm.datatools.appmgmt.common.all.repository;

import com.ibm.datatools.appmgmt.common.all.api.MDFileInfo;

public class MDFileInfoImpl implements MDFileInfo {
	private int key = -1;
	private long importTime = 0;
	private String sourceName = null;
	
	public MDFileInfoImpl(int key, 
			String sourceName,
			long importTime) {
		this.key = key;
		this.sourceName = sourceName;
		this.importTime = importTime;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.appmgmt.common.all.api.MDFileInfo#getImportTime()
	 */
	@Override
	public long getImportTime() {
		return importTime;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.appmgmt.common.all.api.MDFileInfo#getSourceName()
	 */
	@Override
	public String getSourceName() {
		return sourceName;
	}
	
	/**
	 * Not part of MDFileInfo; AppManagerImpl.getFile casts to this class to read the key.
	 */
	public int getKey() {
		return key;
	}

}
