package com.ibm.db.models.db2.cac;

/**
 * A representation of the model object '<em><b>CACAdabasTable</b></em>'.
 * @model
 * @generated
 */
public interface CACAdabasTable extends CACTable {
	/**
	 * Returns the value of the '<em><b>AdabasFile</b></em>' attribute.
	 * @generated
	 */
	int getAdabasFile();

	/**
	 * Sets the value of the '{@link #getAdabasFile() <em>AdabasFile</em>}' attribute.
	 * @generated
	 */
	void setAdabasFile(int value);

	/**
	 * Returns the value of the '<em><b>ViewName</b></em>' attribute.
	 * @generated
	 */
	String getViewName();

	/**
	 * Sets the value of the '{@link #getViewName() <em>ViewName</em>}' attribute.
	 * @generated
	 */
	void setViewName(String value);

	/**
	 * Returns the value of the '<em><b>ReadPassword</b></em>' attribute.
	 * @generated
	 */
	String getReadPassword();

	/**
	 * Sets the value of the '{@link #getReadPassword() <em>ReadPassword</em>}' attribute.
	 * @generated
	 */
	void setReadPassword(String value);

	/**
	 * Returns the value of the '<em><b>ModifyPassword</b></em>' attribute.
	 * @generated
	 */
	String getModifyPassword();

	/**
	 * Sets the value of the '{@link #getModifyPassword() <em>ModifyPassword</em>}' attribute.
	 * @generated
	 */
	void setModifyPassword(String value);

	/**
	 * Returns the value of the '<em><b>AdabasDBID</b></em>' attribute.
	 * @generated
	 */
	int getAdabasDBID();

	/**
	 * Sets the value of the '{@link #getAdabasDBID() <em>AdabasDBID</em>}' attribute.
	 * @generated
	 */
	void setAdabasDBID(int value);

	/**
	 * Returns the value of the '<em><b>ReadEncrypted</b></em>' attribute.
	 * @generated
	 */
	boolean isReadEncrypted();

	/**
	 * Sets the value of the '{@link #isReadEncrypted() <em>ReadEncrypted</em>}' attribute.
	 * @generated
	 */
	void setReadEncrypted(boolean value);

	/**
	 * Returns the value of the '<em><b>ModifyEncrypted</b></em>' attribute.
	 * @generated
	 */
	boolean isModifyEncrypted();

	/**
	 * Sets the value of the '{@link #isModifyEncrypted() <em>ModifyEncrypted</em>}' attribute.
	 * @generated
	 */
	void setModifyEncrypted(boolean value);
} // CACAdabasTable
