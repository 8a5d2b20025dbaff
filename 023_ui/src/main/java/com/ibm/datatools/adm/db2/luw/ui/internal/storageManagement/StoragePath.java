/*
 * Describes one storage path with its partition number and its total, used and free space, each -1
 * until known. Paths read from the database use the five-argument constructor; the two-argument
 * one measures a local directory itself.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.storageManagement;

import java.io.File;

public class StoragePath {
    public static String copyright()
    {
        return "Licensed Materials - Property of Acme Software 5724-X85 \u00a9 Copyright Acme Software Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Corp.";
    }
    
    private String storagePath;
    private short partionnum = -1;
    private long totalSpace = -1;
    private long usedSpace = -1;
    private long freeSpace = -1;
    
	public String getStoragePath() {
		return storagePath;
	}
	public void setStoragePath(String storagePath) {
		this.storagePath = storagePath;
	}
	
	public long getTotalSpace() {
		return totalSpace;
	}
	
	public short getPartionnum() {
		return partionnum;
	}
	public void setPartionnum(short partionnum) {
		this.partionnum = partionnum;
	}
	public void setTotalSpace(long totalSpace) {
		this.totalSpace = totalSpace;
	}
	
	public long getUsedSpace() {
		return usedSpace;
	}
	
	public void setUsedSpace(long usedSpace) {
		this.usedSpace = usedSpace;
	}
	
	public long getFreeSpace() {
		return freeSpace;
	}
	
	public void setFreeSpace(long freeSpace) {
		this.freeSpace = freeSpace;
	}	

	/**
	 * Sizes are filled only when local is true and the path exists; used space is total minus
	 * free, so 100 total and 30 free give 70 used. Any error while measuring is swallowed and the
	 * sizes stay -1, and partionnum always stays -1 here.
	 */
	public StoragePath(String storagePath, boolean local) {
		this.storagePath = storagePath;
		try {
			File file = new File(storagePath);
			
			if(file.exists() && local) {
				setTotalSpace(file.getTotalSpace());
				setUsedSpace(file.getTotalSpace() - file.getFreeSpace());
				setFreeSpace(file.getFreeSpace());
			}
		} catch (Throwable e) {}
	}
	
	public StoragePath(String storagePath, short partionnum, long totalSpace, long usedSpace, long freeSpace) {
		this.storagePath = storagePath;
		this.partionnum = partionnum;
		this.totalSpace = totalSpace;
		this.usedSpace = usedSpace;
		this.freeSpace = freeSpace;
	}
	
}
