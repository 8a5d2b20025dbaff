package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * LUW Load Copy Options
 *
 */
public interface LUWLoadCopyOptions extends EObject {
    
	/**
	 * 
	 * @return the Override Copy No
	 */
	boolean isOverrideCopyNo();

	/**
	 * 
	 * @param value Override Copy No
	 */
	void setOverrideCopyNo(boolean value);
	
	/**
	 * 
	 * @return the Media Type
	 */
	LUWLoadCopyMediaType getMediaType();

	/**
	 * 
	 * @param value Media Type
	 */
	void setMediaType(LUWLoadCopyMediaType value);
	
	/**
	 * 
	 * @return the Copy Location
	 */
	String getCopyLocation();

	/**
	 * 
	 * @param value Copy Location
	 */
	void setCopyLocation(String value);
	
	/**
	 * 
	 * @return the Vendor DLL
	 */
	String getVendorDLL();

	/**
	 * 
	 * @param value Vendor DLL
	 */
	void setVendorDLL(String value);
	
	
}
