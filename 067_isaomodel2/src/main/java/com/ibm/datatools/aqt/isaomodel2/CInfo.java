/*
 * Declares the EMF model object that groups nested objects for version data, replication,
 * procedure packages and encryption. It also holds a list of settings, version and trace-profile
 * strings, two timestamps, a serial number and a server state. Callers read and write it through
 * getter and setter pairs.
 */
package com.ibm.datatools.aqt.isaomodel2;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CInfo extends EObject {

	CVersionInformation getVersionInformation();
	void setVersionInformation(CVersionInformation value);
	
	/**
	 * There is no setter, so entries are added or removed on the returned EList itself.
	 */
	EList<CAcceleratorSetting> getAcceleratorSetting();
	
	CReplicationInfo getReplicationInfo();
	void setReplicationInfo(CReplicationInfo value);
	
	CProcedurePackages getProcedurePackages();
	void setProcedurePackages(CProcedurePackages value);
	
	CEncryptionInfo getEncryptionInformation();
	void setEncryptionInformation(CEncryptionInfo value);
	
	String getActiveAccessServerVersion();
	void setActiveAccessServerVersion(String value);
	
	String getActiveFDTVersion();
	void setActiveFDTVersion(String value);
	
	String getActiveHPFVersion();
	void setActiveHPFVersion(String value);
	
	String getActiveNetezzaVersion();
	void setActiveNetezzaVersion(String value);
	
	String getActiveReplicationEngineVersion();
	void setActiveReplicationEngineVersion(String value);
	
	String getActiveTraceProfile();
	void setActiveTraceProfile(String value);
	
	String getActiveVersion();
	void setActiveVersion(String value);
	
	XMLGregorianCalendar getAuthenticationTokenTimestamp();
	void setAuthenticationTokenTimestamp(XMLGregorianCalendar value);
	
	XMLGregorianCalendar getCurrentAcceleratorTimestamp();
	void setCurrentAcceleratorTimestamp(XMLGregorianCalendar value);
	
	String getSerialNumber();
	void setSerialNumber(String value);
	
	/**
	 * The state can be unset: unsetState and isSetState let callers tell an explicitly set state
	 * from an absent one.
	 */
	CServerState getState();
	void setState(CServerState value);
	void unsetState();
	boolean isSetState();
	
}
