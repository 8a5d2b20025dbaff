package com.ibm.db.models.db2.cac;

/**
 * A representation of the model object '<em><b>CACCICSVSAMTable</b></em>'.
 * @model
 * @generated
 */
public interface CACCICSVSAMTable extends CACTable {
	/**
	 * Returns the value of the '<em><b>DataSetName</b></em>' attribute.
	 * @generated
	 */
	String getDataSetName();

	/**
	 * Sets the value of the '{@link #getDataSetName() <em>DataSetName</em>}' attribute.
	 * @generated
	 */
	void setDataSetName(String value);

	/**
	 * Returns the value of the '<em><b>RecordExitName</b></em>' attribute.
	 * @generated
	 */
	String getRecordExitName();

	/**
	 * Sets the value of the '{@link #getRecordExitName() <em>RecordExitName</em>}' attribute.
	 * @generated
	 */
	void setRecordExitName(String value);

	/**
	 * Returns the value of the '<em><b>RecordExitMaxLen</b></em>' attribute.
	 * @generated
	 */
	int getRecordExitMaxLen();

	/**
	 * Sets the value of the '{@link #getRecordExitMaxLen() <em>RecordExitMaxLen</em>}' attribute.
	 * @generated
	 */
	void setRecordExitMaxLen(int value);

	/**
	 * Returns the value of the '<em><b>NameType</b></em>' attribute.
	 * @generated
	 */
	NameType getNameType();

	/**
	 * Sets the value of the '{@link #getNameType() <em>NameType</em>}' attribute.
	 * @generated
	 */
	void setNameType(NameType value);

	/**
	 * Returns the value of the '<em><b>XmURL</b></em>' attribute.
	 * @generated
	 */
	String getXmURL();

	/**
	 * Sets the value of the '{@link #getXmURL() <em>XmURL</em>}' attribute.
	 * @generated
	 */
	void setXmURL(String value);

	/**
	 * Returns the value of the '<em><b>LogSuffix</b></em>' attribute.
	 * @generated
	 */
	String getLogSuffix();

	/**
	 * Sets the value of the '{@link #getLogSuffix() <em>LogSuffix</em>}' attribute.
	 * @generated
	 */
	void setLogSuffix(String value);

	/**
	 * Returns the value of the '<em><b>RemoteNetwork</b></em>' attribute.
	 * @generated
	 */
	String getRemoteNetwork();

	/**
	 * Sets the value of the '{@link #getRemoteNetwork() <em>RemoteNetwork</em>}' attribute.
	 * @generated
	 */
	void setRemoteNetwork(String value);

	/**
	 * Returns the value of the '<em><b>CicsApplid</b></em>' attribute.
	 * @generated
	 */
	String getCicsApplid();

	/**
	 * Sets the value of the '{@link #getCicsApplid() <em>CicsApplid</em>}' attribute.
	 * @generated
	 */
	void setCicsApplid(String value);

	/**
	 * Returns the value of the '<em><b>CicsFCTName</b></em>' attribute.
	 * @generated
	 */
	String getCicsFCTName();

	/**
	 * Sets the value of the '{@link #getCicsFCTName() <em>CicsFCTName</em>}' attribute.
	 * @generated
	 */
	void setCicsFCTName(String value);

	/**
	 * Returns the value of the '<em><b>LocalApplid</b></em>' attribute.
	 * @generated
	 */
	String getLocalApplid();

	/**
	 * Sets the value of the '{@link #getLocalApplid() <em>LocalApplid</em>}' attribute.
	 * @generated
	 */
	void setLocalApplid(String value);

	/**
	 * Returns the value of the '<em><b>CicsTransid</b></em>' attribute.
	 * @generated
	 */
	String getCicsTransid();

	/**
	 * Sets the value of the '{@link #getCicsTransid() <em>CicsTransid</em>}' attribute.
	 * @generated
	 */
	void setCicsTransid(String value);

	/**
	 * Returns the value of the '<em><b>LogMode</b></em>' attribute.
	 * @generated
	 */
	String getLogMode();

	/**
	 * Sets the value of the '{@link #getLogMode() <em>LogMode</em>}' attribute.
	 * @generated
	 */
	void setLogMode(String value);
} // CACCICSVSAMTable
