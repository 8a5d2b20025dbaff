/*
 * Declares accessors for an int ID, a description, a DBMSType, a dbdName string and a CACServer
 * link. getTRM returns a raw EList with no setter.
 */
package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;

public interface TRO extends CACObject {
	

	
	public int getID();

	
	public void setID(int value);

	
	public String getDescription();

	
	public void setDescription(String value);

	
	public DBMSType getDbms();

	
	public void setDbms(DBMSType value);

	
	public String getDbdName();

	
	public void setDbdName(String value);

	
	public CACServer getServer();

	
	public void setServer(CACServer value);

	
	public EList getTRM();


}
