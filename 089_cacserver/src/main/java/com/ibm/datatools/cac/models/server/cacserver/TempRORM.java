/*
 * Holds one entry of a TempSub. It combines S-prefixed values (IDs, instance ID, state, update
 * method, capture point, before image, parallel flag) with T-prefixed values (IDs, apply type) and
 * a name and DBMS type. It links to both its TempSub and a TempLogicalGroup.
 */
package com.ibm.datatools.cac.models.server.cacserver;

public interface TempRORM extends CACObject {

	DBMSType getDbms();
	void setDbms(DBMSType dbms);

	String getDescription();
	void setDescription(String description);

	int getSROID();
	void setSROID(int value);

	int getSRMID();
	void setSRMID(int value);

	int getSRMinstanceID();
	void setSRMinstanceID(int value);

	StateType getSRMstate();
	void setSRMstate(StateType stateType);

	/**
	 * The update method is a single char rather than an enum type like the state and before-image
	 * settings.
	 */
	char getSRMupdMethod();
	void setSRMupdMethod(char value);

	String getSRMcapturePoint();
	void setSRMcapturePoint(String value);

	int getTROID();
	void setTROID(int value);

	int getTRMID();
	void setTRMID(int value);

	String getRormName();
	void setRormName(String value);

	BeforeImageType getSRMbeforeImage();
	void setSRMbeforeImage(BeforeImageType beforeImageType);

	ApplyType getTRMapply();
	void setTRMapply(ApplyType applyType);

	boolean isSParallelAllowed();
	void setSParallelAllowed(boolean value);

	TempSub getTempSub();
	void setTempSub(TempSub subscription);

	TempLogicalGroup getTempLogicalGroup();
	void setTempLogicalGroup(TempLogicalGroup value);

}
