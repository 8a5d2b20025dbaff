/*
 * Extends SSub with accessors for a pending system ID and description, int target system and
 * database types, and String target database ID and owner.
 */
package com.ibm.datatools.cac.models.server.cacserver;

public interface SSub_CDC extends SSub {
	

	
	public String getPendingSysID();

	
	public void setPendingSysID(String value);

	
	public String getPendingSysDesc();

	
	public void setPendingSysDesc(String value);

	
	public int getTgtSysType();

	
	public void setTgtSysType(int value);

	
	public int getTgtDBType();

	
	public void setTgtDBType(int value);

	
	public String getTgtDBID();

	
	public void setTgtDBID(String value);

	
	public String getTgtDBOwn();

	
	public void setTgtDBOwn(String value);
}
