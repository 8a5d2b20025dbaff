// Stand-in for com.ibm.etools.rlogic.RLExtOpt390 of the older routine model (served by no registry).
package com.ibm.etools.rlogic;

/**
 * A representation of the model object '<em><b>RLExtOpt390</b></em>'.
 * @model
 * @generated
 */
public interface RLExtOpt390 extends RLExtendedOptions {
	/**
	 * Returns the value of the '<em><b>Collid</b></em>' attribute.
	 * @generated
	 */
	String getCollid();

	/**
	 * Sets the value of the '{@link #getCollid() <em>Collid</em>}' attribute.
	 * @generated
	 */
	void setCollid(String value);

	/**
	 * Returns the value of the '<em><b>Wlm</b></em>' attribute.
	 * @generated
	 */
	String getWlm();

	/**
	 * Sets the value of the '{@link #getWlm() <em>Wlm</em>}' attribute.
	 * @generated
	 */
	void setWlm(String value);

	/**
	 * Returns the value of the '<em><b>AsuTimeLimit</b></em>' attribute.
	 * @generated
	 */
	int getAsuTimeLimit();

	/**
	 * Sets the value of the '{@link #getAsuTimeLimit() <em>AsuTimeLimit</em>}' attribute.
	 * @generated
	 */
	void setAsuTimeLimit(int value);

	/**
	 * Returns the value of the '<em><b>ExternalSecurity</b></em>' attribute.
	 * @generated
	 */
	int getExternalSecurity();

	/**
	 * Sets the value of the '{@link #getExternalSecurity() <em>ExternalSecurity</em>}' attribute.
	 * @generated
	 */
	void setExternalSecurity(int value);

	/**
	 * Returns the value of the '<em><b>BuildName</b></em>' attribute.
	 * @generated
	 */
	String getBuildName();

	/**
	 * Sets the value of the '{@link #getBuildName() <em>BuildName</em>}' attribute.
	 * @generated
	 */
	void setBuildName(String value);

	/**
	 * Returns the value of the '<em><b>BuildSchema</b></em>' attribute.
	 * @generated
	 */
	String getBuildSchema();

	/**
	 * Sets the value of the '{@link #getBuildSchema() <em>BuildSchema</em>}' attribute.
	 * @generated
	 */
	void setBuildSchema(String value);

	/**
	 * Returns the value of the '<em><b>LUName</b></em>' attribute.
	 * @generated
	 */
	String getLUName();

	/**
	 * Sets the value of the '{@link #getLUName() <em>LUName</em>}' attribute.
	 * @generated
	 */
	void setLUName(String value);

	/**
	 * Returns the value of the '<em><b>LoadModule</b></em>' attribute.
	 * @generated
	 */
	String getLoadModule();

	/**
	 * Sets the value of the '{@link #getLoadModule() <em>LoadModule</em>}' attribute.
	 * @generated
	 */
	void setLoadModule(String value);

	/**
	 * Returns the value of the '<em><b>PackageOwner</b></em>' attribute.
	 * @generated
	 */
	String getPackageOwner();

	/**
	 * Sets the value of the '{@link #getPackageOwner() <em>PackageOwner</em>}' attribute.
	 * @generated
	 */
	void setPackageOwner(String value);

	/**
	 * Returns the value of the '<em><b>PrelinkOpts</b></em>' attribute.
	 * @generated
	 */
	String getPrelinkOpts();

	/**
	 * Sets the value of the '{@link #getPrelinkOpts() <em>PrelinkOpts</em>}' attribute.
	 * @generated
	 */
	void setPrelinkOpts(String value);

	/**
	 * Returns the value of the '<em><b>RunTimeOpts</b></em>' attribute.
	 * @generated
	 */
	String getRunTimeOpts();

	/**
	 * Sets the value of the '{@link #getRunTimeOpts() <em>RunTimeOpts</em>}' attribute.
	 * @generated
	 */
	void setRunTimeOpts(String value);

	/**
	 * Returns the value of the '<em><b>CommitOnReturn</b></em>' attribute.
	 * @generated
	 */
	boolean isCommitOnReturn();

	/**
	 * Sets the value of the '{@link #isCommitOnReturn() <em>CommitOnReturn</em>}' attribute.
	 * @generated
	 */
	void setCommitOnReturn(boolean value);

	/**
	 * Returns the value of the '<em><b>StayResident</b></em>' attribute.
	 * @generated
	 */
	boolean isStayResident();

	/**
	 * Sets the value of the '{@link #isStayResident() <em>StayResident</em>}' attribute.
	 * @generated
	 */
	void setStayResident(boolean value);

	/**
	 * Returns the value of the '<em><b>Verbose</b></em>' attribute.
	 * @generated
	 */
	boolean isVerbose();

	/**
	 * Sets the value of the '{@link #isVerbose() <em>Verbose</em>}' attribute.
	 * @generated
	 */
	void setVerbose(boolean value);
} // RLExtOpt390
