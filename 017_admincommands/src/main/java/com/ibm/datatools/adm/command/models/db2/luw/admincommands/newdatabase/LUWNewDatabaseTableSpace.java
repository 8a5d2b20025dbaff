/*
 * Declares the tuning settings shared by table space kinds as getter and setter pairs on an EMF
 * object; the SMS table space interface extends it and adds a container list.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase;

import java.math.BigDecimal;

import org.eclipse.emf.ecore.EObject;

public interface LUWNewDatabaseTableSpace extends EObject {
	
	int getExtentSize ();
	void setExtentSize (int extSize);
	
	int getPrefetchSize ();
	void setPrefetchSize (int pfSize);
	
	BigDecimal getOverhead ();
	void setOverhead (BigDecimal overhead);
	
	BigDecimal getTransferRate ();
	void setTransferRate (BigDecimal transferRate);
	
	LUWNewDatabaseFileSystemCachingEnum getFileSystemCaching ();
	void setFileSystemCaching (LUWNewDatabaseFileSystemCachingEnum fileSystemCaching);
}
