/*
 * Describes the client side of a query as plain strings for connection, identity, plan and
 * package, location, data sharing group and member, product, user and workstation, plus a list of
 * accounting name/value entries.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface QQueryClientInformation extends EObject {
	/**
	 * No setter is declared for this list, so entries are changed through the EList returned here;
	 * these entries are separate from the single string behind getAccounting.
	 */
	EList<QAccountingInformation> getAccountingInformation();
	String getAccounting();
	void setAccounting(String accounting);
	String getApplication();
	void setApplication(String applicationX);
	String getAuthID();
	void setAuthID(String authID);
	String getCollectionID();
	void setCollectionID(String collectionID);
	String getConnName();
	void setConnName(String connName);
	String getConnType();
	void setConnType(String connType);
	String getCorrID();
	void setCorrID(String corrID);
	String getDataSharingGroupName();
	void setDataSharingGroupName(String dataSharingGroupName);
	String getDataSharingMemberName();
	void setDataSharingMemberName(String dataSharingMemberName);
	String getLocationName();
	void setLocationName(String locationName);
	String getLuName();
	void setLuName(String luName);
	String getNetworkID();
	void setNetworkID(String networkID);
	String getPackageName();
	void setPackageName(String packageName);
	String getPlanName();
	void setPlanName(String planName);
	String getProductID();
	void setProductID(String productID);
	String getSubSystemID();
	void setSubSystemID(String subSystemID);
	String getUser();
	void setUser(String user);
	String getWorkstation();
	void setWorkstation(String workstation);
}
