package com.ibm.datatools.cac.models.server.cacserver;

/**
 * A representation of the model object '<em><b>SRM</b></em>'.
 * @model
 * @generated
 */
public interface SRM extends CACObject {
	/**
	 * Returns the value of the '<em><b>ID</b></em>' attribute.
	 * @generated
	 */
	int getID();

	/**
	 * Sets the value of the '{@link #getID() <em>ID</em>}' attribute.
	 * @generated
	 */
	void setID(int value);

	/**
	 * Returns the value of the '<em><b>InstanceID</b></em>' attribute.
	 * @generated
	 */
	int getInstanceID();

	/**
	 * Sets the value of the '{@link #getInstanceID() <em>InstanceID</em>}' attribute.
	 * @generated
	 */
	void setInstanceID(int value);

	/**
	 * Returns the value of the '<em><b>State</b></em>' attribute.
	 * @generated
	 */
	StateType getState();

	/**
	 * Sets the value of the '{@link #getState() <em>State</em>}' attribute.
	 * @generated
	 */
	void setState(StateType value);

	/**
	 * Returns the value of the '<em><b>UpdMethod</b></em>' attribute.
	 * @generated
	 */
	char getUpdMethod();

	/**
	 * Sets the value of the '{@link #getUpdMethod() <em>UpdMethod</em>}' attribute.
	 * @generated
	 */
	void setUpdMethod(char value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @generated
	 */
	void setDescription(String value);

	/**
	 * Returns the value of the '<em><b>Dbms</b></em>' attribute.
	 * @generated
	 */
	DBMSType getDbms();

	/**
	 * Sets the value of the '{@link #getDbms() <em>Dbms</em>}' attribute.
	 * @generated
	 */
	void setDbms(DBMSType value);

	/**
	 * Returns the value of the '<em><b>DescribeRequired</b></em>' attribute.
	 * @generated
	 */
	boolean isDescribeRequired();

	/**
	 * Sets the value of the '{@link #isDescribeRequired() <em>DescribeRequired</em>}' attribute.
	 * @generated
	 */
	void setDescribeRequired(boolean value);

	/**
	 * Returns the value of the '<em><b>RefreshStart</b></em>' attribute.
	 * @generated
	 */
	String getRefreshStart();

	/**
	 * Sets the value of the '{@link #getRefreshStart() <em>RefreshStart</em>}' attribute.
	 * @generated
	 */
	void setRefreshStart(String value);

	/**
	 * Returns the value of the '<em><b>RefreshEnd</b></em>' attribute.
	 * @generated
	 */
	String getRefreshEnd();

	/**
	 * Sets the value of the '{@link #getRefreshEnd() <em>RefreshEnd</em>}' attribute.
	 * @generated
	 */
	void setRefreshEnd(String value);

	/**
	 * Returns the value of the '<em><b>CapturePoint</b></em>' attribute.
	 * @generated
	 */
	String getCapturePoint();

	/**
	 * Sets the value of the '{@link #getCapturePoint() <em>CapturePoint</em>}' attribute.
	 * @generated
	 */
	void setCapturePoint(String value);

	/**
	 * Returns the value of the '<em><b>BeforeImage</b></em>' attribute.
	 * @generated
	 */
	BeforeImageType getBeforeImage();

	/**
	 * Sets the value of the '{@link #getBeforeImage() <em>BeforeImage</em>}' attribute.
	 * @generated
	 */
	void setBeforeImage(BeforeImageType value);

	/**
	 * Returns the value of the '<em><b>SSub</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SSub#getSRMs() <em>SRMs</em>}'.
	 * @generated
	 */
	SSub getSSub();

	/**
	 * Sets the value of the '{@link #getSSub() <em>SSub</em>}' reference.
	 * @generated
	 */
	void setSSub(SSub value);

	/**
	 * Returns the value of the '<em><b>SRO</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SRO#getSRM() <em>SRM</em>}'.
	 * @generated
	 */
	SRO getSRO();

	/**
	 * Sets the value of the '{@link #getSRO() <em>SRO</em>}' reference.
	 * @generated
	 */
	void setSRO(SRO value);

	/**
	 * Returns the value of the '<em><b>TRM</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link TRM#getSRM() <em>SRM</em>}'.
	 * @generated
	 */
	TRM getTRM();

	/**
	 * Sets the value of the '{@link #getTRM() <em>TRM</em>}' reference.
	 * @generated
	 */
	void setTRM(TRM value);
} // SRM
